package com.elveren.ogxapp.common.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.elveren.ogxapp.common.view.XWebView;

/**
 * The XWebView of the shop pages, which sit in a SwipeRefreshLayout: it tells the refresh layout
 * from the page's own scroll position whether it can still scroll up, so a pull starts a refresh
 * only at the top of the page (the tbs WebView is a frame around the view that really scrolls).
 */
public class XWebViewOnScrollUtils extends XWebView {

    public XWebViewOnScrollUtils(Context context) {
        super(context);
    }

    public XWebViewOnScrollUtils(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XWebViewOnScrollUtils(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (direction < 0) {
            return getWebScrollY() > 0;
        }
        return super.canScrollVertically(direction);
    }
}
