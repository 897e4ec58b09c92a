/*
 * Builds the request to resend a large-customer settlement mail for one id, with an optional
 * comment.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

/**
 * 重发大客户结算邮件
 * */

public class BigCustomerBalanceV2Cmd extends BaseCmd{
    private Long id;
    private String comment;

    public BigCustomerBalanceV2Cmd(Long id,String comment) {
        this.id = id;
        this.comment = comment;
    }

    /**
     * Leaves comment null. The comment key is still put, with a null value.
     */
    public BigCustomerBalanceV2Cmd(Long id) {
        this.id = id;
    }

    @Override
    protected Map getRequestMap() {
        Map<String, Object> map = getRequest();
        map.put("id",id);
        map.put("comment",comment);
        return map;
    }
}
