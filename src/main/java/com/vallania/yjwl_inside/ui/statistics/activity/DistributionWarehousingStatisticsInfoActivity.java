/*
 * Shows a paged, sortable table of distribution warehousing statistics for one filter passed in by
 * the launching screen. onCreate takes the serialized filter from the intent, adds the outOrgId
 * extra to it, and initView loads page 0 through the presenter. The presenter answers on
 * getListSuccess, or on showToast when it fails. Header taps change the sort fields on the shared
 * filter and start again from page 0, pull-to-refresh reloads page 0, and load-more asks for mPage
 * + 1. The filter, mPage and mLoadingMore are shared by all these callbacks, so each reply is read
 * against the page number set by the request before it.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.DistributionWarehousingStatisticsBean;
import com.vallania.yjwl_inside.bean.DistributionWarehousingStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.DistributionWarehousingStatisticsListBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.iface.statistics.IDistributionWarehousingStatisticsInfoView;
import com.vallania.yjwl_inside.presenter.statistics.DistributionWarehousingStatisticsInfoPresent;
import com.vallania.yjwl_inside.ui.statistics.adapter.DistributionWarehousingStatisticsInfoAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class DistributionWarehousingStatisticsInfoActivity extends BaseActivity implements IDistributionWarehousingStatisticsInfoView {
    @BindView(R.id.mytablayout_online_pay)
    MyStatisticsTableLayout mTableLayout;

    DistributionWarehousingStatisticsInfoPresent mPresent;
    protected DistributionWarehousingStatisticsInfoAdapter contentAdapter;
    private List<StatisticsAdapterBean> mTitleList;//标题

    /**
     * Left-column keys, one scanOrderSubNo per loaded row, in the same order as the adapter's
     * rows.
     */
    private List<String> mLeftList = new ArrayList<>();                    //左边栏集合
    private List<StatisticsAdapterBean> mBottomList = new ArrayList<>();   //小计底部集合

    /**
     * Zero-based index of the latest request; page 0 rebuilds the table, higher pages append to
     * it.
     */
    private int mPage = 0;
    /**
     * True only while a load-more request is pending, so showToast knows whether to give the page
     * back.
     */
    private boolean mLoadingMore = false;

    private DistributionWarehousingStatisticsFiltrateBean profitListBean;

    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresent = new DistributionWarehousingStatisticsInfoPresent(this, this);
        // The launching screen must pass profitListBean, because the next line writes to it
        // without a null check; outOrgId falls back to 0 when absent.
        profitListBean = (DistributionWarehousingStatisticsFiltrateBean) getIntent().getSerializableExtra("profitListBean");
        Long outOrgId = getIntent().getLongExtra("outOrgId", 0L);
        profitListBean.setOutOrgId(outOrgId);
        initView();
    }

    private void initView() {
        // Default sort for the first load: direction AES with an empty property.
        profitListBean.setDirection("AES");
        profitListBean.setProperty("");
        // Uses the columns built in initBundleData, so that list must already exist here.
        mTableLayout.setTitle(mTitleList);
        contentAdapter = new DistributionWarehousingStatisticsInfoAdapter(mContext);
        mTableLayout.setContentAdapter(contentAdapter);

        //点击标题
        mTableLayout.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                // A new sort order makes every loaded page stale, so paging starts over before the
                // table refreshes; a null item restores the default sort.
                mPage = 0;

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
        mPresent.getList(profitListBean, mPage, true);

        //下拉刷新监听
        mTableLayout.setTableRefreshListener(() -> {
            mPage = 0;
            // Clearing the flag means a failed refresh never decrements mPage below 0.
            mLoadingMore = false;
            mPresent.getList(profitListBean,  mPage, false);
        });
        //加载更多回调
        mTableLayout.setTableLoadMoreListener(() -> {
            mLoadingMore = true;
            // Pre-increment, so the request asks for the next page, e.g. 0 becomes 1; showToast
            // undoes this if the request fails.
            mPresent.getList(profitListBean, ++mPage, false);
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_distribution_warehousing_query_statistics_info;
    }

    @Override
    protected void initBundleData() {
        mTitleList = new ArrayList<>();
        // These widths (160, 120, 120, 120) are repeated by the footer cells in getListSuccess, so
        // both lists must change together.
        mTitleList.add(new StatisticsAdapterBean("开单时间", 160, "billingDate"));
        mTitleList.add(new StatisticsAdapterBean("开单部门", 120, "takeOrg"));
        mTitleList.add(new StatisticsAdapterBean("运达部门", 120, "arriveOrg"));
        mTitleList.add(new StatisticsAdapterBean("当前部门", 120, "currentOrg"));
    }

    @OnClick(R.id.app_title_left_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_left_btn:
                finish();
                break;
        }
    }

    @Override
    public void getListSuccess(DistributionWarehousingStatisticsListBean listBean) {
        loadingDialog.dismiss();
        mTableLayout.finishRefreshAndLoad();
        mLoadingMore = false;
        // The footer is rebuilt on each reply and stays empty when no rows came back.
        mBottomList.clear();

        if (listBean != null && listBean.getContent() != null && listBean.getContent().size() != 0) {
            // One blank footer cell per title column, with matching widths.
            mBottomList.add(new StatisticsAdapterBean("", 160));
            mBottomList.add(new StatisticsAdapterBean("", 120));
            mBottomList.add(new StatisticsAdapterBean("", 120));
            mBottomList.add(new StatisticsAdapterBean("", 120));

            // Page 0 replaces the rows and passes the total count; later pages append to both the
            // left column and the adapter.
            if (mPage == 0) {
                mLeftList.clear();
                for (DistributionWarehousingStatisticsBean bean : listBean.getContent()) {
                    mLeftList.add(bean.getScanOrderSubNo());
                }

                contentAdapter.update(listBean.getContent());
                mTableLayout.setContent(mLeftList, mBottomList, listBean.getTotalElements());
            } else {
                for (DistributionWarehousingStatisticsBean bean : listBean.getContent()) {
                    mLeftList.add(bean.getScanOrderSubNo());
                }

                contentAdapter.addData(listBean.getContent());
                mTableLayout.updateContent(mLeftList);
            }

            // mPage is zero-based: with totalPages 3, the reply for page 2 is the last one, so
            // load-more is switched off.
            if (listBean == null || (listBean.getTotalPages() == mPage + 1 || listBean.getContent() == null || listBean.getTotalElements() == 0)) {
                mTableLayout.setEnableLoadMore(false);
            } else {
                mTableLayout.setEnableLoadMore(true);
            }
        } else {
            // An empty later page leaves the rows already shown; an empty first page clears the
            // table with total 0 and an empty footer.
            if (mPage == 0) {
                mLeftList.clear();

                contentAdapter.removeAll();
                mTableLayout.setContent(mLeftList, mBottomList, 0);
            }
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
        // A failed load-more gives back the page it advanced, e.g. 2 returns to 1, so the next
        // load-more asks for page 2 again.
        if (mLoadingMore) {
            mPage--;
            mLoadingMore = false;
        }
        mTableLayout.finishRefreshAndLoad();
    }
}
