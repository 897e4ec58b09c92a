/*
 * Shows a paged, pull-to-refresh list of arriving trips for one type, and opens
 * UnloadManagerActivity for whichever item is tapped. newInstance puts type and resources into the
 * arguments, and onAttach copies them into fields. initAllMembersView binds the presenter to the
 * host CarNumberListActivity_Arrive and then sets up the adapter and listeners. Refresh and
 * load-more request a page using the activity's editTxt, and the presenter replies through
 * getListSuccess or showToast. The page field links these steps, so it is restored after a failed
 * load-more.
 */
package com.vallania.yjwl_inside.ui.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragment;
import com.vallania.yjwl_inside.bean.CarDepartBean;
import com.vallania.yjwl_inside.bean.CarDepartInfoBean;
import com.vallania.yjwl_inside.iface.main.ICarListArriveFragmentView;
import com.vallania.yjwl_inside.presenter.main.CarListArriveFragmentPresent;
import com.vallania.yjwl_inside.ui.main.activity.CarNumberListActivity_Arrive;
import com.vallania.yjwl_inside.ui.main.activity.UnloadManagerActivity;
import com.vallania.yjwl_inside.ui.main.adapter.CarNumListAdapter_Arrive;
import com.vallania.yjwl_inside.utils.Utils;

public class CarNumberListFragment_Arrive extends BaseFragment implements ICarListArriveFragmentView {
    /**
     * Sent with every request; it must be non-null when initView runs, because equals is called on
     * it there.
     */
    private String mType;
    protected boolean isCreated = false;
    private CarNumListAdapter_Arrive carNumListAdapter_arrive;
    @BindView(R.id.refreshlayout_carnumlist)
    public SmartRefreshLayout refreshlayout_carnumlist;
    @BindView(R.id.recycle_carnumlist)
    RecyclerView recycle_carnumlist;

    private CarNumberListActivity_Arrive activity_arrive;
    /**
     * Zero-based page index, shared by the listeners and by both presenter callbacks.
     */
    private int page = 0;

    private CarListArriveFragmentPresent carListArriveFragmentPresent;
    /**
     * Passed through to UnloadManagerActivity as the "resources" extra.
     */
    private String resources;

    public static CarNumberListFragment_Arrive newInstance(String type, String resources) {
        CarNumberListFragment_Arrive fragment = new CarNumberListFragment_Arrive();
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
            resources = getArguments().getString("resources");
        }

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_car_number_list;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Both the presenter and activity_arrive cast the host, so this fragment needs
        // CarNumberListActivity_Arrive as its activity.
        carListArriveFragmentPresent = new CarListArriveFragmentPresent(this, (CarNumberListActivity_Arrive) getActivity());
        activity_arrive = (CarNumberListActivity_Arrive) getActivity();
        // This order matters, because initListener uses the adapter that initView builds.
        initView();
        initListener();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isCreated = true;//在onCreat方法中添加这一句,表明currentFragment已经创建完毕

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (!isCreated) {
            return;//这里一定要判断是否currentFragment已经onCreate,否则之后的view还没初始化,会报控制针异常,(因为默认第一个fragment会调用这个方法的)。
        }

        // Becoming visible again always reloads page 0, because autoRefresh goes through the
        // onRefresh listener.
        if (isVisibleToUser) {//如果currentFragment可见,则加载数据
            if (refreshlayout_carnumlist != null) {
                refreshlayout_carnumlist.autoRefresh();
            }
        }
    }

    private void initView() {
        // Only the CCZT_CCZT type loads on creation; other types wait for setUserVisibleHint.
        if (mType.equals("CCZT_CCZT")) {
            refreshlayout_carnumlist.autoRefresh();
        }
        recycle_carnumlist.setLayoutManager(new LinearLayoutManager(getActivity()));
        carNumListAdapter_arrive = new CarNumListAdapter_Arrive(getActivity(), "暂无车次");
        recycle_carnumlist.setAdapter(carNumListAdapter_arrive);
    }

    private void initListener() {
        refreshlayout_carnumlist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 0;
                // editTxt is read fresh on each request, so the current search text filters the
                // list.
                carListArriveFragmentPresent.getArriveCarList(activity_arrive.editTxt, mType, page);
            }
        });
        refreshlayout_carnumlist.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is increased before the call, and showToast undoes it if the page fails to
                // load.
                page++;
                carListArriveFragmentPresent.getArriveCarList(activity_arrive.editTxt, mType, page);

            }
        });
        carNumListAdapter_arrive.setClickItemListener(new CarNumListAdapter_Arrive.ClickItemListener() {
            @Override
            public void onItemClick(CarDepartBean itemData) {
                // Every item opens the unload screen, with no check of its status.
                Intent intent = new Intent(getActivity(), UnloadManagerActivity.class);
                // The id is turned into a String by concatenating it with an empty string, and
                // isScan is always false when the screen is opened from this list.
                intent.putExtra("vehicleNumId", "" + itemData.getId());
                intent.putExtra("isScan", false);
                intent.putExtra("resources", resources);
                startActivity(intent);

            }
        });

    }

    @Override
    public void getListSuccess(CarDepartInfoBean carDepartInfoBean) {
        // The dialog is dismissed before the view check, so it closes even once the layout is
        // unbound.
        loadingDialog.dismiss();
        if (refreshlayout_carnumlist == null) {
            return;
        }

        refreshlayout_carnumlist.finishLoadMore();
        refreshlayout_carnumlist.finishRefresh();
        // A result for page 0 replaces the list, and a result for any later page is appended to
        // it.
        if (page == 0) {
            carNumListAdapter_arrive.update(carDepartInfoBean.getContent());
        } else {
            carNumListAdapter_arrive.addData(carDepartInfoBean.getContent());
        }
        // Load-more is switched on again, then off when no further page exists. For example,
        // totalPages 1 at page 0 matches page + 1, so load-more is disabled. Null content or zero
        // total elements also disables it.
        refreshlayout_carnumlist.setEnableLoadMore(true);
        if (carDepartInfoBean == null || carDepartInfoBean.getTotalPages() == page + 1 || carDepartInfoBean.getContent() == null || carDepartInfoBean.getTotalElements() == 0) {
            this.refreshlayout_carnumlist.setEnableLoadMore(false);
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        if (refreshlayout_carnumlist != null) {
            // A failed load-more from page 3 sets page back to 2, so retrying asks for page 3
            // again; a failed refresh keeps page at 0.
            if (refreshlayout_carnumlist.getState() == RefreshState.Loading && page > 0) {
                page--;
            }
            refreshlayout_carnumlist.finishLoadMore();
            refreshlayout_carnumlist.finishRefresh();
        }
        Utils.shortToast(getActivity(), msg);
    }
}
