package com.vallania.yjwl_inside.bean;

import java.util.List;

/**
 * One page of profit-share grant batches (orderProfit/findProfitBatchList): paging counts, a
 * totals entry of the same shape as a row, and the rows.
 */
public class DivideBatchStatisticsListBean {

    private int totalElements;
    private int totalPages;
    private ContentBean totalObject;
    private List<ContentBean> content;

    public int getTotalElements() {
        return totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public ContentBean getTotalObject() {
        return totalObject;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * One grant batch. Its id is the batchId that the batch detail asks for.
     */
    public static class ContentBean {
        private Long id;
        private String batchNo;
        private String nodeOrgName;
        private String grantAmount;
        private String grantTimeStr;

        public Long getId() {
            return id;
        }

        public String getBatchNo() {
            return batchNo;
        }

        public String getNodeOrgName() {
            return nodeOrgName;
        }

        public String getGrantAmount() {
            return grantAmount;
        }

        public String getGrantTimeStr() {
            return grantTimeStr;
        }
    }
}
