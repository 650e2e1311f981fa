/*
 * Runs the personal-data screen's three network calls through the shared POS service and reports
 * each result to the view. Every method follows the same order: show loading, subscribe on the io
 * scheduler, deliver on the Android main thread, and register the subscription through
 * BasePresenter's addDisposable. It then routes the response to a success callback or, on error,
 * to a failure callback.
 */
package com.elveren.ogxapp.features.personaldata;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.RequestBody;

public class PersonalDataPresenter extends BasePresenter implements PersonalDataContract.Presenter{
    /**
     * The view is set once by the constructor and never null-checked, so a null view makes the
     * first call throw.
     */
    private PersonalDataContract.View mActivity;
    public PersonalDataPresenter(PersonalDataContract.View activity) {
        mActivity = activity;
    }
    @Override
    public void userInfo() {
        mActivity.showLoading();
        ApiManager.getInstence().getPosService().getMerchantinfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the base class at subscribe time, before
                        // any item arrives, so it is recorded even if the request later fails.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WechatBean infoBean) {
                        // For a single-response call, hideLoading runs twice, here and again in
                        // onComplete, so the view's hideLoading must tolerate a second dismiss.
                        mActivity.showUserInfo(infoBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is dropped, so the view learns only that the load failed,
                        // not why. onComplete does not follow an error, so this is the only
                        // hideLoading on this path.
                        mActivity.getuserInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }

    @Override
    public void updateMerchantInfo(String logoUrl, String nickName, String bankcardNo, String cityIds, String bizType) {
        mActivity.showLoading();
        ApiManager.getInstence().getPosService().updateMerchantInfo(logoUrl,nickName,bankcardNo,cityIds,bizType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WechatBean infoBean) {
                        mActivity.showUpdateMerchantInfo(infoBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.updateMerchantInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }

    @Override
    public void updateLogo(Map<String, RequestBody> map) {
        mActivity.showLoading();
        // The map is passed as it is to updateLogo1, so its keys and bodies must already be in the
        // form the service expects.
        ApiManager.getInstence().getPosService().updateLogo1(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WechatBean infoBean) {
                        mActivity.showUpdateLogoInfo(infoBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.updateLogoInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }
}
