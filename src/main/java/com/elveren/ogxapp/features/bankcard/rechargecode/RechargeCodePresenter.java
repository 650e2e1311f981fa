/*
 * Maps each of the eight presenter calls onto one pos-service request and reports back through the
 * matching trio on RechargeCodeContract.View. The body always goes to the show method, any error
 * goes to the Fail method with the Throwable dropped, and hideLoading follows in every terminal
 * callback. The view reference set in the constructor is the only field, and each Disposable is
 * handed to addDisposable as soon as it exists. Calls are independent, so two can run at once,
 * each calling showLoading and hideLoading on the one view.
 */
package com.elveren.ogxapp.features.bankcard.rechargecode;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.DredgeCapitalInfoBean;
import com.elveren.ogxapp.common.bean.ogx.GeeTestBean;
import com.elveren.ogxapp.common.bean.ogx.RongbaoPayBean;
import com.elveren.ogxapp.common.bean.ogx.TixianDataInfoBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Every request follows the same pattern: show loading, run the call on the io scheduler and
 * deliver on the Android main thread. The subscription is registered with BasePresenter, and
 * RechargeCodeActivity calls dispose() in onDestroy.
 */
public class RechargeCodePresenter extends BasePresenter implements RechargeCodeContract.Presenter {
    /**
     * Set once in the constructor and never cleared in this class.
     */
    private RechargeCodeContract.View mActivity;

    public RechargeCodePresenter(RechargeCodeContract.View mActivity) {
        this.mActivity = mActivity;
    }

    //融宝提现 发送短信验证码
    @Override
    public void getcodeInfo(String geetest_challenge, String geetest_validate, String geetest_seccode, String userid) {
        // Shown before the request is built. On error the view sees one hide; on a normal reply it
        // sees two, one from onNext and one from onComplete.
        mActivity.showLoading();
        // The service is fetched from the ApiManager singleton on each call; the three captcha
        // results and userid are passed straight through, and the reply is read as a GeeTestBean.
        ApiManager.getInstence().getPosService()
                .getRongBaoPaySendMsg(geetest_challenge, geetest_validate, geetest_seccode, userid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GeeTestBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Handing the Disposable to BasePresenter is what lets a later dispose()
                        // reach this request along with any others still running.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull GeeTestBean geeTestBean) {
                        // The body reaches the view whatever it contains; the view judges success
                        // from it, and only errors raised by the request itself reach onError.
                        mActivity.showgetGeetTestInfo(geeTestBean);
                        // hideLoading comes after the show method, so the view handles the result
                        // while loading is still shown.
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The Throwable is dropped, so the view only learns that the request
                        // failed, not why.
                        mActivity.getGeetTestInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // For a normal reply this is the second hideLoading, after the one in
                        // onNext.
                        mActivity.hideLoading();
                    }
                });
    }

    //融宝提现
    @Override
    public void getRongBaoTiXianInfo(String batch_amount, String cardId, String code) {
        // Withdrawal request: amount, card id and SMS code go to getRongBaoTiXian, and the reply
        // is read as a TixianDataInfoBean.
        mActivity.showLoading();
        ApiManager.getInstence().getPosService()
                .getRongBaoTiXian(batch_amount, cardId, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TixianDataInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull TixianDataInfoBean tixianDataInfoBean) {
                        mActivity.showgetRongBaoTiXianInfo(tixianDataInfoBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mActivity.getRongBaoTiXianInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }

    //融宝支付
    @Override
    public void rongbaoPayInfo(String orderId, String teamId, String sms_code, String address) {
        // Pays the order with the SMS code and the address; the team id goes in as the second
        // argument.
        mActivity.showLoading();
        ApiManager.getInstence().getPosService()
                .getRongBaoPay(orderId, teamId, sms_code, address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RongbaoPayBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull RongbaoPayBean rongbaoPayBean) {
                        mActivity.showrongbaoPayInfo(rongbaoPayBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mActivity.rongbaoPayInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }

    //融宝支付 重新发送验证码
    @Override
    public void rongbaoPayReSendMsgInfo(String orderId) {
        // Asks for the order's payment code to be sent again; only the order id is needed.
        mActivity.showLoading();
        ApiManager.getInstence().getPosService()
                .getRongBaoReSendMsg(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull WechatBean wechatBean) {
                        mActivity.showrongbaoPayReSendMsgInfo(wechatBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mActivity.rongbaoPayReSendMsgInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }

    //周转易支付 获取验证码
    @Override
    public void zzyPayCodeInfo(String orderId, String teamId) {
        // Requests the code through getLijipaymentCode with the order and team id. The reply has
        // the same DredgeCapitalInfoBean type as zzyPayInfo's, so both show methods read one bean
        // type.
        mActivity.showLoading();
        ApiManager.getInstence().getPosService()
                .getLijipaymentCode(orderId, teamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DredgeCapitalInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull DredgeCapitalInfoBean dredgeCapitalInfoBean) {
                        mActivity.showzzyPayCodeInfo(dredgeCapitalInfoBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mActivity.zzyPayCodeInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }

    //周转易支付
    @Override
    public void zzyPayInfo(String orderId, String teamId, String code) {
        // Completes the payment through confirmPayment with the order, team and code.
        mActivity.showLoading();
        ApiManager.getInstence().getPosService()
                .confirmPayment(orderId, teamId, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DredgeCapitalInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull DredgeCapitalInfoBean dredgeCapitalInfoBean) {
                        mActivity.showzzyPayInfo(dredgeCapitalInfoBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mActivity.zzyPayInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }

    //周转易融宝支付
    @Override
    public void zzyrongbaoPayInfo(String orderId, String sms_code, String address) {
        // Same reply type as rongbaoPayInfo, but sent to zzygetRongBaoPay and delivered to the
        // separate zzy show and Fail methods, so the view can tell the two flows apart.
        mActivity.showLoading();
        ApiManager.getInstence().getPosService()
                .zzygetRongBaoPay(orderId, sms_code, address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RongbaoPayBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull RongbaoPayBean rongbaoPayBean) {
                        mActivity.showzzyrongbaoPayInfo(rongbaoPayBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mActivity.zzyrongbaoPayInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }

    //周转易融宝支付 重新发送验证码
    @Override
    public void zzyrongbaoPayReSendMsgInfo(String orderId) {
        // Resend for the zzy flow: it mirrors rongbaoPayReSendMsgInfo but calls
        // zzygetRongBaoReSendMsg and reports to the zzy callbacks.
        mActivity.showLoading();
        ApiManager.getInstence().getPosService()
                .zzygetRongBaoReSendMsg(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull WechatBean wechatBean) {
                        mActivity.showzzyrongbaoPayReSendMsgInfo(wechatBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mActivity.zzyrongbaoPayReSendMsgInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // An Observable that completes without emitting reaches only this path, so
                        // the view gets no show or Fail call for it, just the hide.
                        mActivity.hideLoading();
                    }
                });
    }
}
