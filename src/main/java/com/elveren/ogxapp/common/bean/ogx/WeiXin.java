package com.elveren.ogxapp.common.bean.ogx;

/**
 * EventBus message between screens, named after its first use for WeChat results. type tells
 * what happened (1 WeChat login with the code, 2 share result, 3 WeChat pay result with errCode,
 * 4 and 7 back to the shop, 5 and 8 open the page in code, 6 after-sales request sent, 9 and 10
 * logged in);
 * errCode is WeChat's result code, 0 for success; code is the login code or a page address.
 */
public class WeiXin {

    private int type;
    private int errCode;
    private String code;

    public WeiXin(int type, int errCode, String code) {
        this.type = type;
        this.errCode = errCode;
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getCode() {
        return code;
    }
}
