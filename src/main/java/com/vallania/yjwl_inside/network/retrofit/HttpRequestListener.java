/*
 * Declares the single hook for actively cancelling an in-flight request.
 */
package com.vallania.yjwl_inside.network.retrofit;

public interface HttpRequestListener {
    /**
     * 主动调用取消请求
     */
    void cancel();
}
