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

    public VaBean getVa() {
        return va;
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

        public String getVersionName() {
            return versionName;
        }

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }

        public boolean isIsupdate() {
            return isupdate;
        }
    }
}
