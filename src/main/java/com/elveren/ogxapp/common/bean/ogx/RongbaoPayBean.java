/*
 * Holds the decoded payment result: code and msg, plus orderId, taskId and orderType. There are no
 * setters, so only reflection fills the fields; a missing orderType reads as 0.
 */
package com.elveren.ogxapp.common.bean.ogx;

/**
 * Result of a bank-card payment (pay/rongbaoPay.ajax, zzypay/rongbaoPay.ajax).
 */
public class RongbaoPayBean {

    private int code;
    private String msg;
    private String orderId;
    private String taskId;
    private int orderType;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getTaskId() {
        return taskId;
    }

    public int getOrderType() {
        return orderType;
    }
}
