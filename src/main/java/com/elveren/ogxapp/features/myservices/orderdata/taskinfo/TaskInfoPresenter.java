/*
 * Serves the task info screen with two separate requests for one task id: its pictures and its
 * light-box list. Both use the view's single loading indicator, so if both run at once, the first
 * to finish hides it while the other is still going. Each subscription is handed to BasePresenter
 * through addDisposable, and the view learns the outcome only through its show or Fail callbacks.
 */
package com.elveren.ogxapp.features.myservices.orderdata.taskinfo;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.TaskILightBoxListBean;
import com.elveren.ogxapp.common.bean.ogx.TaskImgListBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Each method shows loading, runs one PosService call on the io scheduler and hands the answer to
 * the view on the main thread; on error only the matching ...Fail() runs.
 */
public class TaskInfoPresenter extends BasePresenter implements TaskInfoContract.Presenter {

    /**
     * Every callback of both requests goes to this view, held for the presenter's whole life.
     */
    private TaskInfoContract.View mActivity;

    public TaskInfoPresenter(TaskInfoContract.View mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public void getTaskImgs(String taskId) {
        mActivity.showLoading();
        ApiManager.getInstence().getPosService().getTaskImgs(taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TaskImgListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering as soon as the subscription exists lets the presenter's
                        // disposal cancel a request that has not answered yet.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(TaskImgListBean bean) {
                        // The bean is passed on unchecked, so the view must judge its contents
                        // itself.
                        mActivity.showTaskImgs(bean);
                        // hideLoading runs here and again in onComplete, so the view's hide is
                        // called twice on success and must allow that.
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream without onComplete, so the loading state has to
                        // be cleared here as well.
                        mActivity.getTaskImgsFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }

    @Override
    public void getLightBoxDetail(String taskId) {
        // Same steps as getTaskImgs, with getlightBoxDetail as the request and the view's
        // light-box methods as the receivers.
        mActivity.showLoading();
        ApiManager.getInstence().getPosService().getlightBoxDetail(taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TaskILightBoxListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(TaskILightBoxListBean bean) {
                        mActivity.showLightBoxDetail(bean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.getLightBoxDetailFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }
}
