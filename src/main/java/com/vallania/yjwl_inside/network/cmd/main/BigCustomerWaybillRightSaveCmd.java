/*
 * Builds the request that confirms a large-customer settlement. It sends the settlement id and the
 * list of confirmed order entries under idOrder.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.bean.BigCustomerWaybillRightSaveBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.List;
import java.util.Map;

/**
 * 确认大客户结算
 * */

public class BigCustomerWaybillRightSaveCmd extends BaseCmd{
    private long id;
    /**
     * Placed in the map as the list object itself. How each bean is encoded depends on the
     * serializer that later handles the map.
     */
    private List<BigCustomerWaybillRightSaveBean> idOrder;

    @Override
    protected Map getRequestMap() {
        Map<String, Object> map = getRequest();
        map.put("id",id);
        map.put("idOrder",idOrder);
        return map;
    }

    public BigCustomerWaybillRightSaveCmd(long id, List<BigCustomerWaybillRightSaveBean> idOrder) {
        this.id = id;
        this.idOrder = idOrder;
    }
}
