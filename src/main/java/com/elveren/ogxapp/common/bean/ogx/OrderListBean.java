/*
 * Holds one decoded page of orders for a status: code, page_total and the list of orders. Each
 * ListBean mixes service-task fields with shop-order fields and nests its size lines. There are no
 * setters, so the fields reach their values only by reflection, and the getters return what is
 * stored. Missing primitive fields read as 0 and missing objects as null, so a page without a list
 * returns null from getList, not an empty list.
 */
package com.elveren.ogxapp.common.bean.ogx;

import java.util.List;

/**
 * One page of orders of one status (my/task_order_byPage_byStatus.ajax).
 */
public class OrderListBean {

    private int code;
    /**
     * An int, so an absent page_total reads as 0.
     */
    private int page_total;
    /**
     * Null rather than empty when the answer has no list.
     */
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public int getPage_total() {
        return page_total;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One order. type "1" is installation, "2" maintenance, "3" a shop order and "4" a group buy.
     */
    public static class ListBean {

        /**
         * Kept as text, so tests need equals on "1" to "4" rather than ==; MyServiceListBean
         * carries the same codes as the int taskType.
         */
        private String type;
        private String taskId;
        private String orderId;
        private String teamId;
        /**
         * Status code as text, "0" to "9".
         */
        private String status;
        /**
         * More than 1 marks a pooled order.
         */
        private int totleCount;
        private String customerName;
        private String customerPhone;
        private String addressStr;
        private String area;
        /**
         * Text here, while OrderDataListBean keeps heigher as a double.
         */
        private String heigher;
        /**
         * Install and maintenance fields sit side by side in every entry, whatever the type; an
         * absent value reads as 0.
         */
        private int installType;
        private int maintainType;
        private int maintainCount;
        /**
         * Price of a service task as text.
         */
        private String cost;
        /**
         * Install time as epoch milliseconds in text; empty for a maintenance task.
         */
        private String predictTime;
        /**
         * Maintenance time as epoch milliseconds in text; empty for an install task.
         */
        private String maintainTime;
        /**
         * title, image, buynum and the price fields are all text, so quantities and amounts need
         * parsing before any arithmetic.
         */
        private String title;
        private String image;
        private String buynum;
        private String numUnit;
        private String pricce;
        private String totalprices;
        private String inviteAddress;
        private String shareAddress;
        /**
         * Size lines of a shop order; null when the answer carries none.
         */
        private List<Sizes> sizes;

        public String getType() {
            return type;
        }

        public String getTaskId() {
            return taskId;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getTeamId() {
            return teamId;
        }

        public String getStatus() {
            return status;
        }

        public int getTotleCount() {
            return totleCount;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public String getAddressStr() {
            return addressStr;
        }

        public String getArea() {
            return area;
        }

        public String getHeigher() {
            return heigher;
        }

        public int getInstallType() {
            return installType;
        }

        public int getMaintainType() {
            return maintainType;
        }

        public int getMaintainCount() {
            return maintainCount;
        }

        public String getCost() {
            return cost;
        }

        public String getPredictTime() {
            return predictTime;
        }

        public String getMaintainTime() {
            return maintainTime;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getBuynum() {
            return buynum;
        }

        public String getNumUnit() {
            return numUnit;
        }

        public String getPricce() {
            return pricce;
        }

        public String getTotalprices() {
            return totalprices;
        }

        public String getInviteAddress() {
            return inviteAddress;
        }

        public String getShareAddress() {
            return shareAddress;
        }

        public List<Sizes> getSizes() {
            return sizes;
        }

        /**
         * One size line of an ordered product: colour, size, style, quantity with unit and unit
         * price.
         */
        public static class Sizes {

            private String colour;
            private String sizes;
            private String poesrs;
            /**
             * Unlike the outer buynum text, buynum here is an int and buyprice a double, so the
             * two multiply directly: 3 × 12.5 gives 37.5.
             */
            private int buynum;
            private String num_unit;
            private double buyprice;

            public String getColour() {
                return colour;
            }

            public String getSizes() {
                return sizes;
            }

            public String getPoesrs() {
                return poesrs;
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
