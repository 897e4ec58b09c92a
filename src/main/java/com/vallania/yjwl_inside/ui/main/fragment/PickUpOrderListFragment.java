/*
 * Shows a paged list of orders waiting for pickup, filtered by a search term, an area and a
 * building, and sorted in ascending or descending order. A sort toggle, a search action, debounced
 * typing, an area or building pick, or a resume each calls the refresh layout's autoRefresh. Its
 * refresh listener resets mPage to 0 and asks the presenter for that page, while load-more asks
 * for the current mPage. The presenter answers through getListSuccess, which replaces or appends
 * adapter data, advances mPage and enables load-more only while pages remain, or through showToast
 * on failure. isLoadingData is set with each request and cleared by either callback, and item
 * clicks are ignored while it is set.
 */
package com.vallania.yjwl_inside.ui.main.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragment;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.bean.OrderExtractBean;
import com.vallania.yjwl_inside.bean.PickupAddressBean;
import com.vallania.yjwl_inside.bean.PickupLogisticsOrderListBean;
import com.vallania.yjwl_inside.iface.main.IPickUpOrderListView;
import com.vallania.yjwl_inside.presenter.main.PickUpOrderListPresent;
import com.vallania.yjwl_inside.ui.main.activity.OrderExtractInputActivity;
import com.vallania.yjwl_inside.ui.main.adapter.PickUpOrderListAdapter;
import com.vallania.yjwl_inside.utils.LogUtils;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MeunPopWindow;

public class PickUpOrderListFragment extends BaseFragment implements IPickUpOrderListView {
    @BindView(R.id.recycleView)
    RecyclerView mRecycle;
    @BindView(R.id.edit_search)
    EditText mSearchView;
    @BindView(R.id.pick_up_sort)
    TextView mSortView;
    @BindView(R.id.pick_up_num_tv)
    TextView mNumView;
    /**
     * Created in initAllMembersView; it fetches list pages and address options and reports back
     * through the IPickUpOrderListView callbacks in this class.
     */
    PickUpOrderListPresent mPresent;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshlayout;
    PickUpOrderListAdapter mAdapter;
    /**
     * Index of the next page to request, reset to 0 on refresh; getListSuccess increments it only
     * when more pages exist.
     */
    private int mPage = 0;
    /**
     * True when the last response reported further pages; it decides whether load-more is enabled
     * and whether onLoadMore sends a request.
     */
    private boolean hasNextPage = false;
    /**
     * Set whenever a request starts and cleared in getListSuccess or showToast; while true, item
     * clicks are dropped.
     */
    private boolean isLoadingData = false;

    /**
     * Search text sent to the presenter; the refresh and load-more listeners replace it with an
     * empty string when the box holds fewer than 6 characters.
     */
    private String phone;
    /**
     * Sort order passed to each list request, toggled between ASC and DESC by the sort view.
     */
    private String direction = "ASC";

    @BindView(R.id.pick_up_area_tv)
    TextView mAreaView;
    @BindView(R.id.pick_up_building_tv)
    TextView mBuildingView;


    /**
     * Area and building filters passed to every list request; both stay null until picked from the
     * pop-ups.
     */
    private String area;
    private String building;

    /**
     * Address options cached from the presenter so the pop-ups can reopen without a new request.
     */
    PickupAddressBean mPickupAddressBean;
    MeunPopWindow areaPop;
    MeunPopWindow buildingPop;

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // The cast requires the host activity to be a BaseFragmentActivity, otherwise it throws
        // ClassCastException.
        mPresent = new PickUpOrderListPresent(this, (BaseFragmentActivity) getActivity());


        listener();
        mRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));

    }

    /**
     * Puts the resources string into the fragment arguments; item clicks read resources from the
     * host activity's intent, not from these arguments.
     */
    public static PickUpOrderListFragment newInstance(String resources) {
        PickUpOrderListFragment fragment = new PickUpOrderListFragment();
        Bundle args = new Bundle();
        args.putString("resources", resources);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment returns to the foreground it re-reads the search box and reloads
        // from page 0.
        phone = mSearchView.getText()+"";
        Utils.hideKeyboard(getActivity());
        mRefreshlayout.autoRefresh();
        isLoadingData = true;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_order_pickupt;
    }

    // Delayed refresh after the search text changes
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // Drops the message when the activity is no longer on top, so a delayed search does not
        // reload a screen the user has left.
        @Override
        public void handleMessage(Message msg) {
            if (!Utils.isActivityOnTop(getActivity())) {
                return;
            }
            super.handleMessage(msg);
            mRefreshlayout.autoRefresh();
            isLoadingData = true;

        }
    };

    private void listener() {
        mSortView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Flips the sort order and swaps the arrow icon; setBounds is required because
                // setCompoundDrawables draws nothing without bounds.
                if ("ASC".equals(direction)) {
                    direction = "DESC";
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mSortView.setCompoundDrawables(null, null, drawable, null);
                    mSortView.setText("降序");
                } else {
                    direction = "ASC";
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_top);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mSortView.setCompoundDrawables(null, null, drawable, null);
                    mSortView.setText("升序");
                }

                // Every sort change reloads from page 0 through the refresh listener.
                Utils.hideKeyboard(getActivity());
                mRefreshlayout.autoRefresh();
                isLoadingData = true;
            }
        });

        mSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key refreshes only with at least 6 characters but consumes the action
                // either way; other actions return false for default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    phone = v.getText() + "";
                    if (phone.length() >= 6) {
                        Utils.hideKeyboard(getActivity());
                        mRefreshlayout.autoRefresh();
                        isLoadingData = true;
                    }
                    return true;
                }

                return false;
            }
        });
        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text of 6 or more characters schedules a refresh 500 ms later; removing the
                // pending message first restarts the delay, so fast typing fires one request.
                // Shorter text schedules nothing.
                if (s.toString().length() >= 6) {
                    phone = s.toString();
                    if (mHandler != null) {
                        mHandler.removeMessages(0);
                    }

                    mHandler.sendEmptyMessageDelayed(0, 500);
                }
            }
        });

        // Load-more starts disabled; getListSuccess enables it only when another page exists.
        mRefreshlayout.setEnableLoadMore(false);
        mRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                try {
                    if (!Utils.isActivityOnTop(getActivity())) {
                        return;
                    }
                    if(mSearchView!=null){
                        phone = mSearchView.getText()+"";
                        // Terms shorter than 6 characters are sent as empty, e.g. "12345" lists
                        // orders unfiltered by phone.
                        if(phone.length() < 6){
                            phone = "";
                        }
                        // A refresh always starts again at page 0, so getListSuccess replaces the
                        // list instead of appending.
                        mPage = 0;
                        mPresent.getList(mPage, direction, phone, area, building);
                        isLoadingData = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With no further page, load-more only shows a toast and closes its indicator
                // without a request.
                if (!hasNextPage) {
                    Utils.shortToast(context, "数据已全部加载");
                    mRefreshlayout.finishLoadMore();
                    return;
                }
                phone = mSearchView.getText()+"";
                if(phone.length() < 6){
                    phone = "";
                }
                // mPage already holds the next page, having been advanced by the previous
                // getListSuccess.
                mPresent.getList(mPage, direction, phone, area, building);
                isLoadingData = true;
            }
        });
    }

    @Override
    public void getListSuccess(PickupLogisticsOrderListBean bean) {
        loadingDialog.dismiss();
        if (!Utils.isActivityOnTop(getActivity())) {
            return;
        }
        Utils.hideKeyboard(getActivity());
        // A null bean leaves the list and count unchanged but still updates load-more and closes
        // both indicators.
        if (bean != null) {
            initAdapter();
            if (mPage == 0) {
                mAdapter.update(bean.getContent());
            } else {
                mAdapter.addData(bean.getContent());
            }
            isLoadingData = false;
            // With 3 total pages, after page 0 mPage becomes 1 and load-more turns on; after page
            // 2, 3 < 3 fails, mPage stays 2 and load-more turns off.
            if (mPage + 1 < bean.getTotalPages()) {
                mPage = mPage + 1;
                hasNextPage = true;
            } else {
                hasNextPage = false;
            }

            // Shows the total element count inside an orange font tag, rendered by Html.fromHtml.
            String numHtml = "等待取货订单数：<font color='#E98D1A'>" + bean.getTotalElements() + "</font>";
            mNumView.setText(Html.fromHtml(numHtml));

        }
        mRefreshlayout.setEnableLoadMore(hasNextPage);
        mRefreshlayout.finishRefresh();
        mRefreshlayout.finishLoadMore();
    }

    private void initAdapter() {
        // The adapter and its click listener are created only once, on the first successful load.
        if (mAdapter == null) {
            mAdapter = new PickUpOrderListAdapter(context, "暂无数据");
            mRecycle.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new PickUpOrderListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(OrderExtractBean orderBean) {
                    // Clicks are dropped while a request is pending, since the list may be
                    // replaced when it answers.
                    if (isLoadingData) {
                        LogUtils.e("加载数据中。。。");
                        return;
                    }
                    // Passes the host activity's resources extra, the clicked order and fixed
                    // pickup and input flags to OrderExtractInputActivity.
                    String resources = getActivity().getIntent().getStringExtra("resources");
                    Intent intent = new Intent(context, OrderExtractInputActivity.class);
                    intent.putExtra("order", orderBean);
                    intent.putExtra("resources", resources);
                    intent.putExtra("isPickUp", true);
                    intent.putExtra("flag", "input");
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Failure path from the presenter: it ends the loading state and both indicators but
        // leaves mPage and hasNextPage unchanged, so a later load-more requests the same page
        // again.
        loadingDialog.dismiss();
        isLoadingData = false;

        mRefreshlayout.finishRefresh();
        mRefreshlayout.finishLoadMore();
        Utils.shortToast(context, msg);
    }

    @Override
    public void getAddressSuccess(PickupAddressBean bean, int type) {
        loadingDialog.dismiss();
        mPickupAddressBean = bean;
        // onViewClicked requests type 0 for the area pop-up and 1 for the building pop-up; here 0
        // opens the area pop-up and any other value opens the building pop-up.
        if (type == 0) {
            showAreaPop();
        } else {
            showBuildingPop();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.pick_up_area_tv, R.id.pick_up_building_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pick_up_area_tv:
                // Address data is fetched only when nothing is cached or the cached area list is
                // empty; the building branch checks the area list too, so both pop-ups share one
                // cache.
                if (mPickupAddressBean == null || mPickupAddressBean.getPickupAddressArea().size() == 0) {
                    mPresent.address(0);
                } else {
                    showAreaPop();
                }
                break;
            case R.id.pick_up_building_tv:
                if (mPickupAddressBean == null || mPickupAddressBean.getPickupAddressArea().size() == 0) {
                    mPresent.address(1);
                } else {
                    showBuildingPop();
                }
                break;
        }
    }


    public void dismissPop(MeunPopWindow popWindow) {
        if (popWindow != null) {
            popWindow.dismiss();
        }
    }

    private void showAreaPop() {
        // Any previous pop-up is dismissed before a new one is built from the cached address data.
        dismissPop(areaPop);
        areaPop = new MeunPopWindow(getActivity(), mPickupAddressBean.getPickupAddressArea())
                .builder();
        areaPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
            @Override
            public void onItemClick(String itemData, int position) {
                mAreaView.setText(itemData);
                // Picking an area also takes the building view's current text as the building
                // filter, then reloads from page 0.
                area = itemData;
                building = mBuildingView.getText() + "";
                Utils.hideKeyboard(getActivity());
                mRefreshlayout.autoRefresh();
                isLoadingData = true;

            }
        }).showDown(mAreaView);
    }


    private void showBuildingPop() {
        dismissPop(buildingPop);

        buildingPop = new MeunPopWindow(getActivity(), mPickupAddressBean.getPickupAddressBuilding()).builder();
        buildingPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
            @Override
            public void onItemClick(String itemData, int position) {
                mBuildingView.setText(itemData);
                // A building pick needs an area first; with no area text it shows a toast and
                // skips the reload, although the building view already shows the new pick.
                area = mAreaView.getText() + "";
                if (TextUtils.isEmpty(area)) {
                    Utils.shortToast(getActivity(), "请选择区");
                    return;
                }
                building = itemData;

                Utils.hideKeyboard(getActivity());
                mRefreshlayout.autoRefresh();
                isLoadingData = true;
            }
        }).showDown(mBuildingView);
    }


}
