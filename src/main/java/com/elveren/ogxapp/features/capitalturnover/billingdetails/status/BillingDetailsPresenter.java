/*
 * Requests one page of billing details for a given state and sends the result to the contract
 * view. The request runs on the io scheduler and is delivered on the Android main thread. It
 * routes to showgetBillingdetailsInfo on success or getBillingdetailsInfoFail on error, and hides
 * the loading dialog in each case. Each subscription is handed to addDisposable.
 */
package com.elveren.ogxapp.features.capitalturnover.billingdetails.status;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.BillingDetailsBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BillingDetailsPresenter extends BasePresenter implements BillingDetailsContract.Presenter {
    private BillingDetailsContract.View mActivity;

    public BillingDetailsPresenter(BillingDetailsContract.View view){
        mActivity=view;
    }
    @Override
    public void getBillingdetailsInfo(int state,int page) {
        // The loading dialog is shown before the request; onNext, onError and onComplete each hide
        // it.
        mActivity.showLoading();
        // The page size is fixed at 10, which matches the division by 10 in the fragment's
        // page_total calculation.
        ApiManager.getInstence().getPosService().getBillingdetails(state,page,10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BillingDetailsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BillingDetailsBean billingDetailsBean) {
                        mActivity.showgetBillingdetailsInfo(billingDetailsBean);
                        // The view gets the data before the dialog is hidden; onComplete then
                        // hides it again after onNext.
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.getBillingdetailsInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }
}
