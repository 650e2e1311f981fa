/*
 * Defines the two sides of the setup-services screen: the View receives loading state and the
 * outcome of two network requests, and the Presenter starts those requests from form values and
 * multipart bodies.
 */
package com.elveren.ogxapp.features.setupservices;

import com.elveren.ogxapp.common.bean.ogx.OfferBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface SetupServicesContract {
    /**
     * Each request has a success callback carrying its parsed bean and a separate failure callback
     * that carries no details.
     */
    interface View {
        void showofferSetupInfo(OfferBean offerBean);

        void offerSetupInfo();

        void offerSetupInfoFail();

        void posSetupInfo();

        void showposSetupInfo(WechatBean wechatBean);

        void posSetupInfoFail();

        void showLoading();

        void hideLoading();
    }

    interface Presenter {
        void offerSetup(String installtaskid, String requestid, String condm, String name, String mobile, String type,
                        String iscar, String from, String place, Map<String, RequestBody> body);

        void posSetup(String parameter, String parameter2, String parameter3, String parameter4, String parameter6,
                      String parameter8, String parameter9, String parameter10, String parameter11, String parameter12,
                      String parameter13, String parameter14, String parameter16, String parameter17, String parameter18, Map<String, RequestBody> body1, String parameter20, Map<String, RequestBody> body2);
    }
}
