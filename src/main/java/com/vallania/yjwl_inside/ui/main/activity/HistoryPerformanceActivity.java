/*
 * Shows two paged history lists, one for pickup (TAKE) and one for sign-off (SIGN), each inside
 * its own pull-to-refresh layout, with only one layout visible at a time. Both lists share one
 * month filter and one org filter. The month starts at the previous month, the org list starts
 * empty, and both change through the filter popup. Each list keeps its own zero-based page
 * counter. Pull-down, load-more and filter changes call the presenter, and results come back to
 * getHistorySuccess or getHistorySuccess_Sign, where page 0 replaces the list and later pages
 * append. Errors come back through showToast, which undoes a failed load-more.
 */
package com.vallania.yjwl_inside.ui.main.activity;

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
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.HistoryPerformanceListBean;
import com.vallania.yjwl_inside.bean.RouterOrgBean;
import com.vallania.yjwl_inside.iface.main.IHistoryPerformanceView;
import com.vallania.yjwl_inside.presenter.main.HistoryPerformancePresent;
import com.vallania.yjwl_inside.ui.main.adapter.HistoryPerformanceAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.mianPopWindow.HistoryPerformancePopWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HistoryPerformanceActivity extends BaseActivity implements IHistoryPerformanceView {

    @BindView(R.id.history_performance_refresh)
    SmartRefreshLayout history_performance_refresh;
    @BindView(R.id.recycler_performance)
    RecyclerView recycler_performance;
    @BindView(R.id.history_performance_refresh_sign)
    SmartRefreshLayout history_performance_refresh_sign;
    @BindView(R.id.recycler_performance_sign)
    RecyclerView recycler_performance_sign;
    @BindView(R.id.tv_tag_billing)
    TextView tv_tag_billing;
    @BindView(R.id.v_tag_billing)
    View v_tag_billing;
    @BindView(R.id.tv_tag_sign)
    TextView tv_tag_sign;
    @BindView(R.id.v_tag_sign)
    View v_tag_sign;

    private HistoryPerformancePresent historyPerformancePresent;

    /**
     * Zero-based page of the pickup list last requested. When it is 0 the next result replaces the
     * list, and when it is higher the result appends. Load-more raises it before the request, and
     * showToast lowers it again if that request fails.
     */
    private int page = 0;
    /**
     * The same kind of counter, kept separately for the sign-off list so that paging one tab never
     * moves the other.
     */
    private int page_sign = 0;

    /**
     * Built on the first tap and then reused, so later taps reopen the same popup.
     */
    HistoryPerformancePopWindow popWindow;

    /**
     * Month filter in yyyy-MM form. It is set to null when the popup returns 全部, and it is passed
     * as given to every request for both lists.
     */
    private String mMouth;
    /**
     * Org filter shared by both lists. After a query it holds at most one id, and it is empty when
     * the popup gives no org or an id of 0 or less.
     */
    private List<Long> mOrgIds = new ArrayList<>();
    /**
     * Tab currently shown. It only decides which list the filter reload requests with true and
     * which with false; switching tabs never triggers a request.
     */
    private String mType = "TAKE";

    private HistoryPerformanceAdapter historyPerformanceAdapter;//提货
    private HistoryPerformanceAdapter historyPerformanceAdapter_Sign;//签收

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //提货
        history_performance_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down goes back to page 0, so getHistorySuccess replaces the list instead of
                // appending to it.
                page = 0;
                historyPerformancePresent.getHistoryList(page, mMouth, mOrgIds,false);
            }
        });
        history_performance_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is raised before the request because getHistorySuccess reads it to
                // choose between append and replace and to judge whether more pages remain.
                page++;
                historyPerformancePresent.getHistoryList(page, mMouth, mOrgIds,false);
            }
        });

        //签收
        history_performance_refresh_sign.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page_sign = 0;
                historyPerformancePresent.getHistoryList_Sign(page_sign, mMouth, mOrgIds,false);
            }
        });
        history_performance_refresh_sign.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page_sign++;
                historyPerformancePresent.getHistoryList_Sign(page_sign, mMouth, mOrgIds,false);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_history_performance;
    }

    @Override
    protected void initBundleData() {
        // The presenter must exist before any refresh listener or filter callback runs, since each
        // of them calls it.
        historyPerformancePresent = new HistoryPerformancePresent(this, this);
        Calendar c = Calendar.getInstance();
        // Calendar rolls the year when needed, so in any January this gives December of the
        // previous year.
        c.add(Calendar.MONTH, -1);//获取上个月的信息
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        mMouth = simpleDateFormat.format(c.getTime());
        //第一次进入为提货页面
        historyPerformancePresent.getHistoryList(page, mMouth, mOrgIds,true);//提货
        // Starts the sign-off list by triggering its pull-down, which runs its refresh listener
        // with page_sign reset to 0 and shows the refresh header instead of a dialog.
        history_performance_refresh_sign.autoRefresh();
    }

    @OnClick({R.id.app_title_left_btn, R.id.app_title_right_txt, R.id.rl_performance_billing, R.id.rl_performance_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_left_btn:
                finish();
                break;
            case R.id.app_title_right_txt:
                if (popWindow == null) {
                    popWindow = new HistoryPerformancePopWindow((BaseActivity) mContext).builder();
                    popWindow.setOnQueryListener(new HistoryPerformancePopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(RouterOrgBean org, String mouth) {

                            // 月份信息
                            if (!"全部".equals(mouth)) {
                                mMouth = mouth;
                            } else {
                                mMouth = null;
                            }

                            // 网点信息
                            mOrgIds.clear();
                            // An org id of 0 or less is treated the same as choosing no org.
                            if (org != null && org.getOrgId() > 0) {
                                mOrgIds.add(org.getOrgId());
                            }

                            // Both tabs are reloaded with the new filter, the hidden one without the
                            // loading dialog. The page counters are reset so the results replace
                            // rather than append.
                            switch (mType) {
                                case "TAKE":
                                    page = 0;
                                    historyPerformancePresent.getHistoryList(page, mMouth, mOrgIds,true);
                                    page_sign = 0;
                                    historyPerformancePresent.getHistoryList_Sign(page_sign, mMouth, mOrgIds,false);
                                    break;
                                case "SIGN":
                                    page_sign = 0;
                                    historyPerformancePresent.getHistoryList_Sign(page_sign, mMouth, mOrgIds,true);
                                    page = 0;
                                    historyPerformancePresent.getHistoryList(page, mMouth, mOrgIds,false);
                                    break;
                                default:
                                    break;
                            }

                        }
                    });
                }
                popWindow.show(view);
                break;
            // Switching tabs only changes colours, visibility and mType. Both lists were already
            // loaded, so the hidden one keeps its data and its page.
            case R.id.rl_performance_billing:
                tv_tag_billing.setTextColor(getResources().getColor(R.color.colorBlue));
                v_tag_billing.setBackgroundColor(getResources().getColor(R.color.colorBlue));
                tv_tag_sign.setTextColor(getResources().getColor(R.color.colorBlack));
                v_tag_sign.setBackgroundColor(getResources().getColor(R.color.app_line_color));

                history_performance_refresh.setVisibility(View.VISIBLE);
                history_performance_refresh_sign.setVisibility(View.GONE);
                mType = "TAKE";

                break;
            case R.id.rl_performance_sign:
                tv_tag_billing.setTextColor(getResources().getColor(R.color.colorBlack));
                v_tag_billing.setBackgroundColor(getResources().getColor(R.color.app_line_color));
                tv_tag_sign.setTextColor(getResources().getColor(R.color.colorBlue));
                v_tag_sign.setBackgroundColor(getResources().getColor(R.color.colorBlue));

                history_performance_refresh.setVisibility(View.GONE);
                history_performance_refresh_sign.setVisibility(View.VISIBLE);
                mType = "SIGN";
                break;
            default:
                break;
        }
    }

    @Override
    public void getHistorySuccess(HistoryPerformanceListBean historyPerformanceListBean) {
        // Any pending loading dialog is closed first, whichever request produced this result.
        loadingDialog.dismiss();
        // The adapter and layout manager are attached only on the first result, so later pages
        // reuse the same adapter.
        if (historyPerformanceAdapter == null) {
            historyPerformanceAdapter = new HistoryPerformanceAdapter(this, "暂无数据");
            recycler_performance.setLayoutManager(new LinearLayoutManager(this));
            recycler_performance.setAdapter(historyPerformanceAdapter);
        }

        // A null bean or null content leaves the list as it was, but the refresh and load-more
        // indicators are still finished below.
        if (historyPerformanceListBean != null && historyPerformanceListBean.getContent() != null) {
            if (page == 0) {
                historyPerformanceAdapter.updateData(historyPerformanceListBean.getContent());
            } else {
                historyPerformanceAdapter.addData(historyPerformanceListBean.getContent());
            }
        }

        // Load-more stays on until the page just shown is the last one. For example, with
        // totalPages 3, page 0 gives 3 != 1 and stays enabled, while page 2 gives 3 == 3 and is
        // disabled. It is also disabled when there is no content or the total is zero.
        if (historyPerformanceListBean != null && historyPerformanceListBean.getTotalPages() != page + 1
                && historyPerformanceListBean.getContent() != null && historyPerformanceListBean.getTotalElements() != 0) {
            history_performance_refresh.setEnableLoadMore(true);
        } else {
            history_performance_refresh.setEnableLoadMore(false);
        }

        // Both calls are made because the same callback serves pull-down and load-more, and this
        // way whichever one started the request stops.
        history_performance_refresh.finishRefresh();
        history_performance_refresh.finishLoadMore();
    }

    @Override
    public void getHistorySuccess_Sign(HistoryPerformanceListBean historyPerformanceListBean) {
        loadingDialog.dismiss();
        if (historyPerformanceAdapter_Sign == null) {
            historyPerformanceAdapter_Sign = new HistoryPerformanceAdapter(this, "暂无数据");
            recycler_performance_sign.setLayoutManager(new LinearLayoutManager(this));
            recycler_performance_sign.setAdapter(historyPerformanceAdapter_Sign);
        }

        if (historyPerformanceListBean != null && historyPerformanceListBean.getContent() != null) {
            // page_sign, not page, chooses between replace and append here, so the two tabs page
            // independently.
            if (page_sign == 0) {
                historyPerformanceAdapter_Sign.updateData(historyPerformanceListBean.getContent());
            } else {
                historyPerformanceAdapter_Sign.addData(historyPerformanceListBean.getContent());
            }
        }

        // Same stop rule as the pickup list, checked against page_sign. For example, with
        // totalPages 1 at page_sign 0 load-more is turned off.
        if (historyPerformanceListBean != null && historyPerformanceListBean.getTotalPages() != page_sign + 1
                && historyPerformanceListBean.getContent() != null && historyPerformanceListBean.getTotalElements() != 0) {
            history_performance_refresh_sign.setEnableLoadMore(true);
        } else {
            history_performance_refresh_sign.setEnableLoadMore(false);
        }

        history_performance_refresh_sign.finishRefresh();
        history_performance_refresh_sign.finishLoadMore();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        // One error callback serves both lists, so each layout's own Loading state shows which
        // load-more failed. Rolling the counter back, for example from 2 to 1, makes the next
        // load-more ask for page 2 again. A failed pull-down leaves the counter at 0.
        if (history_performance_refresh.getState() == RefreshState.Loading && page > 0) {
            page--;
        }
        if (history_performance_refresh_sign.getState() == RefreshState.Loading && page_sign > 0) {
            page_sign--;
        }
        // All four indicators are finished because the error cannot be tied to a single request,
        // and a spinner left running would block further gestures.
        history_performance_refresh.finishRefresh();
        history_performance_refresh.finishLoadMore();
        history_performance_refresh_sign.finishRefresh();
        history_performance_refresh_sign.finishLoadMore();
        Utils.shortToast(mContext, msg);
    }
}
