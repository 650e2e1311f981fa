package com.elveren.ogxapp.common.bean.ogx;

/**
 * Answer of my/transactionDetail.ajax, the detail of one account entry. No screen here reads it,
 * so it declares no fields.
 */
public class AccountDataInfoBean {
}
