/*
 * One page of MeetingSignBean items in content, readable only, extending BasePageBean.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;

public class MeetingSignListBean extends BasePageBean {
    private List<MeetingSignBean> content;

    public List<MeetingSignBean> getContent() {
        return content;
    }
}
