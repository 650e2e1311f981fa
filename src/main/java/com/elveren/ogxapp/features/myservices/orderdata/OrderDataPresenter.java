/*
 * Connects the order-detail screen to the network service. Each public method shows the loading
 * indicator and runs one service call on the io scheduler. The result comes back on the Android
 * main thread to a matching show… or …Fail method of the view. Every subscription hands its
 * Disposable to addDisposable from BasePresenter. The view is held from construction and called
 * from every callback with no check, so it must still be usable when a response arrives. The seven
 * methods differ only in endpoint, result type and the view callbacks they pair with.
 */
package com.elveren.ogxapp.features.myservices.orderdata;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.AliRePayBean;
import com.elveren.ogxapp.common.bean.ogx.OrderDataListBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;
import com.elveren.ogxapp.common.bean.ogx.WechatPay;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OrderDataPresenter extends BasePresenter implements OrderDataContract.Presenter {

    /**
     * The view that every callback reports to. It is set once in the constructor and never cleared
     * here, so this presenter keeps the screen reachable for as long as the presenter lives.
     */
    private OrderDataContract.View mActivity;

    public OrderDataPresenter(OrderDataContract.View mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public void getTaskDetailByTaskId(String taskId) {
        // Loading is shown before subscribing, and every terminal path below hides it again:
        // onNext, onError and onComplete.
        mActivity.showLoading();
        // The request runs on an io thread, and observeOn moves every callback below onto the main
        // thread. The view methods need this because they touch the UI.
        ApiManager.getInstence().getPosService().getTaskDetailByTaskId(taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderDataListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with BasePresenter as soon as it starts,
                        // before any result can arrive.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(OrderDataListBean orderdata) {
                        // The view gets the data first and the loader is hidden afterwards.
                        // onComplete hides it again, so one successful response calls hideLoading
                        // twice and the view must tolerate repeat calls.
                        mActivity.showGetTaskDetailByTaskId(orderdata);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava delivers either onError or onComplete, never both, so on failure
                        // the loader is hidden only here.
                        mActivity.getTaskDetailByTaskIdFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }

    @Override
    public void cancelTaskInfo(String taskId) {
        // Follows the same pattern as getTaskDetailByTaskId; only the endpoint and the view
        // callbacks differ.
        mActivity.showLoading();
        // The cancel endpoint answers with a WechatBean, the same result type the confirm-finish
        // call and the Alipay order query use.
        ApiManager.getInstence().getPosService().cancelTask(taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WechatBean loginBean) {
                        mActivity.showcancelTaskInfo(loginBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure reaches the view only as a call with no argument; the
                        // Throwable is not passed on or logged here.
                        mActivity.cancelTaskInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }

    @Override
    public void postAffirmFinishInfo(String taskId) {
        mActivity.showLoading();
        // Takes only the task id, like cancelTask. Success goes to showPostAffirmFinishInfo and
        // failure to postAffirmFinishInfoFail.
        ApiManager.getInstence().getPosService().postAffirmFinish(taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WechatBean loginBean) {
                        mActivity.showPostAffirmFinishInfo(loginBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.postAffirmFinishInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }

    @Override
    public void wechatPayInfo(String userId, String shopMoney, String orderId, String payType) {
        mActivity.showLoading();
        // The four strings are passed in the order received, with no check or conversion here, so
        // amount and ids reach the service exactly as the caller formatted them.
        ApiManager.getInstence().getPosService().wechatPay(userId, shopMoney, orderId, payType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatPay>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WechatPay loginBean) {
                        // A WechatPay result goes to showwechatPayInfo. The WeChat order query
                        // below returns the same type but reports to its own callback.
                        mActivity.showwechatPayInfo(loginBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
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
    public void aLiRePayInfo(String userId, String shopMoney, String orderId, String payType) {
        mActivity.showLoading();
        // Takes the same four arguments as wechatPay but yields an AliRePayBean, which goes to
        // showaliPayInfo.
        ApiManager.getInstence().getPosService().aliPay(userId, shopMoney, orderId, payType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AliRePayBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(AliRePayBean loginBean) {
                        mActivity.showaliPayInfo(loginBean);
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
    public void wechantOrderqueryInfo(String shop_order_id, String out_trade_no) {
        mActivity.showLoading();
        // The query is keyed by both the shop order id and out_trade_no, passed through unchanged.
        ApiManager.getInstence().getPosService().wechantOrderquery(shop_order_id, out_trade_no)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatPay>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WechatPay loginBean) {
                        mActivity.showwechantOrderqueryInfo(loginBean);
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
    public void aliPayOrderqueryInfo(String shop_order_id, String out_trade_no) {
        mActivity.showLoading();
        // Uses the same two keys as the WeChat query, but this endpoint returns a WechatBean
        // rather than a WechatPay.
        ApiManager.getInstence().getPosService().aliPayOrderquery(shop_order_id, out_trade_no)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WechatBean loginBean) {
                        mActivity.showaliPayOrderqueryInfo(loginBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in the other methods, the failure callback runs before the loader is
                        // hidden.
                        mActivity.aliPayOrderqueryInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }

}
