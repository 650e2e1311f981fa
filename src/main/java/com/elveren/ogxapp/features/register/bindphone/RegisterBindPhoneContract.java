/*
 * Declares the phone-binding screen's contract between presenter and view. The presenter starts
 * the GeeTest, SMS-code and bind requests, and the view toggles loading and receives each
 * request's result or failure callback.
 */
package com.elveren.ogxapp.features.register.bindphone;

import com.elveren.ogxapp.common.bean.ogx.GeeTestBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;

public interface RegisterBindPhoneContract {
    /**
     * Each presenter method returns nothing and starts an asynchronous request, and its outcome
     * arrives later through the matching View callback.
     */
    interface Presenter {
        //获取极验入参
        void getGeetTestInfo();

        //获取验证码
        void getcodeInfo(String mobile, String timestamp, String sign, String geetest_challenge, String geetest_validate);

        //绑定手机号
        void loginInfo(String mobile, String code, String openId);
    }

    interface View {
        //获取极验入参
        void getGeetTestInfo();

        void showLoading();

        void hideLoading();

        void showgetGeetTestInfo(GeeTestBean weChatBean);

        void getGeetTestInfoFail();

        //短信验证码
        void getcodeInfo();

        void showCodeInfo(WechatBean weChatBean);

        void getcodeInfoFail();

        //手机号登录
        void loginInfo();

        void showMyInfo(WechatBean weChatBean);

        void loginInfoFail();
    }
}
