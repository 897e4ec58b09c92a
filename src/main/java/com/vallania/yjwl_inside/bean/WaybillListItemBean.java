/*
 * Carries one waybill row: order numbers, status values, charges, goods figures, and sender and
 * receiver contacts and address parts, plus a list of user evaluations held as instances of the
 * nested TmsUserEvaluation class. Most fields have a plain getter and setter, but several can only
 * be read here, and several are exposed under two getter names that read the same field. Nothing
 * in the class computes or checks a value; each getter returns what was last stored, or the Java
 * default (0, false or null) if nothing was.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;
import java.util.List;

public class WaybillListItemBean implements Serializable {

    private long id;
    private String orderNo;
    private String orderNoHD;
    private String orderNoYF;
    /**
     * status and statusCode are stored independently of each other and of orderStatus, and nothing
     * here keeps them consistent.
     */
    private String status;
    private String statusCode;
    private String arriveOrg;
    private String bigCustomerNo;
    /**
     * Transport charge, collection amount and advance freight are longs, so only whole numbers can
     * be stored, and a fractional amount cannot be represented in them.
     */
    private long transportCharge;
    private long collectAmount;
    private String goodsName;
    /**
     * Weight is a long while volume is a double, so only volume can carry fractions; getWeights
     * and getVolumes are second getters for these two fields.
     */
    private long weight;
    private double volume;
    /**
     * num is also read by getGoodsNumber, so both getters return the same count.
     */
    private long num;
    private String shipName;
    private String shipPhone;
    private String receiveName;
    private String receivePhone;
    private long advanceFreight;
    /**
     * Stored as int, unlike the long charge fields, so its range is that of int; both
     * getPrepaidFreightSum and getCashPayTotal read it.
     */
    private int prepaidFreightSum;

    //地址详情
    private String shipProvince;
    /**
     * Ship and receive addresses are each kept as six separate parts; no method here joins them,
     * and detailAddress is a separate field.
     */
    private String shipCity;
    private String shipDistrict;
    private String shipSubAddress;
    private String shipMapAddress;
    private String shipDetailAddress;
    private String receiveProvince;
    private String receiveCity;
    private String receiveDistrict;
    private String receiveSubAddress;
    private String receiveMapAddress;
    private String receiveDetailAddress;
    //运费结算类型
    private String freightSettlementMethod;
    /**
     * 订单状态
     */
    private String orderStatus;
    /**
     * true表示需要退款
     */
    private boolean toVoidNeedRefund;

    /**
     * Holds the list reference passed to setTmsUserEvaluation and is null until something sets it.
     */
    private List<TmsUserEvaluation> tmsUserEvaluation;//用户评价
    /**
     * Independent of shipDetailAddress and receiveDetailAddress: it has its own setter and is
     * never derived from them.
     */
    private String detailAddress;

    /**
     * orderNoYF, orderNoHD, orderStatus and toVoidNeedRefund have getters but no setters in this
     * class, so they keep their defaults unless they are written by means other than these
     * methods.
     */
    public String getOrderNoYF() {
        return orderNoYF;
    }

    public String getOrderNoHD() {
        return orderNoHD;
    }

    /**
     * 返回订单状态
     * @return
     */
    public String getOrderStatus() { return orderStatus;}

    public boolean isToVoidNeedRefund() {return toVoidNeedRefund;}

    /**
     * Returns prepaidFreightSum, the same value as getPrepaidFreightSum, so setPrepaidFreightSum
     * changes what both report.
     */
    public int getCashPayTotal() {
        return prepaidFreightSum;
    }

    public long getWeight() {
        return weight;
    }

    public double getVolume() {
        return volume;
    }

    public long getNum() {
        return num;
    }

    public String getShipProvince() {
        return shipProvince;
    }

    public void setShipProvince(String shipProvince) {
        this.shipProvince = shipProvince;
    }

    public String getShipCity() {
        return shipCity;
    }

    public void setShipCity(String shipCity) {
        this.shipCity = shipCity;
    }

    public String getShipDistrict() {
        return shipDistrict;
    }

    public void setShipDistrict(String shipDistrict) {
        this.shipDistrict = shipDistrict;
    }

    public String getShipSubAddress() {
        return shipSubAddress;
    }

    public void setShipSubAddress(String shipSubAddress) {
        this.shipSubAddress = shipSubAddress;
    }

    public String getShipMapAddress() {
        return shipMapAddress;
    }

    public void setShipMapAddress(String shipMapAddress) {
        this.shipMapAddress = shipMapAddress;
    }

    public String getShipDetailAddress() {
        return shipDetailAddress;
    }

    public void setShipDetailAddress(String shipDetailAddress) {
        this.shipDetailAddress = shipDetailAddress;
    }

    public String getReceiveProvince() {
        return receiveProvince;
    }

    public void setReceiveProvince(String receiveProvince) {
        this.receiveProvince = receiveProvince;
    }

    public String getReceiveCity() {
        return receiveCity;
    }

    public void setReceiveCity(String receiveCity) {
        this.receiveCity = receiveCity;
    }

    public String getReceiveDistrict() {
        return receiveDistrict;
    }

    public void setReceiveDistrict(String receiveDistrict) {
        this.receiveDistrict = receiveDistrict;
    }

    public String getReceiveSubAddress() {
        return receiveSubAddress;
    }

    public void setReceiveSubAddress(String receiveSubAddress) {
        this.receiveSubAddress = receiveSubAddress;
    }

    public String getReceiveMapAddress() {
        return receiveMapAddress;
    }

    public void setReceiveMapAddress(String receiveMapAddress) {
        this.receiveMapAddress = receiveMapAddress;
    }

    public String getReceiveDetailAddress() {
        return receiveDetailAddress;
    }

    public void setReceiveDetailAddress(String receiveDetailAddress) {
        this.receiveDetailAddress = receiveDetailAddress;
    }

    public void setAdvanceFreight(long advanceFreight) {
        this.advanceFreight = advanceFreight;
    }

    public int getPrepaidFreightSum() {
        return prepaidFreightSum;
    }

    public void setPrepaidFreightSum(int prepaidFreightSum) {
        this.prepaidFreightSum = prepaidFreightSum;
    }

    public String getFreightSettlementMethod() {
        return freightSettlementMethod;
    }

    public void setFreightSettlementMethod(String freightSettlementMethod) {
        this.freightSettlementMethod = freightSettlementMethod;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setArriveOrg(String arriveOrg) {
        this.arriveOrg = arriveOrg;
    }

    public void setBigCustomerNo(String bigCustomerNo) {
        this.bigCustomerNo = bigCustomerNo;
    }

    public void setTransportCharge(long transportCharge) {
        this.transportCharge = transportCharge;
    }

    public void setCollectAmount(long collectAmount) {
        this.collectAmount = collectAmount;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setWeight(long weight) {
        this.weight = weight;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public void setNum(long num) {
        this.num = num;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    public void setShipPhone(String shipPhone) {
        this.shipPhone = shipPhone;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    /**
     * Stores the list reference itself, so later changes the caller makes to that list show
     * through getTmsUserEvaluation.
     */
    public void setTmsUserEvaluation(List<TmsUserEvaluation> tmsUserEvaluation) {
        this.tmsUserEvaluation = tmsUserEvaluation;
    }

    public List<TmsUserEvaluation> getTmsUserEvaluation() {
        return tmsUserEvaluation;
    }

    public long getAdvanceFreight() {
        return advanceFreight;
    }

    public String getStatus() {
        return status;
    }

    public long getId() {
        return id;
    }

    public long getGoodsNumber() {
        return num;
    }

    public String getBigCustomerNo() {
        return bigCustomerNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getArriveOrg() {
        return arriveOrg;
    }

    public long getTransportCharge() {
        return transportCharge;
    }

    public long getCollectAmount() {
        return collectAmount;
    }

    public String getGoodsName() {
        return goodsName;
    }

    /**
     * Duplicates getWeight and getVolume, so renaming or retyping weight or volume affects four
     * getters.
     */
    public long getWeights() {
        return weight;
    }

    public double getVolumes() {
        return volume;
    }

    public String getShipName() {
        return shipName;
    }

    public String getShipPhone() {
        return shipPhone;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    /**
     * A non-static inner class, so each instance is bound to an enclosing WaybillListItemBean and
     * cannot be created without one; its three fields have getters only and stay null unless
     * written by other means.
     */
    public class TmsUserEvaluation implements Serializable {
        private String evaluationTypeCode;//评价类型
        private String satisfactionCode;//满意度
        private String otherSuggestions;//其他建议

        public String getEvaluationTypeCode() {
            return evaluationTypeCode;
        }

        public String getSatisfactionCode() {
            return satisfactionCode;
        }

        public String getOtherSuggestions() {
            return otherSuggestions;
        }
    }
}
