/*
 * Carries one page of advance recharge application records together with a totals row. The paging
 * fields come from BasePageBean. Only getters are declared, so once populated, the rows and the
 * total can be read but not changed through this class's methods.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class AdvanceRechangeListBean extends BasePageBean implements Serializable{

    /**
     * Uses the row type ContentBean, so totals are read with the same getters as a single row.
     */
    private ContentBean totalObject;
    private List<ContentBean> content;

    public ContentBean getTotalObject() {
        return totalObject;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * As a non-static inner class, each ContentBean holds a reference to the list bean it belongs
     * to. It cannot be created without an outer instance, and Java serialization of a row also
     * writes the enclosing bean.
     */
    public class ContentBean implements Serializable{

        private Long id;
        private String createTime;
        private String creator;
        private String orgName;
        private String rechargeOrgName;
        private String reviewer;
        private String reviewOrg;
        private String reviewTime;
        /**
         * Held as a BigDecimal, unlike the string fields around it, so the amount keeps exact
         * decimal digits.
         */
        private BigDecimal amount;
        private String applyRemark;
        private String reviewRemark;
        private String applyStatus;
        private String applyStatusStr;
        /**
         * Three separate voucher image fields sit beside imgPath and the imgs list. Each getter
         * returns only its own field, and nothing merges them.
         */
        private String voucherImg1;
        private String voucherImg2;
        private String voucherImg3;
        private String imgPath;
        private List<String> imgs;

        public Long getId() {
            return id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreator() {
            return creator;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getRechargeOrgName() {
            return rechargeOrgName;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public String getVoucherImg1() {
            return voucherImg1;
        }

        public String getVoucherImg2() {
            return voucherImg2;
        }

        public String getVoucherImg3() {
            return voucherImg3;
        }

        public String getApplyStatus() {
            return applyStatus;
        }

        public String getApplyRemark() {
            return applyRemark;
        }

        public String getReviewTime() {
            return reviewTime;
        }

        public String getReviewRemark() {
            return reviewRemark;
        }

        public String getReviewer() {
            return reviewer;
        }

        public String getReviewOrg() {
            return reviewOrg;
        }

        public String getImgPath() {
            return imgPath;
        }

        public String getApplyStatusStr() {
            return applyStatusStr;
        }

        public List<String> getImgs() {
            return imgs;
        }
    }
}
