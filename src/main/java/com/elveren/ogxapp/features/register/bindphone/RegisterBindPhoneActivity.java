/*
 * Runs a two-step phone binding screen. The user enters an 11-digit number and taps next, which
 * checks it and opens a captcha dialog through GT3GeetestUtilsBind. A second-verification reply
 * with code 0 starts a 60-second countdown and swaps the phone panel for the code-entry panel.
 * When the code view reports a full code, loginInfo hands the phone, code and wechatOpenid to
 * RegisterBindPhonePresenter, which answers through showMyInfo. On success the tokens and profile
 * are saved, RongIM is connected with the returned token, and goToMain posts a WeiXin event and
 * closes this screen and any open LoginPhoneActivity.
 */
package com.elveren.ogxapp.features.register.bindphone;

import android.content.Context;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import com.elveren.ogxapp.common.config.Config;
import com.elveren.ogxapp.common.db.SharePreferencesUtils;
import com.elveren.ogxapp.common.okhttp.NetWorkUtil;
import com.elveren.ogxapp.common.store.PersistentCookieStore;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.HuanxinLoadingDialog;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.common.utils.SendAnalyticsUtil;
import com.elveren.ogxapp.common.utils.TimeCountTextViewUtil;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.common.view.VerificationCodeView;
import com.elveren.ogxapp.features.login.phone.LoginPhoneActivity;
import com.elveren.ogxapp.features.register.updatemerchantinfo.UpdateMerchantInfoActivity;
import com.rongcloud.im.SealUserInfoManager;
import com.rongcloud.im.server.SealAction;
import com.rongcloud.im.server.network.http.HttpException;
import com.rongcloud.im.server.utils.NLog;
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the contract view for RegisterBindPhonePresenter: the presenter reports back through
 * the show/Fail methods and showLoading/hideLoading, while onClick and the code-view listener
 * start each step.
 */
public class RegisterBindPhoneActivity extends AppCompatActivity implements RegisterBindPhoneContract.View, View.OnClickListener {

    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bt_bindphone_next)
    Button btBindphoneNext;
    @BindView(R.id.ll_bindphone)
    ScrollView llBindphone;
    @BindView(R.id.ll_inputcode)
    LinearLayout llInputcode;
    @BindView(R.id.et_bindphone_inputphone)
    EditText etBindphoneInputphone;
    /**
     * Holds the live instance in a static field, set in initView; onDestroy clears it only while
     * it still points to this instance, so an older instance's teardown does not clear a newer
     * one.
     */
    public static RegisterBindPhoneActivity RegisterBindPhoneActivity_2;
    @BindView(R.id.tv_bindphone_message)
    TextView tvBindphoneMessage;
    private String loginToken;
    private String ryName;
    private String ryLogo;
    private String messageCode;
    /**
     * Read from the edit text only when the next button is pressed; the resend tap and the
     * code-view listener reuse whatever that press stored, and it stays null until the first
     * press.
     */
    private String phoneNumber;
    private String wechatOpenid;
    private SharedPreferences.Editor editor;
    private SharedPreferences sp;

    // 获取极验相关
    private GT3GeetestUtilsBind gt3GeetestUtils;         // 1.申明极验验证管理类
    private static final String captchaURL = Config.WEBVIEW_GETCODE_API1;           // 开发者服务器的验证初始化的请求地址
    private static final String validateURL = Config.WEBVIEW_GETCODE_API2;         // 开发者二次验证的URL地址
    private String geetest_challenge;                    // 极验二次验证表单数据 chllenge
    private String geetest_seccode;                      // 极验二次验证表单数据 seccode
    private String geetest_validate;                     // 极验二次验证表单数据 validate

    private String token;
    private DataLoadingDialog mDataLoadingDialog;
    protected SealAction action;
    /**
     * Defaults to "0" but is overwritten from the intent extras; goToMain picks the posted event
     * type from it.
     */
    private String loginWeb = "0";
    private List<String> listStr = new ArrayList<>();
    /**
     * Filled either by showgetGeetTestInfo or by the captcha's first response, then sent with the
     * phone number in the second-verification map and to getcodeInfo.
     */
    private String connectResultId, userid;
    /**
     * Set from the login reply; a value of 1 makes goToMain open UpdateMerchantInfoActivity.
     */
    private int isHasInfo;
    /**
     * A second dialog used only during the RongIM login and driven through mHandler;
     * mDataLoadingDialog covers presenter requests via showLoading/hideLoading.
     */
    private HuanxinLoadingDialog mDataLoadingDialog1;
    private VerificationCodeView verificationcodeview;
    private RegisterBindPhonePresenter mPresenter = new RegisterBindPhonePresenter(this);
    /**
     * Rebuilt on every next or resend tap with a 60000 ms run and a 1000 ms tick; onDestroy
     * cancels whichever instance is current.
     */
    private TimeCountTextViewUtil timeCountUtil;
    // 控制登录加载框的显示(1)和隐藏(2)
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    mDataLoadingDialog1.show();
                    break;
                case 2:
                    mDataLoadingDialog1.dismiss();
                    break;
                default:
                    break;
            }
            return true;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_bindphone);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Every key written by this screen goes to the private "config" file through this one
        // editor, and each write is followed by a synchronous commit.
        sp = getSharedPreferences("config", Context.MODE_PRIVATE);
        editor = sp.edit();
        setSupportActionBar(tbToobar);
        final ActionBar actionBar = getSupportActionBar();
        // Blanks the toolbar's own title so that only tvTitle shows the screen name.
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("账号绑定");
        RegisterBindPhoneActivity_2 = this;

        mDataLoadingDialog = new DataLoadingDialog(this);
        mDataLoadingDialog1 = new HuanxinLoadingDialog(this);
        action = new SealAction(this);
        Bundle bundle = getIntent().getExtras();
        // With no extras, loginWeb stays "0" and wechatOpenid stays null.
        if (bundle != null) {
            loginWeb = bundle.getString("loginWeb");
            wechatOpenid = bundle.getString("wechatOpenid");
        }
        // Built here before any click, because getVerify, onConfigurationChanged and onDestroy all
        // use it.
        gt3GeetestUtils = new GT3GeetestUtilsBind(RegisterBindPhoneActivity.this);
        verificationcodeview = findViewById(R.id.verificationcodeview);
        // Checks the stored phoneNumber again before submitting the code; for example, a 10-digit
        // number stops at the format toast and loginInfo is not called.
        verificationcodeview.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(String content) {
                messageCode = content;
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtil.showMessage("请输入手机号!", RegisterBindPhoneActivity.this);
                    return;
                }
                if (phoneNumber.length() != 11) {
                    ToastUtil.showMessage("手机号格式不正确!", RegisterBindPhoneActivity.this);
                    return;
                }
                if (!NetWorkUtil.isNetWorkAvailable(RegisterBindPhoneActivity.this)) {
                    ToastUtil.showMessage("请开启移动网络!", RegisterBindPhoneActivity.this);
                    return;
                }
                loginInfo();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes the screen, the same as back.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (RegisterBindPhoneActivity_2 == this) {
            RegisterBindPhoneActivity_2 = null;
        }
        // Stops the presenter's work, cancels the captcha helper and stops the countdown so none
        // of them reach a destroyed activity.
        mPresenter.dispose();
        gt3GeetestUtils.cancelUtils();
        if (timeCountUtil != null) {
            timeCountUtil.cancel();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Lets the captcha dialog redo its layout after a rotation or another configuration
        // change.
        gt3GeetestUtils.changeDialogLayout();
    }

    @Override
    public void getGeetTestInfo() {
        mPresenter.getGeetTestInfo();
    }

    @Override
    public void showgetGeetTestInfo(GeeTestBean data) {
        // Only a code-0 reply with a non-empty userid reopens the captcha; other replies are
        // ignored without a message.
        if (data.getCode() == 0) {
            userid = data.getUserid();
            if (!TextUtils.isEmpty(userid)) {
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
        // Sends the phone, the three captcha form values and userid; the outcome comes back
        // through showCodeInfo or getcodeInfoFail.
        mPresenter.getcodeInfo(phoneNumber, geetest_challenge, geetest_validate, geetest_seccode, userid);
    }

    @Override
    public void showCodeInfo(WechatBean data) {
        // On code 0 this takes the same steps as the captcha success path: it starts the countdown
        // and shows the code-entry panel.
        if (data.getCode() == 0) {
            timeCountUtil.start();
            llBindphone.setVisibility(View.GONE);
            llInputcode.setVisibility(View.VISIBLE);
            ToastUtil.showMessage("获取验证码成功!", RegisterBindPhoneActivity.this);
        } else {
            ToastUtil.showMessage("获取验证码失败!", this);
        }
    }

    @Override
    public void getcodeInfoFail() {
        ToastUtil.showMessage("获取验证码失败!", this);
    }

    @Override
    public void loginInfo() {
        // The analytics event is sent as soon as the request is issued, before its result is
        // known.
        mPresenter.loginInfo(phoneNumber, messageCode, wechatOpenid);
        //统计接口调用
        SendAnalyticsUtil.onTouchButton(RegisterBindPhoneActivity.this, "微信登录-获取验证码成功");
    }

    @Override
    public void showMyInfo(WechatBean data) {
        // Only a code-0 reply stores anything and starts the IM login; the server's message is
        // shown as a toast either way.
        if (data.getCode() == 0) {
            token = data.getTonken();
            isHasInfo = data.isHasInfo();
            // Appending "" turns a null name or logo into the text "null", so the later Uri.parse
            // and UserInfo get a string rather than null.
            ryName = data.getMerchant().getName() + "";
            ryLogo = data.getMerchant().getLogo() + "";
            loginToken = data.getRy_token();
            LogUtil.e("showgetRyTokenInfo", "loginToken received: " + !TextUtils.isEmpty(loginToken));
            // The login flag, user name and token are saved here, before the IM connection is
            // attempted.
            SharePreferencesUtils.getSharePreferencesUtils().setUserLogin(true);
            SharePreferencesUtils.getSharePreferencesUtils().setUserName(phoneNumber);
            SharePreferencesUtils.getSharePreferencesUtils().setToken(token);
            editor.putString("loginnickname", ryName);
            editor.putString("loginPortrait", ryLogo);
            editor.commit();
            loginRongyun();
        }
        ToastUtil.showMessage(data.getMsg(), this);
    }

    @Override
    public void loginInfoFail() {
        ToastUtil.showMessage("提交验证码失败!", this);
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
     * Both the next button and the resend text land here; the view binding also sets click
     * listeners that call this method.
     */
    @OnClick({R.id.bt_bindphone_next, R.id.tv_bindphone_message})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_bindphone_next:
                phoneNumber = etBindphoneInputphone.getText().toString();
                // The timer is built before the checks, so every press replaces it, even one the
                // checks reject.
                timeCountUtil = new TimeCountTextViewUtil(this, tvBindphoneMessage, phoneNumber, 60000, 1000);
                //1.校验手机号
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtil.showMessage("请输入手机号!", this);
                    return;
                }
                // Requires exactly 11 characters; for example, a 10-character entry shows the
                // format toast and no captcha opens.
                if (phoneNumber.length() != 11) {
                    ToastUtil.showMessage("手机号格式不正确!", this);
                    return;
                }
                if (!NetWorkUtil.isNetWorkAvailable(this)) {
                    ToastUtil.showMessage("请开启移动网络!", this);
                    return;
                }
                getVerify();
                break;
            case R.id.tv_bindphone_message:
                //2.重新获取验证码
                timeCountUtil = new TimeCountTextViewUtil(this, tvBindphoneMessage, phoneNumber, 60000, 1000);
                getVerify();
                break;
            default:
                break;
        }
    }

    private void loginRongyun() {
        // Shows the login dialog. goToMain dismisses it after a successful connection; a failed
        // connection or an empty token dismisses it here.
        mHandler.sendEmptyMessage(1);
        // 连接融云服务器
        if (!TextUtils.isEmpty(loginToken)) {
            // A wrong token and any other error both hide the dialog and show the same failure
            // toast; only onSuccess goes on to goToMain.
            RongIM.connect(loginToken, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    Log.e("loginRongyun", "reToken Incorrect");
                    mHandler.sendEmptyMessage(2);
                    ToastUtil.showMessage("登录失败!", RegisterBindPhoneActivity.this);
                }

                @Override
                public void onSuccess(String userid) {
                    NLog.e("connect", "onSuccess userid:" + userid);
                    connectResultId = userid;
                    /**
                     * 刷新用户信息缓存
                     */
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(connectResultId, ryName, Uri.parse(ryLogo)));
                    // The local user store is opened before the user-info fetch; an HttpException
                    // from getUserInfoById is only printed, and the login goes on.
                    SealUserInfoManager.getInstance().openDB();
                    try {
                        action.getUserInfoById(connectResultId);
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }
                    // Saves the user id returned by the connection, not the captcha userid field.
                    editor.putString("loginid", userid);
                    editor.commit();
                    SealUserInfoManager.getInstance().getAllUserInfo();
                    goToMain();
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    mHandler.sendEmptyMessage(2);
                    ToastUtil.showMessage("登录失败!", RegisterBindPhoneActivity.this);
                }
            });
        } else {
            mHandler.sendEmptyMessage(2);
            ToastUtil.showMessage("登录失败!", RegisterBindPhoneActivity.this);
        }
    }

    private void initData() {
    }

    private void loginHuanxin(boolean z) {
    }

    private void registerHuanxin() {

    }

    private void goToMain() {
        // loginToken is written to preferences only here, after a successful IM connection.
        editor.putString("loginToken", loginToken);
        editor.commit();
        mHandler.sendEmptyMessage(2);
        //统计接口调用
        SendAnalyticsUtil.onTouchButton(RegisterBindPhoneActivity.this, "微信登录-登录成功");

        //校验是否已完善资料(新用户完善资料)
        if (isHasInfo == 1) {
            // Opening the profile screen does not end the method, so the event is still posted and
            // this screen still finishes.
            startActivity(new Intent(RegisterBindPhoneActivity.this, UpdateMerchantInfoActivity.class));
        }
        // "1" posts event type 9; any other value, "2" included, posts type 10.
        if (loginWeb.equals("1")) {
            WeiXin event = new WeiXin(9, 0, "");
            EventBus.getDefault().post(event);
        } else if (loginWeb.equals("2")) {
            WeiXin event = new WeiXin(10, 0, "");
            EventBus.getDefault().post(event);
        } else {
            WeiXin event = new WeiXin(10, 0, "");
            EventBus.getDefault().post(event);
        }
        // Also closes the phone login screen if its static reference is still set.
        if (LoginPhoneActivity.LoginPhoneActivity_2 != null) {
            LoginPhoneActivity.LoginPhoneActivity_2.finish();
        }

        finish();

    }

    private static PersistentCookieStore persistentCookieStore;

    /*
     * 获取网络cookies 同步给腾讯X5浏览器
     */
    private void getNetCookies() {
        persistentCookieStore = new PersistentCookieStore(BaseApplication.getContext());

        List<Cookie> list = persistentCookieStore.getCookies();
        for (Cookie cookie : list) {
            String key = cookie.name();
            String value = cookie.value();
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                String strCookie = key + "=" + value;
                syncCookie1(Config.WEBVIEW_SHOP, strCookie);
                listStr.add(strCookie);
            }
        }
    }

    /*
     * 同步cookie到腾讯X5内核
     */
    public static void syncCookie1(String url, String cookies) {
        // Below API level 21 a CookieSyncManager is created before CookieManager is used; the
        // cookie string is then set for the given url.
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(BaseApplication.getContext());
        }

        LogUtil.e("------syncCookie1syncCookie1------", url);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(url, cookies);
    }

    /**
     * Starts the captcha flow against the two Config URLs. gt3FirstResult records userid,
     * gt3SecondResult adds phone and userid to the second request, and gt3DialogSuccessResult
     * reads the server's JSON reply.
     */
    private void getVerify() {
        gt3GeetestUtils.getGeetest(RegisterBindPhoneActivity.this, captchaURL, validateURL, null, new GT3GeetestBindListener() {

            @Override
            public Map<String, String> gt3CaptchaApi1() {
                // 自定义api1的参数
                return new HashMap<String, String>();
            }

            @Override
            public boolean gt3SetIsCustom() {
                // 设置自定义api1是否启用
                return false;
            }

            @Override
            public void gt3GetDialogResult(String result) {
                // 官方sdk api2的内部回调结果数据
                LogUtil.e("gt3GeetestUtils", "*********************拿到第二个url（API2）需要的数据: " + result);
            }

            @Override
            public void gt3GetDialogResult(boolean status, String result) {
                if (status) {
                    LogUtil.e("gt3GeetestUtils", status + "*********************对api2的结果进行处理: " + result);
                }
            }

            @Override
            public void gt3FirstResult(JSONObject jsonObject) {
                // api1返回的数据，从中取出userid
                LogUtil.e("gt3GeetestUtils", "*********************拿到第一个url（API1）返回的数据: " + jsonObject);
                if (jsonObject != null) {
                    try {
                        // A reply without "userid" throws JSONException, which is only printed, so
                        // userid keeps its previous value.
                        userid = jsonObject.getString("userid");
                        LogUtil.e("geetTest", "geetTest: " + userid);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void gt3DialogReady() {
                // 弹出框已准备完毕
                LogUtil.e("gt3GeetestUtils", "*********************此时弹出验证码");
            }

            @Override
            public void gt3DialogOnError(String error) {
                Log.i("dsd", "gt3DialogOnError:  " + error);
            }

            @Override
            public Map<String, String> gt3SecondResult() {
                // 添加自己的提交参数，并且请求api2
                Map<String, String> map = new HashMap<>();
                map.put("phone", phoneNumber);
                map.put("userid", userid);
                LogUtil.e("gt3SecondResult", "*********************往二次验证里面put数据: " + userid);
                return map;
            }

            @Override
            public void gt3CloseDialog(int num) {
                // 验证码关闭
            }

            @Override
            public void gt3DialogSuccessResult(String result) {
                LogUtil.e("gt3DialogSuccessResult", "*********************需要做验证统计的可以打印此处的JSON数据: " + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject obj_res = new JSONObject(result);
                        // With code 0, the success toast, countdown and panel switch run and the
                        // dialog is ended with gt3TestFinish. With any other code, such as
                        // {"code":1}, the failure toast shows and gt3TestClose closes the dialog.
                        // Text that is not JSON only prints the exception.
                        if (obj_res.getInt("code") == 0) {
                            ToastUtil.showMessage("获取验证码成功!", RegisterBindPhoneActivity.this);
                            timeCountUtil.start();
                            llBindphone.setVisibility(View.GONE);
                            llInputcode.setVisibility(View.VISIBLE);
                            /**此句话必需要加**/
                            gt3GeetestUtils.gt3TestFinish();
                        } else {
                            ToastUtil.showMessage("获取验证码失败!", RegisterBindPhoneActivity.this);
                            gt3GeetestUtils.gt3TestClose();
                        }
                        LogUtil.e("gt3DialogSuccessResult", "*********************需要做验证统计的可以打印此处的JSON数据: " + obj_res);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    // An empty reply closes the dialog with no toast.
                    gt3GeetestUtils.gt3TestClose();
                }
            }
        });
        gt3GeetestUtils.setDialogTouch(false);
    }

}
