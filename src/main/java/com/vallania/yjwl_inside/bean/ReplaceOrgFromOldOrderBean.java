package com.vallania.yjwl_inside.bean;

import java.io.Serializable;

/**
 * Answer of order/v2/getReplaceOrgFromOldOrder: when msg is set, the server proposes another
 * arrival org (with its region and route type) for the waybill being saved.
 */
public class ReplaceOrgFromOldOrderBean implements Serializable {
    private String msg;
    private String routerTypeCode;
    private ReplaceArriveOrgBean replaceArriveOrg;
    private CityTownBean tmsRegion;

    public String getMsg() {
        return msg;
    }

    public String getRouterTypeCode() {
        return routerTypeCode;
    }

    public ReplaceArriveOrgBean getReplaceArriveOrg() {
        return replaceArriveOrg;
    }

    public CityTownBean getTmsRegion() {
        return tmsRegion;
    }

    /**
     * The proposed arrival org.
     */
    public static class ReplaceArriveOrgBean implements Serializable {
        private long id;
        private String name;
        private String orgCode;
        private String city;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public String getCity() {
            return city;
        }
    }
}
