/*
 * One page of waybills, with paging fields inherited from BasePageBean; getList returns the parsed
 * entries.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;

public class WaybillListBean extends BasePageBean {
    private List<WaybillListItemBean> content;

    public List<WaybillListItemBean> getList() {
        return content;
    }


}
