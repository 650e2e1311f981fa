/*
 * Runs the three network calls of the phone-change screen and reports their outcome to the view.
 * Each method shows the loading dialog, subscribes to a request from ApiManager's service on the
 * io scheduler, and delivers results on the Android main thread so the view can touch its widgets.
 * Every subscription is handed to addDisposable from BasePresenter, and the activity calls dispose
 * on this presenter in onDestroy. A reply goes to the matching show method and an error to the
 * matching fail method, and each path ends with hideLoading.
 */
package com.elveren.ogxapp.features.setting.accountsecurity.replacephone;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.GeeTestBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ReplacePhonePresenter extends BasePresenter implements ReplacePhoneContract.Presenter {
    private ReplacePhoneContract.View mActivity;

    /**
     * Called from the activity's constructor, before its views exist, so it only stores the
     * reference.
     */
    public ReplacePhonePresenter(ReplacePhoneContract.View activity) {
        this.mActivity = activity;
    }

    @Override
    public void getGeetTestInfo() {
        mActivity.showLoading();
        // Only this request also moves unsubscription onto the io scheduler.
        ApiManager.getInstence().getPosService()
                .getGeeTest()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GeeTestBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(GeeTestBean geeTestBean) {
                        // The show method runs before hideLoading, so a reply that opens the
                        // captcha dialog does so while the loading dialog is still up.
                        mActivity.showgetGeetTestInfo(geeTestBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.getGeetTestInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // For a single reply, onNext and onComplete both call hideLoading, so it
                        // runs twice; onError ends the stream without onComplete, so on failure it
                        // runs once.
                        mActivity.hideLoading();
                    }
                });
    }


    @Override
    public void getcodeInfo(String mobile, String geetest_challenge,
                            String geetest_validate, String geetest_seccode, String userid) {
        mActivity.showLoading();
        ApiManager.getInstence().getPosService()
                .getMessageCode(mobile, geetest_challenge,
                        geetest_validate, geetest_seccode, userid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WechatBean wechatBean) {
                        // The view decides success from the reply's code; this presenter passes
                        // the bean through without checking it.
                        mActivity.showCodeInfo(wechatBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.getcodeInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }

    @Override
    public void changPhoneInfo(String mobile, String verify) {
        mActivity.showLoading();
        ApiManager.getInstence().getPosService()
                .changePhone(mobile, verify)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WechatBean wechatBean) {
                        // showMyChangPhoneInfo may finish the activity on code 0 before
                        // hideLoading dismisses the dialog.
                        mActivity.showMyChangPhoneInfo(wechatBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.changPhoneInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }
}
