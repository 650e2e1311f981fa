/*
 * Shows a web page or an HTML fragment passed in the launching intent inside an X5 web view, with
 * a simulated progress bar and a JavaScript bridge named "vuePay". Before loading, it copies the
 * cookies held in PersistentCookieStore into the web view's CookieManager, and on shop pages it
 * keeps writing the saved token into the page's localStorage. Page scripts call the bridge to open
 * a payment-method dialog, the login screen, the address manager or a share sheet, or to close the
 * activity. A payment goes through ShopMallPresenter and then the WeChat or Alipay SDK, or hands
 * off to bank-card or recharge-code screens. EventBus events carry addresses, payment results and
 * reload requests back into the page.
 */
package com.elveren.ogxapp.features.web;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
import com.elveren.ogxapp.features.myservices.dealdata.DealDataTwoActivity;
import com.elveren.ogxapp.features.shopmall.ShopMallContract;
import com.elveren.ogxapp.features.shopmall.ShopMallFragment;
import com.elveren.ogxapp.features.shopmall.ShopMallPresenter;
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
 * Serves as the pull-to-refresh listener, the click listener for both bottom dialogs, and the
 * ShopMallContract view that receives the presenter's payment callbacks.
 */
public class WebViewActivityOne extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,ShopMallContract.View {

    private static final Handler handler = new Handler();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_toobar_shadow1)
    ImageView ivToobarShadow1;
    @BindView(R.id.iv_httpenull)
    ImageView ivHttpenull;
    @BindView(R.id.ic_httperror)
    View ic_httperror;
    @BindView(R.id.iv_toobar_shadow)
    ImageView ivToobarShadow;
    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.pb_progressbar)
    ProgressBar vProgress;
    @BindView(R.id.webView)
    XWebViewOnScrollUtils vWebView;
    /**
     * Rebuilt from the application context on every initView, so the cookies copied into the web
     * view are those on disk when the activity starts.
     */
    private static PersistentCookieStore persistentCookieStore;
    private Map<String, String> extraHeaders;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    //定位
    private LocationService locationService;
    private String workerPhone;
    /**
     * Replaced from the "titles" extra when extras exist; Bundle.getString gives null for a
     * missing key, which then reaches tvTitle.
     */
    private String titles = "活动详情";
    private String urls = "";
    private String orderAddress;
    private String task_id;
    private String taskId;
    private String orderId;
    private String teamId;
    private CustomDialog mCustomDialog;
    private CustomDialog mCustomDialog1;
    private String payInfo;
    private String orderPrice;
    private String orderType;
    private DataLoadingDialog mDataLoadingDialog;
    private IWXAPI iwxapi;
    private String trade_info;
    /**
     * Built at field initialisation with this activity as its view, so it exists before onCreate
     * and before any bridge call can trigger a payment.
     */
    private ShopMallPresenter mPresenter = new ShopMallPresenter(this);

    private AliRePayBean.ResultBean sResultBean;
    private TextView tvPayMoney;
    private ImageView iv_select_bt1;
    private ImageView iv_select_bt2;
    private ImageView iv_select_bt3;
    private ImageView iv_select_bt4;
    /**
     * Selects the payment route on confirm: 0 is WeChat, 1 is Alipay, 2 opens AddBankCardActivity
     * and 3 opens RechargeCodeActivity; initCunguanDialog resets it.
     */
    private int selectId = 0;
    private StringBuffer sbBuffer;
    private LinearLayout ll_select_bt4;
    private View view_select_bt4;
    private int isOrderstatus;
    private String useZzy;
    private String addressShare;
    private String shareTitle;
    private String shareContent;
    private String shareImg;
    private TextView taskText;
    public LendListAdapter adapters;
    private String locationJingwei;
    private List<String> list1 = new ArrayList<>();

    private List<String> listStr = new ArrayList<>();


    private String postData;
    private byte[] postBys;
    /**
     * Delay in milliseconds that onRefresh waits before reloading, 1000 by default.
     */
    private int delayMillis = 1000;

    private boolean isFinish;


    /**
     * Set just before a WeChat payment starts; the type-3 WeiXin event opens the result screen
     * only while this is true, and clears it after a success.
     */
    private boolean shopOther = false;

    private static final int GO_FOR_LOGIN = 1;

    Unbinder unbinder;

    Bundle bundle1;
    Intent intent;
    private String key_sort_url;
    private String ip;
    private String mData;
    private String substring_url;
    private String mWebTitle;

    private String shopType;
    private String token;




    public static ShopMallFragment newInstance() {
        return new ShopMallFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_shopmall);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Sets up the toolbar, refresh layout, cookies, bridge, content load and both web clients, in
     * that order, from the intent extras.
     */
    private void initView() {
        // Registers the WeChat app id here so that iwxapi.sendReq in toWXPay1 can reach WeChat
        // later.
        iwxapi = WXAPIFactory.createWXAPI(this, Constants.WECHAT_APPID, true);
        iwxapi.registerApp(Constants.WECHAT_APPID);

        setSupportActionBar(tbToobar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setTitle("");
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        // The toolbar and its shadow are hidden, so the page gives its own header and navigation.
        ivToobarShadow.setVisibility(View.GONE);
        tbToobar.setVisibility(View.GONE);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.sr_refresh);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.text_green));
        // "urls" may be an http(s) address or raw HTML; onGetDsata picks how to load it from its
        // scheme.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mData = bundle.getString("urls");
            titles = bundle.getString("titles");
            substring_url = bundle.getString("substring_url");

            // The empty-content placeholder is hidden only when extras are present.
            ivHttpenull.setVisibility(View.GONE);
        }
        LogUtil.e("loadUrl: " + mData);
        tvTitle.setText(titles);

        //加载动画
        mDataLoadingDialog = new DataLoadingDialog(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            XWebViewOnScrollUtils.setWebContentsDebuggingEnabled(true);
        }

        // 初始化ck（解决cookie取不到的问题）
        persistentCookieStore = new PersistentCookieStore(BaseApplication.getContext());
        String name = "";
        String value = "";
        // Each stored cookie with a non-empty name and value is set for mData as "name=value",
        // e.g. name "sid" and value "abc" give "sid=abc"; cookies with an empty part are skipped.
        List<Cookie> cookies = persistentCookieStore.getCookies();
        for (Cookie ck : cookies) {
            LogUtil.e("Cookie1111","----------------Cookie111111---------------"+ck.name());
            name = ck.name();
            value = ck.value();
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
                String s1 = name + "=" + value;
                LogUtil.e("StringBuffer1111111111", "*****" + name);
                syncCookie1(mData,s1);
                listStr.add(s1);
            }
        }

        LogUtil.e("1111111111111loadUrl: " + mData);


        tvTitle.setText(mWebTitle);
        vWebView.reload();
        //开始加载动画
        vProgress.setProgress(0);
        // Sets the bar's state tag to 1 and starts a thread that creeps the bar upward until the
        // page reports progress.
        ProgressUtil.startProgress(vProgress);
        // Page scripts reach the JavaScriptInterface methods as window.vuePay.<method>(...).
        vWebView.addJavascriptInterface(new JavaScriptInterface(this), "vuePay");
        LogUtil.e("onInitView", "----------------222222222---------------");

        // The web view is made visible here only for a valid URL that contains "nx_refreshable=0".
        if (!TextUtils.isEmpty(mData) && URLUtil.isValidUrl(mData) && mData.contains("nx_refreshable=0")) {
            vWebView.setVisibility(View.VISIBLE);
            LogUtil.e("onInitView", "----------------333333333333333---------------");
        }
        LogUtil.e("onInitView", "----------------44444444444444444444---------------");
        //获取webView数据
        vWebView.setup(false, mData);
        // The hardware layer is set only when OSUtil reports both MIUI and Oppo.
        if (OSUtil.isMiUI() && OSUtil.isOppo()) {
            vWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            LogUtil.e("onInitView", "----------------555555555555555555---------------");
        }
        LogUtil.e("onInitView", "----------------6666666666---------------");

        // Starts loading mData; an empty or null mData loads nothing.
        onGetDsata();

        //创建WebViewClient对象
        XWebView.XWebViewClient mWebViewClient = new XWebView.XWebViewClient(vWebView) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Once the bar has reached 80, a link is tested with loadInSelfContainer, and when
                // that returns true the bar restarts from 0; the return value always comes from
                // the superclass.
                if (vProgress.getProgress() >= 80) {
                    if (loadInSelfContainer(view, url, false)) {
                        vProgress.setProgress(0);
                        LogUtil.e("onInitView", "----------------7777777777777777777---------------");
                        LogUtil.e("onInitView", "----------------跳转页面---------------" + url);
                        ProgressUtil.startProgress(vProgress);
                        ivToobarShadow1.setVisibility(View.GONE);
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The token is written again after each page finishes, since a newly loaded shop
                // page starts without it.
                writeData();
                // Both branches disable pull-to-refresh, so after any page finishes a swipe does
                // not call onRefresh.
                if (url.equals(Config.WEBVIEW_SHOP) || url.equals("about:blank") || TextUtils.isEmpty(url) || !url.contains("http://")) {
                    mSwipeRefreshLayout.setEnabled(false);
                } else {
                    mSwipeRefreshLayout.setEnabled(false);
                }
                ivToobarShadow1.setVisibility(View.VISIBLE);
                LogUtil.e("onInitView",extraHeaders+"----------------888888888888888888---------------" + url);
            }


            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // The HTTP status is only printed; the error view is shown only by the title check
                // in onReceivedTitle.
                int errorCode = errorResponse.getStatusCode();
                System.out.println("onReceivedHttpError code = " + errorCode);
            }

            // On any certificate error the load is cancelled without asking the user, so pages
            // with bad certificates stay blank.
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // 证书校验失败时不继续加载
                sslErrorHandler.cancel();
            }


            @SuppressLint("NewApi")
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // The request is logged and passed to the string-URL overload of the superclass,
                // so only its URL goes on, not its method or headers.
                String tag = request.getUrl().toString();
                LogUtil.e("------shouldInterceptRequest------", tag);
                return super.shouldInterceptRequest(view, tag);
            }
        };
        vWebView.setWebViewClient(mWebViewClient);


        //创建WebChromeClient对象
        XWebView.XWebChromeClient mWebChromeClient = new XWebView.XWebChromeClient(vWebView) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100, endProgress sets the tag to 2, which ends the startProgress loop and
                // runs the bar quickly to the end before hiding it.
                if (newProgress >= 100) {
                    ivToobarShadow1.setVisibility(View.VISIBLE);
                    ProgressUtil.endProgress(vProgress);
                    LogUtil.e("onInitView", "----------------999999999999999999---------------" + view.getUrl());
                } else {
                    ivToobarShadow1.setVisibility(View.GONE);
                    vProgress.setVisibility(View.VISIBLE);
                    LogUtil.e("onInitView", "----------------1010101010101010---------------" + view.getUrl());
                }
                // writeData runs on every progress step, so a shop page gets the token even before
                // onPageFinished.
                writeData();
            }


            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Below API 23 an error page is detected from its title: a title such as "502 Bad
                // Gateway" holds "502", shows ic_httperror, hides the web view and posts a
                // "VISIBLE" event; the check is case sensitive, so "error" in lower case does not
                // match.
                if (!TextUtils.isEmpty(title)) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        if (title.contains("404") || title.contains("500") || title.contains("Error")||title.contains("502")) {
                            EventBus.getDefault().post(new EventBusMessageEvent("VISIBLE"));
                            ic_httperror.setVisibility(View.VISIBLE);
                            vWebView.setVisibility(View.GONE);
                        } else {
                            ic_httperror.setVisibility(View.GONE);
                            vWebView.setVisibility(View.VISIBLE);
                        }
                    }
                    // On every API level a non-empty title disables pull-to-refresh.
                    mSwipeRefreshLayout.setEnabled(false);
                    LogUtil.e("onInitView", "----------------11 11 11 11 ---------------" + title);
                }
            }
        };
        vWebView.setWebChromeClient(mWebChromeClient);
        ProgressUtil.startProgress(vProgress);

    }

    //把Token写入WebView的localStorage（仅限商城站点的页面）
    public void writeData(){
        if (!ShopMallFragment.isShopUrl(vWebView.getUrl())) {
            return;
        }
        token = SharePreferencesUtils.getSharePreferencesUtils().getToken();
        LogUtil.e("writeData", "---------token written");
        // String concatenation turns a null token into the text "null", which is what would then
        // be stored in localStorage.
        final String data = token;
        // From KitKat on, evaluateJavascript runs the script without a navigation; older versions
        // run it through a javascript: URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            vWebView.evaluateJavascript("window.localStorage.setItem('token','" + data +"');", null);
        } else {
            vWebView.loadUrl("javascript:localStorage.setItem('token','" + data + "');");
        }
    }

    /**
     * Loads mData into the web view; it returns at once if the view is missing or mData is empty.
     */
    private void onGetDsata() {
        if (null == vWebView || TextUtils.isEmpty(mData)) {
            return;
        }
        LogUtil.e("onGetData", "-------------------------------");
        // The bar is reset only when it has passed 80, so an animation that has only just started
        // is not restarted.
        if (vProgress.getProgress() >= 80) {
            vProgress.setProgress(0);
        }
        String mDataScheme = Uri.parse(mData).getScheme();
        if ("http".equals(mDataScheme) || "https".equals(mDataScheme)) {
            //加载网络数据
            vWebView.loadUrl(mData);
            LogUtil.e("onGetData", "---------------1111111----------------");
        } else {
            //加载h5构造数据
            vWebView.loadDataWithBaseURL(null, getPendingData(mData), "text/html", "utf-8", null);
            LogUtil.e("onGetData", "----------------2222222---------------");
        }
    }

    /**
     * html构建H5格式
     */
    private String getPendingData(String content) {
        // Prepends a style that scales every image to the page width, e.g. "<img src=x>" becomes
        // "<style> img{width:100%;}</style><img src=x>".
        return "<style> img{width:100%;}</style>" + content;
    }

    //定位
    private void initLocation() {
        LogUtil.e("定位*************initLocation");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            initPermission();
        } else {
            locationService.start();
        }
    }

    /**
     * Takes the shared LocationService from the application and binds mListener to it; removing
     * the listener first stops it being registered twice when a payment is opened again.
     */
    private void initDingwei() {
        // -----------location config ------------
        locationService = ((BaseApplication) getApplication()).locationService;
        //注册监听
        locationService.unregisterListener(mListener);
        locationService.registerListener(mListener);
        // An intent "from" of 0 (the default) uses the default client option and 1 uses getOption;
        // any other value leaves the current option in place.
        int type = getIntent().getIntExtra("from", 0);
        //通过LocationService设置定位参数
        if (type == 0) {
            locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        } else if (type == 1) {
            locationService.setLocationOption(locationService.getOption());
        }
    }

    /**
     * Receives one fix per start, because it stops the service after handling a result.
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Any result other than a server error is accepted, including network-error and
            // criteria-error types, and its coordinates are still saved.
            if (null != location && location.getLocType() != BDLocation.TypeServerError) {
                StringBuffer sb = new StringBuffer(256);
                sb.append("time : ");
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
                // Saved as "latitude,longitude", e.g. "22.5,113.9"; the pay button reads it back
                // as locationJingwei.
                SharePreferencesUtils.getSharePreferencesUtils().setJingweidu(location.getLatitude() + "," + location.getLongitude());
                LogUtil.e(location.getProvince() + "*************" + location.getCity() + "***********" + location.getLatitude() + "," + location.getLongitude());
                locationService.stop();
            }
        }
    };

    /**
     * Shown when the system asks for a reason; "next" resumes the permission request and "cancel"
     * aborts it.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            com.yanzhenjie.alertdialog.AlertDialog.newBuilder(WebViewActivityOne.this)
                    .setTitle(R.string.dialog_permission_title)
                    .setMessage(R.string.dialog_permission_content)
                    .setPositiveButton(R.string.dialog_btn_next, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.resume();
                        }
                    })
                    .setNegativeButton(R.string.dialog_btn_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.cancel();
                        }
                    })
                    .show();
        }
    };

    /**
     * Asks for coarse location under request code 200 so the listener can tell this request apart.
     */
    private void initPermission() {
        AndPermission.with(this)
                .requestCode(REQUEST_CODE_PERMISSION_LOCATION)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .callback(permissionListener)
                .rationale(rationaleListener)
                .start();
    }

    private PermissionListener permissionListener = new PermissionListener() {
        // Starts location only for the location request code; grants for other codes do nothing
        // here.
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // 定位权限同意，开始定位
            if (requestCode == REQUEST_CODE_PERMISSION_LOCATION) {
                locationService.start();
                LogUtil.e("PermissionListener", "--------获取手机定位权限成功");
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            if (requestCode == REQUEST_CODE_PERMISSION_LOCATION) {
                LogUtil.e("PermissionListener", "--------获取手机定位权限失败");
            }
            if (AndPermission.hasAlwaysDeniedPermission(WebViewActivityOne.this, deniedPermissions)) {
                // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
                AndPermission.defaultSettingDialog(WebViewActivityOne.this, REQUEST_CODE_SETTING)
                        .setTitle(R.string.dialog_permission_error)
                        .setMessage(R.string.dialog_permission_error_content)
                        .setPositiveButton(R.string.dialog_permission_set)
                        .setNegativeButton(R.string.dialog_btn_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 用户拒绝打开权限，do nothing ...
                            }
                        }).show();
            }
        }
    };


    /**
     * Handles clicks from both the payment dialog and the share dialog, which both register this
     * activity as their listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_pay_close:
                mCustomDialog.dismiss();
                break;
            case R.id.bt_pay_ok:
                // Uses the coordinates saved most recently; the location fix is asynchronous, so
                // this can be an earlier fix, or none yet.
                locationJingwei = SharePreferencesUtils.getSharePreferencesUtils().getJingweidu();
                mCustomDialog.dismiss();
                // The dialog is closed before dispatch; routes 2 and 3 pass orderId, teamId and
                // the price to the next screen, with isPay 0 or 1 telling them apart.
                if (selectId == 0) {
                    shopOther = true;
                    wechatPayInfo();
                } else if (selectId == 1) {
                    aliPayInfo();
                } else if (selectId == 2) {
                    Bundle pay = new Bundle();
                    pay.putInt("isPay", 0);
                    pay.putString("orderId",orderId);
                    pay.putString("teamId",teamId);
                    pay.putString("batch_amount",orderPrice);
                    Intent cunguan = new Intent(this, AddBankCardActivity.class);
                    cunguan.putExtras(pay);
                    startActivity(cunguan);
                } else if (selectId == 3) {
                    Bundle pay = new Bundle();
                    pay.putInt("isPay", 1);
                    pay.putString("orderId",orderId);
                    pay.putString("teamId",teamId);
                    pay.putString("batch_amount",orderPrice);
                    Intent cunguan = new Intent(this, RechargeCodeActivity.class);
                    cunguan.putExtras(pay);
                    startActivity(cunguan);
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
            case R.id.ll_share_wx:
                weiXin();//微信好友
                mCustomDialog1.dismiss();
                break;
            // The weibo entry only closes the dialog and shares nothing.
            case R.id.ll_share_wb:
                mCustomDialog1.dismiss();
                break;
            case R.id.ll_share_pyq:
                weixinCircle();//朋友圈
                mCustomDialog1.dismiss();
                break;
            case R.id.ll_share_qq:
                qq();//QQ好友
                mCustomDialog1.dismiss();
                break;
            case R.id.ll_share_cancle:
                mCustomDialog1.dismiss();
                break;
        }
    }

    /**
     * Stores the choice and marks exactly one of the four option images as selected; a value
     * outside 0 to 3 is stored but changes no image.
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
     * Builds a WeChat pay request from the server's signed fields with the fixed package value
     * "Sign=WXPay" and sends it from a new thread; the outcome arrives as a type-3 WeiXin event
     * handled in onEventMainThreads.
     */
    public void toWXPay1(final WechatPay weiXinPay) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq req = new PayReq();
                req.appId = Constants.WECHAT_APPID;
                req.nonceStr = weiXinPay.getResult().getNoncestr();
                req.packageValue = "Sign=WXPay";
                req.sign = weiXinPay.getResult().getSign();
                req.partnerId = weiXinPay.getResult().getPartnerid();
                req.prepayId = weiXinPay.getResult().getPrepayid();
                req.timeStamp = weiXinPay.getResult().getTimestamp();
                iwxapi.sendReq(req);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Request codes that let the permission callbacks and the settings dialog tell their own
     * requests apart.
     */
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 200;
    private static final int REQUEST_CODE_SETTING = 300;
    private static final int REQUEST_INSTALL_PACKAGES = 500;//安装未知来源
    /**
     * Created on the main thread while the activity is built, so handleMessage runs on the UI
     * thread and can start activities with the result that payV2 posts from its worker thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The last character of orderId picks the result type: "A1027" ends in "7"
                        // and also sends orderAddress, an ending of "6" sends only dealType, and
                        // any other ending sends just dealPrice. orderId is non-empty here because
                        // showInfoFromJs only opens payment when it is set.
                        String substring1 = orderId.substring(orderId.length() - 1, orderId.length());
                        LogUtil.e("oridoridoridoridorid","orid: "+substring1);
                        Bundle bundles = new Bundle();
                        if(substring1.equals("6")) {
                            bundles.putString("dealType", substring1);
                        }else if(substring1.equals("7")) {
                            bundles.putString("dealType", substring1);
                            bundles.putString("orderAddress", orderAddress);
                        }
                        bundles.putString("dealPrice",orderPrice);
                        Intent intent = new Intent();
                        intent = new Intent(WebViewActivityOne.this, DealDataTwoActivity.class);
                        intent.putExtras(bundles);
                        startActivity(intent);
                    } else {
                            ToastUtil.showMessage("支付失败!", WebViewActivityOne.this);
                    }
                    break;
                }
                default:
                    break;
            }

        }
    };

    /**
     * PayTask.payV2 blocks until Alipay returns, so it runs on a new thread, and its result map
     * goes back to mHandler under SDK_PAY_FLAG.
     */
    public void payV2() {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(WebViewActivityOne.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }





    //  微信 支付
    @Override
    public void wechatPayInfo() {
        ip = "127.0.0.1";
        mPresenter.wechatPayInfo(orderId,ip,teamId,locationJingwei);
    }
    @Override
    public void showwechatPayInfo(WechatPay weiXinPay) {
        // The SDK starts only for code 0, but the server message is shown as a toast in every
        // case.
        if (weiXinPay.getCode()==0) {
            toWXPay1(weiXinPay);
        }
        ToastUtil.showMessage(weiXinPay.getMsg(),this);
    }

    @Override
    public void wechatPayInfoFail() {
        ToastUtil.showMessage("支付失败!",this);
    }

    @Override
    public void aliPayInfo() {
        mPresenter.aLiRePayInfo(taskId,orderId,teamId,locationJingwei);
    }

    /**
     * The URL-encoded sign is only logged; the string handed to Alipay is getBodys, stored in
     * payInfo for payV2 to read.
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
        ToastUtil.showMessage(aliRePayBean.getMsg(), this);
    }

    @Override
    public void aliPayInfoFail() {
        ToastUtil.showMessage("支付失败!", this);
    }


    //  微信 支付成功查询订单
    @Override
    public void wechantOrderqueryInfo() {
        // Queries with orderType, which showInfoFromJs sets to "1" when a payment dialog opens.
        mPresenter.wechantOrderqueryInfo(taskId, orderType);
    }

    @Override
    public void showwechantOrderqueryInfo(WechatPay wechatBean) {
        ToastUtil.showMessage(wechatBean.getMsg(),this);
    }

    @Override
    public void wechantOrderqueryInfoFail() {

    }

    //  支付宝 支付成功查询订单

    @Override
    public void aliPayOrderqueryInfo() {
        // Re-decodes trade_info with the platform charset as UTF-8 before the query; trade_info
        // must not be null here.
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
        ToastUtil.showMessage(wechatBean.getMsg(), this);
    }

    @Override
    public void aliPayOrderqueryInfoFail() {

    }

    // 查询收货地址邮费
    @Override
    public void postProviceInfo() {
        // Queries postage for orderId with a fixed province name instead of the address the user
        // chose.
        mPresenter.postProviceInfo("广东省", orderId);
    }

    @Override
    public void showpostProviceInfo(WechatBean wechatBean) {
    }

    @Override
    public void postProviceInfoFail() {

    }

    @Override
    public void showLoading() {
        mDataLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mDataLoadingDialog.dismiss();
    }


    /**
     * Called on the UI thread; the reload waits delayMillis and then stops the spinner in the same
     * runnable.
     */
    @Override
    public void onRefresh() {
        //此方法在ui线程运行
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //加载网络数据
                vWebView.reload();
                //停止刷新
                mSwipeRefreshLayout.setRefreshing(false);
                LogUtil.e("onRefresh", "onRefresh刷新刷新刷新");
            }
        }, delayMillis);
    }


    //从收货地址页面返回时接收到数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreads(ShopAddressListBean.ShippingAddress shippingAddress) {
        Log.i("111111ShippingAddress", "收到eventbus请求 type:" + shippingAddress.getAddress());
        if (shippingAddress != null) {
            vWebView.loadUrl("javascript:getCurSel('" + shippingAddress.getName() + "','" + shippingAddress.getTelephone() + "','" + shippingAddress.getAddress() + "','" + shippingAddress.getProvince() + "','" + shippingAddress.getCity()+"')");
        }
    }

    //微信支付/分享信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreads(WeiXin weiXin) {
        Log.i("shoppay1111", "收到eventbus请求 type:" + weiXin.getType());
        if (weiXin.getType() == 3) {
            if (shopOther) {
                if(weiXin.getErrCode() == 0){
                    Log.i("shoppay111111", "微信支付成功.....");
                    String substring1 = orderId.substring(orderId.length() - 1, orderId.length());
                    Bundle bundles = new Bundle();
                    if(substring1.equals("6")) {
                        bundles.putString("dealType", substring1);
                    }else if(substring1.equals("7")) {
                        bundles.putString("dealType", substring1);
                        bundles.putString("orderAddress", orderAddress);
                    }
                    bundles.putString("dealPrice",orderPrice);
                    Intent intent = new Intent();
                    intent = new Intent(WebViewActivityOne.this, DealDataTwoActivity.class);
                    intent.putExtras(bundles);
                    startActivity(intent);
                    shopOther = false;
                }
            }
        } else if (weiXin.getType() == 7) {
            vWebView.loadUrl(Config.WEBVIEW_SHOP);
            vWebView.clearHistory();
        }
        else if (weiXin.getType() == 8){
            Log.e("getType","回到拼团详情************ type:" + weiXin.getCode());
            vWebView.loadUrl(weiXin.getCode());
        }else if (weiXin.getType() == 9) {
            Log.e("getType", "登陆后刷新网址************ type:" + weiXin.getType());
            writeData();
            vWebView.loadUrl(mData);
            vWebView.clearHistory();
        }

    }






    // 获取选择的省份，用于接口提交
    private void getProvi(String shopAddress) {
        vWebView.loadUrl("javascript:getProvi('" + shopAddress + "')");
    }




    @Override
    protected void onPause() {
        super.onPause();
        // Sets XWebView's own pause flag as well as pausing the web view itself.
        if (vWebView != null) {
            //使用自定义的XWebView，webview的暂停
            vWebView.setPause(true);
            vWebView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration happens in onResume but unregistration only in onDestroy, so events still
        // arrive while the activity is paused or stopped, such as while the login or address
        // screen is on top.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        if (vWebView != null) {
            //使用自定义的XWebView，webview的继续加载
            vWebView.setPause(false);
            vWebView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The listener is removed so the application-wide LocationService no longer holds this
        // activity.
        if (locationService != null) {
            locationService.unregisterListener(mListener);
        }
        if (vWebView != null) {
            vWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        if (vWebView != null) {
            // The view is taken out of its parent before destroy, and any exception from destroy
            // is swallowed so teardown still completes.
            if (vWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) vWebView.getParent()).removeView(vWebView);
            }
            try {
                vWebView.destroy();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow finishes the activity directly, without going back through the
        // web history.
        int id = item.getItemId();
        switch (id) {
            //toolbar 左上角返回图标响应点击事件
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back steps through the web history first and leaves the activity only when there
                // is no page to go back to.
                if (vWebView.canGoBack()) {
                    vWebView.goBack();
                    return true;
                }
        }
        return super.onKeyDown(keyCode, event);
    }


    // 设置cookie到WebView里(加载地址前先加这个cookie)
    public static boolean syncCookie(String url, String cookie) {
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(BaseApplication.getContext());
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.setCookie(url, cookie);
        String resultCookies = cookieManager.getCookie(url);
        if (Build.VERSION.SDK_INT >= 22) {
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
        return !TextUtils.isEmpty(resultCookies);
    }

    //给webview写上cookie值
    public static void syncCookie1(String url, String cookie) {
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(BaseApplication.getContext());
        }
        LogUtil.e("------syncCookie1syncCookie1------", String.valueOf(url));
        CookieManager.getInstance().setCookie(url, cookie);
    }


    //存管对话框
    private void initCunguanDialog() {
        selectId = 0;
        mCustomDialog = new CustomDialog(WebViewActivityOne.this, 0, 0, R.layout.dialog_pay, R.style.Theme_dialog, Gravity.BOTTOM);
        mCustomDialog.setCanceledOnTouchOutside(false);
        mCustomDialog.findViewById(R.id.ll_pay_close).setOnClickListener(WebViewActivityOne.this);
        mCustomDialog.findViewById(R.id.bt_pay_ok).setOnClickListener(WebViewActivityOne.this);
        iv_select_bt1 = (ImageView) mCustomDialog.findViewById(R.id.iv_select_bt1);
        mCustomDialog.findViewById(R.id.ll_select_bt1).setOnClickListener(WebViewActivityOne.this);

        iv_select_bt2 = (ImageView) mCustomDialog.findViewById(R.id.iv_select_bt2);
        mCustomDialog.findViewById(R.id.ll_select_bt2).setOnClickListener(WebViewActivityOne.this);

        iv_select_bt3 = (ImageView) mCustomDialog.findViewById(R.id.iv_select_bt3);
        mCustomDialog.findViewById(R.id.ll_select_bt3).setOnClickListener(WebViewActivityOne.this);

        iv_select_bt4 = (ImageView) mCustomDialog.findViewById(R.id.iv_select_bt4);
        ll_select_bt4 = (LinearLayout) mCustomDialog.findViewById(R.id.ll_select_bt4);
        ll_select_bt4.setOnClickListener(WebViewActivityOne.this);
        view_select_bt4 = (View) mCustomDialog.findViewById(R.id.view_select_bt4);
        // useZzy is "1" when the page passed useZzys as 1; that shows the fourth option and
        // preselects it, otherwise the option is hidden and the first one is preselected.
        if (useZzy.equals("1")) {
            selectId = 3;
            ll_select_bt4.setVisibility(View.VISIBLE);
            view_select_bt4.setVisibility(View.VISIBLE);
        } else {
            selectId = 0;
            ll_select_bt4.setVisibility(View.GONE);
            view_select_bt4.setVisibility(View.GONE);
        }

        // tvPayMoney lives inside the dialog, so it must be looked up here before showInfoFromJs
        // sets the amount.
        tvPayMoney = (TextView) mCustomDialog.findViewById(R.id.tv_pay_money);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Impact.ttf");
        tvPayMoney.setTypeface(typeface);
        initSelect(selectId);
    }


    /**
     * Bridge methods run on the web view's JavaScript thread, so each moves its work to the UI
     * thread and returns a fixed string before that work runs.
     */
    public  class JavaScriptInterface {
        Context mContext;

        JavaScriptInterface(Context context) {
            mContext = context;
        }

        @JavascriptInterface
        public String showInfoFromJs(final String orderIds, final String teamIds, final String totalPrice, final String tuanAddress, final int useZzys) {
            WebViewActivityOne.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.e("11111showInfoFromJs****orderId:" + orderIds + " teamId:" + teamIds + " totalPrice:" + totalPrice + " tuanAddress:" + tuanAddress + " useZzys:" + useZzys);
                    teamId = teamIds;
                    orderId = orderIds;
                    orderPrice = totalPrice;
                    orderAddress = tuanAddress;
                    useZzy = useZzys + "";
                    if (!TextUtils.isEmpty(orderId)) {
                        // initDingwei must come before initLocation, because it sets the
                        // locationService that initLocation starts.
                        initDingwei();
                        initLocation();
                        orderType = "1";
                        initCunguanDialog();
                        tvPayMoney.setText("￥" + totalPrice + "元");
                        mCustomDialog.show();
                    } else {
                        ToastUtil.showMessage("订单为空,无法支付!", WebViewActivityOne.this);
                    }
                }
            });
            return "I'M FROM ANDROID!!!";
        }

        @JavascriptInterface
        public String showLoginFromJs(final String isLogin) {
            WebViewActivityOne.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.e("showLoginFromJs****isLogin:" + isLogin);
                    if (!TextUtils.isEmpty(isLogin) && isLogin.equals("-1")) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("loginWeb", "1");
                        Intent intent = new Intent(WebViewActivityOne.this, LoginPhoneActivity.class);
                        intent.putExtras(bundle1);
                        startActivity(intent);
                        ToastUtil.showMessage("未登录,请先登录!", WebViewActivityOne.this);
                    }
                }
            });
            return "I'M FROM ANDROID!!!";
        }
        @JavascriptInterface
        public String showAddressFromJs() {
            WebViewActivityOne.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.e("showAddressFromJs****isAddress11111111111111:");
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("shopMall","shopMall");
                    Intent intent = new Intent(WebViewActivityOne.this, ShopAddressManagerActivity.class);
                    intent.putExtras(bundle1);
                    startActivity(intent);
                }
            });
            return "I'M FROM ANDROID!!!";
        }


        @JavascriptInterface
        public String showShareFromJs(final String sharecontent, final String sharetitle, final String sharedes, final String shareimg) {
            WebViewActivityOne.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.e("sharecontent: " + sharecontent + "\n" + "sharetitle: " + sharetitle + "\n" + "sharedes: " + sharedes + "\n" + "shareimg: " + shareimg);
                    initShareDialog();
                    addressShare = sharecontent;
                    shareTitle = sharetitle;
                    shareContent = sharedes;
                    shareImg = shareimg;
                    mCustomDialog1.show();
                }
            });
            return "I'M FROM ANDROID!!!";
        }
        @JavascriptInterface
        public String showGoHomeFromJs() {
            WebViewActivityOne.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
            return "I'M FROM ANDROID!!!";
        }

    }



    //QQ
    public void qq() {
        ShareUtils.shareWeb(WebViewActivityOne.this,addressShare,shareTitle,shareContent,shareImg,R.mipmap.icon_about, SHARE_MEDIA.QQ);
    }
    //微信
    public void weiXin() {
        ShareUtils.shareWeb(WebViewActivityOne.this,addressShare,shareTitle,shareContent,shareImg,R.mipmap.icon_about, SHARE_MEDIA.WEIXIN);
    }
    //朋友圈
    public void weixinCircle() {
        ShareUtils.shareWeb(WebViewActivityOne.this,addressShare,shareTitle,shareContent,shareImg,R.mipmap.icon_about, SHARE_MEDIA.WEIXIN_CIRCLE);
    }


    //分享对话框
    private void initShareDialog() {
        mCustomDialog1 = new CustomDialog(WebViewActivityOne.this, 200, 200, R.layout.dialog_share, R.style.Theme_dialog, Gravity.BOTTOM);
        mCustomDialog1.setCanceledOnTouchOutside(false);
        mCustomDialog1.findViewById(R.id.ll_share_wx).setOnClickListener(this);
        mCustomDialog1.findViewById(R.id.ll_share_pyq).setOnClickListener(this);
        mCustomDialog1.findViewById(R.id.ll_share_qq).setOnClickListener(this);
        mCustomDialog1.findViewById(R.id.ll_share_wb).setOnClickListener(this);
        mCustomDialog1.findViewById(R.id.ll_share_cancle).setOnClickListener(this);

    }


    /**
     * Animates the bar with no real progress data; the tag under R.id.pb_progressbar holds the
     * state, 1 for the start phase, 2 for the end phase and 0 for idle. Each call overwrites the
     * tag, which ends the loop of the other phase.
     */
    private static class ProgressUtil {
        /**
         * This handler is bound to the looper of the thread that first loads the class, which is
         * the UI thread in initView, so every bar change runs there.
         */
        private static final Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                ProgressBar vProgress = (ProgressBar) msg.obj;//下载进度条
                int progress = vProgress.getProgress();
                try {
                    // In the end phase (what 1) each message adds 1 until progress reaches 100,
                    // then hides the bar and sets the tag to 0 so the end loop stops.
                    if (msg.what == 1) {
                        if (progress >= 100) {
                            vProgress.setVisibility(View.GONE);
                            vProgress.setTag(R.id.pb_progressbar, 0);
                        } else {
                            vProgress.setVisibility(View.VISIBLE);
                            progress += 1;
                            vProgress.setProgress(progress);
                        }
                    } else {
                        vProgress.setVisibility(View.VISIBLE);

                        // In the start phase each message adds 1 up to 91; the next message sees
                        // 91, sets the tag to 0 and leaves the bar waiting at 91 for endProgress.
                        if (progress <= 90) {
                            progress += 1;
                            vProgress.setProgress(progress);
                        } else {
                            vProgress.setTag(R.id.pb_progressbar, 0);
                        }
                    }
                } catch (Exception e) {//必须捕获异常，否则会阻塞handler后续队列
                    e.printStackTrace();
                }
            }
        };

        static void endProgress(final ProgressBar vProgress) {
            vProgress.setTag(R.id.pb_progressbar, 2);
            new Thread() {
                @Override
                public void run() {
                    long sleep_time = 50;
                    // Comparing by identity works because setTag boxes 2 as Integer.valueOf(2),
                    // and small Integer values are cached as one shared instance.
                    while (vProgress.getTag(R.id.pb_progressbar) == Integer.valueOf(2)) {
                        handler.obtainMessage(1, vProgress).sendToTarget();
                        // The delay shrinks by 2 ms per tick down to a floor of 5: 48, 46, and so
                        // on, so the last ten steps from 91 to 100 run in about half a second.
                        sleep_time -= 2;
                        if (sleep_time <= 5) {
                            sleep_time = 5;
                        }
                        try {
                            sleep(sleep_time);
                        } catch (InterruptedException e) {
                        }
                    }
                }
            }.start();
        }

        static void startProgress(final ProgressBar vProgress) {
            vProgress.setTag(R.id.pb_progressbar, 1);
            new Thread() {
                @Override
                public void run() {
                    long sleep_time = 100;
                    // Ticks keep coming while the tag is 1; an interrupted sleep is ignored and
                    // the loop goes on.
                    while (vProgress.getTag(R.id.pb_progressbar) == Integer.valueOf(1)) {
                        handler.obtainMessage(0, vProgress).sendToTarget();
                        // The delay grows by 2 ms per tick starting at 102, so reaching 91 takes
                        // 91 ticks, about 91 × (102 + 282) / 2 = 17472 ms, unless the page
                        // finishes first.
                        sleep_time += 2;
                        try {
                            sleep(sleep_time);
                        } catch (InterruptedException e) {
                        }
                    }
                }
            }.start();
        }
    }
}
