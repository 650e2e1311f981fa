package com.elveren.ogxapp.common.bean.ogx;

/**
 * Answer of the WeChat OAuth access-token request; only openid is used.
 */
public class WeiXinToken {

    private String openid;

    public String getOpenid() {
        return openid;
    }
}
