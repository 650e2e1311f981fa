package com.elveren.ogxapp.common.bean.ogx;

/**
 * Result of a withdrawal to a bank card (pay/rongbao_tixian.ajax).
 */
public class TixianDataInfoBean {

    private int code;
    private String msg;
    private String cardNo;
    private String bankName;
    private String batch_amount;
    /**
     * Fee as text.
     */
    private String shouxufei;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBatch_amount() {
        return batch_amount;
    }

    public void setBatch_amount(String batch_amount) {
        this.batch_amount = batch_amount;
    }

    public String getShouxufei() {
        return shouxufei;
    }

    public void setShouxufei(String shouxufei) {
        this.shouxufei = shouxufei;
    }
}
