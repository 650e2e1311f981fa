/*
 * Pairs the repayment detail view with its presenter: the presenter fetches details by repOrder
 * and reports through the view's show, fail and loading callbacks.
 */
package com.elveren.ogxapp.features.capitalturnover.repaymentdetails.separaterepyment;

import com.elveren.ogxapp.common.bean.ogx.ZzyLookRepaymentDetailsBean;

public interface SeparateRepaymentDetailsContract {
    interface View {
        
        void getSeparateRepaymentdetailsInfo();

        void showgetSeparateRepaymentdetailsInfo(ZzyLookRepaymentDetailsBean bean);

        void getSeparateRepaymentdetailsInfoFail();
        void showLoading();



        void hideLoading();
        
    }
    interface Presenter {
    
        /**
         * repOrder is the key the view read from its intent extras.
         */
        void getSeparateRepaymentdetailsInfo(String repOrder);



    }
}
