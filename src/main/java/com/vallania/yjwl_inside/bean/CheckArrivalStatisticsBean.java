/*
 * Holds one read-only page of per-organisation, per-date check statistics: stock, checked and
 * not-arrived counts, two rate values, and two further counts.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;
import java.util.List;

public class CheckArrivalStatisticsBean implements Serializable {

    private int totalElements;
    private int totalPages;
    private int size;
    private List<ContentBean> content;

    public int getTotalElements() {
        return totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getSize() {
        return size;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * Static nested class, so rows need no enclosing page instance.
     */
    public static class ContentBean implements Serializable {

        private String checkDate;
        private String checkOrgName;
        /**
         * checkOrgId is a boxed Long and may be null, while the int counts default to 0 when
         * unset.
         */
        private Long checkOrgId;
        private int stockNum;
        private int checkNum;
        /**
         * No method here relates notArriveNum to stockNum and checkNum; each is stored as given.
         */
        private int notArriveNum;
        /**
         * Rates are kept as text, so they are shown as given and cannot be used in arithmetic
         * without parsing.
         */
        private String rateInventory;
        private String rateArrive;
        private int noPoints;
        private int replenishNum;

        public int getCheckNum() {
            return checkNum;
        }

        public String getRateInventory() {
            return rateInventory;
        }

        public String getRateArrive() {
            return rateArrive;
        }

        public int getNotArriveNum() {
            return notArriveNum;
        }

        public String getCheckDate() {
            return checkDate;
        }

        public Long getCheckOrgId() {
            return checkOrgId;
        }

        public String getCheckOrgName() {
            return checkOrgName;
        }

        public int getStockNum() {
            return stockNum;
        }

        public int getNoPoints() {
            return noPoints;
        }

        public int getReplenishNum() {
            return replenishNum;
        }
    }
}
