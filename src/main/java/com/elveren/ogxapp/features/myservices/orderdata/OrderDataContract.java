/*
 * Defines the contract between an order-detail screen and its presenter. The presenter starts
 * requests for one task: fetching details, cancelling, confirming completion, and paying or
 * checking payment status through Alipay or WeChat. Its methods return nothing, so results come
 * back through View callbacks.
 */
package com.elveren.ogxapp.features.myservices.orderdata;

import com.elveren.ogxapp.common.bean.ogx.AliRePayBean;
import com.elveren.ogxapp.common.bean.ogx.OrderDataListBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;
import com.elveren.ogxapp.common.bean.ogx.WechatPay;

public interface OrderDataContract {
    /***
     * 视图层
     */
    interface View {
        /**
         * The loading pair lets the presenter show and hide progress around its requests.
         */
        void showLoading();

        void hideLoading();

        /**
         * Each request has a plain success hook and a matching Fail hook. The data itself is
         * delivered separately through the show methods below.
         */
        void getTaskDetailByTaskId();

        void getTaskDetailByTaskIdFail();

        void cancelTaskInfo();

        void cancelTaskInfoFail();

        void postAffirmFinishInfo();

        void postAffirmFinishInfoFail();

        void aliPayInfo();

        void aliPayInfoFail();

        void aliPayOrderqueryInfo();

        void aliPayOrderqueryInfoFail();

        void wechatPayInfo();

        void wechatPayInfoFail();

        void wechantOrderqueryInfo();

        void wechantOrderqueryInfoFail();

        //获取订单详情
        void showGetTaskDetailByTaskId(OrderDataListBean orderContent);

        //获取阿里支付订单
        void showaliPayInfo(AliRePayBean workerList);

        //获取阿里支付结果
        void showaliPayOrderqueryInfo(WechatBean sortList);

        //获取取消订单
        void showcancelTaskInfo(WechatBean sortList);

        //获取确认订单
        void showPostAffirmFinishInfo(WechatBean sortList);

        //获取微信
        void showwechatPayInfo(WechatPay sortList);

        //获取微信支付结果
        void showwechantOrderqueryInfo(WechatPay sortList);
    }

    interface Presenter {
        /**
         * taskZhid identifies the task in every task-level request.
         */
        void getTaskDetailByTaskId(String taskZhid);

        void cancelTaskInfo(String taskZhid);

        void postAffirmFinishInfo(String taskZhid);

        /**
         * Both payment requests take the same four strings, and the two query methods look up a
         * payment by payWaterno.
         */
        void aLiRePayInfo(String taskZhid, String totalAmount, String subject,String payWaterno);

        void aliPayOrderqueryInfo(String payWaterno, String name);

        void wechatPayInfo(String taskZhid, String totalAmount, String subject,String payWaterno);

        void wechantOrderqueryInfo(String payWaterno, String name);
    }
}
