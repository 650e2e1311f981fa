/*
 * Declares the screen and presenter sides: the presenter takes a task id with a multipart part map
 * for two uploads, and the View has matching result, failure and loading methods.
 */
package com.elveren.ogxapp.features.myservices.applyreworker;

import com.elveren.ogxapp.common.bean.ogx.WechatBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface ApplyReWorkerContract {
    interface View {
        void finishTaskInfo();

        void showfinishTaskInfo(WechatBean data);

        void finishTaskInfoFail();
        void finishMaintaintaskDianInfo();

        void showfinishMaintaintaskDianInfo(WechatBean data);

        void finishMaintaintaskDianInfoFail();

        void showLoading();

        void hideLoading();
    }

    interface Presenter {
        void updateLogo(String taskId, Map<String, RequestBody> files);
        void finishMaintaintaskDianInfo(String taskId, Map<String, RequestBody> files);
    }
}
