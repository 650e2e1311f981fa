package com.elveren.ogxapp.common.bean.ogx;

/**
 * Alipay pre-pay answer: code (0 success), msg, the signed order string bodys handed to the pay
 * SDK, and the sign alone in result.
 */
public class AliRePayBean {

    private int code;
    private String msg;
    private String bodys;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getBodys() {
        return bodys;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String sign;

        public String getSign() {
            return sign;
        }
    }
}
