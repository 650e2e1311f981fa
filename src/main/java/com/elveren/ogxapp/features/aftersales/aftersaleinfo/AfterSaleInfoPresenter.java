/*
 * Requests the logistics details for one after-sales task and passes them back to an
 * AfterSaleInfoContract.View. The call shows the loading dialog and runs getEnterlogistics1 on the
 * io scheduler. It delivers the ShopExpressageInfoBean on the Android main thread. The Disposable
 * is registered with BasePresenter, so the activity's dispose call in onDestroy cancels a request
 * still in flight.
 */
package com.elveren.ogxapp.features.aftersales.aftersaleinfo;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.ShopExpressageInfoBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AfterSaleInfoPresenter extends BasePresenter implements AfterSaleInfoContract.Presenter {

    /**
     * The view that receives every callback; the presenter holds it until it is discarded with the
     * activity.
     */
    private AfterSaleInfoContract.View mActivity;

    public AfterSaleInfoPresenter(AfterSaleInfoContract.View activity) {
        this.mActivity = activity;
    }

    @Override
    public void getApplyaffterDetailsInfo(String task_id) {
        mActivity.showLoading();
        // Only the task id is sent, and an empty or null id goes through unchanged.
        ApiManager.getInstence().getPosService().getEnterlogistics1(task_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopExpressageInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ShopExpressageInfoBean bean) {
                        // The bean is handed over as is, and the view decides what its code and
                        // shipping fields mean.
                        mActivity.showgetApplyaffterDetailsInfo(bean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure callback runs before the dialog is hidden, because onError
                        // is not followed by onComplete.
                        mActivity.getApplyaffterDetailsInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // This also runs after a successful onNext, so the dialog is dismissed a
                        // second time.
                        mActivity.hideLoading();
                    }
                });
    }

}
