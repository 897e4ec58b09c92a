/*
 * Shows a paged, sortable table of pick-up statistics detail rows for one filter and one arrival
 * department. onCreate reads the filter bean and arriveOrgId from the intent and passes them to
 * the presenter with a zero-based page index. The presenter answers through getListSuccess or
 * showToast. A header click writes the sort fields into the shared filter bean, pull-to-refresh
 * reloads page 0, and load-more asks for the next page. The column titles built in initBundleData
 * and the totals row built in getListSuccess must list the same columns in the same order, with
 * the same widths.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.ArrivalStatisticsDetailBean;
import com.vallania.yjwl_inside.bean.ArrivalStatisticsDetailListBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.bean.TakeDeliveryStatisticsFiltrateBean;
import com.vallania.yjwl_inside.iface.statistics.ITakeDeliveryInfoStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.TakeDeliveryInfoStatisticsPresent;
import com.vallania.yjwl_inside.ui.statistics.adapter.TakeDeliveryInfoStatisticsAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 提货统计详情界面
 */
public class TakeDeliveryStatisticsInfoActivity extends BaseActivity  implements ITakeDeliveryInfoStatisticsView{
    @BindView(R.id.mytablayout_not_takedelivery)
    MyStatisticsTableLayout mTableLayout;

    /**
     * Column headers, each with a label, a width and a property key; a header click copies the
     * clicked item's direction and property into the filter bean.
     */
    private List<StatisticsAdapterBean> mTitleList;
    protected TakeDeliveryInfoStatisticsAdapter contentAdapter;
    /**
     * Order numbers, one per loaded row in load order, given to the table as its left-side list;
     * it must stay the same length and order as the adapter's rows.
     */
    private List<String> mLeftList = new ArrayList<>();
    /**
     * Totals row with one cell per column; it is cleared and rebuilt on every response, and stays
     * empty when the response has no totalObject.
     */
    private List<StatisticsAdapterBean> mBottomList = new ArrayList<>();
    /**
     * Zero-based index of the last requested page; load-more increments it before the request, and
     * showToast rolls it back.
     */
    private int mPage = 0;
    /**
     * Filter taken from the intent and sent with every request; its direction and property fields
     * are overwritten here to carry the current sort.
     */
    private TakeDeliveryStatisticsFiltrateBean profitListBean;
    /**
     * Passed unchanged with every request; it is null if the intent has no such extra.
     */
    private Long arriveOrgId;//到达部门

    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    TakeDeliveryInfoStatisticsPresent mPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresent = new TakeDeliveryInfoStatisticsPresent(this, this);
        // The caller must supply this extra, because initView calls setters on profitListBean at
        // once; without it the screen fails with a NullPointerException.
        profitListBean = (TakeDeliveryStatisticsFiltrateBean) getIntent().getSerializableExtra("profitListBean");
        arriveOrgId = (Long) getIntent().getSerializableExtra("arriveOrgId");
        // initView hands mTitleList to the table, so initBundleData must already have filled it
        // when this runs.
        initView();
    }

    private void initView() {
        // The default sort is direction "AES" with an empty property, the same pair the header
        // listener restores when it gets a null item.
        profitListBean.setDirection("AES");
        profitListBean.setProperty("");
        mTableLayout.setTitle(mTitleList);
        contentAdapter = new TakeDeliveryInfoStatisticsAdapter(mContext);
        mTableLayout.setContentAdapter(contentAdapter);
        mTableLayout.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                // A new sort starts again from the first page, so the next response replaces rows
                // rather than appending them.
                mPage = 0;
                // A null item means no column is sorted, so the default pair is put back.
                if (itemData != null) {
                    profitListBean.setDirection(itemData.getDirection());
                    profitListBean.setProperty(itemData.getProperty());
                } else {
                    profitListBean.setDirection("AES");
                    profitListBean.setProperty("");
                }
                mTableLayout.autoRefresh();
            }
        });
        mPage = 0;
        // Initial load of page 0; it is the only request here that passes true as the third
        // argument.
        mPresent.getList(profitListBean, mPage, true,arriveOrgId);
        mTableLayout.setTableRefreshListener(() -> {
            // Pull-to-refresh reloads page 0 with the current sort; the old rows stay until
            // getListSuccess replaces them.
            mPage = 0;
            mPresent.getList(profitListBean, mPage, false,arriveOrgId);
        });

        mTableLayout.setTableLoadMoreListener(() -> {
            // Pre-increment: with mPage at 0 this requests page 1 and leaves mPage at 1, which
            // getListSuccess then reads to append rather than replace.
            mPresent.getList(profitListBean, ++mPage, false,arriveOrgId);
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_not_takedelivery_info_statistics;
    }

    @Override
    protected void initBundleData() {
        initTitle("提货统计详情");
        // Titles must keep the same order and widths as the cells added to mBottomList in
        // getListSuccess; adding, removing or moving a column means changing both lists, or totals
        // end up under the wrong headers.
        mTitleList = new ArrayList<>();
        mTitleList.add(new StatisticsAdapterBean("提货应收", 60, "destinationReceivable"));
        mTitleList.add(new StatisticsAdapterBean("开单时间", 140, "billingDate"));
        mTitleList.add(new StatisticsAdapterBean("提货时间", 140, "signForDate"));
        mTitleList.add(new StatisticsAdapterBean("开单部门", 120, "takeOrg"));
        mTitleList.add(new StatisticsAdapterBean("运达部门", 120, "arriveOrg"));
        mTitleList.add(new StatisticsAdapterBean("当前部门", 120, "currentOrg"));
        mTitleList.add(new StatisticsAdapterBean("到货时间", 140, "arrivedDate"));
        mTitleList.add(new StatisticsAdapterBean("收货人", 75, "receiveName"));
        mTitleList.add(new StatisticsAdapterBean("收货人电话", 80, "receivePhone"));
        mTitleList.add(new StatisticsAdapterBean("发货人", 75, "shipName"));
        mTitleList.add(new StatisticsAdapterBean("发货人电话", 80, "shipPhone"));
        mTitleList.add(new StatisticsAdapterBean("收货地址", 90, "receiveMapAddress"));
        mTitleList.add(new StatisticsAdapterBean("详细地址", 90, "receiveDetailAddress"));
        mTitleList.add(new StatisticsAdapterBean("货物名称", 90, "goodsName"));
        mTitleList.add(new StatisticsAdapterBean("件数", 50, "num"));
        mTitleList.add(new StatisticsAdapterBean("重量(kg)", 60, "weight"));
        mTitleList.add(new StatisticsAdapterBean("体积(立方)", 70, "volume"));
        mTitleList.add(new StatisticsAdapterBean("大客户账号", 80, "bigCustomerNo"));
        mTitleList.add(new StatisticsAdapterBean("运费", 60, "transportCharge"));
        mTitleList.add(new StatisticsAdapterBean("建议运费", 60, "suggestFreight"));
        mTitleList.add(new StatisticsAdapterBean("代收款", 60, "collectAmount"));
        mTitleList.add(new StatisticsAdapterBean("代收运费", 60, "agencyFreight"));
        mTitleList.add(new StatisticsAdapterBean("垫付运费", 60, "advanceFreight"));
        mTitleList.add(new StatisticsAdapterBean("送货费", 60, "deliverFee"));
        mTitleList.add(new StatisticsAdapterBean("接货费", 60, "receiveFee"));
        mTitleList.add(new StatisticsAdapterBean("面单费", 60, "receiptsFee"));
        mTitleList.add(new StatisticsAdapterBean("费用合计", 80, "totalFee"));
        mTitleList.add(new StatisticsAdapterBean("代收合计", 80, "collectTotalFee"));
        mTitleList.add(new StatisticsAdapterBean("现付运费", 60, "prepaidFreight"));
        mTitleList.add(new StatisticsAdapterBean("提付运费", 60, "destinationFreight"));
        mTitleList.add(new StatisticsAdapterBean("月结运费", 60, "monthlyFreight"));
        mTitleList.add(new StatisticsAdapterBean("回单付运费", 75, "receiptFreight"));
        mTitleList.add(new StatisticsAdapterBean("现付送货费", 75, "prepaidDeliverFee"));
        mTitleList.add(new StatisticsAdapterBean("提付送货费", 75, "destinationDeliverFee"));
        mTitleList.add(new StatisticsAdapterBean("月结送货费", 75, "monthlyDeliverFee"));
        mTitleList.add(new StatisticsAdapterBean("回单付送货费", 90, "receiptDeliverFee"));
        mTitleList.add(new StatisticsAdapterBean("保价费", 60, "premiumFee"));
        mTitleList.add(new StatisticsAdapterBean("现付保价费", 75, "prepaidPremiumFee"));
        mTitleList.add(new StatisticsAdapterBean("提付保价费", 75, "destinationPremiumFee"));
        mTitleList.add(new StatisticsAdapterBean("声明价值", 60, "premiumAmount"));
        mTitleList.add(new StatisticsAdapterBean("现付接货费", 75, "prepaidReceiveFee"));
        mTitleList.add(new StatisticsAdapterBean("提付接货费", 75, "destinationReceiveFee"));
        mTitleList.add(new StatisticsAdapterBean("月结接货费", 75, "monthlyReceiveFee"));
        mTitleList.add(new StatisticsAdapterBean("回单付接货费", 90, "receiptReceiveFee"));
        mTitleList.add(new StatisticsAdapterBean("现付面单费", 75, "prepaidReceiptsFee"));
        mTitleList.add(new StatisticsAdapterBean("提付面单费", 75, "destinationReceiptsFee"));
        mTitleList.add(new StatisticsAdapterBean("月结面单费", 75, "monthlyReceiptsFee"));
        mTitleList.add(new StatisticsAdapterBean("回单付面单费", 90, "receiptReceiptsFee"));
        mTitleList.add(new StatisticsAdapterBean("业务员", 75, "creator"));
        mTitleList.add(new StatisticsAdapterBean("客户备注", 90, "remark"));
        mTitleList.add(new StatisticsAdapterBean("公司备注", 90, "companyRemark"));
        // Last column; its totals cell is a fixed "-" instead of a value from totalObject.
        mTitleList.add(new StatisticsAdapterBean("是否带回单", 75, "receipt"));
    }

    @Override
    public void getListSuccess(ArrivalStatisticsDetailListBean listBean) {
        // Every response first closes the dialog and ends the table's refresh or load-more state,
        // whatever the result.
        loadingDialog.dismiss();
        mTableLayout.finishRefreshAndLoad();
        mBottomList.clear();
        // No rows: on page 0 the table is emptied and shows a total of 0. On a later page the
        // loaded rows stay. The load-more setting is left as it was, because the method returns
        // before the check at its end.
        if (listBean == null || listBean.getContent() == null || listBean.getContent().size() == 0) {
            if (mPage == 0) {
                mLeftList.clear();
                contentAdapter.removeAll();
                mTableLayout.setContent(mLeftList, mBottomList, 0);
            }
            return;
        }
        ArrivalStatisticsDetailBean totalObject = listBean.getTotalObject();
        if (totalObject != null) {
            // Cells follow mTitleList's order and widths exactly, 52 columns in all, and each
            // value is passed through Utils.setString.
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getDestinationReceivable()), 60));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getBillingDate()), 140));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getSignForDate()), 140));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getTakeOrg()), 120));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getArriveOrg()), 120));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getCurrentOrg()), 120));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getArrivedDate()), 140));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiveName()), 75));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceivePhone()), 80));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getShipName()), 75));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getShipPhone()), 80));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiveMapAddress()), 90));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiveDetailAddress()), 90));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getGoodsName()), 90));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getNum()), 50));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getWeight()), 60));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getVolume()), 70));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getBigCustomerNo()), 80));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getTransportCharge()), 60));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getSuggestFreight()), 60));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getCollectAmount()), 60));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getAgencyFreight()), 60));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getAdvanceFreight()), 60));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getDeliverFee()), 60));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiveFee()), 60));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiptsFee()), 60));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getTotalFee()), 80));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getCollectTotalFee()), 80));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPrepaidFreight()), 60));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getDestinationFreight()), 60));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getMonthlyFreight()), 60));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiptFreight()), 75));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPrepaidDeliverFee()), 75));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getDestinationDeliverFee()), 75));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getMonthlyDeliverFee()), 75));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiptDeliverFee()), 90));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPremiumFee()), 60));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPrepaidPremiumFee()), 75));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getDestinationPremiumFee()), 75));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPremiumAmount()), 60));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPrepaidReceiveFee()), 75));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getDestinationReceiveFee()), 75));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getMonthlyReceiveFee()), 75));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiptReceiveFee()), 90));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPrepaidReceiptsFee()), 75));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getDestinationReceiptsFee()), 75));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getMonthlyReceiptsFee()), 75));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiptReceiptsFee()), 90));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getCreator()), 75));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getRemark()), 90));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getCompanyRemark()), 90));
            mBottomList.add(new StatisticsAdapterBean("-", 75));
        }
        // Page 0 replaces all rows and gives the table the server's total count. A later page
        // appends its rows to both the adapter and mLeftList, so the two keep the same length and
        // order.
        if (mPage == 0) {
            mLeftList.clear();
            for (ArrivalStatisticsDetailBean bean : listBean.getContent()) {
                mLeftList.add(bean.getOrderNo());
            }
            contentAdapter.update(listBean.getContent());
            mTableLayout.setContent(mLeftList, mBottomList, listBean.getTotalElements());
        } else {
            for (ArrivalStatisticsDetailBean bean : listBean.getContent()) {
                mLeftList.add(bean.getOrderNo());
            }
            contentAdapter.addData(listBean.getContent());
            mTableLayout.updateContent(mLeftList);
        }
        // mPage is zero-based, so the last page has been reached when totalPages equals mPage + 1;
        // for example, with totalPages 3, loading page 2 turns load-more off.
        if (listBean == null || listBean.getTotalPages() == (mPage + 1) || listBean.getContent() == null || listBean.getTotalElements() == 0) {
            mTableLayout.setEnableLoadMore(false);
        } else {
            mTableLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void showLoading() {
        // The presenter calls this; getListSuccess or showToast closes the dialog again.
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (mPage > 0) {
            mPage--;
        }
        // The dialog and the table's refresh or load-more state are closed here too, so a request
        // that ends here does not leave them open.
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
        mTableLayout.finishRefreshAndLoad();
    }
}
