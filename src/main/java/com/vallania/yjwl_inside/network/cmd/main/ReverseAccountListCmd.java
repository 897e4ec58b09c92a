/*
 * Builds a paged, filtered receipt-application list request. The status code comes from the
 * constructor, and the other filters come from the bean.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.bean.WaybillReturnjQuaryBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

public class ReverseAccountListCmd extends BaseCmd {
    private int size = 10;
    private int page;
    private String statusCode;
    /**
     * Must be non-null when getRequestMap runs, because every filter is read from it.
     */
    private WaybillReturnjQuaryBean mBean;

    public ReverseAccountListCmd(String statusCode, int page,WaybillReturnjQuaryBean mBean) {
        this.page   = page;
        this.statusCode = statusCode;
        this.mBean = mBean;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();

        Map mPage = new HashMap();

        mPage.put("page", page);
        mPage.put("size", size);
        map.put("pagingConfig", mPage);
        map.put("orderNo", mBean.getOrderNo());
        // Several bean getters are sent under other keys: applyOrgNo goes as applyOrgIds,
        // returnOrgAS as approveOrgIds, the approve time range as approveStartTime and
        // approveEndTime, and returnOrgTypeCode as approveOrgTypeCode.
        map.put("applyOrgIds", mBean.getApplyOrgNo());
        map.put("approveOrgIds", mBean.getReturnOrgAS());
        // The status is taken from the constructor, not from the bean.
        map.put("applyStatus", statusCode);
        map.put("startTime",mBean.getStartTime());
        map.put("endTime",mBean.getEndTime());
        map.put("approveStartTime",mBean.getStartApproveTime());
        map.put("approveEndTime",mBean.getEndApproveTime());
        map.put("applyOrgTypeCode",mBean.getApplyOrgTypeCode());
        map.put("approveOrgTypeCode",mBean.getReturnOrgTypeCode());
        map.put("arriveBranchCode",mBean.getArriveBranchCode());
        return map;
    }
}
