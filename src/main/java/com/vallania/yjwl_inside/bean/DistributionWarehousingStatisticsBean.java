/*
 * Holds one row of warehousing scan statistics, or the totals row of a page. It has getters only,
 * so values reach it from inside the class or by reflection. Most counts are boxed Long, but
 * intoOrgId is a primitive int. Rates and some counters are text, and three Object fields have no
 * accessor.
 */
package com.vallania.yjwl_inside.bean;

public class DistributionWarehousingStatisticsBean {



    /**
     * id : null
     * scanOrderSubNo : 342484109203 ：订单号/子单号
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
     * sweepLeakageNum: 4,   //♣漏扫量【实际分拨包裹-实际扫描单数 筛选条件网点代收笼车 且经过】
     * sweepLeakageNumLong : 12,   //♣漏扫量（去重）,
     * storageManualNum : 1, ♣入库人工添加件数
     */

    private Long id;
    /**
     * Declared first here and held as text, so it is read as a string, not a count.
     */
    private String scanOrderSubNo;
    private String createTime;
    private String scanName;
    private String scanType;
    private String storehouseInto;
    private String storehouseOut;
    private String takeOrg;
    private String arriveOrg;
    private String currentOrg;
    /**
     * Both the billing and scan times stay as received text; nothing here parses them.
     */
    private String billingDate;
    /**
     * Boxed Long, so a missing count reads as null, and unboxing it throws NullPointerException.
     */
    private Long orderOddNum;
    private Long scanOrderOddNum;
    /**
     * Rates are strings, so comparing them numerically needs parsing.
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
     * A String, unlike the Long sweepLeakageNum, so the two need converting before they can be
     * compared.
     */
    private String sweepLeakageNumLong;
    /**
     * Primitive int, unlike the Long used for outOrgId: an absent value reads as 0 rather than
     * null, so 0 cannot be told apart from a missing id.
     */
    private int intoOrgId;
    private Long outOrgId;
    private Long storageManualOrderNum;
    private Long  pieceManualOrderNum;

    /**
     * Declared as Object with no getter, so these values cannot be read from outside the class.
     */
    private Object intoOutType;
    private Object storehouseIntoCode;
    private Object storehouseOutCode;


    /**
     * Accessors only follow, and id has none.
     */
    public Long getSweepLeakageReceiptNum() {
        return sweepLeakageReceiptNum;
    }

    public String getStorehouseInto() {
        return storehouseInto;
    }

    public int getIntoOrgId() {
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

    public Long getStorageManualOrderNum() {
        return storageManualOrderNum;
    }

    public Long getSweepLeakageOrderNum() {
        return sweepLeakageOrderNum;
    }

    /**
     * Returns pieceManualOrderNum; callers reach that field only through this exact method name.
     */
    public Long getPieceManuaOrderlNum() {
        return pieceManualOrderNum;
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


    public String getScanType() {
        return scanType;
    }

    public String getCreateTime() {
        return createTime;
    }
    public String getScanName() {
        return scanName;
    }
}
