package com.elveren.ogxapp.common.bean;

/**
 * Answer of the mapi change-password call (PosApi.changePsd). No screen reads it, so it declares
 * no fields.
 */
public class PwReplaceBean {
}
