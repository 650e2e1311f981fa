/*
 * Defines the calls between the billing-details screen and its presenter. The presenter fetches by
 * type and page, and the view receives the result, failure and loading-state callbacks.
 */
package com.elveren.ogxapp.features.capitalturnover.billingdetails.status;

import com.elveren.ogxapp.common.bean.ogx.BillingDetailsBean;

public interface BillingDetailsContract {

    interface View   {
        void getBillingdetailsInfo();

        void getBillingdetailsMoreInfo();
        void showgetBillingdetailsInfo(BillingDetailsBean bean);

        void getBillingdetailsInfoFail();

        void showLoading();

        void hideLoading();
    }

    interface Presenter   {

        void getBillingdetailsInfo(int type,int page);


    }
}
