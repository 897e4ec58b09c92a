/*
 * Shows a searchable, paged list of orders loaded through ErrorOrderPresent and opens order
 * details when a row is tapped. The search text is held in phone and updated by typing and by the
 * search key. Typing six or more characters starts a refresh after a 500 ms pause, while the
 * search key refreshes at once. Each refresh copies phone into mQuery and restarts at page 0, and
 * load more keeps asking for later pages of that same query. getListSuccess and showToast are the
 * presenter callbacks that fill the adapter, switch load more on or off and end the refresh
 * states.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.OrderUnpaidBean;
import com.vallania.yjwl_inside.bean.OrderUnpaidItemBean;
import com.vallania.yjwl_inside.iface.main.IErrorOrderView;
import com.vallania.yjwl_inside.presenter.main.ErrorOrderPresent;
import com.vallania.yjwl_inside.ui.main.adapter.OrderUnpaidAdapter;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;

public class ErrorOrderActivity extends BaseActivity implements IErrorOrderView {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R.id.recycle_order_extract)
    RecyclerView mRecycle;
    @BindView(R.id.edit_search)
    EditText mSearchView;

    ErrorOrderPresent mPresent;
    OrderUnpaidAdapter mAdapter;

    /**
     * Page last requested: reset to 0 by refresh, raised before each load more and lowered again
     * if that load fails.
     */
    private int mPage = 0;
    /**
     * Search text shared by the typing handler, the search key and the refresh requests.
     */
    private String phone;
    /**
     * Search text of the last refresh, reused by load more so pages stay on the same query.
     */
    private String mQuery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresent = new ErrorOrderPresent(this, this);

        initView();
        mRefreshlayout.autoRefresh();
    }

    private void initView() {
        mRecycle.setLayoutManager(new LinearLayoutManager(this));
        // A single adapter for the screen's lifetime; page 0 replaces its rows and later pages
        // append to them.
        mAdapter = new OrderUnpaidAdapter(this, "暂无数据", false, true, true);
        mRecycle.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OrderUnpaidAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(OrderUnpaidItemBean orderBean, String type, boolean isChoice) {
                // Only the "orderDetail" type is handled; it opens the waybill screen with the
                // order, its number, its pay status and fixed flags.
                switch (type) {
                    case "orderDetail":
                        Intent intent = new Intent(mContext, WaybillInfoActivity.class);
                        intent.putExtra("order", orderBean);
                        intent.putExtra("orderNo", orderBean.getOrderNo());
                        intent.putExtra("isUnprintOrUnpaid", true);
                        intent.putExtra("payStatus", orderBean.getPayStatus());
                        intent.putExtra("tempOrder", true);
                        startActivity(intent);
                }
            }
        });

        mSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key refreshes only for six or more characters; shorter text is still
                // stored in phone, and the action is consumed either way.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    phone = v.getText() + "";
                    if (phone.length() >= 6) {
                        Utils.hideKeyboard((Activity) mContext);
                        mRefreshlayout.autoRefresh();
                    }
                    return true;
                }
                return false;
            }
        });
        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change cancels any pending message and, for six or more characters, posts a
                // new one 500 ms later, so typing seven characters quickly ends in a single
                // refresh 500 ms after the last key.
                phone = s.toString();
                if(mHandler != null) {
                    mHandler.removeMessages(0);
                }
                if (s.toString().length() >= 6) {
                    mHandler.sendEmptyMessageDelayed(0, 500);
                }
            }
        });

        // Load more stays off until a response shows there are more pages.
        mRefreshlayout.setEnableLoadMore(false);
        mRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 0;
                // Fixing the query here keeps later pages on the same search even if the text
                // changes before load more.
                mQuery = phone;
                mPresent.getList(mPage, mQuery);
            }
        });

        mRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; showToast lowers it again if the load
                // fails.
                mPage++;
                mPresent.getList(mPage, mQuery);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_error_order;
    }

    @Override
    protected void initBundleData() {
        initTitle("异常开单");
    }

    @Override
    public void getListSuccess(OrderUnpaidBean orderUnpaidBean) {
        loadingDialog.dismiss();
        // The keyboard is hidden only when this screen is on top.
        if(Utils.isActivityOnTop(this)){
            Utils.hideKeyboard(this);
        }
        if (orderUnpaidBean != null) {
            // A missing content list is treated as empty, so a page-0 response still clears the
            // old rows.
            if (orderUnpaidBean.getContent() == null) {
                orderUnpaidBean.setContent(new ArrayList<OrderUnpaidItemBean>());
            }
            if(mPage == 0) {
                mAdapter.update(orderUnpaidBean.getContent());
            } else {
                mAdapter.addData(orderUnpaidBean.getContent());
            }

            // With totalPages 3, pages 0 and 1 keep load more on and page 2 turns it off; a total
            // of 0 also turns it off.
            if (mPage >= orderUnpaidBean.getTotalPages() - 1) {
                mRefreshlayout.setEnableLoadMore(false);
            } else {
                mRefreshlayout.setEnableLoadMore(true);
            }
        }
        mRefreshlayout.finishRefresh();
        mRefreshlayout.finishLoadMore();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
        // A failed load more gives its page back, so the next one asks for it again.
        if (mRefreshlayout.getState() == RefreshState.Loading && mPage > 0) {
            mPage--;
        }
        mRefreshlayout.finishRefresh();
        mRefreshlayout.finishLoadMore();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Delayed searches that fire while another screen is on top are dropped.
            if(!Utils.isActivityOnTop(ErrorOrderActivity.this)){
                return;
            }
            super.handleMessage(msg);
            mRefreshlayout.autoRefresh();
        }
    };
}
