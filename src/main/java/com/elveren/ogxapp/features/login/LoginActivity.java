/*
 * Runs the password login screen. It checks the entered phone number and password, hands them to
 * LoginPresenter, and on a code-0 reply stores the session data and connects to RongIM with the
 * returned token. The presenter calls back on the main thread through showLoading, showMyInfo or
 * loginInfoFail, and hideLoading. A second dialog covers the RongIM connection; mHandler shows it
 * on message 1 and dismisses it on message 2, and EventBus events can toggle it too. A successful
 * connect saves the token, posts a WeiXin event and closes the screen.
 */
package com.elveren.ogxapp.features.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.base.BaseApplication;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;
import com.elveren.ogxapp.common.bean.ogx.WeiXin;
import com.elveren.ogxapp.common.config.Config;
import com.elveren.ogxapp.common.db.SharePreferencesUtils;
import com.elveren.ogxapp.common.okhttp.NetWorkUtil;
import com.elveren.ogxapp.common.store.PersistentCookieStore;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.EventBusMessageEventOne;
import com.elveren.ogxapp.common.utils.HuanxinLoadingDialog;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.common.utils.MD5Utils;
import com.elveren.ogxapp.common.utils.SendAnalyticsUtil;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.features.fogetpsd.ForgetPsdActivity;
import com.elveren.ogxapp.features.login.phone.LoginPhoneActivity;
import com.elveren.ogxapp.features.register.RegisterActivity;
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
import java.util.List;

import okhttp3.Cookie;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends AppCompatActivity implements LoginContract.View, View.OnClickListener {
    @BindView(R.id.bt_login)
    Button btLogin;
	@BindView(R.id.et_inputname)
    EditText etInputname;
	@BindView(R.id.et_inputpsd)
    EditText etInputpsd;
	@BindView(R.id.iv_scelect_hid)
    ImageView iv_scelect_hid;
	@BindView(R.id.bt_register)
    Button btRegister;
	@BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
	@BindView(R.id.tv_title)
    TextView tvTitle;
	@BindView(R.id.tv_phonenumber)
    TextView tv_phonenumber;
	@BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_fgpsd)
    TextView tvFgpsd;

    /**
     * Opened in initView on the "config" file. The editor is the single writer used by showMyInfo,
     * the RongIM success callback and goToMain, and each of them commits its own puts.
     */
    private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	private DataLoadingDialog mDataLoadingDialog;
	/**
	 * Created with this activity as its view while the activity is constructed, before onCreate
	 * runs, so every presenter callback reaches this instance. onDestroy disposes its pending
	 * requests.
	 */
	private LoginPresenter mPresenter = new LoginPresenter(this);
	private String name;
	private String psd;
	private String token;
    private String loginToken;
    private String ryLogo;
    private String ryName;

    private String connectResultId;

    /**
     * Read from the "keys" extra in initView, where only the values "changephone" and "changepsd"
     * are checked.
     */
    private String key;
    //第三方微信登陆标识
    private String loginWeb="0";
    private int errorLogin = 0;
    private List<String> listStr = new ArrayList<>();
    protected SealAction action;
    private static PersistentCookieStore persistentCookieStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        sp = getSharedPreferences("config", MODE_PRIVATE);
        editor = sp.edit();
        setSupportActionBar(tbToobar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("密码登录");
        // Without extras, loginWeb keeps "0" and key stays null, so goToMain later takes its
        // default branch.
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            loginWeb = extras.getString("loginWeb", "0");
            key= (String) extras.getSerializable("keys");
            if(!TextUtils.isEmpty(key)){
                if(key.equals("changephone")){
                    mHandler.sendEmptyMessage(3);
                }else if(key.equals("changepsd")){
                    mHandler.sendEmptyMessage(4);
                }
            }
        }
        // Both dialogs and the SealAction are only created here, so the login callbacks that use
        // them rely on onCreate having run first.
        mDataLoadingDialog=new DataLoadingDialog(this);
        mDataLoadingDialog1=new HuanxinLoadingDialog(this);
        action = new SealAction(this);
    }

    /**
     * Overwrites the name and psd fields before checking them, because loginInfo reads those
     * fields. The checks run in order and stop at the first failure with a toast: empty phone, a
     * length other than 11 (a 10-character entry fails here), empty password, then no network.
     */
    private void initData() {
        name=etInputname.getText().toString();
        psd=etInputpsd.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showMessage("请输入手机号!", this);
            return;
        }
        if (name.length()!=11) {
            ToastUtil.showMessage("手机号格式错误!", this);
            return;
        }
        if (TextUtils.isEmpty(psd)) {
            ToastUtil.showMessage("请输入密码!", this);
            return;
        }
        if (!NetWorkUtil.isNetWorkAvailable(this)) {
            ToastUtil.showMessage("请开启移动网络!", this);
            return;
        }
        loginInfo();
        SendAnalyticsUtil.onTouchButton(this,"登录-密码登录");
    }

    @OnClick({R.id.bt_register, R.id.tv_forget_pwd, R.id.bt_login, R.id.tv_phonenumber, R.id.tv_register, R.id.tv_fgpsd, R.id.iv_scelect_hid})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
			case R.id.tv_forget_pwd://忘记密码
				startActivity(new Intent(this, ForgetPsdActivity.class));
				break;
			case R.id.bt_login://登录按钮
                initData();
				break;
			case R.id.tv_phonenumber://拨打电话
                call("4000000000");
				break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_fgpsd:
                startActivity(new Intent(this, ForgetPsdActivity.class));
                break;
            case R.id.iv_scelect_hid:
                // The selected state is flipped first, so selected means the password is shown as
                // plain text, and unselected masks it again.
                iv_scelect_hid.setSelected(!iv_scelect_hid.isSelected());
                if(iv_scelect_hid.isSelected()){
                    etInputpsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else {
                    etInputpsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
		}
    }

	/**
	 * Delivered on the main thread while registered, from the first onResume until onDestroy.
	 * "register" shows the RongIM dialog, "forget" dismisses it, and any other message is only
	 * logged.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreads(EventBusMessageEventOne event) {
        String message = event.message.toString();
        LogUtil.e(message+"------*****************************************LoLoginLoginLoginLoginLoginLogingin");
        if (message.equals("register")) {
            mHandler.sendEmptyMessage(1);
        } else if (message.equals("forget")) {
            mHandler.sendEmptyMessage(2);
        }
    }

	/**
	 * Message 1 shows the RongIM connection dialog and message 2 dismisses it. Any other what
	 * value falls through, and the message is still reported as handled.
	 */
	private Handler mHandler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    mDataLoadingDialog1.show();
                    break;
                case 2:
                    mDataLoadingDialog1.dismiss();
                    break;
            }
            return true;
        }
    });

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow, enabled in initView, closes the screen.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        // The check stops a later onResume from registering the same subscriber again, which
        // EventBus rejects with an exception.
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
        // Disposing cancels an in-flight login request, so its callbacks no longer reach this
        // finishing activity.
        mPresenter.dispose();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loginInfo() {
        mPresenter.loginInfo(name,psd);
    }

    @Override
    public void showMyInfo(WechatBean infoBean) {
        // Only code 0 goes on to RongIM. Any other code just toasts the server's msg, and that msg
        // is also toasted after a success.
        if(infoBean.getCode()==0){
            token=infoBean.getTonken();
            // Appending "" turns a null name or logo into the text "null", so the Uri.parse in
            // onSuccess never receives null.
            ryName=infoBean.getMerchant().getName()+"";//融云需要，姓名
            ryLogo=infoBean.getMerchant().getLogo()+"";//融云需要，头像
            loginToken=infoBean.getRy_token();
            LogUtil.e("showgetRyTokenInfo","loginToken received");
            // The login flag, phone number and token are stored before the RongIM connection. The
            // login flag is cleared again if the connect reports a failure.
            SharePreferencesUtils.getSharePreferencesUtils().setUserLogin(true);
            SharePreferencesUtils.getSharePreferencesUtils().setUserName(name);
            SharePreferencesUtils.getSharePreferencesUtils().setToken(token);
            // Committed before loginRongyun, so the nickname and portrait stay saved even if the
            // connect later fails.
            editor.putString("loginnickname", ryName);
            editor.putString("loginPortrait", ryLogo);
            editor.commit();
            loginRongyun();
        }
        ToastUtil.showMessage(infoBean.getMsg(),this);
    }

    @Override
    public void loginInfoFail() {
        ToastUtil.showMessage("登录失败!",LoginActivity.this);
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
     * 拨打电话（跳转到拨号界面，用户手动点击拨打）
     *
     * @param phoneNum 电话号码
     */
    private void call(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + phoneNum));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private HuanxinLoadingDialog mDataLoadingDialog1;

    /**
     * 登录融云
     */
    private void loginRongyun() {
        // The dialog is shown before the token check, so each path below sends message 2: directly
        // when the token is empty, through rongyunFail on error, or through goToMain on success.
        mHandler.sendEmptyMessage(1);
        if (!TextUtils.isEmpty(loginToken)) {//如果token不为空调融云连接融云服务
            // Only onSuccess leads on to goToMain. The other callbacks end the login attempt.
            RongIM.connect(loginToken, new RongIMClient.ConnectCallback() {

                @Override
                public void onTokenIncorrect() {
                  Log.e("loginRongyun","reToken Incorrect");
                  rongyunFail();
                }

                @Override
                public void onSuccess(String userid) {
                    // The id returned by RongIM, not the phone number, is the user id used for the
                    // cache entry, the user-info lookup and the stored "loginid".
                    NLog.e("connect", "onSuccess userid:" + userid);
                    connectResultId = userid;
                    // 刷新用户缓存数据。

                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(connectResultId, ryName, Uri.parse(ryLogo)));

                    SealUserInfoManager.getInstance().openDB();
                    // A failed lookup only prints its HttpException, and the login still goes on
                    // to goToMain.
                    try {
                        action.getUserInfoById(connectResultId);
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }
                    editor.putString("loginid", userid);
                    editor.commit();
                    SealUserInfoManager.getInstance().getAllUserInfo();

                    goToMain();

                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    rongyunFail();
                }
            });
        } else {
            mHandler.sendEmptyMessage(2);
        }
    }

    /**
     * Clears the login flag set in showMyInfo, dismisses the connection dialog and toasts a
     * failure. The phone number and token written in showMyInfo stay stored.
     */
    private void rongyunFail() {
        SharePreferencesUtils.getSharePreferencesUtils().setUserLogin(false);
        mHandler.sendEmptyMessage(2);
        ToastUtil.showMessage("登录失败!", LoginActivity.this);
    }

    private void loginHuanxin() {
    }

    /**
     * Saves the RongIM token, closes the dialog and, when its static reference is set, finishes
     * LoginPhoneActivity. It then posts a WeiXin event: loginWeb "1" posts code 9, while "2", the
     * default "0" or any other value posts 10.
     */
    private void goToMain() {
        editor.putString("loginToken", loginToken);
        editor.commit();
        mHandler.sendEmptyMessage(2);
        if( LoginPhoneActivity.LoginPhoneActivity_2!= null){
            LoginPhoneActivity.LoginPhoneActivity_2.finish();
        }
        if(loginWeb.equals("1")){
            WeiXin infoOne = new WeiXin(9, 0, "");
            EventBus.getDefault().post(infoOne);
        }else if(loginWeb.equals("2")){
            WeiXin infoOne = new WeiXin(10, 0, "");
            EventBus.getDefault().post(infoOne);
        }else{
            WeiXin infoOne = new WeiXin(10, 0, "");
            EventBus.getDefault().post(infoOne);
        }
        finish();
    }


    private MD5Utils mMD5Utils;
    private String userPhones;
    private String userPsd;
    /**
     * Loads the persisted HTTP cookies. Each cookie whose name and value are both non-empty is
     * copied as "name=value" into the WebView cookie store for Config.WEBVIEW_SHOP and appended to
     * listStr. The loop's local name hides the phone-number field.
     */
    private void getNetCookies() {
        persistentCookieStore = new PersistentCookieStore(BaseApplication.getContext());

        for (Cookie cookie : persistentCookieStore.getCookies()) {
            String name = cookie.name();
            String value = cookie.value();
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
                String cookieString = name + "=" + value;
                syncCookie1(Config.WEBVIEW_SHOP, cookieString);
                listStr.add(cookieString);
            }
        }
    }

    // 同步一下cookie
    public static void syncCookie1(String url, String cookie) {
        // On API levels below 21, a CookieSyncManager instance is created before CookieManager is
        // used. From 21 on, CookieManager is used directly.
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(BaseApplication.getContext());
        }
            LogUtil.e("------syncCookie1syncCookie1------",url+"");
            CookieManager.getInstance().setCookie(url, cookie);

    }
}
