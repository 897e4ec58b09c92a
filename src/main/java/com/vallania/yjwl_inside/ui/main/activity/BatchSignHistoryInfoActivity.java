/*
 * Shows the orders of one signing batch as a paged list, with a total order count and a total
 * receivable amount, and an optional order-number search. initBundleData reads type and batchNo
 * from the intent, builds the presenter and asks for page 0. Later requests come from
 * pull-to-refresh (page 0), load-more (next page) and search typing, which is held back by one
 * second through mHandler. Every request sends the shared fields type, page, batchNo and orderNo.
 * The presenter answers through getBatchSignListSuccess or showToast, and both read page to finish
 * the request.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.vallania.yjwl_inside.bean.BatchSignHistoryInfoBean;
import com.vallania.yjwl_inside.iface.main.ISignbatchHistoryInfoView;
import com.vallania.yjwl_inside.presenter.main.BatchSignHistoryInfoPresent;
import com.vallania.yjwl_inside.ui.main.adapter.BatchSignHistoryInfoListAdapter;
import com.vallania.yjwl_inside.utils.Utils;

public class BatchSignHistoryInfoActivity extends BaseActivity implements ISignbatchHistoryInfoView{
    @BindView(R.id.refreshlayout_history_batch_sign_info)
    SmartRefreshLayout refreshlayout_history_batch_sign_info;
    @BindView(R.id.recycle_history_batch_sign_info)
    RecyclerView recycle_history_batch_sign_info;
    @BindView(R.id.tv_ordernum)
    TextView tv_ordernum;
    @BindView(R.id.tv_price_total)
    TextView tv_price_total;
    @BindView(R.id.edit_search)
    EditText edit_search;
    private BatchSignHistoryInfoListAdapter batchSignHistoryInfoListAdapter;
    private BatchSignHistoryInfoPresent batchSignHistoryInfoPresent;
    /**
     * Category code from the intent extra "type". It picks the title, and the presenter receives
     * it on every request.
     */
    private int type;
    private String batchNo;
    /**
     * Zero-based index of the page most recently asked for. The success callback reads it to
     * choose between replacing and appending rows, and to decide whether more pages exist.
     */
    private int page=0;
    /**
     * Current search text. It stays null until the user first types, so the opening request goes
     * out without a filter.
     */
    private String orderNo;
    /**
     * Search debounce. Only message what=0 is posted and removed, and this Handler runs on the
     * thread that creates the activity, so the reload happens on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A new search changes the result set, so paging starts over from the first page.
            page=0;
            batchSignHistoryInfoPresent.signHistoryDetailList(type,page,batchNo,orderNo);
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        recycle_history_batch_sign_info.setLayoutManager(new LinearLayoutManager(mContext));
        batchSignHistoryInfoListAdapter=new BatchSignHistoryInfoListAdapter(mContext,"暂无数据");
        recycle_history_batch_sign_info.setAdapter(batchSignHistoryInfoListAdapter);


        refreshlayout_history_batch_sign_info.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh throws away loaded pages and requests page 0 again with the current
                // filter.
                page = 0;
                batchSignHistoryInfoPresent.signHistoryDetailList(type,page,batchNo,orderNo);
            }
        });

        refreshlayout_history_batch_sign_info.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request. If the request fails, showToast rolls it
                // back.
                page += 1;
                batchSignHistoryInfoPresent.signHistoryDetailList(type,page,batchNo,orderNo);
            }
        });
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is saved at once, but the request waits. Typing "A" and then "AB"
                // within one second cancels the first pending message, so only one request, for
                // "AB", goes out one second after the last keystroke.
                orderNo=s.toString();
                if (mHandler != null) {
                    mHandler.removeMessages(0);
                }
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_batch_sign_history_info;
    }

    @Override
    protected void initBundleData() {
        // Without the extra, type is 0. Any value other than 1 to 4 matches no case, and the title
        // stays empty.
        type=getIntent().getIntExtra("type",0);
        batchNo=getIntent().getStringExtra("batchNo");
        String title="";
        switch (type){
            case 1:
                title="签收总单数";
                break;
            case 2:
                title="线上支付单数";
                break;
            case 3:
                title="线下支付单数";
                break;
            case 4:
                title="无支付单数";
                break;
        }
        initTitle(title);
        batchSignHistoryInfoPresent=new BatchSignHistoryInfoPresent(this,this);
        // First load: page is still 0 and orderNo is still null here.
        batchSignHistoryInfoPresent.signHistoryDetailList(type,page,batchNo,orderNo);


    }

    @Override
    public void getBatchSignListSuccess(BatchSignHistoryInfoBean batchSignHistoryBean) {
        loadingDialog.dismiss();
        if (batchSignHistoryBean==null)return;
        // The header shows the server's total element count and the receivable total from the
        // summary object, not the number of rows loaded so far.
        tv_ordernum.setText(batchSignHistoryBean.getTotalElements()+"");
        tv_price_total.setText("¥"+ batchSignHistoryBean.getTotalObject().getReceivableTotal()+"");
        // Page 0 (first load, refresh or search) replaces the list, and later pages are appended.
        if (page == 0) {
            batchSignHistoryInfoListAdapter.update(batchSignHistoryBean.getContent());
        } else {
            batchSignHistoryInfoListAdapter.addData(batchSignHistoryBean.getContent());
        }
        // Load-more is turned back on for each response and then turned off when nothing more can
        // come. For example, with totalPages 3 and page 2, page+1 equals 3, so this is the last
        // page.
        refreshlayout_history_batch_sign_info.setEnableLoadMore(true);
        if (batchSignHistoryBean == null ||
                batchSignHistoryBean.getTotalPages() == page + 1 ||
                batchSignHistoryBean.getContent() == null ||
                batchSignHistoryBean.getTotalElements() == 0) {
            refreshlayout_history_batch_sign_info.setEnableLoadMore(false);
        }
        // Both finish calls run, so whichever indicator is active stops.
        refreshlayout_history_batch_sign_info.finishRefresh();
        refreshlayout_history_batch_sign_info.finishLoadMore();

    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
        // A failed load-more gives back its page increment. For example, page goes from 1 to 2,
        // the request fails, and page returns to 1, so the next load-more asks for page 2 again.
        // Failures on refresh or search leave page at 0.
        if (refreshlayout_history_batch_sign_info.getState() == RefreshState.Loading && page > 0) {
            page -= 1;
        }
        refreshlayout_history_batch_sign_info.finishRefresh();
        refreshlayout_history_batch_sign_info.finishLoadMore();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending search message so no request is sent after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
