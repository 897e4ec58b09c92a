/*
 * Wraps one page of DepositMoneyItemBean entries, with the paging fields inherited from
 * BasePageBean.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;
import java.util.List;

public class DepositMoneyListBean extends BasePageBean implements Serializable {


    /**
     * Stays null until setContent is called.
     */
    private List<DepositMoneyItemBean> content;

    public List<DepositMoneyItemBean> getContent() {
        return content;
    }

    public void setContent(List<DepositMoneyItemBean> content) {
        this.content = content;
    }
}
