package com.elveren.ogxapp.common.bean.ogx;

/**
 * Answer of my/balanceTixian.ajax (withdrawal deposit paid by the team), read by the withdraw
 * screen: code (0 success), msg and the balance that can be withdrawn, as decimal text.
 */
public class BalanceTixianBean {

    private int code;
    private String msg;
    private String ke_balance;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getKe_balance() {
        return ke_balance;
    }
}
