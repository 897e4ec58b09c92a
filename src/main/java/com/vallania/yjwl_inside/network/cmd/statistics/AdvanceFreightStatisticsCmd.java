/*
 * Turns an AdvanceFreightQuaryBean filter into a paged query for advance-freight statistics, in
 * one of two modes chosen by isBatch. Batch mode sends only the bank name and payee, under the
 * keys bankName and accountName. Detail mode sends them as advanceFreightBankName and
 * advanceFreightPayeeName, plus the amount status, organisation lists, date ranges and
 * organisation type codes. Both modes then add the shared filters and a pagingConfig map of 25
 * rows with summation on. Most filters are sent only when non-empty, and lists only when non-null
 * and non-empty, so blank filters are left out rather than sent as nulls.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import android.text.TextUtils;

import com.vallania.yjwl_inside.bean.AdvanceFreightQuaryBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

public class AdvanceFreightStatisticsCmd extends BaseCmd {

    /**
     * Defaults to false, so the two-argument constructor gives detail mode.
     */
    private boolean isBatch;
    private int size = 25;
    private int page;
    /**
     * Must be non-null by the time getRequestMap runs, because every branch calls its getters
     * directly.
     */
    private AdvanceFreightQuaryBean bean;

    public AdvanceFreightStatisticsCmd(AdvanceFreightQuaryBean bean, int page){
        this.page = page;
        this.bean = bean;
    }

    public AdvanceFreightStatisticsCmd(AdvanceFreightQuaryBean bean, int page, boolean isBatch){
        this.page = page;
        this.isBatch = isBatch;
        this.bean = bean;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> request = getRequest();

        // In batch mode only the two payee fields are mapped here, so every filter in the else
        // branch, such as dates, amount status and the arrive or take organisations, is left out
        // of the request.
        if (isBatch){
            if(!TextUtils.isEmpty(bean.getAdvanceFreightBankName())){
                request.put("bankName", bean.getAdvanceFreightBankName()); //收款人银行
            }
            if(!TextUtils.isEmpty(bean.getAdvanceFreightPayeeName())){
                request.put("accountName", bean.getAdvanceFreightPayeeName()); //收款人
            }
        }else {
            if(!TextUtils.isEmpty(bean.getAdvanceFreightBankName())){
                request.put("advanceFreightBankName", bean.getAdvanceFreightBankName()); //收款人银行
            }
            if(!TextUtils.isEmpty(bean.getAdvanceFreightPayeeName())){
                request.put("advanceFreightPayeeName", bean.getAdvanceFreightPayeeName()); //收款人
            }

            // Checked only for null, unlike the text filters, so any non-null value is sent even
            // if it is empty.
            if (bean.getAdvanceAmountStatus() != null) {
                request.put("advanceAmountStatus", bean.getAdvanceAmountStatus()); //预付款状态
            }
            // A non-null but empty list is skipped as well, so the request never carries an empty
            // arriveOrgId list.
            if(bean.getArriveOrgId() != null){
                if (bean.getArriveOrgId().size() > 0) {
                    request.put("arriveOrgId", bean.getArriveOrgId());
                }
            }
            if(bean.getTakeOrgId() != null){
                if (bean.getTakeOrgId().size() > 0) {
                    request.put("takeOrgId", bean.getTakeOrgId());
                }
            }
            if(!TextUtils.isEmpty(bean.getEndBillingDate())){
                request.put("endBillingDate", bean.getEndBillingDate()); //开单时间结束
            }
            if(!TextUtils.isEmpty(bean.getEndReturnTime())){
                request.put("endReturnTime", bean.getEndReturnTime()); //回单时间结束
            }
            if(!TextUtils.isEmpty(bean.getEndSignForDate())){
                request.put("endSignForDate", bean.getEndSignForDate()); //签收时间结束
            }
            if(!TextUtils.isEmpty(bean.getStartBillingDate())){
                request.put("startBillingDate", bean.getStartBillingDate()); //开单时间开始
            }
            if(!TextUtils.isEmpty(bean.getStartReturnTime())){
                request.put("startReturnTime", bean.getStartReturnTime()); //回单时间开始
            }
            if(!TextUtils.isEmpty(bean.getStartSignForDate())){
                request.put("startSignForDate", bean.getStartSignForDate()); //签收时间开始
            }

            if(!TextUtils.isEmpty(bean.getArriveBranchOrgCode())){
                request.put("arriveBranchOrgCode", bean.getArriveBranchOrgCode()); //到达营业部
            }

            // The bean's arriveTypeCode is sent under the key arriveOrgTypeCode; likewise
            // takeTypeCode is sent below as takeOrgTypeCode.
            if(!TextUtils.isEmpty(bean.getArriveTypeCode())){
                request.put("arriveOrgTypeCode", bean.getArriveTypeCode());// 到达机构类型
            }

            if(!TextUtils.isEmpty(bean.getTakeTypeCode())){
                request.put("takeOrgTypeCode", bean.getTakeTypeCode());// 提货机构类型
            }
        }

        // Shared by both modes; the take branch code is written under two keys, takeBranchOrgCode
        // and branchCode, with the same value.
        if(!TextUtils.isEmpty(bean.getTakeBranchOrgCode())){
            request.put("takeBranchOrgCode", bean.getTakeBranchOrgCode()); //提货营业部
            request.put("branchCode", bean.getTakeBranchOrgCode());
        }

        if(!TextUtils.isEmpty(bean.getReceiveBranchOrgCode())){
            request.put("receiveBranchOrgCode", bean.getReceiveBranchOrgCode()); //签收营业部
        }

        if (!TextUtils.isEmpty(bean.getReceiveTypeCode())) {
            request.put("receiveOrgTypeCode", bean.getReceiveTypeCode()); // 签收机构类型
        }

        if(!TextUtils.isEmpty(bean.getBatchNo())){
            request.put("batchNo", bean.getBatchNo()); //预付款批次号
        }
        if(!TextUtils.isEmpty(bean.getEndPayTime())){
            request.put("endPayTime", bean.getEndPayTime()); //付款时间结束
        }
        if(!TextUtils.isEmpty(bean.getIssueType())){
            request.put("issueType", bean.getIssueType()); //下达方式
        }
        if(!TextUtils.isEmpty(bean.getOrderNo())){
            request.put("orderNo", bean.getOrderNo()); //运单号
        }

        // The receive organisation list follows the same rule and is sent only when it holds at
        // least one id.
        if(bean.getReceiveOrgId() != null){
            if (bean.getReceiveOrgId().size() > 0) {
                request.put("receiveOrgId", bean.getReceiveOrgId()); //签收机构
            }
        }
        if(!TextUtils.isEmpty(bean.getStartPayTime())){
            request.put("startPayTime", bean.getStartPayTime()); //付款时间开始
        }
        if(!TextUtils.isEmpty(bean.getIssueStatus())){
            request.put("issueStatus", bean.getIssueStatus()); //下达状态
        }

        // Sort property and direction come from the bean and are sent as they are, even when null,
        // because unlike the filters they are not checked.
        Map<String, Object> page = new HashMap<>();
        page.put("page", this.page);
        page.put("size", size);
        page.put("property", bean.getProperty());
        page.put("direction", bean.getDirection());
        page.put("summation", true);
        request.put("pagingConfig", page);

        return request;
    }
}
