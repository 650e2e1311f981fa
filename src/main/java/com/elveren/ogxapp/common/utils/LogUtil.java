/*
 * Writes error and info lines to Android's log, under the fixed tag or one the caller names; each
 * overload passes a null msg on as "null".
 */
package com.elveren.ogxapp.common.utils;

import android.util.Log;

/**
 * Logging with the app's default tag.
 */
public class LogUtil {

    private static final String TAG = "ogxapp";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    /**
     * SendAnalyticsUtil logs its usage events here under the tag "analytics".
     */
    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
