package com.elveren.ogxapp.common.bean.ogx;

import java.util.List;

/**
 * The activity list (act/getActivityList.ajax): code (0 success) and one entry per activity.
 */
public class ActivityListBean {

    private int code;
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Image shown in the row and the page opened on tap.
     */
    public static class ListBean {

        private String imgUrl;
        private String activityUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getActivityUrl() {
            return activityUrl;
        }
    }
}
