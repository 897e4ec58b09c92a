/*
 * The page wrapper itself is not Serializable; only ContentBean is, so one settlement can be
 * passed on alone. Both classes expose only getters except ContentBean.setStatus, which lets the
 * app change a loaded settlement's status in place without rebuilding the page.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of big-customer settlements (bigCustomerSettle/pageList). ContentBean is also the
 * answer of bigCustomerSettle/add and travels between the settlement screens as the "bean" extra.
 */
public class BigCustomerBalanceListBean {

    private int totalElements;
    private int totalPages;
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
     * Because this class is static and nested, it serializes without the outer page, and its
     * fields are all primitives or String, so nothing more is needed for that.
     */
    public static class ContentBean implements Serializable {
        private long id;
        private String settleNo;
        /**
         * Only REVIEWED and TO_BE_PAID have their own meaning, so null or any other code falls
         * into the last group.
         */
        private String status;//REVIEWED 已结算, TO_BE_PAID 待支付, other 未结算
        private long bigCustomerId;
        private String customerNo;
        private String customerName;
        private String customerPhone;
        private String takeBranch;
        private String takeBranchCode;
        private String settleOrg;
        private String creator;
        private String createTime;
        /**
         * totalFee is an int and onlineAmount a long, so both hold whole numbers only, and
         * arithmetic that mixes them is done in long.
         */
        private int totalFee;
        private long onlineAmount;
        private String settleModifier;
        private String settleModifierTime;
        private String comment;

        public long getId() {
            return id;
        }

        public String getSettleNo() {
            return settleNo;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public long getBigCustomerId() {
            return bigCustomerId;
        }

        public String getCustomerNo() {
            return customerNo;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public String getTakeBranch() {
            return takeBranch;
        }

        public String getTakeBranchCode() {
            return takeBranchCode;
        }

        public String getSettleOrg() {
            return settleOrg;
        }

        public String getCreator() {
            return creator;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getTotalFee() {
            return totalFee;
        }

        public long getOnlineAmount() {
            return onlineAmount;
        }

        public String getSettleModifier() {
            return settleModifier;
        }

        public String getSettleModifierTime() {
            return settleModifierTime;
        }

        public String getComment() {
            return comment;
        }
    }
}
