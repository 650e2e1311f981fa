package com.elveren.ogxapp.common.bean.ogx;

/**
 * Answer of the maintenance page configuration (config/maintain_page_conf.ajax). The screen
 * reads nothing from it.
 */
public class MaintainTypeBean {
}
