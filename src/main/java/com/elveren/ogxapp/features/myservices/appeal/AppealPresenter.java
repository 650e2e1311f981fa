/*
 * Runs the appeal screen's two server calls, fetching the complaint types and posting a complaint,
 * with the same flow for both. It shows loading, runs the request on an IO thread, delivers on the
 * main thread, then calls the view's success or failure method and hides loading. Subscriptions
 * are passed to addDisposable, and AppealActivity calls dispose() on this presenter in onDestroy.
 */
package com.elveren.ogxapp.features.myservices.appeal;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;
import com.elveren.ogxapp.common.utils.MD5Utils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AppealPresenter extends BasePresenter implements AppealContract.Presenter {
    /**
     * The appeal view, set in the constructor, which runs during AppealActivity's field
     * initialization.
     */
    private AppealContract.View mActivity;
    private MD5Utils mMD5Utils;


    public AppealPresenter(AppealContract.View mActivity){
        this.mActivity = mActivity;
    }



    @Override
    public void getAllComplainType() {
        mActivity.showLoading();

        ApiManager.getInstence().getPosService()
                .getAllComplainType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WechatBean value) {
                        mActivity.showAllComplainType(value);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.getAllComplainTypeFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }

    @Override
    public void postComplain(String complaintype, String taskid, String complaincontent) {
        mActivity.showLoading();

        ApiManager.getInstence().getPosService()
                .postComplain(  complaintype, taskid, complaincontent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WechatBean value) {
                        // The view gets the reply before loading is hidden, and it may finish the
                        // activity inside that call, so hideLoading then runs on a finishing
                        // screen.
                        mActivity.shopostComplain(value);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.postComplainFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }
}
