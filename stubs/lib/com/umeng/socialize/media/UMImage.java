// Stand-in for the Umeng share SDK (not served here): a share picture, by address or resource id.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private String url;
    private int resourceId;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public UMImage(Context context, int resourceId) {
        this.resourceId = resourceId;
    }
}
