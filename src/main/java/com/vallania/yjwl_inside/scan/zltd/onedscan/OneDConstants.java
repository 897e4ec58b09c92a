/*
 * Integer command codes for a one-dimensional scan engine, declared as constants in an interface.
 * Each value from 1 to 16 is used exactly once, so any code maps to a single operation. The
 * constants are not declared in numeric order.
 */
package com.vallania.yjwl_inside.scan.zltd.onedscan;

public interface OneDConstants {
    /**
     * 得到设备扫描类型
     */
    int GET_SCAN_ENGINE_TYPE = 1;
    /**
     * 得到设备扫描信息
     */
    int GET_SCAN_ENGINE_INFO = 3;
    /**
     * 得到激光超时值
     */
    int GET_LASER_TIMEOUT = 4;
    /**
     * 设置激光超时值
     */
    int SET_LASER_TIMEOUT = 5;
    /**
     * 重置一维或者二维扫描设备
     */
    int RESET_FACTORY = 6;
    /**
     * 发送命令到扫描设备
     */
    int SEND_COMMAND = 10;
    /**
     * 设置扫描声音
     */
    int SET_SOUND_ENABLE = 11;
    /**
     * 得到扫描声音设置
     */
    int GET_SOUND_ENABLE = 12;
    /**
     * 额外的设置扫描
     */
    int SET_SCANNER_EXTRA = 13;
    /**
     * 额外的得到扫描设置
     */
    int GET_SCANNER_EXTRA = 14;
    /**
     * 额外的震动进行设置扫描
     */
    int SET_VIBRATOR_ENABLE = 15;
    /**
     * 额外的震动的得到扫描设置
     */
    int GET_VIBRATOR_ENABLE = 16;

    /**
     * 设置设备扫描类型
     */
    int SET_SCAN_ENGINE_TYPE = 2;
    /**
     * 按键保持扫描的开始与停止
     */
    int START_KEYHOLD_SCAN = 7;
    /**
     * Ends a key-hold scan started with code 7. It shares the comment above START_KEYHOLD_SCAN.
     */
    int STOP_KEYHOLD_SCAN = 8;
    /**
     * 设置一维或者二维扫描设备的触发器
     */
    int TRIGGER_LEVEL = 9;
}
