/*
 * Connects the replace-worker screen with its presenter: the presenter calls showLoading, then
 * either a show method with the server reply or the matching fail method, and then hideLoading.
 */
package com.elveren.ogxapp.features.myservices.replaceworker;

import com.elveren.ogxapp.common.bean.ogx.RepalceWorkerListBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;

public interface ReplaceWorkerContract {

    /**
     * Implemented by ReplaceWorkerActivity.
     */
    interface View {

        void getWorkerList();

        void getWorkerListFail();

        void replaceWorker();

        void replaceWorkerFail();

        void showLoading();

        void showWorkerList(RepalceWorkerListBean bean);

        void showReplaceWorker(WechatBean bean);

        void hideLoading();
    }

    /**
     * Implemented by ReplaceWorkerPresenter.
     */
    interface Presenter {

        void getWorkerList(String taskId);

        void replaceWorker(String taskId, String workerId);
    }
}
