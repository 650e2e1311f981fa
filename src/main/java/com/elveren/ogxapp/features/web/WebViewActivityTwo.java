/*
 * onCreate inflates the layout, binds the views with ButterKnife and then runs initView. initView
 * sets the toolbar, reads the extras, attaches the web and chrome clients to the XWebView, and
 * loads the url. The chrome client drives the progress bar and the fallback title. Lifecycle calls
 * are passed on to the web view, and onDestroy detaches it before destroying it.
 */
package com.elveren.ogxapp.features.web;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.common.view.XWebView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;

/**
 * 普通网页（帮助中心、意见反馈、用户协议、计费标准、资金说明、活动详情……），由SkipUtils.toWeb打开：
 * extras "URL" 是要加载的网址，"TITLE" 是toolbar上的标题（没有时用网页自己的标题）。
 * 返回键先在网页历史里后退，没有历史时关闭页面。
 */
public class WebViewActivityTwo extends AppCompatActivity {
    /**
     * These four fields are filled by ButterKnife.bind in onCreate and are null before then.
     */
    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.pb_progressbar)
    ProgressBar pbProgressbar;
    @BindView(R.id.webView)
    XWebView vWebView;
    /**
     * Starts empty, but Bundle.getString returns null for a missing key, so this can be null.
     * TextUtils.isEmpty below treats null and empty the same way.
     */
    private String urls = "";
    /**
     * Also may be null. An empty or missing title lets onReceivedTitle show the page's own title.
     */
    private String titles = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webviewtwo);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setSupportActionBar(tbToobar);
        ActionBar actionBar = getSupportActionBar();
        // Not null here, because setSupportActionBar has just installed the toolbar.
        actionBar.setTitle("");
        //设置返回键可用
        actionBar.setDisplayHomeAsUpEnabled(true);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            urls = bundle.getString("URL");
            titles = bundle.getString("TITLE");
        }
        LogUtil.e("loadUrl: " + urls);
        tvTitle.setText(titles);

        // Called before the clients are set and before loadUrl, in this order.
        vWebView.setup(false, urls);
        // Subclasses XWebViewClient so its other behavior stays, and overrides only SSL errors.
        vWebView.setWebViewClient(new XWebView.XWebViewClient(vWebView) {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // 证书校验失败时不继续加载
                sslErrorHandler.cancel();
            }
        });
        vWebView.setWebChromeClient(new XWebView.XWebChromeClient(vWebView) {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                pbProgressbar.setProgress(newProgress);
                // For example, progress 60 shows the bar at 60, and progress 100 hides it.
                pbProgressbar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                // 没有传标题时显示网页的标题
                if (TextUtils.isEmpty(titles) && !TextUtils.isEmpty(title)) {
                    // A title passed in the extras is never overwritten, even when the page
                    // reports its own title later.
                    tvTitle.setText(title);
                }
            }
        });
        // With no url nothing is loaded, and the page stays blank.
        if (!TextUtils.isEmpty(urls)) {
            vWebView.loadUrl(urls);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) { //处理返回按钮事件
            // Closes the screen even when the web history could go back; only the hardware back
            // key steps through the history.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键先后退网页历史
        if (keyCode == KeyEvent.KEYCODE_BACK && vWebView.canGoBack()) {
            // Returns true to consume the key, so the activity stays open while the history has
            // entries.
            vWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both XWebView's pause flag and the WebView itself are paused. onResume undoes the two
        // steps in the same order.
        vWebView.setPause(true);
        vWebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        vWebView.setPause(false);
        vWebView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is removed from its parent before destroy, so the view hierarchy no longer
        // holds a destroyed WebView.
        if (vWebView.getParent() instanceof ViewGroup) {
            ((ViewGroup) vWebView.getParent()).removeView(vWebView);
        }
        vWebView.destroy();
    }
}
