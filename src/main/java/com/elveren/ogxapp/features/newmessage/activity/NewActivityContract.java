/*
 * Presenter starts the activity-list load; View shows and hides loading, and receives either the
 * list result or a failure callback.
 */
package com.elveren.ogxapp.features.newmessage.activity;

import com.elveren.ogxapp.common.bean.ogx.ActivityListBean;

public interface NewActivityContract {
    interface Presenter {
        void getActivityList();//获取活动中心列表
    }

    interface View {
        void getActivityList();//获取活动中心列表
        void showgetActivityList(ActivityListBean getActivityBean);//显示活动中心列表
        void getActivityListFail();//获取活动中心列表失败
        void showLoading();
        void hideLoading();
    }
}
