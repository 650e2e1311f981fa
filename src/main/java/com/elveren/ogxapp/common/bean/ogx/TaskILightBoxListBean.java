package com.elveren.ogxapp.common.bean.ogx;

import java.util.List;

/**
 * Answer of the light-box list of a task (my/getlightBoxDetail.ajax): code (0 success), msg, and
 * one entry per light box in list, read by TaskInfoActivity.
 */
public class TaskILightBoxListBean {

    private int code;
    private String msg;
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One light box: height and width in metres, area in square metres and how many, as the
     * install form sends them (SpecificationBean).
     */
    public static class ListBean {

        private double mheight;
        private double mwidth;
        private double marea;
        private int amount;

        public double getMheight() {
            return mheight;
        }

        public double getMwidth() {
            return mwidth;
        }

        public double getMarea() {
            return marea;
        }

        public int getAmount() {
            return amount;
        }
    }
}
