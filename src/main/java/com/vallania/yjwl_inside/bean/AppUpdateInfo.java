package com.vallania.yjwl_inside.bean;

/**
 * The current app release as app/config gives it (app.androidUser): its version code, whether the
 * update is forced, what it brings and where the apk is.
 */
public class AppUpdateInfo {
    private int versionCode;
    private boolean forceUpdate;
    private String updateDesc;
    private String downloadUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
