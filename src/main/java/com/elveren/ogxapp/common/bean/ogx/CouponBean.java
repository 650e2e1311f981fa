package com.elveren.ogxapp.common.bean.ogx;

import java.util.List;

/**
 * The user's coupons (coupon/check.ajax): code (0 success) and the coupons.
 */
public class CouponBean {

    private int code;
    private List<CouponMessageBean> couponMessage;

    public int getCode() {
        return code;
    }

    public List<CouponMessageBean> getCouponMessage() {
        return couponMessage;
    }

    public static class CouponMessageBean {

        /**
         * 1 for install services, otherwise repair.
         */
        private int ctype;
        private String couponName;
        /**
         * Expiry time stamp as text, shown through SimpleDateUtils.getMCHString6.
         */
        private String expiretime;
        private double money;

        public int getCtype() {
            return ctype;
        }

        public String getCouponName() {
            return couponName;
        }

        public String getExpiretime() {
            return expiretime;
        }

        public double getMoney() {
            return money;
        }
    }
}
