/*
 * Shows one balance entry, passed in the intent as "bean", together with a paged list of its
 * detail rows. initBundleData fills the header and stores the entry id, the amount type and the
 * user's org id; if no entry was passed, it shows a toast and finishes. onCreate sends the request
 * for page 0 with those values, and load-more repeats the request with the advanced page.
 * getListSuccess replaces or appends rows and updates mPage and hasNextPage. Any message from the
 * presenter also closes the screen.
 */
package com.vallania.yjwl_inside.ui.set.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.BalanceDetailBean;
import com.vallania.yjwl_inside.bean.BalanceInfoListBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.set.IBalanceInfoView;
import com.vallania.yjwl_inside.presenter.set.BalanceInfoPresent;
import com.vallania.yjwl_inside.ui.set.adapter.BalanceInfolListAdapter;
import com.vallania.yjwl_inside.utils.DateUtil;
import com.vallania.yjwl_inside.utils.Utils;

/**
 * 余额明细
 */

public class BalanceInfoActivity extends BaseActivity implements IBalanceInfoView {

    @BindView(R.id.balance_value_tag)
    TextView mTagView;
    @BindView(R.id.balance_value)
    TextView mValueView;
    @BindView(R.id.balance_value_time)
    TextView mTimeView;
    @BindView(R.id.balance_trasaction_num)
    TextView mDealNoView;
    @BindView(R.id.recycle_detail_list)
    RecyclerView mRecycle;
    @BindView(R.id.refresh_detail_list)
    SmartRefreshLayout mRefreshlayout;

    private boolean hasNextPage = false;

    BalanceInfolListAdapter mAdapter;

    private int mPage = 0;
    /**
     * mId, mOrgId and mType are set once, from the entry and the stored user, and every list
     * request passes them unchanged; only mPage changes between requests.
     */
    private int mId;
    private int mOrgId;
    private String mType;

    BalanceInfoPresent mPresent;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_balance_info;
    }

    @Override
    protected void initBundleData() {
        BalanceDetailBean bean = (BalanceDetailBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            initTitle(bean.getAmountTypeStr());
            mTagView.setText(bean.getAmountTypeShow()+"");
            // The amount gets a 元 suffix and no other formatting.
            mValueView.setText(bean.getAmount()+"元");
            // A null or empty create time leaves the time label as it is in the layout.
            if (!TextUtils.isEmpty(bean.getCreateTime())) {
                mTimeView.setText(DateUtil.formatYearDateAndTime(bean.getCreateTime()));
            }
            mDealNoView.setText(bean.getDealNo());
            mId = bean.getId();
            UserInfo userInfo = preferencesService.getUserInfo();
            mOrgId = userInfo.getOrgId();
            mType = bean.getAmountType();
        } else {
            Utils.shortToast(mContext,"获取数据失败");
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRecycle.setLayoutManager(new LinearLayoutManager(this));
        mPresent = new BalanceInfoPresent(this, this);
        mRefreshlayout.setEnableRefresh(false);//是否启用下拉刷新功能
        listener();
        // The first request always asks for page 0, which getListSuccess treats as a replace.
        mPresent.getList(mType, mOrgId, mId, mPage);
    }


    private void listener() {

        //上拉加载
        mRefreshlayout.setOnLoadMoreListener(refreshLayout -> {
            if (hasNextPage) {
                // Reuses the same id, org and type, with the page that the last result advanced
                // to.
                mPresent.getList(mType, mOrgId, mId, mPage);
            } else {
                Utils.shortToast(mContext, "数据已全部加载");
                mRefreshlayout.finishLoadMore();
            }
        });
    }



    private void initAdapter() {
        if (mAdapter == null) {
            mAdapter = new BalanceInfolListAdapter(this, "暂无数据");
            mRecycle.setAdapter(mAdapter);
        }
    }

    @Override
    public void getListSuccess(BalanceInfoListBean bean) {
        if (bean != null) {
            initAdapter();
            if (mPage == 0) mAdapter.update(bean.getContent());
            else mAdapter.addData(bean.getContent());
            // Same paging rule as the balance list: mPage advances while the next page is below totalPages.
            if (bean != null && mPage + 1 < bean.getTotalPages()) {
                mPage++;
                hasNextPage = true;
            } else {
                hasNextPage = false;
            }
            mRefreshlayout.setEnableLoadMore(hasNextPage);
        }
        mRefreshlayout.finishLoadMore();
        // The dialog is dismissed even when the result is null.
        loadingDialog.dismiss();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        mRefreshlayout.finishLoadMore();
        Utils.shortToast(mContext, msg);
        // Every presenter message, error or not, ends this screen after the toast.
        finish();

    }

}
