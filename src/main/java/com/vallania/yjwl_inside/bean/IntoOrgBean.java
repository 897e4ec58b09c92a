/*
 * Holds an organisation's name and code, and an id that is a Long, so the id reads null when it is
 * absent; all three have setters.
 */
package com.vallania.yjwl_inside.bean;

/**
 * An organisation of the org lookups (org/notFinanceOrgAll, org/findFBZXList).
 */
public class IntoOrgBean {
    private String name;
    private String orgCode;
    /**
     * Null-capable, so unboxing it without a check fails when no id was given.
     */
    private Long orgId;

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

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }
}
