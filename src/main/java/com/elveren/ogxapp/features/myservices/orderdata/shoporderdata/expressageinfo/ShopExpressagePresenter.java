/*
 * Runs the two tracking requests for the shipping screen and reports back to its view. Each method
 * shows the loading dialog, subscribes to a call from ApiManager's service on the io scheduler and
 * observes on the Android main thread, so every view callback runs on the UI thread. Both methods
 * handle results the same way: the reply goes to showgetEnterlogisticsInfo, an error goes to
 * getEnterlogisticsInfoFail, and hideLoading runs on success, on error and on completion.
 */
package com.elveren.ogxapp.features.myservices.orderdata.shoporderdata.expressageinfo;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.ShopExpressageInfoBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * BasePresenter collects the subscriptions registered through addDisposable; the activity calls
 * dispose on it in onDestroy.
 */
public class ShopExpressagePresenter extends BasePresenter implements ShopExpressageContract.Presenter {

    private ShopExpressageContract.View mActivity;

    public ShopExpressagePresenter(ShopExpressageContract.View activity) {
        mActivity = activity;
    }

    @Override
    public void getEnterlogisticsInfo(String taskid, String shippingcode) {
        mActivity.showLoading();
        ApiManager.getInstence().getPosService().getEnterlogistics(taskid, shippingcode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ShopExpressageInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ShopExpressageInfoBean value) {
                // The reply is shown before the dialog is hidden; onComplete hides it again, so a
                // successful reply followed by completion calls hideLoading twice.
                mActivity.showgetEnterlogisticsInfo(value);
                mActivity.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                mActivity.getEnterlogisticsInfoFail();
                mActivity.hideLoading();
            }

            @Override
            public void onComplete() {
                mActivity.hideLoading();
            }
        });
    }


    @Override
    public void getEnterlogistics1Info(String taskid) {
        // Same flow as above, but the request carries only the task ID and goes to
        // getEnterlogistics1.
        mActivity.showLoading();
        ApiManager.getInstence().getPosService().getEnterlogistics1(taskid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ShopExpressageInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ShopExpressageInfoBean value) {
                mActivity.showgetEnterlogisticsInfo(value);
                mActivity.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                mActivity.getEnterlogisticsInfoFail();
                mActivity.hideLoading();
            }


            @Override
            public void onComplete() {
                mActivity.hideLoading();
            }
        });
    }




}
