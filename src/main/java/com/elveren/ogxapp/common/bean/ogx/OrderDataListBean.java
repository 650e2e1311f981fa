package com.elveren.ogxapp.common.bean.ogx;

import java.util.List;

/**
 * Details of one service task (my/getTaskDetailByTaskId.ajax): the task, its logistics and its
 * workers.
 */
public class OrderDataListBean {

    private int code;
    private InfoBean info;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        private TaskBean task;
        /**
         * Logistics information; null when there is none.
         */
        private Object traceInfo;
        private List<WorkerListBean> workerList;

        public TaskBean getTask() {
            return task;
        }

        public void setTask(TaskBean task) {
            this.task = task;
        }

        public Object getTraceInfo() {
            return traceInfo;
        }

        public void setTraceInfo(Object traceInfo) {
            this.traceInfo = traceInfo;
        }

        public List<WorkerListBean> getWorkerList() {
            return workerList;
        }

        public void setWorkerList(List<WorkerListBean> workerList) {
            this.workerList = workerList;
        }

        /**
         * The task. The last character of id tells installation ("1") from maintenance.
         */
        public static class TaskBean {

            private String id;
            private String orderId;
            private int status;
            private int totleCount;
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
            private Object note;
            private String thanksCost;
            private double youhui_cost;
            /**
             * 0 is the day slot, any other value the night slot.
             */
            private int dayornight;
            private double heigher;
            private int manhour;
            private String area;
            private int lightboxCount;
            private String lightboxJson;
            private int installType;
            private int installEvn;
            private double installCost;
            private String installImgs;
            private List<String> installImgList;
            /**
             * Problem codes 1 to 4 run together, for example "13".
             */
            private String problemType;
            private int maintainType;
            private int maintainEvn;
            private int maintainCount;
            private int maintainMethod;
            private double maintainCost;
            private List<String> maintainImgList;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getTotleCount() {
                return totleCount;
            }

            public void setTotleCount(int totleCount) {
                this.totleCount = totleCount;
            }

            public long getReleaseTime() {
                return releaseTime;
            }

            public void setReleaseTime(long releaseTime) {
                this.releaseTime = releaseTime;
            }

            public long getPredictTime() {
                return predictTime;
            }

            public void setPredictTime(long predictTime) {
                this.predictTime = predictTime;
            }

            public long getMaintainTime() {
                return maintainTime;
            }

            public void setMaintainTime(long maintainTime) {
                this.maintainTime = maintainTime;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getAddressStr() {
                return addressStr;
            }

            public void setAddressStr(String addressStr) {
                this.addressStr = addressStr;
            }

            public List<String> getAddressStrList() {
                return addressStrList;
            }

            public void setAddressStrList(List<String> addressStrList) {
                this.addressStrList = addressStrList;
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

            public String getMerchantRegPhone() {
                return merchantRegPhone;
            }

            public void setMerchantRegPhone(String merchantRegPhone) {
                this.merchantRegPhone = merchantRegPhone;
            }

            public String getExpressId() {
                return expressId;
            }

            public void setExpressId(String expressId) {
                this.expressId = expressId;
            }

            public Object getNote() {
                return note;
            }

            public void setNote(Object note) {
                this.note = note;
            }

            public String getThanksCost() {
                return thanksCost;
            }

            public void setThanksCost(String thanksCost) {
                this.thanksCost = thanksCost;
            }

            public double getYouhui_cost() {
                return youhui_cost;
            }

            public void setYouhui_cost(double youhui_cost) {
                this.youhui_cost = youhui_cost;
            }

            public int getDayornight() {
                return dayornight;
            }

            public void setDayornight(int dayornight) {
                this.dayornight = dayornight;
            }

            public double getHeigher() {
                return heigher;
            }

            public void setHeigher(double heigher) {
                this.heigher = heigher;
            }

            public int getManhour() {
                return manhour;
            }

            public void setManhour(int manhour) {
                this.manhour = manhour;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public int getLightboxCount() {
                return lightboxCount;
            }

            public void setLightboxCount(int lightboxCount) {
                this.lightboxCount = lightboxCount;
            }

            public String getLightboxJson() {
                return lightboxJson;
            }

            public void setLightboxJson(String lightboxJson) {
                this.lightboxJson = lightboxJson;
            }

            public int getInstallType() {
                return installType;
            }

            public void setInstallType(int installType) {
                this.installType = installType;
            }

            public int getInstallEvn() {
                return installEvn;
            }

            public void setInstallEvn(int installEvn) {
                this.installEvn = installEvn;
            }

            public double getInstallCost() {
                return installCost;
            }

            public void setInstallCost(double installCost) {
                this.installCost = installCost;
            }

            public String getInstallImgs() {
                return installImgs;
            }

            public void setInstallImgs(String installImgs) {
                this.installImgs = installImgs;
            }

            public List<String> getInstallImgList() {
                return installImgList;
            }

            public void setInstallImgList(List<String> installImgList) {
                this.installImgList = installImgList;
            }

            public String getProblemType() {
                return problemType;
            }

            public void setProblemType(String problemType) {
                this.problemType = problemType;
            }

            public int getMaintainType() {
                return maintainType;
            }

            public void setMaintainType(int maintainType) {
                this.maintainType = maintainType;
            }

            public int getMaintainEvn() {
                return maintainEvn;
            }

            public void setMaintainEvn(int maintainEvn) {
                this.maintainEvn = maintainEvn;
            }

            public int getMaintainCount() {
                return maintainCount;
            }

            public void setMaintainCount(int maintainCount) {
                this.maintainCount = maintainCount;
            }

            public int getMaintainMethod() {
                return maintainMethod;
            }

            public void setMaintainMethod(int maintainMethod) {
                this.maintainMethod = maintainMethod;
            }

            public double getMaintainCost() {
                return maintainCost;
            }

            public void setMaintainCost(double maintainCost) {
                this.maintainCost = maintainCost;
            }

            public List<String> getMaintainImgList() {
                return maintainImgList;
            }

            public void setMaintainImgList(List<String> maintainImgList) {
                this.maintainImgList = maintainImgList;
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
            private int finishCount;
            private String addressStr;
            /**
             * Badge codes 1 to 4, matched by substring, for example "1,3".
             */
            private String tag;

            public String getWorkerId() {
                return workerId;
            }

            public void setWorkerId(String workerId) {
                this.workerId = workerId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getGrade() {
                return grade;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public int getFinishCount() {
                return finishCount;
            }

            public void setFinishCount(int finishCount) {
                this.finishCount = finishCount;
            }

            public String getAddressStr() {
                return addressStr;
            }

            public void setAddressStr(String addressStr) {
                this.addressStr = addressStr;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }
        }
    }
}
