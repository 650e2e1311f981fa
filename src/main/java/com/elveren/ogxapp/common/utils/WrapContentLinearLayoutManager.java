package com.elveren.ogxapp.common.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Linear layout manager for lists that sit inside a scrolling page: it measures the list to the
 * height of its rows, so with nested scrolling off the page does the scrolling.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
