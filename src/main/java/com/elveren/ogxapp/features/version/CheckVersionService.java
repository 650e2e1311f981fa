/*
 * onHandleIntent runs on the IntentService's worker thread, so the blocking OkHttp call is allowed
 * there. A missing intent, params or url, a failed request and a null parse all end the check
 * without any notification or toast. Otherwise the server's versionCode is compared with
 * StrUtils.getAppVersionCode. A newer version leads to showVersionNotification, and an equal or
 * older one, with showLast, posts the toast to the main looper.
 */
package com.elveren.ogxapp.features.version;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.allenliu.versionchecklib.VersionParams;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.common.utils.StrUtils;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Version check started by VersionUtils.check with the VersionParams under "versionField" and the
 * "showLast" flag. It reads a VersionBean from the params' request url on its worker thread. A
 * versionCode above the installed one is offered in a notification that opens apkUrl; otherwise,
 * with showLast, a toast says the app is up to date.
 */
public class CheckVersionService extends IntentService {

    /**
     * The same id is used to create the channel and to build the notification, so the two must
     * match.
     */
    private static final String CHANNEL_ID = "version";
    /**
     * A fixed id, so a later update notification replaces the earlier one instead of adding
     * another.
     */
    private static final int NOTIFICATION_ID = 1001;

    public CheckVersionService() {
        super("CheckVersionService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        VersionParams params = intent.getParcelableExtra("versionField");
        boolean showLast = intent.getBooleanExtra("showLast", false);
        // Returns quietly, even when showLast is set, so the user sees nothing.
        if (params == null || TextUtils.isEmpty(params.getRequestUrl())) {
            return;
        }
        VersionBean versionBean;
        try {
            Request request = new Request.Builder().url(params.getRequestUrl()).build();
            // execute blocks until the answer arrives, which is allowed only because this runs on
            // the worker thread.
            Response response = new OkHttpClient().newCall(request).execute();
            try {
                // The body is read inside the inner try, so the response is closed in finally even
                // if Gson throws.
                versionBean = new Gson().fromJson(response.body().string(), VersionBean.class);
            } finally {
                response.close();
            }
        } catch (Exception e) {
            LogUtil.e("CheckVersionService", "version check failed: " + e.getMessage());
            return;
        }
        // Gson returns null for an empty body.
        if (versionBean == null) {
            return;
        }
        // For example, a server versionCode of 12 against an installed 11 shows the notification.
        // 11 against 11 shows the toast, and only when showLast is true.
        if (versionBean.versionCode > StrUtils.getAppVersionCode(this)) {
            showVersionNotification(versionBean);
        } else if (showLast) {
            // Posts to the main looper so the toast is shown from the main thread and not from
            // this worker thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showMessage("已是最新版本", getApplicationContext());
                }
            });
        }
    }

    private void showVersionNotification(VersionBean versionBean) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O. Creating the same channel id again is
        // allowed and does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "版本更新", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // For example, with an empty updateTitle and versionName "2.1", the title becomes "发现新版本
        // 2.1".
        String title = !TextUtils.isEmpty(versionBean.updateTitle) ? versionBean.updateTitle : "发现新版本 " + versionBean.versionName;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(title)
                .setContentText(versionBean.changeLog)
                .setAutoCancel(true);
        // Without an apkUrl the notification has no tap action, so setAutoCancel never takes
        // effect and the user must dismiss it.
        if (!TextUtils.isEmpty(versionBean.apkUrl)) {
            Intent download = new Intent(Intent.ACTION_VIEW, Uri.parse(versionBean.apkUrl));
            // FLAG_IMMUTABLE is required for PendingIntents on newer Android versions. Request
            // code 0 together with the fixed notification id means each update reuses the same
            // slot.
            builder.setContentIntent(PendingIntent.getActivity(this, 0, download, PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
