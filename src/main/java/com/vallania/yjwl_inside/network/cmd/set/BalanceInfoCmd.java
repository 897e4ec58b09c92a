/*
 * Builds a paged balance query: the filters amountType, orgId and id sit at the top level of the
 * request map, while page and size go in a nested pagingConfig map.
 */
package com.vallania.yjwl_inside.network.cmd.set;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

public class BalanceInfoCmd extends BaseCmd {

    private String amountType;
    private long orgId;
    private long id;
    /**
     * Page size is fixed at 10, since no constructor or setter changes it.
     */
    private int size = 10;
    private int page;

    public BalanceInfoCmd(String amountType,long orgId,long id,int page){
        this.amountType = amountType;
        this.orgId = orgId;
        this.id = id;
        this.page = page;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> request = getRequest();

        request.put("amountType", amountType);
        request.put("id", id);
        request.put("orgId", orgId);

        // A new paging map is built on each call, so repeated calls don't share one.
        Map<String, Integer>map = new HashMap<>();

        map.put("page", page);
        map.put("size", size);

        request.put("pagingConfig", map);

        return request;
    }

}
