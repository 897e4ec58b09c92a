/*
 * Holds one page of EntrepotStatisticsBean rows in content. It also holds a separate totalObject
 * row, extending BasePageBean.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;

public class EntrepotStatisticsListBean extends BasePageBean {

    /**
     * Readable only: there is a getter here but no setter, unlike content.
     */
    private EntrepotStatisticsBean totalObject;
    private List<EntrepotStatisticsBean> content;

    public EntrepotStatisticsBean getTotalObject() {
        return totalObject;
    }

    public List<EntrepotStatisticsBean> getContent() {
        return content;
    }

    public void setContent(List<EntrepotStatisticsBean> content) {
        this.content = content;
    }
}
