/*
 * Shows a paged list of nearby branches centred on a searched point of interest or on the user's
 * stored location, and asks the presenter for a fresh location fix when neither gives positive
 * coordinates. The refresh and load-more listeners send requests through NearbyBranchPresent,
 * which answers through the INearbyBranchView callbacks: getListSuccess, getAddressSuccess,
 * locationError and showToast. The listeners and callbacks share mPage, latY and lngX. A request
 * is sent only when both coordinates are above zero, and autoRefresh starts page 0 through the
 * refresh listener.
 */
package com.vallania.yjwl_inside.ui.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragment;
import com.vallania.yjwl_inside.bean.NearbyBranchBean;
import com.vallania.yjwl_inside.iface.main.INearbyBranchView;
import com.vallania.yjwl_inside.presenter.main.NearbyBranchPresent;
import com.vallania.yjwl_inside.ui.main.activity.BranchLocationActivity;
import com.vallania.yjwl_inside.ui.main.activity.NearbyBranchActivity;
import com.vallania.yjwl_inside.ui.main.adapter.NearbyOrganAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.AlertDialog;

import java.util.List;

/**
 * The host must be a NearbyBranchActivity, because this class casts getActivity() to that type in
 * several places.
 */
public class NearbyBranchListFragment extends BaseFragment implements INearbyBranchView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.nearby_recycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.nearby_branch_delivery)
    TextView mDeliveryView;
    private NearbyOrganAdapter mAdapter;

    /**
     * Zero-based page index. Refresh and search reset it to 0, load more increments it, and
     * showToast steps it back when a load more fails.
     */
    private int mPage = 0;
    /**
     * True only when the last page came back with at least size items.
     */
    private boolean hasNextPage = false;
    /**
     * Page size sent with every request. A shorter page turns load-more off.
     */
    private int size = 20;

    String adCode;
    /**
     * Latitude and longitude of the current search centre. A value of zero or below counts as no
     * location, so no request is sent.
     */
    double latY, lngX;
    NearbyBranchPresent mPresent;

    public static NearbyBranchListFragment newInstance() {
        return new NearbyBranchListFragment();
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_nearby_branch_list;
    }

    private void initView() {
        // The presenter gets this fragment as its view and the host activity as its context.
        mPresent = new NearbyBranchPresent(this, (NearbyBranchActivity) getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initAdapter();
        // A point chosen by the host's search takes priority over the stored user location.
        PoiItem poiItem = ((NearbyBranchActivity) getActivity()).isPoiSearch();
        if (poiItem != null) {// 根据搜索获取关联网点
            this.adCode = poiItem.getAdCode();
            this.latY = poiItem.getLatLonPoint().getLatitude();
            this.lngX = poiItem.getLatLonPoint().getLongitude();
            mRefreshLayout.autoRefresh();
        } else {
            if (preferencesService.getUserLocation() != null) {
                adCode = preferencesService.getUserLocation().getAdCode();
                latY = preferencesService.getUserLocation().getLat();
                lngX = preferencesService.getUserLocation().getLon();
                // A stored location of 0,0 counts as missing and starts a new location fix instead
                // of a list request.
                if (latY > 0 && lngX > 0) {
                    mRefreshLayout.autoRefresh();
                } else {
                    mPresent.startLocation();
                }
            } else {
                mPresent.startLocation();
            }
        }

        // 下拉刷新，上拉加载更多
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final @NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts at page 0. The current point is passed in both
                // coordinate pairs of the request.
                mPage = 0;
                if (latY > 0 && lngX > 0) {
                    mPresent.getNearOrgs(mPage, size, latY, lngX, latY, lngX, false);
                }
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                // The page is incremented before the request is sent, so a failed load is undone
                // in showToast.
                mPage++;
                if (latY > 0 && lngX > 0) {
                    mPresent.getNearOrgs(mPage, size, latY, lngX, latY, lngX, false);
                }
            }
        });
    }

    /**
     * Moves the search centre to the chosen tip and reloads page 0 through the refresh listener,
     * then hides the keyboard.
     */
    public void search(PoiItem tip) {
        mPage = 0;
        this.adCode = tip.getAdCode();
        LatLonPoint point = tip.getLatLonPoint();
        this.latY = point.getLatitude();
        this.lngX = point.getLongitude();
        mRefreshLayout.autoRefresh();
        Utils.closeInputMethod(getActivity());
    }

    /**
     * Reloads around the stored user location, with the same fallback to a location fix as
     * initView.
     */
    public void refresh() {
        if (preferencesService.getUserLocation() != null) {
            adCode = preferencesService.getUserLocation().getAdCode();
            latY = preferencesService.getUserLocation().getLat();
            lngX = preferencesService.getUserLocation().getLon();
            if (latY > 0 && lngX > 0) {
                mRefreshLayout.autoRefresh();
            } else {
                mPresent.startLocation();
            }
        } else {
            mPresent.startLocation();
        }
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void getListSuccess(List<NearbyBranchBean> list, double latY, double lngX) {
        loadingDialog.dismiss();
        // Page 0 replaces the list and updates the delivery banner. Later pages are appended.
        if (mPage == 0) {

            // The delivery banner appears only while the host holds a search POI.
            if (((NearbyBranchActivity)getActivity()).isPoiSearch() != null) {
                mDeliveryView.setVisibility(View.VISIBLE);
                if (list != null && list.size() > 0) {
                    Boolean de = list.get(0).isDelivery();
                    // A null delivery flag hides the banner.
                    if (de == null) {
                        mDeliveryView.setVisibility(View.GONE);
                    }

                    // The distance text comes from the first item. For example, 850 gives "850米",
                    // while 1500 uses that item's getKm() value followed by "公里".
                    int distance = list.get(0).getDistance();
                    String distanceStr;
                    if (distance >= 1000) {
                        distanceStr = list.get(0).getKm() + "公里";
                    } else {
                        distanceStr = distance + "米";
                    }
                    if (Boolean.TRUE.equals(de)) {
                        mDeliveryView.setText("当前搜索地址距离最近网点" + distanceStr + "，在派送范围内");
                    } else if (de != null) {
                        mDeliveryView.setText("当前搜索地址距离最近网点" + distanceStr + "，不在派送范围内");
                    }
                }
            } else {
                mDeliveryView.setVisibility(View.GONE);
            }

            // initAdapter does nothing once the adapter exists, so here it only covers the case
            // where no adapter was created yet.
            initAdapter();
            mAdapter.update(list);
        } else {
            mAdapter.addData(list);
        }

        // For example, 20 items enable load-more, while 7 items or a null list disable it.
        if (null == list || list.size() < size) {
            hasNextPage = false;
        } else {
            hasNextPage = true;
        }

        mRefreshLayout.setEnableLoadMore(hasNextPage);
        // Both finish calls run, so whichever gesture is active, refresh or load more, stops its
        // indicator.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void getAddressSuccess(double latY, double lngX) {
        loadingDialog.dismiss();
        // Non-positive coordinates are ignored, so nothing reloads.
        if (latY > 0 && lngX > 0) {
            this.latY = latY;
            this.lngX = lngX;
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void locationError(String msg) {
        // The dismiss is wrapped so that an exception from it does not stop the alert below from
        // showing.
        try {
            loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        final NearbyBranchListFragment fragment = this;
        // The positive button opens the system location settings. The negative button closes the
        // host activity.
        new AlertDialog(getActivity()).builder().setMsg(msg)
                .setPositiveButton("去设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // Request code 1001 is matched in onActivityResult to retry the location
                        // fix after the user returns from settings.
                        startActivityForResult(intent, 1001);
                    }
                }).setNegativeButton("取消", v -> fragment.getActivity().finish()).show();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {

    }


    /**
     * Creates the adapter once and attaches it. Tapping an address opens BranchLocationActivity
     * with the item under "itemData". Tapping send-order closes the host activity.
     */
    private void initAdapter() {
        if (mAdapter == null) {
            mAdapter = new NearbyOrganAdapter(getActivity(), "暂无数据");
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setClickAddrListener(new NearbyOrganAdapter.ClickAddrListener() {
                @Override
                public void onAddrClick(NearbyBranchBean itemData) {
                    Intent intent = new Intent(getActivity(), BranchLocationActivity.class);
                    intent.putExtra("itemData", itemData);
                    startActivity(intent);
                }
            });
            mAdapter.setClickSendOrderListener(new NearbyOrganAdapter.ClickSendOrderListener() {
                @Override
                public void onSendOrderClick(NearbyBranchBean itemData) {
                    getActivity().finish();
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
        loadingDialog.dismiss();
        Utils.shortToast(getActivity(), msg);
        // Only a failed load more gives its page back; a location failure leaves the page alone.
        if (mPage > 0 && mRefreshLayout.getState() == RefreshState.Loading) {
            mPage--;
        }
        // Both indicators are stopped, so the list is not left spinning after an error.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The location fix is retried whatever resultCode the settings screen returns.
        if (requestCode == 1001) {
            mPresent.startLocation();
        }
    }
}
