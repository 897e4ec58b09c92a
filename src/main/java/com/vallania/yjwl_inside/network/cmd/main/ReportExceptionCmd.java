/*
 * Builds the exception-report request. Callers fill the fields through setters, which may be
 * called in any order before getRequestMap. getRequestMap then copies every field into the map
 * from getRequest, renaming reportReason to remark and turning the adviseDutyOrg flag into an
 * adviseType code. The two organisation lists start null and are only created by their setters.
 * Until a setter runs, null is sent for that key.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 异常上报
 */
public class ReportExceptionCmd extends BaseCmd {

    private String exceptionNum;
    //异常类型
    private String exceptionType;
    //异常类型编码
    private String exceptionTypeCode;
    private String orderNo;
    private String reportReason;
    private String dealRemark;
    private String orderNumber;

    /**
     * Sent as given; nothing here checks whether images were really attached.
     */
    private boolean uploadImage;
    private String  exceptionState;
    /**
     * Stays 0 unless setId is called, and 0 is then sent as the id.
     */
    private long id;
    private List<Long> dutyOrgIds;
    private List<Long> minorOrgIds;
    /**
     * The six deleteImag flags each default to false and are sent one-to-one as deleteImag1 to
     * deleteImag6.
     */
    private boolean deleteImag1;
    private boolean deleteImag2;
    private boolean deleteImag3;
    private boolean deleteImag4;
    private boolean deleteImag5;
    private boolean deleteImag6;

    /**
     * Becomes adviseType in the request instead of being sent as a boolean.
     */
    private boolean adviseDutyOrg;

    private List<String> subOrderNos;

    public void setDeleteImag4(boolean deleteImag4) {
        this.deleteImag4 = deleteImag4;
    }

    public void setDeleteImag5(boolean deleteImag5) {
        this.deleteImag5 = deleteImag5;
    }

    public void setDeleteImag6(boolean deleteImag6) {
        this.deleteImag6 = deleteImag6;
    }

    public List<String> getSubOrderNos() {
        return subOrderNos;
    }

    public void setSubOrderNos(List<String> subOrderNos) {
        this.subOrderNos = subOrderNos;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isUploadImage() {
        return uploadImage;
    }

    public void setExceptionState(String exceptionState) {
        this.exceptionState = exceptionState;
    }

    public void setDeleteImag1(boolean deleteImag1) {
        this.deleteImag1 = deleteImag1;
    }

    public void setDeleteImag2(boolean deleteImag2) {
        this.deleteImag2 = deleteImag2;
    }

    public void setDeleteImag3(boolean deleteImag3) {
        this.deleteImag3 = deleteImag3;
    }

    public void setDealRemark(String dealRemark) {
        this.dealRemark = dealRemark;
    }

    public void setUploadImage(boolean uploadImage) {
        this.uploadImage = uploadImage;
    }

    public void setExceptionNum(String exceptionNum) {
        this.exceptionNum = exceptionNum;
    }

    public void setExceptionType(String exceptionType) {
        this.exceptionType = exceptionType;
    }

    public void setExceptionTypeCode(String exceptionTypeCode) {
        this.exceptionTypeCode = exceptionTypeCode;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setReportReason(String reportReason) {
        this.reportReason = reportReason;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setAdviseDutyOrg(boolean adviseDutyOrg) {
        this.adviseDutyOrg = adviseDutyOrg;
    }

    public List<Long> getDutyOrgIds() {
        return dutyOrgIds;
    }

    /**
     * Replaces any earlier list with a new one holding each selected item's id in list order.
     * selects must be non-null, and an empty list leaves an empty, not null, dutyOrgIds.
     */
    public void setDutyOrgIds(List<OrganItemBean> selects) {
        dutyOrgIds = new ArrayList<>();
            if (selects.size() >0){
                for (OrganItemBean select : selects) {
                    dutyOrgIds.add(select.getId());
                }
            }

    }

    /**
     * Null until setMinorOrgIds is called.
     */
    public List<Long> getMinorOrgIds() {
        return minorOrgIds;
    }

    /**
     * Works like setDutyOrgIds but fills minorOrgIds, so selects must be non-null here too.
     */
    public void setMinorOrgIds(List<OrganItemBean> selects) {
        minorOrgIds = new ArrayList<>();
            if (selects.size() >0){
                for (OrganItemBean select : selects) {
                    minorOrgIds.add(select.getId());
                }
            }

    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        map.put("exceptionNum", exceptionNum);
        map.put("exceptionType", exceptionType);
        map.put("exceptionTypeCode", exceptionTypeCode);
        // Appends a colon and the current epoch milliseconds, so order A1 is sent as A1 followed
        // by ':' and the time. A null orderNo becomes the text null followed by the same suffix,
        // and two calls at different times send different values.
        map.put("orderNo", orderNo+":"+System.currentTimeMillis());
        map.put("remark", reportReason);
        map.put("dealRemark", dealRemark);
        map.put("orderNumber", orderNumber);
        map.put("uploadImage", uploadImage);
        map.put("deleteImag1",deleteImag1);
        map.put("deleteImag2",deleteImag2);
        map.put("deleteImag3",deleteImag3);
        map.put("deleteImag4",deleteImag4);
        map.put("deleteImag5",deleteImag5);
        map.put("deleteImag6",deleteImag6);
        map.put("exceptionState",exceptionState);
        map.put("id",id);
        // Maps true to ADVISE_DUTY_ORG_YES and false, the default, to ADVISE_DUTY_ORG_NO, so
        // adviseType is always present.
        if (adviseDutyOrg) {
            map.put("adviseType", "ADVISE_DUTY_ORG_YES");
        } else {
            map.put("adviseType", "ADVISE_DUTY_ORG_NO");
        }
        // Sent as null if setDutyOrgIds was never called, and as an empty list if it was called
        // with no selections.
        map.put("dutyOrgIds", dutyOrgIds);
        //子单集合
        if (subOrderNos != null && subOrderNos.size() >0) {
            // The key is left out when the list is null or empty, rather than being sent as an
            // empty list.
            map.put("subOrderNos", subOrderNos);
        }
        //次责集合
        map.put("minorOrgIds", minorOrgIds);
        // minorOrgIds, just added above, may likewise be null or empty depending on whether and
        // how its setter was called.
        return map;
    }
}
