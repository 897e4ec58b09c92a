/*
 * One page of waybill change requests, with paging fields inherited from BasePageBean; getList
 * returns the entries parsed into content.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;

public class WaybillChangeListBean extends BasePageBean {
    private List<WaybillChangeListItemBean> content;

    public List<WaybillChangeListItemBean> getList() {
        return content;
    }
}
