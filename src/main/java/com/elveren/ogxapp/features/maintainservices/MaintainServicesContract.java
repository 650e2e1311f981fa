/*
 * Declares the maintenance request screen's split between a Presenter that issues three network
 * requests and a View that receives their results. For each request the View has a show method
 * taking the parsed bean and a Fail method for errors, with showLoading and hideLoading around the
 * request.
 */
package com.elveren.ogxapp.features.maintainservices;

import com.elveren.ogxapp.common.bean.ogx.MaintainTypeBean;
import com.elveren.ogxapp.common.bean.ogx.OfferBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface MaintainServicesContract {

    interface View {
        void showLoading();

        void hideLoading();

        /**
         * 维保类型信息
         *
         * @param bean
         */
        void showposMaintainTypeInfo(MaintainTypeBean bean);

        void posMaintainTypeInfo();

        void posMaintainTypeInfoFail();

        /**
         * 定向邀约信息
         *
         * @param bean
         */
        void showofferMaintainInfo(OfferBean bean);

        void offerMaintainInfo();

        void offerMaintainInfoFail();

        /**
         * 发布维保信息
         *
         * @param bean
         */
        void showposMaintainInfo(WechatBean bean);

        void posMaintainInfo();

        void posMaintainInfoFail();

    }


    /**
     * posMaintain takes every form value as a String and files as a map of okhttp RequestBody
     * values keyed by name, so the caller encodes everything before the call.
     */
    interface Presenter {

        /**
         * 获取维保类型信息
         */
        void posMaintainType();

        /**
         * 获取定向邀约信息
         */
        void offerMaintain(String type, String phone, String specialname, String apartment, String expert, String busy);

        /**
         * 获取发布维保信息
         */
        void posMaintain(String order_type, String phone, String contact, String address, String expert_id, String war_type, String quality_type, String problem, String expressid, String note, String count, String liability, String expressfee, String prompt_id, String equip_type, Map<String, RequestBody> files);

    }
}
