package com.elveren.ogxapp.common.bean;

import java.io.Serializable;

/**
 * The hidden fields that WebViewActivityThrre posts as a form, passed to it in the Bundle under
 * "webViewFormBean".
 */
public class WebViewFormBean implements Serializable {

    private String partner;
    private String reqData;
    private String service;
    private String sign;
    private String signType;
    private String version;

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getReqData() {
        return reqData;
    }

    public void setReqData(String reqData) {
        this.reqData = reqData;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
