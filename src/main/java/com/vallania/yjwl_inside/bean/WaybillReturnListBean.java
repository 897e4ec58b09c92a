/*
 * Adds a content list of WaybillReturnListItemBean rows to BasePageBean, and getList returns that
 * field.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;

public class WaybillReturnListBean extends BasePageBean {

    private List<WaybillReturnListItemBean> content;

    public List<WaybillReturnListItemBean> getList() {
        return content;
    }
}
