/*
 * Lists advance-recharge records with pull-to-refresh and paging, loading from the 1st of the
 * current month to today on entry. The recharge branch defaults to the user's parent organisation.
 * initBundleData reads permission resources to show the apply button and set the review and
 * reverse-review flags. initView passes those flags to the adapter, which raises REVIEW or
 * REVIEW_TURN clicks. The presenter answers in getListSuccess, unReviewSuccess or showToast. The
 * shared mPage counter is incremented before a load-more and rolled back on failure. Returning
 * from the review or apply screens with OK triggers a full refresh.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.AdvanceRechangeFiltrateBean;
import com.vallania.yjwl_inside.bean.AdvanceRechangeListBean;
import com.vallania.yjwl_inside.bean.ResourcesBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.OrganChooseListener;
import com.vallania.yjwl_inside.iface.main.IAdvcnceRechargeListView;
import com.vallania.yjwl_inside.presenter.main.AdvanceRechargeListPresent;
import com.vallania.yjwl_inside.ui.main.adapter.AdvanceRechargeListAdapter;
import com.vallania.yjwl_inside.ui.set.activity.AdvanceRechargeActivity;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.AlertDialog;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.AdvanceRechargeWindow;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * @Desc : 预收充值列表
 */
public class AdvanceRechargeListActivity extends BaseActivity implements IAdvcnceRechargeListView {

    @BindView(R.id.refreshlayout_advance_rechange)
    SmartRefreshLayout refreshlayout_advance_rechange;
    @BindView(R.id.recycle_advance_rechange)
    RecyclerView recycle_advance_rechange;
    @BindView(R.id.ll_btn_rechange)
    LinearLayout ll_btn_rechange;

    private AdvanceRechargeListAdapter mAdapter;
    private int mPage = 0;
    private AdvanceRechargeListPresent mPresent;

    /**
     * Active filter for every list request. Applying the popup filter replaces it entirely.
     */
    private AdvanceRechangeFiltrateBean profitListBean = new AdvanceRechangeFiltrateBean();


    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * These flags are handed to the adapter by value when it is built in initView. They must
     * already be set by initBundleData before then, or later changes will not reach it.
     */
    private boolean hasReview = false;
    private boolean hasReviewTurn = false;

    /**
     * Shared by the review screen and the recharge application screen. An OK result from either
     * one refreshes the list.
     */
    private static final int REQUEST_REVIEW = 104;
    private Calendar selectedDateEnd = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresent = new AdvanceRechargeListPresent(this, this);
        initView();
    }

    private void initView() {
        //默认进来查询本月1日至今天的数据
        Calendar instance = Calendar.getInstance();
        // Sets the start to day 1 of the current month. For example, on the 17th the range runs
        // from the 1st to the 17th.
        instance.set(Calendar.DATE, 1);
        profitListBean.setStartDate(sdf.format(instance.getTime()));
        profitListBean.setEndDate(sdf.format(selectedDateEnd.getTime()));

        UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
        // Falls back to branch code "000001" when there is no user info or no parent org code.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
            profitListBean.setRechargeBranchCode(userInfo.getParentOrgCode());
        } else {
            profitListBean.setRechargeBranchCode("000001");
        }
        // The initial load and filter queries pass true. The pull-to-refresh and load-more
        // gestures pass false.
        mPresent.getList(profitListBean, mPage, true);


        refreshlayout_advance_rechange.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mPage = 0;
                mPresent.getList(profitListBean, mPage, false);
            }
        });
        refreshlayout_advance_rechange.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is incremented before the request. If the request fails, showToast
                // undoes it.
                mPage++;
                mPresent.getList(profitListBean, mPage, false);
            }
        });

        recycle_advance_rechange.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new AdvanceRechargeListAdapter(mContext, "暂无数据", hasReview, hasReviewTurn);
        recycle_advance_rechange.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AdvanceRechargeListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AdvanceRechangeListBean.ContentBean itemData, String type) {
                switch (type) {
                    // Opens the review screen for the item. Its OK result comes back under
                    // REQUEST_REVIEW and refreshes the list.
                    case "REVIEW":
                        Intent intent = new Intent(mContext, AdvanceReviewActivity.class);
                        intent.putExtra("itemData", itemData);
                        startActivityForResult(intent, REQUEST_REVIEW);
                        break;
                    case "REVIEW_TURN":
                        // Reverse review runs only after confirmation. On success, unReviewSuccess
                        // refreshes the list.
                        new AlertDialog(mContext).builder().setMsg("是否反审核?").setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPresent.unReview(itemData.getId());
                            }
                        }).setNegativeButton("取消").show();
                        break;
                    default:
                        break;
                }
            }
        });

    }

    private AdvanceRechargeWindow mPopWindow;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_advance_rechange;
    }

    @Override
    protected void initBundleData() {
        String resources = getIntent().getStringExtra("resources");
        // The apply button is hidden by default and shown only when a resource with the
        // identification APPYFKSQCZ is present.
        ll_btn_rechange.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(resources)) {
            List<ResourcesBean> list = gson.fromJson(resources, new TypeToken<List<ResourcesBean>>() {
            }.getType());
            for (ResourcesBean resourcesBean : list) {
                switch (resourcesBean.getIdentification()) {
                    case "APPYFKSQCZ":
                        ll_btn_rechange.setVisibility(View.VISIBLE);
                        break;
                    case "APPYFKSQSH":
                        //审核
                        hasReview = true;
                        break;
                    case "APPYFKSQFSH":
                        //反审核
                        hasReviewTurn = true;

                        break;
                    default:
                        break;
                }
            }
        }
    }


    @Override
    public void unReviewSuccess() {
        loadingDialog.dismiss();
        refreshlayout_advance_rechange.autoRefresh();
    }

    @OnClick({R.id.app_title_left_btn, R.id.app_title_right_txt, R.id.btn_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_apply:
                Intent rechargeIntent = new Intent(mContext, AdvanceRechargeActivity.class);
                startActivityForResult(rechargeIntent, REQUEST_REVIEW);
                break;
            case R.id.app_title_left_btn:
                finish();
                break;
            case R.id.app_title_right_txt:
                showPop(view);
                break;
            default:
                break;
        }

    }

    public void showPop(View view) {
        // Posting to the view defers building and showing the popup until the view's message queue
        // runs.
        view.post(new Runnable() {
            @Override
            public void run() {
                // The popup is built once, anchored under v_top, and reused afterwards.
                if (mPopWindow == null) {
                    mPopWindow = new AdvanceRechargeWindow((BaseActivity) mContext, findViewById(R.id.v_top)).builder();
                    mPopWindow.setOnQueryListener(new AdvanceRechargeWindow.OnQueryListener() {
                        @Override
                        public void queryListener(AdvanceRechangeFiltrateBean bean) {
                            // Applying a filter replaces the whole query and restarts from the
                            // first page.
                            profitListBean = bean;
                            mPage = 0;
                            mPresent.getList(profitListBean, mPage, true);
                        }
                    });
                    mPopWindow.setOrganChooseListener(new OrganChooseListener() {
                        @Override
                        public void chooseListener(String type, List<OrganItemBean> selects) {
                            Intent intent = new Intent(mContext, OrganChooseActivity.class);
                            intent.putExtra("type", type);
                            intent.putExtra("selectDate", (Serializable) selects);
                            intent.putExtra("title", type);
                            // The recharge department chooser is opened with "notBusiness" and
                            // without the show-first option. Other organisation types may select
                            // all.
                            if (!"充值部门".equals(type)) {
                                intent.putExtra("flag", "all");
                                intent.putExtra("isShowFirst", true);
                            } else {
                                //不能查询全部
                                intent.putExtra("flag", "notBusiness");
                            }
                            // Request code 10086 is matched in onActivityResult, which hands the
                            // selection back to the popup.
                            startActivityForResult(intent, 10086);
                        }
                    });
                }
                mPopWindow.show(view);
            }
        });
    }


    @Override
    public void getListSuccess(AdvanceRechangeListBean data) {
        loadingDialog.dismiss();
        // Page 0 replaces the adapter data and later pages append. A null response leaves the rows
        // unchanged.
        if (data != null && mPage == 0) {
            mAdapter.update(data.getContent());
        } else if (data != null) {
            mAdapter.addData(data.getContent());
        }
        // Load-more is disabled when there is no response, no content or zero total, or when this
        // was the last page. For example, with 3 pages and mPage 2, 2+1 == 3. Because the page
        // check uses equality, the other conditions cover empty results.
        if (data == null || data.getTotalPages() == (mPage + 1) || data.getContent() == null || data.getTotalElements() == 0) {
            refreshlayout_advance_rechange.setEnableLoadMore(false);//没有更多的数据了
        } else {
            refreshlayout_advance_rechange.setEnableLoadMore(true);
        }
        refreshlayout_advance_rechange.finishRefresh();
        refreshlayout_advance_rechange.finishLoadMore();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
        // A failure during load-more rolls back the page increment made in onLoadMore, so the next
        // attempt asks for the same page. Failures during a refresh leave mPage alone.
        if (refreshlayout_advance_rechange.getState() == RefreshState.Loading && mPage > 0) {
            mPage--;
        }
        refreshlayout_advance_rechange.finishRefresh();
        refreshlayout_advance_rechange.finishLoadMore();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results from any screen are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10086:
                    List<OrganItemBean> list = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
                    String type = data.getStringExtra("type");
                    if (mPopWindow != null)
                        mPopWindow.setOrgan(type, list);
                    break;
                case REQUEST_REVIEW:
                    refreshlayout_advance_rechange.autoRefresh();
                    break;
                default:
                    break;
            }
        }
    }
}
