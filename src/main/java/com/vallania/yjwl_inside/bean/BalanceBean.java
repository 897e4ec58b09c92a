package com.vallania.yjwl_inside.bean;

import java.math.BigDecimal;

/**
 * The organisation's account balance (orgBalance): the balance, whether the user may see it and
 * whether it can be withdrawn.
 */
public class BalanceBean {
    private BigDecimal balance;
    private boolean hasAuth;
    private boolean canWithdraw;

    public BigDecimal getBalance() {
        return balance;
    }

    public boolean isHasAuth() {
        return hasAuth;
    }

    public boolean isCanWithdraw() {
        return canWithdraw;
    }
}
