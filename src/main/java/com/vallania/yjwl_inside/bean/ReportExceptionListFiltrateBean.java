/*
 * Gathers the filter for a report-exception list query: status, date range, order number, branch
 * and exception type codes, organization id lists for the report, take, arrive and duty roles with
 * their type codes, an automatic-report value as a string, and paging. Several setters reshape
 * caller input. Dates gain a start or end of day time, selected OrganItemBean lists are reduced to
 * their ids, and setPage fixes descending order with 50 rows per page. The paging object is
 * rebuilt on demand, so getPagingConfig never returns null.
 */
package com.vallania.yjwl_inside.bean;

import android.text.TextUtils;

import com.vallania.yjwl_inside.base.OrganItemBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReportExceptionListFiltrateBean implements Serializable {

    private String status;
    /**
     * Both dates hold the time suffix their setters append; each stays null until a non-empty
     * value is set.
     */
    private String dateBegin;
    private String dateEnd;
    private String orderNo;
    private String takeBranchCode; // 取件部
    private String arriveBranchCode; // 到件部
    private String exceptionTypeCode;
    private List<Long> reportOrgIds; // 填报部
    private String reportOrgTypeCode;
    private List<Long> takeOrgIds;
    private String takeOrgTypeCode;
    private List<Long> arriveOrgIds;
    private String arriveOrgTypeCode;
    private List<Long> dutyOrgIds;
    private String dutyOrgTypeCode;
    /**
     * Kept as a string rather than a boolean, so it may be null as well as any text.
     */
    private String automaticReport;
    /**
     * Created eagerly here, and again by getPagingConfig or setPage if setPagingConfig(null) has
     * cleared it.
     */
    private PagingConfigBean pagingConfig = new PagingConfigBean();


    public String getDateBegin() {
        return dateBegin;
    }

    /**
     * Appends the start of day, so an input D becomes "D 00:00:00". A null or empty input leaves
     * any earlier value in place instead of clearing it, and an input that already has a time gets
     * a second one.
     */
    public void setDateBegin(String dateBegin) {
        if (!TextUtils.isEmpty(dateBegin)) {
            this.dateBegin = dateBegin + " 00:00:00";
        }
    }

    public String getDateEnd() {
        return dateEnd;
    }

    /**
     * Appends the end of day so the range includes the whole last day, for example D becomes "D
     * 23:59:59". A null or empty input leaves the earlier value as it was.
     */
    public void setDateEnd(String dateEnd) {
        if (!TextUtils.isEmpty(dateEnd)) {
            this.dateEnd = dateEnd + " 23:59:59";
        }
    }

    public String getTakeBranchCode() {
        return takeBranchCode;
    }

    public void setTakeBranchCode(String takeBranchCode) {
        this.takeBranchCode = takeBranchCode;
    }

    /**
     * Lazily replaces a null config with a fresh default one, so callers can use the result
     * without a null check.
     */
    public PagingConfigBean getPagingConfig() {
        if(pagingConfig == null){
            pagingConfig = new PagingConfigBean();
        }
        return pagingConfig;
    }

    /**
     * Overwrites direction and size on every call, whatever was set before. For example,
     * setPage(2) yields page 2, size 50, direction DESC, and only the page number varies between
     * calls.
     */
    public void setPage(int page){
        if(pagingConfig == null){
            pagingConfig = new PagingConfigBean();
        }
        pagingConfig.setDirection("DESC");
        pagingConfig.setSize(50);
        pagingConfig.setPage(page);
    }

    public String getAutomaticReport() {
        return automaticReport;
    }

    public void setAutomaticReport(String automaticReport) {
        this.automaticReport = automaticReport;
    }

    public String getExceptionTypeCode() {
        return exceptionTypeCode;
    }

    public void setExceptionTypeCode(String exceptionTypeCode) {
        this.exceptionTypeCode = exceptionTypeCode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public List<Long> getReportOrgIds() {
        return reportOrgIds;
    }

    /**
     * Replaces the list with a new one on each call. Null or empty input gives an empty list, not
     * null, and earlier ids are dropped. Ids keep the selection order and duplicates are kept.
     * Every element must be non-null, since getId is called on it.
     */
    public void setReportOrgIds(List<OrganItemBean> selects) {
        reportOrgIds = new ArrayList<>();
        if(selects!=null && selects.size()>0){
            for (OrganItemBean select:selects) {
                reportOrgIds.add(select.getId());
            }
        }
    }

    public List<Long> getArriveOrgIds() {
        return arriveOrgIds;
    }

    /**
     * Same rule as setReportOrgIds: a fresh list each call, empty for null or empty input, and
     * non-null elements required.
     */
    public void setArriveOrgIds(List<OrganItemBean> selects) {
        arriveOrgIds = new ArrayList<>();
        if(selects!=null && selects.size()>0){
            for (OrganItemBean select:selects) {
                arriveOrgIds.add(select.getId());
            }
        }
    }

    public List<Long> getTakeOrgIds() {
        return takeOrgIds;
    }

    /**
     * Same rule as setReportOrgIds, applied to the take organization ids.
     */
    public void setTakeOrgIds(List<OrganItemBean> selects) {
        takeOrgIds = new ArrayList<>();
        if(selects!=null && selects.size()>0){
            for (OrganItemBean select:selects) {
                takeOrgIds.add(select.getId());
            }
        }
    }

    public List<Long> getDutyOrgIds() {
        return dutyOrgIds;
    }

    /**
     * Same rule as setReportOrgIds, applied to the duty organization ids.
     */
    public void setDutyOrgIds(List<OrganItemBean> selects) {
        dutyOrgIds = new ArrayList<>();
        if(selects!=null && selects.size()>0){
            for (OrganItemBean select:selects) {
                dutyOrgIds.add(select.getId());
            }
        }
    }

    public String getReportOrgTypeCode() {
        return reportOrgTypeCode;
    }

    public void setReportOrgTypeCode(String reportOrgTypeCode) {
        this.reportOrgTypeCode = reportOrgTypeCode;
    }

    public String getArriveBranchCode() {
        return arriveBranchCode;
    }

    public void setArriveBranchCode(String arriveBranchCode) {
        this.arriveBranchCode = arriveBranchCode;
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

    public String getDutyOrgTypeCode() {
        return dutyOrgTypeCode;
    }

    public void setDutyOrgTypeCode(String dutyOrgTypeCode) {
        this.dutyOrgTypeCode = dutyOrgTypeCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Accepts null; getPagingConfig and setPage then create a fresh default config.
     */
    public void setPagingConfig(PagingConfigBean pagingConfig) {
        this.pagingConfig = pagingConfig;
    }
}
