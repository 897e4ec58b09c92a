package com.vallania.yjwl_inside.bean;

/**
 * A branch company as org/findFGSByStatus answers it (the company drop-downs of the filters).
 */
public class CompanyTypeBean {
    private String name;
    private String orgCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }
}
