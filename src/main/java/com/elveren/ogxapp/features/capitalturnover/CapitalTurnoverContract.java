package com.elveren.ogxapp.features.capitalturnover;

import com.elveren.ogxapp.common.bean.ogx.DredgeInfoBean;

/**
 * Contract between the capital-turnover entry screen and its presenter. Each request has a
 * trigger, a show method that takes the answer and a Fail method for errors.
 */
public interface CapitalTurnoverContract {

    interface View {
        void showLoading();

        void hideLoading();

        //同意周转易协议
        void agreeProtocolInfo();

        void showagreeProtocolInfo(DredgeInfoBean bean);

        void agreeProtocolInfoFail();

        //申请开通周转易
        void applyDredgeInfo();

        void showapplyDredgeInfo(DredgeInfoBean bean);

        void applyDredgeInfoFail();
    }

    interface Presenter {
        /**
         * protocolStatus 1 means the user agrees to the protocol.
         */
        void agreeProtocolInfo(int protocolStatus);

        void applyDredgeInfo();
    }
}
