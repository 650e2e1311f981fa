package com.elveren.ogxapp.features.evaluate;

import com.elveren.ogxapp.common.bean.ogx.EvaluateBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;

/**
 * Contract between the evaluation screen and its presenter: the options of a level, and the
 * evaluation sent for a task.
 */
public interface EvaluateContract {
    interface View {
        void showLoading();

        void hideLoading();

        void getEvaluateOption();

        void showEvaluateOption(EvaluateBean bean);

        void getEvaluateOptionFail();

        void postTaskEvaluate();

        void showPostTaskEvaluate(WechatBean bean);

        void postTaskEvaluateFail();
    }

    interface Presenter {
        void getEvaluateOption(String level);

        /**
         * optionId holds the ids of the ticked options joined by ",", empty when none is ticked.
         */
        void postTaskEvaluate(String taskId, String level, String optionId, String describe);
    }
}
