/*
 * Lists billed-but-unpaid orders page by page, ten per page, filtered by order number and a
 * billing date range.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

//已开单未缴款
public class HaveBillingOrderCmd extends BaseCmd {

    private int page=0;
    private String orderNo;
    private String startBillingDate;
    private String endBillingDate;


    /**
     * The dates are stored as given. The time of day is appended only when getRequestMap() builds
     * the map.
     */
    public HaveBillingOrderCmd(int page,String orderNo, String startBillingDate,String endBillingDate){
        this.page = page;
        this.orderNo = orderNo;
        this.startBillingDate=startBillingDate;
        this.endBillingDate=endBillingDate;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        Map<String,Object> pageinconfig = new HashMap<>();
        pageinconfig.put("page", page);
        pageinconfig.put("size", 10);
        map.put("pagingConfig", pageinconfig);
        map.put("orderNo",orderNo);
        // The start gets " 00:00:00" and the end gets " 23:59:59", so a start and end of the same
        // date d cover that whole day.
        map.put("startBillingDate",startBillingDate+" 00:00:00");
        map.put("endBillingDate",endBillingDate+" 23:59:59");
        return map;
    }
}
