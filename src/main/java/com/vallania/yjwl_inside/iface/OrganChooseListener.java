/*
 * Declares a single callback that receives the chosen id string together with the List of
 * OrganItemBean items.
 */
package com.vallania.yjwl_inside.iface;

import com.vallania.yjwl_inside.base.OrganItemBean;

import java.util.List;

//选择组织后的回调接口
public interface OrganChooseListener {
    void chooseListener(String chooseId, List<OrganItemBean> chooseItemList);
}
