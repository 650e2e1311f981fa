/*
 * Defines the two sides of the phone and WeChat login screen: the Presenter starts network
 * requests and the View receives their outcome. For each request the View has a show method that
 * takes the parsed response and a Fail method for errors, and showLoading and hideLoading bracket
 * each request.
 */
package com.elveren.ogxapp.features.login.phone;

import com.elveren.ogxapp.common.bean.ogx.GeeTestBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;
import com.elveren.ogxapp.common.bean.ogx.WeiXinToken;

import java.util.HashMap;

import retrofit2.http.QueryMap;

public interface LoginPhoneContract {
    /**
     * Implemented by the screen; LoginPhonePresenter calls these methods only from the Android
     * main thread.
     */
    interface View {
        void showLoading();

        void hideLoading();

        /**
         * 获取极验验证信息
         *
         * @param bean
         */
        void showgetGeetTestInfo(GeeTestBean bean);

        void getGeetTestInfo();

        void getGeetTestInfoFail();

        /**
         * 获取验证码信息
         *
         * @param bean
         */
        void showCodeInfo(WechatBean bean);

        void getcodeInfo();

        void getcodeInfoFail();

        /**
         * 登录信息
         *
         * @param bean
         */
        void showMyInfo(WechatBean bean);

        void loginInfo();

        void loginInfoFail();

        /**
         * wechat信息
         *
         * @param bean
         */
        void showwechatInfo(WeiXinToken bean);

        void wechatInfo();

        void wechatInfoFail();

        /**
         * wechatlogin信息
         *
         * @param bean
         */
        void showwechatLoginInfo(WechatBean bean);

        void wechatLoginInfo();

        void wechatLoginInfoFail();

    }

    interface Presenter {
        /**
         * 获取极验验证信息
         */
        void getGeetTestInfo();

        /**
         * 获取验证码信息
         */
        void getcodeInfo(String phone, String geetest_challenge, String geetest_validate, String geetest_seccode, String slice);

        /**
         * Alternative to the five-argument getcodeInfo that sends caller-built key/value pairs;
         * both variants report through showCodeInfo and getcodeInfoFail, so the View cannot tell
         * which one ran.
         */
        void getcodeInfo(@QueryMap HashMap<String, String> map);

        /**
         * 获取登录信息
         */
        void loginInfo(String phone, String code);

        /**
         * 获取wechat信息
         */
        void wechatInfo(String code);

        /**
         * 获取wechatlogin信息
         */
        void wechatLoginInfo(String code);
    }
}
