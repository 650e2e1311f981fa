/*
 * Defines the two sides of the add-shop-address screen: the view shows loading, success and
 * failure, while the presenter sends the entered contact and region fields to the server.
 */
package com.elveren.ogxapp.features.address.shopaddress.addaddress;

import com.elveren.ogxapp.common.bean.ogx.WechatBean;

/**
 * 新增门店地址
 */
public interface AddShopAddressContract {
    interface View {
        void saveShopAddressInfo();
        void showsaveShopAddressInfo(WechatBean bean);
        void saveShopAddressInfoFail();
        void showLoading();
        void hideLoading();
    }

    interface Presenter {
        void saveInfo(String name, String telephone, String address, String province, String city);
    }
}
