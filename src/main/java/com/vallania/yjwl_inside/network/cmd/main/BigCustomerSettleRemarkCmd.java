/*
 * Builds the request that updates the settlement remark of one large-customer record by id.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

/**
 * 更新大客户备注
 * */

public class BigCustomerSettleRemarkCmd extends BaseCmd{
    private String settleRemark;
    private Long id;

    @Override
    protected Map getRequestMap() {
        Map<String, Object> paramsMap = getRequest();
        paramsMap.put("id",id);
        paramsMap.put("settleRemark",settleRemark);
        return paramsMap;
    }

    /**
     * Arguments go in the order settleRemark, id, the reverse of the order used in the map.
     */
    public BigCustomerSettleRemarkCmd(String settleRemark, Long id) {
        this.id = id;
        this.settleRemark = settleRemark;
    }
}
