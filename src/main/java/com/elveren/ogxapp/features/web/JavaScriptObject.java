package com.elveren.ogxapp.features.web;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.elveren.ogxapp.common.utils.LogUtil;

/**
 * The object WebViewActivityThrre gives its pages as "myObj". A page whose back leads to the
 * login (history.back -> login() -> myObj.fun2()) closes the screen, as a link to the login page
 * does.
 */
public class JavaScriptObject {
    private Activity mActivity;

    public JavaScriptObject(Activity activity) {
        mActivity = activity;
    }

    @JavascriptInterface
    public void fun2() {
        LogUtil.e("JavaScriptObject", "fun2: close the page");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.finish();
            }
        });
    }
}
