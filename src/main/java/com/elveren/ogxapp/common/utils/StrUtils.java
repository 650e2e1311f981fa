package com.elveren.ogxapp.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.math.BigDecimal;

/**
 * The installed app's version, and areas rounded for display.
 */
public class StrUtils {

    /**
     * The installed version name, or "" if the package cannot be read.
     */
    public static String getAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * The installed version code, compared with the server's versionNo. 0 if the package cannot
     * be read.
     */
    public static int getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * value rounded half up to two decimals, e.g. 1.005 gives 1.01 and 2.344 gives 2.34.
     */
    public static double getTwoDecimal(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e("StrUtils", "package not found: " + e.getMessage());
            return null;
        }
    }
}
