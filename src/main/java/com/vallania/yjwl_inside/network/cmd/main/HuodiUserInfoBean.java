package com.vallania.yjwl_inside.network.cmd.main;

/**
 * A registered user of the customer app, as the phone lookup of a new big-customer account answers
 * it: the account takes its name, ID card number and user id from it.
 */
public class HuodiUserInfoBean {

    private Long userId;
    private String name;
    private String phone;
    private String idCardNo;

    public Long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getIdCardNo() {
        return idCardNo;
    }
}
