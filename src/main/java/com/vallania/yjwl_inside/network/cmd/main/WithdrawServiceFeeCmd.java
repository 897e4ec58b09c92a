/*
 * Requests a withdrawal of a given amount against one id, both fixed in the constructor.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.math.BigDecimal;
import java.util.Map;

public class WithdrawServiceFeeCmd extends BaseCmd {

    /**
     * 提现金额
     */
    private BigDecimal amount;
    /**
     * 配送工资发放Id
     */
    private int id;


    public WithdrawServiceFeeCmd(BigDecimal amount, int id) {
        this.amount = amount;
        this.id = id;

    }

    /**
     * Narrows the return type to Map. The amount goes in as the BigDecimal itself, with no
     * rounding or conversion.
     */
    @Override
    protected Map getRequestMap() {
        Map<String, Object> map = getRequest();
        map.put("amount", amount);
        map.put("id", id);

        return map;
    }


}
