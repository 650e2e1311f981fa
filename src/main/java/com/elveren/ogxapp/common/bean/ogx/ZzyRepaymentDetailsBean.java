/*
 * Holds one bill: code, a RepaymentDetailsBean with ids, item, amount, status and payment-way
 * codes, a day count, two times and a serial code, and a list of ListOrderStatusBean segments,
 * each with an order number, amount and status. A segment's status uses its own codes, unlike
 * repStatus, so the two must not be compared. Every member is read through a getter only.
 */
package com.elveren.ogxapp.common.bean.ogx;

import java.util.List;

/**
 * Details of one bill with its repayment segments (zzy/repaymentdetails.ajax).
 */
public class ZzyRepaymentDetailsBean {

    private int code;
    private RepaymentDetailsBean repaymentDetails;
    /**
     * Null, not empty, when the answer lists no segments.
     */
    private List<ListOrderStatusBean> listOrderStatus;

    public int getCode() {
        return code;
    }

    public RepaymentDetailsBean getRepaymentDetails() {
        return repaymentDetails;
    }

    public List<ListOrderStatusBean> getListOrderStatus() {
        return listOrderStatus;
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
        /**
         * Reads 0 when the answer omits it.
         */
        private int days;
        private long payTime;
        private long repaymentTime;
        /**
         * Named waterCode here but waterNum in the segment details, so each bean reads its own
         * name.
         */
        private String waterCode;

        public String getZzyId() {
            return zzyId;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getRepaymentItem() {
            return repaymentItem;
        }

        public double getPaymoney() {
            return paymoney;
        }

        public int getRepStatus() {
            return repStatus;
        }

        public int getRepaymentWay() {
            return repaymentWay;
        }

        public int getDays() {
            return days;
        }

        public long getPayTime() {
            return payTime;
        }

        public long getRepaymentTime() {
            return repaymentTime;
        }

        public String getWaterCode() {
            return waterCode;
        }
    }

    /**
     * One repayment segment; status 2 is paid.
     */
    public static class ListOrderStatusBean {

        private String repOrder;
        private double money;
        /**
         * 2 means paid here, while repStatus 2 means overdue, so the same number says opposite
         * things in the two beans.
         */
        private int status;

        public String getRepOrder() {
            return repOrder;
        }

        public double getMoney() {
            return money;
        }

        public int getStatus() {
            return status;
        }
    }
}
