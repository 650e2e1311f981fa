package com.elveren.ogxapp.common.bean.ogx;

/**
 * Wallet overview (my/myBalanceInfo.ajax).
 */
public class MyWalletBean {

    private int code;
    /**
     * Balance that can be withdrawn, as decimal text.
     */
    private String ke_balance;
    private int bankCardCount;

    public int getCode() {
        return code;
    }

    public String getKe_balance() {
        return ke_balance;
    }

    public int getBankCardCount() {
        return bankCardCount;
    }
}
