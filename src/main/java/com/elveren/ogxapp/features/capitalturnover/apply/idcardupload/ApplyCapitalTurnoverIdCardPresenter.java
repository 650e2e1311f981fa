/*
 * Runs the network requests behind the contract's three presenter methods and reports their
 * outcomes to the view. Each method shows the loading indicator, subscribes on the io scheduler,
 * observes on the Android main thread and registers the subscription through addDisposable. A
 * result goes to the view's matching show method and an error goes to its failure method; both
 * paths then hide the loading indicator. The detect and ocridcard calls go through
 * ApiManagerNoHttpsFacePlus, and the upload goes through ApiManager.
 */
package com.elveren.ogxapp.features.capitalturnover.apply.idcardupload;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.api.ApiManagerNoHttpsFacePlus;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.DredgeInfoBean;
import com.elveren.ogxapp.common.bean.ogx.FaceDetectBean;
import com.elveren.ogxapp.common.bean.ogx.FaceOcridCardBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.RequestBody;

public class ApplyCapitalTurnoverIdCardPresenter extends BasePresenter implements ApplyCapitalTurnoverIdCardContract.Presenter {

    /**
     * Held strongly and called from every callback, so a response that arrives after the view is
     * gone still reaches it unless its subscription has been disposed.
     */
    private ApplyCapitalTurnoverIdCardContract.View mActivity;

    public ApplyCapitalTurnoverIdCardPresenter(ApplyCapitalTurnoverIdCardContract.View mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public void postDetectInfo(String api_key, String api_secret,  Map<String, RequestBody> params) {
        // Shown before the request is built, so every outcome below must end in hideLoading; an
        // error skips onComplete, which is why onError hides the indicator itself.
        mActivity.showLoading();
        // The request runs on an io thread and its callbacks run on the main thread, so the view
        // methods below may touch widgets directly.
        ApiManagerNoHttpsFacePlus.getInstence().getPosService().postDetect(api_key, api_secret, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FaceDetectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is handed to BasePresenter, the only place this class
                        // keeps it, so cancelling an in-flight request depends on that base class.
                        addDisposable(d);

                    }

                    @Override
                    public void onNext(FaceDetectBean result) {
                        mActivity.showpostDetectInfo(result);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.postDetectInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // For a single successful response both onNext and onComplete run, so
                        // hideLoading is called twice and must tolerate a repeated call.
                        mActivity.hideLoading();
                    }

                });

    }

    @Override
    public void postOcridcardInfo(String api_key, String api_secret, Map<String, RequestBody> params, int type) {
        mActivity.showLoading();
        ApiManagerNoHttpsFacePlus.getInstence().getPosService().postOcridcard(api_key, api_secret, params,1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FaceOcridCardBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);

                    }

                    @Override
                    public void onNext(FaceOcridCardBean result) {
                        mActivity.showOcridcardInfo(result);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.postOcridcardInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }

                });
    }

    @Override
    public void uploadIDCardInfo(Map<String, RequestBody> params) {
        mActivity.showLoading();
        // Unlike the two calls above, the upload goes through ApiManager and takes only the
        // multipart params, with no key or secret.
        ApiManager.getInstence().getPosService().uploadIDCard(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DredgeInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);

                    }

                    @Override
                    public void onNext(DredgeInfoBean result) {
                        mActivity.showuploadIDCardInfo(result);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.uploadIDCardfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }

                });
    }
}
