/*
 * Defines both sides of the password login: the presenter takes the phone and password, and the
 * view gets the loading state, the reply or a failure.
 */
package com.elveren.ogxapp.features.login;

import com.elveren.ogxapp.common.bean.ogx.WechatBean;

/**
 * 登录模块,Contract类
 */
public interface LoginContract {
    interface View{
        void loginInfo();

        void showMyInfo(WechatBean infoBean);

        void loginInfoFail();

        void showLoading();

        void hideLoading();
    }

    interface Presenter{
        void loginInfo(String name,String psd);
    }
}
