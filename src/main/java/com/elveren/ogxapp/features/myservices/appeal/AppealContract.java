/*
 * Defines the appeal screen's view callbacks and the two requests its presenter can start, with
 * results flowing back only through View.
 */
package com.elveren.ogxapp.features.myservices.appeal;

import com.elveren.ogxapp.common.bean.ogx.WechatBean;

public interface AppealContract {
    interface View{
        void getAllComplainType();// View拉取全部申诉种类
        void showAllComplainType(WechatBean value);
        void getAllComplainTypeFail();

        void postComplain();

        /**
         * Receives the raw server reply to a posted complaint.
         */
        void shopostComplain(WechatBean value);

        void postComplainFail();

        void showLoading();
        void hideLoading();
    }
    interface Presenter{


        void getAllComplainType();// Presenter拉取全部申诉种类
        void postComplain(String complaintype,String taskid,String complaincontent);//提交申诉
    }
}
