/*
 * Declares the view and presenter halves for one shop order's screen. Each presenter method takes
 * identifiers or payment fields and starts one request. The view hears back through a show method
 * that takes the response bean, or through a Fail method with no argument. showLoading and
 * hideLoading bracket each request.
 */
package com.elveren.ogxapp.features.myservices.orderdata.shoporderdata;

import com.elveren.ogxapp.common.bean.ogx.AliRePayBean;
import com.elveren.ogxapp.common.bean.ogx.ShopOrderDataListBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;
import com.elveren.ogxapp.common.bean.ogx.WechatPay;

public interface ShopOrderDataContract {
    /**
     * The presenter calls only showLoading, hideLoading and the show and Fail methods. None of the
     * other no-argument methods is called by it.
     */
    interface View {
        void showLoading();

        void hideLoading();

        void getShopOrderDetailInfo();

        void showgetShopOrderDetailInfo(ShopOrderDataListBean bean);

        void getShopOrderDetailInfoFail();

        void cancelTaskInfo();

        void showcancelTaskInfo(WechatBean bean);

        void cancelTaskInfoFail();

        void wechatPayInfo();

        void showwechatPayInfo(WechatPay bean);

        void wechatPayInfoFail();

        void aliPayInfo();

        void showaliPayInfo(AliRePayBean bean);

        void aliPayInfoFail();

        void wechantOrderqueryInfo();

        void showwechantOrderqueryInfo(WechatPay bean);

        void wechantOrderqueryInfoFail();

        void aliPayOrderqueryInfo();

        /**
         * The Alipay order query result arrives as a WechatBean, the same type that both cancel
         * calls return. It is not the AliRePayBean used by showaliPayInfo.
         */
        void showaliPayOrderqueryInfo(WechatBean bean);

        void aliPayOrderqueryInfoFail();

        void cancelShopOrderInfo();

        void showcancelShopOrderInfo(WechatBean bean);

        void cancelShopOrderInfoFail();
    }

    /**
     * aLiRePayInfo reports back through showaliPayInfo and aliPayInfoFail.
     */
    interface Presenter {
        void getShopOrderDetailInfo(String oid);

        void cancelTaskInfo(String life_id);

        void wechatPayInfo(String oid, String money, String subject, String detail);

        void aLiRePayInfo(String oid, String money, String subject, String detail);

        void wechantOrderqueryInfo(String money, String tradeNo1);

        void aliPayOrderqueryInfo(String money, String tradeNo1);

        void cancelShopOrderInfo(String oid);
    }
}
