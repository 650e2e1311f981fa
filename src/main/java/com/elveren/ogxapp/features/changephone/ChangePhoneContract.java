/*
 * Pairs the phone-change screen with its presenter: one requests a code for a number, the other
 * receives the reply, the failure and the loading calls.
 */
package com.elveren.ogxapp.features.changephone;

import com.elveren.ogxapp.common.bean.SmsBean;

public interface ChangePhoneContract {
    interface View {
        void codeInfo();

        void showCodeInfo(SmsBean mSmsBean);

        void codeInfoFail();

        void showLoading();

        void hideLoading();
    }
    interface Presenter {
        void changePhoneCode(String phone);
    }

}
