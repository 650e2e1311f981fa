package com.elveren.ogxapp.common.utils;

import android.os.Build;

/**
 * Tells which maker's system the phone runs, for the web pages' layer workaround.
 */
public class OSUtil {

    /**
     * True on a Xiaomi phone (MIUI).
     */
    public static boolean isMiUI() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * True on an OPPO phone.
     */
    public static boolean isOppo() {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
