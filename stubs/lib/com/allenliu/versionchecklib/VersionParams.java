/*
 * Stand-in for versionchecklib's VersionParams (not served here): the settings of one version
 * check (where to ask, whether the update is forced, which service does the check), built with
 * chained setters and passed to that service in an Intent as a Parcelable.
 */
package com.allenliu.versionchecklib;

import android.os.Parcel;
import android.os.Parcelable;

public class VersionParams implements Parcelable {

    private String requestUrl;
    private boolean isForceUpdate;
    private String versionServiceName;

    public VersionParams() {
    }

    protected VersionParams(Parcel in) {
        requestUrl = in.readString();
        isForceUpdate = in.readByte() != 0;
        versionServiceName = in.readString();
    }

    public VersionParams setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
        return this;
    }

    public VersionParams setIsForceUpdate(boolean isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
        return this;
    }

    public VersionParams setVersionServiceName(String versionServiceName) {
        this.versionServiceName = versionServiceName;
        return this;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(requestUrl);
        dest.writeByte((byte) (isForceUpdate ? 1 : 0));
        dest.writeString(versionServiceName);
    }

    public static final Creator<VersionParams> CREATOR = new Creator<VersionParams>() {
        @Override
        public VersionParams createFromParcel(Parcel in) {
            return new VersionParams(in);
        }

        @Override
        public VersionParams[] newArray(int size) {
            return new VersionParams[size];
        }
    };
}
