/*
 * Loads the withdrawable balance for the withdraw screen. balanceTixianInfo shows the loading
 * dialog and runs the request on the IO scheduler. The result or error reaches the view on the
 * main thread, and each subscription is registered with the base presenter through addDisposable.
 */
package com.elveren.ogxapp.features.mywallet.withdraw;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.BalanceTixianBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Fetches the balance that can be withdrawn and hands it to the view on the main thread.
 * Subscriptions are released by dispose() from the activity's onDestroy.
 */
public class WithdrawPresenter extends BasePresenter implements WithdrawContract.Presenter {
    private WithdrawContract.View mActivity;

    public WithdrawPresenter(WithdrawContract.View view) {
        this.mActivity = view;
    }

    @Override
    public void balanceTixianInfo() {
        // The dialog is shown before subscribing, and every terminal path below hides it again.
        mActivity.showLoading();
        ApiManager.getInstence().getPosService().balanceTixian()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BalanceTixianBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable lets the base presenter cancel the request
                        // when it is disposed.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BalanceTixianBean balanceTixianBean) {
                        // The view gets the data before the dialog is hidden, and onComplete hides
                        // it again, so hideLoading may run twice for one request.
                        mActivity.showbalanceTixianInfo(balanceTixianBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only notifies the view; no retry is made, and onComplete does
                        // not follow an error.
                        mActivity.balanceTixianInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }
}
