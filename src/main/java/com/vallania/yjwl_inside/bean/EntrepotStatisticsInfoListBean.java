/*
 * Holds one page of EntrepotStatisticsInfoBean rows in content. It also holds a single totalObject
 * row kept outside that list, on top of what BasePageBean provides.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;

public class EntrepotStatisticsInfoListBean extends BasePageBean {

    /**
     * Has a getter but no setter, unlike content.
     */
    private EntrepotStatisticsInfoBean totalObject;
    private List<EntrepotStatisticsInfoBean> content;


    public EntrepotStatisticsInfoBean getTotalObject() {
        return totalObject;
    }

    public List<EntrepotStatisticsInfoBean> getContent() {
        return content;
    }

    public void setContent(List<EntrepotStatisticsInfoBean> content) {
        this.content = content;
    }
}
