/*
 * Base for paged responses, holding the total element count, page count and page size that each
 * subclass inherits alongside its own content list.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;

public class BasePageBean implements Serializable {
    private int totalElements;//	总的数据数量
    /**
     * totalPages and size are doubles while totalElements is an int, so they need a cast before
     * use as loop bounds or indices; (int) 3.0 gives 3.
     */
    private double totalPages;//	总的页码数
    private double size;

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public double getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(double totalPages) {
        this.totalPages = totalPages;
    }

    public double getSize() {
        return size;
    }

    public void setSize(double size) {
        this.size = size;
    }
}
