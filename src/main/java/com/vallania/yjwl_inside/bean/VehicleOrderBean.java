/*
 * Holds the server's answer for one trip's loading or unloading scan as read-only, serialisable
 * data. It has trip-level counts and weight and volume totals, plus one OrdersBean per waybill
 * with its own piece counts. Nothing here computes or checks the totals, so they are whatever the
 * server sent. Both levels carry their own notTrainOrder flag.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;
import java.io.Serializable;

/**
 * The waybills of one trip with the totals of the loading or unloading scan.
 */
public class VehicleOrderBean implements Serializable {

    private int totalOrders;//装车单量
    private int totalNum;//运单件数
    private int totalInventoryOrders;//已扫单量
    private int totalInventoryNum;//已扫件数
    private int totalPut;//装车单量（到货）
    private double totalWeight;
    private double totalVolume;
    private boolean notTrainOrder;//扫描的运单属于本部门（false时提示非本部门运单）
    /**
     * Has no initial value, so it stays null when the answer carries no waybills.
     */
    private List<OrdersBean> vehicleOrders;

    public int getTotalOrders() {
        return totalOrders;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getTotalInventoryOrders() {
        return totalInventoryOrders;
    }

    public int getTotalInventoryNum() {
        return totalInventoryNum;
    }

    public int getTotalPut() {
        return totalPut;
    }

    public double getTotalWeight() {
        return totalWeight;
    }

    public double getTotalVolume() {
        return totalVolume;
    }

    public boolean isNotTrainOrder() {
        return notTrainOrder;
    }

    public List<OrdersBean> getVehicleOrders() {
        return vehicleOrders;
    }

    /**
     * One waybill of the trip with its piece counts.
     */
    public static class OrdersBean implements Serializable {

        /**
         * Each waybill's own counts, separate from the trip totals above.
         */
        private String orderNo;
        private String goodsName;
        private int totalNum;//运单件数
        private int alreadyNum;//已装车/已卸货件数
        /**
         * Read as sent, not computed here from totalNum and alreadyNum.
         */
        private int remainingNum;//剩余件数
        private boolean notTrainOrder;//属于本部门的运单

        public String getOrderNo() {
            return orderNo;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public int getAlreadyNum() {
            return alreadyNum;
        }

        public int getRemainingNum() {
            return remainingNum;
        }

        public boolean isNotTrainOrder() {
            return notTrainOrder;
        }
    }
}
