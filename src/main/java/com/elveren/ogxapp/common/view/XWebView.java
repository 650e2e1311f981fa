package com.elveren.ogxapp.common.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.elveren.ogxapp.common.utils.LogUtil;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * The app's web view (on the tbs WebView) for its web pages: setup gives it the settings the pages
 * need (JavaScript, localStorage for the login token), setPause pauses it with its screen, and
 * XWebViewClient/XWebChromeClient are the clients the screens extend.
 */
public class XWebView extends WebView {

    public XWebView(Context context) {
        super(context);
    }

    public XWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Settings for showing url: JavaScript on (the pages call the app's bridge), DOM storage on
     * (the pages keep the login token in localStorage), UTF-8 text, the page fitted to the width;
     * zoom controls only when supportZoom is true. Cookies are accepted, so the login cookies the
     * screens sync for url reach the pages.
     */
    public void setup(boolean supportZoom, String url) {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(supportZoom);
        settings.setBuiltInZoomControls(supportZoom);
        settings.setDisplayZoomControls(false);
        CookieManager.getInstance().setAcceptCookie(true);
        LogUtil.e("XWebView", "setup: " + url);
    }

    /**
     * Called with true from the screen's onPause and with false from its onResume: the page's
     * JavaScript timers stop while the screen is away and run again when it is back.
     */
    public void setPause(boolean pause) {
        if (pause) {
            pauseTimers();
        } else {
            resumeTimers();
        }
    }

    /**
     * The client of one XWebView: web pages open in that web view itself, so back can go back to
     * them; a link of another kind (tel:, mailto:, an app's own scheme) goes to the app that
     * handles it.
     */
    public static class XWebViewClient extends WebViewClient {
        protected final XWebView xWebView;

        public XWebViewClient(XWebView xWebView) {
            this.xWebView = xWebView;
        }

        /**
         * True when url is a page for this web view (http, https, file, about, data or
         * javascript). With load true the page is also loaded into the client's web view.
         */
        public boolean loadInSelfContainer(WebView view, String url, boolean load) {
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            String scheme = Uri.parse(url).getScheme();
            boolean self = scheme != null && ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)
                    || "file".equalsIgnoreCase(scheme) || "about".equalsIgnoreCase(scheme)
                    || "data".equalsIgnoreCase(scheme) || "javascript".equalsIgnoreCase(scheme));
            if (self && load) {
                xWebView.loadUrl(url);
            }
            return self;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (loadInSelfContainer(view, url, false)) {
                // false: the web view loads the page itself and keeps it in its history
                return false;
            }
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                LogUtil.e("XWebView", "no app for " + url);
            }
            return true;
        }
    }

    /**
     * The chrome client of one XWebView (progress and page title); the screens override what they
     * show.
     */
    public static class XWebChromeClient extends WebChromeClient {
        protected final XWebView xWebView;

        public XWebChromeClient(XWebView xWebView) {
            this.xWebView = xWebView;
        }
    }
}
