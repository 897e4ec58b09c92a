/*
 * Two boolean flags, needMail and apply, false by default and changed only through plain setters.
 */
package com.vallania.yjwl_inside.bean;

public class NeedApplyBean {
    private boolean needMail;
    private boolean apply;

    public boolean isNeedMail() {
        return needMail;
    }

    public void setNeedMail(boolean needMail) {
        this.needMail = needMail;
    }

    public boolean isApply() {
        return apply;
    }

    public void setApply(boolean apply) {
        this.apply = apply;
    }
}
