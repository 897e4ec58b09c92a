// Stand-in for AmapNaviParams (com.amap.api.navi, AMap navigation SDK): what the built-in navigator
// is asked for (start, waypoint and end Poi, travel mode, first page, voice). Only the members the
// app calls; AmapNaviPage reads the fields.
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

public class AmapNaviParams {
    final Poi start;
    final Poi waypoint;
    final Poi end;
    final AmapNaviType naviType;
    final AmapPageType pageType;
    boolean useInnerVoice;

    public AmapNaviParams(Poi start, Poi waypoint, Poi end, AmapNaviType naviType, AmapPageType pageType) {
        this.start = start;
        this.waypoint = waypoint;
        this.end = end;
        this.naviType = naviType;
        this.pageType = pageType;
    }

    public void setUseInnerVoice(boolean useInnerVoice) {
        this.useInnerVoice = useInnerVoice;
    }
}
