/*
 * Presenter for the re-worker application screen. Each of its two methods shows the view's loading
 * indicator and uploads a map of multipart request bodies through the POS service from
 * ApiManager's shared instance. It then passes the returned WechatBean, or a failure, back to the
 * view. The network call runs on the io scheduler and every callback is delivered on the Android
 * main thread. Each subscription's Disposable is handed to BasePresenter through addDisposable,
 * and the view given to the constructor is kept for the presenter's whole lifetime.
 */
package com.elveren.ogxapp.features.myservices.applyreworker;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.RequestBody;

public class ApplyReWorkerPresenter extends BasePresenter implements ApplyReWorkerContract.Presenter {

    /**
     * Receives loading state and results. It is assigned once in the constructor and is used
     * without a null check in every callback.
     */
    private ApplyReWorkerContract.View mActivity;
    public ApplyReWorkerPresenter(ApplyReWorkerContract.View view) {

        mActivity = view;
    }

    @Override
    public void updateLogo(String taskId, Map<String,RequestBody> map) {

        mActivity.showLoading();
        // subscribeOn(io) keeps the upload off the UI thread, and observeOn(mainThread) is needed
        // because every callback below touches the view.
        ApiManager.getInstence().getPosService().updateLogo1(map).subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe( new Observer<WechatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        // Registers the subscription with the base presenter instead of keeping it
                        // locally.
                        addDisposable( d );
                    }

                    @Override
                    public void onNext(WechatBean result) {
                        // The result is delivered before the indicator is hidden, so the view sees
                        // the data while loading is still shown.
                        mActivity.showfinishTaskInfo(result);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {

                                // Every error, whether from the network or from parsing, ends
                                // here; the Throwable itself is not passed on to the view.
                                mActivity.finishTaskInfoFail();
                        mActivity.hideLoading();

                    }

                    @Override
                    public void onComplete() {

                        // Hiding the indicator here as well covers a stream that completes without
                        // emitting anything.
                        mActivity.hideLoading();
                    }
                } );


    }

    @Override
    public void finishMaintaintaskDianInfo(String taskId, Map<String,RequestBody> map) {

        mActivity.showLoading();
        // Uses the same endpoint and scheduling as updateLogo; the only difference is which view
        // callbacks receive the outcome.
        ApiManager.getInstence().getPosService().updateLogo1(map).subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe( new Observer<WechatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        addDisposable( d );
                    }

                    @Override
                    public void onNext(WechatBean result) {
                        // Success is routed to the maintenance-task callback rather than
                        // showfinishTaskInfo.
                        mActivity.showfinishMaintaintaskDianInfo(result);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Failure is reported without the Throwable, then the loading indicator is
                        // hidden.
                        mActivity.finishMaintaintaskDianInfoFail();
                        mActivity.hideLoading();

                    }

                    @Override
                    public void onComplete() {

                        mActivity.hideLoading();
                    }
                } );


    }
}
