/*
 * Shows a paged, pull-to-refresh history of batch sign records, filtered by organisation and by a
 * date range that defaults to today. page, loadingMore, orgId, beginTime and endTime are shared
 * state passed to the presenter's signHistoryList by refresh, load-more, the filter popup and the
 * first load in initBundleData. getBatchSignListSuccess replaces the list for page 0 or appends to
 * it otherwise, then decides whether more pages may be loaded. showToast handles failures and
 * rolls back the page of a failed load-more.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.BatchSignHistoryBean;
import com.vallania.yjwl_inside.iface.main.ISignbatchHistoryView;
import com.vallania.yjwl_inside.presenter.main.BatchSignHistoryPresent;
import com.vallania.yjwl_inside.ui.main.adapter.BatchSignHistoryListAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.BatchSignHistoryPopWindow;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class BatchSignHistoryActivity extends BaseActivity implements ISignbatchHistoryView {
    @BindView(R.id.app_title_right_txt)
    TextView app_title_right_txt;
    @BindView(R.id.recycle_history_batch_sign)
    RecyclerView recycle_history_batch_sign;
    @BindView(R.id.refreshlayout_history_batch_sign)
    SmartRefreshLayout refreshlayout_history_batch_sign;
    /**
     * Zero-based index of the last page requested.
     */
    private int page = 0;
    /**
     * True only while a load-more request is pending, so a failure knows to undo the page
     * increment.
     */
    private boolean loadingMore;
    private BatchSignHistoryPresent batchSignHistoryPresent;
    private BatchSignHistoryListAdapter batchSignHistoryListAdapter;
    private BatchSignHistoryPopWindow popWindow;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Null until the filter popup supplies an organisation, so the first requests go out without
     * one.
     */
    private Long orgId;
    /**
     * Both bounds start as today's date in "yyyy-MM-dd" form, so the default query covers a single
     * day.
     */
    private String beginTime = sdf.format(Calendar.getInstance().getTime());
    private String endTime = sdf.format(Calendar.getInstance().getTime());


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * 初始化试图
     */
    private void initView() {
        recycle_history_batch_sign.setLayoutManager(new LinearLayoutManager(mContext));
        batchSignHistoryListAdapter = new BatchSignHistoryListAdapter(mContext, "暂无数据");
        recycle_history_batch_sign.setAdapter(batchSignHistoryListAdapter);
        batchSignHistoryListAdapter.setClickItemListener(new BatchSignHistoryListAdapter.ClickItemListener() {
            @Override
            public void onItemClick(BatchSignHistoryBean.ContentBean itemData, int type) {
                Intent intent = new Intent(mContext, BatchSignHistoryInfoActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("batchNo", itemData.getBatchNo());
                startActivity(intent);
            }
        });
        refreshlayout_history_batch_sign.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts from page 0, which makes the success callback replace
                // the list instead of appending.
                page = 0;
                loadingMore = false;
                batchSignHistoryPresent.signHistoryList(page, orgId, beginTime, endTime);
            }
        });
        refreshlayout_history_batch_sign.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request so the callback can tell from page alone
                // whether to append.
                page = page + 1;
                loadingMore = true;
                batchSignHistoryPresent.signHistoryList(page, orgId, beginTime, endTime);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_batch_sign_history;
    }

    @Override
    protected void initBundleData() {
        batchSignHistoryPresent = new BatchSignHistoryPresent(this, this);
        // First load runs here with page 0, today's dates and no organisation.
        batchSignHistoryPresent.signHistoryList(page, orgId, beginTime, endTime);

    }

    @OnClick({R.id.app_title_left_btn, R.id.app_title_right_txt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_title_left_btn:
                finish();
                break;
            case R.id.app_title_right_txt:
                // The popup is built and its query listener attached only once, then reused on
                // later taps.
                if (popWindow == null) {
                    popWindow = new BatchSignHistoryPopWindow(this).builder();
                    popWindow.setOnQueryListener(new BatchSignHistoryPopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(Long org, String begin, String end) {
                            beginTime = begin;
                            endTime = end;
                            // A new filter always restarts at page 0 so old pages from the
                            // previous filter are replaced.
                            orgId = org;
                            page = 0;
                            loadingMore = false;
                            batchSignHistoryPresent.signHistoryList(page, orgId, beginTime, endTime);
                        }
                    });
                }
                popWindow.show(app_title_right_txt);
                break;

            default:
                break;
        }
    }

    @Override
    public void getBatchSignListSuccess(BatchSignHistoryBean batchSignHistoryBean) {
        loadingDialog.dismiss();
        loadingMore = false;
        if (batchSignHistoryBean == null) return;
        // Page 0 replaces the adapter contents; any later page is appended.
        if (page == 0)
            batchSignHistoryListAdapter.update(batchSignHistoryBean.getContent());
        else
            batchSignHistoryListAdapter.addData(batchSignHistoryBean.getContent());
        //是否加载数据
        refreshlayout_history_batch_sign.setEnableLoadMore(true);
        // Load-more is turned off once the last page has arrived: with 3 total pages, loading page
        // 2 gives 2 + 1 == 3. It is also turned off when the content is null or the total is 0.
        if (batchSignHistoryBean == null || (batchSignHistoryBean.getTotalPages() == page + 1) || (batchSignHistoryBean.getContent() == null) || (batchSignHistoryBean.getTotalElements() == 0L)) {
            refreshlayout_history_batch_sign.setEnableLoadMore(false);  //禁止上拉加载

        }
        // Both indicators are finished whichever gesture started the request, since finishing an
        // idle one has no visible effect.
        refreshlayout_history_batch_sign.finishRefresh();//刷新完成
        refreshlayout_history_batch_sign.finishLoadMore();

    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
        // A failed load-more steps page back, for example from 2 to 1, so the next pull asks for
        // page 2 again.
        if (loadingMore) {
            loadingMore = false;
            page = page - 1;
        }
        refreshlayout_history_batch_sign.finishRefresh();//刷新完成
        refreshlayout_history_batch_sign.finishLoadMore();

    }
}
