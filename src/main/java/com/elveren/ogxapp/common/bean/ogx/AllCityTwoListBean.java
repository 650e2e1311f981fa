/*
 * Gson fills this from the second-level answer for one top area. It has the same shape as the
 * top-level answer, including areaId on both area types, while the third-level answer drops
 * areaId. The picker screens copy each entry into an AllCityBean.CityBean row.
 */
package com.elveren.ogxapp.common.bean.ogx;

import java.util.List;

/**
 * Second-level areas under a top area (area/getAreaByTopId.ajax): code (0 success) and the open
 * and not yet open areas.
 */
public class AllCityTwoListBean {

    /**
     * 0 means success; lists missing from the JSON stay null.
     */
    private int code;
    private List<AreasOpenBean> areas_open;
    private List<AreasCloseBean> areas_close;

    public int getCode() {
        return code;
    }

    public List<AreasOpenBean> getAreas_open() {
        return areas_open;
    }

    public List<AreasCloseBean> getAreas_close() {
        return areas_close;
    }

    public static class AreasOpenBean {

        private int id;
        private String areaName;
        private String areaId;
        /**
         * Carried to CityBean.isOpen, where 1 marks an open area that can be chosen.
         */
        private int isOpen;

        public int getId() {
            return id;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getAreaId() {
            return areaId;
        }

        public int getIsOpen() {
            return isOpen;
        }
    }

    public static class AreasCloseBean {

        private int id;
        private String areaName;
        private String areaId;
        private int isOpen;

        public int getId() {
            return id;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getAreaId() {
            return areaId;
        }

        public int getIsOpen() {
            return isOpen;
        }
    }
}
