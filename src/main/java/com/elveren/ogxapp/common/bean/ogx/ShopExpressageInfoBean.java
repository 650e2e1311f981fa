package com.elveren.ogxapp.common.bean.ogx;

import java.util.List;

/**
 * Logistics of a shop order (groupbooking/enterlogistics.ajax, groupbooking/looklogistics.ajax).
 */
public class ShopExpressageInfoBean {

    private int code;
    private String msg;
    private String shippingName;
    private String shippingPhone;
    private String shippingCode;
    private ShippingMesBean shippingMes;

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

    public String getShippingName() {
        return shippingName;
    }

    public void setShippingName(String shippingName) {
        this.shippingName = shippingName;
    }

    public String getShippingPhone() {
        return shippingPhone;
    }

    public void setShippingPhone(String shippingPhone) {
        this.shippingPhone = shippingPhone;
    }

    public String getShippingCode() {
        return shippingCode;
    }

    public void setShippingCode(String shippingCode) {
        this.shippingCode = shippingCode;
    }

    public ShippingMesBean getShippingMes() {
        return shippingMes;
    }

    public void setShippingMes(ShippingMesBean shippingMes) {
        this.shippingMes = shippingMes;
    }

    public static class ShippingMesBean {

        private List<TracesBean> traces;

        public List<TracesBean> getTraces() {
            return traces;
        }

        public void setTraces(List<TracesBean> traces) {
            this.traces = traces;
        }

        /**
         * One logistics step.
         */
        public static class TracesBean {

            private String acceptStation;
            private String acceptTime;

            public String getAcceptStation() {
                return acceptStation;
            }

            public void setAcceptStation(String acceptStation) {
                this.acceptStation = acceptStation;
            }

            public String getAcceptTime() {
                return acceptTime;
            }

            public void setAcceptTime(String acceptTime) {
                this.acceptTime = acceptTime;
            }
        }
    }
}
