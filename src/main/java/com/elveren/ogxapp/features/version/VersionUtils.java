/*
 * Starts CheckVersionService to check for a new version. It passes a non-forced update request for
 * a fixed URL, plus a showLast flag, as Intent extras.
 */
package com.elveren.ogxapp.features.version;

import android.content.Context;
import android.content.Intent;

import com.allenliu.versionchecklib.VersionParams;

public class VersionUtils {
    public static void check( Context context) {
        // Callers that pass only a context get showLast set to false.
        check( context, false);
    }

    public static void check( Context context, boolean showLast) {
        VersionParams params = new VersionParams()
                //设置是否强制更新
                .setIsForceUpdate(false)
                .setRequestUrl("https://updates.example/version.json")
                .setVersionServiceName(CheckVersionService.class.getName());
        Intent intent = new Intent(context, CheckVersionService.class);
        // The extras are keyed by plain strings, so anything reading them must use exactly
        // "versionField" and "showLast".
        intent.putExtra("versionField", params);
        intent.putExtra("showLast", showLast);
        context.startService(intent);
    }
}
