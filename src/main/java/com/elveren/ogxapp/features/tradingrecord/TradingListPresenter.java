/*
 * Fetches one page of account log records from the POS service for the view. The request runs on
 * an IO thread and its result is delivered on the main thread, where a success goes to
 * showTradingInfo and a failure to tradingInfoFail. The loading dialog is shown before the request
 * and hidden on each outcome. Each subscription is registered with addDisposable, which ties it to
 * the presenter's dispose call from the activity.
 */
package com.elveren.ogxapp.features.tradingrecord;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.TradingRecordBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class TradingListPresenter extends BasePresenter implements TradingListContract.Presenter {
    private TradingListContract.View mActivity;

    public TradingListPresenter(TradingListContract.View activity) {
        this.mActivity = activity;
    }

    @Override
    public void tradingData(String num,String typeName,String page) {
        mActivity.showLoading();
        // Only page is forwarded. num and typeName are ignored, and the fixed values "1" and
        // "uc_account_log" are sent instead.
        Observable<TradingRecordBean> tradingRecordBeans= ApiManager.getInstence().getPosService().
                getucAccount("1","uc_account_log",page);
        tradingRecordBeans.map(new Function<TradingRecordBean, TradingRecordBean>() {

            @Override
            public TradingRecordBean apply(TradingRecordBean tradingRecordBean) {
                return tradingRecordBean;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<TradingRecordBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(TradingRecordBean data) {
                mActivity.showTradingInfo(data);
                mActivity.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                mActivity.tradingInfoFail();
                mActivity.hideLoading();

            }

            @Override
            public void onComplete() {
                mActivity.hideLoading();
            }
        });

    }
}
