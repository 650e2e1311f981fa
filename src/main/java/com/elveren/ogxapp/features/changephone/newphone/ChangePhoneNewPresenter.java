/*
 * Drives the second step of a phone change: newPhoneCode asks the server to text a code to the new
 * number, and changePhone submits that number together with the code. Both methods show the view's
 * loading state and run one PosService request on the io scheduler. They deliver the answer to the
 * view on the main thread, where a result goes to a show...() method and an error goes to the
 * matching ...Fail(). Each subscription is passed to addDisposable from BasePresenter.
 */
package com.elveren.ogxapp.features.changephone.newphone;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.SmsBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ChangePhoneNewPresenter extends BasePresenter implements ChangePhoneNewContract.Presenter {

    /**
     * The view that receives every callback. It is set once in the constructor and is not cleared
     * by this class.
     */
    private ChangePhoneNewContract.View mActivity;

    public ChangePhoneNewPresenter(ChangePhoneNewContract.View activity) {
        this.mActivity = activity;
    }

    /**
     * Sends a new code to the new number.
     */
    @Override
    public void newPhoneCode(String phone) {
        // Loading is shown before subscribing, so every way the stream can end below has to call
        // hideLoading.
        mActivity.showLoading();
        // The first two arguments are fixed for this request; only the phone varies.
        ApiManager.getInstence().getPosService().getNewPhoneCode("1", "send_new_mobile_code", phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SmsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(SmsBean bean) {
                        // The result is shown first and the loading hidden after it. onComplete
                        // then calls hideLoading a second time, so the view's hideLoading must
                        // tolerate repeated calls.
                        mActivity.showCodeInfo(bean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream without onComplete, so this is the only
                        // hideLoading on that path.
                        mActivity.codeInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }

    /**
     * Changes the logged-in account's phone to the new number, given the code sent to it.
     */
    @Override
    public void changePhone(String phone, String code) {
        mActivity.showLoading();
        // phone and code go to the server as given; this method does not check for empty values.
        ApiManager.getInstence().getPosService().changePhone(phone, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WechatBean bean) {
                        // The WechatBean reaches the view unchecked, and showChangePhoneInfo
                        // decides what its code means.
                        mActivity.showChangePhoneInfo(bean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.changePhoneInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }
}
