package com.elveren.ogxapp.common.bean;

import java.util.List;

/**
 * One page of the account log (mapi uc_account_log): response_code (1 is success), the entries
 * and the page info.
 */
public class TradingRecordBean {

    private int response_code;
    /**
     * Null when the answer has no entries.
     */
    private List<ItemBean> item;
    private PageBean page;

    public int getResponse_code() {
        return response_code;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public PageBean getPage() {
        return page;
    }

    /**
     * One log entry: amount, title, balance after it and its time.
     */
    public static class ItemBean {

        private double money;
        private String title;
        /**
         * Unix time in seconds, as text.
         */
        private String create_time;
        private String account_money;

        public double getMoney() {
            return money;
        }

        public String getTitle() {
            return title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getAccount_money() {
            return account_money;
        }
    }

    public static class PageBean {

        private int page_total;

        public int getPage_total() {
            return page_total;
        }
    }
}
