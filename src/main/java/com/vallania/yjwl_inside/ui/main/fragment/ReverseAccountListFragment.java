/*
 * Shows one paged list of reverse-account items, for the type passed in, inside
 * ReverseAccountListActivity. It turns refresh, load-more and row button taps into
 * ReverseAccountFragmentPresent calls. Refresh resets page to 0 and load-more advances it. The
 * presenter answers with getListSuccess, which replaces or appends rows, or with showToast, which
 * undoes a failed page advance. Row actions carry the row position through the presenter, so
 * cancelSuccess and applySuccess can remove that row. Arguments are read in onAttach, and the
 * presenter, activity, adapter and listeners are set up in initAllMembersView.
 */
package com.vallania.yjwl_inside.ui.main.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragment;
import com.vallania.yjwl_inside.bean.ResourcesBean;
import com.vallania.yjwl_inside.bean.ReverseAccountListBean;
import com.vallania.yjwl_inside.bean.ReverseAccountListItemBean;
import com.vallania.yjwl_inside.bean.ReverseStatus;
import com.vallania.yjwl_inside.iface.main.IReverseAccountFragmentView;
import com.vallania.yjwl_inside.presenter.main.ReverseAccountFragmentPresent;
import com.vallania.yjwl_inside.ui.main.activity.ReverseAccountListActivity;
import com.vallania.yjwl_inside.ui.main.adapter.ReverseAccountListAdapter;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.List;

public class ReverseAccountListFragment extends BaseFragment implements IReverseAccountFragmentView {

    /**
     * List type sent with every getList call; the value PENDING_APPROVAL also decides the load on
     * creation and the activity's isShow flag.
     */
    private String mType;
    /**
     * JSON array of ResourcesBean, parsed once in initView and handed to the adapter.
     */
    private String mResources;
    private ReverseAccountFragmentPresent mPresent;
    private ReverseAccountListActivity mActivity;
    @BindView(R.id.refreshlayout_carnumlist)
    public SmartRefreshLayout mRefreshView;
    @BindView(R.id.recycle_carnumlist)
    RecyclerView recycle_carnumlist;
    /**
     * Zero-based number of the last requested page; 0 means the next result replaces the list
     * instead of appending to it.
     */
    private int page = 0;
    /**
     * True only while a load-more request is pending, so showToast knows to step page back.
     */
    private boolean isLoadingMore = false;
    private ReverseAccountListAdapter mAdapter;
    /**
     * Set in onCreate; setUserVisibleHint ignores every call made before that.
     */
    protected boolean isCreated=false;

    public ReverseAccountListFragment() {
    }


    /**
     * Stores type and resources in the arguments bundle, which the fragment keeps across
     * recreation; onAttach reads them back.
     */
    public static ReverseAccountListFragment newInstance(String type, String resources) {
        ReverseAccountListFragment fragment = new ReverseAccountListFragment();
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
        mPresent = new ReverseAccountFragmentPresent(this, (ReverseAccountListActivity) getActivity());
        mActivity = (ReverseAccountListActivity) getActivity();
        initView();
        initListener();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreated=true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before onCreate, and returning then keeps it from
        // touching the refresh view or the activity.
        if (!isCreated){
            return;
        }
        if (isVisibleToUser) {
            // Each time the list becomes visible it reloads from page 0 through the refresh
            // listener; the view is null until bound.
            if (mRefreshView != null) {
                mRefreshView.autoRefresh();
            }
            // The activity gets isShow(true) only for the PENDING_APPROVAL list and false for
            // every other type.
            if ("PENDING_APPROVAL".equals(mType)){
                ((ReverseAccountListActivity) getActivity()).isShow(true);
            }else {
                ((ReverseAccountListActivity) getActivity()).isShow(false);
            }
        }

    }

    private void initView() {
        // Only the PENDING_APPROVAL list starts loading as soon as it is built; other types load
        // when they become visible after onCreate.
        if ("PENDING_APPROVAL".equals(mType)) {
            mRefreshView.autoRefresh();
        }
        recycle_carnumlist.setLayoutManager(new LinearLayoutManager(getActivity()));
        List<ResourcesBean> list = new Gson().fromJson(mResources.toString(), new TypeToken<List<ResourcesBean>>() {
        }.getType());
        mAdapter = new ReverseAccountListAdapter(getActivity(), "暂无数据", list);
        recycle_carnumlist.setAdapter(mAdapter);
    }

    private void initListener() {

        // 设置刷新回调监听
        mRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 0 and clears the load-more flag, so its
                // success replaces the rows.
                page = 0;
                isLoadingMore = false;
                mPresent.getList(mType, page,mActivity.waybillReturnjQuaryBean);
            }
        });
        mRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced before the request, for example from 1 to 2, and showToast
                // steps it back to 1 if that request fails.
                page++;
                isLoadingMore = true;
                mPresent.getList(mType, page,mActivity.waybillReturnjQuaryBean);
            }
        });
        mAdapter.setClickCancelListener(new ReverseAccountListAdapter.ClickCancelListener() {
            @Override
            public void onCancelClick(ReverseAccountListItemBean itemData, int position) {
                // Cancel sends the item id, while reject and approve below send the order number.
                mPresent.cancel(itemData.getId(), position);
            }
        });
        mAdapter.setClickTurndownListener(new ReverseAccountListAdapter.ClickTurndownListener() {
            @Override
            public void onTurndownlClick(ReverseAccountListItemBean itemData, int position) {//驳回
                // NOT_PASS comes back in applySuccess, which uses it to choose the message.
                mPresent.apply(itemData.getOrderNo(), ReverseStatus.NOT_PASS, position);
            }
        });
        mAdapter.setClickCheckListener(new ReverseAccountListAdapter.ClickCheckListener() {
            @Override
            public void onChecklClick(ReverseAccountListItemBean itemData, int position) {//审核

                mPresent.apply(itemData.getOrderNo(), ReverseStatus.APPROVAL, position);
            }
        });
    }


    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(getActivity(), msg);
        // Undoing the advance of a failed load-more makes the next attempt ask for the same page
        // again.
        if (isLoadingMore) {
            page--;
            isLoadingMore = false;
        }
        if (mRefreshView == null) {
            return;
        }
        // Both indicators are finished because the error may answer either a refresh or a
        // load-more.
        mRefreshView.finishLoadMore();
        mRefreshView.finishRefresh();
    }

    @Override
    public void getListSuccess(ReverseAccountListBean listBean) {
        loadingDialog.dismiss();
        isLoadingMore = false;
        if (mRefreshView == null) {
            return;
        }
        mRefreshView.finishLoadMore();
        mRefreshView.finishRefresh();
        // Page 0 replaces the adapter contents; any later page is appended.
        if (page==0) {
            mAdapter.update(listBean.getList());
        } else {
            mAdapter.addData(listBean.getList());
        }
        // page is zero-based, so with totalPages 3 load-more turns off once page 2 has loaded (3
        // == 2 + 1); a null list or zero totalElements also turns it off.
        if (mAdapter == null || listBean.getTotalPages() == page + 1 || listBean.getList() == null || listBean.getTotalElements() == 0) {
            mRefreshView.setEnableLoadMore(false);
        } else {
            mRefreshView.setEnableLoadMore(true);
        }

    }

    @Override
    public void cancelSuccess(int position) {
        loadingDialog.dismiss();
        // Removes the row at the position captured when cancel was tapped.
        mAdapter.remove(position);
        Utils.shortToast(getActivity(), "撤销成功");
    }

    @Override
    public void applySuccess(ReverseStatus status, int position) {
        loadingDialog.dismiss();
        // Either outcome removes the row from this list; only the message depends on the status.
        mAdapter.remove(position);
        if (status == ReverseStatus.NOT_PASS) {
            Utils.shortToast(getActivity(), "驳回成功");
        } else {
            Utils.shortToast(getActivity(), "审核成功");
        }
    }
}
