package com.elveren.ogxapp.common.bean.ogx;

/**
 * Answer of the capital-turnover application steps (real name, ID card, portrait, business
 * licence uploads): code 0 is success.
 */
public class DredgeInfoBean {

    private int code;

    public int getCode() {
        return code;
    }
}
