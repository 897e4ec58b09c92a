/*
 * Read-only carrier for one unpaid batch: batch and trade numbers, an order count, a total, a
 * creation time and a list of order numbers. With no setters or constructor, its fields can only
 * be filled by deserialization or reflection. The boxed Integer fields read null when absent.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;
import java.util.List;

public class BatchUnpaidBean implements Serializable {

    private String batchNo;
    private Integer orderNum;
    private String outTradeNo;
    private Integer total;
    private List<String> orderNo;

    public String getBatchNo() {
        return batchNo;
    }

    /**
     * Returns the orderNo list, although the accessor is named orderNolist rather than after the
     * field.
     */
    public List<String> getOrderNolist() {
        return orderNo;
    }

    public Integer getOrderNum() {
        return orderNum;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public Integer getTotal() {
        return total;
    }
}
