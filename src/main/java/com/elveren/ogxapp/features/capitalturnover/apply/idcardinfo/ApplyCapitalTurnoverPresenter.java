/*
 * Sends the name and ID number to the realNameAuthenticationTwo call of the getPosService API and
 * reports the result back to the view. The request runs on the IO scheduler and its callbacks run
 * on the Android main thread, where the view updates its widgets. Each subscription is registered
 * with the base presenter through addDisposable.
 */
package com.elveren.ogxapp.features.capitalturnover.apply.idcardinfo;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.DredgeInfoBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ApplyCapitalTurnoverPresenter extends BasePresenter implements ApplyCapitalTurnoverContract.Presenter {
    private ApplyCapitalTurnoverContract.View mActivity;

    public ApplyCapitalTurnoverPresenter(ApplyCapitalTurnoverContract.View view) {
        this.mActivity = view;
    }

    @Override
    public void getrealNameAuthenticationTwoInfo(String name, String realNameNo) {
        // Shown before the request starts; every terminal path below, success or error, calls
        // hideLoading.
        mActivity.showLoading();
        ApiManager.getInstence().getPosService().realNameAuthenticationTwo(name,realNameNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DredgeInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered with the base presenter, whose dispose the activity calls
                        // from onDestroy.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(DredgeInfoBean bean) {
                        mActivity.showrealNameAuthenticationTwoInfo(bean);
                        // On a successful response hideLoading runs here and again in onComplete,
                        // so dismiss is called twice for one request.
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.getrealNameAuthenticationTwoInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }
}
