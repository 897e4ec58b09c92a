package com.vallania.yjwl_inside.bean;

import java.util.List;

/**
 * One page of an online payment's records by waybill or trade number (onlinePaymentQuery/statisticByOrderNoDetail, statisticByOutTradeNoDetail), with the totals row. Paging counts come from BasePageBean.
 */
public class OnlineOrderNoDetailStatisticsListBean extends BasePageBean {
    private ContentBean totalObject;
    private List<ContentBean> content;

    public ContentBean getTotalObject() {
        return totalObject;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    /** A payment record: the same fields as a row of the payment query. */
    public static class ContentBean extends OnlinePayQueryStatisticsBean {
    }
}
