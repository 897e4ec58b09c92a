package com.vallania.yjwl_inside.bean;

import java.io.Serializable;

/**
 * One right of the logged-in user (UserInfo.resources, or the list that emp/menuButtonAuth gives
 * a screen): its kind (e.g. "APP_MENU" for a home tile, a button for a screen's action) and the code
 * that the screens look for.
 */
public class ResourcesBean implements Serializable {
    private String type;
    private String identification;

    public String getType() {
        return type;
    }

    public String getIdentification() {
        return identification;
    }
}
