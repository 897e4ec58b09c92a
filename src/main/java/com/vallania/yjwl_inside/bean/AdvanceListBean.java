/*
 * Pairs the inherited BasePageBean state with a list of AdvanceItemBean entries, stored and
 * returned by reference through content's accessors.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;
import java.util.List;

public class AdvanceListBean extends BasePageBean implements Serializable {

    private List<AdvanceItemBean> content;

    public List<AdvanceItemBean> getContent() {
        return content;
    }

    public void setContent(List<AdvanceItemBean> content) {
        this.content = content;
    }


}
