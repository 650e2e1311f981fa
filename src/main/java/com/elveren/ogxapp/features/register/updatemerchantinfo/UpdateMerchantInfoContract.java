/*
 * Defines how the merchant-info screen and its presenter talk. The presenter takes name, principal
 * name and phone, and the view gets loading toggles plus a response or failure callback.
 */
package com.elveren.ogxapp.features.register.updatemerchantinfo;

import com.elveren.ogxapp.common.bean.ogx.WechatBean;

public interface UpdateMerchantInfoContract {
    interface Presenter {
        void updateMerchantInfo(String name, String principalName, String principalPhone);
    }

    interface View {
        void updateMerchantInfo();

        void showUpdateMerchantInfo(WechatBean weChatBean);

        void updateMerchantInfoFail();

        void showLoading();

        void hideLoading();
    }
}
