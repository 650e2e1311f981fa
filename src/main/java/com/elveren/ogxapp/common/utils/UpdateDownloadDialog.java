package com.elveren.ogxapp.common.utils;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elveren.ogxapp.R;

/**
 * Downloads a new app version while showing its progress, then opens the system installer on the
 * package. Made by getUpdateDialog and started by show().
 */
public class UpdateDownloadDialog extends Dialog {

    private static final String APK_MIME = "application/vnd.android.package-archive";
    private static final long POLL_MILLIS = 500;

    private final Context mContext;
    private final String mUrl;
    private final String mVersionNo;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ProgressBar mProgressBar;
    private TextView mProgressText;
    private DownloadManager mDownloadManager;
    private long mDownloadId = -1;

    private final Runnable mPoll = new Runnable() {
        @Override
        public void run() {
            checkDownload();
        }
    };

    private UpdateDownloadDialog(Context context, String url, String versionNo) {
        super(context, R.style.Theme_dialog);
        this.mContext = context;
        this.mUrl = url;
        this.mVersionNo = versionNo;
    }

    /**
     * isForce true keeps the dialog open until the download ends: neither the back key nor a
     * touch outside closes it. url is the package's address and versionNo names the saved file.
     */
    public static UpdateDownloadDialog getUpdateDialog(Context context, boolean isForce, String url,
                                                       String versionNo) {
        UpdateDownloadDialog dialog = new UpdateDownloadDialog(context, url, versionNo);
        dialog.setCancelable(!isForce);
        dialog.setCanceledOnTouchOutside(!isForce);
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_download);
        mProgressBar = (ProgressBar) findViewById(R.id.pb_update_download);
        mProgressText = (TextView) findViewById(R.id.tv_update_progress);
        mProgressBar.setMax(100);
        mProgressBar.setProgress(0);
        mProgressText.setText("0%");
    }

    /**
     * The first show starts the download; a later show only resumes the progress updates.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mDownloadId == -1) {
            mDownloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mUrl));
            request.setMimeType(APK_MIME);
            request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS,
                    "ogxapp_" + mVersionNo + ".apk");
            mDownloadId = mDownloadManager.enqueue(request);
        }
        mHandler.post(mPoll);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mHandler.removeCallbacks(mPoll);
    }

    /**
     * Reads the download's state: shows the percentage while it runs, installs on success, and
     * closes with a toast on failure.
     */
    private void checkDownload() {
        Cursor cursor = mDownloadManager.query(new DownloadManager.Query().setFilterById(mDownloadId));
        if (cursor == null) {
            mHandler.postDelayed(mPoll, POLL_MILLIS);
            return;
        }
        try {
            if (!cursor.moveToFirst()) {
                mHandler.postDelayed(mPoll, POLL_MILLIS);
                return;
            }
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            long done = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            long total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                showProgress(100);
                dismiss();
                install();
            } else if (status == DownloadManager.STATUS_FAILED) {
                dismiss();
                ToastUtil.showMessage("下载失败!", mContext);
            } else {
                if (total > 0) {
                    showProgress((int) (done * 100 / total));
                }
                mHandler.postDelayed(mPoll, POLL_MILLIS);
            }
        } finally {
            cursor.close();
        }
    }

    private void showProgress(int percent) {
        mProgressBar.setProgress(percent);
        mProgressText.setText(percent + "%");
    }

    /**
     * Hands the downloaded package to the system installer with read access to it.
     */
    private void install() {
        Uri apk = mDownloadManager.getUriForDownloadedFile(mDownloadId);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(apk, APK_MIME);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mContext.startActivity(intent);
    }
}
