package com.elveren.ogxapp.common.widget.wheelview.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字齿轮适配器基类: each wheel item is a centred TextView showing getItemText(index). Keeps the
 * data set observers, and every TextView it made (getTestViews), so a caller can restyle them.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
    /** Text color */
    private static final int TEXT_COLOR = 0xFF333333;
    /** Default text size, sp */
    private static final int DEFAULT_TEXT_SIZE = 18;
    /** Top and bottom padding of an item, dp */
    private static final int ITEM_PADDING_DP = 8;

    protected Context context;
    private int textSize = DEFAULT_TEXT_SIZE;
    private List<DataSetObserver> datasetObservers;
    // 已创建的文字视图
    private ArrayList<View> testViews = new ArrayList<>();

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the text of the item with the given index
     * @param index the item index, 0 to getItemsCount() - 1
     */
    protected abstract CharSequence getItemText(int index);

    /**
     * Sets the text size in sp, for the views made from now on and the ones already made.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        for (View view : testViews) {
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        notifyDataChangedEvent();
    }

    /**
     * The TextViews made by this adapter so far (views are reused by the wheel, so few).
     */
    public ArrayList<View> getTestViews() {
        return testViews;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        TextView textView;
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = createTextView();
            testViews.add(textView);
        }
        CharSequence text = getItemText(index);
        textView.setText(text == null ? "" : text);
        configureTextView(textView);
        return textView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        if (convertView instanceof TextView) {
            ((TextView) convertView).setText("");
            configureTextView((TextView) convertView);
            return convertView;
        }
        TextView textView = createTextView();
        configureTextView(textView);
        return textView;
    }

    private TextView createTextView() {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_PADDING_DP,
                context.getResources().getDisplayMetrics());
        textView.setPadding(0, padding, 0, padding);
        return textView;
    }

    private void configureTextView(TextView view) {
        view.setTextColor(TEXT_COLOR);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        if (datasetObservers == null) {
            datasetObservers = new ArrayList<>();
        }
        datasetObservers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (datasetObservers != null) {
            datasetObservers.remove(observer);
        }
    }

    /**
     * Notifies observers about data changing
     */
    protected void notifyDataChangedEvent() {
        if (datasetObservers != null) {
            for (DataSetObserver observer : new ArrayList<>(datasetObservers)) {
                observer.onChanged();
            }
        }
    }
}
