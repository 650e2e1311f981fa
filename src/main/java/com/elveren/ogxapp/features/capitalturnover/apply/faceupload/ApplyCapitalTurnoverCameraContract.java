/*
 * Defines the two sides of the face step. The presenter sends a comparison, keyed either by face
 * token or by face URL, or a portrait upload. It reports each result to the View through the
 * matching show or Fail method, with showLoading and hideLoading wrapped around every request.
 */
package com.elveren.ogxapp.features.capitalturnover.apply.faceupload;

import com.elveren.ogxapp.common.bean.ogx.DredgeInfoBean;
import com.elveren.ogxapp.common.bean.ogx.FaceCompareBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface ApplyCapitalTurnoverCameraContract {

    interface View {
        /**
         * Receives the parsed comparison response; the View decides from it whether to upload or
         * retake.
         */
        void showpostCompareInfo(FaceCompareBean faceDetectBean);
        void postCompareInfo();
        void postCompareInfoFail();
        void uploadheadportraitInfo();
        void showuploadheadportraitInfo(DredgeInfoBean dredgeInfoBean);
        void uploadheadportraitInfoFail();
        void showLoading();

        void hideLoading();
    }

    interface Presenter {
        /**
         * The args map carries the multipart image part to compare against the face identified by
         * face_token.
         */
        void postCompareInfo(String api_key, String api_secret, String face_token, Map<String, RequestBody> args);
        void postCompareUrlInfo(String api_key, String api_secret, String face_url, Map<String, RequestBody> args);
        /**
         * The map carries the portrait parts, keyed by part name and file name.
         */
        void uploadheadportraitInfo(Map<String, RequestBody> map);
    }
}
