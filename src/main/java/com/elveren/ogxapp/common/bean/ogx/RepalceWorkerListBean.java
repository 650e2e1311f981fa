package com.elveren.ogxapp.common.bean.ogx;

import java.util.List;

/**
 * Workers who can take over a task (my/change_worker_list.ajax).
 */
public class RepalceWorkerListBean {

    private int code;
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One worker. grade, finishCount, tag and logo are read as untyped values.
     */
    public static class ListBean {

        private String workerId;
        private String name;
        private String addressStr;
        private Object grade;
        private Object finishCount;
        private Object tag;
        private Object logo;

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

        public String getAddressStr() {
            return addressStr;
        }

        public void setAddressStr(String addressStr) {
            this.addressStr = addressStr;
        }

        public Object getGrade() {
            return grade;
        }

        public void setGrade(Object grade) {
            this.grade = grade;
        }

        public Object getFinishCount() {
            return finishCount;
        }

        public void setFinishCount(Object finishCount) {
            this.finishCount = finishCount;
        }

        public Object getTag() {
            return tag;
        }

        public void setTag(Object tag) {
            this.tag = tag;
        }

        public Object getLogo() {
            return logo;
        }

        public void setLogo(Object logo) {
            this.logo = logo;
        }
    }
}
