/*
 * Holds the decoded list of workers who can take over a task. Each worker has a typed id, name and
 * address and an untyped grade, count, tag and logo. With no setters, the fields are filled only
 * by reflection and the getters return them unchanged.
 */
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

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One worker. grade, finishCount, tag and logo are read as untyped values.
     */
    public static class ListBean {

        private String workerId;
        private String name;
        private String addressStr;
        /**
         * Declared as Object, so a caller must check the runtime type or call toString before use;
         * a missing value is null.
         */
        private Object grade;
        private Object finishCount;
        private Object tag;
        private Object logo;

        public String getWorkerId() {
            return workerId;
        }

        public String getName() {
            return name;
        }

        public String getAddressStr() {
            return addressStr;
        }

        public Object getGrade() {
            return grade;
        }

        public Object getFinishCount() {
            return finishCount;
        }

        public Object getTag() {
            return tag;
        }

        public Object getLogo() {
            return logo;
        }
    }
}
