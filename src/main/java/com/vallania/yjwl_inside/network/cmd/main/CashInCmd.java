/*
 * Builds a cash request with an amount, a bank account and an integer id, all added to the map
 * from getRequest().
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.math.BigDecimal;
import java.util.Map;

/**
 * 提现
 * */

public class CashInCmd extends BaseCmd{

    /**
     * Kept as BigDecimal, so the map holds the exact decimal amount instead of a floating-point
     * approximation.
     */
    private BigDecimal amount;
    private String bankAccount;
    private int id;

    public CashInCmd(BigDecimal amount, String bankAccount, int id) {
        this.amount = amount;
        this.bankAccount = bankAccount;
        this.id = id;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        map.put("amount", amount);
        map.put("bankAccount", bankAccount);
        map.put("id", id);
        return map;
    }
}
