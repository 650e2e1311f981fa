package com.elveren.ogxapp.common.bean.ogx;

/**
 * EventBus message with a chosen city name, shown in the home title bar.
 */
public class CityBean {

    private String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
