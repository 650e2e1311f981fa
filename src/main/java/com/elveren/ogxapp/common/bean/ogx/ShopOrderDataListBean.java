package com.elveren.ogxapp.common.bean.ogx;

import java.util.List;

/**
 * Details of one shop order (groupbooking/lookorder.ajax).
 */
public class ShopOrderDataListBean {

    private int code;
    private String orderId;
    private String teamId;
    private int status;
    /**
     * 1 for a single order, 2 for a group order.
     */
    private int orderType;
    private double totalprice;
    private String phone;
    private String address;
    private long creattime;
    private long updateTime;
    private String logistics;
    private String shippingCode;
    private String inviteAddress;
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public double getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(double totalprice) {
        this.totalprice = totalprice;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getCreattime() {
        return creattime;
    }

    public void setCreattime(long creattime) {
        this.creattime = creattime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getLogistics() {
        return logistics;
    }

    public void setLogistics(String logistics) {
        this.logistics = logistics;
    }

    public String getShippingCode() {
        return shippingCode;
    }

    public void setShippingCode(String shippingCode) {
        this.shippingCode = shippingCode;
    }

    public String getInviteAddress() {
        return inviteAddress;
    }

    public void setInviteAddress(String inviteAddress) {
        this.inviteAddress = inviteAddress;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One product of the order.
     */
    public static class ListBean {

        private String title;
        private String image;
        private double price;
        private int oid;
        private List<ProductSizesBean> productSizes;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getOid() {
            return oid;
        }

        public void setOid(int oid) {
            this.oid = oid;
        }

        public List<ProductSizesBean> getProductSizes() {
            return productSizes;
        }

        public void setProductSizes(List<ProductSizesBean> productSizes) {
            this.productSizes = productSizes;
        }

        /**
         * One size line of an ordered product: colour, size, style, quantity with unit and unit
         * price.
         */
        public static class ProductSizesBean {

            private String colour;
            private String sizes;
            private String poesrs;
            private int buynum;
            private String num_unit;
            private double buyprice;

            public String getColour() {
                return colour;
            }

            public void setColour(String colour) {
                this.colour = colour;
            }

            public String getSizes() {
                return sizes;
            }

            public void setSizes(String sizes) {
                this.sizes = sizes;
            }

            public String getPoesrs() {
                return poesrs;
            }

            public void setPoesrs(String poesrs) {
                this.poesrs = poesrs;
            }

            public int getBuynum() {
                return buynum;
            }

            public void setBuynum(int buynum) {
                this.buynum = buynum;
            }

            public String getNum_unit() {
                return num_unit;
            }

            public void setNum_unit(String num_unit) {
                this.num_unit = num_unit;
            }

            public double getBuyprice() {
                return buyprice;
            }

            public void setBuyprice(double buyprice) {
                this.buyprice = buyprice;
            }
        }
    }
}
