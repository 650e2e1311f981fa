package com.elveren.ogxapp.common.bean.ogx;

import java.util.List;

/**
 * Answer of bankInfo/bankInfoList.ajax: the banks a card can be added for, with a status code
 * and message beside them. Fields stay null, or 0 for the ints, until the deserializer fills them.
 */
public class BankListBean {
    private String msg;
    private int code;
    private List<ListBean> list;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One bank: its id and its name.
     */
    public static class ListBean {
        private int id;
        private String bankName;

        public int getId() {
            return id;
        }

        public String getBankName() {
            return bankName;
        }
    }
}
