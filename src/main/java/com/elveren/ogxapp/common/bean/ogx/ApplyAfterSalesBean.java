package com.elveren.ogxapp.common.bean.ogx;

import java.util.List;

/**
 * A shop order seen for after-sales (pro/applyaftersale.ajax, pro/lookrefrep.ajax) and the answer
 * of submitting an application: code (1 success), msg, order data, after-sales state and refund,
 * and the ordered goods.
 */
public class ApplyAfterSalesBean {

    private int code;
    private String msg;
    /**
     * Type 2 orders cannot be refunded.
     */
    private int orderType;
    private String orderId;
    /**
     * Order time stamp, shown through SimpleDateUtils.getMCHString7.
     */
    private long ordCreateTime;
    /**
     * After-sales state 1 to 8 (submitted, agreed, done or refused, for refund and exchange).
     */
    private int status;
    private long updateTime;
    /**
     * Refund channel: 1 bank card, 2 WeChat, 3 Alipay.
     */
    private int paymentType;
    private double refundPrice;
    private List<OlistBean> olist;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getOrderId() {
        return orderId;
    }

    public long getOrdCreateTime() {
        return ordCreateTime;
    }

    public int getStatus() {
        return status;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public double getRefundPrice() {
        return refundPrice;
    }

    public List<OlistBean> getOlist() {
        return olist;
    }

    /**
     * One ordered product with its chosen sizes.
     */
    public static class OlistBean {

        private int pid;
        private int wid;
        private String smallImage;
        private String title;
        private int buytotalnum;
        private double buytotalprice;
        private List<PSizeBean> pSize;
        /**
         * Ticked in the list; set by the screen, not by the answer.
         */
        private boolean select;

        public int getPid() {
            return pid;
        }

        public int getWid() {
            return wid;
        }

        public String getSmallImage() {
            return smallImage;
        }

        public String getTitle() {
            return title;
        }

        public int getBuytotalnum() {
            return buytotalnum;
        }

        public double getBuytotalprice() {
            return buytotalprice;
        }

        public List<PSizeBean> getPSize() {
            return pSize;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public static class PSizeBean {

            private String colour;
            private String sizes;
            private String powers;
            private int buynum;
            private String num_unit;
            private double buyprice;

            public String getColour() {
                return colour;
            }

            public String getSizes() {
                return sizes;
            }

            public String getPowers() {
                return powers;
            }

            public int getBuynum() {
                return buynum;
            }

            public String getNum_unit() {
                return num_unit;
            }

            public double getBuyprice() {
                return buyprice;
            }
        }
    }
}
