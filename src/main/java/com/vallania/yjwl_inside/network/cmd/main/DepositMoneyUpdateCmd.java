/*
 * Sets an organisation's credit options. The creditLimit flag is always sent, and the new credit
 * line is sent only when that flag is true.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.io.Serializable;
import java.util.Map;

public class DepositMoneyUpdateCmd extends BaseCmd implements Serializable {


    //机构id
    private int orgId;

    //是否设置新额度
    private boolean creditLimit;

    //新额度
    private String newCreditLine;

    public void setCreditLimit(boolean creditLimit) {
        this.creditLimit = creditLimit;
    }

    public void setNewCreditLine(String newCreditLine) {
        this.newCreditLine = newCreditLine;
    }

    public int getOrgId() {
        return orgId;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }


    /**
     * When creditLimit is false the newCreditLine key is absent rather than null, so any value set
     * through setNewCreditLine is dropped. orgId is 0 unless set.
     */
    @Override
    protected Object getRequestMap() {
        Map<String, Object> requestMap = getRequest();
        requestMap.put("orgId", this.orgId);
        requestMap.put("creditLimit", this.creditLimit);
        if (this.creditLimit) {
            requestMap.put("newCreditLine", newCreditLine);
        }
        return requestMap;
    }
}
