/*
 * Sends the merchant name, principal name and principal phone to the server on an io thread and
 * reports back on the main thread. showLoading comes first, then showUpdateMerchantInfo with the
 * response or updateMerchantInfoFail on error, and hideLoading follows every outcome. The
 * subscription goes to BasePresenter through addDisposable, which the activity's onDestroy reaches
 * by calling dispose.
 */
package com.elveren.ogxapp.features.register.updatemerchantinfo;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class UpdateMerchantInfoPresenter extends BasePresenter implements UpdateMerchantInfoContract.Presenter {
    private UpdateMerchantInfoContract.View mActivity;

    public UpdateMerchantInfoPresenter(UpdateMerchantInfoContract.View view) {
        mActivity = view;
    }

    @Override
    public void updateMerchantInfo(String name, String principalName, String principalPhone) {
        mActivity.showLoading();

        // The service takes two more arguments that this call always sends as empty strings.
        ApiManager.getInstence().getPosService().updateMerchantInfo(name, principalName, principalPhone,"","")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WechatBean xxxBody) {
                        // The response is passed on whatever its code; the view decides success by
                        // checking for code 0.
                        mActivity.showUpdateMerchantInfo(xxxBody);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No onComplete follows an error, so loading is hidden here too.
                        mActivity.updateMerchantInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // This runs after a successful onNext as well, so the dialog is dismissed
                        // a second time.
                        mActivity.hideLoading();
                    }
                });

    }
}
