/*
 * Holds one page of statistics on waybills not yet taken for delivery: a list of per-order rows
 * plus a single totals row of the same shape. Because the rows and the totals are both ContentBean
 * instances, a screen can draw the totals line with the same code it uses for each order. The
 * outer class declares only getters for its two fields, and nothing here assigns them. They stay
 * null until something writes the fields directly, so callers should check for null before use.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;

/**
 * Paging data comes from BasePageBean; this subclass adds only the row list and the totals row.
 */
public class NotTakeDeliveryInfoStatisticsListBean extends BasePageBean {

    /**
     * Aggregate row whose money and count fields hold sums for the whole query rather than one
     * order's values. It has the same type as each entry in content.
     */
    private ContentBean totalObject;
    /**
     * Rows for the current page, in the order they were received. It may be null, or empty when no
     * orders match.
     */
    private List<ContentBean> content;



    /**
     * Returns the stored reference unchanged, so the caller gets null if the totals were never
     * filled.
     */
    public ContentBean getTotalObject() {
        return totalObject;
    }

    /**
     * Returns the live list, not a copy, so changing it changes what this bean holds.
     */
    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * One order row, also reused as the totals row. Nearly every amount, count and weight is kept
     * as a String, so any arithmetic or comparison needs parsing first, and the caller must handle
     * a null or non-numeric value; only volume is numeric. Many fees appear four times, once per
     * payment way (prepaid 现付, destination 到付, monthly 月结 and receipt 回单付), matching the 0 to 3
     * payment codes used by the filter bean.
     */
    public static class ContentBean {
        private String advanceFreight;//'预付运费(补差)'垫付运费',
        private String agencyFreight;//'代收运费(补差)',
        private String arrivedDate;//'到货日期',
        private String arrivedDateString;//'到货日期字符串',
        private String arriveOrg;//'到货站',
        private String bigCustomerNo;//'大客户代码',
        private String billingDate;//'开单日期',
        private String collectAmount;//'代收货款(补差)',
        private String collectTotalFee;//'代收总金额(补差)',
        private String companyRemark;//'公司备注',
        private String creator;//'创建人',
        private String currentOrg;//'当前机构',
        private String deliverFee;//'送货费(补差)',
        private String destinationDeliverFee;//'到付送货费',
        private String destinationFreight;//'到付',
        private String destinationPremiumFee;//'到付保价费(元)',
        private String destinationReceiptsFee;//'到付签单返回费',
        private String destinationReceivable;//'到付金额',
        private String destinationReceiveFee;//'到付收货费',
        private String goodsName;//'货物名称',
        private String monthlyDeliverFee;//'月结送货费',
        private String monthlyFreight;//'月结运费(补差)',
        private String monthlyReceiptsFee;//'月结签单返回费',
        private String monthlyReceiveFee;//'月结收货费',
        private String num;//'原始件数',
        private String orderNo;//'单号',
        /**
         * A primitive, so it reads as false when no value was set. It only reports masking; this
         * class never masks receivePhone or shipPhone itself.
         */
        private boolean phoneHide;//'收发手机号是否已加密',
        private String premiumAmount;//'保价金额(元)',
        private String premiumFee;//'保价费',
        private String prepaidDeliverFee;//'现付送货费',
        private String prepaidFreight;//'现付',
        private String prepaidPremiumFee;//'现付保价费(元)',
        private String prepaidReceiptsFee;//'现付签单返回费',
        private String prepaidReceiveFee;//'现付收货费',
        /**
         * A primitive boolean, so a missing value reads as false, the same as an explicit "no
         * receipt".
         */
        private boolean receipt;//'是否有回单',
        /**
         * Text form of receipt kept in its own field. setReceipt does not update it and
         * setReceiptAsString does not update receipt, so the two can disagree if only one is set.
         */
        private String receiptAsString;//'是否有回单字符串',
        private String receiptDeliverFee;//'回付送货费',
        private String receiptFreight;//'回单运费(补差)',
        private String receiptReceiptsFee;//'回付签单返回费',
        private String receiptReceiveFee;//'回付收货费',
        private String receiptsFee;//'签单返回费',
        private String receiveDetailAddress;//'收货详细地址',
        private String receiveFee;//'收货费',
        private String receiveMapAddress;//'收货地图地址',
        private String receiveName;//'收件人',
        private String receivePhone;//'收件人电话',
        private String remark;//'备注',
        private String shipName;//'发件人',
        private String shipPhone;//'发件人电话',
        private String signForDate;//'签收日期',
        private String spotPremiumFee;//'到货保价费(元)',
        private String statusCode;//'订单状态',
        private String suggestFreight;//'建议运费',
        private String takeOrg;//'起始网点',
        private String totalFee;//'总费用(不含上楼费)(元)',
        private String transportCharge;//'运输费用',
        /**
         * The only numeric measure, in cubic metres per its comment. An unset value is 0.0, which
         * cannot be told apart from a real zero volume.
         */
        private double volume;//'总体积 方',
        private String weight;//'总重量(Kg)',

        /**
         * This getter and the next five, through getSignForDate, have no matching setters, so
         * these six fields can only be filled by direct field assignment, not through this class's
         * methods.
         */
        public String getPrepaidPremiumFee() {
            return prepaidPremiumFee;
        }

        public String getDestinationPremiumFee() {
            return destinationPremiumFee;
        }

        public String getDestinationReceiveFee() {
            return destinationReceiveFee;
        }

        public String getMonthlyReceiveFee() {
            return monthlyReceiveFee;
        }

        public String getReceiptReceiveFee() {
            return receiptReceiveFee;
        }

        /**
         * Sign-for date as a plain string; no parsing or format check is done here.
         */
        public String getSignForDate() {
            return signForDate;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getBillingDate() {
            return billingDate;
        }

        public void setBillingDate(String billingDate) {
            this.billingDate = billingDate;
        }

        /**
         * The total to collect on arrival is stored apart from destinationFreight and the other
         * destination fees, and nothing here checks that they add up.
         */
        public String getDestinationReceivable() {
            return destinationReceivable;
        }

        public void setDestinationReceivable(String destinationReceivable) {
            this.destinationReceivable = destinationReceivable;
        }


        public String getCollectAmount() {
            return collectAmount;
        }

        public void setCollectAmount(String collectAmount) {
            this.collectAmount = collectAmount;
        }

        public String getTransportCharge() {
            return transportCharge;
        }

        public void setTransportCharge(String transportCharge) {
            this.transportCharge = transportCharge;
        }

        public String getSuggestFreight() {
            return suggestFreight;
        }

        public void setSuggestFreight(String suggestFreight) {
            this.suggestFreight = suggestFreight;
        }

        public String getPrepaidFreight() {
            return prepaidFreight;
        }

        public void setPrepaidFreight(String prepaidFreight) {
            this.prepaidFreight = prepaidFreight;
        }

        public String getPrepaidReceiptsFee() {
            return prepaidReceiptsFee;
        }

        public void setPrepaidReceiptsFee(String prepaidReceiptsFee) {
            this.prepaidReceiptsFee = prepaidReceiptsFee;
        }

        public String getDestinationFreight() {
            return destinationFreight;
        }

        public void setDestinationFreight(String destinationFreight) {
            this.destinationFreight = destinationFreight;
        }

        public String getDestinationReceiptsFee() {
            return destinationReceiptsFee;
        }

        public void setDestinationReceiptsFee(String destinationReceiptsFee) {
            this.destinationReceiptsFee = destinationReceiptsFee;
        }

        public String getReceiveName() {
            return receiveName;
        }

        public void setReceiveName(String receiveName) {
            this.receiveName = receiveName;
        }

        public String getReceivePhone() {
            return receivePhone;
        }

        public void setReceivePhone(String receivePhone) {
            this.receivePhone = receivePhone;
        }

        public String getShipName() {
            return shipName;
        }

        public void setShipName(String shipName) {
            this.shipName = shipName;
        }

        public String getShipPhone() {
            return shipPhone;
        }

        public void setShipPhone(String shipPhone) {
            this.shipPhone = shipPhone;
        }

        public String getAgencyFreight() {
            return agencyFreight;
        }

        public void setAgencyFreight(String agencyFreight) {
            this.agencyFreight = agencyFreight;
        }

        public String getAdvanceFreight() {
            return advanceFreight;
        }

        public void setAdvanceFreight(String advanceFreight) {
            this.advanceFreight = advanceFreight;
        }

        public String getDeliverFee() {
            return deliverFee;
        }

        public void setDeliverFee(String deliverFee) {
            this.deliverFee = deliverFee;
        }

        public String getPremiumFee() {
            return premiumFee;
        }

        public void setPremiumFee(String premiumFee) {
            this.premiumFee = premiumFee;
        }

        public String getReceiveFee() {
            return receiveFee;
        }

        public void setReceiveFee(String receiveFee) {
            this.receiveFee = receiveFee;
        }

        public String getReceiptsFee() {
            return receiptsFee;
        }

        public void setReceiptsFee(String receiptsFee) {
            this.receiptsFee = receiptsFee;
        }

        /**
         * Total cost excluding the upstairs-carrying fee, per its field comment. The value is
         * taken as given and is not recomputed from the itemised fees.
         */
        public String getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(String totalFee) {
            this.totalFee = totalFee;
        }

        public String getCollectTotalFee() {
            return collectTotalFee;
        }

        public void setCollectTotalFee(String collectTotalFee) {
            this.collectTotalFee = collectTotalFee;
        }

        public String getMonthlyFreight() {
            return monthlyFreight;
        }

        public void setMonthlyFreight(String monthlyFreight) {
            this.monthlyFreight = monthlyFreight;
        }

        public String getReceiptFreight() {
            return receiptFreight;
        }

        public void setReceiptFreight(String receiptFreight) {
            this.receiptFreight = receiptFreight;
        }

        /**
         * This accessor and the three deliver-fee accessors after it split deliverFee by payment
         * way. Like the other fee groups, they are independent fields with no link to deliverFee.
         */
        public String getPrepaidDeliverFee() {
            return prepaidDeliverFee;
        }

        public void setPrepaidDeliverFee(String prepaidDeliverFee) {
            this.prepaidDeliverFee = prepaidDeliverFee;
        }

        public String getDestinationDeliverFee() {
            return destinationDeliverFee;
        }

        public void setDestinationDeliverFee(String destinationDeliverFee) {
            this.destinationDeliverFee = destinationDeliverFee;
        }

        public String getMonthlyDeliverFee() {
            return monthlyDeliverFee;
        }

        public void setMonthlyDeliverFee(String monthlyDeliverFee) {
            this.monthlyDeliverFee = monthlyDeliverFee;
        }

        public String getReceiptDeliverFee() {
            return receiptDeliverFee;
        }

        public void setReceiptDeliverFee(String receiptDeliverFee) {
            this.receiptDeliverFee = receiptDeliverFee;
        }

        public String getSpotPremiumFee() {
            return spotPremiumFee;
        }

        public void setSpotPremiumFee(String spotPremiumFee) {
            this.spotPremiumFee = spotPremiumFee;
        }

        /**
         * premiumAmount is the declared insured value, while premiumFee and its prepaid,
         * destination and spot variants are charges on it; all of them are plain strings.
         */
        public String getPremiumAmount() {
            return premiumAmount;
        }

        public void setPremiumAmount(String premiumAmount) {
            this.premiumAmount = premiumAmount;
        }

        public String getPrepaidReceiveFee() {
            return prepaidReceiveFee;
        }

        public void setPrepaidReceiveFee(String prepaidReceiveFee) {
            this.prepaidReceiveFee = prepaidReceiveFee;
        }

        public String getMonthlyReceiptsFee() {
            return monthlyReceiptsFee;
        }

        public void setMonthlyReceiptsFee(String monthlyReceiptsFee) {
            this.monthlyReceiptsFee = monthlyReceiptsFee;
        }

        public String getReceiptReceiptsFee() {
            return receiptReceiptsFee;
        }

        public void setReceiptReceiptsFee(String receiptReceiptsFee) {
            this.receiptReceiptsFee = receiptReceiptsFee;
        }

        public String getTakeOrg() {
            return takeOrg;
        }

        public void setTakeOrg(String takeOrg) {
            this.takeOrg = takeOrg;
        }

        public String getArriveOrg() {
            return arriveOrg;
        }

        public void setArriveOrg(String arriveOrg) {
            this.arriveOrg = arriveOrg;
        }

        public String getCurrentOrg() {
            return currentOrg;
        }

        public void setCurrentOrg(String currentOrg) {
            this.currentOrg = currentOrg;
        }

        public String getArrivedDate() {
            return arrivedDate;
        }

        public void setArrivedDate(String arrivedDate) {
            this.arrivedDate = arrivedDate;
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

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        /**
         * Original piece count as text. An empty or null string is possible, so parse it with
         * care.
         */
        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        /**
         * Returns 0.0 if no volume was set.
         */
        public double getVolume() {
            return volume;
        }

        public void setVolume(double volume) {
            this.volume = volume;
        }

        public String getBigCustomerNo() {
            return bigCustomerNo;
        }

        public void setBigCustomerNo(String bigCustomerNo) {
            this.bigCustomerNo = bigCustomerNo;
        }

        public String getCreator() {
            return creator;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCompanyRemark() {
            return companyRemark;
        }

        public void setCompanyRemark(String companyRemark) {
            this.companyRemark = companyRemark;
        }

        /**
         * Boolean accessors use the is- prefix, so bean-property tools see them as receipt and
         * phoneHide.
         */
        public boolean isReceipt() {
            return receipt;
        }

        public void setReceipt(boolean receipt) {
            this.receipt = receipt;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }

        public boolean isPhoneHide() {
            return phoneHide;
        }

        public void setPhoneHide(boolean phoneHide) {
            this.phoneHide = phoneHide;
        }

        public String getReceiptAsString() {
            return receiptAsString;
        }

        public void setReceiptAsString(String receiptAsString) {
            this.receiptAsString = receiptAsString;
        }

        /**
         * Display form of arrivedDate kept in its own field. The two setters are independent, so
         * updating one leaves the other as it was.
         */
        public String getArrivedDateString() {
            return arrivedDateString;
        }

        public void setArrivedDateString(String arrivedDateString) {
            this.arrivedDateString = arrivedDateString;
        }
    }

}
