package com.elveren.ogxapp.common.utils;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Snackbar-like bar: a line of white text on a state colour, laid over the bottom of the page
 * that holds the given view and removed after its duration. Used as
 * SnackbarUtils.Short(view, text).warning().show().
 */
public class SnackbarUtils {

    private static final int COLOR_DEFAULT = Color.parseColor("#323232");
    private static final int COLOR_CONFIRM = Color.parseColor("#4CAF50");
    private static final int COLOR_WARNING = Color.parseColor("#FF9800");
    private static final int COLOR_DANGER = Color.parseColor("#F44336");

    private static final long DURATION_SHORT = 1500;

    private final View mView;
    private final String mMessage;
    private final long mDuration;
    private int mBackgroundColor = COLOR_DEFAULT;

    private SnackbarUtils(View view, String message, long duration) {
        this.mView = view;
        this.mMessage = message;
        this.mDuration = duration;
    }

    /**
     * A short bar (1.5 s) on the page of view.
     */
    public static SnackbarUtils Short(View view, String message) {
        return new SnackbarUtils(view, message, DURATION_SHORT);
    }

    /**
     * Green: something succeeded.
     */
    public SnackbarUtils confirm() {
        mBackgroundColor = COLOR_CONFIRM;
        return this;
    }

    /**
     * Orange: the input needs a fix.
     */
    public SnackbarUtils warning() {
        mBackgroundColor = COLOR_WARNING;
        return this;
    }

    /**
     * Red: something failed.
     */
    public SnackbarUtils danger() {
        mBackgroundColor = COLOR_DANGER;
        return this;
    }

    /**
     * Adds the bar to the page's content frame. A view that is on no page shows nothing.
     */
    public void show() {
        final ViewGroup parent = findParent(mView);
        if (parent == null) {
            return;
        }
        final TextView bar = new TextView(mView.getContext());
        bar.setText(mMessage);
        bar.setTextColor(Color.WHITE);
        bar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        bar.setBackgroundColor(mBackgroundColor);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                mView.getResources().getDisplayMetrics());
        bar.setPadding(padding, padding, padding, padding);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        parent.addView(bar, params);
        bar.postDelayed(new Runnable() {
            @Override
            public void run() {
                parent.removeView(bar);
            }
        }, mDuration);
    }

    /**
     * The window's content frame above view, or the outermost frame on the way up if there is
     * none.
     */
    private static ViewGroup findParent(View view) {
        ViewGroup fallback = null;
        View current = view;
        while (current != null) {
            if (current instanceof FrameLayout) {
                if (current.getId() == android.R.id.content) {
                    return (ViewGroup) current;
                }
                fallback = (ViewGroup) current;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return fallback;
    }
}
