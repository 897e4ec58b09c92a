/*
 * Holds a page of reverse-settlement approval items; getList returns the content field under a
 * different name.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;

/**
 * 反结算审批管理列表bean
 */
public class ReverseAccountListBean extends BasePageBean {

    private List<ReverseAccountListItemBean> content;

    public List<ReverseAccountListItemBean> getList() {
        return content;
    }
}
