package com.elveren.ogxapp.common.bean;

/**
 * Answer of the mapi verification-code calls. response_code 1 means the code was sent.
 */
public class SmsBean {

    private int response_code;

    public int getResponse_code() {
        return response_code;
    }
}
