/*
 * Builds the request body for the paged big-customer account summary list from a
 * BigCustomerAccountQueryBean. Each text filter goes through setText, so only values with at least
 * one character reach the map. The paging settings go in a nested pagingConfig with summation true
 * and the bean's sort direction and property. The bean must be non-null when getRequestMap runs.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import android.text.TextUtils;

import com.vallania.yjwl_inside.bean.BigCustomerAccountQueryBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BigCustomerAccountStatisticsCmd extends BaseCmd {
    private int page;
    private int size = 25;//默认一页显示的条目为25
    private BigCustomerAccountQueryBean bean;

    public BigCustomerAccountStatisticsCmd(int page, BigCustomerAccountQueryBean bean) {
        this.page = page;
        this.bean = bean;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> requestMap = getRequest();
        // Each of these calls uses the String overload; a filter left empty in the bean is simply
        // absent from the request.
        setText(requestMap, "bigCustomerBranchCode", bean.getBigCustomerBranchCode());
        setText(requestMap, "bigCustomerName", bean.getBigCustomerName());
        setText(requestMap, "bigCustomerNo", bean.getBigCustomerNo());
        setText(requestMap, "createStartTime", bean.getCreateStartTime());
        setText(requestMap, "createEndTime", bean.getCreateEndTime());
        setText(requestMap, "settleStartTime", bean.getSettleStartTime());
        setText(requestMap, "settleEndTime", bean.getSettleEndTime());
        setText(requestMap, "settleStatus", bean.getSettleStatus());
        setText(requestMap, "signEndTime", bean.getSignEndTime());
        setText(requestMap, "signStartTime", bean.getSignStartTime());

        // The page size of 25 comes from the field; direction and property are copied from the
        // bean unchecked, so nulls are sent as null.
        Map<String, Object> pagingConfig = new HashMap<>();
        pagingConfig.put("page", page);
        pagingConfig.put("size", size);
        pagingConfig.put("summation", true);
        pagingConfig.put("direction", bean.getDirection());
        pagingConfig.put("property", bean.getProperty());
        requestMap.put("pagingConfig", pagingConfig);

        return requestMap;
    }

    /**
     * Puts the value only when it is non-empty; a null or "" value leaves name out of the map.
     */
    public void setText(Map map, String name, String value) {
        if (!TextUtils.isEmpty(value)) {
            map.put(name, value);
        }
    }

    /**
     * List overload: a null or empty list adds nothing, otherwise the list is put under name.
     */
    public void setText(Map map, String name, List<String> value) {
        if (value != null && value.size() > 0) {
            map.put(name, value);
        }
    }
}
