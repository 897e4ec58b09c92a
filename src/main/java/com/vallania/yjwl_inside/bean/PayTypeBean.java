package com.vallania.yjwl_inside.bean;

import java.io.Serializable;

/**
 * One choice of a fee's pay-type picker. Disabled choices stay in the list but are not offered.
 */
public class PayTypeBean implements Serializable {
    private PayType payType;
    private String name;
    private boolean enabled;

    public PayTypeBean(PayType payType, String name) {
        this.payType = payType;
        this.name = name;
        this.enabled = true;
    }

    public PayType getPayType() {
        return payType;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
