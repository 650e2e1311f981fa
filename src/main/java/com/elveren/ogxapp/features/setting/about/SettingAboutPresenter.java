package com.elveren.ogxapp.features.setting.about;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.IsUpdateBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks for the newest app version on an io thread and reports it to the about screen on the main
 * thread.
 */
public class SettingAboutPresenter extends BasePresenter implements SettingAboutContract.Presenter {
    private SettingAboutContract.View mActivity;

    public SettingAboutPresenter(SettingAboutContract.View activity) {
        mActivity = activity;
    }

    @Override
    public void updateAppList() {
        mActivity.showLoading();
        // "1" asks for the version of this app, as the home screen does.
        ApiManager.getInstence()
                .getPosService()
                .isUpdate("1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IsUpdateBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so that dispose() in onDestroy ends the request.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(IsUpdateBean isUpdateBean) {
                        mActivity.showupdateAppInfo(isUpdateBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.updateAppInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }
}
