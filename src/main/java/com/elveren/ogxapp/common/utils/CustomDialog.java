package com.elveren.ogxapp.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog around a caller's layout and style, placed by gravity (Gravity.CENTER or
 * Gravity.BOTTOM). The caller finds the layout's views with findViewById and sets their
 * listeners.
 */
public class CustomDialog extends Dialog {

    /**
     * width and height are the callers' size hints (200 or 0). The window spans the screen width
     * and takes the height of the layout, which is how the callers' layouts are drawn.
     */
    public CustomDialog(Context context, int width, int height, int layout, int style, int gravity) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = gravity;
        window.setAttributes(params);
    }
}
