package com.vallania.yjwl_inside.bean;

import java.util.List;

/**
 * The current app release as app/config gives it (app.androidUser): its version code, whether the
 * update is forced, what it brings (one line each) and where the apk is.
 */
public class AppUpdateInfo {
    private int versionCode;
    private boolean forceUpdate;
    private List<String> updateDesc;
    private String downloadUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public List<String> getUpdateDesc() {
        return updateDesc;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
