package com.elveren.ogxapp.common.bean.ogx;

/**
 * Holder of CityBean, the row type of the city picker screens, which copy each area of the
 * AllCity*ListBean answers into one.
 */
public class AllCityBean {

    /**
     * One picker row. isOpen 1 is an open city that can be chosen.
     */
    public static class CityBean {

        private int id;
        private String cityName;
        private String areaId;
        private int isOpen;

        public void setId(int id) {
            this.id = id;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public int getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(int isOpen) {
            this.isOpen = isOpen;
        }
    }
}
