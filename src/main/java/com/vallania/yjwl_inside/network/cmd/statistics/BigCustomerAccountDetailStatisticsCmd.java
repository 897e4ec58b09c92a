/*
 * Builds the request body for the paged detail list of one big-customer account, combining that
 * row's identity from itemData with the shared filters in a BigCustomerAccountQueryBean. The
 * isVoid flag picks between the COUNT and VOID_COUNT count types. Values go through the two
 * setText overloads, which drop empty text and null or empty id lists, so only filled filters
 * reach the map. Both bean and itemData must be non-null when getRequestMap runs.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import android.text.TextUtils;

import com.vallania.yjwl_inside.bean.BigCustomerAccountBean;
import com.vallania.yjwl_inside.bean.BigCustomerAccountQueryBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BigCustomerAccountDetailStatisticsCmd extends BaseCmd {
    private int page;
    /**
     * Chooses countType: false sends COUNT, true sends VOID_COUNT.
     */
    private boolean isVoid;
    private int size = 25;//默认一页显示的条目为25
    private BigCustomerAccountQueryBean bean;
    /**
     * The list row the detail belongs to; it supplies the customer name, number and id.
     */
    private BigCustomerAccountBean.ContentBean itemData;

    public BigCustomerAccountDetailStatisticsCmd(int page, boolean isVoid, BigCustomerAccountQueryBean bean, BigCustomerAccountBean.ContentBean itemData) {
        this.page = page;
        this.bean = bean;
        this.itemData = itemData;
        this.isVoid = isVoid;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> requestMap = getRequest();
        setText(requestMap, "bigCustomerName", itemData.getBigCustomerName());
        setText(requestMap, "bigCustomerNo", itemData.getBigCustomerNo());
        // The id is put directly, without the emptiness check the name and number get, so a null
        // id is sent as null.
        requestMap.put("bigCustomerId", itemData.getBigCustomerId());
        if (!isVoid) {
            setText(requestMap, "countType", "COUNT");
        } else {
            setText(requestMap, "countType", "VOID_COUNT");
        }
        setText(requestMap, "orderNo", bean.getOrderNo());
        setText(requestMap, "bigCustomerBranchCode", bean.getBigCustomerBranchCode());
        setText(requestMap, "createStartTime", bean.getCreateStartTime());
        setText(requestMap, "createEndTime", bean.getCreateEndTime());
        setText(requestMap, "settleStartTime", bean.getSettleStartTime());
        setText(requestMap, "settleEndTime", bean.getSettleEndTime());
        setText(requestMap, "settleStatus", bean.getSettleStatus());
        setText(requestMap, "signEndTime", bean.getSignEndTime());
        setText(requestMap, "signStartTime", bean.getSignStartTime());
        // These two calls resolve to the List<Long> overload, so an org id list is sent only when
        // it has entries.
        setText(requestMap, "takeOrgIds", bean.getTakeOrgIds());
        setText(requestMap, "arriveOrgIds", bean.getArriveOrgIds());
        setText(requestMap, "takeOrgTypeCode", bean.getTakeOrgTypeCode());
        setText(requestMap, "arriveOrgTypeCode", bean.getArriveOrgTypeCode());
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
     * Puts the value only when it has at least one character; null and "" leave the map unchanged,
     * so any earlier value under the same key stays.
     */
    public void setText(Map map, String name, String value) {
        if (!TextUtils.isEmpty(value)) {
            map.put(name, value);
        }
    }

    /**
     * List counterpart: a null or empty list adds nothing, while a list such as [3] is put under
     * name as is.
     */
    public void setText(Map map, String name, List<Long> value) {
        if (value != null && value.size() > 0) {
            map.put(name, value);
        }
    }
}
