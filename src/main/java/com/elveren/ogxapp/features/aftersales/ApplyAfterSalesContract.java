/*
 * Defines how the after-sales screen and its presenter talk. The view requests order data and
 * submission and receives results, failures and loading signals. The presenter loads an order's
 * items and submits a reason, type and item info.
 */
package com.elveren.ogxapp.features.aftersales;

import com.elveren.ogxapp.common.bean.ogx.ApplyAfterSalesBean;

public interface ApplyAfterSalesContract {
    interface View {
        void getApplyaftersaleListInfo();   //拿到订单数据

        void showgetApplyaftersaleListInfo(ApplyAfterSalesBean applyAfterSalesBean);//订单数据

        void getApplyaftersaleListInfoFail();   //拿到订单数据失败

        void sumbitApplicationsInfo();  //申请提交售后申请

        void showsumbitApplicationsInfo(ApplyAfterSalesBean applyAfterSalesBean);  //提交售后数据

        void sumbitApplicationsInfoFail(); //提交售后申请失败

        void showLoading();

        void hideLoading();

    }

    interface Presenter {

        void getApplyaftersaleListInfo(String orderId);

        void sumbitApplicationsInfo(String orderId,String reason, String type, String info);

    }
}
