/*
 * Carries a list of OrderExtractBean items on top of BasePageBean. The list is written through
 * setContent but read back through getList.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;

public class OrderExtractListBean extends BasePageBean {

    private List<OrderExtractBean> content;

    public List<OrderExtractBean> getList() {
        return content;
    }

    public void setContent(List<OrderExtractBean> content) {
        this.content = content;
    }
}
