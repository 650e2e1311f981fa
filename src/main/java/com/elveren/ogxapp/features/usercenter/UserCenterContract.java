/*
 * A presenter that requests user info is paired with a view that receives the result, a failure
 * signal and loading show/hide calls.
 */
package com.elveren.ogxapp.features.usercenter;

import com.elveren.ogxapp.common.bean.ogx.WechatBean;

public interface UserCenterContract {

    public interface Presenter {

        public void userInfo();
    }

    public interface View {
        public void showLoading();

        public void hideLoading();

        public void showUserInfo(WechatBean bean);
        public void getuserInfo();
        public void getuserInfoFail();
    }

}
