package com.elveren.ogxapp.common.bean.ogx;

import java.util.List;

/**
 * One page of orders of one status (my/task_order_byPage_byStatus.ajax).
 */
public class OrderListBean {

    private int code;
    private int page_total;
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getPage_total() {
        return page_total;
    }

    public void setPage_total(int page_total) {
        this.page_total = page_total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One order. type "1" is installation, "2" maintenance, "3" a shop order and "4" a group buy.
     */
    public static class ListBean {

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
        private String heigher;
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
        private String title;
        private String image;
        private String buynum;
        private String numUnit;
        private String pricce;
        private String totalprices;
        private String inviteAddress;
        private String shareAddress;
        private List<Sizes> sizes;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getTotleCount() {
            return totleCount;
        }

        public void setTotleCount(int totleCount) {
            this.totleCount = totleCount;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public void setCustomerPhone(String customerPhone) {
            this.customerPhone = customerPhone;
        }

        public String getAddressStr() {
            return addressStr;
        }

        public void setAddressStr(String addressStr) {
            this.addressStr = addressStr;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getHeigher() {
            return heigher;
        }

        public void setHeigher(String heigher) {
            this.heigher = heigher;
        }

        public int getInstallType() {
            return installType;
        }

        public void setInstallType(int installType) {
            this.installType = installType;
        }

        public int getMaintainType() {
            return maintainType;
        }

        public void setMaintainType(int maintainType) {
            this.maintainType = maintainType;
        }

        public int getMaintainCount() {
            return maintainCount;
        }

        public void setMaintainCount(int maintainCount) {
            this.maintainCount = maintainCount;
        }

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public String getPredictTime() {
            return predictTime;
        }

        public void setPredictTime(String predictTime) {
            this.predictTime = predictTime;
        }

        public String getMaintainTime() {
            return maintainTime;
        }

        public void setMaintainTime(String maintainTime) {
            this.maintainTime = maintainTime;
        }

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

        public String getBuynum() {
            return buynum;
        }

        public void setBuynum(String buynum) {
            this.buynum = buynum;
        }

        public String getNumUnit() {
            return numUnit;
        }

        public void setNumUnit(String numUnit) {
            this.numUnit = numUnit;
        }

        public String getPricce() {
            return pricce;
        }

        public void setPricce(String pricce) {
            this.pricce = pricce;
        }

        public String getTotalprices() {
            return totalprices;
        }

        public void setTotalprices(String totalprices) {
            this.totalprices = totalprices;
        }

        public String getInviteAddress() {
            return inviteAddress;
        }

        public void setInviteAddress(String inviteAddress) {
            this.inviteAddress = inviteAddress;
        }

        public String getShareAddress() {
            return shareAddress;
        }

        public void setShareAddress(String shareAddress) {
            this.shareAddress = shareAddress;
        }

        public List<Sizes> getSizes() {
            return sizes;
        }

        public void setSizes(List<Sizes> sizes) {
            this.sizes = sizes;
        }

        /**
         * One size line of an ordered product: colour, size, style, quantity with unit and unit
         * price.
         */
        public static class Sizes {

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
