package com.elveren.ogxapp.common.bean.ogx;

/**
 * Answer of the pictures of a task (my/getTaskImgs.ajax). Nothing reads it.
 */
public class TaskImgListBean {
}
