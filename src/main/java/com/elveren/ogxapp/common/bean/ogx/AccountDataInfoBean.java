package com.elveren.ogxapp.common.bean.ogx;

/**
 * Answer of my/transactionDetail.ajax, the detail of one account entry: code (0 success, -1 not
 * logged in), msg, what it was, the signed amount, its time, its order number and the balance
 * after it, all as text.
 */
public class AccountDataInfoBean {

    private int code;
    private String msg;
    private String title;
    private String money;
    private String createTime;
    private String orderId;
    private String balance;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getBalance() {
        return balance;
    }
}
