/*
 * Builds the parameter map for a paged waybill change statistics query from a
 * WaybillChangeStatisticsFiltrateBean. Every filter key is optional. A string is added only when
 * TextUtils.isEmpty is false, meaning non-null and non-empty. A list is added only when it is
 * non-null and has at least one element. As a result, an unset filter leaves its key out entirely.
 * The paging and sort settings are nested under "pagingConfig" with 50 rows per page.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import android.text.TextUtils;

import com.vallania.yjwl_inside.bean.WaybillChangeStatisticsFiltrateBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

/** 运单变更统计 接口 */
public class WaybillChangeStatisticsCmd extends BaseCmd {

    //页码
    private int page;
    //每页大小
    private int size = 50;
    /**
     * Read on every getRequestMap call, so it must be non-null by then. Its current values are
     * what get sent, not the values at construction time.
     */
    private WaybillChangeStatisticsFiltrateBean bean;


    /**
     * Only stores the values. Nothing is validated or copied until getRequestMap runs.
     */
    public WaybillChangeStatisticsCmd(int page, WaybillChangeStatisticsFiltrateBean bean) {
        this.page = page;
        this.bean = bean;
    }

    /** 获取请求的map */
    @Override
    protected Object getRequestMap() {
        // The filter keys below are added to the map returned by getRequest() and do not replace
        // it.
        Map<String, Object> request = getRequest();

        // Each bound of each time range is checked on its own. For example, a query can send only
        // createStartTime or only createEndTime, and the two are not compared here.
        if(!TextUtils.isEmpty(bean.getCreateEndTime())){
            request.put("createEndTime", bean.getCreateEndTime());// 接单结束时间 空:不限
        }
        if(!TextUtils.isEmpty(bean.getCreateStartTime())){
            request.put("createStartTime", bean.getCreateStartTime());// 接单开始时间 空:不限
        }
        if(!TextUtils.isEmpty(bean.getBillingStartTime())){
            request.put("billingStartTime", bean.getBillingStartTime());// 开单开始时间 空:不限
        }
        if(!TextUtils.isEmpty(bean.getBillingEndTime())){
            request.put("billingEndTime", bean.getBillingEndTime());// 开单结束时间 空:不限
        }
        if(!TextUtils.isEmpty(bean.getCreator())){
            request.put("creator", bean.getCreator());// 变更录单人 空:不限
        }
        // An empty list counts as no filter, so editOrgIds with size 0 is left out just like null.
        if(bean.getEditOrgIds()!=null&&bean.getEditOrgIds().size()>0){
            request.put("editOrgIds", bean.getEditOrgIds());// 变更网点 空:不限
        }
        if(!TextUtils.isEmpty(bean.getOrderNo())){
            request.put("orderNo", bean.getOrderNo());// 运单号 空:不限
        }
        if(!TextUtils.isEmpty(bean.getEditTypeCode())){
            request.put("editTypeCode", bean.getEditTypeCode());// 变更方式 空:不限
        }
        if(!TextUtils.isEmpty(bean.getTakeOrgTypeCode())){
            request.put("takeOrgTypeCode", bean.getTakeOrgTypeCode());// 接网点方式 空:不限
        }
        // The organization lists follow the same rule: a null or empty list omits the key.
        if(bean.getTakeOrgs()!=null&&bean.getTakeOrgs().size()>0){
            request.put("takeOrgs", bean.getTakeOrgs());// 接单网点 空:不限
        }
        if(!TextUtils.isEmpty(bean.getDestinationOrgTypeCode())){
            request.put("destinationOrgTypeCode", bean.getDestinationOrgTypeCode());// 到网点方式 空:不限
        }
        if(bean.getDestinationOrgs()!=null&&bean.getDestinationOrgs().size()>0){
            request.put("destinationOrgs", bean.getDestinationOrgs());// 到达网点 空:不限
        }
        if(bean.getTakeChannels()!=null&&bean.getTakeChannels().size()>0){
            request.put("takeChannels", bean.getTakeChannels());// 接单渠道 空:不限
        }
        // The amounts are sent as the bean's strings, unparsed. Either bound may appear alone, for
        // example only minChangeAmount, and the two are not checked against each other.
        if(!TextUtils.isEmpty(bean.getMinChangeAmount())){
            request.put("minChangeAmount", bean.getMinChangeAmount());// 变更金额 空:不限
        }
        if(!TextUtils.isEmpty(bean.getMaxChangeAmount())){
            request.put("maxChangeAmount", bean.getMaxChangeAmount());// 变更金额 空:不限
        }
        // The branch and edit codes are optional too: an empty or null string omits the key.
        if(!TextUtils.isEmpty(bean.getTakeBranchCode())){
            request.put("takeBranchCode", bean.getTakeBranchCode());
        }
        if(!TextUtils.isEmpty(bean.getArriveBranchCode())){
            request.put("arriveBranchCode", bean.getArriveBranchCode());
        }
        if(!TextUtils.isEmpty(bean.getEditBranchCode())){
            request.put("editBranchCode", bean.getEditBranchCode());
        }
        if(!TextUtils.isEmpty(bean.getEditOrgTypeCode())){
            request.put("editOrgTypeCode", bean.getEditOrgTypeCode());
        }
        // Shipper and receiver names are added only when non-empty and are sent as entered.
        if(!TextUtils.isEmpty(bean.getShipName())){
            request.put("shipName", bean.getShipName());
        }
        if(!TextUtils.isEmpty(bean.getReceiveName())){
            request.put("receiveName", bean.getReceiveName());
        }




        // The page number comes from the constructor. summation is always true. property and
        // direction are passed through from the bean, even when null.
        Map<String, Object> pagingConfig = new HashMap<>();
        pagingConfig.put("page", page);
        pagingConfig.put("size", size);
        pagingConfig.put("property", bean.getProperty());
        pagingConfig.put("direction", bean.getDirection());
        pagingConfig.put("summation", true);
        request.put("pagingConfig", pagingConfig);

        // The same map that getRequest() returned, now holding the filters and "pagingConfig".
        return request;
    }



}
