/*
 * Declares both sides of this step. The presenter starts a detect request, an ocridcard request
 * and an ID-card upload. It reports each back to the view through a show method that receives the
 * parsed bean, or through a no-argument failure method, with showLoading and hideLoading around
 * every request.
 */
package com.elveren.ogxapp.features.capitalturnover.apply.idcardupload;

import com.elveren.ogxapp.common.bean.ogx.DredgeInfoBean;
import com.elveren.ogxapp.common.bean.ogx.FaceDetectBean;
import com.elveren.ogxapp.common.bean.ogx.FaceOcridCardBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface ApplyCapitalTurnoverIdCardContract {

    interface View {


        void postDetectInfoFail();
        void showpostDetectInfo(FaceDetectBean bean);
        void postDetectInfo();

        void postOcridcardInfo();
        void postOcridcardInfoFail();
        void showOcridcardInfo(FaceOcridCardBean bean);


        void uploadIDCardInfo();
        void uploadIDCardfoFail();
        void showuploadIDCardInfo(DredgeInfoBean bean);

        void showLoading();

        void hideLoading();
    }


    interface Presenter {

        void postDetectInfo(String api_key, String api_secret,  Map<String, RequestBody> params);
        void postOcridcardInfo(String api_key,String api_secret,Map<String, RequestBody> params, int type);

        void uploadIDCardInfo(Map<String, RequestBody> params);
    }


}
