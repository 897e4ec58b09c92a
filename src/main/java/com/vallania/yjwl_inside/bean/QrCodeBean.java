/*
 * Wraps one qrCode string that has a getter only; nothing here sets it.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;

public class QrCodeBean implements Serializable {
    private String qrCode;

    public QrCodeBean() {
    }

    public String getQrCode() {
        return qrCode;
    }
}
