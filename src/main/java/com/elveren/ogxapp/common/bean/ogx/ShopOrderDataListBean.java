/*
 * Holds one order's details as read-only members: ids, status and type, total price, contact phone
 * and address, two time values, logistics data, an invite address, and a list of ListBean
 * products. Each product carries its title, image, price and oid and a list of ProductSizesBean
 * lines, so the data nests three levels: order, product, size line. No member in the file has a
 * setter.
 */
package com.elveren.ogxapp.common.bean.ogx;

import java.util.List;

/**
 * Details of one shop order (groupbooking/lookorder.ajax).
 */
public class ShopOrderDataListBean {

    /**
     * 0 when the member is missing, so a missing code cannot be told apart from an answer whose
     * code is 0.
     */
    private int code;
    private String orderId;
    private String teamId;
    private int status;
    /**
     * 1 for a single order, 2 for a group order.
     */
    private int orderType;
    /**
     * A double, so a total built from prices can carry binary rounding, as 0.1 + 0.2 gives
     * 0.30000000000000004 until it is rounded to two places.
     */
    private double totalprice;
    private String phone;
    private String address;
    /**
     * A long that reads 0 when the answer omits it, as updateTime does.
     */
    private long creattime;
    private long updateTime;
    private String logistics;
    private String shippingCode;
    private String inviteAddress;
    /**
     * Null when the answer has no products, otherwise one ListBean per product.
     */
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getTeamId() {
        return teamId;
    }

    public int getStatus() {
        return status;
    }

    public int getOrderType() {
        return orderType;
    }

    public double getTotalprice() {
        return totalprice;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public long getCreattime() {
        return creattime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getLogistics() {
        return logistics;
    }

    public String getShippingCode() {
        return shippingCode;
    }

    public String getInviteAddress() {
        return inviteAddress;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One product of the order.
     */
    public static class ListBean {

        private String title;
        private String image;
        private double price;
        /**
         * An int, so it reads 0 when the answer omits it.
         */
        private int oid;
        private List<ProductSizesBean> productSizes;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public double getPrice() {
            return price;
        }

        public int getOid() {
            return oid;
        }

        public List<ProductSizesBean> getProductSizes() {
            return productSizes;
        }

        /**
         * One size line of an ordered product: colour, size, style, quantity with unit and unit
         * price.
         */
        public static class ProductSizesBean {

            private String colour;
            private String sizes;
            private String poesrs;
            /**
             * Quantity in the unit num_unit names; with buyprice as the unit price, a line of 3 at
             * 12.5 comes to 37.5.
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
