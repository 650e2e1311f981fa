/*
 * Defines how the address screen and its presenter talk: the Presenter's two calls start a fetch
 * or a delete by id, and the View receives each outcome through a show method on a reply or a Fail
 * method on an error, bracketed by showLoading and hideLoading.
 */
package com.elveren.ogxapp.features.address.shopaddress;

import com.elveren.ogxapp.common.bean.ogx.ShopAddressListBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;

public interface ShopAddressManagerContract {

    interface View {
//获取
        void getShopAddressListInfo();
        void showgetShopAddressListInfo(ShopAddressListBean shopAddressListBean);
        void getShopAddressListInfoFail();
//删除
        void deleteShopAddressInfo();
        void showdeleteShopAddressInfo(WechatBean wechatBean);
        void deleteShopAddressInfoFail();


        void showLoading();
        void hideLoading();
    }

    interface Presenter {
        //获取
        void getShopAddressListInfo();
        //删除
        void deleteShopAddressInfo(String addressId);

    }
}
