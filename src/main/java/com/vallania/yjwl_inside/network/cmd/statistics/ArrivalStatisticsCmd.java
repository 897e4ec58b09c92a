/*
 * Turns an ArriveFiltrateBean into a paged arrival statistics query of 25 rows, tagged with type
 * ARRIVAL. Organisation lists are added only when non-null and non-empty, type codes are first
 * compared against the text "null", and most other text filters need a non-empty value. Billing
 * dates, take channels and router type codes are always written, and so are the three payment
 * types, as null when blank. The isDetail flag changes only arriveOrgId, which becomes the list's
 * first id instead of the whole list.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import android.text.TextUtils;

import com.vallania.yjwl_inside.bean.ArriveFiltrateBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

public class ArrivalStatisticsCmd extends BaseCmd {

    private int size = 25;
    private int page;
    private ArriveFiltrateBean bean;
    /**
     * False with the two-argument constructor, so arriveOrgId is then sent as a list.
     */
    private boolean isDetail;

    public ArrivalStatisticsCmd(int page, ArriveFiltrateBean bean){
        this.page = page;
        this.bean = bean;
    }

    public ArrivalStatisticsCmd(int page, ArriveFiltrateBean bean, boolean isDetail){
        this.page = page;
        this.bean = bean;
        this.isDetail = isDetail;
    }

    @Override
    protected Object getRequestMap() {
        Map request = getRequest();

        if(bean.getCurrentOrgIds() != null && bean.getCurrentOrgIds().size() > 0){
            request.put("currentOrgId", bean.getCurrentOrgIds());
        }
        // Only the literal text "null" is skipped; a real null passes, since "null".equals(null)
        // is false, and is put as a null value, and an empty string is sent too.
        if(!"null".equals(bean.getCurrentTypeCode())){
            request.put("currentTypeCode", bean.getCurrentTypeCode()); //执行机构类型code
        }
        if(bean.getArriveOrgIds() != null && bean.getArriveOrgIds().size() > 0){
            // Detail mode sends only the first id in the list, and any later ids are dropped.
            if (isDetail) {
                request.put("arriveOrgId", bean.getArriveOrgIds().get(0));
            }else {
                request.put("arriveOrgId", bean.getArriveOrgIds());
            }
        }
        if(!"null".equals(bean.getArriveTypeCode())){
            request.put("arriveTypeCode", bean.getArriveTypeCode()); //到达机构类型Code
        }
        if(bean.getTakeOrgIds() != null && bean.getTakeOrgIds().size() > 0){
            request.put("takeOrgId", bean.getTakeOrgIds()); //提货机构
        }
        if(!"null".equals(bean.getTakeTypeCode())){
            request.put("takeTypeCode", bean.getTakeTypeCode()); //提货机构类型Code
        }
        if(!TextUtils.isEmpty(bean.getOrderTypeCode())){
            request.put("orderType", bean.getOrderTypeCode()); //单号类型
        }
        if(!TextUtils.isEmpty(bean.getOrderStatus())){
            request.put("orderStatus", bean.getOrderStatus()); //订单状态
        }
        if(!TextUtils.isEmpty(bean.getTakeBranchCode())){
            request.put("takeBranchCode", bean.getTakeBranchCode()); //提货营业部
        }
        if(!TextUtils.isEmpty(bean.getArriveBranchCode())){
            request.put("arriveBranchCode", bean.getArriveBranchCode()); //到达营业部
        }
        // Rewrites arriveTypeCode, when non-empty, with the value already set above; as a result,
        // a code equal to the text "null", which the earlier check skipped, is written here. The
        // same holds for takeTypeCode below.
        if (!TextUtils.isEmpty(bean.getArriveTypeCode())) {
            request.put("arriveTypeCode", bean.getArriveTypeCode());
        }
        if (!TextUtils.isEmpty(bean.getTakeTypeCode())) {
            request.put("takeTypeCode", bean.getTakeTypeCode());
        }
        // Written with no check, so a missing start or end time is sent as a null value.
        request.put("startBillingDate", bean.getStartTime()); //开单时间开始
        request.put("endBillingDate", bean.getEndTime()); //结束时间
        request.put("type", "ARRIVAL");
        // A blank value and the text "null" both become an explicit null entry, so the key is
        // always present; signPaymentType and bigCustomPaymentType follow the same rule.
        if(TextUtils.isEmpty(bean.getPaymentType()) || "null".equals(bean.getPaymentType())) {
            request.put("takePaymentType", null);
        } else {
            request.put("takePaymentType", bean.getPaymentType());
        }

        if(TextUtils.isEmpty(bean.getSignPaymentType()) || "null".equals(bean.getSignPaymentType())) {
            request.put("signPaymentType", null);
        } else {
            request.put("signPaymentType", bean.getSignPaymentType());
        }

        if(TextUtils.isEmpty(bean.getBigCustomPaymentType()) || "null".equals(bean.getBigCustomPaymentType())) {
            request.put("bigCustomPaymentType", null);
        } else {
            request.put("bigCustomPaymentType", bean.getBigCustomPaymentType());
        }

        request.put("takeChannels", bean.getTakeChannels());
        request.put("routerTypeCodes", bean.getRouterTypeCodes());

        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", size);
        map.put("summation", true);
        map.put("property", bean.getProperty());
        map.put("direction", bean.getDirection());
        request.put("pagingConfig", map);
        return request;
    }
}
