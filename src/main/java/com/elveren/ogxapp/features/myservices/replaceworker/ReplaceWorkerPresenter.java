/*
 * Sends the worker list and worker replacement requests through RxJava and passes each result back
 * to the view. For each call it shows loading, runs the request on the io scheduler, delivers the
 * result on the Android main thread, and records the subscription with addDisposable so it can be
 * released later. A reply goes to the view's show method and an error to its fail method, and
 * loading is hidden on every path.
 */
package com.elveren.ogxapp.features.myservices.replaceworker;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.RepalceWorkerListBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ReplaceWorkerPresenter extends BasePresenter implements ReplaceWorkerContract.Presenter {

    private ReplaceWorkerContract.View mActivity;

    public ReplaceWorkerPresenter(ReplaceWorkerContract.View activity) {
        this.mActivity = activity;
    }

    @Override
    public void getWorkerList(String taskId) {
        // Called before subscribing, so the loading dialog is visible before the network call
        // starts.
        mActivity.showLoading();
        ApiManager.getInstence().getPosService().getWorkerList(taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RepalceWorkerListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Recording the subscription lets the activity's dispose call in onDestroy
                        // cancel a request that is still running.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(RepalceWorkerListBean bean) {
                        mActivity.showWorkerList(bean);
                        // hideLoading runs here and again in onComplete when the stream ends
                        // normally.
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava calls no onComplete after onError, so loading has to be hidden
                        // here on the error path.
                        mActivity.getWorkerListFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }

    @Override
    public void replaceWorker(String taskId, String workerId) {
        // Same flow as getWorkerList: show loading, request on io, deliver on the main thread,
        // then hide loading.
        mActivity.showLoading();
        ApiManager.getInstence().getPosService().changeWorker(taskId, workerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WechatBean bean) {
                        mActivity.showReplaceWorker(bean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view shows a failure toast, and only the onNext path can close the
                        // screen.
                        mActivity.replaceWorkerFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }
}
