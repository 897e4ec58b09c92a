/*
 * Holds one page of settlement statistics between branch organizations. Paging fields are
 * inherited from BasePageBean, and content carries the rows as ContentBean instances. ContentBean
 * is a non-static inner class, so each row instance is tied to an enclosing list instance. It
 * exposes getters only, so its fields are filled without going through any method of this file.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 清算统计列表
 */
public class CollectionSettleStatisticsListBean extends BasePageBean implements Serializable {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public class ContentBean implements Serializable {
        /**
         * outBranchOrg : 庆阳管理区
         * outBranchOrgNo : 1408
         * inBranchOrg : 平凉管理区
         * inBranchOrgNo : 1401
         * totalSettleAmount : 1325000
         * settleCollectAmount : 1000000
         * settleAgencyAmount : 300000
         * settleAdvanceAmount : 25000
         */

        private String outBranchOrg;
        private String outBranchOrgNo;
        private String inBranchOrg;
        private String inBranchOrgNo;
        /**
         * Amounts are Integer wrappers, so an absent value reads as null and unboxing it throws
         * NullPointerException. In the sample the total 1325000 equals 1000000 + 300000 + 25000,
         * but nothing here computes or checks that sum.
         */
        private Integer totalSettleAmount;
        private Integer settleCollectAmount;
        private Integer settleAgencyAmount;
        private Integer settleAdvanceAmount;

        public String getOutBranchOrg() {
            return outBranchOrg;
        }

        public String getOutBranchOrgNo() {
            return outBranchOrgNo;
        }

        public String getInBranchOrg() {
            return inBranchOrg;
        }

        public String getInBranchOrgNo() {
            return inBranchOrgNo;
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
