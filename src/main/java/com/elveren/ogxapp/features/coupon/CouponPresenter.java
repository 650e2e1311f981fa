/*
 * Fetches the coupon list for a CouponContract.View and reports back to it. The request runs on
 * the io scheduler and its callbacks are delivered on the Android main thread, so the view can
 * touch its widgets directly. Each subscription is handed to addDisposable from BasePresenter.
 */
package com.elveren.ogxapp.features.coupon;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.CouponBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CouponPresenter extends BasePresenter implements CouponContract.Presenter {
    private CouponContract.View mActivity;

    public CouponPresenter(CouponContract.View activity) {
        mActivity = activity;
    }

    @Override
    public void getCouponList() {
        // The dialog is shown before subscribing, and each terminal path below hides it.
        mActivity.showLoading();
        ApiManager.getInstence()
                .getPosService()
                .getCouponList()

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CouponBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(CouponBean data) {
                        // Results are passed on before the dialog is hidden.
                        mActivity.showgetCouponList(data);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.getCouponListFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // Also hides the dialog when the stream ends without emitting. After a
                        // normal single response, this is a second hide.
                        mActivity.hideLoading();
                    }
                });
    }
}
