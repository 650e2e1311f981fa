/*
 * Each of the three password requests follows the same path: show the loading indicator, call
 * ApiManager's pos service on an io thread, then pass the returned WechatBean or the failure to
 * the matching View callback on the main thread. Each subscription is handed to BasePresenter
 * through addDisposable. A successful answer calls hideLoading in both onNext and onComplete, so
 * the view's hideLoading must tolerate running twice.
 */
package com.elveren.ogxapp.features.setting.accountsecurity;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the password requests of the account-security screen on io threads and delivers the
 * answers to the view on the main thread.
 */
public class AccountSecurityPresenter extends BasePresenter implements AccountSecurityContract.Presenter {
    /**
     * The screen all answers go to. It is fixed at construction and is called only from the main
     * thread, because of observeOn.
     */
    private AccountSecurityContract.View mActivity;

    public AccountSecurityPresenter(AccountSecurityContract.View activity) {
        mActivity = activity;
    }

    @Override
    public void isHasPassword() {
        // Shown before subscribing, so the indicator is already up when a fast answer or error
        // arrives.
        mActivity.showLoading();
        ApiManager.getInstence().getPosService().isHasPassword()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Passes the subscription to BasePresenter when the request starts, before
                        // any answer.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WechatBean wechatBean) {
                        mActivity.showIsHasPasswordInfo(wechatBean);
                        // Hides here and again in onComplete. A single answer runs onNext and then
                        // onComplete, so hideLoading runs twice.
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava sends no onComplete after onError, so this is the only place the
                        // indicator is hidden on failure.
                        mActivity.isHasPasswordInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }

    @Override
    public void updatePassword(String password, String oldPassword) {
        mActivity.showLoading();
        // Both strings go to the service as received, new password first and old password second,
        // with no checks here.
        ApiManager.getInstence().getPosService().updatePassword(password, oldPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WechatBean wechatBean) {
                        mActivity.showUpdatePasswordInfo(wechatBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.updatePasswordInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }

    @Override
    public void setPassword(String password) {
        mActivity.showLoading();
        // Same flow as isHasPassword, except that this call sends only the new password.
        ApiManager.getInstence().getPosService().setPassword(password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WechatBean wechatBean) {
                        mActivity.showSetPasswordInfo(wechatBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.setPasswordInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }
}
