package com.vallania.yjwl_inside.bean;

import java.io.Serializable;

/**
 * A bank of the payee's bank picker (bank): code and name.
 */
public class BankBean implements Serializable {
    private String bankCode;
    private String bankName;

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }
}
