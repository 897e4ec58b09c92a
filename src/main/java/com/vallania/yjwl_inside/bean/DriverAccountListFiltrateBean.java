/*
 * Query filter for the driver account list: branch code, driver name and phone, branch type code,
 * a billing flag, a review status and a list of take organisation ids, plus paging. setPage fixes
 * the sort direction and page size each time it runs, and the id list is built from selected
 * organisation items rather than supplied as ids. The paging config is recreated whenever it is
 * found null.
 */
package com.vallania.yjwl_inside.bean;

import com.vallania.yjwl_inside.base.OrganItemBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DriverAccountListFiltrateBean implements Serializable {
    /**
     * Created with the bean; setPagingConfig may later replace it, even with null.
     */
    private PagingConfigBean pagingConfig = new PagingConfigBean();
    private String branchOrgCode;
    private String driverName;
    private String driverPhone;
    private String takeOrgTypeCode;//网点编号
    /**
     * Boxed Boolean, so null means no billing filter, which differs from false.
     */
    private Boolean tmsBilling;//是否允许开单
    private List<Long> takeOrgIds;
    private String status;//审核状态'NOT_CONFIRMED':待确定,'CONFIRMED':已确认

    /**
     * Recreates the config when it is null, for instance after setPagingConfig(null), so the
     * result is never null.
     */
    public PagingConfigBean getPagingConfig() {
        if (pagingConfig == null) {
            pagingConfig = new PagingConfigBean();
        }
        return pagingConfig;
    }

    /**
     * Each call resets direction to DESC and size to 30 before setting the page, overriding any
     * other direction or size set earlier on the same config.
     */
    public void setPage(int page) {
        if (pagingConfig == null) {
            pagingConfig = new PagingConfigBean();
        }
        pagingConfig.setDirection("DESC");
        pagingConfig.setSize(30);
        pagingConfig.setPage(page);
    }

    public List<Long> getTakeOrgIds() {
        return takeOrgIds;
    }

    /**
     * Replaces the list on every call with a new one holding getId() of each selected item, in
     * order. A null or empty selection yields an empty list, not null; before the first call,
     * getTakeOrgIds returns null.
     */
    public void setTakeOrgIds(List<OrganItemBean> selects) {
        takeOrgIds = new ArrayList<>();
        if (selects != null && selects.size() > 0) {
            for (OrganItemBean select : selects) {
                takeOrgIds.add(select.getId());
            }
        }
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Accepts null; the next getPagingConfig or setPage call then creates a fresh config.
     */
    public void setPagingConfig(PagingConfigBean pagingConfig) {
        this.pagingConfig = pagingConfig;
    }

    public String getBranchOrgCode() {
        return branchOrgCode;
    }

    public void setBranchOrgCode(String branchOrgCode) {
        this.branchOrgCode = branchOrgCode;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getTakeOrgTypeCode() {
        return takeOrgTypeCode;
    }

    public void setTakeOrgTypeCode(String takeOrgTypeCode) {
        this.takeOrgTypeCode = takeOrgTypeCode;
    }

    public Boolean getTmsBilling() {
        return tmsBilling;
    }

    public void setTmsBilling(Boolean tmsBilling) {
        this.tmsBilling = tmsBilling;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }
}
