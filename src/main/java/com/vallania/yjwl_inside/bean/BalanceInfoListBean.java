/*
 * One page of BalanceInfoBean items plus the paging counts inherited from BasePageBean.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;
import java.util.List;

public class BalanceInfoListBean extends BasePageBean implements Serializable {

    private List<BalanceInfoBean> content;

    public List<BalanceInfoBean> getContent() {
        return content;
    }
}
