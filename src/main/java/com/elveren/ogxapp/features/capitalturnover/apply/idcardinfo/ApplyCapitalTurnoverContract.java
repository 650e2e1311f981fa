/*
 * Declares both sides of the ID-info submission: the presenter takes a name and ID number, and the
 * view shows or hides loading and receives either the response bean or a failure call.
 */
package com.elveren.ogxapp.features.capitalturnover.apply.idcardinfo;

import com.elveren.ogxapp.common.bean.ogx.DredgeInfoBean;

public interface ApplyCapitalTurnoverContract {
    interface Presenter {
        void getrealNameAuthenticationTwoInfo(String name,String realNameNo);
    }

    interface View {
        void showLoading();       //显示进度弹出框
        void hideLoading();     //隐藏进度弹出框

        void getrealNameAuthenticationTwo();
        void showrealNameAuthenticationTwoInfo(DredgeInfoBean bean);
        void getrealNameAuthenticationTwoInfoFail();
    }
}
