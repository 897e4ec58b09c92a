/*
 * Models a page of settlement detail statistics on top of BasePageBean: a list of rows plus a
 * total row of the same type. Rows hold order and organisation names and settlement amounts, read
 * through getters only.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;

public class CollectionSettleDetailStatisticsListBean extends BasePageBean {

    /**
     * This class has no setter for the total row, which shares the row type.
     */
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

    public class ContentBean {

        /**
         * Typed as Object, so its runtime type depends on how it was filled, and callers must
         * check it before casting.
         */
        private Object serial;
        private String orderNo;
        private String takeOrg;
        private String arriveOrg;
        private String outBranchOrg;
        private String inBranchOrg;
        /**
         * Settlement amounts are boxed Integer and may be null, so unbox them only after a null
         * check.
         */
        private Integer totalSettleAmount;
        private Integer settleCollectAmount;
        private Integer settleAgencyAmount;
        private Integer settleAdvanceAmount;

        public Object getSerial() {
            return serial;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getTakeOrg() {
            return takeOrg;
        }

        public String getArriveOrg() {
            return arriveOrg;
        }

        public String getOutBranchOrg() {
            return outBranchOrg;
        }

        public String getInBranchOrg() {
            return inBranchOrg;
        }

        public Integer getTotalSettleAmount() {
            return totalSettleAmount;
        }

        public Integer getSettleCollectAmount() {
            return settleCollectAmount;
        }

        public Integer getSettleAgencyAmount() {
            return settleAgencyAmount;
        }

        public Integer getSettleAdvanceAmount() {
            return settleAdvanceAmount;
        }
    }
}
