/*
 * Runs the three city-list requests through ApiManager's service with RxJava. Each request method
 * shows loading, fetches on an io thread and delivers the result to the view on the Android main
 * thread. All three follow one pattern: the subscription goes to addDisposable, a response goes to
 * that level's show method, and an error goes to its fail method. The loading dialog is hidden on
 * every terminal path.
 */
package com.elveren.ogxapp.features.address.chooseCity;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.base.mvp.BasePresenter;
import com.elveren.ogxapp.common.bean.ogx.AllCityListBean;
import com.elveren.ogxapp.common.bean.ogx.AllCityThreeListBean;
import com.elveren.ogxapp.common.bean.ogx.AllCityTwoListBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ChooseCityPresenter extends BasePresenter implements ChooseCityContract.Presenter {
    /**
     * The view is fixed at construction, so callbacks go to whichever activity created this
     * presenter.
     */
    private ChooseCityContract.View mActivity;

    public ChooseCityPresenter(ChooseCityContract.View activity) {
        this.mActivity = activity;
    }


    @Override
    public void getAllCityInfo() {



        // Loading is shown before subscribing, so the view's dialog must already exist when a
        // request method is called.
        mActivity.showLoading();
        // subscribeOn moves the network call off the main thread, and observeOn brings the
        // callbacks back to it so the view can update its widgets.
        ApiManager.getInstence().getPosService().getAllCity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AllCityListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription with the base presenter lets dispose, which
                        // the activities call from onDestroy, reach this request.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(AllCityListBean bean) {
                        mActivity.showgetAllCityInfo(bean);
                        // The result is shown before the dialog closes; onComplete hides it again
                        // after a successful response.
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream without onComplete, so the dialog is hidden
                        // here as well.
                        mActivity.getAllCityInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }

    @Override
    public void getAllCityTwoInfo(String areaId) {
        mActivity.showLoading();
        // areaId is the only request parameter; the callbacks mirror getAllCityInfo but report to
        // the second-level view methods.
        ApiManager.getInstence().getPosService().getAllCity2(areaId )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AllCityTwoListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(AllCityTwoListBean bean) {
                        mActivity.showgetAllCityTwoInfo(bean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.getAllCityTwoInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }

    @Override
    public void getAllCityThreeInfo(String openId) {
        mActivity.showLoading();
        // The third level follows the same pattern, keyed by openId; ChooseCityThreeActivity
        // passes the id it received under the "openId" extra.
        ApiManager.getInstence().getPosService().getAllCity3(openId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AllCityThreeListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(AllCityThreeListBean bean) {
                        mActivity.showgetAllCityThreeInfo(bean);
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.getAllCityThreeInfoFail();
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideLoading();
                    }
                });
    }
}
