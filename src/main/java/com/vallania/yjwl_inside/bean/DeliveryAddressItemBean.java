/*
 * Holds one saved delivery address as plain text values, each with a getter and a setter. It
 * records the receiver's name, phone and address, and who created it and under which
 * organisations. Every field is an object type, so any value the source leaves out stays null.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;

/**
 * A delivery address kept for a receiver (historyAddressInner): who made it and where.
 */
public class DeliveryAddressItemBean implements Serializable {
    /**
     * A Long, not a long, so a missing id reads as null rather than 0.
     */
    private Long id;
    private String name;
    private String phone;
    private String detailAddress;
    /**
     * The creator and both organisation fields are held as display text, not as ids.
     */
    private String creator;
    private String createOrg;
    private String departmentOrg;
    /**
     * Kept as the text received; nothing here parses or checks its format.
     */
    private String createTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCreateOrg() {
        return createOrg;
    }

    public void setCreateOrg(String createOrg) {
        this.createOrg = createOrg;
    }

    public String getDepartmentOrg() {
        return departmentOrg;
    }

    public void setDepartmentOrg(String departmentOrg) {
        this.departmentOrg = departmentOrg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
