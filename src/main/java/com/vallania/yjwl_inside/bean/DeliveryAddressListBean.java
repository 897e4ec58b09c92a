/*
 * Holds one page of delivery addresses as DeliveryAddressItemBean items, with paging fields
 * inherited from BasePageBean.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;
import java.util.List;

public class DeliveryAddressListBean extends BasePageBean implements Serializable {


    private List<DeliveryAddressItemBean> content;

    public List<DeliveryAddressItemBean> getContent() {
        return content;
    }

    public void setContent(List<DeliveryAddressItemBean> content) {
        this.content = content;
    }

}
