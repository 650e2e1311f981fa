/*
 * Declares the contract between an order-status screen and its presenter. The presenter takes
 * requests keyed by an order id: WeChat and Alipay payment and payment queries, an order status
 * query, a completion confirmation, a task cancellation and a dispatch cancellation. The view
 * exposes loading show and hide methods, parameterless success and failure callbacks, and show
 * methods that receive typed result beans.
 */
package com.elveren.ogxapp.features.myordermanager.status;

import com.elveren.ogxapp.common.bean.ogx.AliRePayBean;
import com.elveren.ogxapp.common.bean.ogx.OrderListBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;
import com.elveren.ogxapp.common.bean.ogx.WechatPay;

public interface MyOrderManagerContract {
    /**
     * Most operations get a parameterless success method and a matching Fail method. The order
     * status query is the exception, with two success callbacks: orderPageStatusInfo and
     * orderPageStatusMoreInfo.
     */
    interface View {
        /**
         * 加载
         */
        void showLoading();

        /**
         * 加载结束
         */
        void hideLoading();

        /**
         * 微信充值
         */
        void wechatPayInfo();
        /**
         * 微信充值
         */
        void wechatPayInfoFail();

        /**
         * 微信查询
         */
        void wechantOrderqueryInfo();
        /**
         * 微信查询
         */
        void wechantOrderqueryInfoFail();

        /**
         * 支付宝充值
         */
        void aliPayInfo();
        /**
         * 支付宝充值
         */
        void aliPayInfoFail();

        /**
         * 支付宝查询
         */
        void aliPayOrderqueryInfo();
        /**
         * 支付宝查询
         */
        void aliPayOrderqueryInfoFail();

        /**
         * 查询
         */
        void orderPageStatusInfo();
        /**
         * 查询
         */
        void orderPageStatusMoreInfo();
        /**
         * 查询
         */
        void orderPageStatusInfoFail();

        /**
         * 确认
         */
        void postAffirmFinishInfo();
        /**
         * 确认
         */
        void postAffirmFinishInfoFail();


        /**
         * 取消
         */
        void cancelTaskInfo();
        /**
         * 取消
         */
        void cancelTaskInfoFail();

        /**
         * 派单取消
         */
        void cancelShopOrderInfo();
        /**
         * 派单取消
         */
        void cancelShopOrderInfoFail();

        /**
         * The WeChat payment result and the WeChat query result below share the WechatPay type.
         */
        void showwechatPayInfo(WechatPay result);

        void showwechantOrderqueryInfo(WechatPay result);

        /**
         * Only the Alipay payment result uses AliRePayBean. The Alipay query, confirmation and
         * both cancellations deliver WechatBean instead.
         */
        void showaliPayInfo(AliRePayBean result);

        void showaliPayOrderqueryInfo(WechatBean result);

        /**
         * There is a single show method for order status, taking OrderListBean, even though the
         * view has two success callbacks for that query.
         */
        void showOrderPageStatusInfo(OrderListBean result);

        void showPostAffirmFinishInfo(WechatBean result);

        void showcancelTaskInfo(WechatBean result);

        void showcancelShopOrderInfo(WechatBean result);
    }

    /**
     * Every method returns void, so results can reach the screen only through a View
     * implementation. Amounts such as totalFee and ids such as pid are plain strings, with no
     * numeric type enforced here.
     */
    interface Presenter {

        /**
         * 微信充值
         */
        void wechatPayInfo(String orderid, String totalFee, String productName, String pid);
        /**
         * 微信查询
         */
        void wechantOrderqueryInfo(String orderid, String ordertype);

        /**
         * 支付宝充值
         */
        void aLiRePayInfo(String orderid, String totalFee, String productName, String pid);
        /**
         * 支付宝查询
         */
        void aliPayOrderqueryInfo(String orderid, String ordertype);

        /**
         * 查询
         */
        void orderPageStatusInfo(String orderid, String ordertype);

        /**
         * 确认
         */
        void postAffirmFinishInfo(String orderid);

        /**
         * 取消
         */
        void cancelTaskInfo(String orderid);

        /**
         * 派单取消
         */
        void cancelShopOrderInfo(String orderid);
    }
}
