/*
 * Collects filter values: paging settings, branch and organisation-type codes, a stock date, an
 * order number, a creator, and three lists of organisation ids. The id lists are filled from
 * selected OrganItemBean objects. Each list setter keeps only the items' ids, so the getters
 * return List<Long> while the setters accept List<OrganItemBean>.
 */
package com.vallania.yjwl_inside.bean;

import com.vallania.yjwl_inside.base.OrganItemBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：到车记录 筛选条件的bean
 */
public class CheckArrivalRecordPopBean implements Serializable {

    /**
     * Created eagerly, so getPagingConfig returns an object from the start. It becomes null only
     * if setPagingConfig(null) is called.
     */
    private PagingConfigBean pagingConfig = new PagingConfigBean();
    private String arriveBranchCode;
    private String stockBranchCode;
    private String stockDate;
    private String orderNo;
    private String stockCreator;
    private String stockOrgTypeCode;
    /**
     * The three id lists are null until their setter runs. After that they are never null, because
     * each setter always assigns a fresh list.
     */
    private List<Long> stockOrgIds;
    private String takeBranchCode;
    private String takeOrgTypeCode;
    private List<Long> takeOrgIds;
    private String arriveOrgTypeCode;
    private List<Long> arriveOrgIds;

    public String getArriveBranchCode() {
        return arriveBranchCode;
    }

    public void setArriveBranchCode(String arriveBranchCode) {
        this.arriveBranchCode = arriveBranchCode;
    }

    public PagingConfigBean getPagingConfig() {
        return pagingConfig;
    }

    public void setPagingConfig(PagingConfigBean pagingConfig) {
        this.pagingConfig = pagingConfig;
    }

    public String getStockBranchCode() {
        return stockBranchCode;
    }

    public void setStockBranchCode(String stockBranchCode) {
        this.stockBranchCode = stockBranchCode;
    }

    public String getStockDate() {
        return stockDate;
    }

    public void setStockDate(String stockDate) {
        this.stockDate = stockDate;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getStockCreator() {
        return stockCreator;
    }

    public void setStockCreator(String stockCreator) {
        this.stockCreator = stockCreator;
    }

    public String getStockOrgTypeCode() {
        return stockOrgTypeCode;
    }

    public void setStockOrgTypeCode(String stockOrgTypeCode) {
        this.stockOrgTypeCode = stockOrgTypeCode;
    }

    public String getTakeBranchCode() {
        return takeBranchCode;
    }

    public void setTakeBranchCode(String takeBranchCode) {
        this.takeBranchCode = takeBranchCode;
    }

    public String getTakeOrgTypeCode() {
        return takeOrgTypeCode;
    }

    public void setTakeOrgTypeCode(String takeOrgTypeCode) {
        this.takeOrgTypeCode = takeOrgTypeCode;
    }

    public String getArriveOrgTypeCode() {
        return arriveOrgTypeCode;
    }

    public void setArriveOrgTypeCode(String arriveOrgTypeCode) {
        this.arriveOrgTypeCode = arriveOrgTypeCode;
    }

    public List<Long> getStockOrgIds() {
        return stockOrgIds;
    }

    /**
     * Replaces stockOrgIds with a new list of the ids in selects, in order and with duplicates
     * kept; for example, items with ids 3, 7 and 3 give [3, 7, 3]. A null or empty argument yields
     * an empty list, not null, and a null element in selects throws NullPointerException. The
     * argument list itself is not stored.
     */
    public void setStockOrgIds(List<OrganItemBean> selects) {
        stockOrgIds = new ArrayList<>();
        if (selects != null && selects.size() > 0) {
            for (OrganItemBean select : selects) {
                stockOrgIds.add(select.getId());
            }
        }
    }

    public List<Long> getTakeOrgIds() {
        return takeOrgIds;
    }

    /**
     * Performs the same conversion as setStockOrgIds, writing takeOrgIds. Any earlier value is
     * discarded rather than merged.
     */
    public void setTakeOrgIds(List<OrganItemBean> selects) {
        takeOrgIds = new ArrayList<>();
        if (selects != null && selects.size() > 0) {
            for (OrganItemBean select : selects) {
                takeOrgIds.add(select.getId());
            }
        }
    }

    public List<Long> getArriveOrgIds() {
        return arriveOrgIds;
    }

    /**
     * Performs the same conversion for arriveOrgIds. Calling it with null clears any earlier
     * selection to an empty list.
     */
    public void setArriveOrgIds(List<OrganItemBean> selects) {
        arriveOrgIds = new ArrayList<>();
        if (selects != null && selects.size() > 0) {
            for (OrganItemBean select : selects) {
                arriveOrgIds.add(select.getId());
            }
        }
    }
}
