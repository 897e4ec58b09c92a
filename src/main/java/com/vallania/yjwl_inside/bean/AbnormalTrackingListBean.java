/*
 * Pairs the inherited BasePageBean state with a list of AbnormalTrackingItemBean entries, which
 * content's getter and setter store and return by reference.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;
import java.util.List;

public class AbnormalTrackingListBean extends BasePageBean implements Serializable{
    private List<AbnormalTrackingItemBean> content;

    public List<AbnormalTrackingItemBean> getContent() {
        return content;
    }

    public void setContent(List<AbnormalTrackingItemBean> content) {
        this.content = content;
    }


}
