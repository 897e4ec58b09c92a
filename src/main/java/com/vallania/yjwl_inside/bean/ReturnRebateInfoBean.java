/*
 * Holds a page of rebate records. The class extends BasePageBean and adds the row list in content
 * plus one more record of the row type in totalObject. Every member exposed here is a getter.
 */
package com.vallania.yjwl_inside.bean;

import java.math.BigDecimal;
import java.util.List;

public class ReturnRebateInfoBean extends BasePageBean {

    private List<ContentBean> content;
    private ContentBean totalObject;

    public ContentBean getTotalObject() {
        return totalObject;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * Non-static inner class, so each ContentBean keeps a reference to an enclosing
     * ReturnRebateInfoBean and can only be created through one. The amounts are BigDecimal, so
     * decimal values stay exact.
     */
    public class ContentBean {

        private String orderNo;       //运单号
        private String routerType;    //路线类型
        private BigDecimal sumAmount; //原始运费
        private BigDecimal rebateFee; //返点
        private String billingDate;   //开单时间
        private String takeOrg;       //取件机构
        private String takeBranchOrg; //取件网点
        private String arriveBranchOrg;//到件网点

        public String getOrderNo() {
            return orderNo;
        }

        public String getRouterType() {
            return routerType;
        }

        public BigDecimal getSumAmount() {
            return sumAmount;
        }

        public BigDecimal getRebateFee() {
            return rebateFee;
        }

        public String getBillingDate() {
            return billingDate;
        }

        public String getTakeOrg() {
            return takeOrg;
        }

        public String getTakeBranchOrg() {
            return takeBranchOrg;
        }

        public String getArriveBranchOrg() {
            return arriveBranchOrg;
        }
    }
}
