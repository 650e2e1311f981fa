package com.elveren.ogxapp.common.bean.ogx;

import java.util.List;

/**
 * Sign-in record of the current week (my/xiangCoinDetail.ajax).
 */
public class XiangCoinDetailBean {

    private int code;
    private int coinTotle;
    /**
     * Days signed in.
     */
    private int signTotle;
    /**
     * One entry per day of the week, in order.
     */
    private List<StListBean> st_list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCoinTotle() {
        return coinTotle;
    }

    public void setCoinTotle(int coinTotle) {
        this.coinTotle = coinTotle;
    }

    public int getSignTotle() {
        return signTotle;
    }

    public void setSignTotle(int signTotle) {
        this.signTotle = signTotle;
    }

    public List<StListBean> getSt_list() {
        return st_list;
    }

    public void setSt_list(List<StListBean> st_list) {
        this.st_list = st_list;
    }

    public static class StListBean {

        /**
         * "1" when that day is signed.
         */
        private String isSign;

        public String getIsSign() {
            return isSign;
        }

        public void setIsSign(String isSign) {
            this.isSign = isSign;
        }
    }
}
