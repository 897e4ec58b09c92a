/*
 * Builds the request body for a paged detail query about one number, sent either as orderNo or as
 * outTradeNo. The request also carries inOutType and the filters of an OnlinePayQueryFiltrateBean.
 * The two constructors differ only in isOutTradeNo, which the shorter one leaves false.
 * getRequestMap sends each string filter through setText, which skips null and empty values, and
 * then nests pagingConfig.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import android.text.TextUtils;

import com.vallania.yjwl_inside.bean.OnlinePayQueryFiltrateBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 线上运单明细查询
 */
public class OnlineOrderNoDetailStatisticsCmd extends BaseCmd {

    private int size = 25;

    private int page;
    private OnlinePayQueryFiltrateBean bean;
    private String orderNo;
    private String inOutType;
    /**
     * Left false by the four-argument constructor, so the number is then sent under orderNo.
     */
    private boolean isOutTradeNo;

    public OnlineOrderNoDetailStatisticsCmd(String orderNo, String inOutType, int page, OnlinePayQueryFiltrateBean bean) {
        this.page = page;
        //查询的单号
        this.orderNo =orderNo;
        //收支类型
        this.inOutType =inOutType;
        this.bean = bean;
    }

    public OnlineOrderNoDetailStatisticsCmd(String orderNo, String inOutType, int page, OnlinePayQueryFiltrateBean bean,boolean isOutTradeNo) {
        this.page = page;
        //查询的单号
        this.orderNo =orderNo;
        //收支类型
        this.inOutType =inOutType;
        this.isOutTradeNo=isOutTradeNo;
        this.bean = bean;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> request = getRequest();

        // Exactly one of the two keys is written here: true sends the number as outTradeNo, false
        // sends it as orderNo.
        if (isOutTradeNo){
            request.put("outTradeNo",orderNo);
        }else{
            request.put("orderNo", orderNo);
        }

        // Written without a check, so a null inOutType is put as null.
        request.put("inOutType", inOutType);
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

        // The page size is fixed at 25 and summation is true; property and direction come from the
        // bean.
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
     * Puts the pair only when the value is non-null and non-empty. For example, ("payStatus", "")
     * adds nothing, while ("payStatus", "A") adds payStatus = "A". A second call with the same key
     * overwrites the first.
     */
    public void setText(Map map,String key,String value){
        if (!TextUtils.isEmpty(value)){
            map.put(key, value);
        }
    }

    /**
     * List overload: puts the list only when it is non-null and has at least one element, so an
     * empty list adds no key.
     */
    public void setText(Map map,String key,List<String> value){
        if (value!=null&&value.size()>0){
            map.put(key, value);
        }
    }
}
