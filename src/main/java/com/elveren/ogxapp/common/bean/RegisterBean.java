package com.elveren.ogxapp.common.bean;

/**
 * Answer of the mapi register call (PosApi.getRegister). response_code 1 means the account was
 * registered.
 */
public class RegisterBean {

    private int response_code;

    public int getResponse_code() {
        return response_code;
    }
}
