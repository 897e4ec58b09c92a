/*
 * Shows a paged, filterable list of advance entries. onCreate creates the presenter, sets a
 * default range from the first of the current month to today, and registers the refresh and
 * load-more listeners, which both ask the presenter for page mPage with queryBean. Results come
 * back through getListSuccess, which replaces or appends rows and advances the page, or through
 * showToast. The filter popup hands back a whole new command object, which replaces queryBean
 * before a refresh starts.
 */
package com.vallania.yjwl_inside.ui.set.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.AdvanceListBean;
import com.vallania.yjwl_inside.iface.main.IAdvanceListView;
import com.vallania.yjwl_inside.network.cmd.main.AdvanceListCmd;
import com.vallania.yjwl_inside.presenter.set.AdvanceListPresent;
import com.vallania.yjwl_inside.ui.set.adapter.AdvaceListAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.mianPopWindow.AdvaceListPopWindow;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AdvanceListActivity extends BaseActivity implements IAdvanceListView {

    @BindView(R.id.refresh_delivery_address_list)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R.id.recycle_delivery_address)
    RecyclerView mRecycle;
    AdvaceListAdapter mAdapter;
    AdvanceListPresent mPresent;
    /**
     * Zero-based index of the next page to request; reset by refresh and advanced only by a
     * successful response.
     */
    private int mPage;
    /**
     * Current filter; refresh and load-more read this field when they fire, so a replacement from
     * the popup takes effect on the next request.
     */
    AdvanceListCmd queryBean = new AdvanceListCmd();
    private boolean hasNextPage = false;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Yields only year and month, which onCreate combines with a fixed day to form the start of
     * the month.
     */
    SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
    private Calendar startTakeDate = Calendar.getInstance();
    AdvaceListPopWindow popWindow;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_advance_list;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresent = new AdvanceListPresent(this, this);
        mRecycle.setLayoutManager(new LinearLayoutManager(this));
        mRefreshlayout.autoRefresh();
        // Appending "-01" to the yyyy-MM text gives the month's first day, so on the 15th the
        // default range runs from day 1 to day 15 of that month.
        queryBean.setDateBegin(monthFormat.format(startTakeDate.getTime()) + "-01");
        queryBean.setDateEnd(sdf.format(startTakeDate.getTime()));
        listener();
    }

    @OnClick({R.id.app_title_left_btn, R.id.app_title_right_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_left_btn:
                finish();
                break;
            case R.id.app_title_right_txt:
                // The popup is built and wired once, and later taps only show it again.
                if (popWindow == null){
                    popWindow = new AdvaceListPopWindow((BaseActivity) mContext,findViewById(R.id.v_top)).builder();
                    popWindow.setOnQueryListener(new AdvaceListPopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(AdvanceListCmd bean) {
                            // Replaces the object, not its fields, so the onCreate defaults are
                            // dropped and only what the popup set is sent.
                            queryBean = bean;
                            // Goes through the refresh listener, so a new filter restarts at page
                            // 0.
                            mRefreshlayout.autoRefresh();
                        }
                    });
                }
                popWindow.show(view);
                break;
        }
    }

    /**
     * Called on every response, but creates and attaches the adapter only the first time.
     */
    private void initAdapter() {
        if (mAdapter == null) {
            mAdapter = new AdvaceListAdapter(this, "暂无数据");
            mRecycle.setAdapter(mAdapter);
        }
    }

    private void listener() {
        mRefreshlayout.setOnRefreshListener(refreshLayout -> {
            // Refresh assumes more pages until the response proves otherwise.
            hasNextPage = true;
            mRefreshlayout.setEnableLoadMore(true);
            mPage = 0;
            mPresent.getList(queryBean,mPage);
        });

        mRefreshlayout.setOnLoadMoreListener(refreshLayout -> {
            // Once the last page is in, a pull only shows the "数据已全部加载" toast and stops the
            // spinner without a request.
            if (!hasNextPage) {
                Utils.shortToast(mContext, "数据已全部加载");
                mRefreshlayout.finishLoadMore();
                return;
            }
            mPresent.getList(queryBean,mPage);
        });
    }

    //=========================================== 接口回调 ============================================
    @Override
    public void getListSuccess(AdvanceListBean bean) {
        // A null bean or null content leaves rows and paging untouched, but the spinners below are
        // still stopped.
        if (bean != null && bean.getContent() != null) {
            initAdapter();
            //处理分页数据
            if (mPage == 0) {
                // Page 0 replaces the rows, and later pages append.
                mAdapter.update(bean.getContent());
            } else {
                mAdapter.addData(bean.getContent());
            }

            // mPage only moves forward while the next zero-based page is below totalPages.
            // Otherwise load-more is disabled.
            if ((bean != null && mPage + 1 < bean.getTotalPages())) {
                mPage = mPage + 1;
                hasNextPage = true;
            } else {
                hasNextPage = false;
            }
            mRefreshlayout.setEnableLoadMore(hasNextPage);

        }
        // Both indicators are finished since either gesture may have started the request.
        mRefreshlayout.finishRefresh();
        mRefreshlayout.finishLoadMore();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Message and failure path: it hides the loading dialog and stops both spinners so the
        // user can retry by pulling.
        loadingDialog.dismiss();
        mRefreshlayout.finishLoadMore();
        mRefreshlayout.finishRefresh();
        Utils.shortToast(mContext, msg);
    }
}
