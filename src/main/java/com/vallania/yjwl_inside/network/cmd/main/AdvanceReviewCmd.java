/*
 * Builds a review request for one advance application and sends its id as a one-element applyIds
 * list together with the review remark.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 批量 审核
 * */

public class AdvanceReviewCmd extends BaseCmd{
    private String reviewRemark;
    private List<Long> applyIds = new ArrayList<>();

    /**
     * A null id leaves applyIds empty, and the request still goes out with that empty list.
     */
    public AdvanceReviewCmd(Long id, String reviewRemark) {
        if(id != null){
            applyIds.add(id);
        }
        this.reviewRemark = reviewRemark;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        map.put("reviewRemark",reviewRemark);
        map.put("applyIds",applyIds);
        return map;
    }
}
