package com.elveren.ogxapp.common.bean.ogx;

/**
 * Answer of the captcha start (jx/api1.ajax) and of the withdrawal SMS request: code 0 with
 * the userid that the captcha flow and the SMS request send back.
 */
public class GeeTestBean {

    private int code;
    private String msg;
    private String userid;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getUserid() {
        return userid;
    }
}
