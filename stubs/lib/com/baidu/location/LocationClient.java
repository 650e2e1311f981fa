// Stand-in for the Baidu location SDK (not served here): the phone's location device. It gives the
// fix that the host has: the system property "ogx.location", in the form
// "latitude,longitude,province,city,district" (the place names may be left off). start() reports
// one BDLocation to the registered listeners, on the main thread: a GPS fix with those values, or,
// when the property is not set, one of type TypeServerError (no fix); then it stays started and
// quiet until stop().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                String fix = System.getProperty("ogx.location", "");
                BDLocation location = fix.isEmpty() ? new BDLocation(BDLocation.TypeServerError)
                        : new BDLocation(BDLocation.TypeGpsLocation, fix.split(","));
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}
