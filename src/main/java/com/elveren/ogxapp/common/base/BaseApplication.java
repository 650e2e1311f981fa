package com.elveren.ogxapp.common.base;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.elveren.ogxapp.common.baidu.LocationService;
import com.elveren.ogxapp.common.db.SharePreferencesUtils;

/**
 * The application: sets up the stored settings and the location service that the screens share,
 * and keeps the last camera picture for the screen that shows it.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public LocationService locationService;

    private Bitmap cameraBitmap;

    private String mAbsolutePath;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SharePreferencesUtils.initSharePreferencesUtils(this);
        locationService = new LocationService(getApplicationContext());
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public Bitmap getCameraBitmap() {
        return cameraBitmap;
    }

    public void setCameraBitmap(Bitmap cameraBitmap) {
        this.cameraBitmap = cameraBitmap;
    }

    public String getmAbsolutePath() {
        return mAbsolutePath;
    }

    public void setmAbsolutePath(String mAbsolutePath) {
        this.mAbsolutePath = mAbsolutePath;
    }
}
