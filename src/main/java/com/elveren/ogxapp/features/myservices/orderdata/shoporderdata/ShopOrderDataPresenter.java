/*
 * Each of the seven methods runs the same steps. It shows the loading indicator, then takes the
 * service from the ApiManager singleton and builds one request. The request runs on the io
 * scheduler and delivers to the main thread. The subscription is registered through addDisposable.
 * The outcome goes to the view's matching show or Fail method. The presenter keeps no order state
 * of its own, only the view reference.
 */
package com.elveren.ogxapp.features.myservices.orderdata.shoporderdata;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.AliRePayBean;
import com.elveren.ogxapp.common.bean.ogx.ShopOrderDataListBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;
import com.elveren.ogxapp.common.bean.ogx.WechatPay;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ShopOrderDataPresenter extends BasePresenter implements ShopOrderDataContract.Presenter {
    /**
     * This is set once in the constructor. Every callback of every request writes to this same
     * view.
     */
    private ShopOrderDataContract.View mActivity;

    /**
     * The view must be non-null before any request method is called, since each one calls
     * showLoading on it first.
     */
    public ShopOrderDataPresenter(ShopOrderDataContract.View activity) {
        this.mActivity = activity;
    }

    /**
     * showLoading runs before the subscription exists, so the indicator is up even when the
     * request fails at once.
     */
    @Override
    public void getShopOrderDetailInfo(String oid) {
        mActivity.showLoading();
        // subscribeOn moves the network call off the main thread. observeOn brings the callbacks
        // back to it, which they need because each one touches the view.
        ApiManager.getInstence().getPosService()
                .getShopOrderDetail(oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopOrderDataListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // addDisposable is the only place the subscription is kept. The presenter
                        // does not cancel an earlier request when a new one starts, so overlapping
                        // calls each run to the end.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ShopOrderDataListBean entity) {
                        // The bean is shown before the indicator is hidden, so the view has its
                        // data in place when loading ends.
                        mActivity.showgetShopOrderDetailInfo(entity);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is dropped here. The view learns only that the call
                        // failed, not why.
                        mActivity.getShopOrderDetailInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // After a success, RxJava calls onComplete after onNext, so hideLoading
                        // runs twice. After an error it runs once, in onError. The view's
                        // hideLoading must therefore accept repeat calls.
                        mActivity.hideLoading();
                    }
                });
    }

    @Override
    public void cancelTaskInfo(String orderId) {
        mActivity.showLoading();
        ApiManager.getInstence().getPosService()
                .cancelTask(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WechatBean entity) {
                        // Results are reported through showcancelTaskInfo. This keeps them apart
                        // from cancelShopOrderInfo, which returns the same WechatBean type through
                        // different view methods.
                        mActivity.showcancelTaskInfo(entity);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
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
    public void wechatPayInfo(String orderId, String money, String subject, String detail) {
        mActivity.showLoading();
        ApiManager.getInstence().getPosService()
                .wechatPay(orderId, money, subject, detail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatPay>() {
                               @Override
                               public void onSubscribe(Disposable d) {
                                   addDisposable(d);
                               }

                               @Override
                               public void onNext(WechatPay entity) {
                                   // The WechatPay bean is passed to the view whole; this
                                   // presenter reads none of its fields.
                                   mActivity.showwechatPayInfo(entity);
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
                           }
                );
    }

    @Override
    public void aLiRePayInfo(String orderId, String money, String subject, String detail) {
        mActivity.showLoading();
        ApiManager.getInstence().getPosService()
                .aliPay(orderId, money, subject, detail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AliRePayBean>() {
                               @Override
                               public void onSubscribe(Disposable d) {
                                   addDisposable(d);
                               }

                               @Override
                               public void onNext(AliRePayBean entity) {
                                   mActivity.showaliPayInfo(entity);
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
                           }
                );
    }

    @Override
    public void wechantOrderqueryInfo(String orderId, String tradeNo1) {
        mActivity.showLoading();
        ApiManager.getInstence().getPosService()
                .wechantOrderquery(orderId, tradeNo1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatPay>() {
                               @Override
                               public void onSubscribe(Disposable d) {
                                   addDisposable(d);
                               }

                               @Override
                               public void onNext(WechatPay entity) {
                                   // If two queries overlap, the first to finish hides the
                                   // indicator while the second is still running.
                                   mActivity.showwechantOrderqueryInfo(entity);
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
                           }
                );
    }

    @Override
    public void aliPayOrderqueryInfo(String orderId, String tradeNo1) {
        mActivity.showLoading();
        ApiManager.getInstence().getPosService()
                .aliPayOrderquery(orderId, tradeNo1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatBean>() {
                               @Override
                               public void onSubscribe(Disposable d) {
                                   addDisposable(d);
                               }

                               @Override
                               public void onNext(WechatBean entity) {
                                   // The bean goes to the view as received. Nothing here decides
                                   // whether the queried payment succeeded.
                                   mActivity.showaliPayOrderqueryInfo(entity);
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
                           }
                );
    }

    @Override
    public void cancelShopOrderInfo(String orderId) {
        mActivity.showLoading();
        ApiManager.getInstence().getPosService()
                .cancelShopOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatBean>() {
                               @Override
                               public void onSubscribe(Disposable d) {
                                   addDisposable(d);
                               }

                               @Override
                               public void onNext(WechatBean entity) {
                                   mActivity.showcancelShopOrderInfo(entity);
                                   mActivity.hideLoading();
                               }

                               @Override
                               public void onError(Throwable e) {
                                   // As in the other methods, the failure reaches the view without
                                   // the error.
                                   mActivity.cancelShopOrderInfoFail();
                                   mActivity.hideLoading();
                               }

                               @Override
                               public void onComplete() {
                                   mActivity.hideLoading();
                               }
                           }
                );
    }
}
