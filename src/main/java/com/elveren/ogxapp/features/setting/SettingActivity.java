/*
 * Settings screen that sends each row tap to another screen, the app market, a share sheet, a
 * cache-clearing prompt or a sign-out prompt. Every tap ends in onClick, which switches on the
 * view id. Taps reach it from the rows bound through ButterKnife and from the buttons inside the
 * two bottom dialogs. The cache and sign-out prompts share one dialog, and the isLoginout flag set
 * when it opens decides what its OK button does. Login state is read from SharePreferencesUtils in
 * initView and again in onResume, so the exit row and the login-gated rows follow changes made on
 * other screens.
 */
package com.elveren.ogxapp.features.setting;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.base.BaseApplication;
import com.elveren.ogxapp.common.bean.ogx.WeiXin;
import com.elveren.ogxapp.common.config.Config;
import com.elveren.ogxapp.common.db.SharePreferencesUtils;
import com.elveren.ogxapp.common.receiver.TagAliasOperatorHelper;
import com.elveren.ogxapp.common.store.PersistentCookieStore;
import com.elveren.ogxapp.common.utils.CustomDialog;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.SendAnalyticsUtil;
import com.elveren.ogxapp.common.utils.ShareUtils;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.features.address.shopaddress.ShopAddressManagerActivity;
import com.elveren.ogxapp.features.home.SkipUtils;
import com.elveren.ogxapp.features.login.phone.LoginPhoneActivity;
import com.elveren.ogxapp.features.setting.about.SettingAboutActivity;
import com.elveren.ogxapp.features.setting.accountsecurity.AccountSecurityActivity;
import com.elveren.ogxapp.features.web.WebViewActivityTwo;
import com.rongcloud.im.SealUserInfoManager;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.rong.imkit.RongIM;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.ll_setting_anquan)
    LinearLayout llSettingAnquan;
    @BindView(R.id.ll_setting_address)
    LinearLayout llSettingAddress;
    @BindView(R.id.ll_setting_clear)
    LinearLayout llSettingClear;
    @BindView(R.id.ll_setting_tuijian)
    LinearLayout llSettingTuijian;
    @BindView(R.id.ll_setting_pingfen)
    LinearLayout llSettingPingfen;
    @BindView(R.id.ll_setting_about)
    LinearLayout llSettingAbout;
    @BindView(R.id.ll_setting_exit)
    LinearLayout llSettingExit;
    @BindView(R.id.ll_setting_xieyi)
    LinearLayout llSettingXieyi;
    @BindView(R.id.ll_redbag)
    LinearLayout llRedbag;
    /**
     * Read in initView() and again in onResume(); it decides whether the exit row is shown and whether the security
     * and address rows open their screens or the phone login screen.
     */
    private boolean isLogin;
    /**
     * Static, yet replaced with a new store each time initView runs; the sign-out path calls
     * removeAll on it to drop the saved cookies.
     */
    private static PersistentCookieStore persistentCookieStore;
    /**
     * Set true by the exit row and false by the clear row just before the shared dialog opens; the
     * dialog's OK button reads it to choose between sign-out and cache clearing.
     */
    private boolean isLoginout;
    private DataLoadingDialog mDataLoadingDialog;
    /**
     * Title and subtitle views of the shared dialog, assigned in initClearDialog; they stay null
     * until that runs, so the exit case must build the dialog before setting their text.
     */
    private TextView loginoutText, loginoutText1;
    /**
     * The share dialog and the shared clear/exit dialog; each is null until its init method runs,
     * and it is rebuilt on every row tap that opens it.
     */
    private CustomDialog mCustomDialog, mCustomDialog2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must come before initView, which uses the bound toolbar, title view and exit
        // row.
        ButterKnife.bind(this);
        initView();
    }

    private void initData() {

    }

    private void initView() {
        setSupportActionBar(tbToobar);
        ActionBar actionBar = getSupportActionBar();
        // The action bar title is blanked because the screen title is shown in tvTitle instead;
        // the up arrow enabled next arrives as android.R.id.home in onOptionsItemSelected.
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("设置");
        mDataLoadingDialog = new DataLoadingDialog(this);
        persistentCookieStore = new PersistentCookieStore(this);
        isLogin = SharePreferencesUtils.getSharePreferencesUtils().getUserLogin();
        if (isLogin) {
            llSettingExit.setVisibility(View.VISIBLE);
        } else {
            llSettingExit.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the screen; every item still falls through to the default
        // handling.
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
        super.onResume();
        // Re-read here because login can change while this screen is hidden, for example after a
        // gated row opens the phone login screen and the user signs in there.
        isLogin = SharePreferencesUtils.getSharePreferencesUtils().getUserLogin();
        llSettingExit.setVisibility(isLogin ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化底部推荐分享dialog
     */
    private void initCunguanDialog() {
        // 自定义的提示框
        mCustomDialog = new CustomDialog(this, 200, 200, R.layout.dialog_share, R.style.Theme_dialog, Gravity.BOTTOM
        );
        mCustomDialog.setCanceledOnTouchOutside(false); // 设置点击屏幕不让退出
        // The five buttons call back into onClick; the WeChat, Moments and QQ buttons share and
        // then dismiss this dialog, while Weibo and cancel only dismiss it.
        mCustomDialog.findViewById(R.id.ll_share_wx).setOnClickListener(this);
        mCustomDialog.findViewById(R.id.ll_share_pyq).setOnClickListener(this);
        mCustomDialog.findViewById(R.id.ll_share_qq).setOnClickListener(this);
        mCustomDialog.findViewById(R.id.ll_share_wb).setOnClickListener(this);
        mCustomDialog.findViewById(R.id.ll_share_cancle).setOnClickListener(this);
    }

    /**
     * 清理缓存dialog
     */
    private void initClearDialog() {
        // 自定义的提示框
        mCustomDialog2 = new CustomDialog(this, 200, 200, R.layout.dialog_clear, R.style.Theme_dialog, Gravity
                .BOTTOM
        );
        mCustomDialog2.setCanceledOnTouchOutside(false); // 设置点击屏幕不让退出
        // Because a new dialog is built on each call, these views start with the layout's own
        // text; the exit case overwrites them afterwards, and a later clear tap never sees that
        // text.
        loginoutText = mCustomDialog2.findViewById(R.id.dialog_takephoto);
        loginoutText1 = mCustomDialog2.findViewById(R.id.dialog_takephoto_1);
        // Cancel and OK also route to onClick, where OK acts on isLoginout.
        mCustomDialog2.findViewById(R.id.dialog_cancle).setOnClickListener(this);
        mCustomDialog2.findViewById(R.id.dialog_ok).setOnClickListener(this);

    }

    /**
     * 去应用市场
     */
    private void openAppStore() {
        try {
            String url = "market://details?id=" + this.getPackageName();
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)
            );
            // NEW_TASK lets the market app open in a task of its own.
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(marketIntent
            );
        } catch (Exception e
        ) {
            // If no installed app handles the market scheme, startActivity throws and this toast
            // is shown instead of the screen crashing.
            ToastUtil.showMessage("您的手机没有安装Android应用市场!", this);
            e.printStackTrace();
        }
    }

    /**
     * 设置项及底部dialog（分享、清理缓存、退出登录）的点击处理
     *
     * @param v 被点击的view
     */
    @OnClick({R.id.ll_setting_clear, R.id.ll_setting_tuijian, R.id.ll_setting_pingfen, R.id
            .ll_setting_anquan, R.id.ll_setting_address, R.id.ll_setting_exit, R
            .id.ll_setting_about, R.id.ll_redbag, R.id.ll_setting_xieyi})
    @Override
    public void onClick(View v) {
        Intent intent;
        // Row ids arrive through the @OnClick binding; dialog button ids arrive because the init
        // methods registered this activity as their click listener.
        switch (v.getId()) {
            case R.id.ll_setting_clear:
                // The flag is cleared before the dialog is built, so a later OK tap clears the
                // cache rather than signing out.
                isLoginout = false;
                initClearDialog();
                mCustomDialog2.show();
                break;
            case R.id.ll_setting_tuijian:
                initCunguanDialog();
                mCustomDialog.show();
                break;
            case R.id.ll_setting_pingfen:
                //去应用市场
                openAppStore();
                break;
            case R.id.ll_setting_anquan:
                //账号安全
                if (isLogin) {
                    // isLogin holds the value from the last initView or onResume; without a login
                    // both gated rows open the phone login screen instead.
                    intent = new Intent(SettingActivity.this, AccountSecurityActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(SettingActivity.this, LoginPhoneActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_setting_address:
                //地址管理
                if (isLogin) {
                    intent = new Intent(SettingActivity.this, ShopAddressManagerActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(SettingActivity.this, LoginPhoneActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_setting_exit:
                isLoginout = true;
                // initClearDialog must run before setText, since it is what assigns loginoutText
                // and loginoutText1.
                initClearDialog();
                loginoutText.setText("退出登录");
                loginoutText1.setText("退出登录将清除账号信息");
                mCustomDialog2.show();

                break;
            case R.id.dialog_cancle:
                mCustomDialog2.dismiss();
                break;
            case R.id.dialog_ok:
                if (isLoginout) {
                    // The sign-out order empties the stored name, login flag and token first. It
                    // then clears the cookie jar, the web view cookies and the push alias, and
                    // posts an EventBus event and an analytics event. signOut comes last because
                    // it finishes the activity.
                    mDataLoadingDialog.show();
                    SharePreferencesUtils.getSharePreferencesUtils().setUserName("");
                    SharePreferencesUtils.getSharePreferencesUtils().setUserLogin(false);
                    SharePreferencesUtils.getSharePreferencesUtils().setToken("");
                    persistentCookieStore.removeAll();//清除cookie即session
                    cookieOut();
                    setJpushTags();

                    // The constructor values are read by whichever subscribers handle WeiXin
                    // events; this screen only posts them.
                    WeiXin weiXin = new WeiXin(10, 0, "");
                    EventBus.getDefault().post(weiXin);
                    SendAnalyticsUtil.onTouchButton(SettingActivity.this,"设置-退出登录");
                    signOut();
                } else {
                    //清理缓存
                    deleteFile(new File(Environment.getExternalStorageDirectory().getPath() + "/" + getPackageName()));
                    ToastUtil.showMessage("缓存清理成功!", this);
                }
                // Still runs after signOut has called finish, since finish only schedules the
                // activity's teardown and does not leave this method.
                mCustomDialog2.dismiss();
                break;
            case R.id.ll_share_wx:
                weiXin();
                mCustomDialog.dismiss();
                break;
            case R.id.ll_share_pyq:
                weixinCircle();
                mCustomDialog.dismiss();
                break;
            case R.id.ll_share_qq:
                qq();
                mCustomDialog.dismiss();
                break;
            case R.id.ll_share_wb:
                mCustomDialog.dismiss();
                break;
            case R.id.ll_share_cancle:
                mCustomDialog.dismiss();
                break;
            case R.id.ll_setting_about:
                //关于app
                intent = new Intent(SettingActivity.this, SettingAboutActivity.class);
                startActivity(intent);

                break;
            case R.id.ll_setting_xieyi:
                // Passes the agreement URL from Config, a page title and the web view activity
                // class to SkipUtils.toWeb.
                SkipUtils.toWeb(Config.WEBVIEW_USERXIEYI, "注册协议", WebViewActivityTwo.class);
                break;
            case R.id.ll_redbag:
                // This row simply closes the settings screen.
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * qq分享
     */
    public void qq() {
        // The three share methods send the same page link, title, description, image URL and icon,
        // and differ only in the SHARE_MEDIA target.
        ShareUtils.shareWeb(this, "https://merchant.example/text/Merchantdownload/index.html", "象涂—提供安装售后服务",
                "为商家/师傅相互提供安装资源的O2O服务平台", "https://static" +
                        ".example/%E8%B1%A1%E6%B6%82-%E5%95%86%E5%AE%B6%E7%89%88216.png",
                R.mipmap.icon_about, SHARE_MEDIA.QQ
        );
    }

    /**
     * 微信分享
     */
    public void weiXin() {
        ShareUtils.shareWeb(this, "https://merchant.example/text/Merchantdownload/index.html", "象涂—提供安装售后服务",
                "为商家/师傅相互提供安装资源的O2O服务平台", "https://static" +
                        ".example/%E8%B1%A1%E6%B6%82-%E5%95%86%E5%AE%B6%E7%89%88216.png",
                R.mipmap.icon_about, SHARE_MEDIA.WEIXIN
        );
    }

    /**
     * 朋友圈分享
     */
    public void weixinCircle() {
        ShareUtils.shareWeb(this, "https://merchant.example/text/Merchantdownload/index.html", "象涂—提供安装售后服务",
                "为商家/师傅相互提供安装资源的O2O服务平台", "https://static" +
                        ".example/%E8%B1%A1%E6%B6%82-%E5%95%86%E5%AE%B6%E7%89%88216.png",
                R.mipmap.icon_about, SHARE_MEDIA.WEIXIN_CIRCLE
        );
    }

    /**
     * 分享回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the Umeng share SDK receive what the QQ or WeChat apps return
        // after a share.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data
        );
    }

    /**
     * 清除缓存的工具方法
     *
     * @param file 要删除的文件或目录
     */
    public void deleteFile(File file) {
        // Overloads Context.deleteFile(String) rather than overriding it, since it takes a File; a
        // plain file is deleted and the call returns at once.
        if (file.isFile()) {
            file.delete();
            return;
        }
        // A path that is neither a file nor a directory, such as one that does not exist, skips
        // both checks and nothing happens.
        if (file.isDirectory()) {
            File[] childFiles = file.listFiles();
            // listFiles returns null when the directory cannot be listed; that case and the empty
            // case both go straight to deleting the directory.
            if (childFiles == null || childFiles.length == 0) {
                file.delete();
                return;
            }
            // Children are removed depth first, so the directory is empty by the time its own
            // delete runs; for a/b.txt and a/c/d.txt one possible order is b.txt, d.txt, c, then
            // a.
            for (int i = 0; i < childFiles.length; i++) {
                deleteFile(childFiles[i]);
            }
            // Delete results are not checked, so if a child stays behind this directory delete
            // returns false without any notice.
            file.delete();
        }
    }

    private void cookieOut() {
        // createInstance comes first so that CookieSyncManager.getInstance below has an instance;
        // sync then pushes the cleared cookie state to the X5 web view store.
        CookieSyncManager.createInstance(BaseApplication.getContext());
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }

    private void signOut() {

        // Sets the exit flag, empties the chat login token and id, and resets getAllUserInfoState
        // in the private "config" preferences; commit writes them synchronously before the chat
        // logout below.
        SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE
        );
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("exit", true
        );
        editor.putString("loginToken", ""
        );
        editor.putString("loginid", ""
        );
        editor.putInt("getAllUserInfoState", 0
        );
        editor.commit();
        // The chat user database is closed before logging out of RongIM.
        SealUserInfoManager.getInstance().closeDB();
        RongIM.getInstance().logout();//融云退出登录
        finish();
        // Dismisses the loading dialog that the OK tap showed, ending the sign-out path.
        mDataLoadingDialog.dismiss();
    }

    /**
     * 清除推送别名
     */
    private void setJpushTags() {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        // The meaning of action 2 is defined in TagAliasOperatorHelper; here it is paired with a
        // null alias and isAliasAction set to true.
        tagAliasBean.action = 2;
        // The shared static sequence is incremented before use, so this request carries a number
        // different from the previous one, and the same value is passed to handleAction.
        TagAliasOperatorHelper.sequence++;
        tagAliasBean.alias = null;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper
                .sequence,
                tagAliasBean
        );
    }
}
