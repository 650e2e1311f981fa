/*
 * Holds a reply with a message, an integer code, three double amounts, two int counters and two
 * lists of bill entries, one typed WeekBillBean and the other OverdueBillBean. Values are only
 * stored and read; nothing is derived, so useableAmount, for example, is not computed from
 * totalAmount and must be set on its own. Unset lists read as null, and unset doubles and ints
 * read as 0.
 */
package com.elveren.ogxapp.common.bean.ogx;

import java.util.List;

public class DredgeCapitalInfoBean {

    private String msg;
    /**
     * totalAmount, monthRefund and useableAmount are doubles, so decimal amounts are held
     * approximately; compare or add them with rounding in mind.
     */
    private double totalAmount;
    private int code;
    private int enterNum;
    private int month;
    private double monthRefund;
    private double useableAmount;
    /**
     * The two list fields start with a capital letter while their accessors are getWeekBill,
     * setWeekBill, getOverdueBill and setOverdueBill. Code that binds by field name sees WeekBill
     * and OverdueBill, and code that binds through accessors sees weekBill and overdueBill.
     */
    private List<WeekBillBean> WeekBill;
    private List<OverdueBillBean> OverdueBill;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getEnterNum() {
        return enterNum;
    }

    public void setEnterNum(int enterNum) {
        this.enterNum = enterNum;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public double getMonthRefund() {
        return monthRefund;
    }

    public void setMonthRefund(double monthRefund) {
        this.monthRefund = monthRefund;
    }

    public double getUseableAmount() {
        return useableAmount;
    }

    public void setUseableAmount(double useableAmount) {
        this.useableAmount = useableAmount;
    }

    public List<WeekBillBean> getWeekBill() {
        return WeekBill;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list appear through getWeekBill.
     */
    public void setWeekBill(List<WeekBillBean> WeekBill) {
        this.WeekBill = WeekBill;
    }

    public List<OverdueBillBean> getOverdueBill() {
        return OverdueBill;
    }

    public void setOverdueBill(List<OverdueBillBean> OverdueBill) {
        this.OverdueBill = OverdueBill;
    }

    /**
     * WeekBillBean and OverdueBillBean declare the same five fields with the same accessors but
     * share no supertype, so code handling both must treat them separately or copy one into the
     * other.
     */
    public static class WeekBillBean {

        private String zzyId;
        private String repaymentItem;
        private double surplusRepayment;
        /**
         * payTime is a long and days an int; both are stored exactly as set, with no conversion or
         * range check.
         */
        private long payTime;
        private int days;

        public String getRepaymentItem() {
            return repaymentItem;
        }

        public void setRepaymentItem(String repaymentItem) {
            this.repaymentItem = repaymentItem;
        }

        public double getSurplusRepayment() {
            return surplusRepayment;
        }

        public void setSurplusRepayment(double surplusRepayment) {
            this.surplusRepayment = surplusRepayment;
        }

        public long getPayTime() {
            return payTime;
        }

        public void setPayTime(long payTime) {
            this.payTime = payTime;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public String getZzyId() {
            return zzyId;
        }

        public void setZzyId(String zzyId) {
            this.zzyId = zzyId;
        }
    }

    public static class OverdueBillBean {

        private String zzyId;
        private String repaymentItem;
        private double surplusRepayment;
        private long payTime;
        private int days;

        public String getRepaymentItem() {
            return repaymentItem;
        }

        public void setRepaymentItem(String repaymentItem) {
            this.repaymentItem = repaymentItem;
        }

        public double getSurplusRepayment() {
            return surplusRepayment;
        }

        public void setSurplusRepayment(double surplusRepayment) {
            this.surplusRepayment = surplusRepayment;
        }

        public long getPayTime() {
            return payTime;
        }

        public void setPayTime(long payTime) {
            this.payTime = payTime;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public String getZzyId() {
            return zzyId;
        }

        public void setZzyId(String zzyId) {
            this.zzyId = zzyId;
        }
    }
}
