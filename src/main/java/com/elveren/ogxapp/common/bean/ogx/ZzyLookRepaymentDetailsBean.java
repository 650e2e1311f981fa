/*
 * Holds one repayment segment: code, segment order number, title, amount, status and payment way
 * under the codes noted on their fields, payment and repayment times as longs, and a serial
 * number. Every member is read through a getter only.
 */
package com.elveren.ogxapp.common.bean.ogx;

/**
 * Details of one repayment segment (zzy/lookrepaymentdetails.ajax).
 */
public class ZzyLookRepaymentDetailsBean {

    private int code;
    private String repOrder;
    private String title;
    /**
     * A double, so it can carry binary rounding until it is rounded for display.
     */
    private double repayment;
    /**
     * 1 due, 2 overdue, 3 repaid, 4 refunded.
     */
    private int repStatus;
    /**
     * 1 Alipay, 2 WeChat, 3 bank card.
     */
    private int repaymentWay;
    /**
     * This time and repaymentTime each read 0 when the answer omits them.
     */
    private long payTime;
    private long repaymentTime;
    private String waterNum;

    public int getCode() {
        return code;
    }

    public String getRepOrder() {
        return repOrder;
    }

    public String getTitle() {
        return title;
    }

    public double getRepayment() {
        return repayment;
    }

    public int getRepStatus() {
        return repStatus;
    }

    public int getRepaymentWay() {
        return repaymentWay;
    }

    public long getPayTime() {
        return payTime;
    }

    public long getRepaymentTime() {
        return repaymentTime;
    }

    public String getWaterNum() {
        return waterNum;
    }
}
