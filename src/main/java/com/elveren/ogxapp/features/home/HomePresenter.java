/*
 * Drives the home screen's network requests and reports each result to the view. Every request
 * method follows the same pattern: show the loading indicator, and get an observable from
 * ApiManager's pos service. It then subscribes on the io scheduler and observes on the main
 * thread, handing the subscription to the inherited addDisposable. On success it passes the bean
 * to the view's matching show method, and on error it calls the matching Fail method. hideLoading
 * is called from onNext, onError and onComplete, so one successful call hides the indicator at
 * least twice. Requests are independent and share the single loading indicator.
 */
package com.elveren.ogxapp.features.home;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.AdvListBean;
import com.elveren.ogxapp.common.bean.ogx.HomeShopGroupListBean;
import com.elveren.ogxapp.common.bean.ogx.IsRemindSignBean;
import com.elveren.ogxapp.common.bean.ogx.IsUpdateBean;
import com.elveren.ogxapp.common.bean.ogx.TeamListBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;
import com.elveren.ogxapp.common.bean.ogx.XiangCoinDetailBean;
import com.elveren.ogxapp.common.utils.LogUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HomePresenter extends BasePresenter implements HomeContract.Presenter {
    /**
     * This is the view that receives the results; it is called only from callbacks observed on the
     * main thread.
     */
    private HomeContract.View mActivity;

    public HomePresenter(HomeContract.View mActivity){
        this.mActivity=mActivity;
    }


    @Override
    public void headerList() {
        // The indicator is shown before subscribing, so it is up even if the request fails at
        // once.
        mActivity.showLoading();
        ApiManager.getInstence()
                .getPosService()
                .getAllAdvertising()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AdvListBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The subscription is handed to the inherited addDisposable as soon as it
                        // starts, before any result arrives.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(AdvListBean advListBean) {
                        // The view gets the data before the indicator is hidden. Because
                        // onComplete follows, hideLoading runs again after each success.
                        mActivity.showHeaderInfo(advListBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream without onComplete, so this is the only hide on
                        // the failure path.
                        mActivity.headerListInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }




    @Override
    public void getGroupbookingg() {
        // This uses the same request pattern as headerList, reporting to showgetGroupbookinggInfo
        // or getGroupbookinggInfoFail.
        mActivity.showLoading();
        ApiManager.getInstence()
                .getPosService()
                .getGroupbookingg()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeShopGroupListBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(HomeShopGroupListBean homeShopGroupListBean) {
                        mActivity.showgetGroupbookinggInfo(homeShopGroupListBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.getGroupbookinggInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }

    @Override
    public void getTeamList(String page) {
        mActivity.showLoading();
        ApiManager.getInstence()
                .getPosService()
                .getTeamList(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TeamListBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(TeamListBean teamListBean) {
                        mActivity.showGetTeamListInfo(teamListBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Builds one log line from the message, the localized message and toString
                        // before the view gets the failure callback.
                        String error="getMessage****"+e.getMessage()+"****getLocalizedMessage****"+e.getLocalizedMessage()+"******toString*****"+e.toString();
                        LogUtil.e("onError",error);
                        mActivity.getTeamListInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }
    @Override
    public void updateAppList() {
        mActivity.showLoading();
        ApiManager.getInstence()
                .getPosService()
                .isUpdate("1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IsUpdateBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(IsUpdateBean isUpdateBean) {
                        mActivity.showupdateAppInfo(isUpdateBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.updateAppInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }

    @Override
    public void getXiangCoinDetailInfo() {

        mActivity.showLoading();
        ApiManager.getInstence()
                .getPosService()
                .getXiangCoinDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<XiangCoinDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(XiangCoinDetailBean xiangCoinDetailBean) {
                        // The detail bean goes straight to the view with no checks in the
                        // presenter.
                        mActivity.showXiangCoinDetailInfo(xiangCoinDetailBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.getXiangCoinDetailInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }

    @Override
    public void getSignInfo() {
        mActivity.showLoading();
        ApiManager.getInstence()
                .getPosService()
                .getSign()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(WechatBean signBean) {
                        // getSign yields a WechatBean, which is passed on through showSignInfo.
                        mActivity.showSignInfo(signBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.getSignInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }
    @Override
    public void isRemindSignInfo() {
        mActivity.showLoading();
        ApiManager.getInstence()
                .getPosService()
                .isRemindSign()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IsRemindSignBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(IsRemindSignBean isRemindSignBean) {
                        // The remind-sign result is passed through unchanged, and interpreting it
                        // is left to the view.
                        mActivity.showisRemindSignInfo(isRemindSignBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure reports to the view and hides the indicator; nothing is
                        // retried.
                        mActivity.isRemindSignInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }
}
