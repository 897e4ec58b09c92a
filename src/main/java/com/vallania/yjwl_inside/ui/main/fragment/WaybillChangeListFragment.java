/*
 * Shows a page-by-page list of waybill change requests inside a WaybillChangeListActivity and lets
 * the user cancel a request or open its details. Arguments give an optional fixed type and a JSON
 * list of permission resources. The resources decide which actions the adapter offers and whether
 * the activity's bottom view appears. Refresh and load-more ask WaybillChangeListPresent for page
 * mPage using the activity's query bean. The presenter answers through the view callbacks, which
 * fill the adapter, switch load-more on or off and close the indicators; mPage is shared between
 * the listeners and these callbacks, so it has to match the page last requested.
 */
package com.vallania.yjwl_inside.ui.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragment;
import com.vallania.yjwl_inside.bean.ResourcesBean;
import com.vallania.yjwl_inside.bean.WaybillChangeListBean;
import com.vallania.yjwl_inside.bean.WaybillChangeListItemBean;
import com.vallania.yjwl_inside.iface.main.IWaybillChangeListFragmentView;
import com.vallania.yjwl_inside.presenter.main.WaybillChangeListPresent;
import com.vallania.yjwl_inside.ui.main.activity.WaybillChangeInfoActivity;
import com.vallania.yjwl_inside.ui.main.activity.WaybillChangeListActivity;
import com.vallania.yjwl_inside.ui.main.adapter.WaybillChangeListAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.AlertDialog;

import java.util.List;

public class WaybillChangeListFragment extends BaseFragment implements IWaybillChangeListFragmentView {

    /**
     * Empty or null means requests use the activity's selectStatus; otherwise this value is sent
     * as the status on every request.
     */
    private String mType;

    /**
     * JSON text for a list of ResourcesBean, parsed in initView and passed on unchanged to the
     * detail screen.
     */
    private String mResources;

    /**
     * Zero-based page index: reset to 0 on refresh, incremented before each load-more request.
     */
    private int mPage = 0;

    private WaybillChangeListAdapter mAdapter;

    @BindView(R.id.refreshlayout_carnumlist)
    public SmartRefreshLayout mRefreshView;

    @BindView(R.id.recycle_carnumlist)
    RecyclerView mRecycleView;

    WaybillChangeListPresent mPresent;

    private WaybillChangeListActivity mActivity;

    /**
     * Arguments are read back in onAttach, so they survive the fragment being recreated by the
     * system.
     */
    public static WaybillChangeListFragment newInstance(String type, String resources) {
        WaybillChangeListFragment fragment = new WaybillChangeListFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("resources", resources);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = getArguments().getString("type");
            mResources = getArguments().getString("resources");
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_car_number_list;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // The cast ties this fragment to WaybillChangeListActivity, whose query bean, selectStatus
        // and bottom view are read directly later.
        mActivity = (WaybillChangeListActivity) getActivity();
        mPresent = new WaybillChangeListPresent(this, mActivity);
        // initView must come before initListener, because initListener registers the click
        // listener on the adapter that initView creates.
        initView();
        initListener();
    }

    /**
     * Guards setUserVisibleHint, which can be called before onCreate when the fragment sits in a
     * pager.
     */
    protected boolean isCreated = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreated = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(!isCreated){
            return;
        }

        // Each time the page becomes visible after creation, an automatic refresh reloads it from
        // page 0.
        if (isVisibleToUser && mRecycleView != null) {
           mRefreshView.autoRefresh();
        }

    }

    private void initView() {
        // With no fixed type the fragment refreshes at once; a typed fragment refreshes only when
        // its visibility hint arrives.
        if (TextUtils.isEmpty(mType)) {
            mRefreshView.autoRefresh();
        }
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));

        List<ResourcesBean> list = new Gson().fromJson(mResources.toString(), new TypeToken<List<ResourcesBean>>() {
        }.getType());

        boolean isCancel = false;
        boolean isReject = false;
        boolean isAgree = false;
        // Each listed identifier turns on one adapter action flag or shows the activity's bottom
        // view; a null list or unmatched identifiers leave the flags off and the bottom view as it
        // was.
        if (null != list) {
            for (ResourcesBean bean : list) {
                if ("APPGDSQCX".equals(bean.getIdentification())) {
                    isCancel = true;
                } else if ("APPGDSQBH".equals(bean.getIdentification())) {
                    isReject = true;
                } else if ("APPGDSQSP".equals(bean.getIdentification())) {
                    isAgree = true;
                } else if ("APPGDSQXZ".equals(bean.getIdentification())) {
                    mActivity.mBottomView.setVisibility(View.VISIBLE);
                }
            }
        }
        mAdapter = new WaybillChangeListAdapter(getActivity(), "暂无数据", isCancel, isReject, isAgree);
        mRecycleView.setAdapter(mAdapter);
    }

    private void initListener() {
        mRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 0 makes getListSuccess replace the adapter contents instead of
                // appending.
                mPage = 0;
                if (TextUtils.isEmpty(mType)) {
                    mPresent.getList(mPage, mActivity.waybillChangeListQuaryBean, mActivity.selectStatus);
                } else {
                    mPresent.getList(mPage, mActivity.waybillChangeListQuaryBean, mType);
                }
            }
        });

        mRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; showToast steps it back if the load fails.
                mPage++;
                if (TextUtils.isEmpty(mType)) {
                    mPresent.getList(mPage, mActivity.waybillChangeListQuaryBean, mActivity.selectStatus);
                } else {
                    mPresent.getList(mPage, mActivity.waybillChangeListQuaryBean, mType);
                }
            }
        });

        WaybillChangeListFragment fragment = this;

        // The adapter reports the tapped item and whether the cancel action was chosen; any other
        // tap loads the item's details, which open in getDetailSuccess.
        mAdapter.setClickItemListener((bean, isCancel) -> {

            if (isCancel) {

                // The longer message is used for requests whose update status is REFUND;
                // cancelOrder runs only after the user confirms.
                String text = "是否确定撤销?";
                //退款中
                if ("REFUND".equals(bean.getUpdateStatus())) {
                    text = "提交改单申请时已通过线上支付的新增费用将自动退款至申请人的付款账户中（微信/支付宝）。确认是否撤销？";
                }

                new AlertDialog(mActivity).builder().setMsg(text)
                        .setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                fragment.mPresent.cancelOrder(bean.getId());
                            }
                        })
                        .setNegativeButton("取消").show();
            } else {
                fragment.mPresent.getDetail(bean.getId());
            }
        });
    }

    @Override
    public void getListSuccess(WaybillChangeListBean bean) {
        // Dismissed before the null check so the dialog closes even if the views are already
        // unbound.
        loadingDialog.dismiss();

        if (mRefreshView == null) {
            return;
        }

        if (bean == null) {
            // Nothing to show. Load more is switched off below.
        } else if (mPage == 0) {
            mAdapter.update(bean.getList());
        } else {
            mAdapter.addData(bean.getList());
        }

        // Load-more is turned off at the last page: with 3 total pages, a response for mPage 2
        // gives 3 == 2 + 1. A missing list or zero total elements also ends paging.
        if (bean == null || bean.getTotalPages() == mPage + 1 || bean.getList() == null || bean.getTotalElements() == 0) {
            mRefreshView.setEnableLoadMore(false);
        } else {
            mRefreshView.setEnableLoadMore(true);
        }
        // Both indicators are finished whichever action started the request.
        mRefreshView.finishLoadMore();
        mRefreshView.finishRefresh();
    }

    @Override
    public void getDetailSuccess(WaybillChangeListItemBean bean) {
        Intent intent = new Intent(mActivity, WaybillChangeInfoActivity.class);
        intent.putExtra("bean", bean);
        // The resources string is passed on unchanged along with the selected item.
        intent.putExtra("resources", mResources);
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void cancelSuccess() {
        loadingDialog.dismiss();
        // autoRefresh fires the refresh listener, so the list reloads from page 0 after the
        // cancel.
        mRefreshView.autoRefresh();
        Utils.shortToast(getActivity(), "撤销成功");
    }

    @Override
    public void showToast(String msg) {
        // A failed load more gives back its page, so the next attempt asks for it again.
        // Its load more is finished here too, so a later message cannot give the page back twice.
        if (mRefreshView != null && mRefreshView.getState() == RefreshState.Loading && mPage > 0) {
            mPage--;
            mRefreshView.finishLoadMore(false);
        }
        // When the activity is not on top, the message is dropped and a refresh indicator is left
        // running.
        if (!Utils.isActivityOnTop(getActivity())) {
            return;
        }
        mRefreshView.finishLoadMore();
        mRefreshView.finishRefresh();
        loadingDialog.dismiss();
        Utils.shortToast(getActivity(), msg);
    }
}
