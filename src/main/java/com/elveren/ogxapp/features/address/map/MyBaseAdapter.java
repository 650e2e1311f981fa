package com.elveren.ogxapp.features.address.map;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * ListView adapter over the caller's list: each row is inflated from layoutResId once, kept with
 * its BaseViewHolder in the row's tag, and filled by the subclass in setConvert. The list is not
 * copied, so the caller changes it and calls notifyDataSetChanged.
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {

    protected Context context;
    protected int layoutResId;
    protected List<T> data;

    public MyBaseAdapter(Context context, int layoutResId, List<T> data) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutResId, parent, false);
            viewHolder = new BaseViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (BaseViewHolder) convertView.getTag();
        }
        setConvert(viewHolder, getItem(position));
        return convertView;
    }

    /**
     * Fills one row with its item.
     */
    public abstract void setConvert(BaseViewHolder viewHolder, T item);

    /**
     * The views of one row, each looked up once by id.
     */
    public static class BaseViewHolder {

        private final SparseArray<View> views = new SparseArray<>();
        private final View convertView;

        public BaseViewHolder(View convertView) {
            this.convertView = convertView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                view = convertView.findViewById(viewId);
                views.put(viewId, view);
            }
            return (V) view;
        }

        public BaseViewHolder setTextView(int viewId, CharSequence text) {
            TextView textView = getView(viewId);
            textView.setText(text);
            return this;
        }
    }
}
