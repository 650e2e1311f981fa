/*
 * Sends the two setup-services requests through the shared API service and reports each outcome to
 * the contract View. Each method shows the loading indicator, subscribes on the IO scheduler,
 * delivers results on the Android main thread, and passes its subscription to the base presenter's
 * addDisposable. Success goes to the matching show callback, errors go to the matching fail
 * callback, and every ending path hides the loading indicator.
 */
package com.elveren.ogxapp.features.setupservices;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.OfferBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.RequestBody;

public class SetupServicesPresenter extends BasePresenter implements SetupServicesContract.Presenter {
    /**
     * Target of every callback; set once in the constructor.
     */
    private SetupServicesContract.View mActivity;

    public SetupServicesPresenter(SetupServicesContract.View activity) {
        mActivity = activity;
    }

    @Override
    public void offerSetup(String installtaskid, String requestid, String condm, String name, String mobile, String type, String iscar, String from,
                           String place, Map<String, RequestBody> body) {
        mActivity.showLoading();
        ApiManager.getInstence().getPosService().postInstalldetail(installtaskid, requestid, condm, name,
                mobile, type, iscar, from, place, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OfferBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to BasePresenter.addDisposable; this is the
                        // only place the presenter passes it on.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(OfferBean offerBean) {
                        mActivity.showofferSetupInfo(offerBean);
                        // A single response runs onNext and then onComplete, so hideLoading is
                        // called twice; the View's hideLoading has to tolerate repeated calls.
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable is not passed on, so the View only learns that the request
                        // failed, not why.
                        mActivity.offerSetupInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }

    @Override
    public void posSetup(String datemax, String batchid, String datemin, String condm, String expressid, String mobilelist, String mobilename, String note, String positem, String posoption, String spectitle, String type, String iscar, String from, String place, Map<String, RequestBody> body1, String order_lid, Map<String, RequestBody> body2) {

        mActivity.showLoading();
        // Arguments reach postInstalltask in a different order than they arrive: the third
        // parameter, datemin, is passed second and the second parameter, batchid, is passed third.
        ApiManager.getInstence().getPosService().postInstalltask(datemax, datemin, batchid, condm, expressid,
                mobilelist, mobilename, note, positem, posoption, spectitle, type, iscar, from, place, body1, order_lid, body2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WechatBean posBean) {
                        mActivity.showposSetupInfo(posBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in offerSetup, an error goes only to posSetupInfoFail and onComplete
                        // does not follow, so this is the only hideLoading call on that path.
                        mActivity.posSetupInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }
}
