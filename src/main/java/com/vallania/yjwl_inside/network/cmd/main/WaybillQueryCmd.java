/*
 * Collects the filters of a waybill search and turns them into one request map for the base
 * command. Callers fill the fields through setters, and several setters reshape their input. Id
 * lists are built from selected organ items, day strings get a start or end time of day appended,
 * and a yes/no text becomes a nullable Boolean. getRequestMap then copies every filter into the
 * map from getRequest() and adds four boolean flags only when they are true. It also restores the
 * "NORMAL" order status if that status was cleared, and nests a paging block of fixed size 10.
 * Object fields that were never set go into the map as null values.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import android.text.TextUtils;

import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaybillQueryCmd extends BaseCmd implements Serializable {
    /**
     * Starts as "NORMAL". setOrderStatus may replace it with any value, but getRequestMap swaps a
     * null or empty value back to "NORMAL" before building the map.
     */
    private String orderStatus = "NORMAL";// 运单状态
    private String orderNo;// 运单编号
    private String orderType;// 单据类型
    /**
     * 发货信息
     */
    private String shipPhone;// 寄件人手机号码
    private String shipName;// 寄件人姓名
    private boolean whetherTransport;// 是否进行中转 ：true/false --进行中转/不进行中转
    /**
     * 收货信息
     */
    private String receivePhone;// 收件人手机号码
    private String receiveName;// 收件人姓名
    /**
     * 开单网点
     */
    private List<Long> takeOrgId;// 网点Id
    private boolean takeOrgIsOut; // 开单网点是外协
    /**
     * 到达网点
     */
    private List<Long> arriveOrgId;// 网点Id
    private boolean arriveOrgIsOut; // 到达网点外协
    /**
     * 开单日期
     */
    private String dateBegin;
    private String dateEnd;
    /**
     * 签收信息
     */
    private String signForDateBegin;
    private String signForDateEnd;
    /**
     * 审核日期
     */
    private String auditTimeBegin;// 审核开始时间
    private String auditTimeEnd;// 审核结束时间
    /**
     * 代收货款
     */
    private String collectAmountPayDateBegin;
    private String collectAmountPayDateEnd;
    private int page;// 当前页数
    private String takeOrgCode;
    private String arriveOrgCode;// 到达网点
    private boolean overTimeSign;// 超时签收
    /**
     * Boxed so it can hold three states: true, false, or null when no receipt choice was made, as
     * set by setReceipt.
     */
    private Boolean receipt;// 是否有回执
    private List<String> routerTypeCode;// 转单方式
    private String takeOrgTypeCode;
    private String arriveOrgTypeCode;
    private Boolean   destinationMonthly;   /** 月结标识 */
    private List<String> status;    /** 单据状态  */
    private List<String> takeChannels;
    private boolean goThrough;// 是否穿透


    public String getDateBegin() {
        return dateBegin;
    }

    public String getDateEnd() {
        return dateEnd;
    }



    public String getSignForDateBegin() {
        return signForDateBegin;
    }

    public String getSignForDateEnd() {
        return signForDateEnd;
    }

    private String takePaymentType;
    private String signPaymentType;
    private String bigCustomPaymentType;


    /**
     * Writes takePaymentType even though the method name leaves out "take"; this is the only way
     * that field gets a value.
     */
    public void setPaymentType(String takePaymentType) {
        this.takePaymentType = takePaymentType;
    }

    public void setSignPaymentType(String signPaymentType) {
        this.signPaymentType = signPaymentType;
    }

    /**
     * Unlike goThrough and the other flags, rebate is always sent, as false when never set.
     */
    private boolean rebate;

    public void setBigCustomPaymentType(String bigCustomPaymentType) {
        this.bigCustomPaymentType = bigCustomPaymentType;
    }

    public boolean isGoThrough() {
        return goThrough;
    }

    public void setGoThrough(boolean goThrough) {
        this.goThrough = goThrough;
    }

    public boolean getWhetherTransport() {
        return whetherTransport;
    }

    public void setWhetherTransport(boolean whetherTransport) {
        this.whetherTransport = whetherTransport;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    public void setShipPhone(String shipPhone) {
        this.shipPhone = shipPhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    /**
     * Replaces any earlier list with a fresh one holding getId() of each selected item, in order.
     * A null or empty selection yields an empty list rather than null, so the key is then sent
     * with an empty list. Duplicate items give duplicate ids.
     */
    public void setTakeOrgIds(List<OrganItemBean> selects) {
        takeOrgId = new ArrayList<>();
        if (selects != null && selects.size() > 0) {
            for (OrganItemBean item : selects) {
                takeOrgId.add(item.getId());
            }
        }
    }

    /**
     * Works like setTakeOrgIds but fills arriveOrgId from the selected arrival items.
     */
    public void setArriveOrgIds(List<OrganItemBean> selects) {
        arriveOrgId = new ArrayList<>();
        if (selects != null && selects.size() > 0) {
            for (OrganItemBean item : selects) {
                arriveOrgId.add(item.getId());
            }
        }
    }

    /**
     * Stores the first second of the given day, so a day string d becomes d + " 00:00:00". A null
     * or empty argument is ignored and the value stored earlier stays in place.
     */
    public void setDateBegin(String dateBegin) {
        if (!TextUtils.isEmpty(dateBegin)) {
            this.dateBegin = dateBegin + " 00:00:00";
        }
    }

    /**
     * Pairs with setDateBegin: d becomes d + " 23:59:59", so the range reaches the end of that
     * day. Null or empty input keeps the earlier value.
     */
    public void setDateEnd(String dateEnd) {
        if (!TextUtils.isEmpty(dateEnd)) {
            this.dateEnd = dateEnd + " 23:59:59";
        }
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Uses the same day-start rule as setDateBegin, applied to the audit range.
     */
    public void setAuditTimeBegin(String auditTimeBegin) {
        if (!TextUtils.isEmpty(auditTimeBegin)) {
            this.auditTimeBegin = auditTimeBegin + " 00:00:00";
        }
    }

    /**
     * Uses the same day-end rule as setDateEnd.
     */
    public void setAuditTimeEnd(String auditTimeEnd) {
        if (!TextUtils.isEmpty(auditTimeEnd)) {
            this.auditTimeEnd = auditTimeEnd + " 23:59:59";
        }
    }

    /**
     * Uses the same day-start rule for the collection payment range; empty input is ignored.
     */
    public void setCollectAmountPayDateBegin(String collectAmountPayDateBegin) {
        if (!TextUtils.isEmpty(collectAmountPayDateBegin)) {
            this.collectAmountPayDateBegin = collectAmountPayDateBegin + " 00:00:00";
        }
    }

    /**
     * Uses the same day-end rule for the collection payment range; empty input is ignored.
     */
    public void setCollectAmountPayDateEnd(String collectAmountPayDateEnd) {
        if (!TextUtils.isEmpty(collectAmountPayDateEnd)) {
            this.collectAmountPayDateEnd = collectAmountPayDateEnd + " 23:59:59";
        }
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setTakeOrgCode(String takeOrgCode) {
        this.takeOrgCode = takeOrgCode;
    }

    public void setArriveOrgCode(String arriveOrgCode) {
        this.arriveOrgCode = arriveOrgCode;
    }

    /**
     * The boxed parameter is stored in a primitive field, so passing null throws
     * NullPointerException on unboxing.
     */
    public void setOverTimeSign(Boolean overTimeSign) {
        this.overTimeSign = overTimeSign;
    }

    /**
     * Maps the text "是" (yes) to true and "否" (no) to false. Any other value, null included, sets
     * null, which getRequestMap puts into the map as is.
     */
    public void setReceipt(String receipt) {
        if ("是".equals(receipt)) {
            this.receipt = true;
        } else if ("否".equals(receipt)) {
            this.receipt = false;

        } else {
            this.receipt = null;
        }
    }

    public void setArriveOrgIsOut(boolean arriveOrgIsOut) {
        this.arriveOrgIsOut = arriveOrgIsOut;
    }

    public void setTakeOrgIsOut(boolean takeOrgIsOut) {
        this.takeOrgIsOut = takeOrgIsOut;
    }

    public void setRouterTypeCode(List<String> routerTypeCode) {
        this.routerTypeCode = routerTypeCode;
    }

    /**
     * Uses the same day-start rule for the sign-for range; empty input keeps the earlier value.
     */
    public void setSignForDateBegin(String signForDateBegin) {
        if (!TextUtils.isEmpty(signForDateBegin)) {
            this.signForDateBegin = signForDateBegin + " 00:00:00";
        }
    }

    /**
     * Uses the same day-end rule for the sign-for range; empty input keeps the earlier value.
     */
    public void setSignForDateEnd(String signForDateEnd) {
        if (!TextUtils.isEmpty(signForDateEnd)) {
            this.signForDateEnd = signForDateEnd + " 23:59:59";
        }

    }

    public void setTakeOrgTypeCode(String takeOrgTypeCode) {
        this.takeOrgTypeCode = takeOrgTypeCode;
    }

    public void setDestinationMonthly(Boolean destinationMonthly) {
        this.destinationMonthly = destinationMonthly;
    }

    public void setStatus(List<String> status) {
        this.status = status;
    }


    public List<String> getTakeChannels() {
        return takeChannels;
    }

    public void setTakeChannels(List<String> takeChannels) {
        this.takeChannels = takeChannels;
    }

    public void setArriveOrgTypeCode(String arriveOrgTypeCode) {
        this.arriveOrgTypeCode = arriveOrgTypeCode;
    }

    public void setRebate(boolean rebate) {
        this.rebate = rebate;
    }


    /**
     * Fills the map from getRequest() in place and returns that same map. The key strings here,
     * not the field names, decide the entry names, so renaming a field changes nothing while
     * renaming a key does.
     */
    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        map.put("orderNo", orderNo);
        map.put("shipName", shipName);
        map.put("shipPhone", shipPhone);
        map.put("receiveName", receiveName);
        map.put("receivePhone", receivePhone);
        map.put("takeOrgId", takeOrgId);
        map.put("arriveOrgId", arriveOrgId);

        map.put("arriveOrgTypeCode", arriveOrgTypeCode);// 到达网点类型

        map.put("dateBegin", dateBegin);
        map.put("dateEnd", dateEnd);

        map.put("auditTimeBegin", auditTimeBegin);
        map.put("auditTimeEnd", auditTimeEnd);

        map.put("collectAmountPayDateBegin", collectAmountPayDateBegin);
        map.put("collectAmountPayDateEnd", collectAmountPayDateEnd);

        // The default is written back into the field as well as the map, so later reads of
        // orderStatus also see "NORMAL".
        if (TextUtils.isEmpty(orderStatus))
            orderStatus = "NORMAL";
        map.put("orderStatus", orderStatus);

        map.put("orderType", orderType);
        map.put("takeOrgCode", takeOrgCode);
        map.put("arriveOrgCode", arriveOrgCode);
        map.put("overTimeSign", overTimeSign);
        map.put("receipt", receipt);
        map.put("routerTypeCode", routerTypeCode);
        map.put("signForDateBegin", signForDateBegin);
        map.put("signForDateEnd", signForDateEnd);
        map.put("takeOrgTypeCode", takeOrgTypeCode);
        map.put("status", status);
        map.put("destinationMonthly", destinationMonthly);

        map.put("takePaymentType", takePaymentType);
        map.put("signPaymentType", signPaymentType);
        map.put("bigCustomPaymentType", bigCustomPaymentType);

        map.put("takeChannels", takeChannels);


        // Boolean filters such as this one are put only when true, so a false value leaves the key
        // out instead of sending false.
        if (goThrough) {
            map.put("goThrough", goThrough);
        }

        if (whetherTransport) {
            map.put("whetherTransport", whetherTransport);
        }


        // rebate has no such guard and is always present in the map.
        map.put("rebate", rebate);

        /**开单网点是外协*/
        if (takeOrgIsOut) {
            map.put("takeOrgIsOut", takeOrgIsOut);
        }
        if (arriveOrgIsOut) {
            map.put("arriveOrgIsOut", arriveOrgIsOut);
        }

        // The paging block is nested under "pagingConfig". page is whatever setPage stored (0 if
        // it was never called), size is fixed at 10, and summation is always false.
        Map pagingConfig = new HashMap<>();
        pagingConfig.put("page", page);
        pagingConfig.put("size", 10);
        pagingConfig.put("summation", false);
        map.put("pagingConfig", pagingConfig);

        return map;
    }
}
