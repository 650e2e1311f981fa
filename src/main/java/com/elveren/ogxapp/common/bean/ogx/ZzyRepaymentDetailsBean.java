package com.elveren.ogxapp.common.bean.ogx;

import java.util.List;

/**
 * Details of one bill with its repayment segments (zzy/repaymentdetails.ajax).
 */
public class ZzyRepaymentDetailsBean {

    private int code;
    private RepaymentDetailsBean repaymentDetails;
    private List<ListOrderStatusBean> listOrderStatus;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public RepaymentDetailsBean getRepaymentDetails() {
        return repaymentDetails;
    }

    public void setRepaymentDetails(RepaymentDetailsBean repaymentDetails) {
        this.repaymentDetails = repaymentDetails;
    }

    public List<ListOrderStatusBean> getListOrderStatus() {
        return listOrderStatus;
    }

    public void setListOrderStatus(List<ListOrderStatusBean> listOrderStatus) {
        this.listOrderStatus = listOrderStatus;
    }

    public static class RepaymentDetailsBean {

        private String zzyId;
        private String orderId;
        private String repaymentItem;
        private double paymoney;
        /**
         * 1 due, 2 overdue, 3 repaid, 4 refunded.
         */
        private int repStatus;
        /**
         * 1 Alipay, 2 WeChat, 3 bank card.
         */
        private int repaymentWay;
        private int days;
        private long payTime;
        private long repaymentTime;
        private String waterCode;

        public String getZzyId() {
            return zzyId;
        }

        public void setZzyId(String zzyId) {
            this.zzyId = zzyId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getRepaymentItem() {
            return repaymentItem;
        }

        public void setRepaymentItem(String repaymentItem) {
            this.repaymentItem = repaymentItem;
        }

        public double getPaymoney() {
            return paymoney;
        }

        public void setPaymoney(double paymoney) {
            this.paymoney = paymoney;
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

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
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

        public String getWaterCode() {
            return waterCode;
        }

        public void setWaterCode(String waterCode) {
            this.waterCode = waterCode;
        }
    }

    /**
     * One repayment segment; status 2 is paid.
     */
    public static class ListOrderStatusBean {

        private String repOrder;
        private double money;
        private int status;

        public String getRepOrder() {
            return repOrder;
        }

        public void setRepOrder(String repOrder) {
            this.repOrder = repOrder;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
