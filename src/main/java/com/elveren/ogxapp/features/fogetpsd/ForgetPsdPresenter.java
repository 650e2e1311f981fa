/*
 * Each request shows the loading dialog, runs an ApiManager call on the io scheduler and delivers
 * the result on the Android main thread. Every subscription is registered in onSubscribe through
 * BasePresenter.addDisposable, so dispose cancels all pending calls. A result calls one View
 * success method and an error calls one View failure method, and each then hides the loading
 * dialog. onComplete hides the dialog as well.
 */
package com.elveren.ogxapp.features.fogetpsd;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.GeeTestBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ForgetPsdPresenter extends BasePresenter implements ForgetPsdContract.Presenter {
    /**
     * The view is held for the presenter's whole life. Calls stop reaching it only after dispose
     * has cancelled the subscriptions.
     */
    private ForgetPsdContract.View mActivity;

    public ForgetPsdPresenter(ForgetPsdContract.View mActivity) {
        this.mActivity = mActivity;
    }


    @Override
    public void getGeetTestInfo() {
        mActivity.showLoading();
        // Only this chain also sets unsubscribeOn, so disposing it runs the unsubscribe work on
        // the io scheduler.
        ApiManager.getInstence().getPosService().getGeeTest()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GeeTestBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(GeeTestBean geeTestBean) {
                        mActivity.showgetGeetTestInfo(geeTestBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.getGeetTestInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // After onNext the dialog has already been hidden once. This runs again on
                        // normal completion, and it is the only hide when the stream completes
                        // without a value.
                        mActivity.hideLoading();
                    }
                });

    }

    @Override
    public void forgetPsdCode(String phone, String geetest_challenge, String geetest_validate, String geetest_seccode,String userid) {
        mActivity.showLoading();
        // The arguments go through unchanged and in the same order. Null captcha fields are passed
        // on as they are.
        ApiManager.getInstence().getPosService().getMessageCode(phone, geetest_challenge, geetest_validate, geetest_seccode,userid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WechatBean wechatBean) {
                        mActivity.showCodeInfo(wechatBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.codeInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }

    @Override
    public void forgetPsd(String psd, String phone, String code) {
        mActivity.showLoading();
        // Arguments are passed in the order psd, phone, code. The activity supplies the password
        // saved at submit, phone1 and the SMS code.
        ApiManager.getInstence().getPosService().updatePwd(psd, phone, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WechatBean wechatBean) {
                        // showMyInfo can finish the activity before hideLoading runs on the next
                        // line.
                        mActivity.showMyInfo(wechatBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.forgetPsdInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }
}
