/*
 * Defines the view callbacks the presenter drives (loading, success with the response bean,
 * failure) and the presenter's one fetch request.
 */
package com.elveren.ogxapp.features.capitalturnover.dredge;

import com.elveren.ogxapp.common.bean.ogx.DredgeCapitalInfoBean;

public interface DredgeCapitalTurnoverInfoContract {

    interface View{
        void getEntryzzybillInfo();

        void getEntryzzybillInfoFail();

        void showgetEntryzzybillInfo(DredgeCapitalInfoBean bean);

        void showLoading();

        void hideLoading();
    }

    interface  Presenter{
        void getEntryzzybillInfo();

    }
}
