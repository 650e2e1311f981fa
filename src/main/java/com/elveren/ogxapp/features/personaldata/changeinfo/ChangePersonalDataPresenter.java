/*
 * Shows the loading dialog, sends the five merchant fields to the pos service on an io thread, and
 * hands the answer to the view on the main thread. There the view either shows the answer or
 * reports failure, and the dialog is closed. The subscription is handed to BasePresenter through
 * addDisposable as soon as it starts.
 */
package com.elveren.ogxapp.features.personaldata.changeinfo;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends the changed merchant field on an io thread and reports the answer to the view on the main
 * thread.
 */
public class ChangePersonalDataPresenter extends BasePresenter implements ChangePersonalDataContract.Presenter {
    /**
     * View that receives every callback; it is set once, in the constructor.
     */
    private ChangePersonalDataContract.View mActivity;

    public ChangePersonalDataPresenter(ChangePersonalDataContract.View activity) {
        mActivity = activity;
    }

    @Override
    public void updateMerchantInfo(String name, String principalName, String principalPhone, String address, String business) {
        // Shown before the request starts; each way the stream can end below calls hideLoading.
        mActivity.showLoading();
        ApiManager.getInstence().getPosService().updateMerchantInfo(name, principalName, principalPhone, address, business)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WechatBean wechatBean) {
                        mActivity.showUpdateMerchantInfo(wechatBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.updateMerchantInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // Also closes the dialog if the stream ends without an item; after onNext
                        // this is a second hideLoading call.
                        mActivity.hideLoading();
                    }
                });
    }
}
