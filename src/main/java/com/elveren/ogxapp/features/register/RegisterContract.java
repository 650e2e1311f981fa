package com.elveren.ogxapp.features.register;

import com.elveren.ogxapp.common.bean.RegisterBean;
import com.elveren.ogxapp.common.bean.SmsBean;

/**
 * Contract between the register screen and its presenter. Each request reports back through a
 * show method on success, or a matching Fail method on error.
 */
public interface RegisterContract {
    interface Presenter {
        //获取注册验证码
        void registerCode(String phone);

        //注册
        void register(String phone, String psd, String psd1, String code);
    }

    interface View {
        void showLoading();

        void hideLoading();

        void codeInfo();

        void showCodeInfo(SmsBean smsBean);

        void codeInfoFail();

        void registerInfo();

        void showRegisterInfo(RegisterBean registerBean);

        void registerInfoFail();
    }
}
