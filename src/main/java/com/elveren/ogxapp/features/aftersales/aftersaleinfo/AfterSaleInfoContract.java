/*
 * Defines the calls between the after-sales detail screen and its presenter: one task-id request
 * in, and result, failure and loading callbacks out.
 */
package com.elveren.ogxapp.features.aftersales.aftersaleinfo;

import com.elveren.ogxapp.common.bean.ogx.ShopExpressageInfoBean;

public interface AfterSaleInfoContract {
    /**
     * The View side both starts the request and receives its outcome.
     */
    interface View{
        void getApplyaffterDetailsInfo();
        void showgetApplyaffterDetailsInfo(ShopExpressageInfoBean bean);
        void getApplyaffterDetailsInfoFail();
        void showLoading();
        void hideLoading();
    }
    interface Presenter{
        void getApplyaffterDetailsInfo(String taskID);
    }
}
