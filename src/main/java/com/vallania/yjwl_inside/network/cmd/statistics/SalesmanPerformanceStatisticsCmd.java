/*
 * Builds the request body for a paged performance query from a filter bean. pagingConfig carries
 * 25 rows per page, summation on, and the bean's sort property and direction. Each filter goes
 * through overloaded setValue helpers that skip null, empty strings and empty lists, so only
 * filters that were set reach the request. The isDetail flag, set only by the three-argument
 * constructor, adds creator, deliveryman and arrive-organisation ids for a narrower query.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import android.text.TextUtils;

import com.vallania.yjwl_inside.bean.SalesmanPerformanceQuaryBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SalesmanPerformanceStatisticsCmd extends BaseCmd {
    private int size = 25;
    private int page;
    private SalesmanPerformanceQuaryBean bean;
    /**
     * Stays false when the two-argument constructor is used, so the three id filters are then
     * never sent.
     */
    private boolean isDetail;

    public SalesmanPerformanceStatisticsCmd(SalesmanPerformanceQuaryBean statisticsFiltrateBean , int page) {
        this.page = page;
        this.bean = statisticsFiltrateBean;
    }

    public SalesmanPerformanceStatisticsCmd(SalesmanPerformanceQuaryBean statisticsFiltrateBean , int page,boolean isDetail) {
        this.page = page;
        this.bean = statisticsFiltrateBean;
        this.isDetail = isDetail;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> request = getRequest();

        Map<String, Object> param = new HashMap<>();
        param.put("page", page);
        param.put("size", size);
        param.put("summation", true);
        param.put("property", bean.getProperty());
        param.put("direction", bean.getDirection());
        request.put("pagingConfig", param);

        // A distinct method name is needed for List<Long>, because an overload taking List<Long>
        // would clash with the List<String> setValue after type erasure.
        setValueLong(request, "arriveOrgIds", bean.getArriveOrgIds());
        // The overload is picked by each getter's declared return type, so String, Boolean, Long
        // and List<String> values land in the matching null/empty check.
        setValue(request, "arrivedEndDate", bean.getArrivedEndDate());
        setValue(request, "arrivedStartDate", bean.getArrivedStartDate());
        setValue(request, "branchCode", bean.getBranchCode());
        setValue(request, "deliveryman", bean.getDeliveryman());
        setValue(request, "creator", bean.getCreator());
        setValue(request, "orderTypes", bean.getOrderType());
        setValue(request, "orgCodes", bean.getArriveOrgCode());
        setValue(request, "routerTypeCodes", bean.getRouterTypeCode());
        // A null Boolean leaves sign out entirely, so an unset flag and an explicit false give
        // different requests.
        setValue(request, "sign", bean.isSign());
        setValue(request, "signForEndDate", bean.getSignForEndDate());
        setValue(request, "signForStartDate", bean.getSignForStartDate());
        setValue(request, "signPaymentTypes", bean.getSignPaymentType());

        if (isDetail){
            setValue(request, "creatorId", bean.getCreatorId());
            setValue(request, "deliverymanId", bean.getDeliverymanId());
            setValue(request, "arriveOrgId", bean.getArriveOrgId());
        }

        return request;
    }

    /**
     * Skips null and empty text: creator "" adds nothing, while creator "abc" adds creator=abc.
     */
    public void setValue(Map request, String key, String name) {
        if (!TextUtils.isEmpty(name)) {
            request.put(key, name);
        }
    }

    /**
     * Only null is skipped, so false is still sent.
     */
    public void setValue(Map request, String key, Boolean name) {
        if (name != null) {
            request.put(key, name);
        }
    }

    /**
     * Null ids are skipped, but an id of 0 is still put into the request.
     */
    public void setValue(Map request, String key, Long name) {
        if (name != null) {
            request.put(key, name);
        }
    }

    /**
     * An empty list is treated like null, so selecting nothing means no filter rather than
     * matching nothing.
     */
    public void setValueLong(Map request, String key, List<Long> name) {
        if (name != null && name.size() > 0) {
            request.put(key, name);
        }
    }

    public void setValue(Map request, String key, List<String> name) {
        if (name != null && name.size() > 0) {
            request.put(key, name);
        }
    }
}
