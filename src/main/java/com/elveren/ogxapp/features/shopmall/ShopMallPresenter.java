/*
 * Runs the shop mall network requests through the shared API service and feeds the results back to
 * the view. Every public method has the same shape. It shows the loading indicator, builds the
 * service call from its arguments, runs it on the IO scheduler and delivers the result on the
 * Android main thread. Success goes to the view's show method and failure to its Fail method.
 * Every subscription is registered with the base presenter through addDisposable.
 */
package com.elveren.ogxapp.features.shopmall;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.AliRePayBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;
import com.elveren.ogxapp.common.bean.ogx.WechatPay;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ShopMallPresenter extends BasePresenter implements ShopMallContract.Presenter{
    /**
     * The view that receives loading state and results; it is set once in the constructor and
     * never replaced.
     */
    private ShopMallContract.View mActivity;

    public ShopMallPresenter(ShopMallContract.View view) {
        mActivity = view;
    }
    @Override
    public void wechatPayInfo(String userid, String framt, String orderno, String paytype) {

        // Runs on the caller's thread before the request starts; both the success and error paths
        // below end with hideLoading.
        mActivity.showLoading();

        ApiManager.getInstence().getPosService().wechatPay(userid,framt,orderno,paytype)
                .subscribeOn(Schedulers.io()) //在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .subscribe(new Observer<WechatPay>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the base presenter; this class keeps no other
                        // handle that could cancel the request.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WechatPay wechatPay) {
                        // On success, hideLoading runs here and again in onComplete, so for a
                        // normal response the view's hideLoading is called twice and must tolerate
                        // repeated calls.
                        mActivity.showwechatPayInfo(wechatPay);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After an error onComplete is never called, so hideLoading is needed here
                        // to clear the indicator.
                        mActivity.wechatPayInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }

    @Override
    public void aLiRePayInfo(String userid, String framt, String orderno, String paytype) {

        mActivity.showLoading();

        // Follows the same flow as the WeChat request, but the result is an Alipay prepayment bean
        // and failures go to aliPayInfoFail.
        ApiManager.getInstence().getPosService().aliPay(userid,framt,orderno,paytype)
                .subscribeOn(Schedulers.io()) //在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .subscribe(new Observer<AliRePayBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(AliRePayBean aliRePayBean) {
                        mActivity.showaliPayInfo(aliRePayBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.aliPayInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                        mActivity.hideLoading();
                    }
                });

    }

    @Override
    public void wechantOrderqueryInfo(String type, String userid) {

        mActivity.showLoading();

        // Checks a WeChat order's status; the response reuses the WechatPay type and is shown
        // through showwechantOrderqueryInfo.
        ApiManager.getInstence().getPosService().wechantOrderquery(type,userid)
                .subscribeOn(Schedulers.io()) //在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .subscribe(new Observer<WechatPay>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WechatPay wechatPay) {
                        mActivity.showwechantOrderqueryInfo(wechatPay);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.wechantOrderqueryInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });

    }

    @Override
    public void aliPayOrderqueryInfo(String type, String userid) {


        mActivity.showLoading();

        // The Alipay status check answers with a WechatBean, the same type the province lookup
        // returns, and the result goes to showaliPayOrderqueryInfo.
        ApiManager.getInstence().getPosService().aliPayOrderquery(type,userid)
                .subscribeOn(Schedulers.io()) //在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .subscribe(new Observer<WechatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WechatBean wechatBean) {
                        mActivity.showaliPayOrderqueryInfo(wechatBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.aliPayOrderqueryInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                        mActivity.hideLoading();
                    }
                });
    }

    @Override
    public void postProviceInfo(String type, String id) {
        mActivity.showLoading();

        // Province data comes back as a WechatBean; the caller's first argument reaches the
        // service first, whatever name each side gives it.
        ApiManager.getInstence().getPosService().postProvice(type,id)
                .subscribeOn(Schedulers.io()) //在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .subscribe(new Observer<WechatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WechatBean wechatBean) {
                        mActivity.showpostProviceInfo(wechatBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.postProviceInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }
}
