/*
 * Holds the decoded answer for one service task as nested plain objects. The top level carries
 * code and info; info carries the task, its logistics and the worker list; TaskBean keeps the
 * install fields and the maintenance fields side by side. No class here has setters, so values can
 * reach the private fields only by reflection, and every getter hands back the stored reference or
 * primitive as it is. Primitive fields left out of the answer read as 0, 0.0 or false, while
 * object fields read as null.
 */
package com.elveren.ogxapp.common.bean.ogx;

import java.util.List;

/**
 * Details of one service task (my/getTaskDetailByTaskId.ajax): the task, its logistics and its
 * workers.
 */
public class OrderDataListBean {

    /**
     * Primitive, so an answer without code reads as 0 rather than null.
     */
    private int code;
    /**
     * Null when the answer has no info object, and callers reach task and workerList only through
     * it, so it must be checked first.
     */
    private InfoBean info;

    public int getCode() {
        return code;
    }

    public InfoBean getInfo() {
        return info;
    }

    /**
     * Container for the three parts of the task detail; any of them is null when absent from the
     * answer.
     */
    public static class InfoBean {

        private TaskBean task;
        /**
         * Logistics information; null when there is none.
         */
        private Object traceInfo;
        /**
         * Workers in the order the answer gives them, so the first entry is whatever the answer
         * lists first.
         */
        private List<WorkerListBean> workerList;

        public TaskBean getTask() {
            return task;
        }

        /**
         * Declared as Object, so a caller must check the runtime type before using it as anything
         * more specific.
         */
        public Object getTraceInfo() {
            return traceInfo;
        }

        public List<WorkerListBean> getWorkerList() {
            return workerList;
        }

        /**
         * The task. The last character of id tells installation ("1") from maintenance.
         */
        public static class TaskBean {

            /**
             * Kept as text, so it is read by character as the TaskBean comment describes; an empty
             * id has no last character to test.
             */
            private String id;
            private String orderId;
            /**
             * A numeric status code, unlike the text status of the list beans.
             */
            private int status;
            private int totleCount;
            /**
             * Times are kept as long values; a time missing from the answer reads as 0.
             */
            private long releaseTime;
            private long predictTime;
            private long maintainTime;
            private String city;
            private String address;
            private String addressStr;
            private List<String> addressStrList;
            private String customerName;
            private String customerPhone;
            private String merchantRegPhone;
            private String expressId;
            /**
             * Untyped like traceInfo, so the note can arrive as any value and callers must check
             * its type.
             */
            private Object note;
            /**
             * thanksCost is text while youhui_cost is a double, so thanksCost needs parsing before
             * any arithmetic with the other amounts.
             */
            private String thanksCost;
            private double youhui_cost;
            /**
             * 0 is the day slot, any other value the night slot.
             */
            private int dayornight;
            /**
             * A double here, while the list beans keep heigher as text.
             */
            private double heigher;
            private int manhour;
            private String area;
            private int lightboxCount;
            /**
             * lightboxJson is plain text and lightboxCount a separate int, so nothing in this
             * class ties the count to the number of entries in the text.
             */
            private String lightboxJson;
            private int installType;
            private int installEvn;
            private double installCost;
            /**
             * installImgs holds the images as one text and installImgList as a list; they are
             * separate fields and this class does not keep them in step.
             */
            private String installImgs;
            private List<String> installImgList;
            /**
             * Problem codes 1 to 4 run together, for example "13".
             */
            private String problemType;
            /**
             * The maintenance fields sit beside the install fields in every task, whichever kind
             * the id marks it as.
             */
            private int maintainType;
            private int maintainEvn;
            private int maintainCount;
            private int maintainMethod;
            private double maintainCost;
            private List<String> maintainImgList;

            public String getId() {
                return id;
            }

            public String getOrderId() {
                return orderId;
            }

            public int getStatus() {
                return status;
            }

            public int getTotleCount() {
                return totleCount;
            }

            public long getReleaseTime() {
                return releaseTime;
            }

            public long getPredictTime() {
                return predictTime;
            }

            public long getMaintainTime() {
                return maintainTime;
            }

            public String getCity() {
                return city;
            }

            public String getAddress() {
                return address;
            }

            public String getAddressStr() {
                return addressStr;
            }

            public List<String> getAddressStrList() {
                return addressStrList;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getCustomerPhone() {
                return customerPhone;
            }

            public String getMerchantRegPhone() {
                return merchantRegPhone;
            }

            public String getExpressId() {
                return expressId;
            }

            public Object getNote() {
                return note;
            }

            public String getThanksCost() {
                return thanksCost;
            }

            public double getYouhui_cost() {
                return youhui_cost;
            }

            public int getDayornight() {
                return dayornight;
            }

            public double getHeigher() {
                return heigher;
            }

            public int getManhour() {
                return manhour;
            }

            public String getArea() {
                return area;
            }

            public int getLightboxCount() {
                return lightboxCount;
            }

            public String getLightboxJson() {
                return lightboxJson;
            }

            public int getInstallType() {
                return installType;
            }

            public int getInstallEvn() {
                return installEvn;
            }

            public double getInstallCost() {
                return installCost;
            }

            public String getInstallImgs() {
                return installImgs;
            }

            public List<String> getInstallImgList() {
                return installImgList;
            }

            public String getProblemType() {
                return problemType;
            }

            public int getMaintainType() {
                return maintainType;
            }

            public int getMaintainEvn() {
                return maintainEvn;
            }

            public int getMaintainCount() {
                return maintainCount;
            }

            public int getMaintainMethod() {
                return maintainMethod;
            }

            public double getMaintainCost() {
                return maintainCost;
            }

            public List<String> getMaintainImgList() {
                return maintainImgList;
            }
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
            /**
             * An int, so a missing count reads as 0.
             */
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
    }
}
