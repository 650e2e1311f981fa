/*
 * Turns actions on the services screen into server calls through ApiManager's POS service and
 * routes each result back to the view. Every public method follows one shape: show the loading
 * state, run the request on an RxJava IO thread, switch to the main thread, then call the view's
 * success or failure method before hiding the loading state. Each subscription's Disposable is
 * passed to addDisposable, inherited from BasePresenter. Methods keep no state between calls
 * beyond the view reference, so overlapping requests share the one loading indicator and whichever
 * finishes first hides it.
 */
package com.elveren.ogxapp.features.myservices;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.AliRePayBean;
import com.elveren.ogxapp.common.bean.ogx.MyServiceListBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;
import com.elveren.ogxapp.common.bean.ogx.WechatPay;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MyServicesPresenter extends BasePresenter implements MyServicesContract.Presenter {
    /**
     * Held for the presenter's lifetime; every subscriber below calls back into it on the main
     * thread.
     */
    private MyServicesContract.View mActivity;

    public MyServicesPresenter(MyServicesContract.View mActivity){
        this.mActivity = mActivity;
    }

    @Override
    public void getOrderWeiwanchengInfo(String token) {
        mActivity.showLoading();

        ApiManager.getInstence().getPosService()
                .getOrderweiwancheng(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyServiceListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Handing the Disposable to addDisposable is the only place this
                        // subscription is kept; without it nothing here could cancel the request.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(MyServiceListBean value) {
                        mActivity.showgetOrderWeiwanchengInfo(value);
                        // Loading is hidden only after the view has the data, so the content is in
                        // place before the indicator goes away.
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error in the stream ends here instead of in onNext; onError and
                        // onComplete never both arrive, so hideLoading runs once on this path.
                        mActivity.getOrderWeiwanchengInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // Also hides loading for a stream that completes without emitting; after a
                        // normal onNext this is a second hideLoading call, so the view's
                        // hideLoading must tolerate repeats.
                        mActivity.hideLoading();
                    }
                });
    }

    @Override
    public void wechatPayInfo(String ordercode, String paynum, String paychannel, String paytype) {
        mActivity.showLoading();

        ApiManager.getInstence().getPosService()
                .wechatPay(  ordercode,  paynum, paychannel,paytype)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatPay>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WechatPay value) {
                        mActivity.showwechatPayInfo(value);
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
    public void aLiRePayInfo(String ordercode, String paynum, String paychannel, String paytype) {
        mActivity.showLoading();

        ApiManager.getInstence().getPosService()
                .aliPay(  ordercode,  paynum, paychannel,paytype)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AliRePayBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(AliRePayBean value) {
                        mActivity.showaliPayInfo(value);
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
    public void cancelTaskInfo(String taskNum) {
        mActivity.showLoading();

        ApiManager.getInstence().getPosService()
                .cancelTask(  taskNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WechatBean value) {
                        mActivity.showcancelTaskInfo(value);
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
    public void postAffirmFinishInfo(String taskID) {
        mActivity.showLoading();

        ApiManager.getInstence().getPosService()
                .postAffirmFinish(taskID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WechatBean value) {
                        mActivity.showPostAffirmFinishInfo(value);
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
    public void wechantOrderqueryInfo(String ordercode, String preid) {
        mActivity.showLoading();
        ApiManager.getInstence().getPosService()
                .wechantOrderquery(  ordercode,  preid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatPay>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WechatPay value) {
                        mActivity.showwechantOrderqueryInfo(value);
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
    public void aliPayOrderqueryInfo(String ordercode, String preid) {
        mActivity.showLoading();

        ApiManager.getInstence().getPosService()
                .aliPayOrderquery(  ordercode,  preid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WechatBean value) {
                        mActivity.showaliPayOrderqueryInfo(value);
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
    public void cancelShopOrderInfo(String ordercode) {
        mActivity.showLoading();

        ApiManager.getInstence().getPosService()
                .cancelShopOrder(  ordercode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WechatBean value) {
                        mActivity.showcancelShopOrderInfo(value);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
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
