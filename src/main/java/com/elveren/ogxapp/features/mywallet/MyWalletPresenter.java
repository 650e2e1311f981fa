/*
 * Fetches the wallet balance for MyWalletActivity through the shared API service and reports the
 * outcome to the view. The dialog is shown before the request and hidden on every ending path. The
 * subscription is registered with BasePresenter, and the activity calls dispose in onDestroy.
 */
package com.elveren.ogxapp.features.mywallet;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.MyWalletBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MyWalletPresenter extends BasePresenter implements MyWalletContract.Presenter{
    private MyWalletContract.View mActivity;
    public MyWalletPresenter(MyWalletContract.View view) {
        this.mActivity = view;
    }

    @Override
    public void myBalanceInfo() {
        mActivity.showLoading();
        // The network call runs on an io thread and the callbacks arrive on the Android main
        // thread, so the view can update widgets directly.
        ApiManager.getInstence().getPosService().myBalanceInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyWalletBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to BasePresenter's addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(MyWalletBean mywallet) {
                        // The view checks the response code itself; the dialog is hidden whatever
                        // the code is.
                        mActivity.showmyBalanceInfo(mywallet);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors carry no detail to the view; only the failure callback and hiding
                        // the dialog happen.
                        mActivity.myBalanceInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // After a successful emission, hideLoading runs in onNext and then again
                        // here.
                        mActivity.hideLoading();
                    }
                });
    }
}
