package com.elveren.ogxapp.common.bean.ogx;

import java.util.List;

/**
 * The home banner adverts (adverts/getAllAdvertising.ajax): code (0 success) and the entries.
 */
public class AdvListBean {

    private int code;
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Banner image and the page opened on tap.
     */
    public static class ListBean {

        private String imgurl;
        private String advertisingurl;

        public String getImgurl() {
            return imgurl;
        }

        public String getAdvertisingurl() {
            return advertisingurl;
        }
    }
}
