/*
 * Holds one page of organisation records as the server returns it: the page totals plus a list of
 * ContentBean rows, each with read-only name, code, contact and address strings. Nothing here sets
 * the fields, so only deserialisation fills them. Both levels implement Serializable, so a whole
 * page or a single row can be passed along.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of org information (org/orgInformation) plus the server's totals.
 */
public class OrgInfoBean implements Serializable {
    private int totalElements;
    private int totalPages;
    /**
     * Has no initial value, so it stays null unless the response fills it.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }

    /**
     * One org: name and code, its contact and where it is.
     */
    public static class ContentBean implements Serializable {
        private String name;
        private String orgCode;
        private String linkMan;
        private String phone;
        private String mapAddress;
        private String subAddress;

        public String getName() {
            return name;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public String getLinkMan() {
            return linkMan;
        }

        public String getPhone() {
            return phone;
        }

        public String getMapAddress() {
            return mapAddress;
        }

        public String getSubAddress() {
            return subAddress;
        }
    }
}
