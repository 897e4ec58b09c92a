/*
 * Builds a new-vehicle request from the plate, driver, licence grade and driver phone, plus a
 * vehicle category whose name and identification become the type and typeNo fields.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

public class CreateNewCarCmd extends BaseCmd {
    //车牌号
    private String licenseNo;
    //类型
    private String type;
    //车辆类型编码
    private String typeNo;
    //司机
    private String driver;
    //驾驶证级别
    private String licenseLevel;
    //司机手机号
    private String driverPhone;

    /**
     * carType must not be null. Its name and identification are read once here, so later changes
     * to that bean do not reach the request.
     */
    public CreateNewCarCmd(String licenseNo, CategoryBean carType, String driver, String licenseLevel, String driverPhone) {
        this.licenseNo = licenseNo;
        this.type = carType.getName();
        this.typeNo = carType.getIdentification();
        this.driver = driver;
        this.licenseLevel = licenseLevel;
        this.driverPhone = driverPhone;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> requestMap = getRequest();
        requestMap.put("licenseNo", licenseNo);
        requestMap.put("type", type);
        requestMap.put("typeNo", typeNo);
        requestMap.put("driver", driver);
        requestMap.put("licenseLevel", licenseLevel);
        requestMap.put("driverPhone", driverPhone);
        // Every new vehicle is sent with status NORMAL, and no constructor argument can change it.
        requestMap.put("status", "NORMAL");
        return requestMap;
    }
}
