/*
 * Carries a withdrawal result: code and message, card number, bank name, amount and fee. Amount
 * and fee are both text, so they show as the answer wrote them, and any sum needs parsing first.
 */
package com.elveren.ogxapp.common.bean.ogx;

/**
 * Result of a withdrawal to a bank card (pay/rongbao_tixian.ajax).
 */
public class TixianDataInfoBean {

    private int code;
    private String msg;
    private String cardNo;
    private String bankName;
    /**
     * The amount, held as text like the fee.
     */
    private String batch_amount;
    /**
     * Fee as text.
     */
    private String shouxufei;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBatch_amount() {
        return batch_amount;
    }

    public String getShouxufei() {
        return shouxufei;
    }
}
