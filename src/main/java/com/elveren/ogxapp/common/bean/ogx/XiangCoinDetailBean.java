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

    public int getCoinTotle() {
        return coinTotle;
    }

    public int getSignTotle() {
        return signTotle;
    }

    public List<StListBean> getSt_list() {
        return st_list;
    }

    public static class StListBean {

        /**
         * "1" when that day is signed.
         */
        private String isSign;

        public String getIsSign() {
            return isSign;
        }
    }
}
