/*
 * Shows a paged list of big-customer records fetched through BigManagerPresent, and lets the user
 * filter, create, change, stop, unfreeze or open each record. Permission flags parsed from the
 * "resources" JSON extra decide whether the create button is visible, and they are handed to the
 * adapter. Refresh, load-more and the filter popup all request pages through getList, with mPage
 * as the shared cursor that they reset, advance or roll back. Results come back through the
 * IBigManagerStatisticsView callbacks, while edits made on other screens return through
 * onActivityResult, keyed by request code.
 */
package com.vallania.yjwl_inside.ui.main.activity;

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
import com.vallania.yjwl_inside.bean.BigManagerFiltrateBean;
import com.vallania.yjwl_inside.bean.BigManagerListBean;
import com.vallania.yjwl_inside.bean.ResourcesBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.OrganChooseListener;
import com.vallania.yjwl_inside.iface.statistics.IBigManagerStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.BigManagerPresent;
import com.vallania.yjwl_inside.ui.main.adapter.BigManagerAdapter;
import com.vallania.yjwl_inside.ui.statistics.activity.BigCustomerInfoStatisticsActivity;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.AlertDialog;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.BigManagerFiltratePopWindow;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Acts as the view for BigManagerPresent: the presenter is built with this activity and reports
 * back through getListSuccess, changeSuccess, showLoading and showToast.
 */
public class BigManagerStatisticsActivity extends BaseActivity implements IBigManagerStatisticsView {

    @BindView(R.id.ll_btn_create)
    LinearLayout ll_btn_create;
    @BindView(R.id.refreshlayout_big_manager)
    SmartRefreshLayout refreshlayout_big_manager;
    @BindView(R.id.recycle_big_manager)
    RecyclerView recycle_bigmanager_rechange;

    private BigManagerPresent mPresent;
    //大客户列表
    private BigManagerAdapter mAdapter;
    private BigManagerFiltratePopWindow mPopWindow;
    //筛选条件
    private int mPage = 0;
    /**
     * Current filter sent with every getList call; the filter popup replaces this object
     * wholesale, so the branch code set in initView lasts only until the first query from the
     * popup.
     */
    private BigManagerFiltrateBean profitListBean = new BigManagerFiltrateBean();
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    //是否可以变更
    private boolean changePermission;
    private boolean stopPermission;
    private boolean unfreezePermission;
    private String resources;
    /**
     * Adapter position of the row being changed or viewed in detail, so the record returned in
     * onActivityResult can be written back to that row; -1 means no row has been picked yet.
     */
    private int changeIndex = -1;

    /**
     * Request codes passed to startActivityForResult; the detail screen reuses CHANGE_BIGCUSTOMER,
     * and the organ chooser uses the literal 10086.
     */
    private final int CREATE_BIGCUSTOMER = 111;
    private final int CHANGE_BIGCUSTOMER = 112;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before initView because initView issues the first list request
        // straight away.
        mPresent = new BigManagerPresent(this, this);
        initView();
    }

    private void initView() {

        // Branch code comes from the stored user's parent org; when there is no user info or that
        // code is empty, the fixed literal below is used instead.
        UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
            profitListBean.setBigCustomerBranchCode(userInfo.getParentOrgCode());
        } else {
            profitListBean.setBigCustomerBranchCode("000001");
        }

        //请求数据
        mPresent.getList(profitListBean, mPage, true);
        //刷新
        refreshlayout_big_manager.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 0 so that getListSuccess replaces the adapter
                // data instead of appending; these gesture requests pass false as the last
                // argument, whereas the first load and filter queries pass true.
                mPage = 0;
                mPresent.getList(profitListBean, mPage, false);
            }
        });
        //加载
        refreshlayout_big_manager.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pages are zero-based, and load-more advances the cursor before asking, for
                // example from 0 to 1 for the second page; showToast steps it back if that request
                // fails.
                mPage = mPage + 1;
                mPresent.getList(profitListBean, mPage, false);
            }
        });
        recycle_bigmanager_rechange.setLayoutManager(new LinearLayoutManager(mContext));
        // Booleans are passed by value, so the adapter gets the three permission flags as they
        // stand when initView runs.
        mAdapter = new BigManagerAdapter(mContext, "暂无数据", changePermission, stopPermission, unfreezePermission);
        recycle_bigmanager_rechange.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BigManagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BigManagerListBean.PageResultBean.ContentBean itemData, String type, final int position) {
                // The adapter reports which action was tapped as a string type; unmatched types
                // fall to default and are ignored.
                switch (type) {
                    case "USED":
                        Intent intent = new Intent(mContext, BigCustomerInfoStatisticsActivity.class);
                        intent.putExtra("bigCustomerId", itemData.getId());
                        startActivity(intent);
                        break;
                    case "CHANGE":
                        // Remembered so that onActivityResult can refresh this row in place when
                        // the edit screen returns a record.
                        changeIndex = position;
                        Intent changeIntent = new Intent(mContext, BigCustomerCreateActivity.class);
                        changeIntent.putExtra("isChange", true);
                        changeIntent.putExtra("itemData", itemData);
                        startActivityForResult(changeIntent, CHANGE_BIGCUSTOMER);
                        break;
                    case "STOP":
                        // Stopping runs only once the user confirms in the dialog; the cancel
                        // button just closes it.
                        new AlertDialog(mContext).builder()
                                .setMsg("是否确认停用？").setNegativeButton("取消")
                                .setPositiveButton("确认", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mPresent.delete(itemData.getId(), position);
                                    }
                                }).show();
                        break;
                    case "UNFREEZE":
                        // Unfreezing likewise needs confirmation; the dialog warns that the
                        // release lasts for the current day only.
                        new AlertDialog(mContext).builder()
                                .setMsg("解除后仅当天有效，是否确认解除？").setNegativeButton("取消")
                                .setPositiveButton("确认", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mPresent.relieve(itemData.getId(), position);
                                    }
                                }).show();
                        break;
                    case "DETAIL":
                        // Detail uses the same request code as change, so a record returned from
                        // the detail screen is written back to this row the same way.
                        changeIndex = position;
                        Intent detailIntent = new Intent(mContext, BigCustomerDetailActivity.class);
                        detailIntent.putExtra("itemData", itemData);
                        detailIntent.putExtra("resources", resources);
                        startActivityForResult(detailIntent, CHANGE_BIGCUSTOMER);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_big_manager;
    }

    @Override
    protected void initBundleData() {
        resources = getIntent().getStringExtra("resources");
        // The create button stays hidden unless the resource list contains the create identifier;
        // identifiers not matched below leave every flag unchanged.
        ll_btn_create.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(resources)) {
            // The extra is a JSON array of ResourcesBean; the TypeToken keeps the generic element
            // type so Gson builds ResourcesBean items.
            List<ResourcesBean> list = gson.fromJson(resources, new TypeToken<List<ResourcesBean>>() {
            }.getType());
            for (ResourcesBean resourcesBean : list) {
                switch (resourcesBean.getIdentification()) {
                    case "APPDKHGL_JCXZ":
                        unfreezePermission = true;
                        break;
                    case "APPDKHGL_TY":
                        stopPermission = true;
                        break;
                    case "APPDKHGL_XZ":
                        ll_btn_create.setVisibility(View.VISIBLE);
                        break;
                    case "APPDKHGL_XG":
                        changePermission = true;
                        break;
                }
            }
        }
    }

    @OnClick({R.id.app_title_left_btn, R.id.btn_create, R.id.app_title_right_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_left_btn:
                finish();
                break;
            case R.id.btn_create:
                Intent intent = new Intent(mContext, BigCustomerCreateActivity.class);
                intent.putExtra("isChange", false);
                startActivityForResult(intent, CREATE_BIGCUSTOMER);
                break;
            case R.id.app_title_right_txt:
                showPop(view);
                break;
        }
    }

    public void showPop(final View view) {

        // Posting defers building and showing the popup until the view's message queue runs, after
        // the current click handling ends.
        view.post(new Runnable() {
            @Override
            public void run() {
                // The popup and its listeners are created once and then reused, so a later show
                // keeps the earlier selections and organ choices.
                if (mPopWindow == null) {
                    mPopWindow = new BigManagerFiltratePopWindow((BaseActivity) mContext).builder();
                    mPopWindow.setOnQueryListener(new BigManagerFiltratePopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(BigManagerFiltrateBean bean) {
                            // A query replaces the filter and restarts at page 0, so the result
                            // replaces the list instead of appending to it.
                            profitListBean = bean;
                            mPage = 0;
                            mPresent.getList(profitListBean, mPage, true);
                        }
                    });
                    mPopWindow.setOrganChooseListener(new OrganChooseListener() {
                        @Override
                        public void chooseListener(String type, List<OrganItemBean> selects) {
                            Intent intent = new Intent(mContext, OrganChooseActivity.class);
                            intent.putExtra("flag", "notBusiness");
                            intent.putExtra("type", type);
                            intent.putExtra("selectDate", ((Serializable) selects));
                            intent.putExtra("title", type);
                            // The chooser's result arrives in onActivityResult under 10086 and is
                            // pushed back into the popup through setOrgan.
                            startActivityForResult(intent, 10086);
                        }
                    });
                }
                mPopWindow.show(view);
            }
        });
    }

    @Override
    public void changeSuccess(int index, BigManagerListBean.PageResultBean.ContentBean contentBean) {
        loadingDialog.dismiss();
        // With an updated record only that row is redrawn; without one the list reloads through
        // autoRefresh, which runs the refresh listener and resets mPage to 0.
        if (contentBean != null) {
            mAdapter.refreshOne(contentBean, index);
        }else {
            refreshlayout_big_manager.autoRefresh();
        }

    }

    @Override
    public void getListSuccess(BigManagerListBean.PageResultBean listBean) {
        loadingDialog.dismiss();
        // Page 0 replaces the adapter contents and later pages append to them; a null page leaves
        // the adapter unchanged.
        if (listBean != null && mPage == 0) {
            mAdapter.update(listBean.getContent());
        }else if (listBean != null) {
            mAdapter.addData(listBean.getContent());
        }
        //是否加载更多
        if (listBean == null || listBean.getTotalPages() == mPage + 1 || listBean.getContent() == null || listBean.getTotalElements() == 0) {
            // Load-more is turned off when there is no page, no content or no elements, or when
            // this was the last page. With totalPages 3, the page at mPage 2 gives 2 + 1 == 3 and
            // disables it, while mPage 1 leaves it on.
            refreshlayout_big_manager.setEnableLoadMore(false);
        } else {
            refreshlayout_big_manager.setEnableLoadMore(true);
        }
        // Both finishers are called because the response may answer either a refresh or a
        // load-more.
        refreshlayout_big_manager.finishRefresh();
        refreshlayout_big_manager.finishLoadMore();

    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
        // A failed load-more rolls mPage back so the next pull asks for the same page again: a
        // failed request for page 2 sets mPage to 1, and the retry requests 2. A failure while
        // refreshing leaves page 0 as it is.
        if (refreshlayout_big_manager.getState() == RefreshState.Loading && mPage > 0) {
            mPage = mPage - 1;
        }
        refreshlayout_big_manager.finishRefresh();
        refreshlayout_big_manager.finishLoadMore();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A sub-screen that does not return RESULT_OK leaves the list and the popup untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The returned record is read for every request code, though only the change branch uses
        // it.
        BigManagerListBean.PageResultBean.ContentBean contentBean = (BigManagerListBean.PageResultBean.ContentBean) data.getSerializableExtra("contentBean");
        switch (requestCode) {
            case CHANGE_BIGCUSTOMER:
                // With no remembered row there is no adapter position to refresh, so the record is
                // not applied.
                if (changeIndex != -1) {
                    mAdapter.refreshOne(contentBean, changeIndex);

                }
                // falls through to the organ update below
            case 10086:
                List<OrganItemBean> list = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
                String type = data.getStringExtra("type");
                if (mPopWindow != null) {
                    mPopWindow.setOrgan(type, list);
                }
                break;
            case CREATE_BIGCUSTOMER:
                // After a new record is created, the whole list reloads from page 0 through the
                // refresh listener.
                refreshlayout_big_manager.autoRefresh();
                break;

        }
    }
}
