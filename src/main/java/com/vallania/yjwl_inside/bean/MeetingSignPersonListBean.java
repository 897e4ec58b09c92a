/*
 * One page of MeetingSignPersonBean items in content, readable only, extending BasePageBean.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;

public class MeetingSignPersonListBean extends BasePageBean {

    private List<MeetingSignPersonBean> content;

    public List<MeetingSignPersonBean> getContent() {
        return content;
    }
}
