package com.elveren.ogxapp.common.bean.ogx;

/**
 * Result of a bank-card payment (pay/rongbaoPay.ajax, zzypaypay/rongbaoPay.ajax).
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

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }
}
