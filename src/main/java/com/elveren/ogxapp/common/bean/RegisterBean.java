package com.elveren.ogxapp.common.bean;

/**
 * Answer of the mapi register call (PosApi.getRegister). No screen reads it, so it declares no
 * fields.
 */
public class RegisterBean {
}
