/*
 * Declares the two sides of the password-reset screen. Presenter methods start the three network
 * requests. View has a trigger for each request, a success and a failure callback for each, and
 * loading show and hide.
 */
package com.elveren.ogxapp.features.fogetpsd;

import com.elveren.ogxapp.common.bean.ogx.GeeTestBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;

public interface ForgetPsdContract {
    interface Presenter {

        void getGeetTestInfo();//请求图形验证码

        void forgetPsdCode(String phone, String geetest_challenge, String geetest_validate, String geetest_seccode,String userid);

        void forgetPsd(String psd, String phone, String code);



    }


    interface View {
        void showLoading();
        void hideLoading();
        void getGeetTestInfo();//请求图形验证码

        void showgetGeetTestInfo(GeeTestBean geeTestBean);

        void getGeetTestInfoFail();


        void codeInfo();

        void showCodeInfo(WechatBean wechatBean);

        void codeInfoFail();

        void forgetPsdInfo();

        void showMyInfo(WechatBean myInfoBean);

        void forgetPsdInfoFail();
    }
}
