/*
 * Builds the request body for a paged detail query of checked arrival stock for one org and check
 * date. The short constructor sets only the org, date, stock type and order number; the long one
 * adds a billing date range and branch code, which getRequestMap sends only when non-empty. The
 * first four values are put as they are, so a null order number is sent as null. Paging uses ten
 * rows per page with summation on and no sort settings.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import android.text.TextUtils;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

public class CheckArrivalStatisticsInfoCmd extends BaseCmd {

    private int size = 10;
    private int page;
    private Long checkOrgId;//网点id
    private String checkDate;
    private String stockType;//库存状态
    private String orderNo;//订单号
    private String startBillingDate;
    private String endBillingDate;
    private String branchCode;//所属网点

    /**
     * Leaves startBillingDate, endBillingDate and branchCode null, so getRequestMap omits the
     * matching keys.
     */
    public CheckArrivalStatisticsInfoCmd(int page, Long checkOrgId, String checkDate, String stockType, String orderNo) {
        this.page = page;
        this.checkOrgId = checkOrgId;
        this.checkDate = checkDate;
        this.stockType = stockType;
        this.orderNo = orderNo;
    }

    public CheckArrivalStatisticsInfoCmd(int page, Long checkOrgId, String checkDate, String stockType, String orderNo,
                                         String startBillingDate, String endBillingDate, String branchCode) {
        this.page = page;
        this.checkOrgId = checkOrgId;
        this.checkDate = checkDate;
        this.stockType = stockType;
        this.orderNo = orderNo;
        this.startBillingDate = startBillingDate;
        this.endBillingDate = endBillingDate;
        this.branchCode = branchCode;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> requestMap = getRequest();
        // These four keys are put on every call, whatever their values.
        requestMap.put("checkOrgId", checkOrgId);
        requestMap.put("checkDate", checkDate);
        requestMap.put("stockType", stockType);
        requestMap.put("orderNo", orderNo);
        // Start and end days are widened to whole days: d becomes "d 00:00:00" for the start and
        // "d 23:59:59" for the end.
        if (!TextUtils.isEmpty(startBillingDate)) {
            requestMap.put("billingDateStart", startBillingDate+" 00:00:00");
        }
        if (!TextUtils.isEmpty(endBillingDate)) {
            requestMap.put("billingDateEnd", endBillingDate+" 23:59:59");
        }
        if (!TextUtils.isEmpty(branchCode)) {
            requestMap.put("branchCode", branchCode);
        }
        // No sort property or direction is put, only page, size and summation.
        Map<String, Object> pagingConfig = new HashMap<String, Object>();
        pagingConfig.put("page", page);
        pagingConfig.put("size", size);
        pagingConfig.put("summation", true);
        requestMap.put("pagingConfig", pagingConfig);
        return requestMap;
    }
}
