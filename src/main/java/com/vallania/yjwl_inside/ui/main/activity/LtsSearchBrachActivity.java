/*
 * Lets the user search destination regions by name and hands the chosen one back to the calling
 * screen. Typing restarts a 500 ms Handler delay, and the delayed message resets to page 0 and
 * asks the presenter to search. Pulling up for more increments the page and searches again with
 * the same text. Results arrive in searchDestinationSuccess, which fills the adapter and enables
 * load-more. Tapping a result finishes with either a built Address or the raw item. The fields
 * name and page are shared by the text watcher, the Handler, the load-more listener and the error
 * path.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.Address;
import com.vallania.yjwl_inside.bean.CityTownBean;
import com.vallania.yjwl_inside.bean.LtsSsearchBrachBean;
import com.vallania.yjwl_inside.bean.RouterOrgBean;
import com.vallania.yjwl_inside.iface.main.ILtsSearchBrachView;
import com.vallania.yjwl_inside.presenter.main.LtsSearchBrachPresent;
import com.vallania.yjwl_inside.ui.main.adapter.SearchBrachAdapter;
import com.vallania.yjwl_inside.utils.Utils;

/**
 * LTS 查找网点
 */

public class LtsSearchBrachActivity extends BaseActivity implements ILtsSearchBrachView {
    @BindView(R.id.edit_btn_search)
    EditText edit_btn_search;
    @BindView(R.id.brach_search_refresh_layout)
    SmartRefreshLayout brach_search_refresh_layout;
    @BindView(R.id.recycler_search_brach)
    RecyclerView recycler_search_brach;
    private SearchBrachAdapter searchBrachAdapter;
    /**
     * Filled from the tapped item and returned under "address", both on item click and in
     * getDestinationSuccess.
     */
    public Address mAddressInfo = new Address();
    private LtsSearchBrachPresent ltsSearchBrachPresent;
    /**
     * Zero when the caller passed no "takeOrgId" extra.
     */
    private long takeOrgId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Initial search with an empty name on page 0. The presenter is created in initBundleData,
        // which must already have run by this line.
        ltsSearchBrachPresent.searchDestination(name, page);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_lts_search_brach;
    }

    @Override
    protected void initBundleData() {
        takeOrgId = getIntent().getLongExtra("takeOrgId", 0L);
        ltsSearchBrachPresent = new LtsSearchBrachPresent(this, this);
        brach_search_refresh_layout.setEnableRefresh(false);
    }

    /**
     * Zero-based page index; 0 is the first page, and the Handler and the error path both rely on
     * that.
     */
    private int page = 0;
    private String name = "";

    private void initView() {
        edit_btn_search.requestFocus();
        edit_btn_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mHandler != null) {
                    // Dropping any pending message restarts the 500 ms wait, so only the last edit
                    // in a burst triggers a search. For example, typing "a" then "b" 200 ms apart
                    // gives one search for "ab", 500 ms after "b".
                    mHandler.removeMessages(0);
                }
                name = s.toString();
                mHandler.sendEmptyMessageDelayed(0, 500);
            }
        });

        recycler_search_brach.setLayoutManager(new LinearLayoutManager(this));
        searchBrachAdapter = new SearchBrachAdapter(this, "暂无数据");
        recycler_search_brach.setAdapter(searchBrachAdapter);
        searchBrachAdapter.setOnItemClickListener(new SearchBrachAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CityTownBean itemData) {
                // Unselected items are turned into an Address and returned with RESULT_OK;
                // selected items are returned unchanged under "cityTownBean" with result code
                // 1001.
                if (!itemData.isSelected()) {
                    mAddressInfo.setCityCode(itemData.getAdcode());
                    mAddressInfo.setAdCode(itemData.getAdcode());
                    mAddressInfo.setProvince(itemData.getProvName());
                    // The depth of the item decides where its name goes. With city and district
                    // present, the name becomes the town. With only a city, it becomes the
                    // district. With no city, the name itself is the city.
                    if (!TextUtils.isEmpty(itemData.getCityName())) {
                        mAddressInfo.setCity(itemData.getCityName());
                        if (!TextUtils.isEmpty(itemData.getDistrictName())) {
                            mAddressInfo.setDistrict(itemData.getDistrictName());
                            mAddressInfo.setTown(itemData.getName());
                        } else {
                            mAddressInfo.setDistrict(itemData.getName());
                        }
                    } else {
                        mAddressInfo.setCity(itemData.getName());
                    }
                    // Latitude comes from latY and longitude from lngX. The same pair is stored as
                    // both the position and the chosen position.
                    mAddressInfo.setLat(itemData.getLatY());
                    mAddressInfo.setLon(itemData.getLngX());
                    mAddressInfo.setChoiceLat(itemData.getLatY());
                    mAddressInfo.setChoiceLon(itemData.getLngX());
                    mAddressInfo.setMastChoiceMap(itemData.isArtificial());
                    Intent intent = new Intent();
                    intent.putExtra("address", mAddressInfo);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("cityTownBean",itemData);
                    setResult(1001, intent);
                    finish();
                }

            }
        });

        brach_search_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before the request; showToast steps it back if this load fails.
                page++;
                ltsSearchBrachPresent.searchDestination(name, page);
            }
        });
    }

    @OnClick({R.id.app_title_left_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_title_left_btn:
                finish();
                break;
        }

    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A new search text always starts again from the first page.
            page = 0;
            ltsSearchBrachPresent.searchDestination(name, page);
        }
    };

    @Override
    protected void onDestroy() {
        // Clears pending search messages so no request is sent after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void getDestinationSuccess(RouterOrgBean bean) {
        loadingDialog.dismiss();
        Intent intent = new Intent();
        intent.putExtra("routerOrgBean", bean);
        intent.putExtra("address", mAddressInfo);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String err) {
        loadingDialog.dismiss();
        Utils.shortToast(mContext, err);
        // Only a failed load-more rolls the page back, so the next pull asks for the same page
        // again. For example, a failure on page 2 returns to 1, and the next pull requests 2
        // again.
        if (brach_search_refresh_layout.getState() == RefreshState.Loading && page > 0) {
            page--;
        }
        brach_search_refresh_layout.finishRefresh();
        brach_search_refresh_layout.finishLoadMore();
    }

    @Override
    public void searchDestinationSuccess(LtsSsearchBrachBean ssearchBrachBean) {
        loadingDialog.dismiss();
        if (ssearchBrachBean != null) {
            // The adapter also gets the current search text along with the list.
            searchBrachAdapter.update(ssearchBrachBean.getRegionMapObjects(), name);
            if (ssearchBrachBean.getRegionMapObjects() != null && ssearchBrachBean.getRegionMapObjects().size() > 0) {
                recycler_search_brach.setVisibility(View.VISIBLE);
            } else {
                recycler_search_brach.setVisibility(View.GONE);
            }
            // Load-more is offered only when this response had at least 10 items. For example, 7
            // results disable it because no further page is assumed.
            if (ssearchBrachBean.getRegionMapObjects() != null && ssearchBrachBean.getRegionMapObjects().size() >= 10) {
                brach_search_refresh_layout.setEnableLoadMore(true);
            } else {
                brach_search_refresh_layout.setEnableLoadMore(false);
            }
        }
        // Runs even for a null bean, so the load-more indicator is always stopped.
        brach_search_refresh_layout.finishLoadMore();
    }


    @Override
    public void getLineFilterfial() {
        loadingDialog.dismiss();
        Utils.shortToast(this, "该目的地不存在");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards a successful result from request 292 unchanged to this screen's own caller.
        if (resultCode == RESULT_OK && requestCode == 292) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
