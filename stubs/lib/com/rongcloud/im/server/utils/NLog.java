// Stand-in for the RongCloud demo app's log helper (not served here): writes to the Android log.
package com.rongcloud.im.server.utils;

import android.util.Log;

public class NLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
