// Stand-in for the Baidu search SDK (not served here): the answer of a district search. The
// stand-in answers the given city name with no centre point and no outline.
package com.baidu.mapapi.search.district;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class DistrictResult extends SearchResult {

    private final String cityName;
    private final List<List<LatLng>> polylines = new ArrayList<>();

    DistrictResult(String cityName) {
        this.cityName = cityName;
    }

    public LatLng getCenterPt() {
        return null;
    }

    public String getCityName() {
        return cityName;
    }

    public List<List<LatLng>> getPolylines() {
        return polylines;
    }
}
