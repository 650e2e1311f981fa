/*
 * Sends a real name and ID card number to the POS service's verification call and reports the
 * outcome to the view. It follows the personal-data presenter's order: show loading, work on the
 * io scheduler, deliver results on the main thread, and register the subscription through
 * addDisposable.
 */
package com.elveren.ogxapp.features.personaldata.authentication;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AuthenticationPresenter extends BasePresenter implements AuthenticationContract.Presenter{
    private AuthenticationContract.View mActivity;
    public AuthenticationPresenter(AuthenticationContract.View activity) {
        mActivity = activity;
    }


    @Override
    public void realNameAuthentication(String realName,String cardNo) {
        mActivity.showLoading();
        ApiManager.getInstence().getPosService().realNameAuthentication(realName,cardNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WechatBean infoBean) {
                        // The reply goes to the view whatever its code, and the view decides what
                        // counts as success; hideLoading runs again in onComplete.
                        mActivity.showrealNameAuthenticationInfo(infoBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error itself is not passed on, so the view can show only a generic
                        // failure message.
                        mActivity.realNameAuthenticationInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }
}
