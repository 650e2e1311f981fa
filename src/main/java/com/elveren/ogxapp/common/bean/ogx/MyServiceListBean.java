package com.elveren.ogxapp.common.bean.ogx;

import java.util.List;

/**
 * One page of unfinished orders (my/get_order_weiwancheng.ajax): service tasks and shop orders.
 */
public class MyServiceListBean {

    private int code;
    private int page_total;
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
     * One order. taskType 1 is installation, 2 maintenance, 3 a shop order and 4 a group buy.
     */
    public static class ListBean {

        private int taskType;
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
        /**
         * Web page of a group buy.
         */
        private String groupaddress;
        private List<WorkerListBean> worker_list;
        private List<Sizes> sizes;

        public int getTaskType() {
            return taskType;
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

        public String getGroupaddress() {
            return groupaddress;
        }

        public List<WorkerListBean> getWorker_list() {
            return worker_list;
        }

        public List<Sizes> getSizes() {
            return sizes;
        }

        /**
         * A worker on the task. Only the first entry of the list is shown.
         */
        public static class WorkerListBean {

            private String workerId;
            private String name;
            private String phone;
            private String logo;
            /**
             * Shown as given followed by 分, for example "4.8分".
             */
            private String grade;
            private int finishCount;
            private String addressStr;
            /**
             * Badge codes 1 to 4, matched by substring, for example "1,3".
             */
            private String tag;

            public String getWorkerId() {
                return workerId;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getLogo() {
                return logo;
            }

            public String getGrade() {
                return grade;
            }

            public int getFinishCount() {
                return finishCount;
            }

            public String getAddressStr() {
                return addressStr;
            }

            public String getTag() {
                return tag;
            }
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
