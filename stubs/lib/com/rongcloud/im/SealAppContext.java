// Stand-in for the RongCloud demo app's context (not served here): gives the connect callback used
// when the app starts with a saved token, which only logs the outcome.
package com.rongcloud.im;

import com.rongcloud.im.server.utils.NLog;

import io.rong.imlib.RongIMClient;

public class SealAppContext {

    private static final SealAppContext INSTANCE = new SealAppContext();

    private SealAppContext() {
    }

    public static SealAppContext getInstance() {
        return INSTANCE;
    }

    public RongIMClient.ConnectCallback getConnectCallback() {
        return new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                NLog.e("connect", "token incorrect");
            }

            @Override
            public void onSuccess(String userId) {
                NLog.e("connect", "onSuccess userid:" + userId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                NLog.e("connect", "onError:" + errorCode);
            }
        };
    }
}
