/*
 * Holds one home entry: a Drawable image, a title, an identification string and a message count.
 * Image and title can be replaced later. Identification is fixed at construction.
 */
package com.vallania.yjwl_inside.bean;

import android.graphics.drawable.Drawable;

public class HomeItmeBean {

    private Drawable imageSrc;
    private String title;
    /**
     * Starts at 0 and is not a constructor argument; it changes only through setMsgCount.
     */
    private int msgCount = 0;
    private String identification;

    public HomeItmeBean(Drawable imageSrc, String title, String identification) {
        this.imageSrc = imageSrc;
        this.title = title;
        this.identification = identification;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public String getIdentification() {
        return identification;
    }

    public Drawable getImageSrc() {
        return imageSrc;
    }

    public void setImageSrc(Drawable imageSrc) {
        this.imageSrc = imageSrc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
