/*
 * Shows one driver balance record passed in the Intent, plus a paged list of its detail entries
 * fetched by businessNo. initBundleData reads the record, fills the header views and sets
 * businessNo. onCreate then sets up the list and requests page 0. Pull-refresh is turned off, so
 * further pages come only through load-more. The presenter reports back through getListSuccess or
 * showToast, and a failure closes the screen.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.BalanceInfoListBean;
import com.vallania.yjwl_inside.bean.DriverBalanceStatisticsBean;
import com.vallania.yjwl_inside.iface.statistics.ILtsBalanceInfoView;
import com.vallania.yjwl_inside.presenter.statistics.LtsBalanceInfoPresent;
import com.vallania.yjwl_inside.ui.statistics.adapter.LtsBalanceInfolListAdapter;
import com.vallania.yjwl_inside.utils.DateUtil;
import com.vallania.yjwl_inside.utils.Utils;

public class DriverBalanceInfoActivity extends BaseActivity implements ILtsBalanceInfoView {
    @BindView(R.id.refresh_detail_list)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R.id.recycle_detail_list)
    RecyclerView mRecycle;
    @BindView(R.id.balance_value)
    TextView mValueView;
    @BindView(R.id.balance_value_time)
    TextView mTimeView;
    @BindView(R.id.balance_trasaction_num)
    TextView mDealNoView;
    @BindView(R.id.balance_value_tag)
    TextView mValueTagView;

    /**
     * mPage is the next page to request. It advances only after a successful response that has
     * more pages, so load-more sends the value already advanced.
     */
    private boolean hasNextPage = false;
    private int mPage = 0;
    LtsBalanceInfolListAdapter mAdapter;
    LtsBalanceInfoPresent mPresent;

    private String businessNo;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_balance_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This code uses the bound views and businessNo, so the views must be bound and
        // initBundleData must have run by this point.
        mRecycle.setLayoutManager(new LinearLayoutManager(this));
        mPresent = new LtsBalanceInfoPresent(this, this);
        mRefreshlayout.setEnableRefresh(false);
        listener();
        mPresent.getList(businessNo, mPage);
    }

    @Override
    protected void initBundleData() {
        mValueTagView.setText("发放金额");
        DriverBalanceStatisticsBean bean = (DriverBalanceStatisticsBean)
                getIntent().getSerializableExtra("bean");
        // Without the record there is nothing to show, so the screen shows a toast and closes.
        if (bean != null) {
            businessNo = bean.getBusinessNo();
            initTitle(bean.getBusinessTypeAsString());
            mValueView.setText(bean.getAmount() + "元");
            if (!TextUtils.isEmpty(bean.getCreateTime())) {
                mTimeView.setText(DateUtil.formatYearDateAndTime(
                        bean.getCreateTime()));
            }

            mDealNoView.setText(bean.getTradeNo());
        } else {
            Utils.shortToast(mContext, "获取数据失败");
            finish();
        }
    }

    private void listener() {
        mRefreshlayout.setOnLoadMoreListener(refreshLayout -> {
            // Once the last page has been received, load-more only shows a toast and stops the
            // spinner.
            if (!hasNextPage) {
                Utils.shortToast(mContext, "数据已全部加载");
                mRefreshlayout.finishLoadMore();
            } else {
                mPresent.getList(businessNo, mPage);
            }
        });
    }

    private void initAdapter() {
        if (mAdapter == null) {
            mAdapter = new LtsBalanceInfolListAdapter(this, "暂无数据");
            mRecycle.setAdapter(mAdapter);
        }
    }

    @Override
    public void getListSuccess(BalanceInfoListBean bean) {
        if (bean != null) {
            // The adapter is created on the first non-null response.
            initAdapter();
            if (mPage == 0) {
                mAdapter.update(bean.getContent());
            } else {
                mAdapter.addData(bean.getContent());
            }
            // With totalPages 3: after page 0, 1 < 3, so mPage becomes 1. After page 2, 3 >= 3
            // ends paging and keeps mPage at 2.
            if (bean == null || mPage + 1 >= bean.getTotalPages()) {
                hasNextPage = false;
            } else {
                mPage++;
                hasNextPage = true;
            }
            mRefreshlayout.setEnableLoadMore(hasNextPage);
        }
        // This runs even for a null response, so the spinner and the dialog always close.
        mRefreshlayout.finishLoadMore();
        loadingDialog.dismiss();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Any error closes the screen instead of leaving a partly loaded list.
        loadingDialog.dismiss();
        mRefreshlayout.finishLoadMore();
        Utils.shortToast(mContext, msg);
        finish();
    }
}
