package com.elveren.ogxapp.common.bean.ogx;

/**
 * Details of one repayment segment (zzy/lookrepaymentdetails.ajax).
 */
public class ZzyLookRepaymentDetailsBean {

    private int code;
    private String repOrder;
    private String title;
    private double repayment;
    /**
     * 1 due, 2 overdue, 3 repaid, 4 refunded.
     */
    private int repStatus;
    /**
     * 1 Alipay, 2 WeChat, 3 bank card.
     */
    private int repaymentWay;
    private long payTime;
    private long repaymentTime;
    private String waterNum;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getRepOrder() {
        return repOrder;
    }

    public void setRepOrder(String repOrder) {
        this.repOrder = repOrder;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getRepayment() {
        return repayment;
    }

    public void setRepayment(double repayment) {
        this.repayment = repayment;
    }

    public int getRepStatus() {
        return repStatus;
    }

    public void setRepStatus(int repStatus) {
        this.repStatus = repStatus;
    }

    public int getRepaymentWay() {
        return repaymentWay;
    }

    public void setRepaymentWay(int repaymentWay) {
        this.repaymentWay = repaymentWay;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public long getRepaymentTime() {
        return repaymentTime;
    }

    public void setRepaymentTime(long repaymentTime) {
        this.repaymentTime = repaymentTime;
    }

    public String getWaterNum() {
        return waterNum;
    }

    public void setWaterNum(String waterNum) {
        this.waterNum = waterNum;
    }
}
