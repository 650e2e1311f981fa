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

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTonken() {
        return tonken;
    }

    public void setTonken(String tonken) {
        this.tonken = tonken;
    }

    public String getRy_token() {
        return ry_token;
    }

    public void setRy_token(String ry_token) {
        this.ry_token = ry_token;
    }

    public int isHasInfo() {
        return hasInfo;
    }

    public void setHasInfo(int hasInfo) {
        this.hasInfo = hasInfo;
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

    public void setUseZzyStatus(int useZzyStatus) {
        this.useZzyStatus = useZzyStatus;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public double getMonthRefund() {
        return monthRefund;
    }

    public void setMonthRefund(double monthRefund) {
        this.monthRefund = monthRefund;
    }

    public double getWeekRefund() {
        return weekRefund;
    }

    public void setWeekRefund(double weekRefund) {
        this.weekRefund = weekRefund;
    }

    public double getOverdueprice() {
        return overdueprice;
    }

    public void setOverdueprice(double overdueprice) {
        this.overdueprice = overdueprice;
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

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getRegPhone() {
            return regPhone;
        }

        public void setRegPhone(String regPhone) {
            this.regPhone = regPhone;
        }

        public String getPrincipalName() {
            return principalName;
        }

        public void setPrincipalName(String principalName) {
            this.principalName = principalName;
        }

        public String getPrincipalPhone() {
            return principalPhone;
        }

        public void setPrincipalPhone(String principalPhone) {
            this.principalPhone = principalPhone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBusiness() {
            return business;
        }

        public void setBusiness(String business) {
            this.business = business;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }
    }
}
