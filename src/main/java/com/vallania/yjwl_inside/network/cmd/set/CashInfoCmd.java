/*
 * Builds an unpaged query that carries amountType, id and orgId in the inherited request map; it
 * has the same keys as BalanceInfoCmd but no pagingConfig block.
 */
package com.vallania.yjwl_inside.network.cmd.set;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

public class CashInfoCmd extends BaseCmd {

    private String amountType;
    private long orgId;
    private long id;

    public CashInfoCmd(String amountType,long orgId,long id){
        this.amountType = amountType;
        this.orgId = orgId;
        this.id = id;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> request = getRequest();

        request.put("amountType", amountType);
        request.put("id", id);
        request.put("orgId", orgId);

        return request;
    }

}
