/*
 * Builds the request that starts a manual large-customer settlement from a take-branch code, phone
 * and customer number.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

/**
 * 大客户手动结算
 * */

public class BigCustomerBalanceCreateCmd extends BaseCmd{
    private String phone;
    private String customerNo;
    private String takeBranchCode;

    /**
     * Argument order is takeBranchCode, phone, customerNo. All three are Strings, so a swapped
     * call compiles and sends the wrong values.
     */
    public BigCustomerBalanceCreateCmd(String takeBranchCode, String phone, String customerNo) {
        this.phone = phone;
        this.customerNo = customerNo;
        this.takeBranchCode = takeBranchCode;
    }

    @Override
    protected Map getRequestMap() {
        Map<String, Object> paramsMap = getRequest();
        paramsMap.put("phone",phone);
        paramsMap.put("customerNo",customerNo);
        paramsMap.put("takeBranchCode",takeBranchCode);
        return paramsMap;
    }
}
