package com.elveren.ogxapp.common.bean.ogx;

/**
 * Newest app version (login/isUpdate.ajax); va is null when there is none.
 */
public class IsUpdateBean {

    private int code;
    private VaBean va;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public VaBean getVa() {
        return va;
    }

    public void setVa(VaBean va) {
        this.va = va;
    }

    /**
     * One published version.
     */
    public static class VaBean {

        /**
         * Integer version code as text, compared with the installed version code.
         */
        private String versionNo;
        private String versionName;
        /**
         * Download address of the package.
         */
        private String url;
        /**
         * Change notes, lines separated by ";".
         */
        private String content;
        /**
         * True for a forced update.
         */
        private boolean isupdate;

        public String getVersionNo() {
            return versionNo;
        }

        public void setVersionNo(String versionNo) {
            this.versionNo = versionNo;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isIsupdate() {
            return isupdate;
        }

        public void setIsupdate(boolean isupdate) {
            this.isupdate = isupdate;
        }
    }
}
