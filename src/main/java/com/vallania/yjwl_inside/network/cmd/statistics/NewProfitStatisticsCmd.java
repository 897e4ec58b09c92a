/*
 * Builds the request body for a paged profit list query from the filters in a ProfitListBean. The
 * constructor stores the page and the bean, and getRequestMap copies the filters into the map
 * returned by getRequest(). Optional keys are added only when they hold content, and a nested
 * pagingConfig map carries paging, sorting and a summation flag.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import android.text.TextUtils;

import com.vallania.yjwl_inside.bean.ProfitListBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

public class NewProfitStatisticsCmd extends BaseCmd {

    /**
     * Rows per page sent in pagingConfig. It has no setter, so every page is requested with 25
     * rows.
     */
    private int size = 25;

    private int page;
    private ProfitListBean bean;

    public NewProfitStatisticsCmd(int page, ProfitListBean bean) {
        this.page = page;
        this.bean = bean;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> request = getRequest();
        // An org list that is null or empty adds no key, so an empty selection sends no orgIds
        // filter at all rather than an empty list.
        if (bean.getOrgIds() != null && bean.getOrgIds().size() > 0) {
            request.put("orgIds", bean.getOrgIds());
        }
        request.put("orgName", bean.getOrgName());
        request.put("orgTypeCode", bean.getOrgTypeCode());
        if (!TextUtils.isEmpty(bean.getPaymentType())) {
            request.put("paymentType", bean.getPaymentType());
        }
        request.put("month",bean.getMonth());
        // A null or empty branch code falls back to the fixed code "000001", so fgsOrgCode is
        // present in every request.
        if (TextUtils.isEmpty(bean.getFgsOrgCode())) {
            request.put("fgsOrgCode", "000001");
        } else {
            request.put("fgsOrgCode", bean.getFgsOrgCode());
        }
        if (bean.getTakeChannels()!=null&&bean.getTakeChannels().size()>0){
            request.put("takeChannels",bean.getTakeChannels());
        }
        // The flag is always written; the customer number below is sent only when this flag is
        // true and the number is non-empty.
        request.put("bigCustomerOrder",bean.isBigCustomerOrder());
        if (!TextUtils.isEmpty(bean.getBigCustomerNo())&&bean.isBigCustomerOrder()){
            request.put("bigCustomerNo",bean.getBigCustomerNo());
        }

        Map<String, Object> pagingConfig=new HashMap<>();
        pagingConfig.put("page", page);
        pagingConfig.put("size", size);
        pagingConfig.put("property", bean.getProperty());
        pagingConfig.put("direction", bean.getDirection());
        // Summation is hard-coded true for every page, while page, property and direction come
        // from the caller and the bean.
        pagingConfig.put("summation", true);


        request.put("pagingConfig",pagingConfig);

        return request;
    }
}
