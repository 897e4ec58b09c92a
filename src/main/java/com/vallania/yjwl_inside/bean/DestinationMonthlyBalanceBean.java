/*
 * Carries a monthly flag together with its balance.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;

public class DestinationMonthlyBalanceBean implements Serializable {

    /**
     * destinationMonthly : true
     * destinationMonthlyBalance : 100.00
     */

    private boolean destinationMonthly;
    /**
     * The balance is kept as a String, so any arithmetic on it needs parsing first; the sample
     * above shows two decimal places.
     */
    private String destinationMonthlyBalance;

    public boolean isDestinationMonthly() {
        return destinationMonthly;
    }

    public void setDestinationMonthly(boolean destinationMonthly) {
        this.destinationMonthly = destinationMonthly;
    }

    public String getDestinationMonthlyBalance() {
        return destinationMonthlyBalance;
    }

    public void setDestinationMonthlyBalance(String destinationMonthlyBalance) {
        this.destinationMonthlyBalance = destinationMonthlyBalance;
    }
}
