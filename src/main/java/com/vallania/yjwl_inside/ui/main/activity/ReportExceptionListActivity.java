/*
 * Shows a paged list of reported exceptions with pull-to-refresh and load-more, plus a filter
 * pop-up, a button to report a new exception and a tap-through to each item's detail. Refresh and
 * load-more both send queryBean and mPage to ReportExceptionListPresent, which answers through
 * getListSuccess or showToast; getListSuccess decides whether another page exists. The pop-up
 * launches scanning and organisation choosing for a result, and onActivityResult routes their
 * answers back into it by request code. An OK result from the add or detail screen triggers a
 * fresh refresh.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.ReportExceptionItemBean;
import com.vallania.yjwl_inside.bean.ReportExceptionListBean;
import com.vallania.yjwl_inside.bean.ReportExceptionListFiltrateBean;
import com.vallania.yjwl_inside.bean.ResourcesBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.main.IReportExceptionListView;
import com.vallania.yjwl_inside.presenter.main.ReportExceptionListPresent;
import com.vallania.yjwl_inside.ui.main.adapter.ReportExceptionListAdapter;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.mianPopWindow.ReportExceptionListPopWindow;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class ReportExceptionListActivity extends BaseActivity implements IReportExceptionListView {
    /**
     * The three request codes must stay distinct because onActivityResult tells the child screens
     * apart only by these values; REFRESHLIST is shared by the add and the detail screens.
     */
    private static final int SCAN_CODE = 102;
    private static final int REQUEST_SELECT_ORGAN = 103;

    private static final int REFRESHLIST = 104;


    @BindView(R.id.recycle_list)
    RecyclerView mRecycle;
    @BindView(R.id.refresh_list)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R.id.ll_add)
    LinearLayout ll_add;

    ReportExceptionListAdapter mAdapter;
    /**
     * Filter sent with every page request; it is replaced whole by whatever the pop-up returns.
     */
    ReportExceptionListFiltrateBean queryBean = new ReportExceptionListFiltrateBean();
    /**
     * Index of the page to request next; a refresh resets it to 0 and getListSuccess advances it.
     */
    private int mPage;
    /**
     * Gates load-more; while false, a load-more gesture only shows a toast and stops the
     * animation.
     */
    private boolean hasNextPage = false;
    /**
     * Pattern for the begin and end dates of the default filter.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private Calendar startTakeDate = Calendar.getInstance();

    ReportExceptionListPopWindow popWindow;

    /**
     * Set from the resource identifications in initBundleData: isAdd decides whether the add row
     * is shown, isDispose is handed to the adapter.
     */
    boolean isAdd;
    boolean isDispose;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPresent = new ReportExceptionListPresent(this, this);
        mRecycle.setLayoutManager(new LinearLayoutManager(this));


        mRefreshlayout.autoRefresh();
        // Begin and end are both the current day, so the first query covers a single day.
        queryBean.setDateBegin(sdf.format(startTakeDate.getTime()));
        queryBean.setDateEnd(sdf.format(startTakeDate.getTime()));
        // The branch code comes from the stored user's parent organisation; the fixed code is used
        // when there is no user or its parent code is empty.
        UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
            queryBean.setTakeBranchCode(userInfo.getParentOrgCode());
        } else {
            queryBean.setTakeBranchCode("000001");
        }
        // Refresh and load-more listeners are attached only after mPresent exists, since both call
        // it.
        listener();
    }

    ReportExceptionListPresent mPresent;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_report_exception_list;
    }

    @Override
    protected void initBundleData() {

        // The "resources" extra holds a JSON array string that Gson parses into ResourcesBean
        // objects.
        String resources = getIntent().getStringExtra("resources");
        List<ResourcesBean> list = gson.fromJson(resources, new TypeToken<List<ResourcesBean>>() {
        }.getType());

        // Each entry is checked against two identification codes; a match only ever sets its flag,
        // never clears it, so entry order and duplicates make no difference.
        for (ResourcesBean bean : list) {
            if ("WTYDCLYC".equals(bean.getIdentification())) {
                isDispose = true;
            } else if ("WTYDSBYC".equals(bean.getIdentification())) {
                isAdd = true;
            }
        }
        if (isAdd){
            ll_add.setVisibility(View.VISIBLE);
        }else {
            ll_add.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.app_title_left_btn, R.id.app_title_right_txt,R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_left_btn:
                finish();
                break;
            case R.id.app_title_right_txt:
                // The pop-up is built and wired once and then reused, so its filter state persists
                // between openings.
                if (popWindow == null) {
                    popWindow = new ReportExceptionListPopWindow((BaseActivity) mContext, findViewById(R.id.v_top)).builder();
                    popWindow.setOnQueryListener(new ReportExceptionListPopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(ReportExceptionListFiltrateBean bean) {
                            // The chosen filter replaces queryBean, and the refresh restarts
                            // paging from page 0 with it.
                            queryBean = bean;
                            mRefreshlayout.autoRefresh();
                        }
                    });
                    popWindow.setOnScanListenerr(new ReportExceptionListPopWindow.OnScanListener() {
                        @Override
                        public void scanListener() {
                            Intent intent = new Intent(ReportExceptionListActivity.this, ScanCodeActivity.class);
                            startActivityForResult(intent, SCAN_CODE);
                        }
                    });
                    popWindow.setOrganChooseListener(new ReportExceptionListPopWindow.OrganChooseListener() {
                        @Override
                        public void chooseListener(String type, List<OrganItemBean> beans) {
                            Intent intent = new Intent(mContext, OrganChooseActivity.class);
                            intent.putExtra("flag", "notBusinessLock");
                            intent.putExtra("type", type);
                            // The current selection goes to the chooser; the cast throws
                            // ClassCastException if the list is not Serializable at runtime.
                            intent.putExtra("selectDate", (Serializable) beans);
                            intent.putExtra("title", type);
                            startActivityForResult(intent, REQUEST_SELECT_ORGAN);
                        }
                    });
                }
                popWindow.show(view);
                break;
            case R.id.btn_add:
                Intent intent=new Intent(mContext,ReportExceptionActivity.class);
                startActivityForResult(intent,REFRESHLIST);
                break;
        }
    }

    private void initAdapter() {
        // The adapter is created lazily on the first successful load and kept; isDispose is read
        // only at that moment.
        if (mAdapter == null) {
            mAdapter = new ReportExceptionListAdapter(this, "暂无数据",isDispose);
            mRecycle.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new ReportExceptionListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(ReportExceptionItemBean bean, int position) {
                    // Taps judged a double click by Utils.isDoubleClick are dropped before any
                    // detail screen starts.
                    if (Utils.isDoubleClick()) {
                        return;
                    }
                    Intent intent = new Intent(mContext, ReportExceptionInfoActivity.class);
                    intent.putExtra("id", bean.getId());
                    startActivityForResult(intent, REFRESHLIST);
                }
            });
        }
    }

    private void listener() {
        ReportExceptionListActivity activity = this;
        // A refresh resets paging: load-more is enabled again and page 0 is requested, which
        // getListSuccess treats as replacing the list.
        mRefreshlayout.setOnRefreshListener(refreshLayout -> {
            activity.hasNextPage = true;
            activity.mRefreshlayout.setEnableLoadMore(true);
            activity.mPage = 0;
            activity.mPresent.getList(activity.queryBean, activity.mPage);
        });
        mRefreshlayout.setOnLoadMoreListener(refreshLayout -> {
            if (!activity.hasNextPage) {
                Utils.shortToast(activity.mContext, "数据已全部加载");
                activity.mRefreshlayout.finishLoadMore();
                return;
            }
            // Requests the index getListSuccess stored after the previous load. With 3 total
            // pages, refresh loads 0 and sets mPage to 1, load-more loads 1 and sets 2, and
            // load-more loads 2, after which 3 < 3 fails and load-more is turned off.
            activity.mPresent.getList(activity.queryBean, activity.mPage);
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, including REFRESHLIST, so backing out of the
        // add or detail screen does not reload.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SCAN_CODE) {
                String oderNo = data.getStringExtra("codeNum");
                // popWindow is non-null here because scanning is only started from its scan
                // listener.
                popWindow.setScanResult(oderNo);
            } else if (requestCode == REQUEST_SELECT_ORGAN) {// 返回选中的网点
                List<OrganItemBean> list = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
                String type = data.getStringExtra("type");
                if (popWindow != null) {
                    popWindow.setOrgan(type, list);
                }
            }else if (requestCode == REFRESHLIST) {//新增/处理后刷新列表
                // Reloads from page 0 so a newly reported or processed exception shows up.
                mRefreshlayout.autoRefresh();
            }
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Also the failure path: the dialog is hidden and both refresh animations are stopped
        // before the message appears, so the list is not left spinning.
        loadingDialog.dismiss();
        mRefreshlayout.finishLoadMore();
        mRefreshlayout.finishRefresh();
        Utils.shortToast(mContext, msg);
    }

    /**
     * mPage holds the index just requested: 0 replaces the list and anything else appends to it.
     * mPage advances only while another page follows it (mPage + 1 < getTotalPages()); after
     * that, load-more is switched off.
     */
    @Override
    public void getListSuccess(ReportExceptionListBean bean) {
        if (bean != null && bean.getContent() != null) {
            initAdapter();
            if (mPage == 0) {
                mAdapter.update(bean.getContent());
            } else {
                mAdapter.addData(bean.getContent());
            }
            if (bean != null && mPage + 1 < bean.getTotalPages()) {
                mPage++;
                hasNextPage = true;
            } else {
                hasNextPage = false;
            }
            mRefreshlayout.setEnableLoadMore(hasNextPage);
        }
        // Both animations are ended even when bean or its content is null, so an empty response
        // still stops the spinners.
        mRefreshlayout.finishRefresh();
        mRefreshlayout.finishLoadMore();
    }

}
