/*
 * Runs the login screen's network requests and feeds each result back into the
 * LoginPhoneContract.View it was built with. Every public method follows the same path:
 * showLoading, a call on ApiManager's service run on an io thread, then on the main thread the
 * response goes to a show callback or an error goes to the matching Fail callback, followed by
 * hideLoading. Each subscription is handed to BasePresenter.addDisposable as soon as it starts.
 * Overlapping requests share one loading indicator, so whichever finishes first hides it while the
 * others are still running.
 */
package com.elveren.ogxapp.features.login.phone;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.GeeTestBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;
import com.elveren.ogxapp.common.bean.ogx.WeiXinToken;
import com.elveren.ogxapp.common.utils.MD5Utils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import retrofit2.http.QueryMap;

/**
 * Stateless apart from the view reference, so any method may be called again while an earlier
 * request is still in flight.
 */
public class LoginPhonePresenter extends BasePresenter implements LoginPhoneContract.Presenter {

    /**
     * Receiver of every callback; set once in the constructor and used without a null check, so
     * the presenter needs a non-null view.
     */
    private LoginPhoneContract.View mActivity;
    private MD5Utils mMD5Utils;

    public LoginPhonePresenter(LoginPhoneContract.View mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * 获取极验验证信息
     */
    public void getGeetTestInfo() {
        // Shown before subscribing so the indicator is already visible even if the request fails
        // at once.
        mActivity.showLoading();
        // subscribeOn moves the request off the main thread, and observeOn brings every callback
        // below back to the main thread, so the View may touch widgets directly.
        ApiManager.getInstence()
                .getPosService()
                .getGeeTest()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GeeTestBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Passing the Disposable on at subscription time lets the base presenter
                        // reach the request before any result has arrived.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(GeeTestBean response) {
                        mActivity.showgetGeetTestInfo(response);
                        // On a normal single-response stream onNext is followed by onComplete, so
                        // hideLoading runs twice on success and the View must tolerate repeated
                        // calls.
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Under the Rx contract onComplete does not follow onError, so the loading
                        // indicator has to be hidden here as well.
                        mActivity.getGeetTestInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }

    /**
     * 获取验证码信息
     */
    public void getcodeInfo(String phone, String challenge, String validate, String seccode, String type) {
        // The five strings are forwarded positionally to getMessageCode, so their order here must
        // match that service method's parameter order whatever the parameters are named.
        mActivity.showLoading();
        ApiManager.getInstence()
                .getPosService()
                .getMessageCode(phone, challenge, validate, seccode, type)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WechatBean response) {
                        mActivity.showCodeInfo(response);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mActivity.getcodeInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }

    public void getcodeInfo(@QueryMap HashMap<String, String> map) {
        // Same flow as the positional variant; the map goes to getMessageCode1 untouched, so the
        // caller decides every key and value.
        mActivity.showLoading();
        ApiManager.getInstence()
                .getPosService()
                .getMessageCode1(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WechatBean response) {
                        mActivity.showCodeInfo(response);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mActivity.getcodeInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }

    /**
     * 获取登录信息
     */
    public void loginInfo(String phone, String smsCode) {
        // Unlike the three requests above there is no unsubscribeOn here, so disposal runs on
        // whichever thread disposes the subscription.
        mActivity.showLoading();
        ApiManager.getInstence()
                .getPosService()
                .loginVerifyCode(phone, smsCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WechatBean response) {
                        // A successful login result is delivered through showMyInfo, a different
                        // callback from the code request's showCodeInfo even though both carry a
                        // WechatBean.
                        mActivity.showMyInfo(response);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mActivity.loginInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }

    /**
     * 获取wechat信息
     */
    public void wechatInfo(String code) {
        // The only request here whose response type is WeiXinToken; its result reaches the View
        // through showwechatInfo.
        mActivity.showLoading();
        ApiManager.getInstence()
                .getPosService()
                .wechatPost(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WeiXinToken>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WeiXinToken response) {
                        mActivity.showwechatInfo(response);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mActivity.wechatInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }

    /**
     * 获取wechatlogin信息
     */
    public void wechatLoginInfo(String token) {
        // The argument is forwarded unchanged to loginWechat; the contract names this parameter
        // code.
        mActivity.showLoading();
        ApiManager.getInstence()
                .getPosService()
                .loginWechat(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WechatBean response) {
                        // Completes the WeChat path separately from wechatInfo; nothing in this
                        // class chains the two calls, so the View must start this one itself.
                        mActivity.showwechatLoginInfo(response);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mActivity.wechatLoginInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }

}
