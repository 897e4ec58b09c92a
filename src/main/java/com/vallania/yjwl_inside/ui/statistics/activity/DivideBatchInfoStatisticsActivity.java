/*
 * Shows one batch's waybills in a paged, sortable MyStatisticsTableLayout. onCreate makes the
 * presenter, reads the batch id and calls initView, which sets the titles and adapter, hooks title
 * sorting, pull-refresh and load-more, and asks for page 0. The presenter answers through
 * getListSuccess, which fills or extends the left column, the rows and the totals, or through
 * showToast. mPage, property and direction are shared by every request, so sorting and refreshing
 * reset mPage to 0 before asking again.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.DivideBatchInfoStatisticsListBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.iface.statistics.IDivideBatchInfoStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.DivideBatchInfoStatisticsPresent;
import com.vallania.yjwl_inside.ui.statistics.adapter.DivideBatchInfoStatisticsAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The waybills of one profit-share grant batch (分成查询, batch tab), as a paged table keyed by the
 * "batchId" extra that DivideBatchStatisticsFragment puts; the left column holds order numbers,
 * the columns follow DivideBatchInfoStatisticsAdapter, the bottom row holds the totals.
 */
public class DivideBatchInfoStatisticsActivity extends BaseActivity implements IDivideBatchInfoStatisticsView {
    @BindView(R.id.mytablayout_not_takedelivery)
    MyStatisticsTableLayout mTableLayout;
    /**
     * Holds the order numbers of every loaded row, in adapter order; page 0 replaces the list and
     * later pages append to it.
     */
    private List<String> mLeftList = new ArrayList<>();
    /**
     * Only mBottomList gets a list here; mTitleList stays null until initBundleData fills it, and
     * initView reads it.
     */
    private List<StatisticsAdapterBean> mTitleList, mBottomList = new ArrayList<>();
    protected DivideBatchInfoStatisticsAdapter contentAdapter;
    DivideBatchInfoStatisticsPresent mPresent;
    /**
     * Cast from the "batchId" extra, so it is null when the extra is absent.
     */
    private Long mBatchId;
    //排序字段
    private String property = "", direction = "AES";
    /**
     * Zero-based page last requested: 0 means replace the table and higher values append.
     * Load-more raises it before asking, and showToast lowers it again.
     */
    private int mPage = 0;//加载的页码

    @Override
    protected int getContentViewId() {
        return R.layout.activity_advancebatch_info_statistics;
    }

    @Override
    protected void initBundleData() {
        // Title i sits over the adapter's column i and over total i of getListSuccess.
        mTitleList = new ArrayList<>();
        mTitleList.add(new StatisticsAdapterBean("分成部门", "nodeOrgName"));
        mTitleList.add(new StatisticsAdapterBean("分成状态", "proportionStatus"));
        mTitleList.add(new StatisticsAdapterBean("被分成费用", "proportionMoney"));
        mTitleList.add(new StatisticsAdapterBean("分成比例", "nodeProportion"));
        mTitleList.add(new StatisticsAdapterBean("分成金额", "proportionAmount"));
        mTitleList.add(new StatisticsAdapterBean("分成运费回扣", "rebateFeeReceived"));
        mTitleList.add(new StatisticsAdapterBean("分成接货费", "proportionReceiveFee"));
        mTitleList.add(new StatisticsAdapterBean("分成送货费", "proportionDeliverFee"));
        mTitleList.add(new StatisticsAdapterBean("分成合计", "sumProportionTotal"));
        mTitleList.add(new StatisticsAdapterBean("分成时间", 160, "proportionTime"));
        mTitleList.add(new StatisticsAdapterBean("发放时间", 160, "grantTime"));
        mTitleList.add(new StatisticsAdapterBean("开单部门", "takeOrgName"));
        mTitleList.add(new StatisticsAdapterBean("运达部门", "arriveOrgName"));
        mTitleList.add(new StatisticsAdapterBean("运费", "transportCharge"));
        mTitleList.add(new StatisticsAdapterBean("运费回扣", "rebateFee"));
        mTitleList.add(new StatisticsAdapterBean("保价费", "premiumFee"));
        mTitleList.add(new StatisticsAdapterBean("接货费", "receiveFee"));
        mTitleList.add(new StatisticsAdapterBean("送货费", "deliverFee"));
        mTitleList.add(new StatisticsAdapterBean("开单时间", 160, "takeTime"));
        mTitleList.add(new StatisticsAdapterBean("签收时间", 160, "signTime"));
        mTitleList.add(new StatisticsAdapterBean("大客户结算时间", 160, "bigCustomSettleTime"));
        mTitleList.add(new StatisticsAdapterBean("开单付款方式", 160, "takePaymentType"));
        mTitleList.add(new StatisticsAdapterBean("签收付款方式", 160, "signPaymentType"));
        mTitleList.add(new StatisticsAdapterBean("大客户付款方式", 160, "bigCustomPaymentType"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter and mBatchId are set before initView, because initView sends the first
        // request with both.
        mPresent = new DivideBatchInfoStatisticsPresent(this, this);
        mBatchId = (Long) getIntent().getSerializableExtra("batchId");
        initTitle("批次详情");
        initView();
    }

    private void initView() {
        mTableLayout.setTitle(mTitleList);
        contentAdapter = new DivideBatchInfoStatisticsAdapter(mContext);
        mTableLayout.setContentAdapter(contentAdapter);
        //标题点击事件
        mTableLayout.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                // mPage goes back to 0 so that rows loaded in the new order replace the old ones
                // instead of being appended to them.
                mPage = 0;
                if (itemData != null) {
                    property = itemData.getProperty();
                    direction = itemData.getDirection();
                } else {//重置
                    property = "";
                    direction = "AES";
                }
                mTableLayout.autoRefresh();
            }
        });

        // Only this first request passes true; refresh and load-more pass false.
        mPresent.getList(mBatchId, mPage, true, property, direction);
        mTableLayout.setTableRefreshListener(() -> {
            // A pull-refresh keeps the current sort and starts again from page 0.
            mPage = 0;
            mPresent.getList(mBatchId, mPage, false, property, direction);
        });
        // The pre-increment asks for the next page: with pages 0 and 1 shown, mPage is 1 and page
        // 2 is requested.
        mTableLayout.setTableLoadMoreListener(()
                -> mPresent.getList(mBatchId, ++mPage, false, property, direction));
    }

    @Override
    public void getListSuccess(DivideBatchInfoStatisticsListBean listBean) {
        // The dialog and the table's refresh and load-more are finished on every response, empty
        // or not.
        loadingDialog.dismiss();
        mTableLayout.finishRefreshAndLoad();
        // The totals are rebuilt from each response, so the old ones are cleared first; without
        // this they would pile up across pages.
        mBottomList.clear();
        // With no rows, page 0 empties the table and shows a count of 0. On a later page nothing
        // changes and the rows already loaded stay.
        if (listBean == null || listBean.getContent() == null || listBean.getContent().size() == 0) {
            if (mPage == 0) {
                mLeftList.clear();
                contentAdapter.removeAll();
                mTableLayout.setContent(mLeftList, mBottomList, 0);
            }
            return;
        }
        // The totals follow mTitleList entry by entry, 24 in all, with 160 on the same eight
        // entries that carry 160 there. A null total leaves the bottom row empty.
        DivideBatchInfoStatisticsListBean.ContentBean total = listBean.getTotalObject();
        if (total != null) {
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(total.getNodeOrgName())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(total.getProportionStatusStr())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(total.getProportionMoney())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(total.getNodeProportion())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(total.getProportionAmount())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(total.getRebateFeeReceived())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(total.getProportionReceiveFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(total.getProportionDeliverFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(total.getSumProportionTotal())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(total.getProportionTimeStr()), 160));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(total.getGrantTimeStr()), 160));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(total.getTakeOrgName())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(total.getArriveOrgName())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(total.getTransportCharge())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(total.getRebateFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(total.getPremiumFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(total.getReceiveFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(total.getDeliverFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(total.getTakeTimeStr()), 160));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(total.getSignTimeStr()), 160));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(total.getBigCustomSettleTimeStr()), 160));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(total.getTakePaymentType()), 160));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(total.getSignPaymentType()), 160));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(total.getBigCustomPaymentType()), 160));
        }
        // Page 0 replaces the order numbers and rows and passes the total row count; later pages
        // append both and only refresh the left column. Load-more then stays on until the page
        // just shown is the last one: with totalPages 3, loading page 2 gives 3 == 2 + 1 and turns
        // it off.
        if (mPage == 0) {
            mLeftList.clear();
            for (DivideBatchInfoStatisticsListBean.ContentBean bean : listBean.getContent()) {
                mLeftList.add(bean.getOrderNo());
            }
            contentAdapter.update(listBean.getContent());
            mTableLayout.setContent(mLeftList, mBottomList, listBean.getTotalElements());
        } else {
            for (DivideBatchInfoStatisticsListBean.ContentBean bean : listBean.getContent()) {
                mLeftList.add(bean.getOrderNo());
            }
            contentAdapter.addData(listBean.getContent());
            mTableLayout.updateContent(mLeftList);
        }
        //设置加载更多
        mTableLayout.setEnableLoadMore(listBean.getTotalPages() != (mPage + 1) && listBean.getTotalElements() != 0);
    }

    @Override
    public void showLoading() {
        // Shows the shared loadingDialog; getListSuccess and showToast each dismiss it.
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (mPage > 0) {
            mPage--;
        }
        // Closes the dialog and finishes refresh and load-more just as getListSuccess does, so the
        // table can be pulled or scrolled again.
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
        mTableLayout.finishRefreshAndLoad();
    }
}
