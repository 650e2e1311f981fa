/*
 * Shows the shop web page in a WebView and links it to native payment, address picking, sharing
 * and login. Page scripts call the JavaScriptInterface registered as vuePay. Those calls store
 * order or share fields on the fragment and open native dialogs or activities. Results come back
 * through the ShopMallPresenter view callbacks, the Alipay result handler, or EventBus events, and
 * several of these push data back into the page with JavaScript. After each page load on a shop
 * host, the saved login token is written into the page's localStorage. The native progress bar is
 * driven by a timed animation in ProgressUtil rather than by the page's real load progress.
 */
package com.elveren.ogxapp.features.shopmall;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.baidu.LocationService;
import com.elveren.ogxapp.common.base.BaseApplication;
import com.elveren.ogxapp.common.bean.ogx.AliRePayBean;
import com.elveren.ogxapp.common.bean.ogx.ShopAddressListBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;
import com.elveren.ogxapp.common.bean.ogx.WechatPay;
import com.elveren.ogxapp.common.bean.ogx.WeiXin;
import com.elveren.ogxapp.common.config.Config;
import com.elveren.ogxapp.common.config.Constants;
import com.elveren.ogxapp.common.db.SharePreferencesUtils;
import com.elveren.ogxapp.common.interfaceutil.BackHandledFragment;
import com.elveren.ogxapp.common.pay.PayResult;
import com.elveren.ogxapp.common.store.PersistentCookieStore;
import com.elveren.ogxapp.common.utils.CustomDialog;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.EventBusMessageEvent;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.common.utils.OSUtil;
import com.elveren.ogxapp.common.utils.ShareUtils;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.common.utils.XWebViewOnScrollUtils;
import com.elveren.ogxapp.common.view.XWebView;
import com.elveren.ogxapp.features.address.shopaddress.ShopAddressManagerActivity;
import com.elveren.ogxapp.features.bankcard.AddBankCardActivity;
import com.elveren.ogxapp.features.bankcard.rechargecode.RechargeCodeActivity;
import com.elveren.ogxapp.features.login.phone.LoginPhoneActivity;
import com.elveren.ogxapp.features.myservices.dealdata.DealDataActivity;
import com.elveren.ogxapp.features.usercenter.LendListAdapter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the pull-to-refresh listener, as the click listener for both the pay dialog and the
 * share dialog, and as the view side of ShopMallPresenter; it receives EventBus events from
 * onAttach until onDestroy.
 */
@SuppressLint("SetJavaScriptEnabled")
public class ShopMallFragment extends BackHandledFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, ShopMallContract.View {
    Unbinder unbinder;
    @BindView(R.id.ic_httperror)
    View ic_httperror;
    @BindView(R.id.iv_httpenull)
    ImageView ivHttpenull;
    @BindView(R.id.iv_toobar_shadow1)
    ImageView ivToobarShadow1;
    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.iv_toobar_shadow)
    ImageView ivToobarShadow;
    @BindView(R.id.pb_progressbar)
    ProgressBar vProgress;
    @BindView(R.id.webView)
    XWebViewOnScrollUtils vWebView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    Bundle bundle1;
    Intent intent;
    private static final Handler handler = new Handler();
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Holds the first thing to load. initView sets it to Config.WEBVIEW_SHOP, and onGetDsata
     * treats it as a URL only when its scheme is http or https; any other value is loaded as raw
     * HTML.
     */
    private String mData;
    private int delayMillis = 1000;
    private String urls = "";
    private String titles = "";
    private List<String> list1 = new ArrayList<>();
    private boolean isFinish;
    /**
     * clearHistory called right after loadUrl runs before the new page is recorded in history.
     * This flag repeats the clear once doUpdateVisitedHistory records the new entry, so
     * onBackPressed finds no older page to go back to.
     */
    private boolean isClearHistory = false;
    private static PersistentCookieStore persistentCookieStore;
    /**
     * Set only when the WeChat option is confirmed in the pay dialog, and reset once the success
     * screen opens. A WeChat result event of type 3 therefore opens DealDataActivity only for a
     * payment started here.
     */
    private boolean shopWeb = false;
    private String trade_info;
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private static final int REQUEST_INSTALL_PACKAGES = 500;
    /**
     * Filled in by showInfoFromJs. The last character of orderId selects the dealType that is
     * passed to DealDataActivity after a successful payment.
     */
    private String orderId;
    private String ip;
    public LendListAdapter adapters;
    private String payInfo;
    private String taskId;
    private TextView taskText;
    private LocationService locationService;
    /**
     * Holds "latitude,longitude" text, read from preferences when the pay button is confirmed and
     * sent with the WeChat and Alipay requests.
     */
    private String locationJingwei;
    /**
     * Read again from preferences every time it is used, so a login that happens while the page is
     * open is picked up on the next write.
     */
    private String token;
    private String addressShare;
    private String shareImg;
    private String shareTitle;
    private String shareContent;
    private String teamId;
    private Map<String, String> extraHeaders;
    private String mWebTitle;
    private IWXAPI iwxapi;
    private String orderPrice;
    private String orderAddress;
    //提货码或者存管
    private String useZzy;
    //升级标示
    private int isOrderstatus;
    private String task_id;
    private CustomDialog mCustomDialog, mCustomDialog1;
    /**
     * Index of the chosen row in the pay dialog. 0 means WeChat, 1 Alipay, 2 AddBankCardActivity
     * and 3 RechargeCodeActivity; the bt_pay_ok branch of onClick dispatches on this value.
     */
    private int selectId = 0;
    private ShopMallPresenter mPresenter = new ShopMallPresenter(this);
    private String orderType;
    private ImageView iv_select_bt1, iv_select_bt2, iv_select_bt3, iv_select_bt4;
    private LinearLayout ll_select_bt4;
    private TextView tvPayMoney;
    private View view_select_bt4;
    private AliRePayBean.ResultBean sResultBean;
    /**
     * Collects a "name=value" string for each stored cookie whose name and value are both
     * non-empty.
     */
    private List<String> listStr = new ArrayList<>();
    private DataLoadingDialog mDataLoadingDialog;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the result map returned by PayTask.payV2, wrapped by PayResult to
                    // read the status and result fields.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The pay dialog opens only after showInfoFromJs has stored a non-empty
                        // orderId, so this substring has one character. For example, an orderId of
                        // "P1007" ends in "7", so dealType "7" and orderAddress are added. An id
                        // ending in "6" adds only dealType, and any other ending sends dealPrice
                        // alone.
                        String substring = orderId.substring(orderId.length() - 1, orderId.length());
                        Bundle bundle = new Bundle();
                        if (substring.equals("6")){
                            bundle.putString("dealType", substring);
                        }else if(substring.equals("7")){
                            bundle.putString("dealType", substring);
                            bundle.putString("orderAddress", orderAddress);
                        }
                        bundle.putString("dealPrice", orderPrice);
                        Intent intent1 = new Intent();
                        intent1 = new Intent(getActivity(), DealDataActivity.class);
                        intent1.putExtras(bundle);
                        startActivity(intent1);

                    } else {
                        // 其他值判断为支付失败
                        ToastUtil.showMessage("支付失败!", getActivity());
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    public static ShopMallFragment newInstance() {
        return new ShopMallFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root of frag_shopmall is not measured against the
        // container's layout parameters at this point.
        View view = View.inflate(getContext(), R.layout.frag_shopmall, null);
        // The returned Unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    /**
     * Puts this fragment's toolbar in the activity's action bar with a fixed title, then sets up
     * pull-to-refresh, the tap-to-retry error view and the WeChat API before running initData. The
     * host activity must be an AppCompatActivity, because getActivity is cast to one.
     */
    @SuppressLint("JavascriptInterface")
    @TargetApi(Build.VERSION_CODES.M)
    private void initView(View view) {
        mDataLoadingDialog = new DataLoadingDialog(getActivity());
        //设置toolbar
        ((AppCompatActivity) getActivity()).setSupportActionBar(tbToobar);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setTitle("");
        tvTitle.setText("商城");
        actionBar.setDisplayHomeAsUpEnabled(false);
        mData = Config.WEBVIEW_SHOP;
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.sr_refresh);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.text_green));
        // Tapping the error view reloads the shop home page and clears history twice: once now and
        // once more through isClearHistory after the new entry is recorded.
        ic_httperror.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vWebView.loadUrl(Config.WEBVIEW_SHOP);
                vWebView.clearHistory();
                isClearHistory = true;
            }
        });
        // Created and registered once per view, and later used by toWXPay1 to send pay requests.
        iwxapi = WXAPIFactory.createWXAPI(getActivity(), Constants.WECHAT_APPID, true);
        iwxapi.registerApp(Constants.WECHAT_APPID);
        initData();
    }

    /**
     * Configures the WebView and loads the first page. The JavaScript bridge is added before
     * onGetDsata starts the load, so window.vuePay exists when page scripts run. The WebView and
     * Chrome clients are attached afterwards.
     */
    private void initData() {
        // 支持使用
        if (Build.VERSION.SDK_INT >= 19
                && (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            vWebView.setWebContentsDebuggingEnabled(true);
        }

        //获取登录信息
        persistentCookieStore = new PersistentCookieStore(BaseApplication.getContext());
        // Each cookie held by PersistentCookieStore is turned into "name=value". For example, a
        // cookie named sid with value 42 adds "sid=42"; a cookie whose name or value is empty is
        // skipped.
        for (Cookie cookie : persistentCookieStore.getCookies()) {
            LogUtil.e("Cookie1111", "----------------Cookie111111---------------" + cookie.name());
            String name = cookie.name();
            String value = cookie.value();
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
                StringBuffer buffer2 = new StringBuffer();
                buffer2.append(name + "=" + value);
                String s = buffer2.toString();
                LogUtil.e("StringBuffer1111111111", "*****" + name);
                listStr.add(s);
            }
        }
        LogUtil.e("1111111111111loadUrl: " + mData);
        tvTitle.setText(mWebTitle);
        vWebView.reload();
        vProgress.setProgress(0);
        // Page scripts reach showInfoFromJs and the other bridge methods under the global name
        // vuePay.
        vWebView.addJavascriptInterface(new JavaScriptInterface(getActivity()), "vuePay");
        LogUtil.e("onInitView", "----------------222222222---------------");
        // The web view is forced visible only when mData is a valid URL containing
        // nx_refreshable=0.
        if (!TextUtils.isEmpty(mData) && URLUtil.isValidUrl(mData) && mData.contains("nx_refreshable=0")) {
            vWebView.setVisibility(View.VISIBLE);
            LogUtil.e("onInitView", "----------------333333333333333---------------");
        }
        LogUtil.e("onInitView", "----------------44444444444444444444---------------");
        // Starts the timed progress animation; ProgressUtil stops it later through endProgress
        // when the page reports 100.
        if (null != vProgress) {
            ProgressUtil.startProgress(vProgress);
        }
        vWebView.setup(false, mData);
        if (OSUtil.isMiUI() && OSUtil.isOppo()) {
            vWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            LogUtil.e("onInitView", "----------------555555555555555555---------------");
        }
        LogUtil.e("onInitView", "----------------6666666666---------------");
        onGetDsata();
        // The client wraps the XWebView one: it drives the progress bar, swaps between the page
        // and the error view, and writes the token after each load.
        vWebView.setWebViewClient(new XWebView.XWebViewClient(vWebView) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // The progress bar is restarted for a new navigation only when the current bar is
                // at 80 or more, and only when the superclass helper loadInSelfContainer returns
                // true. Below 80 the running animation simply continues.
                if (vProgress.getProgress() >= 80) {
                    if (loadInSelfContainer(webView, url, false)) {
                        vProgress.setProgress(0);
                        LogUtil.e("onInitView", "----------------7777777777777777777---------------");
                        LogUtil.e("onInitView", "----------------跳转页面---------------" + url);
                        if (null != vProgress) {
                            ProgressUtil.startProgress(vProgress);
                        }
                        if (null != ivToobarShadow1) {
                            ivToobarShadow1.setVisibility(View.GONE);
                        }
                    }
                }
                LogUtil.e("shouldOverrideUrlLoading", "----------------11111111跳转页面---------------" + url);
                // The decision on whether to override the navigation is left to the XWebView
                // client.
                return super.shouldOverrideUrlLoading(webView, url);//跳转页面
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                if (isClearHistory == true) {
                    view.clearHistory();
                    isClearHistory = false;
                    LogUtil.e("doUpdateVisitedHistory", "----------------清除历史记录---------------" + url);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogUtil.e("onPageStarted", "----------------在页面加载开始时调用---------------" + url);
                super.onPageStarted(view, url, favicon);
            }

            /**
             * 加载页面完成
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                // Every finished page first gets the token through writeData, which itself skips
                // any page that is not on a shop host.
                super.onPageFinished(view, url);
                writeData();
                // The two shop root URLs, about:blank, an empty URL and base64 data pages post
                // VISIBLE; any other URL posts GONE. Pull-to-refresh is disabled in both branches,
                // and nothing in this class enables it again.
                if (url.equals(Config.WEBVIEW_SHOP) || url.equals(Config.WEBVIEW_SHOP_OTHER) || url.equals("about:blank") || TextUtils.isEmpty(url) || url.contains("data:text/html;charset=utf-8;base64")) {
                    EventBus.getDefault().post(new EventBusMessageEvent("VISIBLE"));
                    LogUtil.e("EventBusMessageEvent", "----------------VISIBLEVISIBLEVISIBLEVISIBLE---------------" + url);
                    mSwipeRefreshLayout.setEnabled(false);
                } else {
                    LogUtil.e("EventBusMessageEvent", "----------------GONEGONEGONEGONEGONEGONE---------------" + url);
                    EventBus.getDefault().post(new EventBusMessageEvent("GONE"));
                    mSwipeRefreshLayout.setEnabled(false);
                }
                if (null != ivToobarShadow1) {
                    ivToobarShadow1.setVisibility(View.VISIBLE);
                }
                if (null != ivHttpenull) {
                    ivHttpenull.setVisibility(View.GONE);
                }
                LogUtil.e("onInitView", extraHeaders + "----------------页面加载结束---------------" + url);
            }

            /*http error:404、500等   错误时回调*/
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                int httpStatusCode = errorResponse.getStatusCode();
                // A failed subresource, such as favicon.ico, is only logged, so a missing image or
                // script never hides a working page.
                if (!request.isForMainFrame()) {
                    LogUtil.e("favicon.ico 请求错误 ", "favicon.ico 请求错误" + "errorResponse" + errorResponse.getStatusCode() + errorResponse.getReasonPhrase());
                } else if (404 == httpStatusCode || 500 == httpStatusCode || 502 == httpStatusCode || 504 == httpStatusCode) {
                    EventBus.getDefault().post(new EventBusMessageEvent("VISIBLE"));
                    if (null != ic_httperror) {
                        ic_httperror.setVisibility(View.VISIBLE);
                    }
                    if (null != vWebView) {
                        vWebView.setVisibility(View.GONE);
                    }
                    if (null != ivHttpenull) {
                        ivHttpenull.setVisibility(View.GONE);
                    }
                } else {
                    if (null != ic_httperror) {
                        ic_httperror.setVisibility(View.GONE);
                    }
                    if (null != vWebView) {
                        vWebView.setVisibility(View.VISIBLE);
                    }
                    if (null != ivHttpenull) {
                        ivHttpenull.setVisibility(View.GONE);
                    }
                }
                LogUtil.e("onReceivedHttpError code = " + httpStatusCode + "getUrl " + request.getUrl());
            }

            /*
             * 断网或者网络连接超时等错误时回调
             */
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // These three error codes show the error view and hide the page; every other code
                // restores the page and hides the error view.
                if (errorCode == -2 || errorCode == -6 || errorCode == -8) {
                    if (null != ic_httperror) {
                        ic_httperror.setVisibility(View.VISIBLE);
                    }
                    vWebView.setVisibility(View.GONE);
                } else {
                    if (null != ic_httperror) {
                        ic_httperror.setVisibility(View.GONE);
                    }
                    vWebView.setVisibility(View.VISIBLE);
                }
            }

            /**
             * SSL 错误回调
             */
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error cancels the load instead of proceeding, so the page stays
                // unloaded.
                sslErrorHandler.cancel();//证书错误时停止加载页面
            }

            /**
             * Api >= 21(android 5.0)时会调用这个方法
             */
            @SuppressLint("NewApi")
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // The token is refreshed from preferences on every intercepted request. The
                // request itself is handed to the superclass using only its original URL string.
                String uString = request.getUrl().toString();
                token = SharePreferencesUtils.getSharePreferencesUtils().getToken();
                String vString = uString + "&token=" + token;
                LogUtil.e("------shouldInterceptRequest------", uString);
                return super.shouldInterceptRequest(view, uString);
            }
        });
        vWebView.setWebChromeClient(new XWebView.XWebChromeClient(vWebView) {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // The page's real progress is used only as a trigger. At 100 the animation is told
                // to finish; below that the bar is just made visible while ProgressUtil keeps
                // animating it.
                if (newProgress >= 100) {
                    if (null != ivToobarShadow1)
                        ivToobarShadow1.setVisibility(View.VISIBLE);
                    if (null != vProgress)
                        ProgressUtil.endProgress(vProgress);
                    LogUtil.e("onInitView", "----------------999999999999999999---------------" + webView.getUrl());
                } else {
                    if (null != ivToobarShadow1)
                        ivToobarShadow1.setVisibility(View.GONE);
                    if (null != vProgress)
                        vProgress.setVisibility(View.VISIBLE);
                    LogUtil.e("onInitView", "----------------1010101010101010---------------" + webView.getUrl());
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                // Acts only while mWebTitle is empty and the page reports a non-empty title.
                // Pull-to-refresh is turned off whenever this branch runs.
                if (TextUtils.isEmpty(mWebTitle) && !TextUtils.isEmpty(title)) {
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                        // Title checks run only on API level 23 (M) and lower, using plain
                        // substring search. For example, a title of "502 Bad Gateway" takes the
                        // error branch.
                        if (title.contains("404") || title.contains("500") || title.contains("Error") || title.contains("502")) {
                            EventBus.getDefault().post(new EventBusMessageEvent("VISIBLE"));
                            if (null != ic_httperror) {
                                ic_httperror.setVisibility(View.VISIBLE);
                            }
                            vWebView.setVisibility(View.GONE);
                            if (null != ivHttpenull) {
                                ivHttpenull.setVisibility(View.GONE);
                            }
                        } else {
                            if (null != ic_httperror) {
                                ic_httperror.setVisibility(View.GONE);
                            }
                            if (null != vWebView) {
                                vWebView.setVisibility(View.VISIBLE);
                            }
                            if (null != ivHttpenull) {
                                ivHttpenull.setVisibility(View.GONE);
                            }
                        }
                    }
                    mSwipeRefreshLayout.setEnabled(false);
                    LogUtil.e("onInitView", "----------------11 11 11 11 ---------------" + title);
                }
            }
        });
        // Starts the animation only if no start loop is already running, because a tag of 1 means
        // startProgress is active. This keeps a second thread from also pushing the bar.
        if (null != vProgress && !Integer.valueOf(1).equals(vProgress.getTag(R.id.pb_progressbar))) {
            ProgressUtil.startProgress(vProgress);
        }
    }

    /**
     * Copies the saved token into the current page's localStorage under the key "token". It is
     * called after every page finish and after the login-refresh event of type 10.
     */
    public void writeData() {
        token = SharePreferencesUtils.getSharePreferencesUtils().getToken();
        LogUtil.e("writeData", "---------token: " + (TextUtils.isEmpty(token) ? "empty" : "set"));
        String email = "";
        // A null token leaves email as an empty string, so the stored value is '' rather than the
        // text null.
        if (token != null)
            email = escapeJs(token);

        // The token is written only when the current page's host matches one of the two shop
        // hosts, so pages on other sites never receive it.
        if (vWebView != null && isShopUrl(vWebView.getUrl())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // evaluateJavascript is used on API 19 and higher, and a javascript: URL below
                // that. For example, a token ab'c produces
                // window.localStorage.setItem('token','ab\'c');.
                vWebView.evaluateJavascript("window.localStorage.setItem('token'," + "'" + email + "');", null);
            } else {
                vWebView.loadUrl("javascript:localStorage.setItem('token'," + "'" + email + "');");
            }
        }
    }

    // 判断页面是否属于商城站点
    public static boolean isShopUrl(String url) {
        // Compares hosts only and ignores case, so any path on a shop host matches. A URL with no
        // host, such as about:blank or a data URL, returns false, as does a null or empty URL.
        String host = TextUtils.isEmpty(url) ? null : Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        return host.equalsIgnoreCase(Uri.parse(Config.WEBVIEW_SHOP).getHost())
                || host.equalsIgnoreCase(Uri.parse(Config.WEBVIEW_SHOP_OTHER).getHost());
    }

    /**
     * Appends "&token=" plus the current token unless the URL already contains that exact pair, or
     * the URL is the shop root. For example, ".../list?a=1" becomes ".../list?a=1&token=T". A null
     * URL is returned unchanged.
     */
    public String injectIsParams(String url) {
        token = SharePreferencesUtils.getSharePreferencesUtils().getToken();
        if (url != null && !url.contains("&token=" + token) && !url.equals(Config.WEBVIEW_SHOP)) {
            return url + "&token=" + token;
        } else {
            return url;
        }
    }

    // 转义后放入JS单引号字符串
    private static String escapeJs(String value) {
        // The backslash is escaped first, so the backslashes added for quotes and line breaks are
        // not doubled afterwards. For example, it's becomes it\'s. A null value is turned into the
        // four letters null by String.valueOf.
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreads(ShopAddressListBean.ShippingAddress shippingAddress) {
        Log.i("ShippingAddress", "收到eventbus请求 type:" + shippingAddress.getAddress());
        if (null != shippingAddress) {
            // Passes the chosen address to the page's getCurSel function. Each field is escaped,
            // so a name like O'Neil arrives as O\'Neil and cannot end the quoted JavaScript
            // argument early.
            vWebView.loadUrl("javascript:getCurSel('" + escapeJs(shippingAddress.getName()) + "','" + escapeJs(shippingAddress.getTelephone()) + "','" + escapeJs(shippingAddress.getAddress()) + "','" + escapeJs(shippingAddress.getProvince()) + "','" + escapeJs(shippingAddress.getCity()) + "')");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreads(WeiXin weiXin) {
        Log.i("shoppay", "收到eventbus请求 type:" + weiXin.getType());
        // Type 3 carries a WeChat payment result. It opens the success screen only when this
        // fragment started the payment and the error code is 0. With other codes nothing is shown,
        // and shopWeb stays set.
        if (weiXin.getType() == 3) {
            if (shopWeb == true && weiXin.getErrCode() == 0) {
                Log.i("shoppay", "微信支付成功.....");
                String substring = orderId.substring(orderId.length() - 1, orderId.length());
                Bundle bundle = new Bundle();
                if (substring.equals("6")){
                    bundle.putString("dealType", substring);
                }else if(substring.equals("7")){
                    bundle.putString("dealType", substring);
                    bundle.putString("orderAddress", orderAddress);
                }
                bundle.putString("dealPrice", orderPrice);
                Intent intent1 = new Intent();
                intent1 = new Intent(getActivity(), DealDataActivity.class);
                intent1.putExtras(bundle);
                startActivity(intent1);
                shopWeb = false;
            }
        } else if (weiXin.getType() == 4) {
            // Type 4 returns to the shop home page and clears history, using the same two-step
            // clear as the error-view retry.
            vWebView.loadUrl(Config.WEBVIEW_SHOP);
            vWebView.clearHistory();
            isClearHistory = true;
        } else if (weiXin.getType() == 5) {

            // Type 5 loads the URL carried in the event's code field when that field is non-empty.
            if (weiXin.getCode() != "" && !TextUtils.isEmpty(weiXin.getCode())) {
                vWebView.loadUrl(weiXin.getCode());
            }
        } else if (weiXin.getType() == 10) {
            // Type 10 writes the current token into the page first and then reloads it, so the
            // page sees the new login state when it runs again.
            Log.e("getType", "ShopMallFragment登陆后刷新网址************ type:" + weiXin.getType());
            writeData();
            if (vWebView != null) {
                vWebView.reload();
            }
        }
    }

    /**
     * 实现定位回调
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Null results, server-side failures, network failures and criteria failures are
            // ignored, and the service keeps running.
            if (location != null && location.getLocType() != BDLocation.TypeServerError
                    && location.getLocType() != BDLocation.TypeNetWorkException
                    && location.getLocType() != BDLocation.TypeCriteriaException) {
                // Builds a multi-line description of the location fix. Only the coordinates below
                // are saved.
                StringBuffer sb = new StringBuffer(256);
                sb.append("time : ");
                /**
                 * 时间也可以使用systemClock.elapsedRealtime()方法 获取的是自从开机以来，每次回调的时间；
                 * location.getTime() 是指服务端出本次结果的时间，如果位置不发生变化，则时间不变
                 */
                sb.append(location.getTime());
                sb.append("\nlocType : ");// 定位类型
                sb.append(location.getLocType());
                sb.append("\nlocType description : ");// *****对应的定位类型说明*****
                sb.append(location.getLocTypeDescription());
                sb.append("\nlatitude : ");// 纬度
                sb.append(location.getLatitude());
                sb.append("\nlontitude : ");// 经度
                sb.append(location.getLongitude());
                sb.append("\nradius : ");// 半径
                sb.append(location.getRadius());
                sb.append("\nCountryCode : ");// 国家码
                sb.append(location.getCountryCode());
                sb.append("\nCountry : ");// 国家名称
                sb.append(location.getCountry());
                sb.append("\ncitycode : ");// 城市编码
                sb.append(location.getCityCode());
                sb.append("\ncity : ");// 城市
                sb.append(location.getCity());
                sb.append("\nDistrict : ");// 区
                sb.append(location.getDistrict());
                sb.append("\nStreet : ");// 街道
                sb.append(location.getStreet());
                sb.append("\naddr : ");// 地址信息
                sb.append(location.getAddrStr());
                sb.append("\nUserIndoorState: ");// *****返回用户室内外判断结果*****
                sb.append(location.getUserIndoorState());
                sb.append("\nDirection(not all devices have value): ");
                sb.append(location.getDirection());// 方向
                sb.append("\nlocationdescribe: ");
                sb.append(location.getLocationDescribe());// 位置语义化信息
                sb.append("\nPoi: ");// POI信息
                if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
                    for (int i = 0; i < location.getPoiList().size(); i++) {
                        Poi poi = (Poi) location.getPoiList().get(i);
                        sb.append(poi.getName() + ";");
                    }
                }
                if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                    sb.append("\nspeed : ");
                    sb.append(location.getSpeed());// 速度 单位：km/h
                    sb.append("\nsatellite : ");
                    sb.append(location.getSatelliteNumber());// 卫星数目
                    sb.append("\nheight : ");
                    sb.append(location.getAltitude());// 海拔高度 单位：米
                    sb.append("\ngps status : ");
                    sb.append(location.getGpsAccuracyStatus());// *****gps质量判断*****
                    sb.append("\ndescribe : ");
                    sb.append("gps定位成功");
                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                    if (location.hasAltitude()) {// *****如果有海拔高度*****
                        sb.append("\nheight : ");
                        sb.append(location.getAltitude());// 单位：米
                    }
                    sb.append("\noperationers : ");// 运营商信息
                    sb.append(location.getOperators());
                    sb.append("\ndescribe : ");
                    sb.append("网络定位成功");
                } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {// 离线定位结果
                    sb.append("\ndescribe : ");
                    sb.append("离线定位成功，离线定位结果也是有效的");
                } else if (location.getLocType() == BDLocation.TypeServerError) {
                    sb.append("\ndescribe : ");
                    sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
                } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                    sb.append("\ndescribe : ");
                    sb.append("网络不同导致定位失败，请检查网络是否通畅");
                } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                    sb.append("\ndescribe : ");
                    sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                }
                // Saves the fix as "latitude,longitude"; for example, 23.1 and 113.3 are stored as
                // "23.1,113.3". bt_pay_ok in onClick reads this value back.
                SharePreferencesUtils.getSharePreferencesUtils().setJingweidu(location.getLatitude() + "," + location.getLongitude());
                LogUtil.e(location.getProvince() + "*************" + location.getCity() + "***********" + location.getLatitude() + "," + location.getLongitude());
                // The service is stopped after the first accepted fix, so each pay dialog asks for
                // at most one fix.
                locationService.stop();
            }

        }
    };

    /**
     * On API 23 and higher the fix is requested only after the location permission callback
     * succeeds; on older versions the service starts at once.
     */
    private void initLocation() {
        LogUtil.e("定位*************initLocation");
        // 权限检查  android版本>=6.0权限检查
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            initPermission();
        } else {
            locationService.start();
        }
    }

    /**
     * Points the shared application LocationService at mListener. It is called each time the page
     * opens the pay dialog, just before initLocation.
     */
    private void initDingwei() {
        // 创建LocationClient
        locationService = ((BaseApplication) getActivity().getApplication()).locationService;
        // 注册设置监听
        locationService.registerListener(mListener);
        //通过Intent获取到from的值，该值默认是0
        int dfrom = getActivity().getIntent().getIntExtra("from", 0);
        // The host activity's "from" extra selects the option set: 0, the default, uses the
        // default client option and 1 uses getOption. Any other value keeps the option the service
        // already had.
        if (dfrom == 0){
            locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        }else if (dfrom == 1){
            locationService.setLocationOption(locationService.getOption());
        }
    }

    /**
     * Registration is guarded because the fragment can be attached again without being destroyed.
     * onDestroy removes it.
     */
    @Override
    public void onAttach(Activity activity) {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        super.onAttach(activity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The client IP sent with the WeChat order request is the fixed loopback address. The
     * presenter answers through showwechatPayInfo or wechatPayInfoFail.
     */
    @Override
    public void wechatPayInfo() {
        ip = "127.0.0.1";
        mPresenter.wechatPayInfo(orderId, ip, teamId, locationJingwei);
    }

    /**
     * The server message is shown as a toast in every case. Only code 0 goes on to hand the
     * returned fields to toWXPay1.
     */
    @Override
    public void showwechatPayInfo(WechatPay wechatPay) {
        if (wechatPay.getCode() == 0) {
            toWXPay1(wechatPay);
        }
        ToastUtil.showMessage(wechatPay.getMsg(), getActivity());
    }

    @Override
    public void wechatPayInfoFail() {
        ToastUtil.showMessage("支付失败!", getActivity());
    }

    /**
     * Requests Alipay order data; the presenter answers through showaliPayInfo or aliPayInfoFail.
     */
    @Override
    public void aliPayInfo() {
        mPresenter.aLiRePayInfo(taskId, orderId, teamId, locationJingwei);
    }

    /**
     * On code 0 the URL-encoded sign is computed only for logging. The order string from getBodys
     * is stored in payInfo before payV2 reads it on its own thread.
     */
    @Override
    public void showaliPayInfo(AliRePayBean aliRePayBean) {
        if (aliRePayBean.getCode() == 0) {
            try {
                String encodedSign = URLEncoder.encode(aliRePayBean.getResult().getSign(), "UTF-8");
                LogUtil.e("encodedSign******** " + encodedSign);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            payInfo = aliRePayBean.getBodys();
            payV2();
        }
        ToastUtil.showMessage(aliRePayBean.getMsg(), getActivity());
    }

    @Override
    public void aliPayInfoFail() {
        ToastUtil.showMessage("支付失败!");
    }

    /**
     * Sends a fixed province name together with the current orderId.
     */
    @Override
    public void postProviceInfo() {
        mPresenter.postProviceInfo("广东省", orderId);
    }

    @Override
    public void showpostProviceInfo(WechatBean wechatBean) {

    }

    @Override
    public void postProviceInfoFail() {

    }

    /**
     * orderType is "1" once showInfoFromJs has opened a pay dialog.
     */
    @Override
    public void wechantOrderqueryInfo() {
        mPresenter.wechantOrderqueryInfo(taskId, orderType);
    }

    @Override
    public void showwechantOrderqueryInfo(WechatPay wechatPay) {
        ToastUtil.showMessage(wechatPay.getMsg(), getActivity());
    }

    @Override
    public void wechantOrderqueryInfoFail() {

    }

    @Override
    public void aliPayOrderqueryInfo() {
        try {
            trade_info = new String(trade_info.getBytes(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        LogUtil.e("getBytes********", "");
        mPresenter.aliPayOrderqueryInfo(taskId, trade_info);
    }

    @Override
    public void showaliPayOrderqueryInfo(WechatBean wechatBean) {
        int code = wechatBean.getCode();
        ToastUtil.showMessage(wechatBean.getMsg(), getActivity());
    }

    @Override
    public void aliPayOrderqueryInfoFail() {

    }

    /**
     * Shows or hides the single loading dialog created in initView, on behalf of the presenter.
     */
    @Override
    public void showLoading() {
        mDataLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mDataLoadingDialog.dismiss();
    }

    /**
     * 第一次加载数据
     */
    private void onGetDsata() {
        if (vWebView == null || TextUtils.isEmpty(mData)) { //url为空，直接不请求数据
            return;
        }
        LogUtil.e("onGetData", "-------------------------------");
        if (vProgress.getProgress() >= 80) vProgress.setProgress(0);


        // A scheme other than http or https, including no scheme at all, treats mData as HTML. For
        // example, "<p>hi</p>" has no scheme and is loaded as "<style>
        // img{width:100%;}</style><p>hi</p>".
        String scheme = Uri.parse(mData).getScheme();
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            String pendingData = getPendingData(mData);
            vWebView.loadDataWithBaseURL(null, pendingData, "text/html", "utf-8", null);
            LogUtil.e("onGetData", "----------------2222222---------------");
        } else {
            vWebView.loadUrl(mData);
            LogUtil.e("onGetData", "---------------1111111----------------");
        }
    }

    /**
     * setPause records the paused state on the XWebViewOnScrollUtils view, and WebView.onPause
     * pauses the page itself; onResume undoes both.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (vWebView != null) {
            vWebView.setPause(true);
            vWebView.onPause();
        }
    }

    /**
     * The WebView is removed from its parent before destroy, so it is no longer in the view tree
     * when it is torn down. Any exception from destroy is ignored, so unbinding still happens.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (vWebView != null) {
            ViewParent parent = vWebView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(vWebView);
            }
            try {
                vWebView.destroy();
            } catch (Exception e) {
            }
        }
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e("LonResume", "//////////" + SharePreferencesUtils.getSharePreferencesUtils().getUserLogin());
        if (vWebView != null) {
            vWebView.setPause(false);
            vWebView.onResume();
        }
    }

    /**
     * Reloads only when some page has already been loaded, so a WebView that has never loaded
     * anything is left alone.
     */
    private void onPageShow() {
        if (vWebView != null && !TextUtils.isEmpty(vWebView.getOriginalUrl())) {
            vWebView.reload();
        }
    }

    /**
     * Ends the EventBus registration that onAttach created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (vWebView != null) {
            vWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }


    /**
     * Prefixes a style rule that makes every image as wide as the page.
     */
    private String getPendingData(String data) {
        // 图片宽度适配屏幕
        return "<style> img{width:100%;}</style>" + data;
    }

    /**
     * Returns true when the back press was used to go back in the web history. Returning false
     * leaves the back press to the caller. After the home page is loaded with the two-step history
     * clear, this returns false.
     */
    @Override
    public boolean onBackPressed() {
        if (vWebView.canGoBack()) {
            vWebView.goBack();
            Log.v("webView.goBack()", "webView.goBack()-------getOriginalUrl:----" + vWebView.getOriginalUrl() + "-------getUrl:----" + vWebView.getUrl());
            return true;
        } else {
            Log.v("Conversatio退出", "Conversatio退出");
            return false;
        }
    }

    /**
     * Reloads after delayMillis (1000 ms) and then stops the spinner. Because every page finish
     * disables the refresh layout, this can only run before the first page finishes.
     */
    @Override
    public void onRefresh() {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                vWebView.reload();
                mSwipeRefreshLayout.setRefreshing(false);
                LogUtil.e("onRefresh", "onRefresh刷新刷新刷新");
            }
        }, delayMillis);
    }

    /**
     * 存管Dialog
     */
    private void initCunguanDialog() {
        // Builds a new pay dialog on each call. Its rows, close button and confirm button all
        // report to onClick, and the starting selection depends on useZzy.
        selectId = 0;
        mCustomDialog = new CustomDialog(getActivity(), 0, 0, R.layout.dialog_pay, R.style.Theme_dialog, 80);
        mCustomDialog.setCanceledOnTouchOutside(false);
        mCustomDialog.findViewById(R.id.ll_pay_close).setOnClickListener(this);
        mCustomDialog.findViewById(R.id.bt_pay_ok).setOnClickListener(this);
        iv_select_bt1 = (ImageView) mCustomDialog.findViewById(R.id.iv_select_bt1);
        mCustomDialog.findViewById(R.id.ll_select_bt1).setOnClickListener(this);
        iv_select_bt2 = (ImageView) mCustomDialog.findViewById(R.id.iv_select_bt2);
        mCustomDialog.findViewById(R.id.ll_select_bt2).setOnClickListener(this);
        iv_select_bt3 = (ImageView) mCustomDialog.findViewById(R.id.iv_select_bt3);
        mCustomDialog.findViewById(R.id.ll_select_bt3).setOnClickListener(this);
        iv_select_bt4 = (ImageView) mCustomDialog.findViewById(R.id.iv_select_bt4);
        ll_select_bt4 = (LinearLayout) mCustomDialog.findViewById(R.id.ll_select_bt4);
        ll_select_bt4.setOnClickListener(this);
        view_select_bt4 = (View) mCustomDialog.findViewById(R.id.view_select_bt4);
        // useZzy is the int from the page turned into text. A value of 1 shows the fourth row and
        // preselects it; any other value hides that row and preselects the first. A null useZzy
        // would throw here, but showInfoFromJs always sets it before calling this method.
        if (useZzy.equals("1")) {//开通提货码服务,显示
            selectId = 3;
            ll_select_bt4.setVisibility(View.VISIBLE);
            view_select_bt4.setVisibility(View.VISIBLE);
        } else {//未开通提货码服务,不显示
            selectId = 0;
            ll_select_bt4.setVisibility(View.GONE);
            view_select_bt4.setVisibility(View.GONE);
        }
        tvPayMoney = (TextView) mCustomDialog.findViewById(R.id.tv_pay_money);
        // The amount uses the Impact font bundled in the app assets.
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Impact.ttf");
        tvPayMoney.setTypeface(tf);
        initSelect(selectId);
    }

    /**
     * Exactly one of the four indicators is selected for values 0 to 3. Any other value updates
     * selectId but leaves the indicators unchanged.
     */
    private void initSelect(int selectId) {
        this.selectId = selectId;
        if (selectId == 0) {
            iv_select_bt1.setSelected(true);
            iv_select_bt2.setSelected(false);
            iv_select_bt3.setSelected(false);
            iv_select_bt4.setSelected(false);
        } else if (selectId == 1) {
            iv_select_bt1.setSelected(false);
            iv_select_bt2.setSelected(true);
            iv_select_bt3.setSelected(false);
            iv_select_bt4.setSelected(false);
        } else if (selectId == 2) {
            iv_select_bt1.setSelected(false);
            iv_select_bt2.setSelected(false);
            iv_select_bt3.setSelected(true);
            iv_select_bt4.setSelected(false);
        } else if (selectId == 3) {
            iv_select_bt1.setSelected(false);
            iv_select_bt2.setSelected(false);
            iv_select_bt3.setSelected(false);
            iv_select_bt4.setSelected(true);
        }
    }

    /**
     * Starts the given activity with taskID as its only extra.
     */
    private void insrt(String taskID, Class<?> clazz) {
        Bundle bundle = new Bundle();
        bundle.putString("taskID", taskID);
        Intent intent1 = new Intent(getContext(), clazz);
        intent1.putExtras(bundle);
        startActivity(intent1);
    }

    /**
     * Handles both dialogs. The pay rows only change selectId, and the confirm button acts on it.
     * The share buttons use the fields set by showShareFromJs.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_pay_close://关闭存管Dialog
                mCustomDialog.dismiss();
                break;
            case R.id.bt_pay_ok:
                // Takes whatever coordinates were last saved. The fix requested when this dialog
                // opened may not have arrived yet, so an earlier value can be sent.
                locationJingwei = SharePreferencesUtils.getSharePreferencesUtils().getJingweidu();
                mCustomDialog.dismiss();
                if (selectId == 0) {
                    // shopWeb is set before the request, so the later WeChat result event is
                    // matched to this payment.
                    shopWeb = true;
                    wechatPayInfo();
                } else if (selectId == 1) {
                    aliPayInfo();
                } else if (selectId == 2) {
                    // Option 2 hands the order to AddBankCardActivity with isPay 0. Option 3 uses
                    // RechargeCodeActivity with isPay 1 and also passes the address.
                    Bundle bundle = new Bundle();
                    bundle.putInt("isPay", 0);
                    bundle.putString("orderId", orderId);
                    bundle.putString("teamId", teamId);
                    bundle.putString("batch_amount", orderPrice);
                    Intent intent1 = new Intent(getActivity(), AddBankCardActivity.class);
                    intent1.putExtras(bundle);
                    startActivity(intent1);
                } else if (selectId == 3) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("isPay", 1);
                    bundle.putString("orderId", orderId);
                    bundle.putString("teamId", teamId);
                    bundle.putString("batch_amount", orderPrice);
                    bundle.putString("orderAddress", orderAddress);
                    Intent intent1 = new Intent(getActivity(), RechargeCodeActivity.class);
                    intent1.putExtras(bundle);
                    startActivity(intent1);
                }
                break;
            case R.id.ll_select_bt1:
                initSelect(0);
                break;
            case R.id.ll_select_bt2:
                initSelect(1);
                break;
            case R.id.ll_select_bt3:
                initSelect(2);
                break;
            case R.id.ll_select_bt4:
                initSelect(3);
                break;
            // WeChat, Moments and QQ share the page data and then close the dialog; the wb and
            // cancel buttons only close it.
            case R.id.ll_share_wx:
                weiXin();
                mCustomDialog1.dismiss();
                break;
            case R.id.ll_share_pyq:
                weixinCircle();
                mCustomDialog1.dismiss();
                break;
            case R.id.ll_share_qq:
                qq();
                mCustomDialog1.dismiss();
                break;
            case R.id.ll_share_wb:
                mCustomDialog1.dismiss();
                break;
            case R.id.ll_share_cancle:
                mCustomDialog1.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 微信支付
     *
     * @param wechatPay
     */
    public void toWXPay1(WechatPay wechatPay) {
        // Builds the WeChat pay request from the server result and sends it from a new thread
        // through the iwxapi created in initView. The outcome is later handled as a type 3 WeiXin
        // event in onEventMainThreads.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq payReq = new PayReq();
                payReq.appId = Constants.WECHAT_APPID;
                payReq.nonceStr = wechatPay.getResult().getNoncestr();
                // Fixed package value that goes into the WeChat app-pay request alongside the
                // server-signed fields.
                payReq.packageValue = "Sign=WXPay";
                payReq.sign = wechatPay.getResult().getSign();
                payReq.partnerId = wechatPay.getResult().getPartnerid();
                payReq.prepayId = wechatPay.getResult().getPrepayid();
                payReq.timeStamp = wechatPay.getResult().getTimestamp();
                iwxapi.sendReq(payReq);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付宝
     */
    public void payV2() {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on its own thread. The
        // result map is then posted to mHandler as SDK_PAY_FLAG for handling on the UI thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(payInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Removes session cookies and then sets the given cookie for the URL. The change is written
     * out with flush on API 22 and higher, or with CookieSyncManager.sync below that.
     */
    public static void synCookies1(Context context, String url, String cookie) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();//移除
        cookieManager.setCookie(url, cookie);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * Same steps as synCookies1 without creating CookieSyncManager. Returns true when reading the
     * cookies back for the URL right after the set gives a non-empty string.
     */
    public static boolean syncCookie(String url, String cookieString) {
        boolean retValue = false;
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();//移除
        cookieManager.setCookie(url, cookieString);
        String cookie = cookieManager.getCookie(url);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
        if (!TextUtils.isEmpty(cookie))
            retValue = true;
        return retValue;
    }

    //同步
    public static void syncCookie1(String url, String cookie) {
        // CookieSyncManager is created only below API 21. The cookie is then set without removing
        // existing cookies and without a flush.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(BaseApplication.getContext());
        }
        LogUtil.e("------syncCookie1syncCookie1------", url);
        CookieManager.getInstance().setCookie(url, cookie);
    }

    /**
     * h5端调用app端方法时，必须添加@JavascriptInterface注解，否则app端无法拦截到h5端的请求。
     */
    public class JavaScriptInterface {
        Context context;

        /**
         * One instance is registered under the name vuePay. The WebView calls its annotated
         * methods from page scripts on a thread other than the UI thread.
         */
        JavaScriptInterface(Context context) {
            this.context = context;
        }

        /**
         * 选择存管或者支付宝或者微信
         * #      orderId : orderId,
         * #      teamId : teamId,
         * #      totalPrice : totalPrice,
         * #      tuanAddress: tuanAddress,
         * #      useZzys: useZzys
         */
        @JavascriptInterface
        public String showInfoFromJs(final String orderId, final String teamId, final String totalPrice, final String tuanAddress, final int useZzys) {
            // Bridge calls arrive off the UI thread, so the work is posted to the UI thread. The
            // JavaScript call returns the fixed string at once, before the posted work runs.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.e("showInfoFromJs****orderId:" + orderId + " teamId:" + teamId + " totalPrice:" + totalPrice + " tuanAddress:" + tuanAddress + " useZzys:" + useZzys);
                    ShopMallFragment.this.teamId = teamId;
                    ShopMallFragment.this.orderId = orderId;
                    ShopMallFragment.this.orderPrice = totalPrice;
                    ShopMallFragment.this.orderAddress = tuanAddress;
                    ShopMallFragment.this.useZzy = useZzys + "";
                    // An empty orderId only shows a toast. Otherwise location is requested, the
                    // dialog is built, and then the amount is set; for example, totalPrice "99.00"
                    // shows as ￥99.00元. initCunguanDialog must run before setText, because it
                    // assigns tvPayMoney.
                    if (!TextUtils.isEmpty(ShopMallFragment.this.orderId)) {
                        initDingwei();
                        initLocation();
                        ShopMallFragment.this.orderType = "1";
                        initCunguanDialog();
                        tvPayMoney.setText("￥" + totalPrice + "元");
                        mCustomDialog.show();
                    } else {
                        ToastUtil.showMessage("订单为空,无法支付!", getActivity());
                    }
                }
            });
            return "I'M FROM ANDROID!!!";
        }

        /**
         * 判断是否登录
         */
        @JavascriptInterface
        public String showLoginFromJs(final String isLogin) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.e("showLoginFromJs****isLogin:" + isLogin);
                    //没登录
                    if (!TextUtils.isEmpty(isLogin) && isLogin.equals("-1")) {
                        // Only the exact value "-1" opens LoginPhoneActivity, with loginWeb set to
                        // "2". After a login, a type 10 WeiXin event rewrites the token and
                        // reloads the page.
                        Bundle bundle = new Bundle();
                        bundle.putString("loginWeb", "2");
                        Intent intent1 = new Intent();
                        intent1 = new Intent(getActivity(), LoginPhoneActivity.class);
                        intent1.putExtras(bundle);
                        startActivity(intent1);
                        ToastUtil.showMessage("未登录,请先登录!", getActivity());
                    }
                }
            });
            return "I'M FROM ANDROID!!!";
        }

        /**
         * 选择收货地址
         */
        @JavascriptInterface
        public String showAddressFromJs() {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The address chosen later reaches the page through the ShippingAddress event
                    // handler, which calls getCurSel.
                    LogUtil.e("showAddressFromJs", "-----------点击跳转选择地址页面----------------");
                    Bundle bundle = new Bundle();
                    bundle.putString("shopMall", "shopMall");
                    Intent intent1 = new Intent();
                    intent1 = new Intent(getActivity(), ShopAddressManagerActivity.class);
                    intent1.putExtras(bundle);
                    startActivity(intent1);
                }
            });
            return "I'M FROM ANDROID!!!";
        }

        /**
         * 分享
         */
        @JavascriptInterface
        public String showShareFromJs(final String sharecontent, final String sharetitle, final String sharedes, final String shareimg) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.e("showShareFromJs分享按钮", "sharecontent: " + sharecontent + "\nsharetitle: " + sharetitle + "\nsharedes: " + sharedes + "\nshareimg: " + shareimg);
                    // The dialog is built before the fields are stored. qq, weiXin and
                    // weixinCircle read these fields only when a share button is tapped.
                    initShareDialog();
                    ShopMallFragment.this.addressShare = sharecontent;
                    ShopMallFragment.this.shareTitle = sharetitle;
                    ShopMallFragment.this.shareContent = sharedes;
                    ShopMallFragment.this.shareImg = shareimg;
                    mCustomDialog1.show();
                }
            });
            return "I'M FROM ANDROID!!!";
        }

        /**
         * 返回到商城首页
         */
        @JavascriptInterface
        public String showGoHomeFromJs() {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.e("showGoHomeFromJs", "--------------从拼团详情回到商城首页----------------");
                    // Same home-page reset as type 4 events and the error-view retry.
                    vWebView.loadUrl(Config.WEBVIEW_SHOP);
                    vWebView.clearHistory();
                    isClearHistory = true;
                }
            });
            return "I'M FROM ANDROID!!!";
        }
    }

    /**
     * Builds a new share dialog on each call, with all five buttons routed to onClick.
     */
    private void initShareDialog() {
        mCustomDialog1 = new CustomDialog(getActivity(), 200, 200, R.layout.dialog_share, R.style.Theme_dialog, 80);
        mCustomDialog1.setCanceledOnTouchOutside(false);
        mCustomDialog1.findViewById(R.id.ll_share_wx).setOnClickListener(this);
        mCustomDialog1.findViewById(R.id.ll_share_pyq).setOnClickListener(this);
        mCustomDialog1.findViewById(R.id.ll_share_qq).setOnClickListener(this);
        mCustomDialog1.findViewById(R.id.ll_share_wb).setOnClickListener(this);
        mCustomDialog1.findViewById(R.id.ll_share_cancle).setOnClickListener(this);
    }

    /**
     * Each share method passes the page's link, title, description and image, with the app icon as
     * fallback, to ShareUtils for one target.
     */
    public void qq() {
        ShareUtils.shareWeb(getActivity(), addressShare, shareTitle, shareContent, shareImg, R.mipmap.icon_about, SHARE_MEDIA.QQ);
    }

    public void weiXin() {
        ShareUtils.shareWeb(getActivity(), addressShare, shareTitle, shareContent, shareImg, R.mipmap.icon_about, SHARE_MEDIA.WEIXIN);
    }

    public void weixinCircle() {
        ShareUtils.shareWeb(getActivity(), addressShare, shareTitle, shareContent, shareImg, R.mipmap.icon_about, SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    /**
     * Request codes that keep the location permission flow and the settings dialog apart in the
     * listeners below.
     */
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 200;
    private static final int REQUEST_CODE_SETTING = 300;

    /**
     * Asks for coarse location only. The outcome arrives in permissionListener, and a repeat
     * request after a refusal first goes through rationaleListener.
     */
    private void initPermission() {
        AndPermission.with(this)
                .requestCode(REQUEST_CODE_PERMISSION_LOCATION)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .callback(permissionListener)
                // rationale作用是：用户拒绝一次权限，再次申请时先征求用户同意，再打开授权对话框
                .rationale(rationaleListener)
                .start();
    }

    // 提示框的监听。
    private RationaleListener rationaleListener = new RationaleListener() {
        // Shows the app's own explanation dialog. The positive button continues the system request
        // and the negative button cancels it.
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            AlertDialog.newBuilder(getActivity())
                    .setTitle(R.string.dialog_permission_title)
                    .setMessage(R.string.dialog_permission_content)
                    .setPositiveButton(R.string.dialog_btn_next, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // 如果用户继续：
                            rationale.resume();
                        }
                    })
                    .setNegativeButton(R.string.dialog_btn_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // 如果用户中断：
                            rationale.cancel();
                        }
                    })
                    .show();
        }
    };

    private PermissionListener permissionListener = new PermissionListener() {
        // Location starts only when the location permission was granted. Until then, bt_pay_ok
        // uses whatever coordinates were saved earlier.
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // 权限申请成功回调。
            if (requestCode == REQUEST_CODE_PERMISSION_LOCATION) {
                locationService.start();
                LogUtil.e("PermissionListener", "--------获取手机定位权限成功");
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // 权限申请失败回调。
            if (requestCode == REQUEST_CODE_PERMISSION_LOCATION) {
                LogUtil.e("PermissionListener", "--------获取手机定位权限失败");
            }

            // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
            if (AndPermission.hasAlwaysDeniedPermission(getActivity(), deniedPermissions)) {
                // Shown only when the user chose never to be asked again. The positive button
                // opens the system settings, and the negative button just closes the dialog.
                AndPermission.defaultSettingDialog(getActivity(), REQUEST_CODE_SETTING)
                        .setTitle(R.string.dialog_permission_error)
                        .setMessage(R.string.dialog_permission_error_content)
                        .setPositiveButton(R.string.dialog_permission_set)
                        .setNegativeButton(R.string.dialog_btn_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();
            }
        }
    };

    /**
     * 把网页的加载进度显示到原生进度条上
     */
    private static class ProgressUtil {

        /**
         * Switches the bar's tag to 2, which also ends any running start loop, since that loop
         * only continues while the tag is 1. The sleep between steps falls by 2 ms from 48 down to
         * a floor of 5. For example, moving from 91 to 100 takes nine steps, about 360 ms.
         */
        static void endProgress(final ProgressBar vProgress) {
            vProgress.setTag(R.id.pb_progressbar, 2);
            new Thread() {
                public void run() {
                    int sleepTime = 50;
                    // The tag is compared by reference. This works because setTag boxes small ints
                    // through Integer.valueOf, which returns cached instances for small values.
                    while (vProgress.getTag(R.id.pb_progressbar) == Integer.valueOf(2)) {
                        ProgressUtil.handler.obtainMessage(1, vProgress).sendToTarget();
                        sleepTime -= 2;
                        if (sleepTime <= 5) {
                            sleepTime = 5;
                        }
                        try {
                            Thread.sleep(sleepTime);
                        } catch (InterruptedException e) {
                        }
                    }
                }
            }.start();
        }

        /**
         * Tag 1 keeps this loop running. It posts one step per pass with sleeps of 102, 104, 106
         * ms and so on. From 0, the bar reaches 91 after about 17.5 seconds, after which the
         * handler sets the tag to 0 and the loop stops.
         */
        static void startProgress(final ProgressBar vProgress) {
            vProgress.setTag(R.id.pb_progressbar, 1);
            new Thread() {
                public void run() {
                    int sleepTime = 100;
                    while (vProgress.getTag(R.id.pb_progressbar) == Integer.valueOf(1)) {
                        ProgressUtil.handler.obtainMessage(0, vProgress).sendToTarget();
                        sleepTime += 2;
                        long l = sleepTime;
                        try {
                            Thread.sleep(l);
                        } catch (InterruptedException e) {
                        }
                    }
                }
            }.start();
        }

        /**
         * Created when ProgressUtil is first loaded, from initData on the UI thread, so the steps
         * posted by both loops change the bar on that thread.
         */
        private static final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ProgressBar vProgress = (ProgressBar) msg.obj;
                int progress = vProgress.getProgress();
                try {
                    // Finish steps add 1 until the bar reaches 100, then hide it and set the tag
                    // to 0, which stops the end loop.
                    if (msg.what == 1) {
                        if (progress >= 100) {
                            vProgress.setVisibility(View.GONE);
                            vProgress.setTag(R.id.pb_progressbar, 0);
                        } else {
                            vProgress.setVisibility(View.VISIBLE);
                            vProgress.setProgress(progress + 1);
                        }
                    } else {
                        vProgress.setVisibility(View.VISIBLE);
                        // Start steps add 1 only up to 91 and then set the tag to 0. The bar waits
                        // there until endProgress runs.
                        if (progress <= 90) {
                            vProgress.setProgress(progress + 1);
                        } else {
                            vProgress.setTag(R.id.pb_progressbar, 0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }
}
