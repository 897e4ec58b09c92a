/*
 * Lets the user choose an address on an AMap map, either from a list of nearby places or from a
 * keyword search, and returns the choice to the caller. ChooseAddressPresent does the location,
 * POI lookups and map moves, and reports back through setNearbyAddress, setKeySearchAddress and
 * poiing. The nearby and search lists each have their own paging counter and load-more handler.
 * While the search box has focus, a dimming hint view and the search list are shown; taking focus
 * away hides them again. The MapView gets the activity's lifecycle calls from onCreate through
 * onDestroy.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.MapView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.Address;
import com.vallania.yjwl_inside.iface.IChooseAddressView;
import com.vallania.yjwl_inside.presenter.main.ChooseAddressPresent;
import com.vallania.yjwl_inside.ui.main.adapter.ChooseAddressNearbyAdapter;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.List;

public class ChooseAddressActivity extends BaseActivity implements IChooseAddressView {
    @BindView(R.id.mapview_chooseaddr)
    MapView mMapView;
    @BindView(R.id.recyclerview_chooseaddr_nearby)
    RecyclerView recyclerview_chooseaddr_nearby;
    @BindView(R.id.refresh_layout_chooseaddr_nearby)
    SmartRefreshLayout refresh_layout_chooseaddr_nearby;
    @BindView(R.id.recyclerview_chooseaddr_search)
    RecyclerView recyclerview_chooseaddr_search;
    @BindView(R.id.refresh_layout_chooseaddr_search)
    SmartRefreshLayout refresh_layout_chooseaddr_search;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.edit_addr_search)
    EditText edit_addr_search;
    @BindView(R.id.view_choose_addr_hint)
    View view_choose_addr_hint;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    private Address mAddress;
    private ChooseAddressNearbyAdapter chooseAddressNearbyAdapter, chooseKeyAdapter;
    private ChooseAddressPresent chooseAddressPresent;
    private boolean isFocus = false;
    /**
     * One-based page of the current keyword search; nearbyPage counts pages of the nearby list
     * separately.
     */
    private int page = 1;
    private int nearbyPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view must be given its onCreate before the presenter, which receives it, is
        // used.
        mMapView.onCreate(savedInstanceState);
        chooseAddressPresent = new ChooseAddressPresent(this, this, mMapView);
        // A starting address with a non-zero latitude and longitude centres the map on it;
        // otherwise the device location is requested.
        if (mAddress != null && mAddress.getLat() != 0.0 && mAddress.getLon() != 0.0) {
            chooseAddressPresent.moveTo(mAddress, true, "");
        } else {
            chooseAddressPresent.startLocation();
        }
        initView();
    }

    private void initView() {
        refresh_layout_chooseaddr_nearby.setEnableRefresh(false);
        refresh_layout_chooseaddr_search.setEnableRefresh(false);

        // The nearby list uses the adapter built with false; setKeySearchAddress builds the search
        // list's adapter with true.
        chooseAddressNearbyAdapter = new ChooseAddressNearbyAdapter(false);
        recyclerview_chooseaddr_nearby.setLayoutManager(new LinearLayoutManager(this));
        recyclerview_chooseaddr_nearby.setAdapter(chooseAddressNearbyAdapter);
        chooseAddressNearbyAdapter.setClickItemListener(new ChooseAddressNearbyAdapter.ClickItemListener() {
            @Override
            public void onItemClick(Address itemData) {
                // Tapping a nearby place ends the screen with RESULT_OK and the Address in the
                // "address" extra.
                Intent intent = new Intent();
                intent.putExtra("address", itemData);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        edit_addr_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // isFocus also gates afterTextChanged, so text changes made while the box is
                // unfocused start no search.
                isFocus = hasFocus;
                if (hasFocus) {
                    view_choose_addr_hint.setVisibility(View.VISIBLE);
                    // When focus comes back with text already typed, the search reruns from page
                    // 1. With an empty box, the hint and the search list stay hidden.
                    if (!TextUtils.isEmpty(edit_addr_search.getText().toString())) {
                        page = 1;
                        chooseAddressPresent.getPoiSearch(edit_addr_search.getText().toString(), page);
                    } else {
                        view_choose_addr_hint.setVisibility(View.GONE);
                        refresh_layout_chooseaddr_search.setVisibility(View.GONE);
                    }
                } else {
                    view_choose_addr_hint.setVisibility(View.GONE);
                    refresh_layout_chooseaddr_search.setVisibility(View.GONE);
                }
            }
        });
        edit_addr_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String newText = s.toString().trim();
                // Whitespace-only or empty text starts no search, and the list from the last
                // search stays as it was.
                if (!Utils.IsEmptyOrNullString(newText) && isFocus) {
                    // 实现搜索
                    page = 1;
                    chooseAddressPresent.getPoiSearch(newText, page);
                }
            }
        });

        // The nearby list counts its pages in nearbyPage and the search list in page. Each new
        // keyword search sets page back to 1.
        refresh_layout_chooseaddr_nearby.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //从第二页开始加载
                nearbyPage++;
                chooseAddressPresent.getMoreNearby(nearbyPage);
            }
        });
        refresh_layout_chooseaddr_search.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //从第二页开始加载
                page++;
                // Load-more reuses the text now in the box, so later pages belong to the current
                // keyword.
                chooseAddressPresent.getPoiSearch(edit_addr_search.getText().toString(), page);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_choose_address;
    }

    @Override
    protected void initBundleData() {
        mAddress = (Address) getIntent().getSerializableExtra("address");
    }

    @OnClick({R.id.app_title_left_btn, R.id.iv_location, R.id.view_choose_addr_hint})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_title_left_btn:
                finish();
                break;
            case R.id.iv_location:
                chooseAddressPresent.startLocation();
                break;
            case R.id.view_choose_addr_hint:
                editUnfocus();
                break;
        }
    }

    /**
     * Moving focus to the ll_search container takes it off the EditText. That fires the focus
     * listener above, which hides the hint view and the search list.
     */
    private void editUnfocus() {
        //edittext不获得焦点
        ll_search.setFocusable(true);
        ll_search.setFocusableInTouchMode(true);
        ll_search.requestFocus();

        //隐藏软键盘
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden using the window token of the view that now holds focus.
        manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void setNearbyAddress(List<Address> list) {
        // Nearby entries are passed with an empty keyword, while search entries are passed the
        // typed text.
        chooseAddressNearbyAdapter.update(list, "");
        if (nearbyPage == 1) {
            recyclerview_chooseaddr_nearby.scrollToPosition(0);
        }
        // Hides the hint that poiing shows while a lookup runs.
        tv_hint.setVisibility(View.GONE);
        // A reply of 10 or fewer entries sets nearbyPage back to 1, so the next load-more asks
        // for page 2 again.
        if (list.size() <= 10) {
            nearbyPage = 1;
        }
        // Stops the load-more spinner whatever the reply size.
        refresh_layout_chooseaddr_nearby.finishLoadMore();
    }

    @Override
    public void setKeySearchAddress(List<Address> list) {
        // A null or empty reply hides the search list instead of showing an empty one.
        if (list != null && list.size() > 0) {
            // The search adapter is created on the first non-empty reply and reused after that.
            if (chooseKeyAdapter == null) {
                chooseKeyAdapter = new ChooseAddressNearbyAdapter(true);
                recyclerview_chooseaddr_search.setLayoutManager(new LinearLayoutManager(this));
                recyclerview_chooseaddr_search.setAdapter(chooseKeyAdapter);
            }
            chooseKeyAdapter.update(list, edit_addr_search.getText().toString());
            if (page == 1) {
                recyclerview_chooseaddr_search.scrollToPosition(0);
            }
            refresh_layout_chooseaddr_search.setVisibility(View.VISIBLE);

            // A tapped search result moves the map to that place and drops focus, which closes the
            // search list and the keyboard.
            chooseKeyAdapter.setClickItemListener(new ChooseAddressNearbyAdapter.ClickItemListener() {
                @Override
                public void onItemClick(Address itemData) {
                    chooseAddressPresent.moveTo(itemData, true, edit_addr_search.getText().toString());
                    editUnfocus();
                }
            });
        } else {
            refresh_layout_chooseaddr_search.setVisibility(View.GONE);
        }
        refresh_layout_chooseaddr_search.finishLoadMore();
    }

    @Override
    public void poiing() {
        // Shows the hint while the presenter is looking up places; setNearbyAddress hides it
        // again.
        tv_hint.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first here, and the map is destroyed afterwards.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume, pause and save-state are forwarded so the map view follows the activity's
        // lifecycle.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map store its own state in the same bundle that onCreate later passes back to
        // mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(this, msg);
    }
}
