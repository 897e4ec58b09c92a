/*
 * Lists deposit-money records in a pull-to-refresh RecyclerView, filtered by a popup query and
 * loaded page by page through DepositMoneyListPresent. onCreate sets a default branch org from the
 * saved user info and calls listener(), which registers refresh and load-more and opens the filter
 * popup. No request is sent until a refresh runs, for example the one the popup's query starts.
 * mPage is the next page to ask for: it is reset to 0 on refresh, and getListSuccess advances it
 * while pages remain, tracked by hasNextPage. Rows open a detail table or an edit screen, and the
 * edit screen's result is written back into its row.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.DepositMoneyItemBean;
import com.vallania.yjwl_inside.bean.DepositMoneyListBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.OrganChooseListener;
import com.vallania.yjwl_inside.iface.main.IDepositMoneyListView;
import com.vallania.yjwl_inside.network.cmd.main.DepositMoneyListCmd;
import com.vallania.yjwl_inside.presenter.main.DepositMoneyListPresent;
import com.vallania.yjwl_inside.ui.main.adapter.DepositMoneyListAdapter;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.mianPopWindow.DepositMoneyListPopWindow;

import java.io.Serializable;
import java.util.List;

public class DepositMoneyListActivity extends BaseActivity implements IDepositMoneyListView {
    @BindView(R.id.recycle_deposit_money)
    RecyclerView mRecycle;
    @BindView(R.id.refresh_deposit_money)
    SmartRefreshLayout mRefreshlayout;

    DepositMoneyListPopWindow popWindow;
    DepositMoneyListAdapter mAdapter;
    DepositMoneyListPresent mPresent;
    /**
     * Next page to request, zero-based. It is advanced only after a page arrives, so a failed
     * load-more asks for the same page again.
     */
    private int mPage;
    /**
     * Current filter. onCreate sets its branch org, but a popup query replaces the whole object.
     */
    DepositMoneyListCmd queryBean = new DepositMoneyListCmd();
    /**
     * Guards load-more. It is set true on each refresh and decided again from totalPages on each
     * successful response.
     */
    private boolean hasNextPage = false;

    /**
     * Request codes told apart in onActivityResult: one for the org picker, one for the edit
     * screen.
     */
    private final static int REQUEST_SELECT_ORGAN = 0x67;
    private final static int REQUEST_UPDATE = 0x68;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresent = new DepositMoneyListPresent(this, this);
        mRecycle.setLayoutManager(new LinearLayoutManager(this));
        UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
        // Fallback branch code, used when there is no stored user or its parent org code is empty.
        if (null != userInfo && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
            queryBean.setBranchOrg(userInfo.getParentOrgCode());
        } else {
            queryBean.setBranchOrg("000001");
        }
        // No list request is made here; the first load comes from a refresh.
        listener();
    }


    /**
     * 显示小弹窗
     */
    public void showPop(final View view) {
        // Posting defers building and showing the popup to a later pass of the main thread, so the
        // call made during onCreate runs after onCreate has returned.
        view.post(new Runnable() {
            @Override
            public void run() {
                // Built once; later calls only show it again.
                if (popWindow == null) {
                    popWindow = new DepositMoneyListPopWindow((BaseActivity) mContext, findViewById(R.id.v_top)).builder();
                    popWindow.setOnQueryListener(new DepositMoneyListPopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(DepositMoneyListCmd bean) {
                            // The popup's object replaces queryBean outright, so the branch org
                            // set in onCreate stays only if that object carries it.
                            queryBean = bean;
                            mRefreshlayout.autoRefresh();
                        }
                    });

                    popWindow.setOrganChooseListener(new OrganChooseListener() {
                        @Override
                        public void chooseListener(String type, List<OrganItemBean> selects) {
                            Intent intent = new Intent(mContext, OrganChooseActivity.class);
                            intent.putExtra("flag", "notBusiness");
                            intent.putExtra("type", type);
                            // The cast works only if the list's runtime class is Serializable,
                            // such as ArrayList; otherwise it throws ClassCastException.
                            intent.putExtra("selectDate", (Serializable) selects);
                            // type is also used as the picker's title.
                            intent.putExtra("title", type);
                            startActivityForResult(intent, REQUEST_SELECT_ORGAN);
                        }
                    });
                }
                popWindow.show(view);
            }
        });
    }


    @OnClick({R.id.app_title_left_btn, R.id.app_title_right_txt})
    public void onViewClicked(View view) {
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
     * Created lazily on the first non-null response and then kept, so the click listener is set
     * only once.
     */
    private void initAdapter() {
        if (mAdapter == null) {
            mAdapter = new DepositMoneyListAdapter(this, "暂无数据");
            mRecycle.setAdapter(mAdapter);

            mAdapter.setOnItemClickListener((bean, position, flag) -> {
                // Double taps are ignored, so one tap opens only one screen.
                if (Utils.isDoubleClick()) return;
                // Any flag other than "info" opens the edit screen. Both screens get the row id
                // under the extra "orgId"; the edit screen also gets the row position so its
                // result can update that row.
                if ("info".equals(flag)) {
                    Intent intent = new Intent(mContext, DepositMoneyInfoListActivity.class);
                    intent.putExtra("orgId", bean.getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, DepositMoneyUpdateActivity.class);
                    intent.putExtra("orgId", bean.getId());
                    intent.putExtra("position", position);
                    startActivityForResult(intent, REQUEST_UPDATE);
                }
            });
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_deposit_money_list;
    }

    @Override
    protected void initBundleData() {

    }

    private void listener() {
        //刷新
        mRefreshlayout.setOnRefreshListener(refreshLayout -> {
            // Load-more is enabled again before the request; getListSuccess then sets it from the
            // real page count.
            hasNextPage = true;
            mRefreshlayout.setEnableLoadMore(true);
            mPage = 0;
            mPresent.getList(queryBean, mPage);
        });
        //加载更多
        mRefreshlayout.setOnLoadMoreListener(refreshLayout -> {
            // Past the last page, a pull only shows a message and ends the indicator, with no
            // request.
            if (!hasNextPage) {
                Utils.shortToast(mContext, "数据已全部加载");
                mRefreshlayout.finishLoadMore();
                return;
            }
            // mPage was already advanced by the last success, so this asks for the following page.
            mPresent.getList(queryBean, mPage);
        });
        showPop(findViewById(R.id.app_title_right_txt));
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Both indicators are stopped and mPage is left alone, so a retry requests the same page.
        loadingDialog.dismiss();
        mRefreshlayout.finishLoadMore();
        mRefreshlayout.finishRefresh();
        Utils.shortToast(mContext, msg);
    }

    @Override
    public void getListSuccess(DepositMoneyListBean bean) {
        // A null response or null content changes neither the list nor the paging state; only the
        // indicators are stopped below.
        if (null != bean && null != bean.getContent()) {
            initAdapter();
            // mPage is still 0 for the first page because it is advanced only after the rows are
            // placed.
            if (mPage == 0) {
                mAdapter.update(bean.getContent());
            } else {
                mAdapter.addData(bean.getContent());
            }
            // Example with totalPages 3: after page 0, 1 < 3 so mPage becomes 1; after page 1 it
            // becomes 2; after page 2, 3 < 3 fails and load-more is turned off.
            if (null != bean && mPage + 1 < bean.getTotalPages()) {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result that is not RESULT_OK is ignored for both request codes.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_SELECT_ORGAN:
                List<OrganItemBean> list = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
                if (popWindow != null) {
                    // The chosen orgs go back into the popup; if the popup was never built, they
                    // are dropped.
                    popWindow.setOrgan(list);
                }
                break;
            case REQUEST_UPDATE: {
                DepositMoneyItemBean bean = (DepositMoneyItemBean) data.getSerializableExtra("bean");
                // -1 marks a missing position and skips the update. mAdapter exists here because
                // the edit screen is opened only from one of its rows.
                int position = data.getIntExtra("position", -1);
                if (position != -1) {
                    mAdapter.notifyItem(position, bean);
                }
            }
            break;
        }
    }
}
