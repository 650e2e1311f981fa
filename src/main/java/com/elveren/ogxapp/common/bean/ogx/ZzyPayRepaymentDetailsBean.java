package com.elveren.ogxapp.common.bean.ogx;

/**
 * Amount to pay for an immediate repayment (zzy/immediatelyrepayment.ajax).
 */
public class ZzyPayRepaymentDetailsBean {

    private int code;
    private double paymoney;

    public int getCode() {
        return code;
    }

    public double getPaymoney() {
        return paymoney;
    }
}
