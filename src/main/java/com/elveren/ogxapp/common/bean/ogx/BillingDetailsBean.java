/*
 * Holds one page of billing entries: a message, an integer code, the current page number, a total
 * page count and a list of nested BillMessagesBean entries. The bean only stores values. Nothing
 * here checks that page stays within totalpage or that the list is set, so an unset list reads as
 * null and the ints read as 0.
 */
package com.elveren.ogxapp.common.bean.ogx;

import java.util.List;

public class BillingDetailsBean {

    private String msg;
    private int code;
    private int totalpage;
    private int page;
    private List<BillMessagesBean> billMessages;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getTotalpage() {
        return totalpage;
    }

    public void setTotalpage(int totalpage) {
        this.totalpage = totalpage;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<BillMessagesBean> getBillMessages() {
        return billMessages;
    }

    public void setBillMessages(List<BillMessagesBean> billMessages) {
        this.billMessages = billMessages;
    }

    /**
     * Has the same five fields as DredgeCapitalInfoBean.WeekBillBean plus repStatus, but it is a
     * separate type, so instances cannot be placed in that class's lists.
     */
    public static class BillMessagesBean {

        private String zzyId;
        private String repaymentItem;
        /**
         * The amount is a double, so a value such as 0.1 is held as the nearest binary fraction,
         * and sums may need rounding before display.
         */
        private double surplusRepayment;
        private long payTime;
        private int days;
        private int repStatus;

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

        public int getRepStatus() {
            return repStatus;
        }

        public void setRepStatus(int repStatus) {
            this.repStatus = repStatus;
        }
    }
}
