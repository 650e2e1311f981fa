/*
 * Defines what the shop mall screen and its presenter say to each other. The presenter starts
 * WeChat and Alipay prepayment requests, order-status checks and a province lookup, and reports
 * each outcome back through the view. For every request the view has a matching trio: a show
 * method that receives the parsed result, a no-argument method, and a Fail method.
 */
package com.elveren.ogxapp.features.shopmall;

import com.elveren.ogxapp.common.bean.ogx.AliRePayBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;
import com.elveren.ogxapp.common.bean.ogx.WechatPay;

public interface ShopMallContract {

    /**
     * The presenter in this package calls showLoading before each request and hideLoading after
     * it, and in between calls only the show and Fail members, on the main thread.
     */
    interface View {
        void showLoading();

        void hideLoading();


        /**
         * 微信预支付
         */
        void showwechatPayInfo(WechatPay wechatPay);

        void  wechatPayInfo();

        void  wechatPayInfoFail();

        /**
         * 验证微信订单状态
         */
        void showwechantOrderqueryInfo(WechatPay wechatPay);

        void  wechantOrderqueryInfo();

        void  wechantOrderqueryInfoFail();

        /**
         * 获取省市区
         */
        void showpostProviceInfo(WechatBean wechatBean);

        void  postProviceInfo();

        void postProviceInfoFail();

        /**
         * 支付宝预支付
         */
        void showaliPayInfo(AliRePayBean aliRePayBean);

        void  aliPayInfo();

        void  aliPayInfoFail();

        /**
         * 支付宝验证订单状态
         */
        void showaliPayOrderqueryInfo(WechatBean wechatBean);

        void aliPayOrderqueryInfo();

        void aliPayOrderqueryInfoFail();
    }

    interface Presenter {

        void wechatPayInfo(String orderno,String userid,String paytype,String fees);

        void  aLiRePayInfo(String orderno,String userid,String paytype,String fees);

        void  wechantOrderqueryInfo(String apptyoe,String orderno);

        void  postProviceInfo(String id,String type);

        void  aliPayOrderqueryInfo(String apptyoe,String orderno);
         
    }
}
