/*
 * Fetches one repayment's details by repOrder on an IO thread and delivers the result to the view
 * on the main thread, bracketed by the loading callbacks.
 */
package com.elveren.ogxapp.features.capitalturnover.repaymentdetails.separaterepyment;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.ZzyLookRepaymentDetailsBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SeparateRepaymentDetailsPresenter extends BasePresenter implements SeparateRepaymentDetailsContract.Presenter {
    /**
     * Holds the view strongly for as long as a request can still call back.
     */
    private SeparateRepaymentDetailsContract.View mActivity;

    public SeparateRepaymentDetailsPresenter(SeparateRepaymentDetailsContract.View mActivity) {
        this.mActivity = mActivity;
    }


    @Override
    public void getSeparateRepaymentdetailsInfo(String repOrder) {
        // Shown before subscribing. On success, hideLoading runs twice, after onNext and again in
        // onComplete. On error it runs once, after the failure callback.
        mActivity.showLoading();
        ApiManager.getInstence().getPosService()
                .getLookrepaymentdetails(repOrder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ZzyLookRepaymentDetailsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each subscription is passed to the base presenter so it can be ended
                        // together with the others.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ZzyLookRepaymentDetailsBean bean) {
                        mActivity.showgetSeparateRepaymentdetailsInfo(bean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.getSeparateRepaymentdetailsInfoFail();
                        mActivity.hideLoading();

                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }

}
