/*
 * Pairs the splash screen's view callbacks with a presenter that requests app update data using a
 * string code.
 */
package com.elveren.ogxapp.features.splash;

import com.elveren.ogxapp.common.bean.ogx.IsUpdateBean;

public interface SplashContract {
    interface View {
        void getAppDataInfo();

        void getAppDataInfoFail();

        void showGetAppDataInfo(IsUpdateBean dataBean);

        void showLoading();

        void hideLoading();
    }

    interface Presenter {
        void getAppDataInfo(String code);
    }
}
