/*
 * Contract for tracking Rx subscriptions by a tag, so they can be removed or cancelled later.
 */
package com.vallania.yjwl_inside.network.retrofit;

import io.reactivex.disposables.Disposable;

/**
 * 定义Rx事件管理器
 *
 */
public interface RxActionManager<T> {
    void add(T tag, Disposable disposable);

    void remove(T tag);

    void cancel(T tag);
}
