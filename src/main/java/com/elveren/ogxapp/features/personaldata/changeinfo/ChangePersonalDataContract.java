package com.elveren.ogxapp.features.personaldata.changeinfo;

import com.elveren.ogxapp.common.bean.ogx.WechatBean;

/**
 * Contract of the screen that changes one field of the merchant's data. The view's
 * updateMerchantInfo sends its stored fields through the presenter.
 */
public interface ChangePersonalDataContract {
    interface View {
        void showLoading();

        void hideLoading();

        void updateMerchantInfo();

        void showUpdateMerchantInfo(WechatBean wechatBean);

        void updateMerchantInfoFail();
    }

    interface Presenter {
        /**
         * A null value is left out of the request, so only the changed field is sent.
         */
        void updateMerchantInfo(String name, String principalName, String principalPhone, String address, String business);
    }
}
