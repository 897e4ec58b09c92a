/*
 * Shows a paged, sortable detail table of orders for one salesperson row chosen on the summary
 * screen. onCreate narrows the incoming query bean with IDs from that row, then initView wires the
 * table's header sort, pull-to-refresh and load-more callbacks to the presenter's getList, all
 * sharing the mPage counter. Results come back through getListSuccess, which rebuilds the totals
 * footer, replaces rows on page zero or appends them otherwise, and turns load-more on or off.
 * showToast is the failure path and steps the page back. Header columns built in initBundleData
 * must match the footer cells built in getListSuccess one for one.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.SalesmanPerformanceInfoStatisticsListBean;
import com.vallania.yjwl_inside.bean.SalesmanPerformanceQuaryBean;
import com.vallania.yjwl_inside.bean.SalesmanPerformanceStatisticsListBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.iface.statistics.ISalesmanPerformanceInfoStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.SalesmanPerformanceInfoStatisticsPresent;
import com.vallania.yjwl_inside.ui.statistics.adapter.SalesmanPerformanceInfoStatisticsAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述：业务员业绩信息统计
 */

public class SalesmanPerformanceInfoStatisticsActivity extends BaseActivity implements ISalesmanPerformanceInfoStatisticsView{

    /**
     * Created in onCreate with this activity as its view; every list request in this class goes
     * through its getList.
     */
    SalesmanPerformanceInfoStatisticsPresent mPresent;
    /**
     * Header columns, each with a display name, an optional number and a sort key; null until
     * initBundleData fills it, and initView hands it to the table, so initBundleData has to run
     * before initView.
     */
    private List<StatisticsAdapterBean> mTitleList;
    /**
     * Order numbers for the fixed left column, one per loaded row, kept in the same order as the
     * adapter's data so each label lines up with its row.
     */
    private List<String> mLeftList = new ArrayList<>();
    /**
     * Footer cells built from the response's total object; cleared on every successful response,
     * so a response without a total object leaves the footer empty.
     */
    private List<StatisticsAdapterBean> mBottomList = new ArrayList<>();

    @BindView(R.id.mytablayout_not_takedelivery)
    MyStatisticsTableLayout mTableLayout;

    /**
     * Zero-based page index sent with each request; getListSuccess reads it to decide between
     * replacing the table (0) and appending to it (anything higher).
     */
    private int mPage = 0;
    protected SalesmanPerformanceInfoStatisticsAdapter contentAdapter;
    /**
     * Summary row passed in the intent; only its IDs are read, to narrow the query.
     */
    SalesmanPerformanceStatisticsListBean.ContentBean itemData;
    /**
     * Query sent with every request; header clicks change its sort fields in place, so refresh and
     * load-more keep the current sort.
     */
    SalesmanPerformanceQuaryBean salesmanPerformanceQuaryBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresent = new SalesmanPerformanceInfoStatisticsPresent(this, this);
        itemData = (SalesmanPerformanceStatisticsListBean.ContentBean) getIntent().getSerializableExtra("itemData");
        salesmanPerformanceQuaryBean = (SalesmanPerformanceQuaryBean) getIntent().getSerializableExtra("salesmanPerformanceQuaryBean");
        // With no query bean nothing is adjusted; with a query bean but no row, only the sort
        // defaults are reset.
        if (salesmanPerformanceQuaryBean!=null) {
            // Start unsorted: an empty property with the "AES" direction, the same pair a cleared
            // header click restores.
            salesmanPerformanceQuaryBean.setProperty("");
            salesmanPerformanceQuaryBean.setDirection("AES");
            if (itemData!=null) {
                // The isSigner flag picks which ID filters the list: true filters by the row's
                // creator, false (also the result when the extra is absent) by its deliveryman;
                // the arrival organisation is applied in both cases.
                if (getIntent().getBooleanExtra("isSigner", false)) {
                    salesmanPerformanceQuaryBean.setCreatorId(itemData.getCreatorId());
                } else {
                    salesmanPerformanceQuaryBean.setDeliverymanId(itemData.getDeliverymanId());
                }
                salesmanPerformanceQuaryBean.setArrOrgId(itemData.getArriveOrgId());
            }
        }
        initView();
    }

    private void initView() {
        // mTitleList must already be filled here, since the table receives the header list as it
        // stands.
        mTableLayout.setTitle(mTitleList);
        contentAdapter = new SalesmanPerformanceInfoStatisticsAdapter(mContext);
        mTableLayout.setContentAdapter(contentAdapter);

        // Clicking a header changes the sort in place and reloads from page zero; a null item
        // means the sort was cleared and falls back to the default pair.
        mTableLayout.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                mPage = 0;
                if (itemData!=null) {
                    salesmanPerformanceQuaryBean.setProperty(itemData.getProperty());
                    salesmanPerformanceQuaryBean.setDirection(itemData.getDirection());
                } else {
                    salesmanPerformanceQuaryBean.setProperty("");
                    salesmanPerformanceQuaryBean.setDirection("AES");
                }
                mTableLayout.autoRefresh();
            }
        });

        mPage = 0;
        // The first load is sent straight away with true as the last argument; the refresh and
        // load-more callbacks below pass false.
        mPresent.getList(salesmanPerformanceQuaryBean, mPage, true);
        mTableLayout.setTableRefreshListener(() -> {
            mPage = 0;
            mPresent.getList(salesmanPerformanceQuaryBean, mPage, false);
        });
        mTableLayout.setTableLoadMoreListener(() -> {
            // The page is advanced before the request; if the request fails, showToast steps it
            // back.
            mPage++;
            mPresent.getList(salesmanPerformanceQuaryBean, mPage, false);
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_salesman_performance_info_statistics;
    }

    @Override
    protected void initBundleData() {
        initTitle("明细");
        // The order of these 48 entries is the column order; getListSuccess builds the footer in
        // the same order, so adding, removing or moving a column here needs the same change there.
        mTitleList = new ArrayList<>();
        // The second string of each entry is its sort key, which a header click copies into the
        // query; a number, where given, is repeated on the matching footer cell.
        mTitleList.add(new StatisticsAdapterBean("提货应收", "destinationReceivable"));
        mTitleList.add(new StatisticsAdapterBean("派送员", "deliveryman"));
        mTitleList.add(new StatisticsAdapterBean("签单员", "creator"));
        mTitleList.add(new StatisticsAdapterBean("运输状态", "status"));
        mTitleList.add(new StatisticsAdapterBean("开单时间", 160, "billingDate"));
        mTitleList.add(new StatisticsAdapterBean("到货时间", 160, "arrivedDate"));
        mTitleList.add(new StatisticsAdapterBean("签收时间", 160, "signForDate"));
        mTitleList.add(new StatisticsAdapterBean("开单部门", 120, "takeOrg"));
        mTitleList.add(new StatisticsAdapterBean("运达部门", 120, "arriveOrg"));
        mTitleList.add(new StatisticsAdapterBean("收货人", "receiveName"));
        mTitleList.add(new StatisticsAdapterBean("收货人电话", "receivePhone"));
        mTitleList.add(new StatisticsAdapterBean("收货地址", 220, "receiveAddress"));
        mTitleList.add(new StatisticsAdapterBean("派送地址", 220, "detailAddress"));
        mTitleList.add(new StatisticsAdapterBean("件数","subNum"));
        mTitleList.add(new StatisticsAdapterBean("重量","weight"));
        mTitleList.add(new StatisticsAdapterBean("体积","volume"));
        mTitleList.add(new StatisticsAdapterBean("运费", "transportCharge"));
        mTitleList.add(new StatisticsAdapterBean("面单费", "receiptsFee"));
        mTitleList.add(new StatisticsAdapterBean("接货费", "receiveFee"));
        mTitleList.add(new StatisticsAdapterBean("送货费", "deliverFee"));
        mTitleList.add(new StatisticsAdapterBean("保价费", "premiumFee"));
        mTitleList.add(new StatisticsAdapterBean("代收款", "collectAmount"));
        mTitleList.add(new StatisticsAdapterBean("代收运费", "agencyFreight"));
        mTitleList.add(new StatisticsAdapterBean("垫付运费", "advanceFreight"));
        mTitleList.add(new StatisticsAdapterBean("现付合计", "prepaidTotalFee"));
        mTitleList.add(new StatisticsAdapterBean("提付合计", "destinationTotalFee"));
        mTitleList.add(new StatisticsAdapterBean("月结合计", "monthlyFreight"));
        mTitleList.add(new StatisticsAdapterBean("回单付合计", "receiptFreight"));
        mTitleList.add(new StatisticsAdapterBean("代收合计", "collectTotalFee"));
        mTitleList.add(new StatisticsAdapterBean("费用合计", "totalFee"));
        mTitleList.add(new StatisticsAdapterBean("现付运费", "prepaidFreight"));
        mTitleList.add(new StatisticsAdapterBean("提付运费", "destinationFreight"));
        mTitleList.add(new StatisticsAdapterBean("月结运费", "monthlyFreight"));
        mTitleList.add(new StatisticsAdapterBean("回单付运费", "receiptFreight"));
        mTitleList.add(new StatisticsAdapterBean("现付面单费", "prepaidReceiptsFee"));
        mTitleList.add(new StatisticsAdapterBean("提付面单费", "destinationReceiptsFee"));
        mTitleList.add(new StatisticsAdapterBean("月结面单费", "monthlyReceiptsFee"));
        mTitleList.add(new StatisticsAdapterBean("回单付面单费", "receiptReceiptsFee"));
        mTitleList.add(new StatisticsAdapterBean("现付接货费", "prepaidReceiveFee"));
        mTitleList.add(new StatisticsAdapterBean("提付接货费", "destinationReceiveFee"));
        mTitleList.add(new StatisticsAdapterBean("月结接货费", "monthlyReceiveFee"));
        mTitleList.add(new StatisticsAdapterBean("回单付接货费", "receiptReceiveFee"));
        mTitleList.add(new StatisticsAdapterBean("现付送货费", "prepaidDeliverFee"));
        mTitleList.add(new StatisticsAdapterBean("提付送货费", "destinationDeliverFee"));
        mTitleList.add(new StatisticsAdapterBean("月结送货费", "monthlyDeliverFee"));
        mTitleList.add(new StatisticsAdapterBean("回单付送货费", "receiptDeliverFee"));
        mTitleList.add(new StatisticsAdapterBean("现付保价费", "prepaidPremiumFee"));
        mTitleList.add(new StatisticsAdapterBean("提付保价费", "destinationPremiumFee"));
    }

    @Override
    public void getListSuccess(SalesmanPerformanceInfoStatisticsListBean listBean) {
        // The dialog and the table's refresh and load indicators are closed first, whatever the
        // outcome.
        loadingDialog.dismiss();
        mTableLayout.finishRefreshAndLoad();
        mBottomList.clear();
        // Rows are only touched when the page has content; a null bean, a null list or an empty
        // list falls through to the else branch.
        if(listBean!=null && listBean.getContent() != null && listBean.getContent().size()!=0){
            // Totals come from getTotalObject, not from summing this page's rows; if it is null
            // the footer stays empty.
            SalesmanPerformanceInfoStatisticsListBean.ContentBean bottomBean = listBean.getTotalObject();
            if (bottomBean!=null) {
                // Utils.setString turns each total into display text; the cells follow
                // mTitleList's order exactly, with the same extra number on the date, department
                // and address columns.
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getDestinationReceivable())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getDeliveryman())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getCreator())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getStatus())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getBillingDate()), 160));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getArrivedDate()), 160));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getSignForDate()), 160));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getTakeOrg()), 120));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getArriveOrg()), 120));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getReceiveName())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getReceivePhone())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getReceiveAddress()), 220));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getDetailAddress()), 220));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getSubNum())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getWeight())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getVolume())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getTransportCharge())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getReceiptsFee())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getReceiveFee())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getDeliverFee())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getPremiumFee())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getCollectAmount())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getAgencyFreight())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getAdvanceFreight())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getPrepaidTotalFee())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getDestinationTotalFee())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getMonthlyFreight())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getReceiptFreight())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getCollectTotalFee())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getTotalFee())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getPrepaidFreight())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getDestinationFreight())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getMonthlyFreight())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getReceiptFreight())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getPrepaidReceiptsFee())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getDestinationReceiptsFee())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getMonthlyReceiptsFee())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getReceiptReceiptsFee())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getPrepaidReceiveFee())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getDestinationReceiveFee())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getMonthlyReceiveFee())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getReceiptReceiveFee())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getPrepaidDeliverFee())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getDestinationDeliverFee())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getMonthlyDeliverFee())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getReceiptDeliverFee())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getPrepaidPremiumFee())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomBean.getDestinationPremiumFee())));
            }
            // Page zero replaces the left column, the adapter data and the footer, and passes the
            // total element count; later pages append rows and labels and pass only the labels to
            // updateContent.
            if (mPage == 0) {
                mLeftList.clear();
                for(SalesmanPerformanceInfoStatisticsListBean.ContentBean contentBean:listBean.getContent()) {
                    mLeftList.add(contentBean.getOrderNo());
                }
                contentAdapter.update(listBean.getContent());

                mTableLayout.setContent(mLeftList, mBottomList, listBean.getTotalElements());
            } else {
                for(SalesmanPerformanceInfoStatisticsListBean.ContentBean contentBean:listBean.getContent()) {
                    mLeftList.add(contentBean.getOrderNo());
                }
                contentAdapter.addData(listBean.getContent());
                mTableLayout.updateContent(mLeftList);
            }
            // Load-more stays on while this page is not the last: with getTotalPages 3, pages 0
            // and 1 enable it and page 2 (2 + 1 == 3) disables it; a zero element count also
            // disables it.
            if (listBean != null && listBean.getTotalPages() != mPage+1 && listBean.getContent() != null && listBean.getTotalElements()!=0) {
                mTableLayout.setEnableLoadMore(true);
            } else {    //加载到最后一页关闭加载更多
                mTableLayout.setEnableLoadMore(false);
            }
        } else {
            // An empty later page changes nothing, keeping the rows already shown; an empty first
            // page clears the rows and shows a zero count with the now-empty footer.
            if (mPage == 0) {
                mLeftList.clear();
                contentAdapter.removeAll();
                mTableLayout.setContent(mLeftList, mBottomList, 0);
            }
        }
    }

    @Override
    public void showLoading() {
        // Paired with the dismiss calls in getListSuccess and showToast.
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (mPage > 0) {
            mPage--;
        }
        // Same teardown as a success, so neither the dialog nor the table's refresh or load
        // indicator stays open after an error.
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
        mTableLayout.finishRefreshAndLoad();
    }
}
