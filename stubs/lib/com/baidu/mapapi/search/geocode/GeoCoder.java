// Stand-in for the Baidu search SDK (not served here): the geocoder. It asks no server: a reverse
// geocode answers its listener, on the main thread, with the given point and an address made from
// it. When a stand-in search named a place within 1 km of the point (StandInPlaces), the nearest
// one gives the address (its region and name) and the region (a spot is the street, the region it
// lies in the district, then the city and the province as far as they were named), and the other
// places within 1 km are the places near it; else the address is the point's latitude and
// longitude, with an empty region and no places near it.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GeoCoder {

    private static final double NEAR_METRES = 1000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = reverse(option.location);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    private static ReverseGeoCodeResult reverse(LatLng point) {
        ReverseGeoCodeResult.AddressComponent detail = new ReverseGeoCodeResult.AddressComponent();
        List<PoiInfo> near = new ArrayList<>();
        StandInPlaces.Place at = StandInPlaces.nearest(point, NEAR_METRES);
        if (at == null) {
            detail.province = detail.city = detail.district = detail.street = "";
            String address = String.format(Locale.US, "北纬%.6f 东经%.6f", point.latitude, point.longitude);
            return new ReverseGeoCodeResult(point, address, detail, near);
        }
        StandInPlaces.Place region = at.spot ? at.within : at;
        detail.street = at.spot ? at.name : "";
        detail.district = nameOf(region);
        detail.city = nameOf(region == null ? null : region.within);
        detail.province = nameOf(region == null || region.within == null ? null : region.within.within);
        for (StandInPlaces.Place p : StandInPlaces.near(point, NEAR_METRES, at)) {
            near.add(p.toPoiInfo());
        }
        return new ReverseGeoCodeResult(point, at.region() + at.name, detail, near);
    }

    private static String nameOf(StandInPlaces.Place place) {
        return place == null ? "" : place.name;
    }

    public void destroy() {
        listener = null;
    }
}
