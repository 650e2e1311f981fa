/*
 * Sends the business licence part map to the remote service and reports the outcome to the view.
 * The request is subscribed on the IO scheduler and observed on the Android main thread, so every
 * view callback runs on the UI thread. The subscription is handed to the base presenter through
 * addDisposable, and the activity calls dispose from onDestroy. Loading is shown before the call
 * and hidden on a result, on an error or on completion.
 */
package com.elveren.ogxapp.features.capitalturnover.apply.companyupload;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.DredgeInfoBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.RequestBody;

public class ApplyCapitalTurnoverCompanyPresenter  extends BasePresenter implements ApplyCapitalTurnoverCompanyContract.Presenter {

    private ApplyCapitalTurnoverCompanyContract.View mActivity;

    /**
     * The view is set once here and used by every callback.
     */
    public ApplyCapitalTurnoverCompanyPresenter(ApplyCapitalTurnoverCompanyContract.View activity) {
        mActivity = activity;
    }

    //上传营业执照照片
    @Override
    public void uploadbusinessLicenseInfo(Map<String, RequestBody> stringRequestBodyMap) {
        // Shown before subscribing, so the loading dialog covers the whole request.
        mActivity.showLoading();
        ApiManager.getInstence().getPosService().uploadBusinessLicense(stringRequestBodyMap)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DredgeInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(DredgeInfoBean value) {
                        // The view decides success or failure from the bean's code, and loading is
                        // hidden afterwards.
                        mActivity.showuploadbusinessLicenseInfo(value);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error itself is not passed on; the view gets only the failure
                        // callback.
                        mActivity.uploadbusinessLicenseInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }

}
