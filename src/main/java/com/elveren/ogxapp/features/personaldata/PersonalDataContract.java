/*
 * Defines both sides of the personal-data screen. The presenter starts three remote operations:
 * load merchant info, update merchant fields, and upload a logo from named request bodies. The
 * view receives loading, success and failure callbacks for each.
 */
package com.elveren.ogxapp.features.personaldata;

import com.elveren.ogxapp.common.bean.ogx.WechatBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface PersonalDataContract {
  interface View {
    void showLoading();
    void hideLoading();
    void getuserInfo();
    void getuserInfoFail();
    void showUserInfo(WechatBean wechatBean);
    void updateMerchantInfo();
    void updateMerchantInfoFail();
    void showUpdateMerchantInfo(WechatBean wechatBean);
    void updateLogoInfo();
    void updateLogoInfoFail();
    void showUpdateLogoInfo(WechatBean wechatBean);
  }

  interface Presenter {
    void userInfo();
    void updateMerchantInfo(String logoUrl,String nickName,String bankcardNo,String cityIds,String bizType);
    void updateLogo(Map<String, RequestBody> map);
  }
}
