package com.elveren.ogxapp.common.bean.ogx;

import java.util.List;

/**
 * Group-buying offers shown on the home screen (home/appgroupbooking.ajax).
 */
public class HomeShopGroupListBean {

    private int code;
    private List<GbookingMessageBean> gbookingMessage;

    public int getCode() {
        return code;
    }

    public List<GbookingMessageBean> getGbookingMessage() {
        return gbookingMessage;
    }

    /**
     * One group-buying offer with its countdown times in epoch milliseconds.
     */
    public static class GbookingMessageBean {

        private int id;
        private String title;
        private String productImage;
        /**
         * Stock left.
         */
        private int num;
        /**
         * Number of people who have joined.
         */
        private int groupbooking_sum;
        /**
         * End of the offer, epoch milliseconds; 0 or less means no deadline.
         */
        private long closetime;
        /**
         * Server time of the answer, epoch milliseconds.
         */
        private long nowtime;
        /**
         * Web page of the offer.
         */
        private String teamAddress;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getProductImage() {
            return productImage;
        }

        public int getNum() {
            return num;
        }

        public int getGroupbooking_sum() {
            return groupbooking_sum;
        }

        public long getClosetime() {
            return closetime;
        }

        public long getNowtime() {
            return nowtime;
        }

        public String getTeamAddress() {
            return teamAddress;
        }
    }
}
