/*
 * Pairs the home screen's view callbacks with the presenter's requests in an MVP split.
 * HomePresenter fulfils each Presenter method with one network call and brackets it with
 * showLoading and hideLoading. It reports the outcome to the matching show method on success, or
 * to the matching Fail method on error.
 */
package com.elveren.ogxapp.features.home;

import com.elveren.ogxapp.common.bean.ogx.AdvListBean;
import com.elveren.ogxapp.common.bean.ogx.HomeShopGroupListBean;
import com.elveren.ogxapp.common.bean.ogx.IsRemindSignBean;
import com.elveren.ogxapp.common.bean.ogx.IsUpdateBean;
import com.elveren.ogxapp.common.bean.ogx.TeamListBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;
import com.elveren.ogxapp.common.bean.ogx.XiangCoinDetailBean;

public interface HomeContract {
    /**
     * HomePresenter calls all of these on the Android main thread, so implementations can update
     * views directly.
     */
    interface View {
        void showLoading();
        /**
         * HomePresenter may call this several times for one request, so it must tolerate repeated
         * calls.
         */
        void hideLoading();

        void headerListInfoFail();
        void headerListInfo();

        void updateAppInfoFail();
        void updateAppInfo();

        void showHeaderInfo(AdvListBean advListBean);

        void getTeamListInfoFail();
        void getTeamListInfo();

        void getGroupbookinggInfoFail();
        void getGroupbookinggInfo();

        void getXiangCoinDetailInfoFail();

        void getTeamListMoreInfo();
        void showGetTeamListInfo(TeamListBean teamListBean);

        void showgetGroupbookinggInfo(HomeShopGroupListBean homeShopGroupListBean);


        void showupdateAppInfo(IsUpdateBean isUpdateBean);

        void showXiangCoinDetailInfo(XiangCoinDetailBean xiangCoinDetailBean);

        void showSignInfo(WechatBean wechatBean);
        void getSignInfo();
        void getSignInfoFail();

        void isRemindSignInfoFail();

        void showisRemindSignInfo(IsRemindSignBean isRemindSignBean);
        void isRemindSignInfo();


        void getXiangCoinDetailInfo();
    }

    interface Presenter {

        void headerList();

        void getGroupbookingg();

        /**
         * page passes unchanged into the team list API call.
         */
        void getTeamList(String page);

        void updateAppList();

        void getXiangCoinDetailInfo();

        void getSignInfo();
        void isRemindSignInfo();
    }
}
