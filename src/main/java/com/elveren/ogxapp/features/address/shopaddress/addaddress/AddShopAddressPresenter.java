/*
 * Sends a new shop address to the server and reports the outcome to the view. saveInfo shows the
 * loading dialog, runs the request on an IO thread, and delivers the result on the Android main
 * thread. Success, failure and completion each end by hiding the dialog.
 */
package com.elveren.ogxapp.features.address.shopaddress.addaddress;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AddShopAddressPresenter extends BasePresenter implements AddShopAddressContract.Presenter {
    private AddShopAddressContract.View mActivity;

    public AddShopAddressPresenter(AddShopAddressContract.View activity) {
        mActivity = activity;
    }

    @Override
    public void saveInfo(String name, String telephone, String address, String province, String city) {
        mActivity.showLoading();
        // The five strings go to saveShopAddress unchanged; the presenter does no validation,
        // since the activity checks the fields before calling.
        ApiManager.getInstence().getPosService().saveShopAddress(name, telephone, address, province, city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription through addDisposable from BasePresenter, and
                        // the activity calls dispose() on the presenter in onDestroy.
                        if (!d.isDisposed()) {
                            addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(WechatBean weChatBean) {
                        // Any WechatBean is passed on, whatever its code; the view decides between
                        // success and a server-side error.
                        mActivity.showsaveShopAddressInfo(weChatBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing errors end here, so onComplete is not called and the
                        // dialog must be hidden in this branch as well.
                        mActivity.saveShopAddressInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // On success, onNext has already hidden the dialog, so dismiss runs a
                        // second time here.
                        mActivity.hideLoading();
                    }
                });
    }
}
