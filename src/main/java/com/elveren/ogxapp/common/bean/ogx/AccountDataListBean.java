package com.elveren.ogxapp.common.bean.ogx;

import java.util.List;

/**
 * One page of account entries (my/transactionDetailList.ajax): code (0 success, -1 not logged
 * in), the page count totle and the entries.
 */
public class AccountDataListBean {

    private int code;
    /**
     * Number of pages, compared with the page counter for load-more.
     */
    private int totle;
    private List<DetailList> detailList;

    public int getCode() {
        return code;
    }

    public int getTotle() {
        return totle;
    }

    public List<DetailList> getDetailList() {
        return detailList;
    }

    public static class DetailList {

        private int id;

        public int getId() {
            return id;
        }
    }
}
