/*
 * Shows a paged, sortable table of statistics rows for one big customer, whose id comes from the
 * launching Intent. Sort clicks on the title row, pull-to-refresh, load-more and a filter pop-up
 * all edit the shared query bean mBean and the page counter mPage, then ask the presenter for a
 * page. The presenter answers through getListSuccess or showToast. Page 0 replaces the table and
 * later pages append to it. The columns built in initBundleData must exist before initView runs,
 * and the totals row in getListSuccess repeats their order and widths.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.BigCustomerInfoStatisticsListBean;
import com.vallania.yjwl_inside.bean.BigCustomerInfoStatisticsPopBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.iface.statistics.IBigCustomerInfoStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.BigCustomerInfoStatisticsPresent;
import com.vallania.yjwl_inside.ui.statistics.adapter.BigCustomerInfoStatisticsAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.BigCustomerInfoPopWindow;

import java.util.ArrayList;
import java.util.List;

public class BigCustomerInfoStatisticsActivity extends BaseActivity implements IBigCustomerInfoStatisticsView {

    BigCustomerInfoStatisticsPresent mPresent;

    @BindView(R.id.mytablayout_not_takedelivery)
    MyStatisticsTableLayout mTableLayout;
    protected BigCustomerInfoStatisticsAdapter contentAdapter;
    /**
     * Order numbers for the fixed left column, one for each loaded row, kept in step with the
     * adapter's rows.
     */
    private List<String> mLeftList = new ArrayList<>();
    /**
     * Totals row shown under the table. It is rebuilt from scratch on each successful load.
     */
    private List<StatisticsAdapterBean> mBottomList = new ArrayList<>();

    private List<StatisticsAdapterBean> mTitleList;

    /**
     * Zero-based page index. A value of 0 means the next result replaces the table instead of
     * appending to it.
     */
    private int mPage = 0;
    /**
     * True only while a load-more request is pending, so showToast knows whether to step mPage
     * back after a failure.
     */
    private boolean mLoadingMore = false;

    private BigCustomerInfoPopWindow popWindow;
    /**
     * The single query object passed to every getList call. Sort and filter changes write into it,
     * so they stay in force for later pages and refreshes.
     */
    private BigCustomerInfoStatisticsPopBean mBean = new BigCustomerInfoStatisticsPopBean();

    private Long bigCustomerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresent = new BigCustomerInfoStatisticsPresent(this, this);
        // If the extra is absent, getSerializableExtra returns null and the query carries a null
        // customer id.
        bigCustomerId = (Long) getIntent().getSerializableExtra("bigCustomerId");
        mBean.setBigCustomerId(bigCustomerId);
        initView();
    }

    private void initView() {
        // mTitleList is only filled by initBundleData, so it must have been called before this
        // line or the table receives null.
        mTableLayout.setTitle(mTitleList);
        contentAdapter = new BigCustomerInfoStatisticsAdapter(mContext);
        mTableLayout.setContentAdapter(contentAdapter);
        // A sort click restarts at page 0 and copies the column's property and direction into the
        // query. A null item clears the property and sets direction "AES", and autoRefresh is
        // relied on to start the reload.
        mTableLayout.setMyTableTitleItemListener(itemData -> {
            mPage = 0;
            if (itemData != null) {
                mBean.setProperty(itemData.getProperty());
                mBean.setDirection(itemData.getDirection());
            } else {
                mBean.setProperty("");
                mBean.setDirection("AES");
            }
            mTableLayout.autoRefresh();
        });
        mPage = 0;
        // The first page is requested at once, before any refresh or load-more listener is
        // registered.
        mPresent.getList(mBean, mPage, true);
        mTableLayout.setTableRefreshListener(() -> {
            mPage = 0;
            mPresent.getList(mBean, mPage, false);
        });
        mTableLayout.setTableLoadMoreListener(() -> {
            mLoadingMore = true;
            // Pre-increment asks for the next page. After page 0 this requests page 1, and if that
            // fails showToast brings mPage back to 0.
            mPresent.getList(mBean, ++mPage, false);
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bigcustomer_info_statistics;
    }

    @OnClick({R.id.app_title_left_btn, R.id.app_title_right_txt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_title_left_btn:
                finish();
                break;
            case R.id.app_title_right_txt:
                if (popWindow == null) {
                    // The pop-up is built once and reused. It holds the same mBean, so its filters
                    // reach every later request, and a query from it restarts at page 0.
                    popWindow = new BigCustomerInfoPopWindow((BaseActivity) mContext, mBean).builder();
                    popWindow.setOnQueryListener(() -> {
                        mPage = 0;
                        mPresent.getList(mBean, mPage, false);
                    });
                }
                popWindow.show(view);
                break;
        }
    }

    @Override
    protected void initBundleData() {
        // Each column gets a header label, an optional width (160 or 120) and the property key
        // used for sorting. getListSuccess adds the totals cells in exactly this order with the
        // same widths.
        mTitleList = new ArrayList();
        mTitleList.add(new StatisticsAdapterBean("额度", "amount"));
        mTitleList.add(new StatisticsAdapterBean("余额", "balance"));
        mTitleList.add(new StatisticsAdapterBean("类型", "deductType"));
        mTitleList.add(new StatisticsAdapterBean("费用名称", "freightTypeAsString"));
        mTitleList.add(new StatisticsAdapterBean("生成时间", 160, "createTime"));
        mTitleList.add(new StatisticsAdapterBean("开单部门", 120, "takeOrg"));
        mTitleList.add(new StatisticsAdapterBean("运达部门", 120, "arriveOrg"));
        mTitleList.add(new StatisticsAdapterBean("开单时间", 160, "createOrderTime"));
        mTitleList.add(new StatisticsAdapterBean("签收时间", 160, "signOrderTime"));
        mTitleList.add(new StatisticsAdapterBean("作废时间", 160, "nullifyOrderTime"));
        mTitleList.add(new StatisticsAdapterBean("改单时间", 160, "modifyOrderTime"));
        mTitleList.add(new StatisticsAdapterBean("月结运费", "monthlyFreight"));
        mTitleList.add(new StatisticsAdapterBean("回单付运费", "receiptFreight"));
        mTitleList.add(new StatisticsAdapterBean("月结接货费", "monthlyReceiveFreight"));
        mTitleList.add(new StatisticsAdapterBean("回单付接货费", 120, "receiptReceiveFreight"));
        mTitleList.add(new StatisticsAdapterBean("月结送货费", "monthlyDeliverFreight"));
        mTitleList.add(new StatisticsAdapterBean("回单付送货费", 120, "receiptDeliverFreight"));
        mTitleList.add(new StatisticsAdapterBean("月结面单费", "monthlyLabelFreight"));
        mTitleList.add(new StatisticsAdapterBean("回单付面单费", 120, "receiptLabelFreight"));
        mTitleList.add(new StatisticsAdapterBean("月结合计", "monthlyTotal"));
        mTitleList.add(new StatisticsAdapterBean("回单付合计", "receiptTotal"));
    }

    @Override
    public void getListSuccess(BigCustomerInfoStatisticsListBean listBean) {
        mLoadingMore = false;
        loadingDialog.dismiss();
        mTableLayout.finishRefreshAndLoad();
        mBottomList.clear();
        // An empty result clears the table only when it answers page 0. On a later page the loaded
        // rows stay, and the early return skips the load-more update below.
        if (listBean == null || listBean.getContent() == null || listBean.getContent().size() == 0) {
            if (mPage == 0) {
                mLeftList.clear();
                contentAdapter.removeAll();
                mTableLayout.setContent(mLeftList, mBottomList, 0);
            }
            return;
        }
        // Without a totals object the bottom row stays empty, because the list was cleared above.
        BigCustomerInfoStatisticsListBean.ContentBean total = listBean.getTotalObject();
        if (total != null) {
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(total.getAmount())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(total.getBalance())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(total.getDeductType())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(total.getFreightTypeAsString())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(total.getCreateTime()), 160));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(total.getTakeOrg()), 120));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(total.getArriveOrg()), 120));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(total.getCreateOrderTime()), 160));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(total.getSignOrderTime()), 160));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(total.getNullifyOrderTime()), 160));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(total.getModifyOrderTime()), 160));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(total.getMonthlyFreight())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(total.getReceiptFreight())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(total.getMonthlyReceiveFreight())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(total.getReceiptReceiveFreight()), 120));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(total.getMonthlyDeliverFreight())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(total.getReceiptDeliverFreight()), 120));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(total.getMonthlyLabelFreight())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(total.getReceiptLabelFreight()), 120));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(total.getMonthlyTotal())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(total.getReceiptTotal())));
        }
        // Page 0 replaces the left column and the adapter data and passes the server's total
        // count. Later pages append to both and refresh only the left column.
        if (mPage == 0) {
            mLeftList.clear();
            for (BigCustomerInfoStatisticsListBean.ContentBean bean : listBean.getContent()) {
                mLeftList.add(bean.getOrderNo());
            }
            contentAdapter.update(listBean.getContent());
            mTableLayout.setContent(mLeftList, mBottomList, listBean.getTotalElements());
        } else {
            for (BigCustomerInfoStatisticsListBean.ContentBean bean : listBean.getContent()) {
                mLeftList.add(bean.getOrderNo());
            }
            contentAdapter.addData(listBean.getContent());
            mTableLayout.updateContent(mLeftList);
        }

        // Load-more turns off once the page just shown is the last one. For example, with
        // totalPages 3 and mPage 2, 2 + 1 == 3, so it is disabled.
        if (listBean == null || listBean.getTotalPages() == mPage + 1 || listBean.getContent() == null ||
                listBean.getTotalElements() == 0) {
            mTableLayout.setEnableLoadMore(false);
        } else {
            mTableLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        // Only a failed load-more rolls the page back. If page 2 fails, mPage returns to 1, so the
        // next load-more asks for page 2 again. A failed refresh keeps mPage at 0.
        if (mLoadingMore && mPage > 0) {
            mPage--;
        }
        mLoadingMore = false;
        Utils.shortToast(mContext, msg);
        mTableLayout.finishRefreshAndLoad();
    }
}
