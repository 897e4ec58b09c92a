/*
 * Requests routing records looked up by order number, by id, or by neither. Each form uses a fixed
 * descending paging config with summation on.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import android.text.TextUtils;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

//路由信息列表
public class GetRouterOrgListCmd extends BaseCmd {

    private String orderNo;
    private Long id;

    /**
     * Each constructor sets at most one lookup key. The no-argument form sends only the paging
     * config.
     */
    public GetRouterOrgListCmd(String orderNo) {
        this.orderNo = orderNo;
    }

    public GetRouterOrgListCmd(Long id) {
        this.id = id;
    }

    public GetRouterOrgListCmd() {
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        // isEmpty treats null and "" alike, so either one leaves orderNo out. The boxed id is
        // checked against null instead.
        if (!TextUtils.isEmpty(orderNo))
            map.put("orderNo", orderNo);
        if (id != null)
            map.put("id", id);
        Map<String, Object> pagingConfig = new HashMap<>();
        pagingConfig.put("direction", "DESC");
        pagingConfig.put("property", "");
        pagingConfig.put("summation", true);
        map.put("pagingConfig", pagingConfig);
        return map;
    }
}
