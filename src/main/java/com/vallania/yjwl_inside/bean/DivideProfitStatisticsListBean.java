/*
 * Holds one page of profit-sharing statistics: the rows in content, a single totals row in
 * totalObject, and the page counters totalElements, totalPages and size. The outer class has a
 * getter and a setter for each field, while ContentBean has only getters. Row values can therefore
 * only arrive by writing ContentBean's private fields directly, as reflection-based
 * deserialisation does.
 */
package com.vallania.yjwl_inside.bean;

import java.math.BigDecimal;
import java.util.List;

public class DivideProfitStatisticsListBean {

    /**
     * Rows of the current page; this is null, not an empty list, if the source omits it.
     */
    private List<ContentBean> content;
    /**
     * Primitive ints, so a response without them reads as 0. Zero pages and zero elements then
     * look the same as an empty result.
     */
    private int totalElements;
    private int totalPages;
    private int size;
    /**
     * The totals use the same row type as content, so the same getters read them. Any field the
     * source leaves out stays null.
     */
    private ContentBean totalObject;

    public ContentBean getTotalObject() {
        return totalObject;
    }

    public void setTotalObject(ContentBean totalObject) {
        this.totalObject = totalObject;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Non-static inner class: each instance is tied to an enclosing
     * DivideProfitStatisticsListBean. Code outside that class cannot create one with a plain new
     * ContentBean().
     */
    public class ContentBean {

        private Long arriveOrgId; //到件网点id
        private String bigCustomSettleTime;//C大客户结算时间
        private String takeOrgName;//揽件机构名称
        private String proportionStatus;//分润状态
        private String type;//费用类型
        private String nodeProportion;//链路分润
        private String signTime;//签收时间
        private String paymentType;//付款类型
        private Long nodeOrgId;//环节分润id/库存机构id
        private Long takeOrgId;//揽件机构id
        /**
         * Amounts mix boxed Integer and BigDecimal, and each may be null when absent. Unboxing a
         * null Integer into an int throws NullPointerException.
         */
        private Integer deliverFee;/*代收运费*/
        private String  arriveOrgName;// 到件网点
        private String nodeOrgName;//环节分润
        private Integer receiveFee;/*代收货款*/
        private Integer proportionDeliverFee;//代收运费环节分润
        private Integer proportionReceiveFee;//代收货款环节分润
        private String orderNo;//运单号
        private Integer transportCharge;//运费
        /**
         * BigDecimal keeps decimal places exactly, unlike the whole-number Integer fees in this
         * row.
         */
        private BigDecimal proportionAmount;//分润总额
        private String proportionTime;//分润时间
        private BigDecimal proportionMoney;//代收保价（声明）环节
        private String batchNo;//清单批次号
        private String takeTime;//揽件时间
        private Integer premiumFee;//保价费
        private String grantTime;//过账时间
        private BigDecimal sumProportionTotal;//利润
        private BigDecimal rebateFee;//已返利金额
        private BigDecimal rebateFeeReceived;//应返利金额

        public Long getArriveOrgId() {
            return arriveOrgId;
        }

        public Long getTakeOrgId() {
            return takeOrgId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getBatchNo() {
            return batchNo;
        }

        public String getProportionTime() {
            return proportionTime;
        }

        public String getGrantTime() {
            return grantTime;
        }

        public String getProportionStatus() {
            return proportionStatus;
        }

        public Long getNodeOrgId() {
            return nodeOrgId;
        }

        public String getNodeOrgName() {
            return nodeOrgName;
        }

        public String getType() {
            return type;
        }

        public Integer getTransportCharge() {
            return transportCharge;
        }

        public Integer getPremiumFee() {
            return premiumFee;
        }

        public BigDecimal getProportionMoney() {
            return proportionMoney;
        }

        public BigDecimal getProportionAmount() {
            return proportionAmount;
        }

        public Integer getProportionDeliverFee() {
            return proportionDeliverFee;
        }

        public Integer getProportionReceiveFee() {
            return proportionReceiveFee;
        }

        public Integer getDeliverFee() {
            return deliverFee;
        }

        public Integer getReceiveFee() {
            return receiveFee;
        }

        public BigDecimal getSumProportionTotal() {
            return sumProportionTotal;
        }

        public String getTakeOrgName() {
            return takeOrgName;
        }

        public String getArriveOrgName() {
            return arriveOrgName;
        }

        public String getNodeProportion() {
            return nodeProportion;
        }

        public String getTakeTime() {
            return takeTime;
        }

        public String getSignTime() {
            return signTime;
        }

        public String getBigCustomSettleTime() {
            return bigCustomSettleTime;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public BigDecimal getRebateFee() {
            return rebateFee;
        }

        public BigDecimal getRebateFeeReceived() {
            return rebateFeeReceived;
        }
    }
}
