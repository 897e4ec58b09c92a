/*
 * Builds the request body for a paged query of arrival freight change details from an
 * ArriveFiltrateBean, with a freeModify flag chosen by the caller. Text filters go through
 * setValue, so empty text is sent as null rather than left out, and those keys are present on
 * every call. The three payment types follow the same rule but also treat the text "null" as
 * unset. Paging settings, with the bean's sort property and direction, go in a nested pagingConfig
 * map.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import android.text.TextUtils;

import com.vallania.yjwl_inside.bean.ArriveFiltrateBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

public class ArriveFreightChangeDetailCmd extends BaseCmd {
    private int page;
    private int size = 25;//默认一页显示的条目为25
    private ArriveFiltrateBean statisticsFiltrateBean;
    /**
     * When false the key is left out entirely rather than sent as false.
     */
    private boolean freeModify;

    public ArriveFreightChangeDetailCmd(ArriveFiltrateBean statisticsFiltrateBean,
                                        int page, boolean freeModify) {
        super();
        this.page = page;
        this.statisticsFiltrateBean = statisticsFiltrateBean;
        this.freeModify = freeModify;
    }

    @Override
    protected Object getRequestMap() {
        Map map = getRequest();
        // Only the first arrival org id is sent, as a single value: a list [7, 9] puts arriveOrgId
        // 7, and a null or empty list puts nothing.
        if (statisticsFiltrateBean.getArriveOrgIds() != null && statisticsFiltrateBean.getArriveOrgIds().size() > 0) {
            map.put("arriveOrgId", statisticsFiltrateBean.getArriveOrgIds().get(0));
        }
        if (statisticsFiltrateBean.getTakeOrgIds() != null && statisticsFiltrateBean.getTakeOrgIds().size() > 0) {
            // The take org ids, by contrast, are sent as the whole list when it has entries.
            map.put("takeOrgIds", statisticsFiltrateBean.getTakeOrgIds());
        }
        map.put("billingStartDate", setValue(statisticsFiltrateBean.getStartTime()));
        map.put("billingEndTime", setValue(statisticsFiltrateBean.getEndTime()));
        map.put("orderNo", setValue(statisticsFiltrateBean.getOrderNo()));
        map.put("receiveName", setValue(statisticsFiltrateBean.getReceiveName()));
        map.put("receivePhone", setValue(statisticsFiltrateBean.getReceivePhone()));
        map.put("shipName", setValue(statisticsFiltrateBean.getShipName()));
        map.put("shipPhone", setValue(statisticsFiltrateBean.getShipPhone()));
        // Fixed to false on every call for this query.
        map.put("takeOrArrive", false);
        map.put("arriveOrgTypeCode", setValue(statisticsFiltrateBean.getArriveTypeCode()));
        map.put("takeOrgTypeCode", setValue(statisticsFiltrateBean.getTakeTypeCode()));
        // So true sends freeModify true, while false sends no freeModify key.
        if (freeModify) {
            map.put("freeModify", freeModify);
        }
        // Empty text and the literal "null" both yield a null takePaymentType; the key itself is
        // put in both branches.
        if (!TextUtils.isEmpty(statisticsFiltrateBean.getPaymentType())
                && !"null".equals(statisticsFiltrateBean.getPaymentType())) {
            map.put("takePaymentType", statisticsFiltrateBean.getPaymentType());
        } else {
            map.put("takePaymentType", null);
        }
        if (!TextUtils.isEmpty(statisticsFiltrateBean.getSignPaymentType())
                && !"null".equals(statisticsFiltrateBean.getSignPaymentType())) {
            map.put("signPaymentType", statisticsFiltrateBean.getSignPaymentType());
        } else {
            map.put("signPaymentType", null);
        }
        if (!TextUtils.isEmpty(statisticsFiltrateBean.getBigCustomPaymentType())
                && !"null".equals(statisticsFiltrateBean.getBigCustomPaymentType())) {
            map.put("bigCustomPaymentType", statisticsFiltrateBean.getBigCustomPaymentType());
        } else {
            map.put("bigCustomPaymentType", null);
        }
        Map pagingConfig = new HashMap();
        pagingConfig.put("page", page);
        pagingConfig.put("size", size);
        pagingConfig.put("property", statisticsFiltrateBean.getProperty());
        pagingConfig.put("direction", statisticsFiltrateBean.getDirection());
        pagingConfig.put("summation", true);
        map.put("pagingConfig", pagingConfig);
        return map;
    }

    /**
     * Normalizes text for the map: returns the value unchanged when it has at least one character,
     * and null for null or "", so an empty string is never put.
     */
    public String setValue(String value) {
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        return null;
    }
}
