/*
 * Builds the request body for a paged profit detail query under one organisation. It uses the
 * ProfitListBean filters plus the orgId passed to the constructor. orgId, orderNo, arrivedOrgIds,
 * orgName, orgTypeCode and month are written as they are, null included. Payment type, take
 * channels and big customer number are added only when they hold content.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import android.text.TextUtils;

import com.vallania.yjwl_inside.bean.ProfitListBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

public class NewProfitStatisticsInfoCmd extends BaseCmd {

    private int size = 25;

    private int page;
    private ProfitListBean bean;
    /**
     * Boxed Long, so callers may pass null; it is still written under orgId without a check.
     */
    private Long orgId;

    public NewProfitStatisticsInfoCmd(int page, ProfitListBean bean, Long orgId) {
        this.page = page;
        this.bean = bean;
        this.orgId =orgId;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> request = getRequest();
        request.put("orgId", orgId);
        request.put("orderNo", bean.getOrderNo());
        request.put("arrivedOrgIds", bean.getArrivedOrgIds());
        request.put("orgName", bean.getOrgName());
        request.put("orgTypeCode", bean.getOrgTypeCode());
        if (!TextUtils.isEmpty(bean.getPaymentType())) {
            request.put("paymentType", bean.getPaymentType());
        }
        request.put("month",bean.getMonth());
        // A null or empty fgsOrgCode becomes the fixed code "000001", so the key is always
        // present.
        if (TextUtils.isEmpty(bean.getFgsOrgCode())) {
            request.put("fgsOrgCode", "000001");
        } else {
            request.put("fgsOrgCode", bean.getFgsOrgCode());
        }
        if (bean.getTakeChannels()!=null&&bean.getTakeChannels().size()>0){
            request.put("takeChannels",bean.getTakeChannels());
        }
        request.put("bigCustomerOrder",bean.isBigCustomerOrder());
        // Both conditions must hold: with bigCustomerOrder false, a filled-in number is still left
        // out.
        if (!TextUtils.isEmpty(bean.getBigCustomerNo())&&bean.isBigCustomerOrder()){
            request.put("bigCustomerNo",bean.getBigCustomerNo());
        }

        // Page size 25 and summation true are fixed; only page, property and direction vary
        // between requests.
        Map<String, Object> pagingConfig=new HashMap<>();
        pagingConfig.put("page", page);
        pagingConfig.put("size", size);
        pagingConfig.put("property", bean.getProperty());
        pagingConfig.put("direction", bean.getDirection());
        pagingConfig.put("summation", true);


        request.put("pagingConfig",pagingConfig);

        return request;
    }

}
