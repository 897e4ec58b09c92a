package com.vallania.yjwl_inside.bean;

import java.io.Serializable;

/**
 * The paging part of a list request: page (from 0), size (10 unless set), and the sort property and
 * direction ("ASC"/"DESC") when a screen sorts.
 */
public class PagingConfigBean implements Serializable {
    private int page;
    private int size = 10;
    private String property;
    private String direction;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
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
