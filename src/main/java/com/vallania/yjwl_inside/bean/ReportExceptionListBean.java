/*
 * Page of ReportExceptionItemBean rows; paging fields come from BasePageBean and the row list
 * stays null until setContent stores it.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;

public class ReportExceptionListBean extends BasePageBean {
    private List<ReportExceptionItemBean> content;

    public List<ReportExceptionItemBean> getContent() {
        return content;
    }

    public void setContent(List<ReportExceptionItemBean> content) {
        this.content = content;
    }
}
