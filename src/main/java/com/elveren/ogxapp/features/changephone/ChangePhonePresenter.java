/*
 * Sends the request for an SMS code to a number and reports the result back to the view. The call
 * runs on the I/O scheduler and results arrive on the main thread, so the view's callbacks run on
 * the UI thread. The loading dialog is shown before the request and hidden in each of onNext,
 * onError and onComplete.
 */
package com.elveren.ogxapp.features.changephone;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.SmsBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ChangePhonePresenter extends BasePresenter implements ChangePhoneContract.Presenter{

    private ChangePhoneContract.View mActivity;

    public ChangePhonePresenter(ChangePhoneContract.View activity) {
        this.mActivity = activity;
    }

    @Override
    public void changePhoneCode(String phone) {
        mActivity.showLoading();
        ApiManager.getInstence().getPosService().getCode("1","send_register_code",phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SmsBean>() {
                    @Override
                    public void onSubscribe( Disposable d) {
                        // Registered with the base presenter so the subscription can be disposed
                        // when the screen is destroyed.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext( SmsBean bean) {
                        mActivity.showCodeInfo(bean);
                        // Hidden after the reply is handled; onComplete hides it again when the
                        // request finishes normally.
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError( Throwable e) {
                        mActivity.codeInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }
}
