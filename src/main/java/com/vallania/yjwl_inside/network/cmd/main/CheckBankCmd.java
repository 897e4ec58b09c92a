/*
 * Carries a user's id with a bank card's holder name, card name and card number, and adds all four
 * under fixed keys to the map from getRequest().
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

public class CheckBankCmd extends BaseCmd {
    //用户Id
    private Long userId;
    //持卡人姓名
    private String name;
    //银行卡名称
    private String bankName;
    //银行卡号码
    private String bankNumber;

    public CheckBankCmd(Long userId,String name,String bankName,String bankNumber){
        this.name = name;
        this.bankName = bankName;
        this.bankNumber = bankNumber;
        this.userId = userId;
    }

    /**
     * Values go in exactly as passed to the constructor, so a null argument becomes a null value
     * under its key.
     */
    @Override
    protected Object getRequestMap() {
        Map<String, Object> requestMap = getRequest();
        requestMap.put("name",name);
        requestMap.put("bankName",bankName);
        requestMap.put("bankNumber",bankNumber);
        requestMap.put("userId",userId);
        return requestMap;
    }

}
