package com.elveren.ogxapp.common.bean.ogx;

/**
 * One saved address row of the local "address" table (HeroSqliteManager). The fields are public
 * because the database manager reads and writes them directly.
 */
public class AddressHistoryListBean {

    /**
     * The row's _id.
     */
    public int id;
    public String province;
    public String city;
    public String district;
    public String street;
    public String road;
    public String latitude;
    public String longitude;
    /**
     * Lower-case as the database manager names it; the screens use getDetailAddress and
     * setDetailAddress.
     */
    public String detailaddress;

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

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDetailAddress() {
        return detailaddress;
    }

    public void setDetailAddress(String detailaddress) {
        this.detailaddress = detailaddress;
    }
}
