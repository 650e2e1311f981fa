/*
 * Fetches the bill information through ApiManager's service and passes the result to the view. The
 * request runs on an RxJava io thread and its results are observed on the Android main thread, so
 * the view callbacks can update the UI. showLoading runs before subscribing. onNext hands the bean
 * to the view and onError reports the failure; hideLoading runs after each and again on
 * completion.
 */
package com.elveren.ogxapp.features.capitalturnover.dredge;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.DredgeCapitalInfoBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DredgeCapitalTurnoverInfoPresenter extends BasePresenter implements DredgeCapitalTurnoverInfoContract.Presenter {


    private DredgeCapitalTurnoverInfoContract.View mActivity;

    public DredgeCapitalTurnoverInfoPresenter(DredgeCapitalTurnoverInfoContract.View view) {
        mActivity = view;
    }

    @Override
    public void getEntryzzybillInfo() {
        mActivity.showLoading();
        // Each call starts a new request; the activity calls this on every onResume after clearing
        // its lists.
        ApiManager.getInstence().getPosService().getEntryzzybill().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DredgeCapitalInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registers the subscription with BasePresenter so the activity's dispose call in
                // onDestroy can end it.
                addDisposable(d);
            }

            @Override
            public void onNext(DredgeCapitalInfoBean dredgeCapitalInfoBean) {
                // The view fills its lists before the loading dialog is dismissed.
                mActivity.showgetEntryzzybillInfo(dredgeCapitalInfoBean);
                mActivity.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                mActivity.getEntryzzybillInfoFail();
                mActivity.hideLoading();
            }

            @Override
            public void onComplete() {
                mActivity.hideLoading();
            }
        });
    }
}
