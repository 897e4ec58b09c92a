// Stand-in for AmapNaviType (com.amap.api.navi, AMap navigation SDK): the travel mode of a route.
// Only the constant the app uses.
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER
}
