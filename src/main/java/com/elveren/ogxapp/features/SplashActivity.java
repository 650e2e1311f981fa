/*
 * Shows the splash layout for two seconds and then opens MainActivity or GuideActivity, depending
 * on a stored guide flag. On create it starts a RongIM connection when a login token is saved
 * under the "config" preferences, and it builds a htmlUrl string from the launch URI's query
 * parameters. An RxJava delayed timer calls start, which passes htmlUrl on as an extra and
 * finishes this activity. onDestroy disposes the timer and the presenter. The presenter-callback
 * methods also route a failed app-data request to start.
 */
package com.elveren.ogxapp.features;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.base.mvp.BaseActivity;
import com.elveren.ogxapp.common.bean.ogx.IsUpdateBean;
import com.elveren.ogxapp.common.db.SharePreferencesUtils;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.features.guide.GuideActivity;
import com.elveren.ogxapp.features.splash.SplashContract;
import com.elveren.ogxapp.features.splash.SplashPresenter;
import com.rongcloud.im.SealAppContext;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;

import java.util.concurrent.TimeUnit;

/**
 * 启动屏
 */
public class SplashActivity extends BaseActivity implements SplashContract.View
{
    /**
     * Splash delay in milliseconds, used by the timer in onCreate.
     */
    private static final long SHOW_TIME = 2000;
    private Context context;
    /**
     * Filled in onCreate from shared preferences and read in start to choose the next screen.
     */
    private boolean isGuide = false;
    private SplashPresenter mPresenter = new SplashPresenter(this);
    /**
     * Stays null unless the launch intent carries a data URI, and is passed on as the "htmlUrl"
     * extra either way.
     */
    private String htmlUrl = null;
    private Handler handler = new Handler();
    private Disposable splashDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_splash);
        context = this;

        isGuide = SharePreferencesUtils.getSharePreferencesUtils().getGuideStatus(); //获取缓存信息
        // An empty string default means a missing key skips the RongIM connection below.
        final String token = getSharedPreferences("config", MODE_PRIVATE).getString("loginToken", ""); //获取融云token是否存在
        if (!TextUtils.isEmpty(token)) {
            //如果融云token不为空
            //连接融云服务器
            RongIM.connect(token, SealAppContext.getInstance().getConnectCallback()); //连接融云服务器
            // Both branches only log after 800 ms; the connection result itself goes to the
            // callback from SealAppContext.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtil.e("SplashActivity------", "======融云已经登录======");
                }
            }, 800);
        } else {
            //如果融云token是空，则未登录融云
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtil.e("SplashActivity------", "======融云尚未登录======");
                }
            }, 800);
        }

        Uri uri = this.getIntent().getData();
        if (uri != null) {
            final String pid = uri.getQueryParameter("pid");
            final String pid1 = uri.getQueryParameter("pid1");
            final String teamId = uri.getQueryParameter("teamId");
            final String app = uri.getQueryParameter("app");
            LogUtil.e("uriuriuriuriuriuriuriuri------" + pid + "******" + pid1 + "******" + teamId + "******" + app);

            // Joins the four parameters into one string, for example pid=a, pid1=b, teamId=7,
            // app=x gives "a#b&teamId=7&app=x"; a missing parameter is concatenated as the text
            // "null".
            htmlUrl = pid + "#" + pid1 + "&teamId=" + teamId + "&app=" + app;
        }

        // Emits one item after SHOW_TIME and calls start; the Disposable is kept so onDestroy can
        // cancel it if the activity closes first.
        splashDisposable = Observable.just(new Object())
                .delay(SHOW_TIME, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        start();
                    }
                });

    }

    /**
     * Both branches put the same htmlUrl extra; only the target activity differs.
     */
    private void start() {
        Intent intent;
        Bundle bundle;
        if (isGuide) {
            bundle = new Bundle();
            bundle.putString("htmlUrl",htmlUrl);
            intent = new Intent(SplashActivity.this, MainActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            bundle = new Bundle();
            bundle.putString("htmlUrl",htmlUrl);
            intent = new Intent(SplashActivity.this, GuideActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        // Removes the splash from the back stack so Back from the next screen does not return
        // here.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the presenter's work and the pending timer so start is not called after the
        // activity is gone.
        mPresenter.dispose();
        if (splashDisposable != null) {
            splashDisposable.dispose();
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void getAppDataInfo() {
        // Asks the presenter for app data with the fixed argument "1"; the result returns through
        // showGetAppDataInfo or getAppDataInfoFail.
        mPresenter.getAppDataInfo("1");
    }

    @Override
    public void getAppDataInfoFail() {
        // A failed request still moves on to the next screen instead of leaving the user on the
        // splash.
        start();
    }

    @Override
    public void showGetAppDataInfo(IsUpdateBean bean) {
    }
}
