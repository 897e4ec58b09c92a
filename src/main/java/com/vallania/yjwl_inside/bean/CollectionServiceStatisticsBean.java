/*
 * Models a page of collection service statistics, extending BasePageBean and adding row objects
 * plus a total row of the same type. It is Serializable, and its inner row class is Serializable
 * too, so rows can be serialized along with the page. Rows mix per-row amounts, total amounts,
 * organisation ids and names, all exposed through getters only.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;
import java.util.List;

public class CollectionServiceStatisticsBean extends BasePageBean implements Serializable {

    private ContentBean totalObject;
    private List<ContentBean> content;

    public ContentBean getTotalObject() {
        return totalObject;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * A non-static inner class, so serializing a row also carries its enclosing page object
     * through the hidden outer reference.
     */
    public class ContentBean implements Serializable {

        private String takeOrg;
        private Long takeOrgId;
        /**
         * Amounts are boxed Integer, so a missing value reads as null rather than 0 and must be
         * checked before unboxing or adding.
         */
        private Integer totalAgencyFreight;
        private Integer totalCollectAmount;
        private Integer totalCollectServiceCharge;
        private String arriveOrg;
        private Integer collectAmount;
        private Integer agencyFreight;
        private Integer collectServiceCharge;
        /**
         * A count held as a boxed Integer, so it is null rather than 0 when not provided.
         */
        private Integer orderNum;
        private String fgsName;
        private String type;
        private String typeCode;
        private String collectAmountPayDate;
        private Long arriveOrgId;
        private String fgsCode;
        private String orderNo;

        public String getTakeOrg() {
            return takeOrg;
        }

        public Long getTakeOrgId() {
            return takeOrgId;
        }

        public Integer getTotalAgencyFreight() {
            return totalAgencyFreight;
        }

        public Integer getTotalCollectAmount() {
            return totalCollectAmount;
        }

        public Integer getTotalCollectServiceCharge() {
            return totalCollectServiceCharge;
        }

        public String getArriveOrg() {
            return arriveOrg;
        }

        public Integer getCollectAmount() {
            return collectAmount;
        }

        public Integer getAgencyFreight() {
            return agencyFreight;
        }

        public Integer getCollectServiceCharge() {
            return collectServiceCharge;
        }

        public Integer getOrderNum() {
            return orderNum;
        }

        public String getFgsName() {
            return fgsName;
        }

        public String getType() {
            return type;
        }

        public String getCollectAmountPayDate() {
            return collectAmountPayDate;
        }

        public Long getArriveOrgId() {
            return arriveOrgId;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public String getFgsCode() {
            return fgsCode;
        }

        public String getOrderNo() {
            return orderNo;
        }
    }
}
