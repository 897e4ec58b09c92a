/*
 * Builds the paged query for confirmed receivable entries of one large customer, optionally for
 * one order number. Summation is on and the page size is fixed at 10.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询大客应收已确认流水信息
 * */

public class BigCustomerBalanceAffirmListCmd extends BaseCmd{
    private int page;
    private long id;
    private String orderNo;

    /**
     * The second argument, no, is stored as id and sent under the key "id".
     */
    public BigCustomerBalanceAffirmListCmd(int page, long no,String orderNo) {
        this.id = no;
        this.page = page;
        this.orderNo = orderNo;
    }

    /**
     * Leaves orderNo null. getRequestMap still puts the orderNo key, with a null value.
     */
    public BigCustomerBalanceAffirmListCmd(int page, long no) {
        this.id = no;
        this.page = page;
    }

    @Override
    protected Map getRequestMap() {
        Map<String, Object> paramsMap = getRequest();
        paramsMap.put("id",id);
        paramsMap.put("orderNo",orderNo);
        Map pagingConfig = new HashMap();
        pagingConfig.put("page",page);
        pagingConfig.put("summation",true);
        pagingConfig.put("size",10);
        paramsMap.put("pagingConfig",pagingConfig);
        return paramsMap;
    }
}
