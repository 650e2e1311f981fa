/*
 * Sends the bank card requests through the PosService from ApiManager, subscribing on the io
 * scheduler and observing on the Android main thread so view callbacks can touch the UI. Every
 * method follows the same shape: showLoading, subscribe, register the Disposable with
 * addDisposable, then pass the response to the matching show method in onNext or call the Fail
 * method in onError. hideLoading is called in onNext, onError and onComplete. AddBankCardActivity
 * calls dispose in onDestroy to release the collected subscriptions.
 */
package com.elveren.ogxapp.features.bankcard;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.AddBankCardListBean;
import com.elveren.ogxapp.common.bean.ogx.BankListBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AddBankCardListPresenter extends BasePresenter implements AddBankCardListContract.Presenter {
    /**
     * Held for the presenter's lifetime. Callbacks reach it until the collected subscriptions are
     * disposed.
     */
    private AddBankCardListContract.View mActivity;

    public AddBankCardListPresenter(AddBankCardListContract.View mActivity) {
        this.mActivity = mActivity;
    }
    @Override
    public void bandCardListInfo() {
        // The dialog is shown before subscribing, so it is visible for the whole request.
        mActivity.showLoading();
        ApiManager.getInstence().getPosService()
                .bandCardList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddBankCardListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering here, before any result, lets dispose cancel a request that
                        // is still running.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull AddBankCardListBean addBankCardModel) {
                        // The view updates its list first, and only then is the dialog dismissed.
                        mActivity.showbandCardListInfo(addBankCardModel);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Any failure in the chain lands here, so the view gets no response object
                        // and cannot tell the causes apart.
                        mActivity.bandCardListInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // On success onComplete follows onNext, so hideLoading runs twice for one
                        // request.
                        mActivity.hideLoading();
                    }
                });
    }

    @Override
    public void getSportBankListInfo() {
        // Same flow as bandCardListInfo, for the list of supported banks.
        mActivity.showLoading();
        ApiManager.getInstence().getPosService()
                .getbankInfoList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BankListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull BankListBean bankListModel) {
                        mActivity.showgetSportBankListInfo(bankListModel);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mActivity.getSportBankListInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }

    @Override
    public void addBankCardInfo(String bankId,String cardNo,String realName,String cardPhoneNumber,String bankLocal) {
        // All five arguments are forwarded unchanged to addBankCard.
        mActivity.showLoading();
        ApiManager.getInstence().getPosService()
                .addBankCard(bankId, cardNo, realName, cardPhoneNumber, bankLocal)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull WechatBean wechatBean) {
                        mActivity.showaddbandCardInfo(wechatBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mActivity.addbandCardInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }

    @Override
    public void rongBaoBindCardInfo(String orderId,String teamId,String cardId) {
        // The result code is not checked here. showrongBaoBindCardInfo decides between moving on
        // to RechargeCodeActivity and showing the message.
        mActivity.showLoading();
        ApiManager.getInstence().getPosService()
                .getRongBaoBindCard(orderId,teamId,cardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull WechatBean wechatBean) {
                        mActivity.showrongBaoBindCardInfo(wechatBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mActivity.rongBaoBindCardInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }

    @Override
    public void zzyrongBaoBindCardInfo(String orderSn,String bankcardId) {
        // Same flow as rongBaoBindCardInfo without a team id. The view treats code 1 separately.
        mActivity.showLoading();
        ApiManager.getInstence().getPosService()
                .zzygetRongBaoBindCard(orderSn,bankcardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull WechatBean wechatBean) {
                        mActivity.showzzyrongBaoBindCardInfo(wechatBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mActivity.zzyrongBaoBindCardInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }
}
