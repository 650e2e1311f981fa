package com.elveren.ogxapp.features.setting.about;

import com.elveren.ogxapp.common.bean.ogx.IsUpdateBean;

/**
 * Contract of the about screen: the presenter asks for the newest app version and answers through
 * showupdateAppInfo or updateAppInfoFail.
 */
public interface SettingAboutContract {

    interface View {
        void showLoading();

        void hideLoading();

        void updateAppInfo();

        void showupdateAppInfo(IsUpdateBean isUpdateBean);

        void updateAppInfoFail();
    }

    interface Presenter {
        void updateAppList();
    }
}
