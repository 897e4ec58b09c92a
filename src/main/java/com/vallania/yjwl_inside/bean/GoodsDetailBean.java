/*
 * Describes one goods line with a getter and a setter for each value. The packaging is held twice,
 * as a display name and as a code. A setter changes only its own field, so code that changes one
 * packaging value must set the other to match.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;

/**
 * One goods line of a waybill: goods name and id, number of pieces, packaging type (name and
 * code), weight and volume.
 */
public class GoodsDetailBean implements Serializable {
    private int id;
    private String goodsName;
    /**
     * The number of pieces, as a whole count; it is 0 when unset.
     */
    private int num;
    private String packagingType;
    /**
     * The code that goes with packagingType; setting one does not update the other.
     */
    private String packagingTypeCode;
    /**
     * An int, so the weight holds whole units only, while volume below is a double and can hold
     * fractions.
     */
    private int weight;
    private double volume;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getPackagingType() {
        return packagingType;
    }

    public void setPackagingType(String packagingType) {
        this.packagingType = packagingType;
    }

    public String getPackagingTypeCode() {
        return packagingTypeCode;
    }

    public void setPackagingTypeCode(String packagingTypeCode) {
        this.packagingTypeCode = packagingTypeCode;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }
}
