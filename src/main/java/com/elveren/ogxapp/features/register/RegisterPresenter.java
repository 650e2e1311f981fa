/*
 * Holds the register screen's view and runs two requests for it: one asks for a register code for
 * a phone number, the other registers the number with a password and the code. Both follow the
 * same path. showLoading runs first, and the request runs on an io thread. Then, on the main
 * thread, either the show method or the Fail method is called, followed by hideLoading. The
 * subscription goes to BasePresenter through addDisposable.
 */
package com.elveren.ogxapp.features.register;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.RegisterBean;
import com.elveren.ogxapp.common.bean.SmsBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the register screen. Each call shows the loading dialog, runs the request on the
 * io scheduler and delivers the result on the main thread.
 */
public class RegisterPresenter extends BasePresenter implements RegisterContract.Presenter {
    /**
     * Set once, in the constructor; every callback reports to it.
     */
    private RegisterContract.View mActivity;

    public RegisterPresenter(RegisterContract.View view) {
        mActivity = view;
    }

    @Override
    public void registerCode(String phone) {
        mActivity.showLoading();
        // The fixed arguments "1" and "send_register_code" go before the phone number, which is
        // sent as given.
        ApiManager.getInstence().getPosService().getCode("1", "send_register_code", phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SmsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(SmsBean smsBean) {
                        // The view decides from response_code whether the code was sent; this
                        // callback passes every answer on.
                        mActivity.showCodeInfo(smsBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.codeInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // Closes the dialog if the stream ends without an item; after onNext this
                        // is a second call.
                        mActivity.hideLoading();
                    }
                });
    }

    @Override
    public void register(String phone, String psd, String psd1, String code) {
        mActivity.showLoading();
        // The phone number is also the user name: the account logs in with it.
        ApiManager.getInstence().getPosService().getRegister("1", "register", phone, psd, psd1, phone, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RegisterBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(RegisterBean registerBean) {
                        // Passes the answer on whatever its response_code; the view may finish the
                        // screen here, before hideLoading runs.
                        mActivity.showRegisterInfo(registerBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.registerInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }
}
