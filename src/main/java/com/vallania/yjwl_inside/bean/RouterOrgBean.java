/*
 * Holds one organisation entry of the org search lists as a mutable, serialisable record. Every
 * field has a setter, so screens can build or adjust entries.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;

/**
 * An organisation on a route (the org search lists): id, name, its pinyin initials (jianpin)
 * for matching typed text, code and centre.
 */
public class RouterOrgBean implements Serializable {
    /**
     * The primitive id defaults to 0, while orgId is a boxed Long that stays null when absent, so
     * the two can differ for the same entry.
     */
    private long id;
    private Long orgId;
    private String name;
    private String jianpin;
    private String orgCode;
    private String centerName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJianpin() {
        return jianpin;
    }

    public void setJianpin(String jianpin) {
        this.jianpin = jianpin;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getCenterName() {
        return centerName;
    }

    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }
}
