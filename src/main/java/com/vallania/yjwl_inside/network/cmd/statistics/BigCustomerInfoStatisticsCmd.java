/*
 * Builds the request body for a paged big-customer info statistics query from a
 * BigCustomerInfoStatisticsPopBean. The date range is widened to whole days by appending times,
 * other filters are added only when set, and paging goes in a nested pagingConfig with 25 rows per
 * page.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import android.text.TextUtils;

import com.vallania.yjwl_inside.bean.BigCustomerInfoStatisticsPopBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

public class BigCustomerInfoStatisticsCmd extends BaseCmd {

    private int size = 25;
    private int page;
    private BigCustomerInfoStatisticsPopBean mBean;

    public BigCustomerInfoStatisticsCmd(BigCustomerInfoStatisticsPopBean bean, int page) {
        this.page = page;
        mBean = bean;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> requestMap = getRequest();
        if (!TextUtils.isEmpty(mBean.getBeginTime())) {
            // A day value d is sent as "d 00:00:00", and the end day below as "d 23:59:59", so
            // both boundary days are covered in full.
            requestMap.put("beginTime", mBean.getBeginTime() + " 00:00:00");
        }
        if (!TextUtils.isEmpty(mBean.getEndTime())) {
            requestMap.put("endTime", mBean.getEndTime() + " 23:59:59");
        }
        if (!TextUtils.isEmpty(mBean.getOrderNo())) {
            requestMap.put("orderNo", mBean.getOrderNo());
        }
        // Any non-null id is sent, zero included.
        if (mBean.getBigCustomerId() != null) {
            requestMap.put("bigCustomerId", mBean.getBigCustomerId());
        }
        // Despite the local name, this map is the pagingConfig, with summation one of its entries.
        Map<String, Object> summation = new HashMap<String, Object>();
        summation.put("page", page);
        summation.put("size", size);
        summation.put("summation", true);
        summation.put("property", mBean.getProperty());
        summation.put("direction", mBean.getDirection());
        requestMap.put("pagingConfig", summation);
        return requestMap;
    }

}
