/*
 * Shows a paged list of abnormal waybills in a pull-to-refresh list, loading the last 24 hours on
 * entry. Each page goes through the presenter in getList and comes back in getListSuccess. That
 * callback advances the shared page counter and the next-page flag that the load-more handler
 * reads. A popup filter replaces the query and restarts from page 0. Organisation choices are sent
 * to a separate chooser screen and handed back to the popup in onActivityResult. Row actions
 * either open a read-only waybill view or confirm and mark an exception as processed. The adapter
 * then updates only that row.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.AbnormalTrackingItemBean;
import com.vallania.yjwl_inside.bean.AbnormalTrackingListBean;
import com.vallania.yjwl_inside.bean.ResourcesBean;
import com.vallania.yjwl_inside.iface.OrganChooseListener;
import com.vallania.yjwl_inside.iface.main.IAbnormalTrackingListView;
import com.vallania.yjwl_inside.network.cmd.main.AbnormalTrackingListCmd;
import com.vallania.yjwl_inside.presenter.main.AbnormalTrackingListPresent;
import com.vallania.yjwl_inside.ui.main.adapter.AbnormalTrackingListAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.AlertDialog;
import com.vallania.yjwl_inside.widget.mianPopWindow.AbnormalTrackingListPopWindow;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

//异常跟踪列表
public class AbnormalTrackingListActivity extends BaseActivity implements IAbnormalTrackingListView {
    @BindView(R.id.refresh_abnormal_tracking_list)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R.id.recycle_abnormal_tracking)
    RecyclerView mRecycle;
    @BindView(R.id.tv_total_num)
    TextView tv_total_num;
    @BindView(R.id.ll_total_num)
    LinearLayout ll_total_num;
    AbnormalTrackingListAdapter mAdapter;

    AbnormalTrackingListPresent mPresent;
    /**
     * Current filter sent with every page request. The popup query listener replaces it wholesale.
     */
    AbnormalTrackingListCmd queryBean = new AbnormalTrackingListCmd();
    /**
     * Holds the index of the next page to request. It is reset to 0 on refresh and advanced only
     * after a successful page.
     */
    private int mPage;
    private boolean hasNextPage = false;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private Calendar startTakeDate = Calendar.getInstance();
    private Calendar endTakeDate = Calendar.getInstance();


    AbnormalTrackingListPopWindow popWindow;
    private static final int REQUEST_SELECT_ORGAN = 103;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_abnormal_tracking_list;
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ll_total_num.setVisibility(View.GONE);
        mPresent = new AbnormalTrackingListPresent(this, this);
        mRecycle.setLayoutManager(new LinearLayoutManager(this));
        //默认进来查询最近24小时的数据
        queryBean.setDateEnd(sdf.format(endTakeDate.getTime()));
        // Calendar is lenient, so a negative hour rolls back a day. For example, 10:00 gives 10 -
        // 24 = -14, which becomes 10:00 of the previous day.
        startTakeDate.set(Calendar.HOUR_OF_DAY, startTakeDate.get(Calendar.HOUR_OF_DAY) - 24);
        queryBean.setDateBegin(sdf.format(startTakeDate.getTime()));
        queryBean.setStatus("NORMAL");
        // Starts the refresh animation. The actual page-0 request is made by the refresh listener
        // that listener() registers.
        mRefreshlayout.autoRefresh();
        listener();
    }

    @OnClick({R.id.app_title_left_btn, R.id.app_title_right_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_left_btn:
                finish();
                break;
            case R.id.app_title_right_txt:
                // The popup and its two listeners are built once and reused, keeping the earlier
                // filter state between openings.
                if (popWindow == null) {
                    popWindow = new AbnormalTrackingListPopWindow((BaseActivity) mContext).builder();
                    popWindow.setOrganChooseListener(new OrganChooseListener() {
                        @Override
                        public void chooseListener(String type, List<OrganItemBean> selects) {
                            Intent intent = new Intent(mContext, OrganChooseActivity.class);
                            intent.putExtra("flag", "all");
                            intent.putExtra("isShowFirst", true);
                            intent.putExtra("type", type);
                            intent.putExtra("selectDate", (Serializable) selects);
                            intent.putExtra("title", type);
                            startActivityForResult(intent, REQUEST_SELECT_ORGAN);
                        }
                    });
                    popWindow.setOnQueryListener(new AbnormalTrackingListPopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(AbnormalTrackingListCmd bean) {
                            // A new filter always restarts paging from the first page before
                            // triggering a refresh.
                            mPage = 0;
                            queryBean = bean;
                            queryBean.setPage(mPage);
                            mRefreshlayout.autoRefresh();
                        }
                    });
                }
                popWindow.show(view);
                break;
            default:
                break;
        }
    }

    private void initAdapter() {
        // Created lazily on the first non-empty response. The permission check reads the
        // "resources" extra once.
        if (mAdapter == null) {
            // 验证是否有处理异常的权限
            String resources = getIntent().getStringExtra("resources");
            List<ResourcesBean> list = gson.fromJson(resources, new TypeToken<List<ResourcesBean>>() {
            }.getType());
            boolean isDispose = false;
            // Any resource with the identification APPYCGZCL enables the process action on rows.
            for (ResourcesBean bean : list) {
                if ("APPYCGZCL".equals(bean.getIdentification())) {
                    isDispose = true;
                }
            }
            mAdapter = new AbnormalTrackingListAdapter(this, "暂无数据", isDispose);
            mRecycle.setAdapter(mAdapter);

            AbnormalTrackingListActivity activity = this;
            mAdapter.setOnItemClickListener((bean, position, flag) -> {
                if (Utils.isDoubleClick())
                    return;
                // The "info" flag opens the waybill detail in view-only mode. Every other flag
                // asks for confirmation and then asks the presenter to process that item. The row
                // position is passed along so only that row is refreshed later.
                if ("info".equals(flag)) {
                    Intent intent = new Intent(activity.mContext, WaybillInfoActivity.class);
                    intent.putExtra("orderNo", bean.getExceptionOrderSubNo());
                    intent.putExtra("isOnlyShow", true);
                    activity.startActivity(intent);
                } else {
                    new AlertDialog(activity.mContext).builder().setMsg("处理后将不再展示该异常运单，是否确认已处理？").setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresent.process(bean.getId(), position);
                        }
                    }).setNegativeButton("取消").show();
                }
            });
        }
    }


    private void listener() {
        mRefreshlayout.setOnRefreshListener(refreshlayout -> {
            // A manual refresh assumes more pages until the response says otherwise.
            hasNextPage = true;
            mRefreshlayout.setEnableLoadMore(true);
            mPage = 0;
            mPresent.getList(queryBean, mPage);
        });
        mRefreshlayout.setOnLoadMoreListener(refreshlayout -> {
            // hasNextPage is set to false by getListSuccess once the last page has loaded. Pulling
            // further then only shows a toast.
            if (!hasNextPage) {
                Utils.shortToast(mContext, "数据已全部加载");
                mRefreshlayout.finishLoadMore();
                return;
            }
            // mPage already points at the next page, because getListSuccess incremented it after
            // the previous load.
            mPresent.getList(queryBean, mPage);
        });
    }


    @Override
    public void getListSuccess(AbnormalTrackingListBean bean) {
        if (bean != null && bean.getContent() != null) {
            initAdapter();
            // Page 0 replaces the rows and later pages append. A refresh therefore clears old
            // results.
            if (mPage == 0) {
                mAdapter.update(bean.getContent());
            } else {
                mAdapter.addData(bean.getContent());
            }
            // For 3 total pages with mPage 0: 0+1 < 3, so mPage becomes 1. With mPage 2: 2+1 >= 3,
            // so no further pages are requested.
            if (bean == null || mPage + 1 >= bean.getTotalPages()) {
                hasNextPage = false;
            } else {
                mPage++;
                hasNextPage = true;
            }
            mRefreshlayout.setEnableLoadMore(hasNextPage);
        }


        // The total box is hidden when the count is zero or there is no response.
        if (bean != null && bean.getTotalElements() > 0) {
            tv_total_num.setText(bean.getTotalElements() + "");
            ll_total_num.setVisibility(View.VISIBLE);
        } else {
            tv_total_num.setText("0");
            ll_total_num.setVisibility(View.GONE);
        }
        // Both indicators are stopped, because this callback serves refreshes and load-mores
        // alike.
        mRefreshlayout.finishRefresh();
        mRefreshlayout.finishLoadMore();

    }

    @Override
    public void processSuccess(AbnormalTrackingItemBean abnormalTrackingItemBean, int position) {
        loadingDialog.dismiss();
        // Only the processed row is replaced, using the position captured when the action was
        // tapped.
        mAdapter.notifyItem(position, abnormalTrackingItemBean);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    /**
     * The failure path also stops both indicators and the loading dialog, so the list is never
     * left spinning.
     */
    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        mRefreshlayout.finishLoadMore();
        mRefreshlayout.finishRefresh();
        Utils.shortToast(mContext, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_SELECT_ORGAN:
                if (resultCode == Activity.RESULT_OK) {
                    // The chosen organisations go back to the popup, which is the one that builds
                    // the next query.
                    List<OrganItemBean> list = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
                    String type = data.getStringExtra("type");
                    if (popWindow != null)
                        popWindow.setOrgan(type, list);
                }
                break;
            default:
                break;
        }
    }
}
