/*
 * Holds a page of sub-order records on top of BasePageBean. Each row gives an order time, a check
 * time, a sub-order number and three organisation names, all as text.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;

/**
 * 文件描述：扫描单号记录的列表
 */
public class CheckArrivalScanOrderNumListBean extends BasePageBean {

    private List<ContentBean> content;
    /**
     * Typed as a String here, so any summary is held only as plain text.
     */
    private String totalObject;

    public List<ContentBean> getContent() {
        return content;
    }

    public String getTotalObject() {
        return totalObject;
    }

    /**
     * Non-static inner class with only getters, so a row needs an enclosing list object when it is
     * built in code.
     */
    public class ContentBean {
        private String billingDate;//下单时间 YYYY-MM-DD HH:MM:SS
        private String takeOrg;//揽件机构
        private String arriveOrg;//到达机构
        private String currentOrg;//当前机构
        private String checkTime;//验车
        private String orderSubNo;//通知单号
    
        public String getCheckTime() {
            return checkTime;
        }
    
        public String getOrderSubNo() {
            return orderSubNo;
        }
    
        public String getBillingDate() {
            return billingDate;
        }
    
        public String getTakeOrg() {
            return takeOrg;
        }
    
        public String getArriveOrg() {
            return arriveOrg;
        }
    
        public String getCurrentOrg() {
            return currentOrg;
        }
    }
}
