/*
 * Collects filters for a paged delivery-address query through setters, then writes them into the
 * map from getRequest() under server key names, such as orgId sent as createOrgIds. Organisation
 * lists arrive as OrganItemBean lists and are reduced to their ids, and day strings are widened to
 * the start or end of that day. The setters may be called in any order before getRequestMap(), and
 * any filter that was never set is sent as null.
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

public class DeliveryAddressListCmd extends BaseCmd implements Serializable {


    //开始时间
    private String dateBegin;
    //结束时间
    private String dateEnd;
    //下单机构
    private List<Long> orgId;

    //'操作部门ID集合',
    private List<Long> departmentOrgIds;

    //查询的机构部门
    private String departmentOrgTypeCode;

    //下单机构的机构类型
    private String orgType;

    public void setDepartmentOrgTypeCode(String departmentOrgTypeCode) {
        this.departmentOrgTypeCode = departmentOrgTypeCode;
    }

    //用户电话
    private String phone;

    //下单机构名称
    private String orgName;

    //页数
    private int page;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    /**
     * Each call replaces the id list with a new one. Null or empty input leaves an empty list,
     * while never calling this leaves the field null. Ids keep the order of the input beans.
     */
    public void setOrgId(List<OrganItemBean> orgs) {
        this.orgId = new ArrayList<>();
        if (orgs != null && orgs.size() > 0) {
            for (OrganItemBean bean : orgs) {
                orgId.add(bean.getId());
            }
        }
    }

    public void setDepartmentOrgIds(List<OrganItemBean> orgs){
        this.departmentOrgIds = new ArrayList<>();
        if (orgs != null && orgs.size() > 0) {
            for (OrganItemBean bean : orgs) {
                departmentOrgIds.add(bean.getId());
            }
        }
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getDateBegin() {
        return dateBegin;
    }

    /**
     * Appends a start-of-day time, so day text d becomes d followed by 00:00:00. Empty or null
     * input keeps the previous value instead of clearing it.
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
     * Works like setDateBegin but appends 23:59:59, so the range covers the whole end day.
     */
    public void setDateEnd(String dateEnd) {
        if (!TextUtils.isEmpty(dateEnd)) {
            this.dateEnd = dateEnd + " 23:59:59";
        }

    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> requestMap = getRequest();
        requestMap.put("createOrgIds", orgId);
        requestMap.put("departmentOrgIds",departmentOrgIds);
        requestMap.put("createOrgTypeCode", orgType);
        requestMap.put("createOrg", orgName);
        requestMap.put("phone", phone);
        requestMap.put("beginTime", dateBegin);
        requestMap.put("endTime", dateEnd);
        requestMap.put("departmentOrgTypeCode",departmentOrgTypeCode);
        // Paging is nested under pagingConfig: the page from setPage, a fixed size of 10 and
        // summation off.
        Map<String, Object> pagingConfig = new HashMap<>();
        pagingConfig.put("page", page);
        pagingConfig.put("size", 10);
        pagingConfig.put("summation", false);
        requestMap.put("pagingConfig", pagingConfig);
        return requestMap;
    }
}
