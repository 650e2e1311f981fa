/*
 * Holds a team looked up by phone: a result code, one TeamBean with name, worker count, note,
 * badge tags, phone and logo, and a list of FinishtaskBean entries. Each finished task has two
 * address texts, area and height as text, a predicted time as a long, a maintain time as text, and
 * a list of install image strings. All members are read through getters only.
 */
package com.elveren.ogxapp.common.bean.ogx;

import java.util.List;

/**
 * A team found by phone number with its finished tasks (config/getTeamInfo.ajax).
 */
public class TeamDataListBean {

    private int code;
    private TeamBean team;
    /**
     * Null, not empty, when the answer lists no finished tasks.
     */
    private List<FinishtaskBean> finishtask;

    public int getCode() {
        return code;
    }

    public TeamBean getTeam() {
        return team;
    }

    public List<FinishtaskBean> getFinishtask() {
        return finishtask;
    }

    public static class TeamBean {

        private String name;
        /**
         * Reads 0 when the answer omits it.
         */
        private int workerOfCount;
        private String note;
        /**
         * Badge codes 1 to 4, matched by substring.
         */
        private String tag;
        private String phone;
        private String logo;

        public String getName() {
            return name;
        }

        public int getWorkerOfCount() {
            return workerOfCount;
        }

        public String getNote() {
            return note;
        }

        public String getTag() {
            return tag;
        }

        public String getPhone() {
            return phone;
        }

        public String getLogo() {
            return logo;
        }
    }

    /**
     * One finished task of the team.
     */
    public static class FinishtaskBean {

        private String addressStr;
        private String addressWrite;
        private String area;
        /**
         * Text, not a number, like area, so it must be parsed before any arithmetic.
         */
        private String heigher;
        /**
         * A long, while maintainTime is text, so the two times need different formatting.
         */
        private long predictTime;
        private String maintainTime;
        private List<String> installImgList;

        public String getAddressStr() {
            return addressStr;
        }

        public String getAddressWrite() {
            return addressWrite;
        }

        public String getArea() {
            return area;
        }

        public String getHeigher() {
            return heigher;
        }

        public long getPredictTime() {
            return predictTime;
        }

        public String getMaintainTime() {
            return maintainTime;
        }

        public List<String> getInstallImgList() {
            return installImgList;
        }
    }
}
