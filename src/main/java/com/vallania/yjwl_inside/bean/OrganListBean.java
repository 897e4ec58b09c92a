/*
 * Exposes a list of RouterOrgBean entries through getList on top of BasePageBean, with no setter
 * for the list.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;

public class OrganListBean extends BasePageBean {

    private List<RouterOrgBean> content;

    public List<RouterOrgBean> getList() {
        return content;
    }

}
