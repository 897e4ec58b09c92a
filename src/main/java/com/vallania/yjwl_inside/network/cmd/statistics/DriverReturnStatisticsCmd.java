/*
 * Builds the request map for a driver return statistics query from a page number and a
 * DriverReturnQuaryBean. getRequestMap first fills a time window, using the current date for
 * either bound that is missing. It then adds the optional department, driver and branch filters
 * and nests the paging settings under pagingConfig.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import android.text.TextUtils;

import com.vallania.yjwl_inside.bean.DriverReturnQuaryBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DriverReturnStatisticsCmd extends BaseCmd {
    private int size = 25;
    private int page;
    private DriverReturnQuaryBean bean;

    public DriverReturnStatisticsCmd(int page, DriverReturnQuaryBean bean) {
        this.page = page;
        this.bean = bean;
    }

    @Override
    protected Object getRequestMap() {
        Map map = getRequest();
        // A null or empty start time falls back to the current date from Utils.getTime_t with "
        // 00:00:00" appended. A missing end time falls back to the same date with " 23:59:59", so
        // a bean with neither bound spans the first to the last second of that date.
        if (!TextUtils.isEmpty(bean.getStartTime())) {
            map.put("startTime", bean.getStartTime());
        } else {
            map.put("startTime", Utils.getTime_t(new Date()) + " 00:00:00");
        }
        if (!TextUtils.isEmpty(bean.getEndTime())) {
            map.put("endTime", bean.getEndTime());
        } else {
            map.put("endTime", Utils.getTime_t(new Date()) + " 23:59:59");
        }
        // The department org id list is sent only when it is non-null and has at least one
        // element; every string filter below is sent only when it is non-empty.
        if (bean.getDepartmentOrgId() != null && bean.getDepartmentOrgId().size() > 0) {
            map.put("departmentOrgId", bean.getDepartmentOrgId());
        }
        if (!TextUtils.isEmpty(bean.getDepartmentTypeCode())) {
            map.put("departmentTypeCode", bean.getDepartmentTypeCode());
        }
        if (!TextUtils.isEmpty(bean.getDriver())) {
            map.put("driver", bean.getDriver());
        }
        if (!TextUtils.isEmpty(bean.getDriverPhone())) {
            map.put("driverPhone", bean.getDriverPhone());
        }
        // The return org code is sent under the key branchOrg rather than under its own name.
        if (!TextUtils.isEmpty(bean.getReturnOrgCode())) {
            map.put("branchOrg", bean.getReturnOrgCode());
        }
        // pagingConfig holds the page, a fixed size of 25, summation true, and the bean's sort
        // property and direction.
        Map pagingConfig = new HashMap();
        pagingConfig.put("page", page);
        pagingConfig.put("size", size);
        pagingConfig.put("summation", true);
        pagingConfig.put("property", bean.getProperty());
        pagingConfig.put("direction", bean.getDirection());
        map.put("pagingConfig", pagingConfig);
        return map;
    }
}
