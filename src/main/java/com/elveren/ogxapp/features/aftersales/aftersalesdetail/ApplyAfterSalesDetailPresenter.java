/*
 * Loads one after-sales record for the detail screen. It shows loading, requests the record from
 * the pos service on an IO thread, and delivers the result or the failure to the view on the main
 * thread. Each subscription goes to addDisposable from the base presenter, so it is disposed along
 * with the presenter's other subscriptions.
 */
package com.elveren.ogxapp.features.aftersales.aftersalesdetail;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.ApplyAfterSalesBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

//申请售后我的退货-详情
public class ApplyAfterSalesDetailPresenter extends BasePresenter implements ApplyAfterSalesDetailContract.Presenter {

    /**
     * Holds the view passed at construction; every callback goes to it.
     */
    private ApplyAfterSalesDetailContract.View mActivity;

    public ApplyAfterSalesDetailPresenter(ApplyAfterSalesDetailContract.View view) {
        mActivity = view;
    }

//获取退货售后详情
    @Override
    public void getLookrefrepListInfo(String taskID) {
        // Shown before subscribing; hideLoading follows in onNext, onError and onComplete, so a
        // successful load calls it twice.
        mActivity.showLoading();
        ApiManager.getInstence().getPosService().getLookrefrepList( taskID).subscribeOn(Schedulers.io() ) //在io子线程进行网路请求
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApplyAfterSalesBean>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ApplyAfterSalesBean pagereapBean) {
                        // The view is filled before the dialog closes.
                        mActivity.showgetLookrefrepListInfo( pagereapBean );
                        mActivity.hideLoading();

                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.getLookrefrepListInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }
}
