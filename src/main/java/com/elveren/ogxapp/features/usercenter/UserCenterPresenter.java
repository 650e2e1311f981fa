/*
 * Loads merchant info for the user center screen and reports either the result or a failure to its
 * view. userInfo shows a loading state and runs the request on the RxJava io scheduler. Results
 * are delivered on the Android main thread, and the subscription is registered with the base
 * presenter.
 */
package com.elveren.ogxapp.features.usercenter;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class UserCenterPresenter extends BasePresenter implements UserCenterContract.Presenter {
    private UserCenterContract.View mActivity;

    public UserCenterPresenter(UserCenterContract.View activity) {
        mActivity = activity;
    }

    @Override
    public void userInfo() {
        mActivity.showLoading();
        ApiManager.getInstence().getPosService().getMerchantinfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to BasePresenter's addDisposable as soon as it
                        // starts.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WechatBean value) {
                        mActivity.showUserInfo(value);
                        // On success both onNext and onComplete call hideLoading, so the view has
                        // to accept repeated calls.
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava skips onComplete after onError, so this is the only hideLoading
                        // call on failure.
                        mActivity.getuserInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }
}
