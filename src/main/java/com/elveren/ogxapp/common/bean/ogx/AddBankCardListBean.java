/*
 * Carries a reply made of a message, an integer code and a list of bank card records, each a
 * nested BankCardList with an int id and seven String fields. Values are only stored and read back
 * through plain getters and setters. No order of calls is needed, and any field left unset stays
 * null, or 0 for the ints.
 */
package com.elveren.ogxapp.common.bean.ogx;

import java.util.List;

public class AddBankCardListBean {
    private String msg;
    private int code;
    /**
     * Stays null until setBankCardList is called; the getter hands back this same list object, so
     * changes made through it show up in the bean.
     */
    private List<BankCardList> bankCardList;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<BankCardList> getBankCardList() {
        return bankCardList;
    }

    public void setBankCardList(List<BankCardList> bankCardList) {
        this.bankCardList = bankCardList;
    }

    /**
     * Static nested, so records can be created without an outer AddBankCardListBean instance.
     */
    public static class BankCardList {

        private int id;
        private  String merchantRegPhone;
        private  String workerRegPhone;
        private  String bankcardNo;
        private  String idcardNo;
        private  String bankphone;
        private  String realname;
        private  String bankName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMerchantRegPhone() {
            return merchantRegPhone;
        }

        /**
         * Whatever is passed here under the parameter name merId is stored as merchantRegPhone and
         * returned by getMerchantRegPhone.
         */
        public void setMerchantRegPhone(String merId) {
            this.merchantRegPhone = merId;
        }

        public String getWorkerRegPhone() {
            return workerRegPhone;
        }

        public void setWorkerRegPhone(String phone) {
            this.workerRegPhone = phone;
        }

        public String getBankcardNo() {
            return bankcardNo;
        }

        public void setBankcardNo(String bankcardNo) {
            this.bankcardNo = bankcardNo;
        }

        public String getIdcardNo() {
            return idcardNo;
        }

        public void setIdcardNo(String idcardNo) {
            this.idcardNo = idcardNo;
        }

        public String getBankphone() {
            return bankphone;
        }

        public void setBankphone(String bankphone) {
            this.bankphone = bankphone;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }
    }
}
