/*
 * Pairs the tracking screen with its presenter: the view starts a fetch and receives the reply, a
 * failure signal and loading on and off calls, while the presenter offers two fetch variants.
 */
package com.elveren.ogxapp.features.myservices.orderdata.shoporderdata.expressageinfo;

import com.elveren.ogxapp.common.bean.ogx.ShopExpressageInfoBean;

public interface ShopExpressageContract {
    interface View {
        void getEnterlogisticsInfo();

        void showgetEnterlogisticsInfo(ShopExpressageInfoBean mShopExpressageInfoBean);

        void getEnterlogisticsInfoFail();

        void showLoading();

        void hideLoading();

    }

    interface Presenter {

        void getEnterlogisticsInfo(String taskID, String shippingCode);

        void getEnterlogistics1Info(String taskID);



    }

}
