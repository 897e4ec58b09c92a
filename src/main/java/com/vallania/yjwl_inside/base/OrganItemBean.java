package com.vallania.yjwl_inside.base;

import java.io.Serializable;
import java.util.List;

/**
 * One organisation of the organisation tree (branch, centre, ...), with its children; the choose
 * screens mark it checked and, in a search, show the path that leads to it.
 */
public class OrganItemBean implements Serializable {
    private Long id;
    private String name;
    private String nameStr;
    private String orgCode;
    private List<OrganItemBean> children;
    private boolean check;
    private String searchShowName;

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

    public String getNameStr() {
        return nameStr;
    }

    public void setNameStr(String nameStr) {
        this.nameStr = nameStr;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public List<OrganItemBean> getChildren() {
        return children;
    }

    public void setChildren(List<OrganItemBean> children) {
        this.children = children;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getSearchShowName() {
        return searchShowName;
    }

    /**
     * The names from the root to this organisation, joined by "-".
     */
    public void setSearchShowName(List<String> names) {
        StringBuilder sb = new StringBuilder();
        for (String n : names) {
            if (sb.length() > 0) {
                sb.append("-");
            }
            sb.append(n);
        }
        this.searchShowName = sb.toString();
    }

    /**
     * Only the name of this organisation and of its parent (the driver-organisation search).
     */
    public void setSearchShowNameOne(List<String> names) {
        int from = Math.max(0, names.size() - 2);
        setSearchShowName(names.subList(from, names.size()));
    }
}
