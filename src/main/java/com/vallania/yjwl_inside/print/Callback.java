/*
 * Result callback: onSuccess gets an order and staff value, onError a message.
 */
package com.vallania.yjwl_inside.print;

public interface Callback<T, V> {
    void onSuccess(T order, V staff);

    void onError(String errorMsg);
}
