// Stand-in for the Baidu location SDK (not served here): a location result. The stand-in client
// reports either no fix (TypeServerError) or a GPS fix with its point and place names (province,
// city, district); every other value is empty.
package com.baidu.location;

import java.util.List;

public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private int locType;
    private double latitude;
    private double longitude;
    private String province;
    private String city;
    private String district;

    public BDLocation() {
    }

    BDLocation(int locType) {
        this.locType = locType;
    }

    /** A fix from "latitude", "longitude" and, where given, the province, city and district. */
    BDLocation(int locType, String[] fix) {
        this.locType = locType;
        latitude = Double.parseDouble(fix[0].trim());
        longitude = Double.parseDouble(fix[1].trim());
        province = fix.length > 2 ? fix[2].trim() : null;
        city = fix.length > 3 ? fix[3].trim() : null;
        district = fix.length > 4 ? fix[4].trim() : null;
    }

    public int getLocType() {
        return locType;
    }

    public String getLocTypeDescription() {
        return locType == TypeServerError ? "no location service here" : null;
    }

    /**
     * Null in this stub; Baidu's SDK gives the time of the fix.
     */
    public String getTime() {
        return null;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Zero in this stub; Baidu's SDK gives the fix's accuracy radius in metres.
     */
    public float getRadius() {
        return 0;
    }

    public String getCountryCode() {
        return null;
    }

    public String getCountry() {
        return null;
    }

    public String getProvince() {
        return province;
    }

    public String getCityCode() {
        return null;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return null;
    }

    /**
     * Null in this stub; Baidu's SDK gives the full address when the option asked for one.
     */
    public String getAddrStr() {
        return null;
    }

    public int getUserIndoorState() {
        return 0;
    }

    public float getDirection() {
        return 0;
    }

    public String getLocationDescribe() {
        return null;
    }

    public List<Poi> getPoiList() {
        return null;
    }

    public float getSpeed() {
        return 0;
    }

    public int getSatelliteNumber() {
        return 0;
    }

    public boolean hasAltitude() {
        return false;
    }

    public double getAltitude() {
        return 0;
    }

    public int getGpsAccuracyStatus() {
        return 0;
    }

    public int getOperators() {
        return 0;
    }
}
