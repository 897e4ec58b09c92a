package com.vallania.yjwl_inside.bean;

import java.io.Serializable;

/**
 * An organisation offered for choice, matched by name or by its pinyin initials.
 */
public class CreateOrgBean implements Serializable {

    private long orgId;
    private String name;
    private String centerName;
    private String jianpin;//名称拼音首字母

    public long getOrgId() {
        return orgId;
    }

    public String getName() {
        return name;
    }

    public String getCenterName() {
        return centerName;
    }

    public String getJianpin() {
        return jianpin;
    }
}
