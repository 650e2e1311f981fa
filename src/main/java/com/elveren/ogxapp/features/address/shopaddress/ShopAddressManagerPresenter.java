/*
 * Runs the address-list fetch and the delete through ApiManager's service on the io scheduler and
 * delivers replies on the Android main thread, so View callbacks can touch the UI directly. Each
 * call shows loading before subscribing and hides it in onNext, onError and onComplete, so a
 * successful reply triggers hideLoading twice. Every subscription's Disposable is handed to
 * addDisposable on the base presenter.
 */
package com.elveren.ogxapp.features.address.shopaddress;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.ShopAddressListBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ShopAddressManagerPresenter extends BasePresenter implements ShopAddressManagerContract.Presenter {

    private ShopAddressManagerContract.View mActivity;

    /**
     * Every callback of both requests goes to this view.
     */
    public ShopAddressManagerPresenter(ShopAddressManagerContract.View view) {
        this.mActivity = view;
    }


    @Override
    public void getShopAddressListInfo() {
        // Runs on the caller's thread before the request is built, so the view's loading dialog
        // must already exist.
        mActivity.showLoading();
        ApiManager.getInstence().getPosService().getShopAddressList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopAddressListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                    @Override
                    public void onNext(ShopAddressListBean response) {
                        // The raw response goes to the view, which decides by its code; a non-zero
                        // code still arrives here rather than in onError.
                        mActivity.showgetShopAddressListInfo(response);
                        mActivity.hideLoading();
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Errors raised by the stream end up here instead of in onNext, so the
                        // view gets the Fail callback and no bean.
                        mActivity.getShopAddressListInfoFail();
                        mActivity.hideLoading();

                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }



    //删除
    @Override
    public void deleteShopAddressInfo(String addressId) {
        mActivity.showLoading();
        // The id is sent exactly as the view passed it.
        ApiManager.getInstence().getPosService().deleteShopAddressList(addressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                    @Override
                    public void onNext(WechatBean response) {
                        mActivity.showdeleteShopAddressInfo(response);
                        mActivity.hideLoading();
                    }
                    @Override
                    public void onError(Throwable e) {
                        mActivity.deleteShopAddressInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }

}
