// Stand-in for AmapNaviPage (com.amap.api.navi, AMap navigation SDK), the entry to the SDK's
// built-in route and navigation screens. No navigation engine is rebuilt here: showRouteActivity
// opens nothing and writes the requested route to the log (tag "AmapNaviPage"), e.g.
// "route DRIVER/NAVI to 30.25,120.15 (from the current position, inner voice)".
package com.amap.api.navi;

import android.content.Context;
import android.util.Log;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    /** The callback (the SDK's INaviInfoCallback) is never called here; the app passes null. */
    public void showRouteActivity(Context context, AmapNaviParams params, Object callback) {
        Log.i("AmapNaviPage", "route " + params.naviType + "/" + params.pageType + " to " + place(params.end)
                + (params.waypoint != null ? " via " + place(params.waypoint) : "")
                + " (from " + place(params.start) + (params.useInnerVoice ? ", inner voice)" : ")"));
    }

    private static String place(Poi poi) {
        LatLng p = poi == null ? null : poi.getCoordinate();
        return p == null ? "the current position" : p.latitude + "," + p.longitude;
    }
}
