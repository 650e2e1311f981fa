/*
 * Runs the phone login screen, which offers two routes: an SMS code login guarded by a Geetest
 * captcha, and a WeChat OAuth login. Clicks and SDK callbacks call the LoginPhoneContract.View
 * methods, which pass the field values to LoginPhonePresenter; the presenter answers through the
 * show… and …Fail callbacks. A successful login on either route saves the token and profile,
 * connects to RongIM with the returned ry_token, and then goToMain finishes the screen. The steps
 * are asynchronous and share state through fields, so values such as phone, wechatUrl and
 * wechatOpenid must be set before the method that reads them runs.
 */
package com.elveren.ogxapp.features.login.phone;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.geetest.sdk.Bind.GT3GeetestBindListener;
import com.geetest.sdk.Bind.GT3GeetestUtilsBind;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.base.BaseApplication;
import com.elveren.ogxapp.common.bean.ogx.GeeTestBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;
import com.elveren.ogxapp.common.bean.ogx.WeiXin;
import com.elveren.ogxapp.common.bean.ogx.WeiXinToken;
import com.elveren.ogxapp.common.config.Config;
import com.elveren.ogxapp.common.config.Constants;
import com.elveren.ogxapp.common.db.SharePreferencesUtils;
import com.elveren.ogxapp.common.okhttp.NetWorkUtil;
import com.elveren.ogxapp.common.store.PersistentCookieStore;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.HuanxinLoadingDialog;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.common.utils.MD5Utils;
import com.elveren.ogxapp.common.utils.SendAnalyticsUtil;
import com.elveren.ogxapp.common.utils.TimeCountUtil;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.common.view.XWebView;
import com.elveren.ogxapp.features.home.SkipUtils;
import com.elveren.ogxapp.features.login.LoginActivity;
import com.elveren.ogxapp.features.register.bindphone.RegisterBindPhoneActivity;
import com.elveren.ogxapp.features.register.updatemerchantinfo.UpdateMerchantInfoActivity;
import com.elveren.ogxapp.features.web.WebViewActivityTwo;
import com.rongcloud.im.SealUserInfoManager;
import com.rongcloud.im.server.SealAction;
import com.rongcloud.im.server.network.http.HttpException;
import com.rongcloud.im.server.utils.NLog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginPhoneActivity extends AppCompatActivity implements LoginPhoneContract.View, View.OnClickListener {
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.ll_login_pwd)
    LinearLayout llLoginPwd;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.bt_login_phone)
    Button btLoginPhone;
    @BindView(R.id.et_login_inputphone)
    EditText etLoginInputphone;
    @BindView(R.id.tv_login_getcode)
    Button tvLoginGetcode;
    @BindView(R.id.et_login_inputcode)
    EditText etLoginInputcode;
    @BindView(R.id.tv_login_pwd)
    TextView tvLoginPwd;
    @BindView(R.id.ll_check_xieyi)
    LinearLayout llCheckXieyi;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.iv_toobar_shadow)
    ImageView ivToobarShadow;

    @BindView(R.id.cb_check_xieyi)
    CheckBox cbCheckXieyi;

    /**
     * Built during field initialisation with this as its view, before onCreate runs; it is
     * disposed in onDestroy.
     */
    private LoginPhonePresenter mPresenter = new LoginPhonePresenter(this);
    /**
     * Gif dialog shown for the RongIM connect; it is only shown and dismissed through mHandler
     * messages 1 and 2.
     */
    private HuanxinLoadingDialog mDataLoadingDialog1;
    /**
     * Counts down on the get-code button; it is started only when the server reports code 0 for an
     * SMS request.
     */
    private TimeCountUtil timeCountUtil;

    //手机号码
    private String phone;
    /**
     * Registered phone taken from the merchant in a WeChat login; it is stored as the user name
     * instead of the typed phone.
     */
    private String rePhone;
    //验证码
    private String pwd;
    /**
     * geetTest holds the captcha userid, set either from the presenter's GeeTestBean or from the
     * API1 JSON in gt3FirstResult.
     */
    private String geetTest,geetest_challenge,geetest_validate,geetest_seccode;
    private String key;
    private String token;
    private String ryName,ryLogo;
    private String connectResultId;
    private String loginToken;
    private String wechatOpenid;
    /**
     * A value of 1 makes goToMain open UpdateMerchantInfoActivity before this screen finishes.
     */
    private int isHasInfo;
    /**
     * Starts as "0" and is overwritten from the launch extras; the value is forwarded to the
     * bind-phone and password-login screens and picks the event type that goToMain posts.
     */
    private String loginWeb = "0";
    /**
     * Written by getAccessToken just before wechatInfo reads it.
     */
    private String wechatUrl;
    private DataLoadingDialog mDataLoadingDialog;

    //微信API
    private IWXAPI api;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    // 消息id
    private static final int LOGIN = 1;
    /**
     * Static handle on the live instance; it is cleared in onDestroy only if it still points to
     * this instance.
     */
    public static LoginPhoneActivity LoginPhoneActivity_2;
    private XWebView vWebView;
    private static PersistentCookieStore persistentCookieStore;
    private int errorLogin = 0;
    private MD5Utils mMD5Utils;

    //极验
    private GT3GeetestUtilsBind gt3GeetestUtils;
    /**
     * API1 and API2 addresses handed to the Geetest SDK in getVerify.
     */
    private static final String captchaURL = Config.WEBVIEW_GETCODE_API1;
    private static final String validateURL = Config.WEBVIEW_GETCODE_API2;


    private List<String> listStr = new ArrayList<>();
    protected SealAction action;
    private String currentUsername;
    private String currentPassword;

    /**
     * Message 1 (LOGIN) shows the gif dialog and 2 dismisses it; returning true marks every
     * message as handled.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    mDataLoadingDialog1.show();//开启gif加载框
                    break;
                case 2:
                    mDataLoadingDialog1.dismiss();//结束gif加载框
                    break;
            }
            return true;
        }
    });



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_phone);
        // Views must be bound before initView, because initView touches the toolbar, the title and
        // the code button.
        ButterKnife.bind(this);
        initView();
        initData();
    }


    public void initView() {
        // Private "config" preferences; a single editor is kept and committed after each group of
        // writes.
        sp = this.getSharedPreferences("config", MODE_PRIVATE);
        editor = sp.edit();

        setSupportActionBar(tbToobar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
        tvTitle.setText(getResources().getString(R.string.login_login));
        tvTitle.setText("");
        ivToobarShadow.setVisibility(View.GONE);
        // The close icon replaces the up arrow; onOptionsItemSelected treats its click as finish.
        actionBar.setHomeAsUpIndicator(getResources().getDrawable(R.mipmap.icon_close));
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Publishes this instance through the static field so other code can reach the open login
        // screen.
        LoginPhoneActivity_2 = this;
        //生成一个webview
        vWebView = new XWebView(this);

        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, Constants.WECHAT_APPID, true);
        // 将应用的appId注册到微信
        api.registerApp(Constants.WECHAT_APPID);

        // If extras exist but have no "loginWeb" key, getString gives null, which goToMain checks
        // with isEmpty.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            loginWeb = extras.getString("loginWeb");
        }

        //实例化极验证API
        gt3GeetestUtils = new GT3GeetestUtilsBind(this);

        //加载等待
        mDataLoadingDialog = new DataLoadingDialog(this);
        mDataLoadingDialog1 = new HuanxinLoadingDialog(this);
        //实例化倒计时
        timeCountUtil = new TimeCountUtil(this, tvLoginGetcode, 60000, 1000);

        action = new SealAction(this);
    }

    private void initData() {
        // Launched after a login on another device: clears the stored login, user name and token,
        // then shows the notice dialog.
        if (getIntent().getBooleanExtra("kickedByOtherClient", false)) {
            LogUtil.e("*************账号异地登录,被迫下线***************");
            SharePreferencesUtils.getSharePreferencesUtils().setUserLogin(false);
            SharePreferencesUtils.getSharePreferencesUtils().setUserName("");
            SharePreferencesUtils.getSharePreferencesUtils().setToken("");
            final AlertDialog dlg = new AlertDialog.Builder(this).create();
            // show() comes before setContentView so that the created dialog window has its content
            // replaced by the other_devices layout.
            dlg.show();
            Window window = dlg.getWindow();
            window.setContentView(R.layout.other_devices);
            window.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dlg.cancel();
                }
            });
        }
    }
    /**
     * Type 1 events carry the WeChat auth code and start the token exchange; type 3 with errCode 0
     * is only logged, and other types, including the 9 and 10 posted by goToMain, are ignored
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreads(WeiXin weixin) {
        Log.i("ansen", "收到eventbus请求 type:" + weixin.getType());
        if (weixin.getType() == 1) {
            LogUtil.e("onEventMainThreads", "getAccessToken getCode:  " + weixin.getCode());
            getAccessToken(weixin.getCode());
        } else if (weixin.getType() == 3) {
            if (weixin.getErrCode() == 0) {
                Log.i("ansen", "微信支付成功.....");
            }
        }

    }

    //点击了左上角取消按钮
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishes on the close icon but still passes every item to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {

        // The guard stops a second registration on each resume; registration lasts until
        // onDestroy, so an event posted while another screen is in front still reaches this
        // activity.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears down the presenter, the EventBus subscription, the captcha and the countdown so
        // that no callback reaches a destroyed activity.
        mPresenter.dispose();
        EventBus.getDefault().unregister(this);
        gt3GeetestUtils.cancelUtils();
        timeCountUtil.cancel();
        // A newer instance may already hold the static field, so it is cleared only when it still
        // refers to this one.
        if (LoginPhoneActivity_2 == this) {
            LoginPhoneActivity_2 = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Lets the Geetest dialog relayout for the new configuration.
        gt3GeetestUtils.changeDialogLayout();
    }

    @Override
    public void getGeetTestInfo() {
        mPresenter.getGeetTestInfo();
    }

    @Override
    public void showgetGeetTestInfo(GeeTestBean geeTestBean) {
        // Opens the captcha only when the response code is 0 and a non-empty userid came back.
        if (geeTestBean.getCode() == 0) {
            geetTest = geeTestBean.getUserid();
            if (!TextUtils.isEmpty(geetTest)) {
                getVerify();
            }
        }
    }

    @Override
    public void getGeetTestInfoFail() {
        ToastUtil.showMessage("获取图形验证码失败!", this);
    }

    @Override
    public void getcodeInfo() {
        // Sends the phone from the last click together with the captcha fields held at that
        // moment.
        mPresenter.getcodeInfo(phone, geetest_challenge, geetest_validate, geetest_seccode, geetTest);
    }

    @Override
    public void showCodeInfo(WechatBean wechatBean) {
        // The countdown starts only on code 0, so a failed request leaves the button usable right
        // away.
        if (wechatBean.getCode() == 0) {
            timeCountUtil.start();
            ToastUtil.showMessage("获取验证码成功!", LoginPhoneActivity.this);
        } else {
            ToastUtil.showMessage("获取验证码失败!", LoginPhoneActivity.this);
        }
    }

    @Override
    public void getcodeInfoFail() {
        ToastUtil.showMessage("获取验证码失败!", this);
    }


    @Override
    public void loginInfo() {
        mPresenter.loginInfo(phone,pwd);
    }

    @Override
    public void showMyInfo(WechatBean wechatBean) {
        // Code 0 means the SMS login succeeded; the token, the merchant name and logo, and the
        // RongIM token are copied into fields for loginRongyun and goToMain.
        if (wechatBean.getCode() ==0){
            token = wechatBean.getTonken();
            isHasInfo = wechatBean.isHasInfo();

            ryName = "" + wechatBean.getMerchant().getName();
            ryLogo = "" + wechatBean.getMerchant().getLogo();
            loginToken = wechatBean.getRy_token();
            // Logs only whether a RongIM token arrived, not the token itself.
            LogUtil.e("showgetRyTokenInfo", "loginToken received: " + !TextUtils.isEmpty(loginToken));

            // Stores the typed phone as the user name; the nickname and portrait go to "config"
            // for later screens.
            SharePreferencesUtils.getSharePreferencesUtils().setUserLogin(true);
            SharePreferencesUtils.getSharePreferencesUtils().setUserName(phone);
            SharePreferencesUtils.getSharePreferencesUtils().setToken(token);
            editor.putString("loginnickname", ryName);
            editor.putString("loginPortrait", ryLogo);
            editor.commit();

            // Continues to the RongIM connect; the screen closes only after the connect succeeds,
            // in goToMain.
            loginRongyun();
        }
        // The server message is toasted whether or not the login succeeded.
        ToastUtil.showMessage(wechatBean.getMsg(), this);
    }

    @Override
    public void loginInfoFail() {
        ToastUtil.showMessage("登录出现异常!", this);
    }


    @Override
    public void wechatInfo() {
        mPresenter.wechatInfo(wechatUrl);
    }

    @Override
    public void showwechatInfo(WeiXinToken weiXinToken) {
        // Moves on to the login request only when the token response carries a non-empty openid.
        if(weiXinToken != null){
            wechatOpenid = weiXinToken.getOpenid();
            LogUtil.e("showwechatInfo", "wechatOpenid: " + wechatOpenid);
            if (!TextUtils.isEmpty(wechatOpenid)){
                wechatLoginInfo();
            }
        }
    }

    @Override
    public void wechatInfoFail() {
        ToastUtil.showMessage("微信登录失败!", this);
    }

    @Override
    public void wechatLoginInfo() {
        mPresenter.wechatLoginInfo(wechatOpenid);
    }

    @Override
    public void showwechatLoginInfo(WechatBean wechatBean) {
        // Code 0 follows the same save-and-connect path as the SMS login, except that the user
        // name is the merchant's registered phone.
        if(wechatBean.getCode()==0){
            token = wechatBean.getTonken();
            rePhone = "" + wechatBean.getMerchant().getRegPhone();
            isHasInfo = wechatBean.isHasInfo();
            ryName = "" + wechatBean.getMerchant().getName();
            ryLogo = "" + wechatBean.getMerchant().getLogo();
            loginToken = wechatBean.getRy_token();
            LogUtil.e("showgetRyTokenInfo", "loginToken received: " + !TextUtils.isEmpty(loginToken));

            SharePreferencesUtils.getSharePreferencesUtils().setUserLogin(true);
            SharePreferencesUtils.getSharePreferencesUtils().setUserName(rePhone);
            SharePreferencesUtils.getSharePreferencesUtils().setToken(token);
            editor.putString("loginnickname", ryName);
            editor.putString("loginPortrait", ryLogo);
            editor.commit();

            loginRongyun();
        }else if (wechatBean.getCode() ==1){
            //绑定手机
            Bundle bundle = new Bundle();
            bundle.putString("wechatOpenid",wechatOpenid);
            bundle.putString("loginWeb", loginWeb);
            Intent intent = new Intent(LoginPhoneActivity.this, RegisterBindPhoneActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);

            SendAnalyticsUtil.onTouchButton(this, "微信登录-绑定手机号");
        }
        // Every response, including other codes, ends with the server message in a toast.
        ToastUtil.showMessage( "" + wechatBean.getMsg(),this);
    }

    @Override
    public void wechatLoginInfoFail() {
        ToastUtil.showMessage("微信登录失败!", this);
    }

    @Override
    public void showLoading() {
        // Shown and hidden by the presenter around its requests, separate from the RongIM gif
        // dialog.
        mDataLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mDataLoadingDialog.dismiss();
    }

    @OnClick({R.id.ll_login_pwd,R.id.tv_xieyi,R.id.bt_login_phone,
            R.id.tv_login_getcode, R.id.tv_login_pwd, R.id.ll_check_xieyi})
    @Override
    public void onClick(View v) {
        // The ll_login_pwd case starts the WeChat OAuth login, guarded by a network check.
        switch (v.getId()) {
            case R.id.ll_login_pwd:
                if (NetWorkUtil.isNetWorkAvailable(LoginPhoneActivity.this)) {
                    SendAnalyticsUtil.onTouchButton(this, "微信登录");
                    login();
                } else {
                    ToastUtil.showMessage("请开启移动网络!", LoginPhoneActivity.this);
                }
                break;
            case R.id.tv_xieyi:
                SkipUtils.toWeb(Config.WEBVIEW_USERXIEYI, "注册协议",WebViewActivityTwo.class);
                break;
            case R.id.ll_check_xieyi:
                // Makes the whole agreement row toggle the checkbox.
                cbCheckXieyi.setChecked(!cbCheckXieyi.isChecked());
                break;
            case R.id.bt_login_phone:
                // Checks run in order: phone present, 11 characters, code present, network,
                // agreement ticked. For example, a 10-digit phone stops at the format toast and no
                // request is sent.
                phone = etLoginInputphone.getText().toString();
                pwd = etLoginInputcode.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showMessage("请输入手机号!", LoginPhoneActivity.this);
                    return;
                }
                if (phone.length() != 11) {
                    ToastUtil.showMessage("手机号格式不正确!", LoginPhoneActivity.this);
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtil.showMessage("请输入验证码!", LoginPhoneActivity.this);
                    return;
                }
                if (!NetWorkUtil.isNetWorkAvailable(this)) {
                    ToastUtil.showMessage("请开启移动网络!", LoginPhoneActivity.this);
                    return;
                }
                if (!cbCheckXieyi.isChecked()) {
                    ToastUtil.showMessage("请勾选协议!", LoginPhoneActivity.this);
                    return;
                }
                // loginInfo reads the phone and pwd fields set just above.
                loginInfo();
                SendAnalyticsUtil.onTouchButton(this, "登录-验证码登录");

                break;
            case R.id.tv_login_getcode:
                // Only opens the captcha; the SMS request itself runs inside the captcha's second
                // step, which receives phone through gt3SecondResult.
                phone = etLoginInputphone.getText().toString();
                if (!NetWorkUtil.isNetWorkAvailable(LoginPhoneActivity.this)) {
                    ToastUtil.showMessage("请开启移动网络!", LoginPhoneActivity.this);
                    return;
                }
                if (phone.length() != 11) {
                    ToastUtil.showMessage("手机号格式不正确!", LoginPhoneActivity.this);
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showMessage("请输入手机号!", LoginPhoneActivity.this);
                    return;
                }
                getVerify();
                break;
            case R.id.tv_login_pwd:
                // Opens the password login screen and forwards loginWeb; this screen stays in the
                // back stack.
                Bundle bundle1 = new Bundle();
                bundle1.putString("loginWeb", loginWeb);
                Intent intent = new Intent();
                intent.setClass(LoginPhoneActivity.this, LoginActivity.class);
                intent.putExtras(bundle1);
                startActivity(intent);
                break;
        }

    }



    /**
     * 微信登陆
     */
    public void login() {
        // send oauth request
        if (api == null || !api.isWXAppInstalled()) {
            // Without an api instance or an installed WeChat app, no auth request is sent.
            ToastUtil.showMessage("您尚未安装微信!", this);
            return;
        }

        SendAuth.Req req = new SendAuth.Req();
        // Asks for snsapi_userinfo scope with the current time as state; the WeChat result comes
        // back as a type 1 WeiXin event handled in onEventMainThreads.
        req.scope = "snsapi_userinfo";
        req.state = String.valueOf(System.currentTimeMillis());
        api.sendReq(req);
    }


    public void getAccessToken(String code) {
        // Builds the authorization_code exchange address from the app id and secret constants and
        // the returned code; wechatInfo hands it to the presenter, whose answer arrives in
        // showwechatInfo.
        wechatUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?" +
                "appid=" + Constants.WECHAT_APPID +
                "&secret=" + Constants.WECHAT_SECRET +
                "&code=" + code +
                "&grant_type=authorization_code";

        LogUtil.e("wechatInfo: requesting access token");
        wechatInfo();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void getNetCookies() {
        // Reads the cookies kept by PersistentCookieStore; each one with a non-empty name and
        // value is synced as "name=value" for WEBVIEW_SHOP and added to listStr.
        persistentCookieStore = new PersistentCookieStore(BaseApplication.getContext());
        //获取保存到cookie,加入到缓存当中去
        List<Cookie> cookies = persistentCookieStore.getCookies();
        for (Cookie cookie : cookies) {
            String cinfo1 = cookie.name();
            String cinfo2 = cookie.value();
            if (!TextUtils.isEmpty(cinfo1) && !TextUtils.isEmpty(cinfo2)) {

                String cookies1 = cinfo1 + "=" + cinfo2;
                syncCookie1(Config.WEBVIEW_SHOP, cookies1);
                listStr.add(cookies1);
            }
        }
    }

    /**
     * Puts one cookie string for the given url into the WebView CookieManager.
     */
    public static void syncCookie1(String url, String cookie) {
        //同步cookie
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(BaseApplication.getContext());
        }
        LogUtil.e("------syncCookie1syncCookie1------", "sync cookie for " + url);
        CookieManager manager = CookieManager.getInstance();
        manager.setCookie(url, cookie);//如果没有特殊需求，这里只需要将session id以"key=value"形式作为cookie即可
    }

    /**
     * 登录融云
     */
    private void loginRongyun() {
        // The user-info database is opened before the connect, so the success callback can load
        // all users.
        SealUserInfoManager.getInstance().openDB();
        // With an empty RongIM token, nothing further happens: no dialog, no connect, and the
        // screen stays open.
        if (!TextUtils.isEmpty(loginToken)) {
            // Shows the gif dialog; goToMain or onError sends message 2 to dismiss it.
            mHandler.sendEmptyMessage(LOGIN);
            RongIM.connect(loginToken, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    Log.e("loginRongyun", "reToken Incorrect");
                }

                @Override
                public void onSuccess(String s) {

                    NLog.e("connect", "onSuccess userid:" + s);

                    connectResultId = s;
                    // Fills RongIM's user cache with the name and logo saved at login, keyed by
                    // the id the connect returned.
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(connectResultId, ryName, Uri.parse(ryLogo)));
                    try {
                        // Fetches the user's info by id; an HttpException is only printed, and the
                        // login still goes on.
                        action.getUserInfoById(connectResultId);
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }


                    // Saves the RongIM id in "config", loads all user info, then leaves through
                    // goToMain.
                    editor.putString("loginid", s);
                    editor.commit();
                    SealUserInfoManager.getInstance().getAllUserInfo();
                    goToMain();

                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    mHandler.sendEmptyMessage(2);
                    ToastUtil.showMessage("登录出现异常!", LoginPhoneActivity.this);
                }
            });
        }
    }

    private void goToMain() {
        // Saves the RongIM token and dismisses the gif dialog before navigating.
        editor.putString("loginToken", loginToken);
        editor.commit();
        mHandler.sendEmptyMessage(2);

        // isHasInfo 1 opens the merchant-info screen; this activity still finishes afterwards.
        if (isHasInfo == 1){
            Intent intent = new Intent(LoginPhoneActivity.this, UpdateMerchantInfoActivity.class);
            startActivity(intent);
        }

        // loginWeb "1" posts a type 9 event, and any other non-empty value posts type 10, so the
        // default "0" gives 10. A null or empty loginWeb posts no event.
        if (!TextUtils.isEmpty(loginWeb)) {
            if (loginWeb.equals("1")) {
                WeiXin weiXin = new WeiXin(9, 0, "");
                EventBus.getDefault().post(weiXin);
            } else if (loginWeb.equals("2")) {
                WeiXin weiXin = new WeiXin(10, 0, "");
                EventBus.getDefault().post(weiXin);
            } else {
                WeiXin weiXin = new WeiXin(10, 0, "");
                EventBus.getDefault().post(weiXin);
            }
        }
        finish();
    }



    /**
     * 弹出极验证，验证成功后获取短信验证码
     */
    private void getVerify() {
        // Runs the Geetest flow against API1 and API2; the listener stores the captcha userid,
        // supplies the phone for the second check, and reads the SMS result from the final
        // response.
        gt3GeetestUtils.getGeetest(LoginPhoneActivity.this, captchaURL, validateURL, null, new GT3GeetestBindListener() {

            @Override
            public void gt3CloseDialog(int i) {

            }

            @Override
            public boolean gt3SetIsCustom() {
                // Returning false keeps the SDK's own handling instead of a custom flow.
                return false;
            }

            @Override
            public void gt3DialogReady() {
                LogUtil.e("gt3GeetestUtils", "*********************此时弹出验证码");
            }

            @Override
            public void gt3FirstResult(JSONObject jsonObject) {
                LogUtil.e("gt3GeetestUtils", "*********************拿到第一个url（API1）返回的数据: " + jsonObject);
                if (jsonObject != null) {
                    try {
                        // The userid from API1 replaces geetTest, and gt3SecondResult sends it
                        // back later.
                        geetTest = jsonObject.getString("userid");
                        LogUtil.e("geetTest", "geetTest: " + geetTest);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public Map<String, String> gt3CaptchaApi1() {
                // No extra parameters are added to the API1 request.
                Map<String, String> map = new HashMap<>();
                return map;
            }

            @Override
            public void gt3DialogOnError(String s) {
                Log.i("dsd", "gt3DialogOnError:  " + s);
            }

            @Override
            public void gt3GetDialogResult(String result) {
                LogUtil.e("gt3GeetestUtils", "*********************拿到第二个url（API2）需要的数据: " + result);
            }

            @Override
            public void gt3GetDialogResult(boolean b, String result) {
                if (b) {
                    LogUtil.e("gt3GeetestUtils", b + "*********************对api2的结果进行处理: " + result);
                }
            }

            @Override
            public void gt3GeetestStatisticsJson(JSONObject jsonObject) {
                LogUtil.e("gt3GeetestUtils", "*********************需要做验证统计的可以打印此处的JSON数据: " + jsonObject);
            }

            @Override
            public Map<String, String> gt3SecondResult() {
                // These values go to the second validation, which is also where the SMS code is
                // requested for this phone.
                Map<String, String> map = new HashMap<>();
                map.put("phone", phone);
                map.put("userid", geetTest);
                LogUtil.e("gt3SecondResult", "*********************往二次验证里面put数据: " + geetTest);

                return map;

            }

            @Override
            public void gt3DialogSuccessResult(String s) {
                LogUtil.e("gt3DialogSuccessResult", "*********************需要做验证统计的可以打印此处的JSON数据: " + s);
                // An empty response closes the captcha; a non-empty one is parsed as JSON with a
                // numeric code.
                if (!TextUtils.isEmpty(s)) {
                    JSONObject json = null;
                    try {
                        json = new JSONObject(s);
                        int code = json.getInt("code");
                        // Code 0 starts the countdown and reports success to the SDK; any other
                        // code closes the captcha with a failure toast.
                        if (code == 0) {
                            timeCountUtil.start();
                            ToastUtil.showMessage("获取验证码成功!", LoginPhoneActivity.this);
                            gt3GeetestUtils.gt3TestFinish();//gt3TestFinish()为验证成功调用的方法
                        } else {
                            ToastUtil.showMessage("获取验证码失败!", LoginPhoneActivity.this);
                            gt3GeetestUtils.gt3TestClose();
                        }
                        LogUtil.e("gt3DialogSuccessResult", "*********************需要做验证统计的可以打印此处的JSON数据: " + json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    gt3GeetestUtils.gt3TestClose();
                }

            }
        });
        gt3GeetestUtils.setDialogTouch(false);
    }

}
