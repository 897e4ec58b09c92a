/*
 * Holds one page of waybill rows with the total row and page counts. content is the only field
 * with a setter, so its rows can be replaced while the two counts stay as they were received.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of unpaid or issued waybills plus the server's totals.
 */
public class OrderUnpaidBean implements Serializable {
    /**
     * These counts describe the full result, not the rows in content, and setContent does not
     * change them.
     */
    private int totalElements;
    private int totalPages;
    private List<OrderUnpaidItemBean> content;

    public List<OrderUnpaidItemBean> getContent() {
        return content;
    }

    public void setContent(List<OrderUnpaidItemBean> content) {
        this.content = content;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
