/*
 * Turns an AdvanceRechangeFiltrateBean into a paged recharge-application query of 10 rows, sorted
 * DESC with summation on. Three private helpers add each filter only when it has content: text
 * goes through setParam, dates through setParamDate with a time suffix, and id lists through the
 * List overload of setParam.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import android.text.TextUtils;

import com.vallania.yjwl_inside.bean.AdvanceRechangeFiltrateBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdvanceRechangeCmd extends BaseCmd {

    private int size = 10;
    private int page;
    private AdvanceRechangeFiltrateBean bean;

    public AdvanceRechangeCmd(int page, AdvanceRechangeFiltrateBean bean){
        this.page = page;
        this.bean = bean;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> request = getRequest();

        // Java picks the setParam overload from the getter's static type, so the String getters
        // use the text version and the List<Long> getters below use the list version.
        setParam(request, "rechargeBranchCode", bean.getRechargeBranchCode()); //充值营业部
        setParam(request, "applyStatus", bean.getApplyStatus()); //申请状态
        setParam(request, "creator", bean.getCreator()); //申请人
        setParam(request, "reviewer", bean.getReviewer()); //审核人
        // Start dates get " 00:00:00" and end dates get " 23:59:59", so a day value D becomes the
        // range D 00:00:00 to D 23:59:59 and each range covers whole days.
        setParamDate(request, "startDate", bean.getStartDate(), " 00:00:00"); //申请开始时间
        setParamDate(request, "endDate", bean.getEndDate(), " 23:59:59"); //申请结束时间
        setParamDate(request, "reviewStartDate", bean.getReviewStartDate(), " 00:00:00"); //审核开始时间
        setParamDate(request, "reviewEndDate", bean.getReviewEndDate(), " 23:59:59"); //审核结束时间
        setParam(request, "orgIds", bean.getOrgIds()); //申请机构
        setParam(request, "reviewOrgIds", bean.getReviewOrgIds()); //审核机构
        setParam(request, "rechargeOrgIds", bean.getRechargeOrgIds()); //充值机构
        setParam(request, "applyOrgTypeCode", bean.getApplyOrgTypeCode()); // 申请机构类型
        setParam(request, "rechargeOrgTypeCode", bean.getRechargeOrgTypeCode());// 充值机构类型
        setParam(request, "reviewOrgTypeCode", bean.getReviewOrgTypeCode());// 审核机构类型

        Map<String, Object> page = new HashMap<>();
        page.put("page", this.page);
        page.put("size", size);
        // The sort property is sent as an empty string and the direction is fixed to DESC; the
        // bean has no say in sorting here.
        page.put("property", "");
        page.put("direction", "DESC");
        page.put("summation", true);
        request.put("pagingConfig", page);
        return request;
    }

    /**
     * A raw Map parameter, so the put compiles without generic checks on the target map.
     */
    private void setParam(Map map, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }

    private void setParamDate(Map map, String key, String value, String tag) {
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value + tag);
        }
    }

    /**
     * A null list and an empty list are both skipped, so the key is left out entirely.
     */
    private void setParam(Map map, String key, List<Long> value) {
        if (value != null) {
            if (value.size() > 0) {
                map.put(key, value);
            }
        }
    }
}
