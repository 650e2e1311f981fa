package com.elveren.ogxapp.common.bean;

/**
 * Answer of the mapi forget-password call (PosApi.forgetPsd). No screen reads it, so it declares
 * no fields.
 */
public class ForgetPsdBean {
}
