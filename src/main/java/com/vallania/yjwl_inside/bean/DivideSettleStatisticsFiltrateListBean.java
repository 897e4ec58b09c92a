/*
 * Filter sent for a settlement statistics listing: incoming and outgoing branch organisation
 * numbers, a settlement time string, and a paging config. The paging config is created with the
 * bean and is recreated on demand if it is found null. A caller can therefore set the page at any
 * time without creating the config first.
 */
package com.vallania.yjwl_inside.bean;

public class DivideSettleStatisticsFiltrateListBean  extends BasePageBean{
    /**
     * pagingConfig : 分页参数
     * inBranchOrgNo : 入件网点编号
     * settleTime : 结算时间
     * outBranchOrgNo : 出件网点编号
     */
    private PagingConfigBean pagingConfig = new PagingConfigBean();
    private String inBranchOrgNo;
    private String settleTime;
    private String outBranchOrgNo;

    /**
     * Creates the paging config lazily if the field is null, so callers always receive a non-null
     * object.
     */
    public PagingConfigBean getPagingConfig() {
        if (pagingConfig == null){
            pagingConfig = new PagingConfigBean();
        }
        return pagingConfig;
    }

    /**
     * Changes only the page number and leaves size and direction on the config untouched, unlike
     * DriverAccountListFiltrateBean.setPage, which also forces DESC and 30.
     */
    public void setPage(int page) {
        if (pagingConfig == null){
            pagingConfig = new PagingConfigBean();
        }
        pagingConfig.setPage(page);
    }

    public String getInBranchOrgNo() {
        return inBranchOrgNo;
    }

    public void setInBranchOrgNo(String inBranchOrgNo) {
        this.inBranchOrgNo = inBranchOrgNo;
    }

    public String getSettleTime() {
        return settleTime;
    }

    public void setSettleTime(String settleTime) {
        this.settleTime = settleTime;
    }

    public String getOutBranchOrgNo() {
        return outBranchOrgNo;
    }

    public void setOutBranchOrgNo(String outBranchOrgNo) {
        this.outBranchOrgNo = outBranchOrgNo;
    }
}
