/*
 * Runs the four repayment screen requests against the service returned by ApiManager and reports
 * each outcome to the view. Every method follows the same path: show loading, do the call on the
 * IO scheduler, hand the subscription to addDisposable, then on the main thread pass the result or
 * a failure to the view. hideLoading runs in onNext, onError and onComplete, so a successful call
 * that emits one item and then completes hides the loading indicator twice. The view is set once
 * in the constructor and used without null checks.
 */
package com.elveren.ogxapp.features.capitalturnover.repaymentdetails;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.AliRePayBean;
import com.elveren.ogxapp.common.bean.ogx.WechatPay;
import com.elveren.ogxapp.common.bean.ogx.ZzyPayRepaymentDetailsBean;
import com.elveren.ogxapp.common.bean.ogx.ZzyRepaymentDetailsBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RepaymentDetailsPresenter extends BasePresenter implements RepaymentDetailsContract.Presenter {
    /**
     * Used from the main thread callbacks without checks, so it must remain a usable view until
     * every subscription ends or is disposed.
     */
    private RepaymentDetailsContract.View mActivity;
    public RepaymentDetailsPresenter(RepaymentDetailsContract.View activity) {
        this.mActivity = activity;
    }
    @Override
    public void getRepaymentdetailsInfo( String repayOrderId) {
        mActivity.showLoading();
        // subscribeOn moves the network call to the IO scheduler, and observeOn delivers the
        // callbacks on the main thread, which is why they may touch the view directly.
        ApiManager.getInstence().getPosService().getRepaymentdetails( repayOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ZzyRepaymentDetailsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Passes the subscription to the base class through addDisposable, so it
                        // can be disposed from there together with the other requests.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ZzyRepaymentDetailsBean zzyRepaymentDetailsBean) {
                        mActivity.showgetRepaymentdetailsInfo(zzyRepaymentDetailsBean);
                        // Called here and again in onComplete, so the view must accept repeated
                        // hide calls.
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava calls either onError or onComplete, never both, so on failure
                        // this is the only hideLoading call.
                        mActivity.getRepaymentdetailsInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }

    @Override
    public void zzyRepaymentDetailsInfo(String prdOrdId, String loanId) {
        mActivity.showLoading();
        // Both arguments are forwarded in the order received; their meaning depends on the service
        // method.
        ApiManager.getInstence().getPosService().zzyImmediatelyRepayment( prdOrdId,loanId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ZzyPayRepaymentDetailsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ZzyPayRepaymentDetailsBean zzyPayRepaymentDetailsBean) {
                        // The result goes to the view unchecked; any status inside the bean is
                        // left to the view.
                        mActivity.showzzyRepaymentDetailsInfo(zzyPayRepaymentDetailsBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.zzyzzyRepaymentDetailsInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }
    @Override
    public void zzywechatPayInfo(String amount, String type, String weChatOpenID) {
        mActivity.showLoading();
        // The three strings are forwarded unchanged, with weChatOpenID last.
        ApiManager.getInstence().getPosService().zzywechatPay( amount, type,weChatOpenID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatPay>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WechatPay wechatPay) {
                        // A WechatPay delivered here is passed to the view unchecked; any payment
                        // step that follows is up to the view.
                        mActivity.showzzywechatPayInfo(wechatPay);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.zzywechatPayInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }
    @Override
    public void zzyaLiRePayInfo(String appId, String type) {
        mActivity.showLoading();
        // Forwards appId and type unchanged; the result arrives as an AliRePayBean.
        ApiManager.getInstence().getPosService().zzyaliPay( appId,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AliRePayBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(AliRePayBean aliRePayBean) {
                        mActivity.showzzyaliPayInfo(aliRePayBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures of this request go to zzyaliPayInfoFail, separate from the
                        // other three Fail methods, so the view can tell which request failed.
                        mActivity.zzyaliPayInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }

}
