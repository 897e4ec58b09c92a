/*
 * Holds one read-only page of NoticebBean rows, together with the total row and page counts that a
 * pager can use to stop loading.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;

/**
 * One page of notices (notice/pageLists).
 */
public class NoticeListBean {
    private List<NoticebBean> content;
    private int totalElements;
    private int totalPages;

    public List<NoticebBean> getContent() {
        return content;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
