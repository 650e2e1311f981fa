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

    /**
     * One account entry: its id (sent to my/transactionDetail.ajax), what it was, the signed
     * amount as text, its time as text and its type (1 income, 2 expense).
     */
    public static class DetailList {

        private int id;
        private String title;
        private String money;
        private String createTime;
        private int type;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getType() {
            return type;
        }
    }
}
