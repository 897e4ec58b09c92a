/*
 * Packs a balance-recharge request: the constructor stores a BigDecimal amount and a password, and
 * getRequestMap adds both to the map returned by the inherited getRequest.
 */
package com.vallania.yjwl_inside.network.cmd.set;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.math.BigDecimal;
import java.util.Map;

public class AdvanceBalanceRechargeCmd extends BaseCmd {

    private BigDecimal amount;
    private String password;

    public AdvanceBalanceRechargeCmd(BigDecimal amount, String password){
        this.amount = amount;
        this.password = password;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> request = getRequest();

        // The amount is put in as the BigDecimal object itself, not converted to text.
        request.put("amount", amount);
        request.put("password", password);

        return request;
    }
}
