package com.elveren.ogxapp.common.bean.ogx;

import java.io.Serializable;

/**
 * One chosen address: region names, the map point, street and road, the typed detail and, for an
 * order's address list, the whole address text and its position. Sent in Bundles and on the
 * EventBus.
 */
public class AddressMapBean implements Serializable {

    private String province;
    private String city;
    private String district;
    private String street;
    private String road;
    /**
     * Decimal degrees as text; unset until a map point is chosen.
     */
    private String longitude;
    private String latitude;
    private String detailAddress;
    /**
     * Whole address text of an existing order; shown instead of street, road and detail.
     */
    private String orderAddress;
    /**
     * Position in the address list; 0 is the main address.
     */
    private int addressid;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getRoad() {
        return road;
    }

    public void setRoad(String road) {
        this.road = road;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getOrderAddress() {
        return orderAddress;
    }

    public void setOrderAddress(String orderAddress) {
        this.orderAddress = orderAddress;
    }

    public int getAddressid() {
        return addressid;
    }

    public void setAddressid(int addressid) {
        this.addressid = addressid;
    }
}
