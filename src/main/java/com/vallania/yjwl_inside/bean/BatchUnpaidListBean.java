/*
 * Getter-only: an unset content stays null rather than empty and unset totals stay 0, so content
 * is checked before it is iterated.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of batch payments (order/v2/batchWaitPayList) plus the server's totals.
 */
public class BatchUnpaidListBean implements Serializable {
    private int totalElements;
    private int totalPages;
    private List<BatchUnpaidBean> content;

    public List<BatchUnpaidBean> getContent() {
        return content;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
