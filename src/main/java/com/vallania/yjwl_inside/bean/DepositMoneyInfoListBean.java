/*
 * Holds one page of deposit money entries as DepositMoneyInfoListItemBean items, plus a
 * totalObject of the same type for the summary row.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;

public class DepositMoneyInfoListBean extends BasePageBean {
    private DepositMoneyInfoListItemBean totalObject;
    private List<DepositMoneyInfoListItemBean> content;

    public DepositMoneyInfoListItemBean getTotalObject() {
        return totalObject;
    }

    public List<DepositMoneyInfoListItemBean> getContent() {
        return content;
    }
}
