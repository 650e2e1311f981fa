/*
 * Runs three maintenance-service requests on behalf of MaintainServicesContract.View and reports
 * each outcome back to that view. Each method shows the view's loading state, calls one endpoint
 * of the POS service from ApiManager on the io scheduler, and delivers the outcome on the main
 * thread. The outcome goes to a matching show or fail method on the view. Every subscription is
 * handed to addDisposable from BasePresenter. On success hideLoading runs in onNext and again when
 * the stream completes, so the view must tolerate being hidden twice.
 */
package com.elveren.ogxapp.features.maintainservices;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.MaintainTypeBean;
import com.elveren.ogxapp.common.bean.ogx.OfferBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.RequestBody;

public class MaintainServicesPresenter extends BasePresenter implements MaintainServicesContract.Presenter {
    /**
     * View callback target for all three requests; it is only called on the main thread because
     * each chain observes on AndroidSchedulers.mainThread().
     */
    private MaintainServicesContract.View mActivity;

    public MaintainServicesPresenter(MaintainServicesContract.View activity) {
        this.mActivity = activity;
    }

    @Override
    public void posMaintainType() {
        mActivity.showLoading();
        // Subscribing on the io scheduler keeps the network call off the UI thread, while
        // observeOn lets the observer touch widgets directly.
        ApiManager.getInstence().getPosService().getPageConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( new Observer<MaintainTypeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription goes to BasePresenter through addDisposable, the one
                        // place all three requests share their subscriptions.
                        addDisposable(d);
                    }
                    @Override
                    public void onNext(MaintainTypeBean maintainTypeBean) {
                        mActivity.showposMaintainTypeInfo(maintainTypeBean);
                        mActivity.hideLoading();
                    }
                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream without onComplete, so hideLoading must also
                        // run here or the loading indicator would stay visible.
                        mActivity.posMaintainTypeInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // After a normal emission this is the second hideLoading call for the same
                        // request.
                        mActivity.hideLoading();
                    }
                });
    }

    @Override
    public void posMaintain( String merchantId, String shopid,String agentid, String username,String telphone,String maintainType,String maintainObj,String shopAddr,String province,String provincecode,
                             String city,String citycode, String area,String areacode, String maintainCount, Map<String, RequestBody> params) {
        mActivity.showLoading();
        // All sixteen values, including the multipart params map, go to postMaintaintask as
        // received; no field is checked here, so callers must validate before calling.
        ApiManager.getInstence().getPosService().postMaintaintask(merchantId,shopid,agentid,username,telphone,maintainType,maintainObj,shopAddr,province,provincecode,
                city,citycode,area,areacode,maintainCount,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( new Observer<WechatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                    @Override
                    public void onNext(WechatBean posServicesInfoBean) {
                        mActivity.showposMaintainInfo(posServicesInfoBean);
                        mActivity.hideLoading();
                    }
                    @Override
                    public void onError(Throwable e) {
                        mActivity.posMaintainInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }

    @Override
    public void offerMaintain(String area, String areacode,String lat, String lon, String merchantId, String mtid) {
        mActivity.showLoading();
        // Area, coordinates passed as strings, merchant and mtid go to postMaintaindetail, and the
        // reply reaches the view as an OfferBean.
        ApiManager.getInstence().getPosService().postMaintaindetail(area,areacode,lat,lon,merchantId,mtid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( new Observer<OfferBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                    @Override
                    public void onNext(OfferBean offerBean) {
                        mActivity.showofferMaintainInfo(offerBean);
                        mActivity.hideLoading();
                    }
                    @Override
                    public void onError(Throwable e) {
                        mActivity.offerMaintainInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }

}
