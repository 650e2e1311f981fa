/*
 * Runs the three network steps of phone binding: fetching GeeTest parameters, requesting an SMS
 * code, and binding the phone to an openId. Each runs as an RxJava request on the io scheduler,
 * with results delivered on the Android main thread to the view. Every request calls showLoading
 * first, and each of onNext, onError and onComplete calls hideLoading, so a successful call hides
 * it twice. Each subscription is passed to BasePresenter through addDisposable. The presenter does
 * not chain the steps: getcodeInfo receives the challenge and validate strings from its caller.
 */
package com.elveren.ogxapp.features.register.bindphone;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.GeeTestBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RegisterBindPhonePresenter extends BasePresenter implements RegisterBindPhoneContract.Presenter {
    /**
     * The view given at construction; every callback below calls it without a null check.
     */
    private RegisterBindPhoneContract.View mActivity;

    public RegisterBindPhonePresenter(RegisterBindPhoneContract.View view) {
        mActivity = view;
    }

    @Override
    public void getGeetTestInfo() {
        mActivity.showLoading();
        // Only this request also sets unsubscribeOn(io), so disposing it runs the upstream
        // disposal on an io thread rather than on the caller's thread.
        ApiManager.getInstence().getPosService().getGeeTest()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GeeTestBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with BasePresenter so it is among those
                        // disposed when the owner calls dispose.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(GeeTestBean xxxBody) {
                        // The bean is passed on whatever its content, so the view decides whether
                        // the response means success.
                        mActivity.showgetGeetTestInfo(xxxBody);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava never calls onComplete after onError, so loading has to be hidden
                        // here as well.
                        mActivity.getGeetTestInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // This also runs after a normal onNext, giving a second hideLoading; it
                        // matters on its own only when the stream completes without emitting.
                        mActivity.hideLoading();
                    }
                });

    }

    @Override
    public void getcodeInfo(String mobile, String timestamp, String sign, String geetest_challenge, String geetest_validate) {
        mActivity.showLoading();

        // Forwards mobile, timestamp, sign and the GeeTest challenge and validate strings
        // unchanged; nothing is validated here.
        ApiManager.getInstence().getPosService().getMessageCode(mobile, timestamp, sign, geetest_challenge, geetest_validate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WechatBean xxxBody) {
                        mActivity.showCodeInfo(xxxBody);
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
    public void loginInfo(String mobile, String code, String openId) {
        mActivity.showLoading();

        // Sends the mobile, SMS code and openId. The response goes to showMyInfo, and errors go to
        // loginInfoFail.
        ApiManager.getInstence().getPosService().bindingPhone(mobile, code, openId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WechatBean xxxBody) {
                        mActivity.showMyInfo(xxxBody);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.loginInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });

    }
}
