/*
 * Lists driver accounts in a pull-to-refresh list, page by page, with a filter pop-up, add and
 * edit screens and a status operation on each row. Refresh and load more both send the shared
 * filter bean and the page counter to the presenter. The presenter's callbacks getListSuccess,
 * showToast and operationSuccess fill the adapter and end the refresh states. Permission flags
 * read from the launching intent decide whether adding is allowed, and they are handed to the
 * adapter when it is first built. Screens started for a result come back through onActivityResult,
 * either to refresh the list or to pass organisation choices into the pop-up.
 */
package com.vallania.yjwl_inside.ui.main.activity;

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
import com.vallania.yjwl_inside.bean.DriverAccountItemBean;
import com.vallania.yjwl_inside.bean.DriverAccountListBean;
import com.vallania.yjwl_inside.bean.DriverAccountListFiltrateBean;
import com.vallania.yjwl_inside.bean.ResourcesBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.main.IDriverAccountListListView;
import com.vallania.yjwl_inside.presenter.main.DriverAccountListPresent;
import com.vallania.yjwl_inside.ui.main.adapter.DriverAccountListAdapter;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.AlertDialog;
import com.vallania.yjwl_inside.widget.mianPopWindow.DriverAccountListPopWindow;

import java.io.Serializable;
import java.util.List;

public class DriverAccountListActivity extends BaseActivity implements IDriverAccountListListView {

    @BindView(R.id.refresh_list)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R.id.recycle_list)
    RecyclerView mRecycle;
    @BindView(R.id.ll_add)
    LinearLayout ll_add;

    /**
     * Request codes are told apart in onActivityResult: organisation-choice results go to the
     * pop-up, and editor results trigger a refresh.
     */
    private static final int REQUEST_SELECT_ORGAN = 103;
    private static final int REFRESHLIST = 104;

    /**
     * Filter sent with every list request; the pop-up's query callback replaces the whole object
     * rather than merging into it.
     */
    DriverAccountListFiltrateBean queryBean = new DriverAccountListFiltrateBean();

    DriverAccountListPopWindow popWindow;
    DriverAccountListPresent mPresent;
    DriverAccountListAdapter mAdapter;

    /**
     * Set from the launching intent's resource list; isUpdate and isOperation go to the adapter,
     * and isAdd gates the add button.
     */
    boolean isUpdate;
    boolean isOperation;
    boolean isAdd;

    /**
     * Cleared once the last page is reached; after that the load-more listener only shows a toast
     * instead of sending a request.
     */
    private boolean hasNextPage = false;
    /**
     * Page to request next: 0 on refresh, then advanced after each successful load while more
     * pages remain.
     */
    private int mPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPresent = new DriverAccountListPresent(this, this);

        mRecycle.setLayoutManager(new LinearLayoutManager(this));

        mRefreshlayout.autoRefresh();
        UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
        // Falls back to a fixed branch code when there is no stored user or it has no parent
        // organisation code.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
            queryBean.setBranchOrgCode(userInfo.getParentOrgCode());
        } else {
            queryBean.setBranchOrgCode("000001");
        }

        listener();
    }

    @OnClick({R.id.app_title_left_btn, R.id.app_title_right_txt, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_left_btn:
                finish();
                break;
            case R.id.app_title_right_txt:
                // The pop-up and its two callbacks are built on the first tap; the same instance
                // is shown on later taps.
                if (popWindow == null) {
                    popWindow = new DriverAccountListPopWindow((BaseActivity) mContext, findViewById(R.id.v_top)).builder();
                    popWindow.setOnQueryListener(new DriverAccountListPopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(DriverAccountListFiltrateBean bean) {
                            queryBean = bean;
                            mRefreshlayout.autoRefresh();
                        }
                    });
                    popWindow.setOrganChooseListener(new DriverAccountListPopWindow.OrganChooseListener() {
                        @Override
                        public void chooseListener(String type, List<OrganItemBean> beans) {
                            // Opens the organisation picker with the pop-up's current selection;
                            // the result comes back through onActivityResult under
                            // REQUEST_SELECT_ORGAN.
                            Intent intent = new Intent(mContext, OrganChooseActivity.class);
                            intent.putExtra("flag", "notBusiness");
                            intent.putExtra("type", type);
                            intent.putExtra("selectDate", (Serializable) beans);
                            intent.putExtra("title", type);
                            startActivityForResult(intent, REQUEST_SELECT_ORGAN);
                        }
                    });
                }
                popWindow.show(view);
                break;
            case R.id.btn_add:
                // Without the add permission set in initBundleData, the tap does nothing.
                if (!isAdd) {
                    break;
                }
                Intent intent = new Intent(mContext, DriverAccountEditActivity.class);
                startActivityForResult(intent, REFRESHLIST);
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_driver_account_list;
    }

    @Override
    protected void initBundleData() {
        String resources = getIntent().getStringExtra("resources");
        // Parses the "resources" extra as a JSON list of ResourcesBean; each known identification
        // turns on one flag, and unknown ones are ignored.
        List<ResourcesBean> list = gson.fromJson(resources, new TypeToken<List<ResourcesBean>>() {
        }.getType());
        for (ResourcesBean bean : list) {
            if ("APPSJZHXG".equals(bean.getIdentification())) {
                isUpdate = true;
            } else if ("APPSJZHXZ".equals(bean.getIdentification())) {
                isAdd = true;
            } else if ("APPSJZHCZ".equals(bean.getIdentification())) {
                isOperation = true;
            }
        }
    }

    private void listener() {
        // A refresh restarts at page 0 and re-enables load more; getListSuccess then decides
        // whether load more stays on.
        mRefreshlayout.setOnRefreshListener(refreshLayout -> {
            hasNextPage = true;
            mRefreshlayout.setEnableLoadMore(true);
            mPage = 0;
            mPresent.getList(queryBean, mPage);
        });

        mRefreshlayout.setOnLoadMoreListener(refreshLayout -> {
            if (!hasNextPage) {
                Utils.shortToast(mContext, "数据已全部加载");
                mRefreshlayout.finishLoadMore();
                return;
            }
            mPresent.getList(queryBean, mPage);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SELECT_ORGAN) {
                // Hands the picked organisations and their type back to the pop-up, but only if
                // the pop-up has been created.
                List<OrganItemBean> list = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
                String type = data.getStringExtra("type");
                if (popWindow != null) {
                    popWindow.setOrgan(type, list);
                }
            } else if (requestCode == REFRESHLIST) {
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
        // Closes the dialog and ends both refresh states so the list is not left spinning, then
        // shows the message.
        loadingDialog.dismiss();
        mRefreshlayout.finishLoadMore();
        mRefreshlayout.finishRefresh();
        Utils.shortToast(mContext, msg);
    }

    @Override
    public void getListSuccess(DriverAccountListBean bean) {

        // A null bean or null content leaves the rows and the page counter untouched and only
        // stops the animations. Page 0 replaces the rows and later pages append to them. For
        // example, with 3 total pages, the loads at mPage 0 and 1 advance it to 1 and 2, and the
        // load at 2 turns load more off.
        if (bean != null && bean.getContent() != null) {
            initAdapter();
            if (mPage == 0) {
                mAdapter.update(bean.getContent());
            } else {
                mAdapter.addData(bean.getContent());
            }

            // mPage moves on only while a page after it is within the reported total page count;
            // otherwise load more is switched off.
            if (bean != null && mPage + 1 < bean.getTotalPages()) {
                mPage++;
                hasNextPage = true;
            } else {
                hasNextPage = false;
            }
            mRefreshlayout.setEnableLoadMore(hasNextPage);
        }
        mRefreshlayout.finishRefresh();
        mRefreshlayout.finishLoadMore();
    }

    private void initAdapter() {
        // Built only once, on the first successful load, so the permission flags must already be
        // set by then.
        if (mAdapter == null) {
            mAdapter = new DriverAccountListAdapter(this, "暂无数据", isUpdate, isOperation);
            mRecycle.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new DriverAccountListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(DriverAccountItemBean bean, int position, String type) {
                    // Rapid repeat taps are dropped, so one gesture does not open two editors or
                    // send two operations.
                    if (Utils.isDoubleClick()) {
                        return;
                    }
                    // The "update" type opens the editor for this driver id; any other type runs
                    // the status operation.
                    if ("update".equals(type)) {
                        Intent intent = new Intent(mContext, DriverAccountEditActivity.class);
                        intent.putExtra("id", bean.getDriverId());
                        startActivityForResult(intent, REFRESHLIST);
                    } else {
                        operation(bean, position);
                    }
                }
            });
        }
    }

    @Override
    public void operationSuccess(DriverAccountItemBean bean, int position) {
        loadingDialog.dismiss();
        Utils.shortToast(mContext, "操作成功");
        // Replaces the row at the tapped position with the bean the presenter returns.
        mAdapter.updateItem(bean, position);
    }


    private void operation(DriverAccountItemBean bean, int position) {
        // Rows whose review status is VALID ask for confirmation and are then sent with false; any
        // other status is sent with true straight away.
        if ("VALID".equals(bean.getReviewStatus())) {
            new AlertDialog(mContext).builder()
                    .setMsg("是否确认停用？")
                    .setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresent.operation(bean, false, position);
                        }
                    }).setNegativeButton("取消").show();
        } else {
            mPresent.operation(bean, true, position);
        }
    }
}
