/*
 * Describes one route option: an arrival note, destination organization id, credit figures in both
 * numeric and text form, a credit-limit flag, depot number and route type code. All fields are
 * read-only except depotNo, which can be replaced through its setter after parsing.
 */
package com.vallania.yjwl_inside.bean;

public class TestRouterItemBean {

    /**
     * arrivalReminder : 公斤测试上限300KG，上限计价超出按2.1元/KG加收
     * id : 601635
     * routerCode : 湖南岳阳长华
     * routerId : 394624
     * creditBalanceStr : 0
     * creditLineStr : 3
     * creditLimit : false
     * creditLine : 3
     * arriveOrgId : 126075
     * creditBalance : 0
     * scanOrg : false
     */

    private String arrivalReminder;
    private long arriveOrgId;
    /**
     * A boxed Integer, so the getter returns null when the value is absent, and unboxing that null
     * into an int throws NullPointerException; creditLine behaves the same way.
     */
    private Integer creditBalance;
    /**
     * The text form is stored next to the numeric creditBalance, and nothing here keeps the two in
     * step.
     */
    private String creditBalanceStr;
    private boolean creditLimit;
    private Integer creditLine;
    private String creditLineStr;
    private String depotNo;
    private String routerTypeCode;

    public String getArrivalReminder() {
        return arrivalReminder;
    }

    public String getCreditBalanceStr() {
        return creditBalanceStr;
    }

    public String getCreditLineStr() {
        return creditLineStr;
    }

    public boolean isCreditLimit() {
        return creditLimit;
    }

    public Integer getCreditLine() {
        return creditLine;
    }

    public long getArriveOrgId() {
        return arriveOrgId;
    }

    public Integer getCreditBalance() {
        return creditBalance;
    }

    public String getDepotNo() {
        return depotNo;
    }

    public String getRouterTypeCode() {
        return routerTypeCode;
    }

    public void setDepotNo(String depotNo) {
        this.depotNo = depotNo;
    }
}
