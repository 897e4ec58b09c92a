/*
 * Receives the common parameters parsed from the local cache or the server.
 */
package com.vallania.yjwl_inside.base;

import com.vallania.yjwl_inside.bean.CommonParamsBean;

public interface CommonParamsCallback {
    void callback(CommonParamsBean commonParamsBean);
}
