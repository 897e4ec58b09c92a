/*
 * Shows a paged list of arrival-check statistics filtered by conditions chosen in a popup window.
 * On creation it builds a default filter: the check date is yesterday, and the branch code is the
 * stored user's parent org code or a fixed fallback. It then opens the popup, and no list request
 * is sent until the user queries there or pulls to refresh. Every request goes through the
 * presenter with the shared filter bean and the page counter. The presenter answers through
 * getListSuccess, which replaces or appends rows, or through showToast, which undoes a failed
 * load-more step. Tapping a row opens a scan or detail screen. Organisation picking round-trips
 * through another activity, and its result is pushed back into the popup.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.CheckArrivalStatisticsBean;
import com.vallania.yjwl_inside.bean.CheckArrivalStatisticsPopBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.OrganChooseListener;
import com.vallania.yjwl_inside.iface.statistics.ICheckArrivalStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.CheckArrivalStatisticsPresent;
import com.vallania.yjwl_inside.ui.main.activity.OrganChooseActivity;
import com.vallania.yjwl_inside.ui.main.adapter.CheckArrivalStatisticsAdapter;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.CheckArrivalPopWindow;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * @功能描述 到货盘点统计
 */
public class CheckArrivalStatisticsActivity extends BaseActivity implements ICheckArrivalStatisticsView {

    @BindView(R.id.refreshlayout_carnumlist)
    SmartRefreshLayout refreshlayout_carnumlist;
    private CheckArrivalStatisticsAdapter checkArrivalStatisticsAdapter;
    @BindView(R.id.recycle_check_statistics)
    RecyclerView recycle_check_statistics;
    /**
     * Zero-based page index. Refresh and popup queries reset it to 0, and load-more increments it
     * before sending. getListSuccess checks it to decide between replacing and appending rows.
     */
    private int page = 0;
    /**
     * Set only while a load-more request is outstanding, so that showToast knows to undo the page
     * increment. It is cleared on success, refresh and query.
     */
    private boolean loadingMore = false;
    private CheckArrivalPopWindow popWindow;
    private CheckArrivalStatisticsPresent checkArrivalStatisticsPresent;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Filter sent with every list request. A popup query replaces the whole object rather than
     * editing it, and the detail screen receives it as an extra.
     */
    private CheckArrivalStatisticsPopBean checkArrivalStatisticsPopBean  = new CheckArrivalStatisticsPopBean();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Yesterday's date as yyyy-MM-dd, from getTime.
        checkArrivalStatisticsPopBean.setCheckDate(getTime());
        UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
        // The branch code comes from the logged-in user's parent org code. The fixed code is used
        // when there is no stored user or that code is empty.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
            checkArrivalStatisticsPopBean.setBranchCode(userInfo.getParentOrgCode());
        }else{
            checkArrivalStatisticsPopBean.setBranchCode("000001");
        }

        // Opens the condition popup straight away, anchored on the title's right text view.
        showPop(findViewById(R.id.app_title_right_txt));
    }


    private void initView() {
        refreshlayout_carnumlist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 0;
                loadingMore = false;
                // 刷新
                checkArrivalStatisticsPresent.getCheckArrivalStatisticsList(checkArrivalStatisticsPopBean, page, false);

            }
        });
        refreshlayout_carnumlist.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is bumped before the request. If the request fails, showToast
                // decrements it again because loadingMore is set.
                page++;
                loadingMore = true;
                // 加载更多
                checkArrivalStatisticsPresent.getCheckArrivalStatisticsList(checkArrivalStatisticsPopBean, page, false);
            }
        });

        recycle_check_statistics.setLayoutManager(new LinearLayoutManager(this));
        checkArrivalStatisticsAdapter = new CheckArrivalStatisticsAdapter(this, "暂无数据");
        recycle_check_statistics.setAdapter(checkArrivalStatisticsAdapter);

        // 点击事件Litener
        checkArrivalStatisticsAdapter.setOnItemClickLitener(new CheckArrivalStatisticsAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(CheckArrivalStatisticsBean.ContentBean itemData, String type) {
                Intent intent;
                // SCAN_ORDER_NUM opens the scan screen with only the row. Every other type opens
                // the detail screen with the type, the row, the whole filter and the branch code;
                // the branch code is sent as its own extra because the detail screen reads it that
                // way.
                if ("SCAN_ORDER_NUM".equals(type)) {
                    intent = new Intent(mContext, CheckArrivalScanOrderNumActivity.class);
                    intent.putExtra("contentBean",itemData);
                }else{
                    intent = new Intent(mContext, CheckArrivalStatisticsInfoActivity.class);
                    intent.putExtra("type",type);
                    intent.putExtra("contentBean",itemData);
                    intent.putExtra("checkArrivalStatisticsPopBean",checkArrivalStatisticsPopBean);
                    intent.putExtra("branchCode",checkArrivalStatisticsPopBean.getBranchCode());
                }

                startActivity(intent);
            }
        });


    }

    /**
     * Subtracting one day through Calendar handles month and year rollover. For example, the first
     * day of a month yields the last day of the previous month.
     */
    private String getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        return sdf.format(calendar.getTime());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_check_arrival_statistics;
    }

    @Override
    protected void initBundleData() {
        initTitle("到货盘点统计");
        checkArrivalStatisticsPresent = new CheckArrivalStatisticsPresent(this, this);
    }

    @OnClick({R.id.app_title_left_btn, R.id.app_title_right_txt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_title_left_btn:
                finish();
                break;
            case R.id.app_title_right_txt:
                showPop(view);
                break;
        }
    }

    /**
     * 弹出选择条件窗口
     */
    public void showPop(View view) {
        // Posting to the view defers building and showing the popup until the view's message queue
        // runs. This lets the call from onCreate anchor on a view that is attached.
        view.post(new Runnable() {
            @Override
            public void run() {
                // The popup and its listeners are created once and reused on later opens, so
                // earlier selections stay in it.
                if (popWindow == null) {

                    popWindow = new CheckArrivalPopWindow((BaseActivity) mContext).builder();
                    popWindow.setOnQueryListener(new CheckArrivalPopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(CheckArrivalStatisticsPopBean checkArrivalStatisticsPopBean) {
                            // Adopts the popup's bean as the activity's filter, so later refresh
                            // and load-more calls use the new conditions from page 0.
                            CheckArrivalStatisticsActivity.this.checkArrivalStatisticsPopBean = checkArrivalStatisticsPopBean;
                            page = 0;
                            loadingMore = false;
                            checkArrivalStatisticsPresent.getCheckArrivalStatisticsList(checkArrivalStatisticsPopBean, page, true);
                        }
                    });
                    popWindow.setOrganChooseListener(new OrganChooseListener() {
                        @Override
                        public void chooseListener(String organTag, List<OrganItemBean> selectedDate) {
                            Intent intent = new Intent(mContext, OrganChooseActivity.class);
                            intent.putExtra("flag","notBusiness");
                            intent.putExtra("type",organTag);
                            intent.putExtra("selectDate", (Serializable) selectedDate);
                            intent.putExtra("title",organTag);
                            // 10086 is matched in onActivityResult to route the chosen
                            // organisations back to the popup.
                            startActivityForResult(intent,10086);
                        }
                    });
                }
                popWindow.show(view);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results with request code 10086 are handled. The selection is ignored if the
        // popup has not been built.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10086) {
                List<OrganItemBean> selectDate = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
                if (popWindow != null) {
                    popWindow.setOrgan(selectDate);
                }
            }
        }
    }

    @Override
    public void getListSuccess(CheckArrivalStatisticsBean checkArrivalStatisticsBean) {
        // Success path: a page-0 result replaces the rows and scrolls to the top, and any later
        // page is appended. Both the refresh and load-more indicators are finished, even when the
        // response is null.
        loadingDialog.dismiss();
        loadingMore = false;
        if (checkArrivalStatisticsBean != null) {
            if (checkArrivalStatisticsBean.getContent() != null && checkArrivalStatisticsAdapter != null) {
                if (page == 0) {
                    checkArrivalStatisticsAdapter.update(checkArrivalStatisticsBean.getContent());
                    recycle_check_statistics.scrollToPosition(0);
                } else {
                    checkArrivalStatisticsAdapter.addData(checkArrivalStatisticsBean.getContent());
                }

            }
            // Load-more stays enabled only while pages remain. With totalPages 3, pages 0 and 1
            // keep it on and page 2 turns it off; with totalPages 0 the bound is -1, so it is off
            // from page 0.
            if (page >= checkArrivalStatisticsBean.getTotalPages() - 1) {
                refreshlayout_carnumlist.setEnableLoadMore(false);
            } else {
                refreshlayout_carnumlist.setEnableLoadMore(true);
            }
        }
        refreshlayout_carnumlist.finishRefresh();
        refreshlayout_carnumlist.finishLoadMore();

    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Error path. After a failed load-more the page is rolled back, so the next load-more asks
        // for the same page again. For example, if page 2 fails, page returns to 1 and the next
        // swipe requests 2 again.
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
        if (loadingMore) {
            loadingMore = false;
            page--;
        }

        refreshlayout_carnumlist.finishRefresh();
        refreshlayout_carnumlist.finishLoadMore();

    }
}
