/*
 * Runs PosService's transactionDetail for one entry id on the io scheduler and delivers the bean,
 * a failure or completion to the view, with showLoading before the call and hideLoading after each
 * outcome. The id is passed through as it is, including null when the activity was started without
 * extras.
 */
package com.elveren.ogxapp.features.mywallet.accountdata.information;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.AccountDataInfoBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Fetches the detail of one account entry and hands it to the view on the main thread.
 * Subscriptions are released by dispose() from the activity's onDestroy.
 */
public class AccountDataInfoPresenter extends BasePresenter implements AccountDataInfoContract.Presenter {
    private AccountDataInfoContract.View mActivity;

    public AccountDataInfoPresenter(AccountDataInfoContract.View view) {
        this.mActivity = view;
    }

    @Override
    public void transactionDetailInfo(String itemId) {
        mActivity.showLoading();
        ApiManager.getInstence().getPosService().transactionDetail(itemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AccountDataInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added to BasePresenter before any result arrives, so dispose() can stop
                        // a detail request that is still waiting.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(AccountDataInfoBean accountDataInfoBean) {
                        // The bean goes to the view whatever its code; the view itself tells code
                        // 0, -1 and the rest apart.
                        mActivity.showtransactionDetailInfo(accountDataInfoBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onComplete does not follow an error, so the indicator is hidden here as
                        // well.
                        mActivity.transactionDetailInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }
}
