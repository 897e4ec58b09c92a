/*
 * Page of profit statistics rows built on BasePageBean, holding the row list and a TotalObject
 * with money and amount totals.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ProfitStatisticsListBean extends BasePageBean{
    private TotalObject totalObject;

    public TotalObject getTotalObject() {
        return totalObject;
    }

    private List<ProfitStatisticsBean> content;

    public List<ProfitStatisticsBean> getContent() {
        return content;
    }

    public void setContent(List<ProfitStatisticsBean> content) {
        this.content = content;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing list bean; it has getters
     * only, and nothing here fills its totals.
     */
    public class TotalObject implements Serializable {
        private BigDecimal totalPmoney;
        private BigDecimal totalPamount;

        public BigDecimal getTotalPmoney() {
            return totalPmoney;
        }

        public BigDecimal getTotalPamount() {
            return totalPamount;
        }
    }
}
