/*
 * Holds one page of recommended teams: a result code, the page count, and a list of TeamsBean
 * entries, each with name, rating, worker and finished-order counts, note, badge tags, phone and
 * logo. The rating is text while the counts are ints, so only the counts read 0 when the answer
 * lacks them.
 */
package com.elveren.ogxapp.common.bean.ogx;

import java.util.List;

/**
 * Recommended teams (config/getTeamList.ajax, config/getFinishInstalltaskList.ajax).
 */
public class TeamListBean {

    private int code;
    /**
     * Total number of pages; reads 0 when the answer omits it.
     */
    private int pages;
    /**
     * Null, not empty, when the answer has no teams.
     */
    private List<TeamsBean> teams;

    public int getCode() {
        return code;
    }

    public int getPages() {
        return pages;
    }

    public List<TeamsBean> getTeams() {
        return teams;
    }

    /**
     * One team.
     */
    public static class TeamsBean {

        private String name;
        /**
         * Rating, shown followed by 分.
         */
        private String fen;
        private int workerOfCount;
        /**
         * Orders the team has finished, shown followed by 单.
         */
        private int finishCount;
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

        public String getFen() {
            return fen;
        }

        public int getWorkerOfCount() {
            return workerOfCount;
        }

        public int getFinishCount() {
            return finishCount;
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
}
