/*
 * Holds one row of warehouse scan statistics, used both for each listed row and for a totals row.
 * It has getters only, so its values can be assigned only from inside the class or by reflection.
 * Counts are boxed Long, rates and several counters are Strings, and some names appear both as
 * text and as an id. Unlike the filter beans, it does not implement Serializable.
 */
package com.vallania.yjwl_inside.bean;

public class DistributionWarehouseStatisticsBean {

    /**
     * id : null
     * storehouseIntoCode : null：
     * storehouseInto : null：入库网点【别称】
     * storehouseOutCode : null:出库网点
     * storehouseOut : null：出库网点
     * intoOutType : null：出库类型
     * takeOrg : 无锡：揽件网点【别称】
     * arriveOrg : 无锡： 到达网点【别称】
     * currentOrg : 无锡：当前网点
     * billingDate : 2019-04-01：开单时间
     * createTime : 2018-04-05：扫描时间
     * scanType : null  ： 扫描类型参考收派件用的是EventTypeSpe扫描事件  in（入库） ，out（出库），send（网点派件）
     * scanName : 网点：扫描事件人【网点或员工】
     * orderOddNum : 10：♣订单/单据票数【子单号大于0 才存在单据】
     * subPackageNum : 12：包数
     * scanOrderSubNo : 11：♣实际扫描单数【每个单号只算一个 ，包括有子单号的单号】
     * orderOddScanRate :
     * subOddScanRate :
     * pieceManualNum : 1：♣手动分拨添加扫描量【操作人工分拨数量】
     * intoNumFB : 9：扫描入库量【入库且包含分拨 操作扫描件数】
     * intoSubOrderFB : 12 ：入库子单量【入库单号和子单号总量】
     * notIntoScanNum : 2★应收未入库扫描【应交货14-实际交货11】
     * sweepLeakageNum: 4,   //♣漏扫量【实际分拨包裹-实际扫描单数 筛选条件网点代收笼车 且经过】
     * sweepLeakageNumLong : 12,   //♣漏扫量（去重）,
     * storageManualNum : 1, ♣入库人工添加件数
     */


    private Long id;
    /**
     * Timestamps here and in billingDate are kept as the text received; this class does no parsing
     * and no time-zone handling.
     */
    private String createTime;
    private String scanName;
    private String scanType;
    private String storehouseInto;
    /**
     * Numeric id kept beside the storehouseInto text. outOrgId and arriveOrgId pair with their
     * names below in the same way, and nothing here checks that a pair matches.
     */
    private Long intoOrgId;
    private String storehouseOut;
    private Long outOrgId;
    private String takeOrg;
    private String arriveOrg;
    private Long arriveOrgId;
    private String currentOrg;
    private String billingDate;
    /**
     * Counts use boxed Long, so an absent value reads as null rather than 0. Unboxing one of these
     * getters into a long throws NullPointerException when the field was never assigned.
     */
    private Long orderOddNum;
    private Long scanOrderOddNum;
    /**
     * Scan rates are text, not numbers, so sorting or comparing them needs parsing, and their
     * format is whatever arrives.
     */
    private String orderOddScanRate;
    private Long subPackageNum;
    private Long scanSubPackageNum;
    private String subOddScanRate;
    private Long storageManualNum;
    private Long sweepLeakageNum;
    private Long sweepLeakageOrderNum;
    private Long sweepLeakageReceiptNum;
    private Long pieceManualNum;
    private Long voidOrder;
    /**
     * Unlike sweepLeakageNum, this is a String, so the two cannot be compared or summed without
     * converting first.
     */
    private String sweepLeakageNumLong;

    private Long storageManualOrderNum;
    private Long pieceManualOrderNum;
    /**
     * Held as text even though the sample above gives it a numeric value, so arithmetic on it
     * needs parsing.
     */
    private String scanOrderSubNo;

    private Long intoNumFB;
    private Long intoSubOrderFB;
    private Long notIntoScanNum;

    /**
     * These three fields are declared as Object and have no accessor here, so nothing outside the
     * class can read them. Any value type may be held.
     */
    private Object storehouseIntoCode;

    private Object storehouseOutCode;

    private Object intoOutType;


    /**
     * Only accessors follow, and id has none, so the id value is not readable from outside.
     */
    public Long getSweepLeakageReceiptNum() {
        return sweepLeakageReceiptNum;
    }

    public Long getArriveOrgId() {
        return arriveOrgId;
    }

    public Long getStorageManualOrderNum() {
        return storageManualOrderNum;
    }

    public Long getSweepLeakageOrderNum() {
        return sweepLeakageOrderNum;
    }

    public Long getPieceManualOrderNum() {
        return pieceManualOrderNum;
    }

    public String getStorehouseInto() {
        return storehouseInto;
    }

    public Long getIntoOrgId() {
        return intoOrgId;
    }

    public String getStorehouseOut() {
        return storehouseOut;
    }

    public Long getOutOrgId() {
        return outOrgId;
    }

    public Long getOrderOddNum() {
        return orderOddNum;
    }

    public Long getScanOrderOddNum() {
        return scanOrderOddNum;
    }

    public String getOrderOddScanRate() {
        return orderOddScanRate;
    }

    public Long getSubPackageNum() {
        return subPackageNum;
    }

    public Long getScanSubPackageNum() {
        return scanSubPackageNum;
    }

    public String getSubOddScanRate() {
        return subOddScanRate;
    }

    public Long getStorageManualNum() {
        return storageManualNum;
    }

    public Long getSweepLeakageNum() {
        return sweepLeakageNum;
    }

    public Long getPieceManualNum() {
        return pieceManualNum;
    }

    public Long getVoidOrder() {
        return voidOrder;
    }

    public String getSweepLeakageNumLong() {
        return sweepLeakageNumLong;
    }

    public String getScanOrderSubNo() {
        return scanOrderSubNo;
    }

    public String getBillingDate() {
        return billingDate;
    }

    public String getTakeOrg() {
        return takeOrg;
    }

    public String getArriveOrg() {
        return arriveOrg;
    }

    public String getCurrentOrg() {
        return currentOrg;
    }

    public Long getIntoNumFB() {
        return intoNumFB;
    }

    public Long getIntoSubOrderFB() {
        return intoSubOrderFB;
    }

    public Long getNotIntoScanNum() {
        return notIntoScanNum;
    }

    public String getScanName() {
        return scanName;
    }

    /**
     * Returned as a raw string code. Callers compare it against the scan-type codes themselves;
     * this class does not map it.
     */
    public String getScanType() {
        return scanType;
    }

    public String getCreateTime() {
        return createTime;
    }

}
