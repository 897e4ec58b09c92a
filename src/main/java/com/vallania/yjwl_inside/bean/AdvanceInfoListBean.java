/*
 * Pairs the inherited BasePageBean state with a list of AdvanceInfoListItemBean rows, which
 * content's accessors store and return by reference.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;

public class AdvanceInfoListBean extends BasePageBean {

    private List<AdvanceInfoListItemBean> content;

    public List<AdvanceInfoListItemBean> getContent() {
        return content;
    }

    public void setContent(List<AdvanceInfoListItemBean> content) {
        this.content = content;
    }


}
