/*
 * Declares the two sides of the services screen. The presenter starts each network request and
 * reports back through View: it calls showLoading first, then either the matching show method with
 * the parsed response or the matching Fail method, and hideLoading at the end. Each request
 * therefore owns a trio of view methods. The no-argument member of each trio, and
 * getOrderWeiwanchengMoreInfo, are never called by MyServicesPresenter.
 */
package com.elveren.ogxapp.features.myservices;

import com.elveren.ogxapp.common.bean.ogx.AliRePayBean;
import com.elveren.ogxapp.common.bean.ogx.MyServiceListBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;
import com.elveren.ogxapp.common.bean.ogx.WechatPay;

public interface MyServicesContract {
    /**
     * Implemented by the screen; every callback from MyServicesPresenter arrives on the Android
     * main thread because the presenter observes its requests there.
     */
    interface View{
        void showLoading();
        void hideLoading();

        void showgetOrderWeiwanchengInfo(MyServiceListBean bean);
        void getOrderWeiwanchengInfo();
        void getOrderWeiwanchengInfoFail();
        void getOrderWeiwanchengMoreInfo();//拉取更多

        void showwechatPayInfo(WechatPay wechatPay);
        void wechatPayInfo();
        void wechatPayInfoFail();

        void showaliPayInfo(AliRePayBean bean);
        void aliPayInfo();
        void aliPayInfoFail();

        void showcancelTaskInfo(WechatBean bean);
        void cancelTaskInfo();
        void cancelTaskInfoFail();

        void showPostAffirmFinishInfo(WechatBean bean);
        void postAffirmFinishInfo();
        void postAffirmFinishInfoFail();

        void showwechantOrderqueryInfo(WechatPay wechatPay);
        void wechantOrderqueryInfo();
        void wechantOrderqueryInfoFail();

        void showaliPayOrderqueryInfo(WechatBean bean);
        void aliPayOrderqueryInfo();
        void aliPayOrderqueryInfoFail();

        void showcancelShopOrderInfo(WechatBean bean);
        void cancelShopOrderInfo();
        void cancelShopOrderInfoFail();
    }
    /**
     * Each method starts one request, and its result comes back only through View, never as a
     * return value.
     */
    interface Presenter{


        void aLiRePayInfo(String ordercode, String paynum, String paychannel, String paytype);
        void wechatPayInfo(String ordercode, String paynum, String paychannel, String paytype);//创建微信订单

        void getOrderWeiwanchengInfo(String token);
        void cancelTaskInfo(String taskNum);
        void postAffirmFinishInfo(String taskID);
        void wechantOrderqueryInfo(String ordercode, String preid);
        void aliPayOrderqueryInfo(String ordercode, String preid);
        void cancelShopOrderInfo(String ordercode);
    }
}
