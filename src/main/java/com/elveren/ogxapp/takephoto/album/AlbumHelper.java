package com.elveren.ogxapp.takephoto.album;

import android.content.ContentResolver;
import android.content.Context;

/**
 * The one helper for the phone's picture albums. init keeps the application context and its
 * content resolver, through which the albums are read.
 */
public class AlbumHelper {

    private static AlbumHelper instance;

    private Context context;
    private ContentResolver cr;

    private AlbumHelper() {
    }

    public static AlbumHelper getHelper() {
        if (instance == null) {
            instance = new AlbumHelper();
        }
        return instance;
    }

    public void init(Context context) {
        if (this.context == null) {
            this.context = context;
            cr = context.getContentResolver();
        }
    }
}
