/*
 * Carries one logistics answer: code and message, the carrier's name, phone and tracking number,
 * and a ShippingMesBean whose traces list holds the steps, each a station text with its time.
 * Every member is read through getters only.
 */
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

    public String getMsg() {
        return msg;
    }

    public String getShippingName() {
        return shippingName;
    }

    public String getShippingPhone() {
        return shippingPhone;
    }

    public String getShippingCode() {
        return shippingCode;
    }

    public ShippingMesBean getShippingMes() {
        return shippingMes;
    }

    public static class ShippingMesBean {

        /**
         * Null when the answer has no traces; the steps come in the order the list holds them.
         */
        private List<TracesBean> traces;

        public List<TracesBean> getTraces() {
            return traces;
        }

        /**
         * One logistics step.
         */
        public static class TracesBean {

            private String acceptStation;
            /**
             * Kept as text, not parsed into a time value, so it is shown as the answer wrote it.
             */
            private String acceptTime;

            public String getAcceptStation() {
                return acceptStation;
            }

            public String getAcceptTime() {
                return acceptTime;
            }
        }
    }
}
