/*
 * Loads and submits after-sales application data for a view that follows ApplyAfterSalesContract.
 * Both requests first show the loading dialog. Each then calls the POS service from ApiManager on
 * the io scheduler and hands the ApplyAfterSalesBean result to the view on the Android main
 * thread. Each subscription is registered with BasePresenter, so it can be cancelled when the view
 * goes away. Success goes to a show method and failure goes to a Fail method.
 */
package com.elveren.ogxapp.features.aftersales;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.ApplyAfterSalesBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ApplyAfterSalesPresenter extends BasePresenter implements ApplyAfterSalesContract.Presenter {

    /**
     * Receives every result and loading callback; the presenter keeps this reference for as long
     * as it lives.
     */
    private ApplyAfterSalesContract.View mActivity;

    public ApplyAfterSalesPresenter(ApplyAfterSalesContract.View activity) {
        this.mActivity = activity;
    }



    @Override
    public void getApplyaftersaleListInfo(String task_id) {
        // The dialog is shown before subscribing, and each terminal callback below hides it again.
        mActivity.showLoading();
        ApiManager.getInstence().getPosService().getApplyaftersaleList(task_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApplyAfterSalesBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable lets BasePresenter cancel this request later,
                        // so no callback reaches a destroyed view.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ApplyAfterSalesBean bean) {
                        mActivity.showgetApplyaftersaleListInfo(bean);
                        mActivity.hideLoading();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError ends the stream without calling onComplete, so the dialog has to
                        // be hidden here as well.
                        mActivity.getApplyaftersaleListInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // On success this runs right after onNext, so hideLoading is called twice;
                        // the second call only repeats the dismiss.
                        mActivity.hideLoading();
                    }
                });
    }

    @Override
    public void sumbitApplicationsInfo(String user_id, String task_id, String name, String phone) {
        mActivity.showLoading();
        // The same flow as the list request, but it sends the user id, task id, name and phone,
        // and reports through the submit callbacks.
        ApiManager.getInstence().getPosService().sumbitApplications(user_id, task_id, name, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApplyAfterSalesBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ApplyAfterSalesBean bean) {
                        mActivity.showsumbitApplicationsInfo(bean);
                        mActivity.hideLoading();

                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.sumbitApplicationsInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }


}
