/*
 * Shared constants: payment method codes, a page size of 10, order action codes, a "UUID" key, a
 * local image folder and agreement page keys.
 */
package com.vallania.yjwl_inside.app;

import android.os.Environment;

public interface ConfigHelper {
    int ALIPAY = 0;
    int WXPAY = 1;
    int LIMITPAY = 2;
    int BALANCE = 3;
    int PAGE_SIZE = 10;

    int goOrderEvaluate = 2;
    int goOrderInfo = 4;
    int goOrderCance = 5;


    String UUID = "UUID";
    /**
     * Built from external storage once, when the interface is first loaded.
     */
    String LOCATION_DIRECTION = Environment.getExternalStorageDirectory().getPath() + "/yjqy/img/";

    String yonghufuwuxieyi = "yonghufuwuxieyi";
    String chongzhixieyi = "chongzhixieyi";
    String chongzhixuzhi = "chongzhixuzhi";
    String guanyuwomen = "guanyuwomen";

}
