/*
 * Loads the activity list for a view. getActivityList shows loading, fetches the list through the
 * API service on an IO thread, and delivers the result or the failure to the view on the main
 * thread. Each subscription is registered through the base presenter's addDisposable.
 */
package com.elveren.ogxapp.features.newmessage.activity;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.ActivityListBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NewActivityPresenter extends BasePresenter implements NewActivityContract.Presenter {

    private NewActivityContract.View mActivity;

    public NewActivityPresenter(NewActivityContract.View view) {
        this.mActivity = view;

    }

    @Override
    public void getActivityList() {
        // The success, error and completion paths each call hideLoading, so the dialog closes
        // however the request ends; after onNext, onComplete calls it a second time.
        mActivity.showLoading();
        ApiManager.getInstence().getPosService()
                .getActivityList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ActivityListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ActivityListBean value) {
                        mActivity.showgetActivityList(value);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity. getActivityListFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }
}
