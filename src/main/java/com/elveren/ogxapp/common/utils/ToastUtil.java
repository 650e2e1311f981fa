package com.elveren.ogxapp.common.utils;

import android.content.Context;
import android.widget.Toast;

import com.elveren.ogxapp.common.base.BaseApplication;

/**
 * Short toasts for the screens' messages.
 */
public class ToastUtil {

    /**
     * Shows msg through the application context, for callers that hold no screen.
     */
    public static void showMessage(String msg) {
        showMessage(msg, BaseApplication.getContext());
    }

    public static void showMessage(String msg, Context context) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
