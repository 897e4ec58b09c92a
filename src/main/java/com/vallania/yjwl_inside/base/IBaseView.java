/*
 * View operations a presenter calls: show a toast message or a loading indicator.
 */
package com.vallania.yjwl_inside.base;

public interface IBaseView {
    void showToast(String msg);
    void showLoading();
}
