/*
 * Builds the request body for a paged online payment query from an OnlinePayQueryFiltrateBean.
 * Selected department IDs are sent under two keys. Each string filter goes through setText, which
 * leaves out null and empty values. A nested pagingConfig map with a fixed size and summation is
 * added last.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import android.text.TextUtils;

import com.vallania.yjwl_inside.bean.OnlinePayQueryFiltrateBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**线上支付查询
 */
public class OnlinePayQueryStatisticsCmd extends BaseCmd {

    private int size = 25;

    private int page;
    private OnlinePayQueryFiltrateBean bean;

    public OnlinePayQueryStatisticsCmd(int page, OnlinePayQueryFiltrateBean bean) {
        this.page = page;
        this.bean = bean;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> request = getRequest();
        //部门ID 多选
        if (bean.getOrgId()!=null&&bean.getOrgId().size()>0) {
            // The same list object is put under both orgId and opOrgId, and only when it holds at
            // least one ID; otherwise neither key is written.
            request.put("orgId", bean.getOrgId());
            request.put("opOrgId", bean.getOrgId());
        }
        //会计类型
        setText(request, "accountingType", bean.getAccountingType());

        //支付类型
        setText(request, "paymentType", bean.getPaymentType());

        //业务结束日期
        setText(request, "businessEndDate", bean.getBusinessEndDate());

        //业务开始日期
        setText(request, "businessStartDate", bean.getBusinessStartDate());

        //入账结束时间
        setText(request, "billingEndDate", bean.getBillingEndDate());

        //入账开始时间
        setText(request, "billingStartDate", bean.getBillingStartDate());

        //创建结束时间(操作时间)
        setText(request, "createEndDate", bean.getCreateEndDate());

        //创建开始时间(操作时间)
        setText(request, "createStartDate", bean.getCreateStartDate());

        //业务类型
        setText(request, "operationType", bean.getOperationType());

        //订单号
        setText(request, "orderNo", bean.getOrderNo());

        // Independent of orderNo: when both are filled in, both keys are sent.
        setText(request,"outTradeNo",bean.getOutTradeNo());

        //支付状态
        setText(request, "payStatus", bean.getPayStatus());

        //详细类型
        setText(request,"status",bean.getStatus());

        //签收结束时间
        setText(request, "signEndDate", bean.getSignEndDate());

        //签收开始时间
        setText(request, "signStartDate", bean.getSignStartDate());

        //收货网点编码
        setText(request, "takeBranchCode", bean.getTakeBranchCode());

        //创建者
        setText(request, "creator", bean.getCreator());

        //操作网点
        setText(request, "operationBranchCode", bean.getOperationBranchCode());

        //收货网点编码
        setText(request, "takeBranchCode", bean.getTakeBranchCode());

        //到达网点
        setText(request, "arriveBranchCode", bean.getArriveBranchCode());

        //操作公司类型
        setText(request,"operationOrgTypeCode",bean.getOperationOrgTypeCode());

        //分公司
        setText(request,"filialeCode",bean.getFilialeCode());

        //渠道返回的支付id
        setText(request,"channelbrn",bean.getPayNo());


        // Paging goes in a nested map: page, a fixed size of 25, summation true, and the bean's
        // sort property and direction.
        Map<String, Object> pagingConfig=new HashMap<>();
        pagingConfig.put("page", page);
        pagingConfig.put("size", size);

        pagingConfig.put("summation", true);

        pagingConfig.put("property", bean.getProperty());
        pagingConfig.put("direction", bean.getDirection());
        request.put("pagingConfig",pagingConfig);

        return request;
    }

    /**
     * Skips null and "" values, so an unset filter adds no key rather than an empty string.
     */
    public void setText(Map map,String key,String value){
        if (!TextUtils.isEmpty(value)){
            map.put(key, value);
        }
    }

    /**
     * List overload: null or empty lists add no key.
     */
    public void setText(Map map,String key,List<String> value){
        if (value!=null&&value.size()>0){
            map.put(key, value);
        }
    }
}
