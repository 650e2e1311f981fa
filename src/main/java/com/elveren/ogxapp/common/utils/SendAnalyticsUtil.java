package com.elveren.ogxapp.common.utils;

import android.content.Context;

/**
 * Usage events: button taps and page visits, named by the caller. The backend has no statistics
 * endpoint, so each event is only written to the log.
 */
public class SendAnalyticsUtil {

    private static final String TAG = "analytics";

    public static void onTouchButton(Context context, String name) {
        LogUtil.i(TAG, "touch " + name + " (" + screenOf(context) + ")");
    }

    public static void onVisitActivityStart(Context context, String name) {
        LogUtil.i(TAG, "visit start " + name + " (" + screenOf(context) + ")");
    }

    public static void onVisitActivityEnd(Context context, String name) {
        LogUtil.i(TAG, "visit end " + name + " (" + screenOf(context) + ")");
    }

    private static String screenOf(Context context) {
        return context == null ? "" : context.getClass().getSimpleName();
    }
}
