package com.elveren.ogxapp.common.bean.ogx;

import java.util.List;

/**
 * A team found by phone number with its finished tasks (config/getTeamInfo.ajax).
 */
public class TeamDataListBean {

    private int code;
    private TeamBean team;
    private List<FinishtaskBean> finishtask;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public TeamBean getTeam() {
        return team;
    }

    public void setTeam(TeamBean team) {
        this.team = team;
    }

    public List<FinishtaskBean> getFinishtask() {
        return finishtask;
    }

    public void setFinishtask(List<FinishtaskBean> finishtask) {
        this.finishtask = finishtask;
    }

    public static class TeamBean {

        private String name;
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

    /**
     * One finished task of the team.
     */
    public static class FinishtaskBean {

        private String addressStr;
        private String addressWrite;
        private String area;
        private String heigher;
        private long predictTime;
        private String maintainTime;
        private List<String> installImgList;

        public String getAddressStr() {
            return addressStr;
        }

        public void setAddressStr(String addressStr) {
            this.addressStr = addressStr;
        }

        public String getAddressWrite() {
            return addressWrite;
        }

        public void setAddressWrite(String addressWrite) {
            this.addressWrite = addressWrite;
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

        public long getPredictTime() {
            return predictTime;
        }

        public void setPredictTime(long predictTime) {
            this.predictTime = predictTime;
        }

        public String getMaintainTime() {
            return maintainTime;
        }

        public void setMaintainTime(String maintainTime) {
            this.maintainTime = maintainTime;
        }

        public List<String> getInstallImgList() {
            return installImgList;
        }

        public void setInstallImgList(List<String> installImgList) {
            this.installImgList = installImgList;
        }
    }
}
