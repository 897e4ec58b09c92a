/*
 * Holds settlement statistics filters with a nested paging config whose sort is fixed whenever a
 * page is set. The settle start and end setters widen a day to its first and last second and
 * ignore empty input.
 */
package com.vallania.yjwl_inside.bean;

import android.text.TextUtils;

public class CollectionSettleStatisticsFiltrateListBean extends BasePageBean {

    private PagingConfigBean pagingConfig = new PagingConfigBean();
    private String settleStartTime;
    private String settleEndTime;

    public PagingConfigBean getPagingConfig() {
        return pagingConfig;
    }

    /**
     * Each call rewrites the sort to direction "ASC" on "outBranchOrg", overwriting sort values
     * set earlier through getPagingConfig(); the null guard recreates the config first, so the
     * page number is never dropped.
     */
    public void setPage(int page) {
        if (pagingConfig == null) {
            pagingConfig = new PagingConfigBean();
        }
        pagingConfig.setPage(page);
        pagingConfig.setDirection("ASC");
        pagingConfig.setProperty("outBranchOrg");
    }

    private String inBranchOrgNo;
    private String outBranchOrgNo;

    public String getInBranchOrgNo() {
        return inBranchOrgNo;
    }

    public void setInBranchOrgNo(String inBranchOrgNo) {
        this.inBranchOrgNo = inBranchOrgNo;
    }

    public String getOutBranchOrgNo() {
        return outBranchOrgNo;
    }

    public void setOutBranchOrgNo(String outBranchOrgNo) {
        this.outBranchOrgNo = outBranchOrgNo;
    }

    public String getSettleStartTime() {
        return settleStartTime;
    }

    public void setSettleStartTime(String settleStartTime) {
        if (!TextUtils.isEmpty(settleStartTime)) {
            this.settleStartTime = settleStartTime + " 00:00:00";
        }
    }

    public String getSettleEndTime() {
        return settleEndTime;
    }

    public void setSettleEndTime(String settleEndTime) {
        if (!TextUtils.isEmpty(settleEndTime)) {
            this.settleEndTime = settleEndTime + " 23:59:59";
        }
    }
}
