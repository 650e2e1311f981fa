/*
 * Gson fills this from the third-level area answer. Unlike the top and second levels, its area
 * types carry only id, areaName and isOpen, with no areaId.
 */
package com.elveren.ogxapp.common.bean.ogx;

import java.util.List;

/**
 * Third-level areas under a second-level area (area/getAreaByTopId.ajax): code (0 areas follow,
 * 1 no third level) and the open and not yet open areas.
 */
public class AllCityThreeListBean {

    /**
     * With 1 there is no third level below the chosen area, and any list missing from the JSON is
     * then left null by Gson.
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
        private int isOpen;

        public int getId() {
            return id;
        }

        public String getAreaName() {
            return areaName;
        }

        public int getIsOpen() {
            return isOpen;
        }
    }

    public static class AreasCloseBean {

        private int id;
        private String areaName;
        private int isOpen;

        public int getId() {
            return id;
        }

        public String getAreaName() {
            return areaName;
        }

        public int getIsOpen() {
            return isOpen;
        }
    }
}
