/*
 * Shows a gallery screen whose toolbar takes the place of the host activity's action bar, with the
 * title 图库 shown in a separate text view. ButterKnife binds the views in onCreateView, and the
 * saved Unbinder releases them in onDestroyView. initView runs from onViewCreated, after binding,
 * so the bound toolbar and title fields are non-null when it uses them. onResume logs the stored
 * login value each time the fragment resumes.
 */
package com.elveren.ogxapp.features.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.db.SharePreferencesUtils;
import com.elveren.ogxapp.common.utils.CustomDialog;
import com.elveren.ogxapp.features.usercenter.LendListAdapter;

import java.util.ArrayList;
import java.util.List;

public class GallerFragment extends Fragment{

    /**
     * This field is public and assigned from outside this class, and initData dereferences it
     * without a check.
     */
    public LendListAdapter adapters;
    private List<String> list1=new ArrayList<>();
    Unbinder unbinder;
    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    Bundle bundle1;
    Intent intent;
    private CustomDialog mCustomDialog;
    private CustomDialog mCustomDialog2;
    public static GallerFragment newInstance() {
        return new GallerFragment();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root leaves the layout's root params unresolved against the
        // container; the view is returned unattached, and the fragment manager adds it.
        View view = View.inflate(getContext(), R.layout.frag_galler, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }
    private void initView(View view) {

        // The cast needs an AppCompatActivity host, or it throws ClassCastException.
        // setSupportActionBar must come before getSupportActionBar, which then returns the
        // toolbar-backed action bar.
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        //ActionBar替换为Toolbar————————
        appCompatActivity.setSupportActionBar(tbToobar);//加载进Fragment
        ActionBar actionBar = appCompatActivity.getSupportActionBar();
        // The built-in title is blanked so that only tvTitle shows text, with no duplicate title.
        actionBar.setTitle("");
        tvTitle.setText("图库");

        actionBar.setDisplayHomeAsUpEnabled(false);
    }
    private void initData() {
        // This appends to list1 rather than replacing it, so a second call would leave eighteen
        // entries. adapters must be set first, or this throws NullPointerException.
        list1.addAll(getData());
        adapters.setNewData(list1);
    }
    private List<String> getData() {
        // Builds a new list of nine fixed labels on every call.
        List<String> list = new ArrayList<>();
        list.add("短期周转");
        list.add("购房借款");
        list.add("装修借款");
        list.add("个人消费");
        list.add("婚礼筹备");
        list.add("教育培训");
        list.add("汽车消费");
        list.add("供应链信贷");
        list.add("医疗支出");
        return list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView, so the bound fields must not be used after
        // this point.
        unbinder.unbind();
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.e("LonResume","//////////"+ SharePreferencesUtils.getSharePreferencesUtils().getUserLogin());
    }
}
