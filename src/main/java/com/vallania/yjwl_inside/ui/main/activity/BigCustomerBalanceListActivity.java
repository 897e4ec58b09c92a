/*
 * Lists big-customer settlement bills in a pull-to-refresh, load-more list and lets the user
 * filter, create, open, modify, confirm or delete them. initBundleData parses the resources extra,
 * builds the default search bean and presenter, then wires the list and refresh listeners. Each
 * refresh or load-more sends the shared searchBean to the presenter, which answers through the
 * IBigCustomerBalanceListView callbacks below. The page and loadPage pair tracks paging, so a page
 * counts as loaded only once its result arrives.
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.BigCustomerBalanceListBean;
import com.vallania.yjwl_inside.bean.BigCustomerBalanceListSearchBean;
import com.vallania.yjwl_inside.bean.ResourcesBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.main.IBigCustomerBalanceListView;
import com.vallania.yjwl_inside.presenter.main.BigCustomerBalanceListPresent;
import com.vallania.yjwl_inside.print.WayBillPrintManager;
import com.vallania.yjwl_inside.print.WaybillPrint;
import com.vallania.yjwl_inside.ui.main.adapter.BigCustomerBalanceListAdapter;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.AlertDialog;
import com.vallania.yjwl_inside.widget.mianPopWindow.BigCustomerBalancePopWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 大客户结算
 */
public class BigCustomerBalanceListActivity extends BaseActivity implements IBigCustomerBalanceListView {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    /**
     * page advances only in getListSuccess, so a failed request leaves it at the last page that
     * actually loaded.
     */
    private int page = 0;//当前页
    private int loadPage = 0;//请求中的页
    /**
     * Set by initBundleData when the resources list holds an ADDBILL entry.
     */
    private boolean isAdd = false;

    private BigCustomerBalanceListAdapter mAdapter;

    private BigCustomerBalancePopWindow popWindow;

    private BigCustomerBalanceListSearchBean searchBean;

    private BigCustomerBalanceListPresent mPresent;

    List<ResourcesBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // GONE rather than INVISIBLE, so the hidden bottom bar takes no layout space.
        if (isAdd) {
            ll_bottom.setVisibility(View.VISIBLE);
        }else{
            ll_bottom.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_big_customer_balance_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 0 each time the screen becomes visible, including on return from the
        // create, info or affirm screens.
        refreshlayout.autoRefresh();
    }

    @Override
    protected void initBundleData() {
        String resources = getIntent().getStringExtra("resources");
        // The resources extra is a JSON array that Gson turns into a list of ResourcesBean. The
        // same list is later handed to the adapter.
        list = gson.fromJson(resources.toString(), new TypeToken<List<ResourcesBean>>() {
        }.getType());

        for (ResourcesBean resource : list) {
            // Any single ADDBILL entry is enough to set isAdd; duplicates change nothing.
            if ("ADDBILL".equals(resource.getIdentification())) {
                isAdd = true;
            }
        }

        searchBean = new BigCustomerBalanceListSearchBean();
        UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
        // A missing user or an empty parent org code falls back to the fixed branch code below.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
            searchBean.setBigCustomerBranchCode(userInfo.getParentOrgCode());
        }else {
            searchBean.setBigCustomerBranchCode("000001");
        }

        Calendar selectedDateBegin = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The default range runs from the first day of the current month up to today, both as
        // yyyy-MM-dd strings.
        searchBean.setEndTime(sdf.format(selectedDateBegin.getTime()));
        searchBean.setBeginTime(sdf.format(getFirstdayofThisMonth()));

        // The presenter must exist before the listeners are set up, because the refresh and item
        // callbacks call it.
        mPresent = new BigCustomerBalanceListPresent(this, this);

        initView();
        initListener();
    }

    @OnClick({R.id.app_title_left_btn, R.id.balance_create_btn, R.id.app_title_right_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_left_btn://返回键
                finish();
                break;
            case R.id.app_title_right_txt:
                // The filter popup is built once and reused. Its query callback replaces
                // searchBean wholesale, and autoRefresh then sets page 0 on the new bean's paging
                // config.
                if (popWindow == null) {
                    popWindow = new BigCustomerBalancePopWindow((BaseActivity) mContext).builder();
                    popWindow.setOnQueryListener(new BigCustomerBalancePopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(BigCustomerBalanceListSearchBean bean) {
                            searchBean = bean;
                            refreshlayout.autoRefresh();
                        }
                    });
                }
                popWindow.show(view);
                break;
            case R.id.balance_create_btn://新建结算单跳转
                Intent intent = new Intent(mContext, BigCustomerBalanceCreateActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void initView() {
        recycle.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BigCustomerBalanceListAdapter(this, "暂无运单", list);
        recycle.setAdapter(mAdapter);
        mAdapter.setClickItemListener(new BigCustomerBalanceListAdapter.ClickItemListener() {
            @Override
            public void onItemClick(BigCustomerBalanceListBean.ContentBean itemData, String flag, int position) {
                // Drops a rapid second tap, so two identical screens or requests are not started.
                if (Utils.isDoubleClick()) {
                    return;
                }
                if ("DELETEBILL".equals(flag)) {
                    delete(itemData, position);
                } else if ("MODIFICATIONBILL".equals(flag)) {
                    Intent intent = new Intent(mContext, BigCustomerBalanceAffirmActivity.class);
                    intent.putExtra("bean", itemData);
                    intent.putExtra("title", "修改");
                    startActivity(intent);
                } else if ("SETTLEBILL".equals(flag)) {
                    Intent intent = new Intent(mContext, BigCustomerBalanceAffirmActivity.class);
                    intent.putExtra("bean", itemData);
                    intent.putExtra("title", "确认");
                    intent.putExtra("isUpdate", false);
                    startActivity(intent);
                } else {
                    // Plain row taps act only for REVIEWED (read-only info) or TO_BE_PAID bills;
                    // every other status does nothing.
                    if ("REVIEWED".equals(itemData.getStatus())) {
                        Intent intent = new Intent(mContext, BigCustomerBalanceInfoActivity.class);
                        intent.putExtra("bean", itemData);
                        startActivity(intent);
                    } else if ("TO_BE_PAID".equals(itemData.getStatus())) {
                        Intent intent = new Intent(mContext, BigCustomerBalanceAffirmActivity.class);
                        intent.putExtra("bean", itemData);
                        intent.putExtra("title", "确认");
                        intent.putExtra("isUpdate", true);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    private void delete(BigCustomerBalanceListBean.ContentBean itemData, int position) {
        new AlertDialog(mContext).builder().setMsg("确认删除该结算单").setPositiveButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter takes a list of ids, so the single bill id is wrapped. The adapter
                // position is passed along so that deleteSuccess can remove that row without
                // reloading.
                List<Long> list = new ArrayList<>();
                list.add(Long.valueOf(itemData.getId()));
                mPresent.delete(list,position);
            }
        }).setNegativeButton("取消").show();
    }

    private void settle(BigCustomerBalanceListBean.ContentBean itemData) {
        new AlertDialog(mContext).builder().setMsg("结算后将无法回退，确认结算？").setPositiveButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Long> list = new ArrayList<>();
                list.add(Long.valueOf(itemData.getId()));
                mPresent.settle(list);
            }
        }).setNegativeButton("取消").show();
    }

    private void initListener() {
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh resets both counters, so the next getListSuccess sees page 0 and
                // replaces the list instead of appending.
                page = 0;
                loadPage = 0;
                searchBean.getPagingConfig().setPage(page);
                mPresent.getList(searchBean);
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Only loadPage moves here. Example: with page 2 loaded, page 3 is requested, and
                // page becomes 3 only once the result succeeds.
                loadPage = page + 1;
                searchBean.getPagingConfig().setPage(loadPage);
                mPresent.getList(searchBean);
            }
        });
    }

    @Override
    public void getListSuccess(BigCustomerBalanceListBean bean) {
        // The early return covers the case where the bound view is null. The dialog is still
        // dismissed first.
        loadingDialog.dismiss();
        if (refreshlayout == null) return;
        // Commits the requested page; this value decides below whether the result replaces or
        // extends the list.
        page = loadPage;
        refreshlayout.finishLoadMore();
        refreshlayout.finishRefresh();
        if (bean == null) {
            // A null result ends paging until the next refresh turns it back on.
            refreshlayout.setEnableLoadMore(false);
            return;
        }
        if (page == 0) {
            mAdapter.update(bean.getContent());
            // After replacing the list on a refresh, the view jumps back to the top.
            recycle.scrollToPosition(0);
        } else {
            mAdapter.addData(bean.getContent());
        }
        refreshlayout.setEnableLoadMore(true);
        // The last page is reached when totalPages equals page + 1, since pages count from 0.
        // Example: totalPages 3 after loading page 2 gives 3 == 3, so load-more is disabled. Empty
        // content or zero elements also stop it.
        if (bean == null || bean.getTotalPages() == page + 1 || bean.getContent() == null || bean.getTotalElements() == 0) {
            refreshlayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void getDetailSuccess(String response, boolean isReprint) {
        loadingDialog.dismiss();
        WaybillPrint bean = gson.fromJson(response, WaybillPrint.class);
        // Fills fields for printing that the detail JSON itself lacks: the delivery flag, the
        // reprint mark and a yes/no text for the receipt flag.
        bean.isPrintDelivery = true;
        if (isReprint) {
            bean.reprint = "补打";
        }
        if (bean.receipt) {
            bean.hdModeValue = "是";
        } else {
            bean.hdModeValue = "否";
        }
        // Labels are printed from tagPrintNum, or from 1 when it is 0 or negative, through
        // numTotal. Example: tagPrintNum 0 and numTotal 5 print labels 1 to 5.
        if (bean.tagPrintNum > 0) {
            bean.startPrintLabel = bean.tagPrintNum;
        } else {
            bean.startPrintLabel = 1;
        }
        bean.endPrintLabel = bean.numTotal;
        // A print failure is logged and shown to the user.
        try {
            WayBillPrintManager.getIntence(this).print(bean);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.shortToast(this, "打印失败");
        }
    }

    @Override
    public void settleSuccess() {
        loadingDialog.dismiss();
        // The list reloads from page 0 so the settled bill shows its new status.
        refreshlayout.autoRefresh();
    }

    @Override
    public void deleteSuccess(int postion) {
        loadingDialog.dismiss();
        // Removes only the row at the position captured when delete was confirmed; no reload
        // follows.
        mAdapter.remove(postion);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Ends both refresh animations so the list is not left spinning, and leaves page
        // unchanged.
        loadingDialog.dismiss();
        refreshlayout.finishLoadMore();
        refreshlayout.finishRefresh();
        Utils.shortToast(this, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes only when a result Intent came back and the result is RESULT_OK; a cancelled
        // or empty return leaves the list as it is.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            refreshlayout.autoRefresh();
        }
    }

    /*获取当月第一天*/
    public Date getFirstdayofThisMonth() {
        // Only the day of month changes, so the time of day stays the current one. The caller
        // formats just the date part.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DATE, 1);
        return cal.getTime();
    }
}
