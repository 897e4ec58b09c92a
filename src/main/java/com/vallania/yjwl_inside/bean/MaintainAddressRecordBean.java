/*
 * Each page holds a list of edit records that have getters only. Every record pairs the values
 * before an edit with the values after it, for address, contact and telephone, and notes who made
 * the edit and when.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the edit history of the branch address. Paging counts come from BasePageBean.
 */
public class MaintainAddressRecordBean extends BasePageBean implements Serializable {

    /**
     * Null when the page carries no content, so callers check it before looping over it.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * The original and new fields come in three matching pairs, so comparing each pair shows which
     * of the three values the edit changed.
     */
    public static class ContentBean implements Serializable {
        private String createTime;
        private String creator;
        /**
         * The editor's account, kept next to creator, the display name.
         */
        private String account;
        private String originalAddress;
        private String originalContact;
        private String originalTelephone;
        private String newAddress;
        private String newContact;
        private String newTelephone;

        public String getCreateTime() {
            return createTime;
        }

        public String getCreator() {
            return creator;
        }

        public String getAccount() {
            return account;
        }

        public String getOriginalAddress() {
            return originalAddress;
        }

        public String getOriginalContact() {
            return originalContact;
        }

        public String getOriginalTelephone() {
            return originalTelephone;
        }

        public String getNewAddress() {
            return newAddress;
        }

        public String getNewContact() {
            return newContact;
        }

        public String getNewTelephone() {
            return newTelephone;
        }
    }
}
