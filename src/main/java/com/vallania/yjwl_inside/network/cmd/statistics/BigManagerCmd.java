/*
 * Builds the request body for a paged list query filtered by a BigManagerFiltrateBean. Every
 * filter is optional and added only when it holds a value, and the date range is stretched to
 * whole days. Paging uses ten rows per page with fixed sort settings instead of values from the
 * bean.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import android.text.TextUtils;

import com.vallania.yjwl_inside.bean.BigManagerFiltrateBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

public class BigManagerCmd extends BaseCmd {
    private int page;
    private int size = 10;//默认一页显示的条目为10
    private BigManagerFiltrateBean bean;

    public BigManagerCmd(int page, BigManagerFiltrateBean bean) {
        this.page = page;
        this.bean = bean;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> requestMap = getRequest();

        // A day d becomes "d 00:00:00" for the start, and the end day gets " 23:59:59", so both
        // boundary days are fully included.
        if (!TextUtils.isEmpty(bean.getBeginTime())) {
            requestMap.put("beginTime", bean.getBeginTime()+" 00:00:00");
        }

        if (!TextUtils.isEmpty(bean.getEndTime())) {
            requestMap.put("endTime", bean.getEndTime()+" 23:59:59");
        }

        // Each text filter below is skipped when null or "", so only filled fields are sent.
        if (!TextUtils.isEmpty(bean.getCustomerNo())) {
            requestMap.put("customerNo", bean.getCustomerNo());
        }

        if (!TextUtils.isEmpty(bean.getName())) {
            requestMap.put("name", bean.getName());
        }

        if (!TextUtils.isEmpty(bean.getCreator())) {
            requestMap.put("creator", bean.getCreator());
        }
        if (!TextUtils.isEmpty(bean.getStatus())) {
            requestMap.put("status", bean.getStatus());
        }

        if (!TextUtils.isEmpty(bean.getBigCustomerBranchCode())) {
            requestMap.put("bigCustomerBranchCode", bean.getBigCustomerBranchCode());
        }

        if (!TextUtils.isEmpty(bean.getTakeOrgTypeCode())) {
            requestMap.put("takeOrgTypeCode", bean.getTakeOrgTypeCode());
        }

        // takeOrgId is a list here; null or empty leaves the key out.
        if (bean.getTakeOrgId() != null && bean.getTakeOrgId().size() > 0) {
            requestMap.put("takeOrgId", bean.getTakeOrgId());
        }
        Map<String, Object> pagingConfig = new HashMap<String, Object>();
        pagingConfig.put("page", page);
        pagingConfig.put("size", size);
        // Sort settings are fixed to an empty property and descending direction, and no summation
        // entry is put.
        pagingConfig.put("property", "");
        pagingConfig.put("direction", "DESC");
        requestMap.put("pagingConfig", pagingConfig);
        return requestMap;
    }

}
