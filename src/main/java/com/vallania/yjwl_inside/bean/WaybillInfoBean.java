/*
 * Holds one waybill's full record as a mutable, serializable value object: sender and receiver
 * address parts with coordinates, fee amounts with their payment types, organization ids and
 * numbers, status strings, image slots and nested lists of sub-items and goods details. The
 * methods are plain accessors. The only computed behaviour is in the address getters, which pass
 * the stored string through TextUtils.isEmpty and return an empty string instead of null. Nothing
 * ties fields together or enforces a call order. Keeping related fields consistent, such as a fee
 * with its PayType or an org id with its number, is left to whoever fills the object.
 */
package com.vallania.yjwl_inside.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance walks every non-transient field, so each referenced type (the
 * list elements, PayType, DeliverType, PaymentBaseView and the evaluation items) must also be
 * serializable or the write fails with NotSerializableException. No serialVersionUID is declared,
 * so the runtime derives one from the class shape, and adding or removing members changes it and
 * makes streams written earlier unreadable.
 */
public class WaybillInfoBean implements Serializable {
    /**
     * Nested sub-waybill entries, stored and handed out by reference through getSubs and setSubs,
     * so changing the returned list changes this object; it is null until set.
     */
    private List<WaybillSubsBean> subs;
    private String backDate;//回单时间
    /**
     * Has package access, so classes in the same bean package can read and write it directly; the
     * class itself only offers a setter for it.
     */
    List<WaybillListItemBean.TmsUserEvaluation> tmsUserEvaluation;

    private String relevanceOrderNo;// 关联单号
    private String routerTypeCode;
    private String currentPrintStatus;// 当前打印状态
    private String takeChannel; // 获取渠道
    private int cashPayTotal;

    private String packagingTypeTotal; // 包装类型
    /**
     * Boxed Long, so null means no value, unlike the primitive id fields further down, which
     * default to 0.
     */
    private Long masterUserId;// 母件货物的userId
    private boolean manual;// 是手动上报的运单号
    private String applyReason; //改价申请原因

    private String applyOrgNo;
    private Long applyOrgId;//申请人分部ID
    private String applyOrg;//申请人分部

    private String tmsOrderStatus;// TMS订单状态
    private String bankCode;
    private String goodsNameTotal;
    private long numTotal;
    private long weightTotal;
    /**
     * Count and weight are whole-number longs, so a fractional weight cannot be held here, while
     * volume keeps decimals as a double.
     */
    private double volumeTotal;
    private String createTime;
    private int agencyFreight;
    private String arriveOrg;
    /**
     * Each fee has a separate PayType field (deliver, premium, receipts, visit); the setters
     * change only one side, so an amount and its type can disagree unless the caller sets both.
     */
    private PayType deliverFeeType;
    /**
     * Primitive long, so an absent org id reads as 0 and cannot be told apart from a real id of 0;
     * the apply org id above is a Long and can be null instead.
     */
    private long arriveOrgId;
    private String arriveOrgNo;
    private String arrivedDate;
    private String bankName;
    private String cardName;
    private Long bigCustomerId;
    private String bigCustomerNo;
    private String bigCustomerPhone;
    private int collectAmount;
    private String creator;
    private String currentOrg;
    private long currentOrgId;
    private String currentOrgNo;
    private int deliverFee;
    private DeliverType deliverType;
    private int destinationFreight;
    /**
     * Six independent image string slots (this one plus goodsImg1 to goodsImg5), each with its own
     * getter and setter; no code here fills them in order or compacts gaps.
     */
    private String goodsImg;
    private String goodsImg1;
    private String goodsImg2;
    private String goodsImg3;
    private String goodsImg4;
    private String goodsImg5;
    /**
     * Boxed Long, so a waybill with no id yet returns null from getId rather than 0.
     */
    private Long id;
    private int monthlyFreight;
    private String orderNo;
    private String orderNoYF;
    private String orderNoHD;
    /**
     * Integer rather than int, so null marks a missing start price; unboxing it, as in int p =
     * getStartPrice(), throws NullPointerException when it is null.
     */
    private Integer startPrice;
    private PayType premiumFeeType;
    private String orderStatus;
    private String orderType;
    private String payee;
    private Long preOrderId;
    private int premiumAmount;
    private int premiumFee;
    /**
     * Stored as a double next to the int premium amounts; the class does no rounding or conversion
     * between them.
     */
    private double premiumProportion;

    private int prepaidFreight;
    private String currentPayStatus;
    private int tagPrintNum;//tag 打印次数
    private String quondamOrderNo;
    private boolean receipt;

    private int receiptFreight;
    private int receiptsFee;
    /**
     * Boxed and separate from the primitive version field below; the two are never compared or
     * synchronized in this class.
     */
    private Integer optionVersion;
    private PayType receiptsFeeType;
    /**
     * The receive address parts that follow are normalized by their getters (null or empty becomes
     * ""), while name and phone are returned raw and may be null.
     */
    private String receiveAdcode;
    private String receiveDetailAddress;
    private String receiveCity;
    private String receiveDistrict;
    private int receiveFee;

    /**
     * Coordinates are primitive doubles, so an unset location reads as 0.0, 0.0 and looks the same
     * as a real point at that position.
     */
    private double receiveLatY;
    private double receiveLngX;
    private String receiveMapAddress;
    private String receiveName;
    private String receivePhone;
    private String receiveProvince;
    private String receiveSubAddress;
    private String relationOrderNo;
    private String remark;
    private String companyRemark;
    private String settleStatus;
    private String shipAdcode;
    private String shipDetailAddress;
    private String shipCity;
    private String shipDistrict;

    private String shipIdCard;
    private double shipLatY;
    private double shipLngX;
    private String shipMapAddress;
    private String shipName;
    private String shipPhone;
    private String shipProvince;
    private String shipSubAddress;
    private String status;
    private String statusCode;
    private String takeOrg;
    private long takeOrgId;
    private String takeOrgNo;
    private int transportCharge;
    private Long userId;
    private boolean specialPremiumProportion;
    private PayType visitFeeType;
    private String voidDate;
    private String voidOperater;
    private String voidReason;
    private String receiveTownship;
    private boolean toVoidNeedRefund;
    private List<GoodsDetailBean> goodsDetail;
    private int advanceFreight;
    /**
     * Boxed, so null means no suggested freight was given, as opposed to a suggestion of 0.
     */
    private Integer suggestFreight;
    private String pickupType;
    private String vehicles;//车型
    private String deliveryVehicles;//送货司机所属
    private String takeEmpName;//揽货员
    /**
     * Boxed like suggestFreight; callers that unbox it must check for null first.
     */
    private Integer totalFreight;
    /**
     * Held as a String, unlike the int freight amounts, so any arithmetic on it needs a parse
     * step.
     */
    private String destinationPayTotal;
    private String destinationMonthly;
    private boolean outSide;//是否外请运单

    private String detailAddress;
    private boolean orderPermissions;//有无操作单改价,改分部改寄件的权限
    private int rebateFee;// 回扣
    private boolean updateRebateFee;// 是否单独修改回扣
    private boolean rebate;// 是否回扣设置为未录
    private String deliveryman;//送货员


    private String updateStatus; //修改运单后更新运单状态的
    private boolean saveOrder;  //用于在运单录入页面保存订单

    private Long tempOrderId;//用于打印前确保有关联订单

    /**
     * The class never assigns warning or warningMsg, so after construction they stay false and
     * null; values arrive only through deserialization or reflection.
     */
    private boolean warning;
    private String warningMsg;

    private int version;
    /**
     * Part of the serialized state, so PaymentBaseView must be serializable for this bean to be
     * written out.
     */
    private PaymentBaseView view;

    /**
     * Boxed Booleans have three states: null (not set), true and false; only setters exist for
     * these flags.
     */
    private Boolean deleteImag1;
    private Boolean deleteImag2;
    private Boolean deleteImag3;
    private boolean uploadImage;
    /**
     * Returned as the live list, or null if it was never filled; it is independent of the six
     * goodsImg string slots.
     */
    private List<String> imgList;
    private String vehiclesStr;

    /**
     * Hands out the stored reference directly, so callers should null-check it and be aware that
     * edits reach this object.
     */
    public List<String> getImgList() {
        return imgList;
    }

    public String getOrderNoYF() {
        return orderNoYF;
    }

    public String getOrderNoHD() {
        return orderNoHD;
    }

    /**
     * May return null; see the field note on unboxing.
     */
    public Integer getStartPrice() {
        return startPrice;
    }

    public PayType getPremiumFeeType() {
        return premiumFeeType;
    }
    /**
     * Replaces only the premium payment type and leaves premiumFee untouched.
     */
    public void setPremiumFeeType(PayType payType) {
        premiumFeeType = payType;
    }

    public void setDeleteImag1(Boolean deleteImag1) {
        this.deleteImag1 = deleteImag1;
    }
    public void setDeleteImag2(Boolean deleteImag2) {
        this.deleteImag2 = deleteImag2;
    }

    public void setDeleteImag3(Boolean deleteImag3) {
        this.deleteImag3 = deleteImag3;
    }

    public void setUploadImage(boolean uploadImage) {
        this.uploadImage = uploadImage;
    }

    /**
     * Reads the deliveryman field, which has no setter here.
     */
    public String getDelivererName(){
        return deliveryman;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    /**
     * Reads applyId, which is declared further down the class; Java lets methods use fields
     * declared after them.
     */
    public Long getApplyId() {
        return applyId;
    }

    public void setApplyId(Long applyId) {
        this.applyId = applyId;
    }

    public Integer getOptionVersion() {
        return optionVersion;
    }

    public void setOptionVersion(Integer optionVersion) {
        this.optionVersion = optionVersion;
    }

    public boolean isWarning() {
        return warning;
    }

    public String getWarningMsg() {
        return warningMsg;
    }

    public String getUpdateStatus() {
        return updateStatus;
    }


    public void setUpdateStatus(String updateStatus) {
        this.updateStatus = updateStatus;
    }

    public void setSaveOrder(boolean saveOrder) {
        this.saveOrder = saveOrder;
    }

    /**
     * Declared among the methods rather than with the other fields; its place does not affect
     * access or default (null).
     */
    private Long applyId;

    public Long getTempOrderId() {
        return tempOrderId;
    }

    /**
     * Returns the attached payment view object itself, not a copy.
     */
    public PaymentBaseView getView() {
        return view;
    }

    public void setView(PaymentBaseView view) {
        this.view = view;
    }


    public boolean isToVoidNeedRefund() {
        return toVoidNeedRefund;
    }

    public String getCurrentPayStatus() {
        return currentPayStatus;
    }

    public String getCurrentPrintStatus() {
        return currentPrintStatus;
    }

    public String getTakeEmpName() {
        return takeEmpName;
    }

    public String getRelevanceOrderNo() {
        return relevanceOrderNo;
    }

    public String getRouterTypeCode() {
        return routerTypeCode;
    }

    public Integer getSuggestFreight() {
        return suggestFreight;
    }

    /**
     * Stores the caller's list reference as is; a null argument clears the field.
     */
    public void setTmsUserEvaluation(List<WaybillListItemBean.TmsUserEvaluation> tmsUserEvaluation) {
        this.tmsUserEvaluation = tmsUserEvaluation;
    }
    public Long getBigCustomerId() {
        return bigCustomerId;
    }

    public String getTakeChannel() {
        return takeChannel;
    }

    /**
     * Primitive int, so a missing value reads as 0.
     */
    public int getCashPayTotal() {
        return cashPayTotal;
    }

    public String getPackagingTypeTotal() {
        return packagingTypeTotal;
    }
    public void setMasterUserId(Long masterUserId) {
        this.masterUserId = masterUserId;
    }

    public boolean isManual() {
        return manual;
    }

    public void setManual(boolean manual) {
        this.manual = manual;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public String getApplyOrgNo() {
        return applyOrgNo;
    }

    public void setApplyOrgNo(String applyOrgNo) {
        this.applyOrgNo = applyOrgNo;
    }

    public Long getApplyOrgId() {
        return applyOrgId;
    }

    public void setApplyOrgId(Long applyOrgId) {
        this.applyOrgId = applyOrgId;
    }

    public String getApplyOrg() {
        return applyOrg;
    }

    public void setApplyOrg(String applyOrg) {
        this.applyOrg = applyOrg;
    }

    public String getTmsOrderStatus() {
        return tmsOrderStatus;
    }

    public String getGoodsNameTotal() {
        return goodsNameTotal;
    }

    public long getNumTotal() {
        return numTotal;
    }

    public long getWeightTotal() {
        return weightTotal;
    }
    public double getVolumeTotal() {
        return volumeTotal;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getAgencyFreight() {
        return agencyFreight;
    }

    public void setAgencyFreight(int agencyFreight) {
        this.agencyFreight = agencyFreight;
    }

    public String getArriveOrg() {
        return arriveOrg;
    }

    public void setArriveOrg(String arriveOrg) {
        this.arriveOrg = arriveOrg;
    }

    public long getArriveOrgId() {
        return arriveOrgId;
    }

    public void setArriveOrgId(long arriveOrgId) {
        this.arriveOrgId = arriveOrgId;
    }

    public String getArriveOrgNo() {
        return arriveOrgNo;
    }

    public void setArriveOrgNo(String arriveOrgNo) {
        this.arriveOrgNo = arriveOrgNo;
    }

    public String getArrivedDate() {
        return arrivedDate;
    }

    public void setArrivedDate(String arrivedDate) {
        this.arrivedDate = arrivedDate;
    }

    public String getBackDate() {
        return backDate;
    }

    public void setBackDate(String backDate) {
        this.backDate = backDate;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBigCustomerNo() {
        return bigCustomerNo;
    }

    public void setBigCustomerNo(String bigCustomerNo) {
        this.bigCustomerNo = bigCustomerNo;
    }

    public String getBigCustomerPhone() {
        return bigCustomerPhone;
    }

    public void setBigCustomerPhone(String bigCustomerPhone) {
        this.bigCustomerPhone = bigCustomerPhone;
    }

    public int getCollectAmount() {
        return collectAmount;
    }

    public void setCollectAmount(int collectAmount) {
        this.collectAmount = collectAmount;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCurrentOrg() {
        return currentOrg;
    }

    public void setCurrentOrg(String currentOrg) {
        this.currentOrg = currentOrg;
    }

    public long getCurrentOrgId() {
        return currentOrgId;
    }

    public void setCurrentOrgId(long currentOrgId) {
        this.currentOrgId = currentOrgId;
    }

    public String getCurrentOrgNo() {
        return currentOrgNo;
    }

    public void setCurrentOrgNo(String currentOrgNo) {
        this.currentOrgNo = currentOrgNo;
    }

    public int getDeliverFee() {
        return deliverFee;
    }

    public void setDeliverFee(int deliverFee) {
        this.deliverFee = deliverFee;
    }

    public PayType getDeliverFeeType() {
        return deliverFeeType;
    }

    public void setDeliverFeeType(PayType payType) {
        this.deliverFeeType = payType;
    }

    public DeliverType getDeliverType() {
        return deliverType;
    }

    public void setDeliverType(DeliverType deliverType) {
        this.deliverType = deliverType;
    }

    public int getDestinationFreight() {
        return destinationFreight;
    }

    public void setDestinationFreight(int destinationFreight) {
        this.destinationFreight = destinationFreight;
    }

    public String getGoodsImg1() {
        return goodsImg1;
    }

    public void setGoodsImg1(String goodsImg1) {
        this.goodsImg1 = goodsImg1;
    }

    public String getGoodsImg2() {
        return goodsImg2;
    }

    public void setGoodsImg2(String goodsImg2) {
        this.goodsImg2 = goodsImg2;
    }

    public String getGoodsImg3() {
        return goodsImg3;
    }

    public void setGoodsImg3(String goodsImg3) {
        this.goodsImg3 = goodsImg3;
    }

    public String getGoodsImg4() {
        return goodsImg4;
    }

    public void setGoodsImg4(String goodsImg4) {
        this.goodsImg4 = goodsImg4;
    }

    public String getGoodsImg5() {
        return goodsImg5;
    }

    public void setGoodsImg5(String goodsImg5) {
        this.goodsImg5 = goodsImg5;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getMonthlyFreight() {
        return monthlyFreight;
    }

    public void setMonthlyFreight(int monthlyFreight) {
        this.monthlyFreight = monthlyFreight;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPayee() {
        return payee;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    public Long getPreOrderId() {
        return preOrderId;
    }

    public void setPreOrderId(Long preOrderId) {
        this.preOrderId = preOrderId;
    }

    public int getPremiumAmount() {
        return premiumAmount;
    }

    public void setPremiumAmount(int premiumAmount) {
        this.premiumAmount = premiumAmount;
    }

    public int getPremiumFee() {
        return premiumFee;
    }

    public void setPremiumFee(int premiumFee) {
        this.premiumFee = premiumFee;
    }

    public double getPremiumProportion() {
        return premiumProportion;
    }

    public void setPremiumProportion(double premiumProportion) {
        this.premiumProportion = premiumProportion;
    }

    public int getPrepaidFreight() {
        return prepaidFreight;
    }

    public void setPrepaidFreight(int prepaidFreight) {
        this.prepaidFreight = prepaidFreight;
    }

    public int getTagPrintNum() {
        return tagPrintNum;
    }

    /**
     * The parameter is named printNum but it writes tagPrintNum.
     */
    public void setTagPrintNum(int printNum) {
        this.tagPrintNum = printNum;
    }

    public String getQuondamOrderNo() {
        return quondamOrderNo;
    }

    public void setQuondamOrderNo(String quondamOrderNo) {
        this.quondamOrderNo = quondamOrderNo;
    }

    public boolean isReceipt() {
        return receipt;
    }

    public void setReceipt(boolean receipt) {
        this.receipt = receipt;
    }

    public int getReceiptFreight() {
        return receiptFreight;
    }

    public void setReceiptFreight(int receiptFreight) {
        this.receiptFreight = receiptFreight;
    }

    public int getReceiptsFee() {
        return receiptsFee;
    }

    public void setReceiptsFee(int receiptsFee) {
        this.receiptsFee = receiptsFee;
    }

    public PayType getReceiptsFeeType() {
        return receiptsFeeType;
    }

    public void setReceiptsFeeType(PayType payType) {
        this.receiptsFeeType = payType;
    }

    public String getReceiveAdcode() {
        return receiveAdcode;
    }

    public void setReceiveAdcode(String receiveAdcode) {
        this.receiveAdcode = receiveAdcode;
    }

    /**
     * Reads receiveDetailAddress and returns "" when it is null or has length 0, so concatenation
     * never yields "null". TextUtils.isEmpty does not trim, so a value of " " is returned
     * unchanged.
     */
    public String getReceiveAddr() {
        return TextUtils.isEmpty(receiveDetailAddress) ? "" : receiveDetailAddress;
    }

    /**
     * Stores the raw value, null included; the empty-string substitution happens only on read
     * through getReceiveAddr.
     */
    public void setReceiveDetailAddress(String receiveDetailAddress) {
        this.receiveDetailAddress = receiveDetailAddress;
    }

    /**
     * Same null-to-empty rule as the other address getters.
     */
    public String getReceiveCity() {
        return TextUtils.isEmpty(receiveCity) ? "" : receiveCity;
    }

    public void setReceiveCity(String receiveCity) {
        this.receiveCity = receiveCity;
    }

    public String getReceiveDistrict() {
        return TextUtils.isEmpty(receiveDistrict) ? "" : receiveDistrict;
    }

    public void setReceiveDistrict(String receiveDistrict) {
        this.receiveDistrict = receiveDistrict;
    }

    public int getReceiveFee() {
        return receiveFee;
    }

    public void setReceiveFee(int receiveFee) {
        this.receiveFee = receiveFee;
    }

    public double getReceiveLatY() {
        return receiveLatY;
    }

    public void setReceiveLatY(double receiveLatY) {
        this.receiveLatY = receiveLatY;
    }

    public double getReceiveLngX() {
        return receiveLngX;
    }

    public void setReceiveLngX(double receiveLngX) {
        this.receiveLngX = receiveLngX;
    }

    /**
     * Reads receiveMapAddress and substitutes "" for null or empty, like the other address parts.
     */
    public String getReceiveMapAddr() {
        return TextUtils.isEmpty(receiveMapAddress) ? "" : receiveMapAddress;
    }

    /**
     * Writes receiveMapAddress; the getter and setter names use the shorter MapAddr form.
     */
    public void setReceiveMapAddr(String receiveMapAddr) {
        this.receiveMapAddress = receiveMapAddr;
    }

    /**
     * Unlike the address getters, this returns the raw field and may return null.
     */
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

    /**
     * Example: with receiveProvince null and receiveCity "A", getReceiveProvince() +
     * getReceiveCity() gives "A", not "nullA".
     */
    public String getReceiveProvince() {
        return TextUtils.isEmpty(receiveProvince) ? "" : receiveProvince;
    }

    public void setReceiveProvince(String receiveProvince) {
        this.receiveProvince = receiveProvince;
    }

    public String getReceiveSubAddr() {
        return TextUtils.isEmpty(receiveSubAddress) ? "" : receiveSubAddress;
    }

    public void setReceiveSubAddr(String receiveSubAddr) {
        this.receiveSubAddress = receiveSubAddr;
    }

    public String getRelationOrderNo() {
        return relationOrderNo;
    }

    public void setRelationOrderNo(String relationOrderNo) {
        this.relationOrderNo = relationOrderNo;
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

    public String getSettleStatus() {
        return settleStatus;
    }

    public void setSettleStatus(String settleStatus) {
        this.settleStatus = settleStatus;
    }

    public String getShipAdcode() {
        return shipAdcode;
    }

    public void setShipAdcode(String shipAdcode) {
        this.shipAdcode = shipAdcode;
    }

    /**
     * Reads shipDetailAddress and substitutes "" for null or empty, matching getReceiveAddr on the
     * receiving side.
     */
    public String getShipAddr() {
        return TextUtils.isEmpty(shipDetailAddress) ? "" : shipDetailAddress;
    }

    /**
     * Writes shipDetailAddress; the setter name uses the short Addr form.
     */
    public void setShipAddr(String shipAddr) {
        this.shipDetailAddress = shipAddr;
    }

    public String getShipCity() {
        return TextUtils.isEmpty(shipCity) ? "" : shipCity;
    }

    public void setShipCity(String shipCity) {
        this.shipCity = shipCity;
    }

    public String getShipDistrict() {
        return TextUtils.isEmpty(shipDistrict) ? "" : shipDistrict;
    }

    public void setShipDistrict(String shipDistrict) {
        this.shipDistrict = shipDistrict;
    }

    /**
     * Returned raw, with no empty-string substitution.
     */
    public String getShipIdCard() {
        return shipIdCard;
    }

    public void setShipIdCard(String shipIdCard) {
        this.shipIdCard = shipIdCard;
    }

    public double getShipLatY() {
        return shipLatY;
    }

    public void setShipLatY(double shipLatY) {
        this.shipLatY = shipLatY;
    }

    public double getShipLngX() {
        return shipLngX;
    }

    public void setShipLngX(double shipLngX) {
        this.shipLngX = shipLngX;
    }

    /**
     * Null-to-empty read of shipMapAddress.
     */
    public String getShipMapAddr() {
        return TextUtils.isEmpty(shipMapAddress) ? "" : shipMapAddress;
    }

    public void setShipMapAddr(String shipMapAddr) {
        this.shipMapAddress = shipMapAddr;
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

    /**
     * Null-to-empty, so sender province, city and district can be joined directly, as on the
     * receiving side.
     */
    public String getShipProvince() {
        return TextUtils.isEmpty(shipProvince) ? "" : shipProvince;
    }

    public void setShipProvince(String shipProvince) {
        this.shipProvince = shipProvince;
    }

    public String getShipSubAddr() {
        return TextUtils.isEmpty(shipSubAddress) ? "" : shipSubAddress;
    }

    public void setShipSubAddr(String shipSubAddr) {
        this.shipSubAddress = shipSubAddr;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getTakeOrg() {
        return takeOrg;
    }

    public void setTakeOrg(String takeOrg) {
        this.takeOrg = takeOrg;
    }

    public long getTakeOrgId() {
        return takeOrgId;
    }

    public void setTakeOrgId(long takeOrgId) {
        this.takeOrgId = takeOrgId;
    }

    public String getTakeOrgNo() {
        return takeOrgNo;
    }

    public void setTakeOrgNo(String takeOrgNo) {
        this.takeOrgNo = takeOrgNo;
    }

    public int getTransportCharge() {
        return transportCharge;
    }

    public void setTransportCharge(int transportCharge) {
        this.transportCharge = transportCharge;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public boolean isSpecialPremiumProportion() {
        return specialPremiumProportion;
    }

    public void setSpecialPremiumProportion(boolean specialPremiumProportion) {
        this.specialPremiumProportion = specialPremiumProportion;
    }

    public PayType getVisitFeeType() {
        return visitFeeType;
    }

    public void setVisitFeeType(PayType payType) {
        this.visitFeeType = payType;
    }

    public String getVoidDate() {
        return voidDate;
    }

    public void setVoidDate(String voidDate) {
        this.voidDate = voidDate;
    }

    public String getVoidOperater() {
        return voidOperater;
    }

    public void setVoidOperater(String voidOperater) {
        this.voidOperater = voidOperater;
    }

    public String getVoidReason() {
        return voidReason;
    }

    public void setReceiveTownship(String receiveTownship) {
        this.receiveTownship = receiveTownship;
    }

    /**
     * Same null-or-empty to "" rule as the other receive address parts.
     */
    public String getReceiveTownship() {
        return TextUtils.isEmpty(this.receiveTownship) ? "" : this.receiveTownship;
    }

    public void setVoidReason(String voidReason) {
        this.voidReason = voidReason;
    }

    /**
     * Returns the stored goods list itself; it is null until set.
     */
    public List<GoodsDetailBean> getGoodsDetail() {
        return goodsDetail;
    }

    public void setGoodsDetail(List<GoodsDetailBean> goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    /**
     * Returns the live sub-waybill list, which may be null.
     */
    public List<WaybillSubsBean> getSubs() {
        return subs;
    }

    public void setSubs(List<WaybillSubsBean> subs) {
        this.subs = subs;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardName() {
        return cardName;
    }

    /**
     * Only a setter exists, so version is written here but never read by this class.
     */
    public void setVersion(int version) {
        this.version = version;
    }

    public int getAdvanceFreight() {
        return advanceFreight;
    }

    public void setAdvanceFreight(int advanceFreight) {
        this.advanceFreight = advanceFreight;
    }

    public void setSuggestFreight(Integer suggestFreight) {
        this.suggestFreight = suggestFreight;
    }

    public void setPickupType(String pickupType) {
        this.pickupType = pickupType;
    }

    /**
     * May return null; unboxing without a check throws NullPointerException.
     */
    public Integer getTotalFreight() {
        return totalFreight;
    }

    public String getDestinationPayTotal() {
        return destinationPayTotal;
    }

    public String getDestinationMonthly() {
        return destinationMonthly;
    }

    public void setDeliveryVehicles(String deliveryVehicles) {
        this.deliveryVehicles = deliveryVehicles;
    }

    public String getDeliveryVehicles() {
        return deliveryVehicles;
    }

    public String getVehicles() {
        return vehicles;
    }

    public void setVehicles(String vehicles) {
        this.vehicles = vehicles;
    }

    public boolean isOutSide() {
        return outSide;
    }

    public void setOutSide(boolean outSide) {
        this.outSide = outSide;
    }

    public void setVehiclesStr(String vehiclesStr) {
        this.vehiclesStr = vehiclesStr;
    }

    public String getVehiclesStr() {
        return vehiclesStr;
    }

    /**
     * A separate field from receiveDetailAddress and shipDetailAddress, with no null-to-empty
     * substitution on read.
     */
    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public boolean isOrderPermissions() {
        return orderPermissions;
    }

    /**
     * The rebate amount has a setter, while the two rebate flags below are read-only here and keep
     * their false default unless set by deserialization.
     */
    public int getRebateFee() {
        return rebateFee;
    }

    public void setRebateFee(int rebateFee) {
        this.rebateFee = rebateFee;
    }

    public boolean isUpdateRebateFee() {
        return updateRebateFee;
    }

    /**
     * Reads the rebate flag directly; it defaults to false.
     */
    public boolean isRebate() {
        return rebate;
    }
}
