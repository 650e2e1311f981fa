package com.elveren.ogxapp.common.bean.ogx;

/**
 * The common answer of the backend: code (0 success, -1 not logged in) and msg, plus the
 * members that some calls fill: the login token and chat token, the merchant's data, and
 * the capital-turnover summary of the user centre.
 */
public class WechatBean {

    private int code;
    private String msg;
    /**
     * Login token, under the name the callers read (getTonken).
     */
    private String tonken;
    /**
     * Token of the chat service.
     */
    private String ry_token;
    /**
     * 1 while the merchant's profile is still to be filled in (the sign-in screens then open
     * UpdateMerchantInfoActivity).
     */
    private int hasInfo;
    /**
     * 1 when the merchant has a login password (my/isHasPassword.ajax).
     */
    private int hasPassword;
    private MerchantBean merchant;
    /**
     * 0 no capital turnover, 1 applied, other values in use.
     */
    private int useZzyStatus;
    private int month;
    private double monthRefund;
    private double weekRefund;
    private double overdueprice;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTonken() {
        return tonken;
    }

    public String getRy_token() {
        return ry_token;
    }

    public int isHasInfo() {
        return hasInfo;
    }

    public int isHasPassword() {
        return hasPassword;
    }

    public MerchantBean getMerchant() {
        return merchant;
    }

    public void setMerchant(MerchantBean merchant) {
        this.merchant = merchant;
    }

    public int getUseZzyStatus() {
        return useZzyStatus;
    }

    public int getMonth() {
        return month;
    }

    public double getMonthRefund() {
        return monthRefund;
    }

    public double getWeekRefund() {
        return weekRefund;
    }

    public double getOverdueprice() {
        return overdueprice;
    }

    /**
     * The logged-in merchant.
     */
    public static class MerchantBean {

        private String name;
        private String logo;
        private String regPhone;
        private String principalName;
        private String principalPhone;
        private String address;
        private String business;
        private String idCard;

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getRegPhone() {
            return regPhone;
        }

        public String getPrincipalName() {
            return principalName;
        }

        public String getPrincipalPhone() {
            return principalPhone;
        }

        public String getAddress() {
            return address;
        }

        public String getBusiness() {
            return business;
        }

        public String getIdCard() {
            return idCard;
        }
    }
}
