/*
 * Runs each request on an io scheduler and observes it on the main thread. Each request is
 * bracketed by showLoading and hideLoading on the View. Each subscription is registered with
 * BasePresenter through addDisposable, so the owning activity can dispose it in onDestroy. The two
 * requests report differently: the agreement answer is held until the stream completes, while the
 * application answer goes to the View as soon as it arrives.
 */
package com.elveren.ogxapp.features.capitalturnover;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.DredgeInfoBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends the protocol agreement and the application for a capital turnover account. Results are
 * delivered to the View on the Android main thread.
 */
public class CapitalTurnoverPresenter extends BasePresenter implements CapitalTurnoverContract.Presenter {

    /**
     * The View passed in at construction; every callback in this class goes to it.
     */
    private CapitalTurnoverContract.View mActivity;

    public CapitalTurnoverPresenter(CapitalTurnoverContract.View view) {
        this.mActivity = view;
    }

    @Override
    public void agreeProtocolInfo(int protocolStatus) {
        // Loading is shown before the request is built, so every path below must end in
        // hideLoading.
        mActivity.showLoading();
        ApiManager.getInstence().getPosService().agreeProtocol(protocolStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DredgeInfoBean>() {
                    // Holds the value from onNext, so the View gets it only after the stream
                    // completes. If nothing arrives, completion only hides the loading dialog.
                    private DredgeInfoBean mResult;

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(DredgeInfoBean bean) {
                        mResult = bean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream without onComplete, so the dialog is hidden
                        // here as well.
                        mActivity.agreeProtocolInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                        if (mResult != null) {
                            mActivity.showagreeProtocolInfo(mResult);
                        }
                    }
                });
    }

    @Override
    public void applyDredgeInfo() {
        mActivity.showLoading();
        ApiManager.getInstence().getPosService().applyDredge()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DredgeInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(DredgeInfoBean bean) {
                        // The answer is handed over at once; hideLoading then runs here and again
                        // in onComplete.
                        mActivity.showapplyDredgeInfo(bean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error path: applyDredgeInfoFail shows a toast and the dialog is hidden,
                        // with no onComplete to follow.
                        mActivity.applyDredgeInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }
}
