/*
 * Holds one page of arrival and sign rate statistics: content carries one ContentBean per
 * organization and date, and totalObject reuses ContentBean for the summary row. The outer fields
 * and all ContentBean fields have getters only.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;

public class DeliveryAddressRateStatisticsListBean extends BasePageBean {


    private ContentBean totalObject;
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public ContentBean getTotalObject() {
        return totalObject;
    }

    public class ContentBean {


        /**
         * createTime : 2022-05-15
         * orgName : 兰州管理区
         * branchOrgName : 金昌管理部
         * arriveNum : 12680
         * arriveNumStick : 8020
         * arriveStickRate : 0.6326
         * signNum : 10861
         * signNumStick : 6622
         * signStickRate : 0.6098
         */

        private String createTime;
        private String orgName;
        private String branchOrgName;
        /**
         * Counts are Integer and may be null, while the rates are strings such as 0.6326 in the
         * sample. Rates must be parsed before arithmetic, and nothing here derives them from the
         * counts.
         */
        private Integer arriveNum;
        private Integer arriveNumStick;
        private String arriveStickRate;
        private Integer signNum;
        private Integer signNumStick;
        private String signStickRate;

        public String getCreateTime() {
            return createTime;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getBranchOrgName() {
            return branchOrgName;
        }

        public Integer getArriveNum() {
            return arriveNum;
        }

        public Integer getArriveNumStick() {
            return arriveNumStick;
        }

        public String getArriveStickRate() {
            return arriveStickRate;
        }

        public Integer getSignNum() {
            return signNum;
        }

        public Integer getSignNumStick() {
            return signNumStick;
        }

        public String getSignStickRate() {
            return signStickRate;
        }
    }
}
