/*
 * Builds the paged query for items awaiting confirmation or feedback, optionally for one sub-order
 * number. Unlike most list queries here, the page size comes from the caller.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询待确取待反馈
 * */

public class CheckArrivalCmd extends BaseCmd{
    private String subOrderNo;
    private int page;
    private int size;

    /**
     * Arguments go in the order page, subOrderNo, size.
     */
    public CheckArrivalCmd(int page,String subOrderNo,int size) {
        this.subOrderNo = subOrderNo;
        this.page = page;
        this.size = size;
    }

    /**
     * Leaves subOrderNo null. The subOrderNo key is still put, with a null value.
     */
    public CheckArrivalCmd(int page,int size) {
        this.page = page;
        this.size = size;
    }

    @Override
    protected Object getRequestMap() {
        Map<String,Object> map = getRequest();
        map.put("subOrderNo",subOrderNo);

        // Summation is on, and size is whatever the caller passed, including zero.
        Map pagingConfig = new HashMap();
        pagingConfig.put("page",page);
        pagingConfig.put("size",size);
        pagingConfig.put("summation",true);
        map.put("pagingConfig",pagingConfig);
        return map;
    }
}
