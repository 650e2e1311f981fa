/*
 * Shows the loading indicator before the request starts and hides it on every outcome: after a
 * page is shown, after the failure callback, and on completion. The page is passed as a string,
 * unchanged, to transactionDetailList, and the list bean goes back to the view without any check
 * of its contents.
 */
package com.elveren.ogxapp.features.mywallet.accountdata;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.AccountDataListBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Fetches one page of account entries and hands it to the view on the main thread.
 * Subscriptions are released by dispose() from the activity's onDestroy.
 */
public class AccountDataPresenter extends BasePresenter implements AccountDataContract.Presenter {
    private AccountDataContract.View mActivity;

    public AccountDataPresenter(AccountDataContract.View view) {
        this.mActivity = view;
    }

    @Override
    public void transactionDetailListInfo(String page) {
        // Shown before subscribing, so the indicator is already up even if the request fails right
        // away.
        mActivity.showLoading();
        ApiManager.getInstence().getPosService().transactionDetailList(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AccountDataListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept with BasePresenter, so dispose() can cancel a page request that has
                        // not answered yet.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(AccountDataListBean accountDataListBean) {
                        // The view gets the whole bean and hides loading only after drawing it, so
                        // the indicator stays up while the page is shown.
                        mActivity.showtransactionDetailListInfo(accountDataListBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After onError no onComplete follows, so hideLoading has to run here too,
                        // or the indicator would stay up.
                        mActivity.transactionDetailListInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }
}
