/*
 * Opens a web screen by putting the URL, and optionally a title, into a Bundle and starting an
 * activity from the application context.
 */
package com.elveren.ogxapp.features.home;

import android.content.Intent;
import android.os.Bundle;

import com.elveren.ogxapp.common.base.BaseApplication;
import com.elveren.ogxapp.features.web.WebViewActivityTwo;

public class SkipUtils {
    public static void toWeb (String url) {
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        Intent i = new Intent(BaseApplication.getContext(), WebViewActivityTwo.class);
        i.putExtras(bundle);
        // Required because startActivity is called on the application context rather than on an
        // activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getContext().startActivity(i);
    }
    /**
     * Starts the given activity class instead of WebViewActivityTwo and adds TITLE next to URL.
     */
    public static void toWeb (String url, String title, Class<?> aClass) {
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        bundle.putString("TITLE", title);
        Intent i = new Intent(BaseApplication.getContext(), aClass);
        i.putExtras(bundle);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getContext().startActivity(i);
    }
}
