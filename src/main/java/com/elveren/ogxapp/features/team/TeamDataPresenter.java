/*
 * Loads one team's details for the team-detail view: it shows loading, calls getTeamInfo with the
 * given phone on an io thread, and passes the TeamDataListBean or a failure to the view on the
 * main thread.
 */
package com.elveren.ogxapp.features.team;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.TeamDataListBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TeamDataPresenter extends BasePresenter implements TeamDataContract.Presenter {
    private TeamDataContract.View mActivity;

    public TeamDataPresenter(TeamDataContract.View mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public void getTeamData(String phone) {
        mActivity.showLoading();
        // phone may be null when the activity received no extras; it is passed through unchanged.
        ApiManager.getInstence().getPosService().getTeamInfo(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TeamDataListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is registered with addDisposable;
                        // TeamDataActivity.onDestroy later calls dispose on this presenter.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(TeamDataListBean dataBean) {
                        // The view checks the response code itself, so every delivered response,
                        // including code -1, goes to showGetTeamDataInfo.
                        mActivity.showGetTeamDataInfo(dataBean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.getTeamDataInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }

}
