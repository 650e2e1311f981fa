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

    public String getReqData() {
        return reqData;
    }

    public String getService() {
        return service;
    }

    public String getSign() {
        return sign;
    }

    public String getSignType() {
        return signType;
    }

    public String getVersion() {
        return version;
    }
}
