/*
 * Fetches the evaluation options for a level and posts a finished evaluation, each through a
 * single PosService request. EvaluateActivity drives it: a rating change calls getEvaluateOption
 * and the submit button calls postTaskEvaluate. Answers come back to the activity as
 * showEvaluateOption or showPostTaskEvaluate, and every subscription is handed to addDisposable.
 */
package com.elveren.ogxapp.features.evaluate;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.EvaluateBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Each method shows loading, runs one PosService call on the io scheduler and hands the answer to
 * the view on the main thread; on error only the matching ...Fail() runs.
 */
public class EvaluatePresenter extends BasePresenter implements EvaluateContract.Presenter {

    /**
     * The view that receives the loading, result and failure calls. It is set once in the
     * constructor.
     */
    private EvaluateContract.View mActivity;

    public EvaluatePresenter(EvaluateContract.View mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public void getEvaluateOption(String level) {
        // Shown before the request and hidden by whichever callback ends it.
        mActivity.showLoading();
        // level arrives as text, such as "3", and is sent unchanged.
        ApiManager.getInstence().getPosService().getAllEvaluateOptionByLevel(level)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EvaluateBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Handed to addDisposable from the same BasePresenter whose dispose is
                        // called in EvaluateActivity.onDestroy.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(EvaluateBean bean) {
                        // The bean goes to the view unchecked, and the view tests its code and
                        // list. hideLoading runs here and again in onComplete.
                        mActivity.showEvaluateOption(bean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error skips onComplete, so this is the only hide on that path.
                        mActivity.getEvaluateOptionFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }

    @Override
    public void postTaskEvaluate(String taskId, String level, String optionId, String describe) {
        mActivity.showLoading();
        // All four strings pass through as given. As EvaluateActivity builds them, taskId may be
        // null, optionId may be empty and describe may be empty.
        ApiManager.getInstence().getPosService().postTaskEvaluate(taskId, level, optionId, describe)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WechatBean bean) {
                        // The view reads the result code; this method makes no check.
                        mActivity.showPostTaskEvaluate(bean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.postTaskEvaluateFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }
}
