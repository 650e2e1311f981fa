/*
 * Pairs the phone-change screen with its presenter. Each Presenter request has a View method that
 * starts it, a show method for the parsed reply and a fail method for errors, plus showLoading and
 * hideLoading around every request.
 */
package com.elveren.ogxapp.features.setting.accountsecurity.replacephone;

import com.elveren.ogxapp.common.bean.ogx.GeeTestBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;

/**
 * 契约类
 */
public interface ReplacePhoneContract {
    interface View{
        //获取图片验证码的信息
        void getGeetTestInfo();
        void showgetGeetTestInfo(GeeTestBean geeTestBean);
        void getGeetTestInfoFail();
        //获取验证码
        void getcodeInfo();
        void showCodeInfo(WechatBean wechatBean);
        void getcodeInfoFail();
        //更换手机号
        void changPhoneInfo();
        void showMyChangPhoneInfo(WechatBean wechatBean);
        void changPhoneInfoFail();
        void showLoading();
        void hideLoading();
    }
    /**
     * getcodeInfo sends the mobile number with the three captcha values and the userid;
     * changPhoneInfo sends the mobile number and the verify code.
     */
    interface  Presenter{
        //获取图片验证码的信息
        void getGeetTestInfo();
        //获取验证码
        void getcodeInfo(String mobile, String geetest_challenge,
                          String geetest_validate, String geetest_seccode, String userid);
        //更换手机号
        void changPhoneInfo(String mobile,String verify);
    }
}
