package com.vallania.yjwl_inside.utils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

/**
 * Markers on the AMap maps of the nearby-branch screens: a marker with an icon (and a title for
 * its info window, or none), optionally carrying the object it stands for (Marker.getObject()).
 */
public class AmapUtils {

    public static Marker addMarker(AMap aMap, LatLng latLng, int iconRes, String title) {
        MarkerOptions options = new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(iconRes));
        if (title != null) {
            options.title(title);
        }
        return aMap.addMarker(options);
    }

    public static Marker addMarker(AMap aMap, LatLng latLng, Object object, int iconRes, String title) {
        Marker marker = addMarker(aMap, latLng, iconRes, title);
        marker.setObject(object);
        return marker;
    }
}
