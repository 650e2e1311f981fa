/*
 * Mutable holder for version fields, with no logic of its own.
 */
package com.elveren.ogxapp.features.version;

public class VersionBean {

    public int versionCode;
    public String versionName;
    public String changeLog;
    public String apkUrl;
    public String updateTitle;
}
