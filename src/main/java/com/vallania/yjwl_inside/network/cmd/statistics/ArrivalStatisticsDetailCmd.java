/*
 * Builds the request body for a paged arrival statistics detail query by copying filter choices
 * from an ArriveFiltrateBean into the map obtained from getRequest(). The constructor stores the
 * bean, page and arrival org id, and getRequestMap reads them when the request is assembled. The
 * bean must be non-null by then, since every step dereferences it. Most filters are added only
 * when set, while the billing dates, channels and router type codes are put as the bean holds
 * them. The three payment types are put as null when unset, and paging, sort and summation go in a
 * nested pagingConfig map.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import android.text.TextUtils;

import com.vallania.yjwl_inside.bean.ArriveFiltrateBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

/**
 * Each instance describes one page of the query: page is fixed at construction, so each page
 * number takes its own instance.
 */
public class ArrivalStatisticsDetailCmd extends BaseCmd {
    private int page;
    private int size = 25;//默认一页显示的条目为25
    /**
     * Zero means no arrival org filter, because getRequestMap skips the arriveOrgId key in that
     * case.
     */
    private long arriveOrgId;
    private ArriveFiltrateBean statisticsFiltrateBean;

    public ArrivalStatisticsDetailCmd(ArriveFiltrateBean statisticsFiltrateBean, int page, long arriveOrgId) {
        super();
        this.page = page;
        this.arriveOrgId = arriveOrgId;
        this.statisticsFiltrateBean = statisticsFiltrateBean;
    }


    @Override
    protected Object getRequestMap() {
        Map<String, Object> requestMap = getRequest();
        // For example, arriveOrgId 0 leaves the key out, while 35 sends arriveOrgId 35.
        if (arriveOrgId != 0) {
            requestMap.put("arriveOrgId", arriveOrgId);
        }
        // The type is fixed to ARRIVAL for this query on every call.
        requestMap.put("type", "ARRIVAL");
        // Sort property and direction come straight from the bean, so a null there is sent as
        // null; summation is set to true each time.
        Map<String, Object> pagingConfig = new HashMap<String, Object>();
        pagingConfig.put("page", page);
        pagingConfig.put("size", size);
        pagingConfig.put("property", statisticsFiltrateBean.getProperty());
        pagingConfig.put("direction", statisticsFiltrateBean.getDirection());
        pagingConfig.put("summation", true);
        requestMap.put("pagingConfig", pagingConfig);
        // An org id list is sent only when it holds at least one entry; both an empty list and
        // null leave the key out.
        if (statisticsFiltrateBean.getCurrentOrgIds() != null && statisticsFiltrateBean.getCurrentOrgIds().size() > 0) {
            requestMap.put("currentOrgId", statisticsFiltrateBean.getCurrentOrgIds());
        }

        // Only the literal text "null" is screened here, so an empty or null code still puts the
        // key.
        if (!"null".equals(statisticsFiltrateBean.getCurrentTypeCode())) {
            requestMap.put("currentTypeCode", statisticsFiltrateBean.getCurrentTypeCode());
        }
        if (statisticsFiltrateBean.getTakeOrgIds() != null && statisticsFiltrateBean.getTakeOrgIds().size() > 0) {
            requestMap.put("takeOrgId", statisticsFiltrateBean.getTakeOrgIds());
        }

        // Both empty text and the text "null" count as unset for the take type code.
        if (!TextUtils.isEmpty(statisticsFiltrateBean.getTakeTypeCode()) && !"null".equals(statisticsFiltrateBean.getTakeTypeCode())) {
            requestMap.put("takeTypeCode", statisticsFiltrateBean.getTakeTypeCode());
        }

        if (!TextUtils.isEmpty(statisticsFiltrateBean.getOrderStatus())) {
            requestMap.put("orderStatus", statisticsFiltrateBean.getOrderStatus());
        }

        if (!TextUtils.isEmpty(statisticsFiltrateBean.getOrderNo())) {
            requestMap.put("orderNo", statisticsFiltrateBean.getOrderNo());
        }

        if (!TextUtils.isEmpty(statisticsFiltrateBean.getReceiveName())) {
            requestMap.put("receiveName", statisticsFiltrateBean.getReceiveName());
        }

        if (!TextUtils.isEmpty(statisticsFiltrateBean.getReceivePhone())) {
            requestMap.put("receivePhone", statisticsFiltrateBean.getReceivePhone());
        }
        if (!TextUtils.isEmpty(statisticsFiltrateBean.getShipName())) {
            requestMap.put("shipName", statisticsFiltrateBean.getShipName());
        }
        if (!TextUtils.isEmpty(statisticsFiltrateBean.getShipPhone())) {
            requestMap.put("shipPhone", statisticsFiltrateBean.getShipPhone());
        }
        if (!TextUtils.isEmpty(statisticsFiltrateBean.getOrderTypeCode())) {
            requestMap.put("orderType", statisticsFiltrateBean.getOrderTypeCode());
        }
        // Billing dates are put without a check, so a missing date is still sent under its key, as
        // null.
        requestMap.put("startBillingDate", statisticsFiltrateBean.getStartTime());
        requestMap.put("endBillingDate", statisticsFiltrateBean.getEndTime());
        // Unlike the optional filters above, the payment type keys are present on every call: a
        // real value, or null when the bean holds empty text or "null". For example, "null" yields
        // takePaymentType null, not the string.
        if (!TextUtils.isEmpty(statisticsFiltrateBean.getPaymentType())
                && !"null".equals(statisticsFiltrateBean.getPaymentType())) {
            requestMap.put("takePaymentType", statisticsFiltrateBean.getPaymentType());
        } else {
            requestMap.put("takePaymentType", null);
        }
        if (!TextUtils.isEmpty(statisticsFiltrateBean.getSignPaymentType())
                && !"null".equals(statisticsFiltrateBean.getSignPaymentType())) {
            requestMap.put("signPaymentType", statisticsFiltrateBean.getSignPaymentType());
        } else {
            requestMap.put("signPaymentType", null);
        }
        if (!TextUtils.isEmpty(statisticsFiltrateBean.getBigCustomPaymentType())
                && !"null".equals(statisticsFiltrateBean.getBigCustomPaymentType())) {
            requestMap.put("bigCustomPaymentType", statisticsFiltrateBean.getBigCustomPaymentType());
        } else {
            requestMap.put("bigCustomPaymentType", null);
        }
        // Channels and router type codes are passed as the bean holds them, including null or
        // empty lists.
        requestMap.put("takeChannels", statisticsFiltrateBean.getTakeChannels());
        requestMap.put("routerTypeCodes", statisticsFiltrateBean.getRouterTypeCodes());
        // The branch and type codes from here on are added only when they hold at least one
        // character.
        if (!TextUtils.isEmpty(statisticsFiltrateBean.getTakeBranchCode())) {
            requestMap.put("takeBranchCode", statisticsFiltrateBean.getTakeBranchCode());
        }
        if (!TextUtils.isEmpty(statisticsFiltrateBean.getArriveBranchCode())) {
            requestMap.put("arriveBranchCode", statisticsFiltrateBean.getArriveBranchCode());
        }
        if (!TextUtils.isEmpty(statisticsFiltrateBean.getArriveTypeCode())) {
            requestMap.put("arriveTypeCode", statisticsFiltrateBean.getArriveTypeCode());
        }
        if (!TextUtils.isEmpty(statisticsFiltrateBean.getTakeTypeCode())) {
            requestMap.put("takeTypeCode", statisticsFiltrateBean.getTakeTypeCode());
        }
        return requestMap;
    }
}
