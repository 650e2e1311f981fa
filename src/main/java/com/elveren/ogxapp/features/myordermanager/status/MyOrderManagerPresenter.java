/*
 * Runs the order-management screen's network calls and sends each result back to its view. Each
 * public method does the same thing: it shows the loading indicator, makes one call on the shared
 * POS service from ApiManager on an IO thread, and reports back on the Android main thread. A
 * success goes to a matching show callback on the view, and an error goes to a matching Fail
 * callback. Every subscription's Disposable is passed to addDisposable from BasePresenter. The
 * only state is the view reference, which is set once in the constructor. The methods have no
 * required call order between them.
 */
package com.elveren.ogxapp.features.myordermanager.status;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.AliRePayBean;
import com.elveren.ogxapp.common.bean.ogx.OrderListBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;
import com.elveren.ogxapp.common.bean.ogx.WechatPay;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Each method here pairs one service endpoint with one success callback and one failure callback
 * on MyOrderManagerContract.View.
 */
public class MyOrderManagerPresenter extends BasePresenter implements MyOrderManagerContract.Presenter {

    /**
     * This is the only view the presenter talks to, and every callback below runs on the main
     * thread because of observeOn. Nothing clears this reference in the shown code.
     */
    private MyOrderManagerContract.View mActivity;

    /**
     * The view is stored as given; no null check is made before the first showLoading call uses
     * it.
     */
    public MyOrderManagerPresenter(MyOrderManagerContract.View activity) {
        mActivity = activity;
    }

    /**
     * Requests one page of orders filtered by status. Both arguments go to getPageOrderStatus
     * unchanged as strings, so any parsing or checks are left to the service.
     */
    @Override
    public void orderPageStatusInfo(String orderStatus,String page) {
        mActivity.showLoading();
        // subscribeOn moves the request onto the IO scheduler, so it never blocks the UI thread.
        // observeOn then switches back so that the view methods can touch widgets safely.
        ApiManager.getInstence().getPosService().getPageOrderStatus(orderStatus,page)
                .subscribeOn(Schedulers.io()) //上游工作在子线程
                .observeOn(AndroidSchedulers.mainThread()) //下游在主线程
                .subscribe(new Observer<OrderListBean>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // RxJava calls onSubscribe before any item or error arrives. Registering
                        // the Disposable here means the request can be tracked through
                        // addDisposable even if it is still running.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(OrderListBean ListBean) {
                        // The list is handed to the view before the loader is hidden, so the view
                        // already has the data when the loading indicator goes away.
                        mActivity.showOrderPageStatusInfo(ListBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Under RxJava's contract, onError and onComplete are mutually exclusive.
                        // This path therefore gets no later onComplete and must hide the loader
                        // itself, or the indicator would stay on screen after a failure.
                        mActivity.orderPageStatusInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // With a normal single-response call, onNext runs and then onComplete, so
                        // hideLoading is called twice. If the stream completes empty, onComplete
                        // is the only place the loader is hidden.
                        mActivity.hideLoading();
                    }
                });

    }

    /**
     * Sends a cancel request for a task by order id. The reply is read as a WechatBean and goes to
     * showcancelTaskInfo, or to cancelTaskInfoFail if the call errors.
     */
    @Override
    public void cancelTaskInfo(String orderId) {
        mActivity.showLoading();
        ApiManager.getInstence().getPosService().cancelTask(orderId)
                .subscribeOn(Schedulers.io()) //上游工作在子线程
                .observeOn(AndroidSchedulers.mainThread()) //下游在主线程
                .subscribe(new Observer<WechatBean>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(WechatBean wechatBean) {
                        mActivity.showcancelTaskInfo(wechatBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mActivity.cancelTaskInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });

    }

    /**
     * Confirms that an order is finished. It follows the same pattern with WechatBean and the
     * postAffirmFinish callbacks.
     */
    @Override
    public void postAffirmFinishInfo(String orderId) {
        mActivity.showLoading();
        ApiManager.getInstence().getPosService().postAffirmFinish(orderId)
                .subscribeOn(Schedulers.io()) //上游工作在子线程
                .observeOn(AndroidSchedulers.mainThread()) //下游在主线程
                .subscribe(new Observer<WechatBean>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(WechatBean wechatBean) {
                        mActivity.showPostAffirmFinishInfo(wechatBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mActivity.postAffirmFinishInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });

    }

    /**
     * Starts a WeChat payment. The order id, name, payType and money are all passed through as
     * strings with no conversion. For example, a money value of "12.50" reaches the service as
     * that exact text. The WechatPay reply goes to showwechatPayInfo.
     */
    @Override
    public void wechatPayInfo(String orderId, String name, String payType,String money) {
        mActivity.showLoading();
        ApiManager.getInstence().getPosService().wechatPay(orderId,name,payType,money)
                .subscribeOn(Schedulers.io()) //上游工作在子线程
                .observeOn(AndroidSchedulers.mainThread()) //下游在主线程
                .subscribe(new Observer<WechatPay>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(WechatPay wechatPay) {
                        mActivity.showwechatPayInfo(wechatPay);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mActivity.wechatPayInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });

    }

    /**
     * Asks for an Alipay payment with the same four string arguments as wechatPayInfo. The reply
     * is read as an AliRePayBean, and the view gets showaliPayInfo or aliPayInfoFail.
     */
    @Override
    public void aLiRePayInfo(String orderId, String name, String payType, String money) {
        mActivity.showLoading();
        ApiManager.getInstence().getPosService().aliPay(orderId,name,payType,money)
                .subscribeOn(Schedulers.io()) //上游工作在子线程
                .observeOn(AndroidSchedulers.mainThread()) //下游在主线程
                .subscribe(new Observer<AliRePayBean>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(AliRePayBean aliRePayBean) {
                        mActivity.showaliPayInfo(aliRePayBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mActivity.aliPayInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });

    }

    /**
     * Queries the state of a WeChat order. The reply is read as the same WechatPay type as the
     * payment call, but it goes to the separate showwechantOrderqueryInfo callback.
     */
    @Override
    public void wechantOrderqueryInfo(String orderId, String name) {
        mActivity.showLoading();
        ApiManager.getInstence().getPosService().wechantOrderquery(orderId,name)
                .subscribeOn(Schedulers.io()) //上游工作在子线程
                .observeOn(AndroidSchedulers.mainThread()) //下游在主线程
                .subscribe(new Observer<WechatPay>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(WechatPay wechatPay) {
                        mActivity.showwechantOrderqueryInfo(wechatPay);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mActivity.wechantOrderqueryInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });

    }

    /**
     * Queries the state of an Alipay order. Unlike the Alipay payment call, the reply here is read
     * as a WechatBean rather than an AliRePayBean.
     */
    @Override
    public void aliPayOrderqueryInfo(String orderId, String name) {
        mActivity.showLoading();
        ApiManager.getInstence().getPosService().aliPayOrderquery(orderId,name)
                .subscribeOn(Schedulers.io()) //上游工作在子线程
                .observeOn(AndroidSchedulers.mainThread()) //下游在主线程
                .subscribe(new Observer<WechatBean>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(WechatBean wechatBean) {
                        mActivity.showaliPayOrderqueryInfo(wechatBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mActivity.aliPayOrderqueryInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });

    }

    /**
     * Cancels a shop order by id. The reply is read as a WechatBean and goes to
     * showcancelShopOrderInfo, or to cancelShopOrderInfoFail if the call errors.
     */
    @Override
    public void cancelShopOrderInfo(String orderId) {
        mActivity.showLoading();
        ApiManager.getInstence().getPosService().cancelShopOrder(orderId)
                .subscribeOn(Schedulers.io()) //上游工作在子线程
                .observeOn(AndroidSchedulers.mainThread()) //下游在主线程
                .subscribe(new Observer<WechatBean>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(WechatBean wechatBean) {
                        mActivity.showcancelShopOrderInfo(wechatBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mActivity.cancelShopOrderInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });

    }
 }
