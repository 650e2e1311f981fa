package com.elveren.ogxapp.common.bean.ogx;

/**
 * Answer of the light-box list of a task (my/getlightBoxDetail.ajax). Nothing reads it.
 */
public class TaskILightBoxListBean {
}
