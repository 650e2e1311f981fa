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

    public void setCode(int code) {
        this.code = code;
    }

    public List<GbookingMessageBean> getGbookingMessage() {
        return gbookingMessage;
    }

    public void setGbookingMessage(List<GbookingMessageBean> gbookingMessage) {
        this.gbookingMessage = gbookingMessage;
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

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getProductImage() {
            return productImage;
        }

        public void setProductImage(String productImage) {
            this.productImage = productImage;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getGroupbooking_sum() {
            return groupbooking_sum;
        }

        public void setGroupbooking_sum(int groupbooking_sum) {
            this.groupbooking_sum = groupbooking_sum;
        }

        public long getClosetime() {
            return closetime;
        }

        public void setClosetime(long closetime) {
            this.closetime = closetime;
        }

        public long getNowtime() {
            return nowtime;
        }

        public void setNowtime(long nowtime) {
            this.nowtime = nowtime;
        }

        public String getTeamAddress() {
            return teamAddress;
        }

        public void setTeamAddress(String teamAddress) {
            this.teamAddress = teamAddress;
        }
    }
}
