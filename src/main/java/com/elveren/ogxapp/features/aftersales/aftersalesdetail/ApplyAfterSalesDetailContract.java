/*
 * Pairs the detail screen with its presenter: the presenter loads a record by task id and reports
 * back through the view's result, failure and loading callbacks.
 */
package com.elveren.ogxapp.features.aftersales.aftersalesdetail;

import com.elveren.ogxapp.common.bean.ogx.ApplyAfterSalesBean;

public interface ApplyAfterSalesDetailContract {
    interface View {

        void getLookrefrepListInfo();//获取我的退款详情 接口

        void showgetLookrefrepListInfo(ApplyAfterSalesBean pagereapBean);

        void getLookrefrepListInfoFail();

        void showLoading();

        void hideLoading();
    }

    interface Presenter {
        void getLookrefrepListInfo(String taskID);
    }

}
