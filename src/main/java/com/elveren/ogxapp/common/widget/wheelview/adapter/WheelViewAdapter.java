package com.elveren.ogxapp.common.widget.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 *  齿轮适配器接口
 */
public interface WheelViewAdapter {
    /**
     * Gets items count
     *
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * 获取当前序号对应的视图
     * @param index the item index
     * @param convertView the view to reuse, if possible
     * @param parent the parent view
     * @return the view for the item
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * 获取空视图
     * @param convertView the view to reuse, if possible
     * @param parent the parent view
     * @return the empty item view
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * Register an observer that is called when changes happen to the data used by this adapter.
     *
     * @param observer the object that gets notified when the data set changes.
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregister an observer that has previously been registered with this
     * adapter via {@link #registerDataSetObserver}.
     *
     * @param observer the object to unregister.
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
