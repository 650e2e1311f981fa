package com.elveren.ogxapp.common.bean;

/**
 * Bound bank cards. Only the element type BankListBean is named (by ChooseWheelViewDialog, whose
 * list of them is never filled or read), so neither class has fields yet.
 */
public class BindBankListBean {

    public static class BankListBean {
    }
}
