/*
 * Callback through which a listener is told whether GPS is switched on or off.
 */
package com.vallania.yjwl_inside.utils;

/**
 * Description:GPS 开关接口回调
 */
public interface GPS_Interface {

    void gpsSwitchState(boolean state);

}
