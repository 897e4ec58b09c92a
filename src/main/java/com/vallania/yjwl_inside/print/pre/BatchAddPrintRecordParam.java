/*
 * A plain holder for one batch print-record request, and the parameter type of the presenter's
 * batchAddPrintRecord call. Every field is a String with a bare getter and setter and no
 * validation or defaults, so any field that is never set stays null.
 */
package com.vallania.yjwl_inside.print.pre;

public class BatchAddPrintRecordParam {
    /**
     * 客户联运单号
     */
    private String          customerUnion;
    /**
     * Has no comment of its own. It is a separate field from yunshuUnion, so setting one never
     * sets the other.
     */
    private String          transportUnion;
    /**
     * 运输联运单号
     */
    private String          yunshuUnion;
    /**
     * 提货联运单号
     */
    private String          takeUnion;
    /**
     * 托运联运单号
     */
    private String          consignmentUnion;
    /**
     * 打印类型
     */
    private String          printType;

    public String getConsignmentUnion() {
        return consignmentUnion;
    }

    public String getCustomerUnion() {
        return customerUnion;
    }

    /**
     * printRefId, printRefNo, stubCouplet and tagIds are declared near the end of the class. The
     * getters and setters here read and write those fields.
     */
    public String getPrintRefId() {
        return printRefId;
    }

    public String getPrintRefNo() {
        return printRefNo;
    }

    public String getPrintType() {
        return printType;
    }

    public String getStubCouplet() {
        return stubCouplet;
    }

    public String getTagIds() {
        return tagIds;
    }

    public String getTakeUnion() {
        return takeUnion;
    }

    public String getTransportUnion() {
        return transportUnion;
    }

    public String getYunshuUnion() {
        return yunshuUnion;
    }

    public void setConsignmentUnion(String consignmentUnion) {
        this.consignmentUnion = consignmentUnion;
    }

    public void setCustomerUnion(String customerUnion) {
        this.customerUnion = customerUnion;
    }

    public void setPrintRefId(String printRefId) {
        this.printRefId = printRefId;
    }

    public void setPrintRefNo(String printRefNo) {
        this.printRefNo = printRefNo;
    }

    public void setPrintType(String printType) {
        this.printType = printType;
    }

    public void setStubCouplet(String stubCouplet) {
        this.stubCouplet = stubCouplet;
    }

    public void setTagIds(String tagIds) {
        this.tagIds = tagIds;
    }

    public void setTakeUnion(String takeUnion) {
        this.takeUnion = takeUnion;
    }

    public void setTransportUnion(String transportUnion) {
        this.transportUnion = transportUnion;
    }

    public void setYunshuUnion(String yunshuUnion) {
        this.yunshuUnion = yunshuUnion;
    }

    /**
     * 打印RefId
     */
    private String          printRefId;
    /**
     * 打印RefNo
     */
    private String          printRefNo;
    /**
     * 存根联
     */
    private String          stubCouplet;
    /**
     * Kept as a single String rather than a list. The class imposes no format on how several ids
     * are joined.
     */
    private String          tagIds;

}
