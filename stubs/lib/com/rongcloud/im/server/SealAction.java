// Stand-in for the RongCloud demo app's server client (not served here): asks no server, so a
// user info request fetches nothing.
package com.rongcloud.im.server;

import android.content.Context;

import com.rongcloud.im.server.network.http.HttpException;

public class SealAction {

    public SealAction(Context context) {
    }

    public void getUserInfoById(String userId) throws HttpException {
    }
}
