package com.elveren.ogxapp.features.changephone.newphone;

import com.elveren.ogxapp.common.bean.SmsBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;

/**
 * View and presenter pair for confirming the new phone number with its verification code.
 */
public interface ChangePhoneNewContract {
    interface View {
        void codeInfo();

        void showCodeInfo(SmsBean mSmsBean);

        void codeInfoFail();

        void changePhoneInfo();

        void showChangePhoneInfo(WechatBean wechatBean);

        void changePhoneInfoFail();

        void showLoading();

        void hideLoading();
    }

    interface Presenter {
        void newPhoneCode(String phone);

        void changePhone(String phone, String code);
    }
}
