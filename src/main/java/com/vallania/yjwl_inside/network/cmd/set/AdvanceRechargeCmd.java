/*
 * Packs a recharge application: the constructor copies four values into fields, and getRequestMap
 * writes each one into the inherited request map under the key of the same name, matching the data
 * shape sketched in the comment inside the class.
 */
package com.vallania.yjwl_inside.network.cmd.set;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

public class AdvanceRechargeCmd extends BaseCmd {

    /*
        "data":{
        "amount":"a",
        "applyRemark":"b",
        "randomKey":"c",
        "rechargeOrgId":101,
    },
     */

    String amount;
    String applyRemark;
    String randomKey;
    /**
     * A primitive long, so it can never be null; it is boxed to Long when put into the map.
     */
    long rechargeOrgId;

    public AdvanceRechargeCmd(String amount, String applyRemark, String randomKey, long rechargeOrgId){
        this.amount = amount;
        this.applyRemark = applyRemark;
        this.randomKey = randomKey;
        this.rechargeOrgId = rechargeOrgId;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> request = getRequest();

        request.put("amount", amount);
        request.put("applyRemark", applyRemark);
        request.put("randomKey", randomKey);
        request.put("rechargeOrgId", rechargeOrgId);

        return request;
    }
}
