/*
 * Registers each subclass with its host activity when the fragment is created, so the host learns
 * of the fragments in creation order. A host without BackHandledInterface is never told of the
 * fragment.
 */
package com.elveren.ogxapp.common.interfaceutil;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 需要处理返回键的Fragment的基类：创建时把自己交给实现了BackHandledInterface的Activity，
 * Activity在返回键按下时先问它是否消费。
 */
public abstract class BackHandledFragment extends Fragment {

    /**
     * @return true when the fragment consumed the back press
     */
    public abstract boolean onBackPressed();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check keeps a host without the interface from causing a ClassCastException;
        // getActivity() is set by now, because onAttach runs before onCreate.
        if (getActivity() instanceof BackHandledInterface) {
            ((BackHandledInterface) getActivity()).setSelectedFragment(this);
        }
    }
}
