package com.elveren.ogxapp.common.bean.ogx;

/**
 * Sign-in reminder state (sign/isRemindSign.ajax, sign/openOrCloseRemindSign.ajax).
 */
public class IsRemindSignBean {

    private int code;
    /**
     * 0 on the first visit of the day.
     */
    private int isTadayAccess;

    public int getCode() {
        return code;
    }

    public int getIsTadayAccess() {
        return isTadayAccess;
    }
}
