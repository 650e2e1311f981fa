/*
 * Performs the three network calls of the face step with RxJava. Each call shows the loading
 * dialog, runs the request on the io scheduler and delivers the result on the main thread. It then
 * passes the parsed response or the failure to the View. Every Disposable is registered through
 * addDisposable, and the activity calls dispose on this presenter in onDestroy. Comparisons go
 * through ApiManagerNoHttpsFacePlus and the portrait upload goes through ApiManager.
 */
package com.elveren.ogxapp.features.capitalturnover.apply.faceupload;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.api.ApiManagerNoHttpsFacePlus;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.DredgeInfoBean;
import com.elveren.ogxapp.common.bean.ogx.FaceCompareBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.RequestBody;

public class ApplyCapitalTurnoverCameraPresenter extends BasePresenter implements ApplyCapitalTurnoverCameraContract.Presenter {
    /**
     * The View receiving every result, always called on the main thread because of observeOn.
     */
    private ApplyCapitalTurnoverCameraContract.View mActivity;

    public ApplyCapitalTurnoverCameraPresenter(ApplyCapitalTurnoverCameraContract.View activity) {
        this.mActivity = activity;
    }


    @Override
    public void postCompareInfo(String api_key, String api_secret, String face_token, Map<String, RequestBody> args) {
        mActivity.showLoading();
        ApiManagerNoHttpsFacePlus.getInstence().getPosService().postCompare(api_key, api_secret, face_token, args)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FaceCompareBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets dispose stop the request if the screen
                        // is destroyed first.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(FaceCompareBean data) {
                        // hideLoading runs after the View callback. If that callback starts the
                        // upload, the dialog the upload has just shown is dismissed here.
                        mActivity.showpostCompareInfo(data);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure goes to postCompareInfoFail, which retakes the photo.
                        // hideLoading then clears the dialog, since onComplete does not follow an
                        // error.
                        mActivity.postCompareInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // After onNext, this dismisses the dialog a second time.
                        mActivity.hideLoading();
                    }
                });
    }

    @Override
    public void postCompareUrlInfo(String api_key, String api_secret, String face_url, Map<String, RequestBody> args) {
        mActivity.showLoading();
        ApiManagerNoHttpsFacePlus.getInstence().getPosService().postCompareUrl(api_key, api_secret, face_url, args)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FaceCompareBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(FaceCompareBean data) {
                        mActivity.showpostCompareInfo(data);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.postCompareInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }

    @Override
    public void uploadheadportraitInfo(Map<String, RequestBody> map) {
        mActivity.showLoading();
        ApiManager.getInstence().getPosService().uploadHeadportrait(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DredgeInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(DredgeInfoBean data) {
                        // On code 0 the View finishes the activity before hideLoading runs.
                        mActivity.showuploadheadportraitInfo(data);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed upload only shows a toast on the View, and the photo can be
                        // sent again only through a new comparison.
                        mActivity.uploadheadportraitInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }
}
