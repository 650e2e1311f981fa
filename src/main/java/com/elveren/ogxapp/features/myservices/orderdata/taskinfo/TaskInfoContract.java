package com.elveren.ogxapp.features.myservices.orderdata.taskinfo;

import com.elveren.ogxapp.common.bean.ogx.TaskILightBoxListBean;
import com.elveren.ogxapp.common.bean.ogx.TaskImgListBean;

/**
 * Contract between the task info screen and its presenter: the pictures and the light-box list
 * of one task.
 */
public interface TaskInfoContract {
    interface View {
        void showLoading();

        void hideLoading();

        void getTaskImgs();

        void showTaskImgs(TaskImgListBean bean);

        void getTaskImgsFail();

        void getLightBoxDetail();

        void showLightBoxDetail(TaskILightBoxListBean bean);

        void getLightBoxDetailFail();
    }

    interface Presenter {
        void getTaskImgs(String taskId);

        void getLightBoxDetail(String taskId);
    }
}
