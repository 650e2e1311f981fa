/*
 * Declares the two sides of the repayment details screen. The presenter offers four requests keyed
 * by an order id, three of which also take a type string; the WeChat request adds an open id. The
 * view receives one show method with the result, or one Fail method, for each request, and loading
 * calls around them.
 */
package com.elveren.ogxapp.features.capitalturnover.repaymentdetails;

import com.elveren.ogxapp.common.bean.ogx.AliRePayBean;
import com.elveren.ogxapp.common.bean.ogx.WechatPay;
import com.elveren.ogxapp.common.bean.ogx.ZzyPayRepaymentDetailsBean;
import com.elveren.ogxapp.common.bean.ogx.ZzyRepaymentDetailsBean;

public interface RepaymentDetailsContract {
    //Presenter 需要实现的业务接口
    interface Presenter {
        //获取某笔还款详情
        void getRepaymentdetailsInfo(String orderId);
        void zzyRepaymentDetailsInfo(String orderId, String type);
        void zzywechatPayInfo(String orderId, String type, String weChatOpenID);
        void zzyaLiRePayInfo(String orderId, String type);
    }

    //View 需要实现的接口
    interface View {
        void getRepaymentdetailsInfo();
        void zzyRepaymentDetailsInfo();
        void zzywechatPayInfo();
        void zzyaliPayInfo();
        /**
         * Pairs with the presenter's requests in order: details, repayment, WeChat pay, Alipay;
         * each request ends in exactly one show or Fail call.
         */
        void showgetRepaymentdetailsInfo(ZzyRepaymentDetailsBean zzyRepaymentDetailsBean);
        void showzzyRepaymentDetailsInfo(ZzyPayRepaymentDetailsBean zzyPayRepaymentDetailsBean);
        void showzzywechatPayInfo(WechatPay wechatPay);
        void showzzyaliPayInfo(AliRePayBean aliRePayBean);

        void getRepaymentdetailsInfoFail();
        void zzyzzyRepaymentDetailsInfoFail();
        void zzywechatPayInfoFail();
        void zzyaliPayInfoFail();

        /**
         * The presenter calls showLoading as each request starts and hideLoading on success,
         * failure and completion.
         */
        void showLoading();
        void hideLoading();
    }
}
