package com.elveren.ogxapp.common.bean.ogx;

import java.util.List;

/**
 * Answer of my/getAllEvaluateOptionByLevel.ajax: code (0 success), msg, and in list the options
 * that can be ticked for the asked level, read by EvaluateActivity.
 */
public class EvaluateBean {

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
     * One option: its id, sent back in optionId, and the text shown.
     */
    public static class ListBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
