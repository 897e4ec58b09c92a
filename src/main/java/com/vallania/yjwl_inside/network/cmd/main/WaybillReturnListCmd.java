/*
 * Builds a paged list query for return applications. It takes a status code and a page number from
 * the constructor, and a query bean whose getters supply the remaining filters.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.bean.WaybillReturnjQuaryBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

public class WaybillReturnListCmd extends BaseCmd {


    private String statusCode;// 撤销状态
    private int page;
    private WaybillReturnjQuaryBean mBean;
    /**
     * Page size stays at 10, since nothing assigns this field after its initializer.
     */
    private int size = 10;

    /**
     * bean must not be null: getRequestMap calls its getters without a check and would throw
     * NullPointerException.
     */
    public WaybillReturnListCmd(String statusCode, int page, WaybillReturnjQuaryBean bean) {
        this.page = page;
        this.statusCode = statusCode;
        this.mBean = bean;
    }

    @Override
    protected Object getRequestMap() {

        Map pagingConfig = new HashMap<>();
        pagingConfig.put("page", page);
        pagingConfig.put("size", size);
        Map<String, Object> map = getRequest();

        map.put("pagingConfig", pagingConfig);
        // statusCode is sent under the key "status". Bean values are copied exactly as their
        // getters return them, nulls included.
        map.put("status", statusCode);
        map.put("orderNo", mBean.getOrderNo());
        map.put("applyOrgNo", mBean.getApplyOrgNo());
        map.put("returnOrgAS", mBean.getReturnOrgAS());
        map.put("startTime", mBean.getStartTime());
        map.put("endTime", mBean.getEndTime());
        map.put("startApproveTime", mBean.getStartApproveTime());
        map.put("endApproveTime", mBean.getEndApproveTime());

        map.put("applyOrgTypeCode", mBean.getApplyOrgTypeCode());
        map.put("returnOrgTypeCode", mBean.getReturnOrgTypeCode());
        map.put("arriveBranchCode", mBean.getArriveBranchCode());

        return map;
    }
}
