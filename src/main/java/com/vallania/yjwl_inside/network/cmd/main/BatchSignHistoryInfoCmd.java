/*
 * Builds the paged detail query for one sign batch. It is optionally narrowed to one order number
 * and to online or offline records, and it nests the same descending, summed paging block used by
 * the history list.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import android.text.TextUtils;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

/**
 * 批量sign历史详情查询
 * */

public class BatchSignHistoryInfoCmd extends BaseCmd{
    private int page;
    private int type; // 1全部 2在线 3离线
    private String batchNo;
    private String orderNo;

    /**
     * Arguments go in the order type, then page. Both are ints, so swapping them still compiles.
     */
    public BatchSignHistoryInfoCmd(int type, int page, String batchNo, String orderNo) {
        this.page = page;
        this.type = type;
        this.batchNo = batchNo;
        this.orderNo = orderNo;
    }

    @Override
    protected Object getRequestMap() {
        Map<String,Object> map = getRequest();
        map.put("batchNo",batchNo);
        // batchNo is always put, while orderNo is added only when non-empty.
        if(!TextUtils.isEmpty(orderNo))
            map.put("orderNo",orderNo);
        // Type 2 sends isOnline true and type 3 sends false. Any other value, including 1, leaves
        // isOnline out of the map.
        switch (type){
            case 2:
                map.put("isOnline",true);
                break;
            case 3:
                map.put("isOnline",false);
                break;
            default:
                break;
        }
        Map pagingConfig = new HashMap();
        pagingConfig.put("direction","DESC");
        pagingConfig.put("property","");
        pagingConfig.put("summation",true);
        pagingConfig.put("page",page);
        pagingConfig.put("size",10);
        map.put("pagingConfig",pagingConfig);
        return map;
    }
}
