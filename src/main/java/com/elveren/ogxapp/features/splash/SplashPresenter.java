/*
 * Requests app update data for the splash view: it shows loading, calls isUpdate on the API
 * service off the main thread, and returns the IsUpdateBean or a failure to the view on the main
 * thread.
 */
package com.elveren.ogxapp.features.splash;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.IsUpdateBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SplashPresenter extends BasePresenter implements SplashContract.Presenter {
    private SplashContract.View mActivity;

    public SplashPresenter(SplashContract.View mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public void getAppDataInfo(String token) {
        mActivity.showLoading();
        // The request runs on the io scheduler and the callbacks come back on the Android main
        // thread, so the view methods can update the UI.
        ApiManager.getInstence().getPosService().isUpdate(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IsUpdateBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is registered with addDisposable from BasePresenter, so
                        // the presenter keeps hold of the subscription.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(IsUpdateBean isUpdateBean) {
                        mActivity.showGetAppDataInfo(isUpdateBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.getAppDataInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // hideLoading also runs here after onNext has already called it, so a
                        // normal response hides the loading indicator twice.
                        mActivity.hideLoading();
                    }
                });
    }

}
