/*
 * Builds the query for organizations in range after a waybill change. It reads the arrival and
 * take organization ids from the edited waybill bean and adds a descending, summed paging block.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.bean.WaybillInfoBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取修改后范围内网点
 * */

public class ChangeGetRouterOrgListCmd extends BaseCmd{
    private WaybillInfoBean mUpdateBean;

    public ChangeGetRouterOrgListCmd(WaybillInfoBean mUpdateBean) {
        this.mUpdateBean = mUpdateBean;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        // A null bean leaves out both organization keys, and the request then carries only the
        // paging block.
        if(mUpdateBean != null){
            map.put("arriveOrgId",mUpdateBean.getArriveOrgId());
            map.put("takeOrgId",mUpdateBean.getTakeOrgId());
        }
        // No page or size keys are set here, only the sort direction, an empty sort property and
        // summation.
        Map pagingConfig = new HashMap();
        pagingConfig.put("direction","DESC");
        pagingConfig.put("property","");
        pagingConfig.put("summation",true);
        map.put("pagingConfig",pagingConfig);
        return map;
    }
}
