/*
 * Holds one deposit-money entry as plain fields, each with a getter and a setter. It is
 * Serializable, so it can be passed whole, and no setter checks or derives anything.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;

public class DepositMoneyItemBean implements Serializable {

    private int id;
    private String name;
    /**
     * The int and creditLineStr are stored apart, and setting one never updates the other. Callers
     * must keep the number and its text form matching, and the same holds for creditBalance and
     * creditBalanceStr.
     */
    private int creditLine;
    private int creditBalance;
    private String creditLineStr;
    private String creditBalanceStr;

    //已使用的余额
    private int useAmount;
    //余额*3
    private int triple;
    //余额*4
    private int fourfold;

    /**
     * Read through isCreditLimit rather than a get-prefixed accessor, following the JavaBeans
     * convention for booleans.
     */
    private boolean creditLimit;

    /**
     * Only stored, never computed here from creditLine, creditBalance or useAmount, so it reflects
     * whatever the last setDifference call gave.
     */
    private int difference;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCreditLine() {
        return creditLine;
    }

    public void setCreditLine(int creditLine) {
        this.creditLine = creditLine;
    }

    public int getCreditBalance() {
        return creditBalance;
    }

    public void setCreditBalance(int creditBalance) {
        this.creditBalance = creditBalance;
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

    public int getTriple() {
        return triple;
    }

    /**
     * Stores the value as given, with no check that it equals three times the balance. A later
     * setCreditBalance leaves triple and fourfold unchanged and possibly stale.
     */
    public void setTriple(int triple) {
        this.triple = triple;
    }

    public int getFourfold() {
        return fourfold;
    }

    public void setFourfold(int fourfold) {
        this.fourfold = fourfold;
    }

    public boolean isCreditLimit() {
        return creditLimit;
    }

    public void setCreditLimit(boolean creditLimit) {
        this.creditLimit = creditLimit;
    }

    public int getDifference() {
        return difference;
    }

    public void setDifference(int difference) {
        this.difference = difference;
    }
}
