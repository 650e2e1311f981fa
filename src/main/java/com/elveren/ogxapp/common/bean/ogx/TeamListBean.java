package com.elveren.ogxapp.common.bean.ogx;

import java.util.List;

/**
 * Recommended teams (config/getTeamList.ajax, config/getFinishInstalltaskList.ajax).
 */
public class TeamListBean {

    private int code;
    private int pages;
    private List<TeamsBean> teams;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<TeamsBean> getTeams() {
        return teams;
    }

    public void setTeams(List<TeamsBean> teams) {
        this.teams = teams;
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

        public void setName(String name) {
            this.name = name;
        }

        public String getFen() {
            return fen;
        }

        public void setFen(String fen) {
            this.fen = fen;
        }

        public int getWorkerOfCount() {
            return workerOfCount;
        }

        public void setWorkerOfCount(int workerOfCount) {
            this.workerOfCount = workerOfCount;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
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
    }
}
