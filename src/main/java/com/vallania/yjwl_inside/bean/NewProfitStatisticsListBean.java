/*
 * Holds one page of profit proportion summaries per node organization in content. It also holds a
 * totalObject row, and both use the inner NewProfitStatisticsBean type. Amounts are BigDecimal,
 * and every field is read-only here.
 */
package com.vallania.yjwl_inside.bean;

import java.math.BigDecimal;
import java.util.List;

public class NewProfitStatisticsListBean extends BasePageBean {
    private List<NewProfitStatisticsBean> content;
    private NewProfitStatisticsBean totalObject;

    public List<NewProfitStatisticsBean> getContent() {
        return content;
    }

    public NewProfitStatisticsBean getTotalObject() {
        return totalObject;
    }

    /**
     * Inner, non-static class. Each instance needs an enclosing NewProfitStatisticsListBean, as in
     * outer.new NewProfitStatisticsBean().
     */
    public class NewProfitStatisticsBean {
        private Long nodeOrgId;
        /**
         * pMonth, pMonthStr and pmonth are three distinct fields; pMonth and pmonth differ only in
         * case. getpMonth, getpMonthStr and getPmonth read them separately, and none is filled
         * from another here.
         */
        private String pMonth;
        private String nodeOrgName;
        private String type;
        /**
         * BigDecimal keeps the amounts exact. Each can be null when absent, so check before
         * arithmetic.
         */
        private BigDecimal transportCharge;
        private BigDecimal premiumFee;
        private BigDecimal proportionMoney;
        private BigDecimal proportionAmount;
        private BigDecimal proportionDeliverFee;
        private BigDecimal proportionReceiveFee;
        private BigDecimal sumProportionTotal;
        private String pMonthStr;
        private String pmonth;

        public Long getNodeOrgId() {
            return nodeOrgId;
        }

        public String getpMonth() {
            return pMonth;
        }

        public String getNodeOrgName() {
            return nodeOrgName;
        }

        public String getType() {
            return type;
        }

        public BigDecimal getTransportCharge() {
            return transportCharge;
        }

        public BigDecimal getPremiumFee() {
            return premiumFee;
        }

        public BigDecimal getProportionMoney() {
            return proportionMoney;
        }

        public BigDecimal getProportionAmount() {
            return proportionAmount;
        }

        public BigDecimal getProportionDeliverFee() {
            return proportionDeliverFee;
        }

        public BigDecimal getProportionReceiveFee() {
            return proportionReceiveFee;
        }

        public BigDecimal getSumProportionTotal() {
            return sumProportionTotal;
        }

        public String getpMonthStr() {
            return pMonthStr;
        }

        public String getPmonth() {
            return pmonth;
        }
    }
}
