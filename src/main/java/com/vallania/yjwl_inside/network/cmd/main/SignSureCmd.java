/*
 * Builds the parameters for confirming a sign-off on an order. The constructor stores the sign
 * comment, person, ID card number, flags, three image-deletion values and an optional address.
 * getRequestMap copies them onto the map from getRequest() and, only when an address is present,
 * adds its location parts under sign-prefixed keys.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.bean.Address;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

public class SignSureCmd extends BaseCmd {
    private String comment;
    private String orderId;
    private String signIdCardNo;
    private boolean destinationMonthly;
    private String signPerson;
    private Address address;
    private boolean uploadImage;
    /**
     * Boxed Booleans, so each may be null and is then put into the map as a null value rather than
     * false.
     */
    private Boolean deleteImag1,deleteImag2,deleteImag3;

    /**
     * Argument order differs from field order: signPerson and address come before
     * destinationMonthly, so callers must pass them in this sequence.
     */
    public SignSureCmd(String comment, String orderId, String signIdCardNo, String signPerson, Address address, boolean destinationMonthly, boolean uploadImage,Boolean deleteImag1,
                       Boolean deleteImag2,
                       Boolean deleteImag3) {
        this.comment = comment;
        this.orderId = orderId;
        this.signIdCardNo = signIdCardNo;
        this.signPerson = signPerson;
        this.address = address;
        this.destinationMonthly = destinationMonthly;
        this.uploadImage = uploadImage;

        this.deleteImag1 = deleteImag1;
        this.deleteImag2 = deleteImag2;
        this.deleteImag3 = deleteImag3;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> requestMap = getRequest();
        requestMap.put("comment", comment);
        requestMap.put("orderId", orderId);
        requestMap.put("signIdCardNo", signIdCardNo);
        requestMap.put("signPerson", signPerson);
        requestMap.put("destinationMonthly", destinationMonthly);
        requestMap.put("uploadImage", uploadImage);
        requestMap.put("deleteImag1",deleteImag1);
        requestMap.put("deleteImag2",deleteImag2);
        requestMap.put("deleteImag3",deleteImag3);

        // With a null address none of the eight location keys are added at all, rather than being
        // sent as nulls.
        if (address != null) {
            requestMap.put("signProvince", address.getProvince());
            requestMap.put("signCity", address.getCity());
            requestMap.put("signDistrict", address.getDistrict());
            requestMap.put("signMapAddress", address.getMapAddress());
            requestMap.put("signSubAddress", address.getSubAddress());
            requestMap.put("signLngX", address.getLon());
            requestMap.put("signLatY", address.getLat());
            // Unlike the other location keys, the area code has no "sign" prefix.
            requestMap.put("adcode", address.getAdCode());
        }

        return requestMap;
    }
}
