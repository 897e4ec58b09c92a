package com.vallania.yjwl_inside.bean;

/**
 * The filter of one big customer's credit-line records (BigCustomerInfoPopWindow,
 * BigCustomerInfoStatisticsCmd): the customer, a waybill number, the period as bare days and the
 * sort column with its direction.
 */
public class BigCustomerInfoStatisticsPopBean {
    private Long bigCustomerId;
    private String orderNo;
    private String beginTime;
    private String endTime;
    private String property;
    private String direction;

    public Long getBigCustomerId() {
        return bigCustomerId;
    }

    public void setBigCustomerId(Long bigCustomerId) {
        this.bigCustomerId = bigCustomerId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }
}
