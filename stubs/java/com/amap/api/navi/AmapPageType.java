// Stand-in for AmapPageType (com.amap.api.navi, AMap navigation SDK): the page the navigator opens
// on. Only the constant the app uses.
package com.amap.api.navi;

public enum AmapPageType {
    NAVI
}
