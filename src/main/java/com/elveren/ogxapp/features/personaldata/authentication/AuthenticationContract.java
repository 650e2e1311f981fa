/*
 * Pairs the real-name screen with its presenter: the view supplies the submit trigger and the
 * loading, success and failure callbacks, and the presenter sends the name and card number.
 */
package com.elveren.ogxapp.features.personaldata.authentication;

import com.elveren.ogxapp.common.bean.ogx.WechatBean;

public interface AuthenticationContract {
  interface View {
    void realNameAuthenticationInfo();
    void showLoading();
    void hideLoading();
    void realNameAuthenticationInfoFail();
    void showrealNameAuthenticationInfo(WechatBean wechatBean);
  }

  interface Presenter {
    void realNameAuthentication(String realName,String cardNo);
  }
}
