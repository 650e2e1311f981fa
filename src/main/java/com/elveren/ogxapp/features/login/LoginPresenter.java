/*
 * Sends the password login request for LoginActivity and reports back through LoginContract.View.
 * The request runs on the io scheduler and its callbacks run on the main thread. Each subscription
 * is registered with BasePresenter through addDisposable, so the activity's dispose call can
 * cancel it.
 */
package com.elveren.ogxapp.features.login;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;
import com.elveren.ogxapp.common.utils.MD5Utils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 登录module，Presenter类
 */

public class LoginPresenter extends BasePresenter implements LoginContract.Presenter {

    private LoginContract.View mActivity;
    private MD5Utils mMD5Utils;

    public LoginPresenter(LoginContract.View activity) {
        this.mActivity=activity;
    }

    @Override
    public void loginInfo(String name,String psd) {
        // Shows the loading dialog before subscribing. hideLoading follows in onNext, onError and
        // onComplete, so a successful reply dismisses the dialog twice, first right after
        // showMyInfo.
        mActivity.showLoading();
        ApiManager.getInstence().getPosService().loginPwd(name, psd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WechatBean infoBean) {
                            mActivity.showMyInfo(infoBean);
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
