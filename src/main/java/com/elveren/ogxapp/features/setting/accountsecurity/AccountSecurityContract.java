package com.elveren.ogxapp.features.setting.accountsecurity;

import com.elveren.ogxapp.common.bean.ogx.WechatBean;

/**
 * Contract of the account-security screen: whether the merchant has a login password, and
 * changing or setting it. Each request answers through its show or Fail callback.
 */
public interface AccountSecurityContract {
    interface View {
        void showLoading();

        void hideLoading();

        //是否设置过密码
        void isHasPasswordInfo();

        void showIsHasPasswordInfo(WechatBean wechatBean);

        void isHasPasswordInfoFail();

        //修改密码
        void updatePasswordInfo();

        void showUpdatePasswordInfo(WechatBean wechatBean);

        void updatePasswordInfoFail();

        //设置密码
        void setPasswordInfo();

        void showSetPasswordInfo(WechatBean wechatBean);

        void setPasswordInfoFail();
    }

    interface Presenter {
        void isHasPassword();

        void updatePassword(String password, String oldPassword);

        void setPassword(String password);
    }
}
