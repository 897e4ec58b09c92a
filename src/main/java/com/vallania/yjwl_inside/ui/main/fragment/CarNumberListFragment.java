/*
 * Shows a paged, pull-to-refresh list of trips for one type and opens DePartSureActivity for some
 * tapped items. newInstance stores type and resources in the arguments, and onAttach reads them
 * back. initAllMembersView then builds the presenter, adapter and listeners against the host
 * CarNumberListActivity_Depart. A refresh sets page to 0 and a load-more increases it, and both
 * ask the presenter for that page with the activity's editTxt. The presenter answers through
 * getListSuccess or showToast, and all four of these share the page field, so a failed load-more
 * steps page back.
 */
package com.vallania.yjwl_inside.ui.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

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
import com.vallania.yjwl_inside.iface.main.ICarListDepartFragmentView;
import com.vallania.yjwl_inside.presenter.main.CarListDepartFragmentPresent;
import com.vallania.yjwl_inside.ui.main.activity.CarNumberListActivity_Depart;
import com.vallania.yjwl_inside.ui.main.activity.DePartSureActivity;
import com.vallania.yjwl_inside.ui.main.adapter.CarNumListAdapter;
import com.vallania.yjwl_inside.utils.Utils;

public class CarNumberListFragment extends BaseFragment implements ICarListDepartFragmentView {
    /**
     * Type read from the arguments and sent with every list request; when it is null or empty,
     * initView starts a refresh at once.
     */
    private String mType;
    protected boolean isCreated = false;
    private CarNumListAdapter carNumListAdapter;
    @BindView(R.id.refreshlayout_carnumlist)
    public SmartRefreshLayout refreshlayout_carnumlist;
    @BindView(R.id.recycle_carnumlist)
    RecyclerView recycle_carnumlist;

    private CarNumberListActivity_Depart activity_depart;
    /**
     * Zero-based index of the last requested page; getListSuccess compares page + 1 with
     * totalPages to decide whether more pages exist.
     */
    private int page = 0;

    private CarListDepartFragmentPresent carListDepartFragmentPresent;

    /**
     * Handed on unchanged to DePartSureActivity as the "resources" extra.
     */
    private String resources;

    /**
     * Arguments are how type and resources reach the fragment, because onAttach reads them from
     * this bundle; a fragment built another way keeps both fields null.
     */
    public static CarNumberListFragment newInstance(String type, String resources) {
        CarNumberListFragment fragment = new CarNumberListFragment();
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
        // The presenter and activity_depart both cast the host, so this fragment works only inside
        // CarNumberListActivity_Depart; any other host makes the cast throw.
        carListDepartFragmentPresent = new CarListDepartFragmentPresent(this, (CarNumberListActivity_Depart) getActivity());
        activity_depart = (CarNumberListActivity_Depart) getActivity();
        // initView must run first, because initListener sets the click listener on the adapter
        // that initView creates.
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

        // autoRefresh fires the onRefresh listener, so each time the fragment becomes visible the
        // list is reloaded from page 0.
        if (isVisibleToUser) {//如果currentFragment可见,则加载数据
            if (refreshlayout_carnumlist != null) {
                refreshlayout_carnumlist.autoRefresh();
            }
        }
    }

    private void initView() {
        // Only a null or empty type loads on creation; any other type loads when
        // setUserVisibleHint reports the fragment visible.
        if (TextUtils.isEmpty(mType)) {
            refreshlayout_carnumlist.autoRefresh();
        }
        recycle_carnumlist.setLayoutManager(new LinearLayoutManager(getActivity()));
        carNumListAdapter = new CarNumListAdapter(getActivity(), "暂无车次");
        recycle_carnumlist.setAdapter(carNumListAdapter);
    }

    private void initListener() {
        refreshlayout_carnumlist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 0;
                // The search text is read from the activity at request time, so each refresh uses
                // whatever is typed there now.
                carListDepartFragmentPresent.getDepartCarList(activity_depart.editTxt, mType, page);
            }
        });
        refreshlayout_carnumlist.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is increased before the request is sent; if the request fails, showToast
                // brings it back.
                page++;
                carListDepartFragmentPresent.getDepartCarList(activity_depart.editTxt, mType, page);

            }
        });
        carNumListAdapter.setClickItemListener(new CarNumListAdapter.ClickItemListener() {
            @Override
            public void onItemClick(CarDepartBean itemData) {
                // Only items with one of these two status codes open the next screen; a tap on any
                // other item does nothing.
                if (itemData.getStatusCode().equals("CCZT_CCJH") || itemData.getStatusCode().equals("CCZT_HWPZ")){
                    Intent intent = new Intent(getActivity(), DePartSureActivity.class);
                    intent.putExtra("id", itemData.getId());
                    intent.putExtra("resources", resources);
                    startActivity(intent);
                }
            }
        });

    }


    @Override
    public void getListSuccess(CarDepartInfoBean carDepartInfoBean) {
        // The dialog is closed before the null check, so it closes even after the views have been
        // unbound.
        loadingDialog.dismiss();
        if (refreshlayout_carnumlist==null) {
            return;
        }
        refreshlayout_carnumlist.finishLoadMore();
        refreshlayout_carnumlist.finishRefresh();
        // A result for page 0 replaces the adapter's data, and a result for any later page is
        // appended to it.
        if (page == 0) {
            carNumListAdapter.update(carDepartInfoBean.getContent());
        } else {
            carNumListAdapter.addData(carDepartInfoBean.getContent());
        }
        // Load-more is switched back on after each success, then turned off on the last page, on
        // null content or when nothing matched; for example, totalPages 3 at page 2 gives 3 == 2 +
        // 1, so it is disabled.
        refreshlayout_carnumlist.setEnableLoadMore(true);
        if (carDepartInfoBean == null || carDepartInfoBean.getTotalPages() == (page + 1) || carDepartInfoBean.getContent() == null || carDepartInfoBean.getTotalElements() == 0) {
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
            // Only a failed load-more rolls page back: the state is Loading and page is above 0,
            // so page 2 becomes 1 and the next pull asks for page 2 again. A failed refresh leaves
            // page at 0.
            if (page > 0 && refreshlayout_carnumlist.getState() == RefreshState.Loading) {
                page--;
            }
            refreshlayout_carnumlist.finishLoadMore();
            refreshlayout_carnumlist.finishRefresh();
        }
        Utils.shortToast(getActivity(), msg);
    }
}
