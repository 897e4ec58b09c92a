/*
 * Holds a customer's credit figures: the creditLimit flag, the line, the used amount and the
 * balance as ints, plus preformatted string versions of the line and the balance.
 */
package com.vallania.yjwl_inside.bean;

public class CreditBean {


    private boolean creditLimit;

    private int creditLine;
    private int useAmount;
    /**
     * Nothing here derives creditBalance from creditLine and useAmount, or keeps the Str fields in
     * step with the ints; each value is stored as set. creditLimit has a getter but no setter.
     */
    private int creditBalance;
    private String creditLineStr;
    private String creditBalanceStr;

    public boolean isCreditLimit() {
        return creditLimit;
    }

    public int getCreditBalance() {
        return creditBalance;
    }

    public void setCreditBalance(int creditBalance) {
        this.creditBalance = creditBalance;
    }

    public int getCreditLine() {
        return creditLine;
    }

    public void setCreditLine(int creditLine) {
        this.creditLine = creditLine;
    }

    public String getCreditLineStr() {
        return creditLineStr;
    }

    public void setCreditLineStr(String creditLineStr) {
        this.creditLineStr = creditLineStr;
    }

    public String getCreditBalanceStr() {
        return creditBalanceStr;
    }

    public void setCreditBalanceStr(String creditBalanceStr) {
        this.creditBalanceStr = creditBalanceStr;
    }

    public int getUseAmount() {
        return useAmount;
    }

    public void setUseAmount(int useAmount) {
        this.useAmount = useAmount;
    }
}
