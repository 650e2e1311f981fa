/*
 * Keeps teamId, orderId and totalPrice as Object, so every getter needs a cast; setTeamId accepts
 * only a String, and setTotalPrice boxes its double into a Double.
 */
package com.elveren.ogxapp.common.bean.ogx;

public class JsBean {
    private Object teamId;
    private Object orderId;
    public Object getOrderId() {
        return orderId;
    }

    public void setOrderId(Object orderId) {
        this.orderId = orderId;
    }

    public Object getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }
    private Object totalPrice;

    public Object getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double price) {
        totalPrice = price;
    }
}
