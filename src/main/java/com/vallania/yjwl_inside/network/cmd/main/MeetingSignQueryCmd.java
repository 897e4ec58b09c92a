/*
 * Builds a paged, filtered sign-in query. The page number comes from the constructor, and the time
 * range, status, organisation and branch type filters all come from the bean. They sit at the top
 * level of the map, beside a nested pagingConfig map.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.bean.MeetingSignListQuaryBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * @Comment 签到信息
 */
public class MeetingSignQueryCmd extends BaseCmd implements Serializable{


    private int page;
    /**
     * Read on every getRequestMap call, so it must be non-null by then; a null bean throws at the
     * first getter.
     */
    private MeetingSignListQuaryBean mBean;

    public MeetingSignQueryCmd(int page, MeetingSignListQuaryBean mBean) {
        this.page = page;
        this.mBean = mBean;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();

        Map mPage = new HashMap();

        mPage.put("page", page);
        // The page size is the literal 10 here, so changing it means editing this line.
        mPage.put("size", 10);
        map.put("pagingConfig", mPage);

        map.put("beginTime", mBean.getBeginTime());
        map.put("endTime", mBean.getEndTime());
        map.put("status", mBean.getStatus());
        map.put("orgId", mBean.getOrgId());
        map.put("branchOrgTypeCode", mBean.getBranchOrgTypeCode());
        return map;
    }
}
