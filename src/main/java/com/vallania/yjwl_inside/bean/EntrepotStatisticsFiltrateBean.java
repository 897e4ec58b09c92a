/*
 * Collects the filter conditions for an inventory query: organisation id lists, type and branch
 * codes, order type and status, and date bounds. The list setters turn selected OrganItemBean
 * objects, or a single id, into a fresh List<Long> of ids. The date setters append a time of day
 * so that a bare date covers the whole day. Setters are independent of each other, and a later
 * call to a list setter replaces the earlier list.
 */
package com.vallania.yjwl_inside.bean;

import android.text.TextUtils;

import com.vallania.yjwl_inside.base.OrganItemBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 库存查询条件
 */
public class EntrepotStatisticsFiltrateBean implements Serializable {
    private String currentTypeCode; //当前机构类型
    /**
     * The id lists are null until their setter runs. After any setter call the list is non-null,
     * and it is empty when the input was null or an empty selection.
     */
    private List<Long> currentOrgIds; //当前机构
    private String currentOrgTypeCode;
    private List<Long> arriveOrgIds; //目的地机构
    /**
     * The order type and the four date fields start as empty strings rather than null. Because the
     * date setters ignore null or empty input, a date cannot be cleared back to empty through its
     * setter once set.
     */
    private String  orderTypeCode = ""; //普通 or 代收货款 code
    private String startTime = ""; //物品开始时间
    private String arriveStartTime = ""; //到货开始时间
    private String endTime = ""; //结束时间
    private String orderStatus; //状态
    private String arriveEndTime = ""; //到货结束时间
    private String property;//计费方式
    private String direction;//物流方向
    private List<String> takeChannels; //接货方式
    private String arriveBranchCode;//地址(目的地)
    private String takeOrgTypeCode;//商家类型
    private List<Long> takeOrgIds; //发单网点
    private String takeBranchCode;//地址(发货)
    private String currentBranchCode;//地址(当前)
    private String arriveTypeCode;//目的地类型

    public String getCurrentTypeCode() {
        return currentTypeCode;
    }

    public void setCurrentTypeCode(String currentTypeCode) {
        this.currentTypeCode = currentTypeCode;
    }

    public List<Long> getCurrentOrgIds() {
        return currentOrgIds;
    }

    /**
     * Each call builds a new list, discarding the old one, and copies getId() of every selected
     * organ in order, duplicates included. Selecting organs with ids 5 and 7 gives [5, 7], and
     * null gives []. A null element in the list throws when getId() is called.
     */
    public void setCurrentOrgIds(List<OrganItemBean> selectOrgan) {
        currentOrgIds = new ArrayList<>();
        if(selectOrgan!=null&&selectOrgan.size()>0){
                for (OrganItemBean select:selectOrgan){
                    currentOrgIds.add(select.getId());
                }
        }
    }

    /**
     * Single-id variant: it replaces the list with [id], or with [] when id is null. It therefore
     * overwrites any multi-selection set earlier.
     */
    public void setCurrentOrgId(Long selectOrganId) {
        this.currentOrgIds = new ArrayList<>();
        if(selectOrganId!=null){
            currentOrgIds.add(selectOrganId);
        }
    }

    public List<Long> getArriveOrgIds() {
        return arriveOrgIds;
    }

    /**
     * Same rules as setCurrentOrgIds, applied to the destination id list.
     */
    public void setArriveOrgIds(List<OrganItemBean> selectOrgan) {
        this.arriveOrgIds = new ArrayList<>();
        if(selectOrgan!=null&&selectOrgan.size()>0){
            for (OrganItemBean select:selectOrgan){
                arriveOrgIds.add(select.getId());
            }
        }
    }

    public void setArriveOrgId(Long selectOrganId) {
        this.arriveOrgIds = new ArrayList<>();
        if(selectOrganId!=null){
            arriveOrgIds.add(selectOrganId);
        }
    }

    public List<Long> getTakeOrgIds() {
        return takeOrgIds;
    }

    /**
     * Same rules as setCurrentOrgIds, applied to the take id list.
     */
    public void setTakeOrgIds(List<OrganItemBean> selectOrgan) {
        this.takeOrgIds = new ArrayList<>();
        if(selectOrgan!=null&&selectOrgan.size()>0){
            for (OrganItemBean select:selectOrgan){
                takeOrgIds.add(select.getId());
            }
        }
    }

    public void setTakeOrgId(Long selectOrganId) {
        this.takeOrgIds = new ArrayList<>();
        if(selectOrganId!=null){
            takeOrgIds.add(selectOrganId);
        }
    }


    public String getOrderTypeCode() {
        return orderTypeCode;
    }

    public void setOrderTypeCode(String orderTypeCode) {
        this.orderTypeCode = orderTypeCode;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Appends " 00:00:00" so a date-only value becomes the first second of that day; input "X" is
     * stored as "X 00:00:00". TextUtils.isEmpty rejects only null and "", so whitespace still gets
     * the suffix. The suffix is added to the new argument each time, so repeated calls never stack
     * suffixes.
     */
    public void setStartTime(String startTime) {
        if(!TextUtils.isEmpty(startTime)){
            this.startTime = startTime+" 00:00:00";
        }
    }
    public void setOrderStatus(String orderStatus){
        this.orderStatus = orderStatus;
    }
    public String getOrderStatus(){
        return orderStatus;
    }
    public String getEndTime() {
        return endTime;
    }

    /**
     * Appends " 23:59:59" to give an inclusive end-of-day bound. Paired with setStartTime on the
     * same date, this spans the whole day. Input that already carries a time would get a second
     * time appended.
     */
    public void setEndTime(String endTime) {
        if(!TextUtils.isEmpty(endTime)){
            this.endTime = endTime+ " 23:59:59";
        }
    }

    public String getArriveStartTime() {
        return arriveStartTime;
    }

    /**
     * Same day-start rule as setStartTime, applied to the arrival range.
     */
    public void setArriveStartTime(String arriveStartTime) {
        if(!TextUtils.isEmpty(arriveStartTime)){
            this.arriveStartTime = arriveStartTime+" 00:00:00";
        }
    }

    public String getArriveEndTime() {
        return arriveEndTime;
    }

    /**
     * Same day-end rule as setEndTime, applied to the arrival range.
     */
    public void setArriveEndTime(String arriveEndTime) {
        if(!TextUtils.isEmpty(arriveEndTime)){
            this.arriveEndTime = arriveEndTime+ " 23:59:59";
        }
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public List<String> getTakeChannels() {
        return takeChannels;
    }

    /**
     * Stores the caller's list itself, not a copy. Later changes the caller makes to that list
     * show up in the filter, and the getter hands back the same object.
     */
    public void setTakeChannels(List<String> takeChannels) {
        this.takeChannels = takeChannels;
    }

    public String getArriveBranchCode() {
        return arriveBranchCode;
    }

    public void setArriveBranchCode(String arriveBranchCode) {
        this.arriveBranchCode = arriveBranchCode;
    }

    public String getTakeOrgTypeCode() {
        return takeOrgTypeCode;
    }

    public void setTakeOrgTypeCode(String takeOrgTypeCode) {
        this.takeOrgTypeCode = takeOrgTypeCode;
    }

    public String getTakeBranchCode() {
        return takeBranchCode;
    }

    public void setTakeBranchCode(String takeBranchCode) {
        this.takeBranchCode = takeBranchCode;
    }

    public String getCurrentBranchCode() {
        return currentBranchCode;
    }

    public void setCurrentBranchCode(String currentBranchCode) {
        this.currentBranchCode = currentBranchCode;
    }

    public String getArriveTypeCode() {
        return arriveTypeCode;
    }

    public void setArriveTypeCode(String arriveTypeCode) {
        this.arriveTypeCode = arriveTypeCode;
    }
}
