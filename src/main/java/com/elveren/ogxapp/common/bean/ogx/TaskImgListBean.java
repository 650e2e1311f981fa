package com.elveren.ogxapp.common.bean.ogx;

import java.util.List;

/**
 * Answer of the pictures of a task (my/getTaskImgs.ajax): code (0 success), msg, and the
 * picture urls in list, read by TaskInfoActivity.
 */
public class TaskImgListBean {

    private int code;
    private String msg;
    private List<String> list;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getList() {
        return list;
    }
}
