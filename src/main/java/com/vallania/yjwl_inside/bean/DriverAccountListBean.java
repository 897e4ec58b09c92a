/*
 * Holds one page of driver account rows plus whatever BasePageBean carries, with the list stored
 * and returned as given.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;

public class DriverAccountListBean extends BasePageBean {

    private List<DriverAccountItemBean> content;

    public List<DriverAccountItemBean> getContent() {
        return content;
    }

    public void setContent(List<DriverAccountItemBean> content) {
        this.content = content;
    }
}
