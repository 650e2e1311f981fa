/*
 * Shows a Tencent X5 WebView that opens by posting a hidden HTML form, built from a serialized
 * WebViewFormBean, to the URL passed in the launching Intent. onCreate binds the views and then
 * calls initView, which reads the extras, configures the WebView and its client, and loads the
 * generated page. That page's script submits the form at once. The client keeps each navigation
 * inside the WebView and shows a loading dialog per page. It closes the activity when the login
 * URL is hit and cancels pages with SSL errors.
 */
package com.elveren.ogxapp.features.web;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.WebViewFormBean;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.util.EncodingUtils;

/**
 * 需要表单提交的订单打开此页面即可
 */

public class WebViewActivityThrre extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.pb_progressbar)
    ProgressBar pbProgressbar;
    @BindView(R.id.iv_toobar_shadow)
    ImageView ivToobarShadow;
    @BindView(R.id.tv_webviewback)
    TextView tvWebviewback;
    /**
     * URL-encoded copy of substring_url, set in initView.
     */
    private String postData;
    private byte[] postBys;
    /**
     * These are defaults for launches with no extras. When extras exist, initView overwrites them,
     * and a missing key yields null.
     */
    private String urls = "";
    private String titles = "";
    /**
     * This extra is required: initView calls replaceAll on it with no null check.
     */
    private String substring_url;

    private WebView webView;
    private DataLoadingDialog mDataLoadingDialog;
    /**
     * Page script reaches this object through the global name myObj.
     */
    private JavaScriptObject js;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webviewthree);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Replaced by the serialized bean from the extras; createWebForm reads every form value from
     * it.
     */
    private WebViewFormBean webViewFormBean = new WebViewFormBean();
    /**
     * URL-encoded reqData, set as a side step of createWebForm.
     */
    private String key_sort_url;

    /**
     * Must run after ButterKnife.bind, because it uses the bound toolbar, shadow and progress
     * views.
     */
    private void initView() {
        mDataLoadingDialog = new DataLoadingDialog(this);
        setSupportActionBar(tbToobar);
        ActionBar actionBar = getSupportActionBar();
        //设置返回键可用
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The toolbar, its shadow and the progress bar start hidden, and nothing in this class
        // shows them again.
        tbToobar.setVisibility(View.GONE);
        ivToobarShadow.setVisibility(View.GONE);
        pbProgressbar.setVisibility(View.GONE);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            urls = bundle.getString("urls");
            titles = bundle.getString("titles");
            substring_url = bundle.getString("substring_url");
            webViewFormBean = (WebViewFormBean) bundle.getSerializable("webViewFormBean");
        }
        // Plus signs are escaped before encoding. For example, "a+b" becomes "a%2Bb", and
        // URLEncoder then turns % into %25, giving "a%252Bb".
        String reps = substring_url.replaceAll("\\+", "%2B");
        try {
            postData = URLEncoder.encode(reps, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        postBys = EncodingUtils.getBytes(postData, "BASE64");

        LogUtil.e("substring_url: " + substring_url);
        LogUtil.e("loadUrl: " + urls);
        tvTitle.setText(titles);
        // The WebView is looked up by hand rather than bound, so wb_showwb must exist in
        // activity_webviewthree.
        webView = (WebView) findViewById(R.id.wb_showwb);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true); // 启用JS脚本
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        js = new JavaScriptObject(this);
        webView.addJavascriptInterface(js, "myObj");
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A URL containing the login address finishes the activity. Any other URL is
                // loaded in this same WebView with the loading dialog shown. Returning true tells
                // the WebView the navigation was handled here.
                if (url != null && url.contains("https://pay.example/wap/index.php?ctl=login")) {

                    finish();
                } else {

                    view.loadUrl(url);
                    mDataLoadingDialog.show();
                }
                Log.e("loadurl", "*****" + url);
                return true;
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, WebResourceRequest request) {
                // The request variant forwards its URL to the string variant; the version check
                // keeps getUrl off releases before API 21.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    return shouldOverrideUrlLoading(view, request.getUrl().toString());
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Paired with the dismiss in onPageFinished, so the dialog stays up until the page
                // finishes.
                mDataLoadingDialog.show();
                super.onPageStarted(view, url, favicon);
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mDataLoadingDialog.dismiss();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
                // cancel() refuses a page whose certificate failed, instead of proceeding to load
                // it.
                sslErrorHandler.cancel();
            }
        });
        // The generated page is loaded as inline HTML, and its script posts the form, so the first
        // network request is that POST to urls.
        webView.loadData(createWebForm(), "text/html", "UTF-8");

    }

    /**
     * Defines hideOther() through a javascript: URL and then calls it with a second loadUrl, so
     * the definition must load first. hideOther removes the first header, first nav and first
     * pull-to-refresh-layer element of the current page.
     */
    private void steSprite(WebView view) {
        final StringBuilder stringBuilder = new StringBuilder().append("javascript:").append("function hideOther() {" +
                "document.getElementsByTagName('body')[0].innerHTML;" +
                "document.getElementsByTagName('header')[0].remove();" +
                "document.getElementsByTagName('nav')[0].remove();" +
                "document.getElementsByClassName('pull-to-refresh-layer')[0].remove();" +
                "}");
        stringBuilder.append("<script type=\"text/javascript\"> " +
                "function window.history.back() { login();} " +
                "function login(){ " +
                "myObj.fun2();" +
                "} " +
                "</script>");
        view.loadUrl(
                stringBuilder.toString());
        view.loadUrl("javascript:" +
                "hideOther();");
        LogUtil.e("重新加载web");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the activity outright instead of walking WebView history.
        if (item.getItemId() == android.R.id.home) { //处理返回按钮事件
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * For example, with history [form, result, next] at index 2, Back returns to result. At index
     * 1 the check fails and the activity handles Back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history first; the activity handles it when only the generated
        // form page (index 0) is behind the current page.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()
                && webView.copyBackForwardList().getCurrentIndex() > 1)
            webView.goBack();
        else
            return super.onKeyDown(keyCode, event);
        return true;
    }

    /**
     * Builds the auto-submitting page: six hidden inputs, taken from webViewFormBean, posted to
     * urls. Every value passes through htmlAttribute so quotes and angle brackets stay inside the
     * value attributes.
     */
    private String createWebForm() {

        String REQDATA = webViewFormBean.getReqData();
        // getReqData must not be null here. For example, {'a':"b"} loses its single quotes and is
        // encoded to {a:&quot;b&quot;}.
        String reqData = htmlAttribute(REQDATA.replaceAll("'", ""));
        try {
            // The raw reqData, with its quotes kept, is what gets URL-encoded into key_sort_url.
            key_sort_url = URLEncoder.encode(webViewFormBean.getReqData(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        StringBuffer sb = new StringBuffer();
        sb.append("<html>");
        sb.append("<head>");
        sb.append("</head>");
        sb.append("<body>");
        sb.append("<form name=\"form1\"  id=\"form1\" action=\"" + htmlAttribute(urls) + "\" method=\"POST\">");
        sb.append("<input type=\"hidden\" name=\"partner\" value=\"" + htmlAttribute(webViewFormBean.getPartner()) + "\">");
        sb.append("<input type=\"hidden\" name=\"reqData\" value=\"" + reqData + "\">");
        sb.append("<input type=\"hidden\" name=\"service\" value=\"" + htmlAttribute(webViewFormBean.getService()) + "\">");
        sb.append("<input type=\"hidden\" name=\"sign\" value=\"" + htmlAttribute(webViewFormBean.getSign()) + "\">");
        sb.append("<input type=\"hidden\" name=\"signType\" value=\"" + htmlAttribute(webViewFormBean.getSignType()) + "\">");
        sb.append("<input type=\"hidden\" name=\"version\" value=\"" + htmlAttribute(webViewFormBean.getVersion()) + "\">");
        sb.append("</form>");
        sb.append("<script language=\"javascript\">");
        sb.append("document.form1.submit();");
        sb.append("</script>");
        sb.append("</body>");
        sb.append("</html>");

        Log.e("******", sb.toString());
        return sb.toString();

    }

    /**
     * htmlEncode escapes <, >, &, and single and double quotes. A null value is written as the
     * text "null" because of String.valueOf.
     */
    private static String htmlAttribute(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }


    /**
     * Reached through the binding's debounced listener; the id check ignores any other view passed
     * in.
     */
    @Override
    @OnClick(R.id.tv_webviewback)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_webviewback) {
            finish();
        }
    }
}
