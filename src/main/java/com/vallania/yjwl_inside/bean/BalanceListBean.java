/*
 * One page of BalanceDetailBean rows plus the inherited paging counts; content has no setter and
 * stays null unless deserialized.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;
import java.util.List;

public class BalanceListBean extends BasePageBean implements Serializable {

    private List<BalanceDetailBean> content;

    public List<BalanceDetailBean> getContent() {
        return content;
    }

}
