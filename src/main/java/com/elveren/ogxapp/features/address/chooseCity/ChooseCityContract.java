/*
 * Pairs the view and presenter roles for the three city levels. The presenter offers one request
 * per level, keyed by an id after the first level. For each level the view gets a start method, a
 * failure callback and a result callback, plus showing and hiding of loading.
 */
package com.elveren.ogxapp.features.address.chooseCity;

import com.elveren.ogxapp.common.bean.ogx.AllCityListBean;
import com.elveren.ogxapp.common.bean.ogx.AllCityThreeListBean;
import com.elveren.ogxapp.common.bean.ogx.AllCityTwoListBean;

public interface ChooseCityContract {

    interface View {
        void showLoading();

        void hideLoading();

        void getAllCityInfo();

        void getAllCityInfoFail();

        void showgetAllCityInfo(AllCityListBean bean);

        void getAllCityTwoInfo();

        void getAllCityTwoInfoFail();

        void showgetAllCityTwoInfo(AllCityTwoListBean bean);

        void getAllCityThreeInfo();

        void getAllCityThreeInfoFail();

        void showgetAllCityThreeInfo(AllCityThreeListBean bean);

    }

    interface Presenter {
        void getAllCityInfo();

        void getAllCityTwoInfo(String id);

        void getAllCityThreeInfo(String openId);

    }
}
