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

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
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

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
