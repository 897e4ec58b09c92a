/*
 * Holds one row of waybill edit statistics: the order, what was edited with its value before and
 * after, the fee change, who made the edit and when, and the taking, destination and editing
 * organizations. Every field is a String, so amounts and times arrive as text and must be parsed
 * before arithmetic or numeric sorting. The same type also serves as the totals object of
 * WaybillChangeStatisticsListBean, where the sample fills only changeAmount and leaves the other
 * fields null.
 */
package com.vallania.yjwl_inside.bean;

public class WaybillChangeStatisticsBean {

    /**
     * changeAmount : 修改费用(分)
     * createTime : 2019-11-20 14:45:12
     * creator : 创建人
     * description : 开单网点→目的网点
     * destinationOrg : 广州市中心城区(到)
     * editOrg : 修改网点(改)
     * editType : 修改类型  修改类型对应名称:目的网点-ARRIVE_BRANCH;收件人手机号-RECEIVE_MOBILE_PHONE;收件人名称-RECEIVE_NAME;收件人固话(区号)-RECEIVE_PHONE_AREA;收件人固话(分机号)-RECEIVE_PHONE_BRANCH;收件人固话-RECEIVE_PHONE_NUM;寄件人手机号-SHIP_MOBILE_PHONE;寄件人名称-SHIP_NAME;寄件人固话(区号)-SHIP_PHONE_AREA;寄件人固话(分机号)-SHIP_PHONE_BRANCH;寄件人固话-SHIP_PHONE_NUM;启用改后收件人公司名称-USE_AFTER_RECEIVE_COMPANY_NAME;启用改后收件人地址-USE_AFTER_RECEIVE_DETAIL_ADDRESS;启用改后寄件人公司名称-USE_AFTER_SHIP_COMPANY_NAME;启用改后寄件人地址-USE_AFTER_SHIP_DETAIL_ADDRESS;实际重量-ACTUAL_WEIGHT
     * editTypeCode : ACTUAL_WEIGHT
     * goodsName : 货物名称 量泡测试货      量泡类型(值)	量泡类型(注释)
     * N                不计算
     * L                取长
     * W                取宽
     * H                取高
     * L,W,H            取长宽高
     * L,W              取长宽
     * W,L,H            取宽长高
     * L*W*H            长宽高
     * L*W              长*宽
     * W*L*H            宽*长*高
     * orderNo : 订单号 2016111625010210
     * preValue : 修改前  原值
     * nowValue : 修改后  新值为空则展示当前值
     * receiveName : 收件人名称     如果是对应的寄或收，转为 寄或收 展示
     * shipName : 寄件人名称
     * takeOrg : 开单网点：黑色字体
     */

    private String changeAmount;
    /**
     * Text in a fixed-width form like the sample's, so string order matches time order only while
     * every value keeps that exact format.
     */
    private String createTime;
    private String creator;
    private String description;
    private String destinationOrg;
    private String editOrg;
    private String editType;
    /**
     * Only the code has a setter; editType, the matching label, cannot be changed with it, so
     * after setEditTypeCode the two may disagree.
     */
    private String editTypeCode;
    private String goodsName;
    private String orderNo;
    private String preValue;
    /**
     * Neither getter substitutes a value when nowValue is empty, so any fallback to the current
     * value has to be done by the caller.
     */
    private String nowValue;
    private String receiveName;
    private String shipName;
    private String takeOrg;
    /**
     * Not described in the sample note, but it has a getter and setter like the other editable
     * fields.
     */
    private String takeTime;

    public String getShipName() {
        return shipName;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getEditTypeCode() {
        return editTypeCode;
    }

    public String getEditType() {
        return editType;
    }

    public void setEditTypeCode(String editTypeCode) {
        this.editTypeCode = editTypeCode;
    }


    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getEditOrg() {
        return editOrg;
    }

    public void setEditOrg(String editOrg) {
        this.editOrg = editOrg;
    }

    public String getTakeTime() {
        return takeTime;
    }

    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
    }

    public String getTakeOrg() {
        return takeOrg;
    }

    public void setTakeOrg(String takeOrg) {
        this.takeOrg = takeOrg;
    }

    public String getDestinationOrg() {
        return destinationOrg;
    }

    public void setDestinationOrg(String destinationOrg) {
        this.destinationOrg = destinationOrg;
    }

    public String getPreValue() {
        return preValue;
    }

    public void setPreValue(String preValue) {
        this.preValue = preValue;
    }

    public String getNowValue() {
        return nowValue;
    }

    public void setNowValue(String nowValue) {
        this.nowValue = nowValue;
    }

    public String getChangeAmount() {
        return changeAmount;
    }

    public void setChangeAmount(String changeAmount) {
        this.changeAmount = changeAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * description, editType, shipName, receiveName, goodsName and orderNo have getters only, so
     * they keep whatever the parser filled in.
     */
    public String getDescription() {
        return description;
    }
}
