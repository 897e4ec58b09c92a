package com.vallania.yjwl_inside.print.wanhe.sdk.interfaces;

/**
 * Single-method callback that receives a success flag.
 */
public interface CallBackInterface {

    void onCallBack(boolean success);
}
