/*
 * An address-picker screen built on the AMap SDK: the user either pans the map so a fixed centre
 * pin marks a spot, or types a keyword and picks a point of interest from the list. A settled
 * camera starts a nearby POI search around the map centre, and `onPoiSearched` takes the nearest
 * result or falls back to reverse geocoding; both routes end in `parseAddress`, which fills
 * `addressInfo`. The "next" button sends that record's region code and coordinates to the
 * presenter, and `getDestinationSuccess` returns the bean and address as the activity result. The
 * fields `moveActionType`, `isSearch`, `addressInfo` and `code` are shared across these
 * asynchronous callbacks and steer which branch each one takes.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.AMapGestureListener;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.linchaolong.android.imagepicker.crop.StringUtils;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.Address;
import com.vallania.yjwl_inside.bean.RouterOrgBean;
import com.vallania.yjwl_inside.iface.main.ILtsChoiceAddressView;
import com.vallania.yjwl_inside.presenter.main.LtsChoiceAddressPresent;
import com.vallania.yjwl_inside.ui.main.adapter.SearchAddressAdapter;
import com.vallania.yjwl_inside.utils.KeyBoardUtils;
import com.vallania.yjwl_inside.utils.LogUtils;
import com.vallania.yjwl_inside.utils.SoftKeyBoardListener;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.AlertDialog;

import java.util.List;

/**
 * 选择地址
 */
public class LtsChoiceAddressActivity extends BaseActivity implements ILtsChoiceAddressView, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {
    /**
     * Hosts the keyword-search results through `searchAddressAdapter`; the adapter is attached
     * again before each edit and on focus.
     */
    @BindView(R.id.recycle_huodi_choiceadd_address)
    RecyclerView recycle_huodi_choiceadd_address;
    @BindView(R.id.btn_huodi_choiceadd_next)
    Button btn_huodi_choiceadd_next;
    @BindView(R.id.edit_huodi_choiceadd_search)
    EditText edit_huodi_choiceadd_search;
    @BindView(R.id.edit_huodi_choiceadd_detail_add)
    EditText edit_huodi_choiceadd_detail_add;
    @BindView(R.id.map_huodi_choiceadd)
    MapView map_huodi_choiceadd;
    @BindView(R.id.iv_huodi_choiceadd_center)
    ImageView iv_huodi_choiceadd_center;
    @BindView(R.id.iv_huodi_choiceadd_location)
    ImageView iv_huodi_choiceadd_location;
    @BindView(R.id.tv_huodi_choiceadd_city)
    TextView tv_huodi_choiceadd_city;
    @BindView(R.id.tv_huodi_choiceadd_center_title)
    TextView tv_huodi_choiceadd_center_title;
    @BindView(R.id.ll_huodi_choiceadd_listlayout)
    LinearLayout ll_huodi_choiceadd_listlayout;
    @BindView(R.id.ll_huodi_choiceadd_listlayout_title)
    LinearLayout ll_huodi_choiceadd_listlayout_title;
    @BindView(R.id.ll_huodi_choiceadd_listlayout_location)
    LinearLayout ll_huodi_choiceadd_listlayout_location;
    @BindView(R.id.ll_huodi_choiceadd_listlayout_bg)
    LinearLayout ll_huodi_choiceadd_listlayout_bg;
    @BindView(R.id.rl_huodi_choiceadd_bottom_layout)
    RelativeLayout rl_huodi_choiceadd_bottom_layout;
    /**
     * Made visible in `onCreate` together with the search overlay, so the screen opens in search
     * mode.
     */
    @BindView(R.id.choice_parent_view_nomove)
    View choice_parent_view_nomove;
    /**
     * Created in `initMap` and released in `onDestroy`. `startLocation` assumes it already exists.
     */
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Starts at 17 and is overwritten by every user-driven camera settle. Later moves from
     * location fixes and list picks therefore keep the user's last zoom level.
     */
    float zoomIndex = 17;//地图缩放系数
    /**
     * Holds the last successful reverse-geocode result from `onRegeocodeSearched`.
     */
    private RegeocodeAddress regeocodeAddress;
    AMap aMap;
    /**
     * 地图定位的地址信息
     */
    Address address = new Address();
    /**
     * 区域编码
     */
    String code;
    /**
     * 经度
     */
    private double lon;
    /**
     * 纬度
     */
    private double lat;
    /**
     * Set to 1 just before a programmatic camera move, so the next `onCameraChangeFinish` resets
     * it to 0 and skips the nearby search. Without this, the nearest POI would overwrite the
     * address the user had just picked. While it is 1, `onCameraChange` also leaves the next
     * button enabled.
     */
    int moveActionType = 0;//0 标识地图移动  1 标识选中某个条目
    /**
     * A single instance is shared by all reverse-geocode requests; its listener is this activity's
     * `onRegeocodeSearched`.
     */
    private GeocodeSearch geocodeSearch;
    /**
     * 关键字
     */
    private String poiKeyWord;
    /**
     * Used only by the system-location fallback in `getLocation`.
     */
    private LocationManager locationManager;
    /**
     * Filled by keyword searches through `updateData` and emptied by `removeData` when the search
     * text is cleared or the overlay is hidden.
     */
    private SearchAddressAdapter searchAddressAdapter;
    /**
     * adapter选择以后获取到的所有地址信息Bean
     */
    private Address addressInfo;
    /**
     * The presenter resolves the destination; on success it calls back `getDestinationSuccess`,
     * and the view callbacks `showLoading` and `showToast` control the loading dialog.
     */
    private LtsChoiceAddressPresent ltsChoiceAddressPresent;

    private static final int GETLINKMAN = 101;

    // 底部页面动画效果
    private boolean isHideView = false; // 页面动画移动的时候，避免重复触发，属性标识
    /**
     * True from the start to the end of the hide animation. `onMapStable` reads it to decide
     * whether the bottom panel must be slid back in.
     */
    private boolean isShowView = false; // 页面动画移动的时候，避免重复触发，属性标识
    /**
     * Set by a long press that hid the bottom panel. The following `onUp` then slides the panel
     * back immediately instead of waiting for `onMapStable`.
     */
    private boolean isLongClick = false; // 长按状态
    /**
     * Moves the bottom panel from its own position down by 1.0 of its own height, so it slides off
     * the bottom edge. Its duration and the listener that sets `GONE` at the end are attached in
     * `initMap`.
     */
    TranslateAnimation mHiddenAction = new TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
    /**
     * The mirror of `mHiddenAction`: it starts one full height below and ends at rest, so the
     * panel slides up into view.
     */
    TranslateAnimation mShowAction = new TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 1f,
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f);

    /**
     * Starts false; `getPoiSearch` and the camera-settle search also set it just before launching
     * their queries.
     */
    private boolean isSearch=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The AMap `MapView` must receive the activity lifecycle. This call is paired with the
        // forwards in `onResume`, `onPause`, `onDestroy` and `onSaveInstanceState` below.
        map_huodi_choiceadd.onCreate(savedInstanceState);
        // 搜索时候设置焦点
        edit_huodi_choiceadd_search.requestFocus();
        // The search overlay starts visible, so the first back press only closes it (see
        // `backPress`).
        ll_huodi_choiceadd_listlayout_bg.setVisibility(View.VISIBLE);
        choice_parent_view_nomove.setVisibility(View.VISIBLE);
        initListener();
        // `initMap` must run before `initUi`, because `initUi` moves `aMap`'s camera and may call
        // `startLocation`, which needs the `mLocationClient` created here. `initUi` also relies on
        // `addressInfo` already being read by `initBundleData`.
        initMap();
        initAdapter();
        initUi();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_lts_choice_address;
    }

    @Override
    protected void initBundleData() {
        ltsChoiceAddressPresent = new LtsChoiceAddressPresent(this, this);
        // May be null when no "address" extra was passed; `initUi` then starts a location fix
        // instead of showing a prior address.
        addressInfo = (Address) getIntent().getSerializableExtra("address");
        if (addressInfo != null) {
            code = addressInfo.getAdCode();
        }
    }

    @OnClick({R.id.iv_huodi_choiceadd_back, R.id.iv_huodi_choiceadd_location, R.id.ll_huodi_choiceadd_listlayout_location, R.id.btn_huodi_choiceadd_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_huodi_choiceadd_back:
                backPress();
                break;
            case R.id.iv_huodi_choiceadd_location:
            case R.id.ll_huodi_choiceadd_listlayout_location:
                //当前位置
                startLocation();
                ll_huodi_choiceadd_listlayout_bg.setVisibility(View.GONE);
                edit_huodi_choiceadd_search.clearFocus();
                KeyBoardUtils.closeKeybord(edit_huodi_choiceadd_search, mContext);
                break;
            case R.id.btn_huodi_choiceadd_next:
                // Ignores rapid repeated taps so the presenter request is not sent twice.
                if (Utils.isDoubleClick()) {
                    return;
                }
                // The check compares the text currently shown in the centre title with this
                // literal. It therefore only matches if the title carries exactly this wording.
                if (tv_huodi_choiceadd_center_title.getText().toString().equals("当前城市暂未开通")) {
                    Utils.shortToast(this, "当前城市暂未开通");
                    return;
                }
                // `addressInfo` has no map address until the passed extra, a POI pick or a
                // centre-point lookup has filled it. Until then the request is refused with a wait
                // message.
                if (addressInfo == null || TextUtils.isEmpty(addressInfo.getMapAddress())) {
                    Utils.shortToast(this, "正在获取地址，请稍后!");
                    return;
                }
                // The free-text detail typed by the user is stored on the record before it is sent
                // and returned.
                String detail = edit_huodi_choiceadd_detail_add.getText().toString().trim();
                addressInfo.setDetailAddress(detail);
                // The region code sent is the one read from the "address" extra in
                // initBundleData, or null when none was passed, and is kept in step with the
                // adCode copied in by setAddressInfoData.
                addressInfo.setAdCode(code);
                // Only the region code and coordinates are sent. The full `addressInfo` goes back
                // to the caller later in `getDestinationSuccess`.
                ltsChoiceAddressPresent.getDestination(addressInfo.getAdCode(), addressInfo.getLat(), addressInfo.getLon());
                break;
            default:
                break;
        }
    }

    @Override
    public void updateSuccess() {
        // Closes the screen without setting a result, unlike `getDestinationSuccess`.
        finish();
    }

    @Override
    public void onBackPressed() {
        backPress();
    }

    /**
     * Back works in two steps: if the search overlay is open it closes the overlay and keyboard;
     * only a press with the overlay hidden finishes the activity.
     */
    private void backPress() {
        if (ll_huodi_choiceadd_listlayout_bg.getVisibility() == View.VISIBLE) {
            ll_huodi_choiceadd_listlayout_bg.setVisibility(View.GONE);
            edit_huodi_choiceadd_search.clearFocus();
            KeyBoardUtils.closeKeybord(edit_huodi_choiceadd_search, mContext);
        } else {
            finish();
        }
    }

    /**
     * There are three starting states. A passed address with a map address is shown as-is, and its
     * camera move is marked programmatic. A passed address with only a positive latitude moves the
     * camera, and the settle then resolves the centre. With no usable address, a location fix is
     * requested.
     */
    private void initUi() {
        if (addressInfo != null) {
            edit_huodi_choiceadd_detail_add.setText(addressInfo.getDetailAddress());
            tv_huodi_choiceadd_city.setText(addressInfo.getCity());
            if (!TextUtils.isEmpty(addressInfo.getMapAddress())) {
                // Marks the following camera move as programmatic, so the nearby search does not
                // replace the passed address.
                moveActionType = 1;
                // Builds the same two-line markup as `getAddressInfoHtml`: the map address in dark
                // size 14, then the sub address in grey size 10. A null sub address becomes an
                // empty string.
                String temHtml = "<font color='#494949'" + "size='" + 14 + "'>"
                        + addressInfo.getMapAddress()
                        + "</font>" + "<br>" + " <font color='#888888'"
                        + "size='" + 10 + "'>" + (addressInfo.getSubAddress() != null ? addressInfo
                        .getSubAddress() : "") + "</font>";
                tv_huodi_choiceadd_center_title
                        .setText(Html.fromHtml(temHtml));
                // `getListAddress()` returns `addressInfo` itself, so these are the passed
                // coordinates. The zoom here is fixed at 17 rather than `zoomIndex`.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(getListAddress()
                        .getLat(), getListAddress().getLon()), 17));
            } else {
                // A latitude of 0 or below is treated as "no coordinates", so the device location
                // is used instead.
                if (addressInfo.getLat() > 0) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(addressInfo
                            .getLat(), addressInfo.getLon()), 17));
                } else {
                    startLocation();
                }
            }
        } else {
            startLocation();
        }
    }

    private void initAdapter() {
        recycle_huodi_choiceadd_address.setLayoutManager(new LinearLayoutManager(this));
        searchAddressAdapter = new SearchAddressAdapter(this);
        searchAddressAdapter.setOnItemClickListener((view, pos) -> {
            // Clearing focus first makes the focus listener hide the overlay. The `setText` below
            // then reaches `onTextChanged` with the overlay gone, so it clears the list instead of
            // starting a new keyword search.
            edit_huodi_choiceadd_search.clearFocus();//取消搜索输入框焦点
            PoiItem tip = searchAddressAdapter.getmData().get(pos);//选中的地址信息
            //当前无乡镇信息，且所选poi所在的区与当前地址的区不同时，提示切换区域

            if (addressInfo != null && TextUtils.isEmpty(addressInfo.getTown()) && addressInfo.getDistrict() != null && addressInfo.getDistrict().endsWith("区") && address.getAdCode() != null && !address.getAdCode().endsWith(tip.getAdCode()) && tip.getAdName().endsWith("区")) {
                AlertDialog unpaidDialog = new AlertDialog(mContext);
                unpaidDialog.builder()
                        .setTitle("提示")
                        .setMsg("您选择的收货人地址在" + addressInfo.getDistrict() + "，将会为您切换到" + tip.getAdName() + "？")
                        //确定
                        .setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                edit_huodi_choiceadd_search.setText(tip.getTitle());
                                // Marks the move as programmatic, so the camera settle does not
                                // run a nearby search that would overwrite the picked POI.
                                moveActionType = 1;
                                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
                                        tip.getLatLonPoint().getLatitude(), tip.getLatLonPoint()
                                        .getLongitude()), zoomIndex));
                                tv_huodi_choiceadd_city.setText(tip.getCityName());
                                setMapTips(tip, true);
                            }
                        })
                        .setCancelable(false)
                        .setCancel()
                        .show();
            } else {
                edit_huodi_choiceadd_search.setText(tip.getTitle());
                // Same reason as in the confirm branch: this suppresses the nearby search that the
                // camera move would otherwise trigger.
                moveActionType = 1;
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
                        tip.getLatLonPoint().getLatitude(), tip.getLatLonPoint()
                        .getLongitude()), zoomIndex));
                tv_huodi_choiceadd_city.setText(tip.getCityName());
                // Passing false updates only the coordinates and address text; the region code
                // sent by "next" stays as it was.
                setMapTips(tip, false);
            }
            // Runs in both branches, even while the confirmation dialog is still open.
            KeyBoardUtils.closeKeybord(edit_huodi_choiceadd_search, mContext);
        });
    }

    /**
     * 更新选中的地址信息
     *
     * @param poiAddress    信息
     * @param isChangeAll   是否改变区州code以上（包括区州。网点）
     */
    public void setAddressInfoData(Address poiAddress, boolean isChangeAll) {
        // Creates the record on first use, so a map pick works even when no address was passed in.
        if (addressInfo == null) {
            addressInfo = new Address();
        }

        // With `isChangeAll` true, the region fields are replaced and `code` is updated, so the
        // next submit sends this adCode. Both the city code and the adCode are taken from the
        // source's adCode. The choice coordinates are recorded only in this case.
        if (isChangeAll) {
            addressInfo.setProvince(poiAddress.getProvince());
            addressInfo.setCityCode(poiAddress.getAdCode());
            addressInfo.setAdCode(poiAddress.getAdCode());
            code = poiAddress.getAdCode();
            addressInfo.setCity(poiAddress.getCity());
            addressInfo.setDistrict(poiAddress.getDistrict());
            addressInfo.setChoiceLon(poiAddress.getLon());
            addressInfo.setChoiceLat(poiAddress.getLat());
        }
        // Coordinates and the two address lines are always replaced, whatever `isChangeAll` is.
        addressInfo.setLat(poiAddress.getLat());
        addressInfo.setLon(poiAddress.getLon());
        addressInfo.setMapAddress(poiAddress.getMapAddress());
        addressInfo.setSubAddress(poiAddress.getSubAddress());
    }

    /**
     * 初始化列表滑动、键盘、搜索输入相关监听
     */
    private void initListener() {
        // Any change in the list's scroll state hides the keyboard, so results can be browsed.
        recycle_huodi_choiceadd_address.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滑动快速隐藏键盘
                KeyBoardUtils.hideSoftInput(mContext);
            }
        });
        // The next button is hidden while the soft keyboard is up and shown again when it closes.
        SoftKeyBoardListener.setListener((Activity) mContext, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                btn_huodi_choiceadd_next.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                if (btn_huodi_choiceadd_next != null) {
                    btn_huodi_choiceadd_next.setVisibility(View.VISIBLE);
                }
            }
        });
        // On gaining focus the overlay opens; if text is present, the adapter is reattached and
        // the search is repeated. The list panel's visibility depends on the items already in the
        // adapter. The new results arrive asynchronously and set visibility again in
        // `onPoiSearched`.
        edit_huodi_choiceadd_search.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {//获取焦点
                ll_huodi_choiceadd_listlayout_bg.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(edit_huodi_choiceadd_search.getText().toString())) {
                    recycle_huodi_choiceadd_address.setAdapter(searchAddressAdapter);
                    getPoiSearch(edit_huodi_choiceadd_search.getText().toString());
                }
                if (searchAddressAdapter.getItemCount() > 0) {
                    ll_huodi_choiceadd_listlayout.setVisibility(View.VISIBLE);
                } else {
                    ll_huodi_choiceadd_listlayout.setVisibility(View.GONE);
                }
            } else {//失去焦点，关闭搜索列表显示
                ll_huodi_choiceadd_listlayout_bg.setVisibility(View.GONE);
                edit_huodi_choiceadd_search.clearFocus();
            }
        });
        edit_huodi_choiceadd_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The adapter is reattached before every edit, so results always land in this
                // list.
                recycle_huodi_choiceadd_address.setAdapter(searchAddressAdapter);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                String newText = s.toString().trim();
                // A search runs only for non-empty text while the overlay is visible. Programmatic
                // `setText` calls made after the overlay closed therefore clear the adapter
                // instead of searching.
                if (!Utils.IsEmptyOrNullString(newText) && ll_huodi_choiceadd_listlayout_bg.getVisibility() == View.VISIBLE) {
                    getPoiSearch(newText);
                } else {//清理适配器
                    searchAddressAdapter.removeData();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field hides the result panel; a later non-empty result shows it again
                // from `onPoiSearched`.
                if (editable.length() < 1) {
                    ll_huodi_choiceadd_listlayout.setVisibility(View.GONE);
                }
            }
        });
        //触摸获取焦点外隐藏
        ll_huodi_choiceadd_listlayout_bg.setOnTouchListener((view, motionEvent) -> {
            ll_huodi_choiceadd_listlayout_bg.setVisibility(View.GONE);
            edit_huodi_choiceadd_search.clearFocus();
            KeyBoardUtils.closeKeybord(edit_huodi_choiceadd_search, mContext);
            return false;
        });
    }

    @Override
    public void getDestinationSuccess(RouterOrgBean bean) {
        // Closes the loading dialog shown while the presenter request was running.
        loadingDialog.dismiss();
        Intent intent = new Intent();
        intent.putExtra("routerOrgBean", bean);
        // Returns the live `addressInfo`, including the detail text and region code set in
        // `onClick`.
        intent.putExtra("address", addressInfo);
        intent.putExtra("isClear", false);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Shows a centre-point lookup result. The city label falls back from city to province to
     * country to a "location not obtained" string. If both address lines are empty, the next
     * button is disabled, the title shows the not-supported text, and `addressInfo` is left
     * untouched. Otherwise the title is shown, all fields are copied with `isChangeAll` true, and
     * the button is re-enabled.
     */
    public void parseAddress(Address poiAddress) {
        String searchLocalCity;
        if (StringUtils.isNotEmptyString(poiAddress.getCity())) {
            searchLocalCity = poiAddress.getCity();
        } else if (StringUtils.isNotEmptyString(poiAddress.getProvince())) {
            searchLocalCity = poiAddress.getProvince();
        } else if (StringUtils.isNotEmptyString(poiAddress.getCountry())) {
            searchLocalCity = poiAddress.getCountry();
        } else {
            searchLocalCity = getString(R.string.local_city_not_get_location);
        }

        if (StringUtils.isEmptyString(poiAddress.getMapAddress()) && StringUtils.isEmptyString(poiAddress.getSubAddress())) {
            btn_huodi_choiceadd_next.setEnabled(false);
            tv_huodi_choiceadd_city.setText(searchLocalCity);
            tv_huodi_choiceadd_center_title.setText(getString(R.string.not_support_city));
            return;
        }
        tv_huodi_choiceadd_center_title.setText(Html.fromHtml(getAddressInfoHtml(poiAddress)));
        setAddressInfoData(poiAddress, true);
        tv_huodi_choiceadd_city.setText(searchLocalCity);
        btn_huodi_choiceadd_next.setEnabled(true);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Every toast also closes the loading dialog, which makes this the presenter's error path
        // as well as a plain message.
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        map_huodi_choiceadd.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        map_huodi_choiceadd.onPause();
    }

    @Override
    public void onDestroy() {
        // The map and the location client are torn down before `super.onDestroy`.
        map_huodi_choiceadd.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map_huodi_choiceadd.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with no data returns early, and the superclass never sees it.
        if (data == null) return;
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void startLocation() {
        // Requires `initMap` to have run first. Because `initMap` requests a single location, each
        // call delivers one result to `onLocationChanged`.
        mLocationClient.startLocation();
    }


    /**
     * 初始化地图
     */
    private void initMap() {
        // Reverse-geocode results from this instance go to `onRegeocodeSearched`.
        geocodeSearch = new GeocodeSearch(mContext);
        geocodeSearch.setOnGeocodeSearchListener(this);
        mLocationClient = new AMapLocationClient(mContext);
        mLocationClient.setLocationListener(this);
        mLocationOption = new AMapLocationClientOption();
        //具体参数配置
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //返回地址信息
        mLocationOption.setNeedAddress(true);
        //获取一次定位结果
        mLocationOption.setOnceLocation(true);
        //不允许模拟定位
        mLocationOption.setMockEnable(false);
        //设置定位间隔
        mLocationOption.setInterval(1000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

        // The map instance is taken from the bound view; camera moves and the centre projection
        // all use it.
        aMap = map_huodi_choiceadd.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);//设置放大缩小按钮不展示
        //地图移动回调，获取中心点地址信息
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // During a user pan the next button is disabled until the new centre is resolved
                // or `onMapStable` fires. Programmatic moves leave it unchanged.
                if (moveActionType == 0) {
                    btn_huodi_choiceadd_next.setEnabled(false);
                }
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Consumes the flag set before a programmatic move, so only that one settle is
                // skipped and the next user pan is handled normally.
                if (moveActionType == 1) {
                    moveActionType = 0;
                    return;
                }
                zoomIndex = cameraPosition.zoom;
                // The centre is projected from the view's geometry rather than read from
                // `cameraPosition`. `lat` and `lon` are then reused to stamp later results with
                // the pin position.
                lat = getMapCenterPoint().latitude;
                lon = getMapCenterPoint().longitude;
                address.setLon(lon);
                address.setLat(lat);

                //搜索地图中心点附近的POI
                LatLonPoint lp = new LatLonPoint(lat, lon);
                // The query has an empty keyword, `poiKeyWord` as its type, and no city. It takes
                // the first page of up to 30 items, sorted by distance within a 1000 m circle
                // around the centre, so item 0 is the nearest POI.
                PoiSearch.Query query = new PoiSearch.Query("", poiKeyWord, "");
                query.setPageSize(30);
                query.setPageNum(0);
                //按离中心点的距离排序
                query.setDistanceSort(true);
                query.requireSubPois(true);
                PoiSearch poiSearch = new PoiSearch(mContext, query);
                // The `false` wrapper marks the results as a nearby search, so `onPoiSearched`
                // takes its map-centre branch.
                poiSearch.setOnPoiSearchListener(poiListener(false));
                //设置中心点和查询半径
                poiSearch.setBound(new PoiSearch.SearchBound(lp, 1000));
                isSearch=false;
                poiSearch.searchPOIAsyn();

            }
        });
        // 手势精确按需加载的监听
        aMap.setAMapGestureListener(new AMapGestureListener() {
            @Override
            public void onDoubleTap(float v, float v1) {
                LogUtils.d("单指双击");
            }

            @Override
            public void onSingleTap(float v, float v1) {
                LogUtils.d("单指单击");
            }

            @Override
            public void onFling(float v, float v1) {
                LogUtils.d("单指惯性滑动");

            }

            // `onDown` arms `isHideView`, and the first scroll while the panel is visible starts
            // the hide animation and disarms it. Later scroll events in the same gesture therefore
            // do not restart the animation.
            @Override
            public void onScroll(float v, float v1) {
                KeyBoardUtils.hideSoftInput(mContext);
                if (isHideView && rl_huodi_choiceadd_bottom_layout.getVisibility() == View.VISIBLE) {
                    rl_huodi_choiceadd_bottom_layout.startAnimation(mHiddenAction);
                    isHideView = false;
                }
            }

            @Override
            public void onLongPress(float v, float v1) {
                LogUtils.d("长按");
                KeyBoardUtils.hideSoftInput(mContext);
                if (isHideView && rl_huodi_choiceadd_bottom_layout.getVisibility() == View.VISIBLE) {
                    rl_huodi_choiceadd_bottom_layout.startAnimation(mHiddenAction);
                    isHideView = false;
                    isLongClick = true;
                }
            }

            @Override
            public void onDown(float v, float v1) {
                LogUtils.d("单指按下");
                isHideView = true;
                isLongClick = false;
            }

            @Override
            public void onUp(float v, float v1) {
                LogUtils.d("单指抬起");
                if (isLongClick) {
                    rl_huodi_choiceadd_bottom_layout.startAnimation(mShowAction);
                    isHideView = true;
                }
            }

            @Override
            public void onMapStable() {
                LogUtils.d("地图稳定下来会回到此接口");
                btn_huodi_choiceadd_next.setEnabled(true);
                // 地图渲染完成显示动画
                if (!isShowView && rl_huodi_choiceadd_bottom_layout.getVisibility() == View.VISIBLE) {
                    return;
                } else {
                    rl_huodi_choiceadd_bottom_layout.startAnimation(mShowAction);
                    isHideView = true;
                    isLongClick = false;
                }
            }
        });

        // Both animations last 300 ms. The hide listener keeps `isShowView` true while the
        // animation runs and sets the panel `GONE` when it ends.
        mHiddenAction.setDuration(300);  // 设置动画播放的时长
        mHiddenAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                LogUtils.d("Start(  Hidden");
                isShowView = true;
                // Cancelling the opposite animation keeps a late show from fighting the hide.
                mShowAction.cancel();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                LogUtils.d("End  Hidden");
                rl_huodi_choiceadd_bottom_layout.setVisibility(View.GONE);
                isShowView = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mShowAction.setDuration(300);  // 设置动画播放的时长
        mShowAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                LogUtils.d("Start  Show");
                mHiddenAction.cancel();
                // The panel is made visible at the start of the slide-in, so a panel that was
                // `GONE` is drawn while it moves.
                rl_huodi_choiceadd_bottom_layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                LogUtils.d("End  Show");
                rl_huodi_choiceadd_bottom_layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null result or any error code falls back to the system `getLocation`. Error code 12
        // additionally shows the "location service disabled" toast, which also closes the loading
        // dialog.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //解析定位结果
                lat = aMapLocation.getLatitude();//获取纬度
                lon = aMapLocation.getLongitude();//获取经度
                address.setLon(lon);
                address.setLat(lat);
                // This move leaves `moveActionType` at 0, so the settle runs the nearby search and
                // the located point gets an address.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), zoomIndex));
            } else {
                if (12 == aMapLocation.getErrorCode()) {
                    showToast("定位服务没有开启，请在设置中打开定位服务开关");
                    getLocation();
                } else {
                    getLocation();
                }
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        } else {
            getLocation();
        }
    }

    /**
     * 定位失败时使用系统定位
     */
    public void getLocation() {
        // A fallback that uses the system location manager. The best-provider lookup result is not
        // used: only the GPS provider's last known fix is read. If GPS is off or no fix is cached,
        // nothing happens. Otherwise the camera moves and the usual settle search resolves the
        // address.
        getApplicationContext();
        // 获取LocationManager
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // 创建一个Criteria对象
        Criteria criteria = new Criteria();
        // 设置粗略精确度
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        // 设置是否要求海拔
        criteria.setAltitudeRequired(false);
        // 设置是否要求方位
        criteria.setBearingRequired(false);
        // 设置是否允许运营商收费
        criteria.setCostAllowed(false);
        // 设置对电源的需求
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        // 为查询制定Criteria
        locationManager.getBestProvider(criteria, true);
        // 如果GPS可用的情况下
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (isGPSEnabled) {
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location != null) {
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), zoomIndex));
            }
        }
    }

    /**
     * 根据输入字符串模糊搜索关键字
     *
     * @param newText 关键字
     */
    private void getPoiSearch(String newText) {
        // Keyword search limited to the city shown in the label; the label "未知" is replaced by an
        // empty city. It takes the first page of up to 15 items, and the `true` wrapper sends the
        // results to the list branch of `onPoiSearched`.
        String city = tv_huodi_choiceadd_city.getText().toString();
        if (city.equals("未知")) {
            city = "";
        }
        PoiSearch.Query query = new PoiSearch.Query(newText, poiKeyWord, city);
        query.setCityLimit(true);
        query.setPageSize(15);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);//设置查询页码
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(poiListener(true));
        isSearch=true;
        poiSearch.searchPOIAsyn();

    }


    //逆地理解析回调
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Only code 1000 with a non-null address is used. Any other outcome is dropped silently,
        // and the centre title keeps its previous text.
        if (rCode != 1000 || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        regeocodeAddress = regeocodeResult.getRegeocodeAddress();
        // The address parts come from the geocoder, but the coordinates are reset to the
        // map-centre `lat`/`lon` captured before the search.
        address = Utils.getAddress(regeocodeAddress);
        address.setLon(lon);
        address.setLat(lat);
        parseAddress(address);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int status) {
        // Each search's listener sets the flag just before delivering here, so results are routed
        // by the search that produced them: true means the typed keyword search from
        // getPoiSearch, false means the nearby search from onCameraChangeFinish.
        if (isSearch){
            if (status == 1000) {//搜索成功
                // With status 1000 but a null result, nothing changes; any non-1000 status shows
                // the "address not found" toast.
                if (poiResult != null) {
                    List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiItem数据，页数从数字0开始
                    searchAddressAdapter.updateData(poiItems);
                    if (poiItems.size() <= 0) {
                        ll_huodi_choiceadd_listlayout.setVisibility(View.GONE);
                    } else {
                        ll_huodi_choiceadd_listlayout.setVisibility(View.VISIBLE);
                    }
                }
            } else {//获取无地址
                Utils.shortToast(this, "地址没有获取到");
            }
        }else {
            if (status != 1000 || poiResult == null) {
                return;
            }
            // Takes the nearest POI's address parts, since the nearby query sorts by distance. The
            // coordinates are then overwritten with the map centre, so the chosen point is the pin
            // and not the POI's own position.
            List<PoiItem> tip = poiResult.getPois();
            if (Utils.isNotEmpty(tip)){
                PoiItem poiItem = tip.get(0);
                Log.d("onPoiSearched", "poiItem: " + gson.toJson(poiItem));
                address = Utils.getAddress(poiItem);
                address.setLon(lon);
                address.setLat(lat);
                parseAddress(address);
            }else {
                // 附近无POI时进行逆地理编码
                LatLonPoint point = new LatLonPoint(lat, lon);
                // Searches within 200 m of the centre using AMap coordinates; the result arrives
                // in `onRegeocodeSearched`.
                RegeocodeQuery regeocodeQuery = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);
                geocodeSearch.getFromLocationAsyn(regeocodeQuery);
            }

        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        Log.d("onPoiItemSearched", gson.toJson(poiItem));
    }

    /**
     * Each query gets its own wrapper, which stamps `isSearch` with the query's kind just before
     * forwarding. Results from a typed search and a camera-settle search that overlap are
     * therefore each handled by their own branch.
     */
    private PoiSearch.OnPoiSearchListener poiListener(boolean keyword) {
        return new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int status) {
                isSearch = keyword;
                LtsChoiceAddressActivity.this.onPoiSearched(poiResult, status);
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
                LtsChoiceAddressActivity.this.onPoiItemSearched(poiItem, i);
            }
        };
    }


    /**
     * 返回地图中心的坐标点
     */
    public LatLng getMapCenterPoint() {
        // Adds half the view's width and height to its X and Y position, then projects that point
        // to map coordinates. For example, a view at x = 0, y = 200 that is 1080 by 1600 gives the
        // point (540, 1000). The halves use integer division, so a width of 1081 also gives 540.
        int left = map_huodi_choiceadd.getLeft();
        int top = map_huodi_choiceadd.getTop();
        int right = map_huodi_choiceadd.getRight();
        int bottom = map_huodi_choiceadd.getBottom();
        // 获得地图中心点坐标
        int x = (int) (map_huodi_choiceadd.getX() + (right - left) / 2);
        int y = (int) (map_huodi_choiceadd.getY() + (bottom - top) / 2);
        Projection projection = aMap.getProjection();
        return projection.fromScreenLocation(new Point(x, y));
    }

    /**
     * 拼接地址信息的html文本
     */
    public String getAddressInfoHtml(Address address) {
        // Two lines: the main address in dark size 14, then the sub address in grey size 10, with
        // a null sub address shown as empty.
        String addressInfoHtml = "<font color='#494949'" + "size='" + 14 + "'>"
                + address.getMapAddress()
                + "</font>" + "<br>" + " <font color='#888888'" + "size='"
                + 10 + "'>" + (address.getSubAddress() != null ? address.getSubAddress() : "") + "</font>";
        return addressInfoHtml;
    }

    public Address getListAddress() {
        // Returns the live record, not a copy.
        return addressInfo;
    }

    /**
     * 点击list设置地图参数
     *
     * @param tip         选中的poi
     * @param isChangeAll 是否改变区州code以上的信息
     */
    final void setMapTips(PoiItem tip, boolean isChangeAll) {
        // `addressInfo` is updated before the empty-address check, so even a POI with no address
        // text replaces the stored coordinates and lines. `parseAddress` skips the update in that
        // case. The city fallback and title handling otherwise match `parseAddress`.
        Address poiAddress = Utils.getAddress(tip);
        setAddressInfoData(poiAddress, isChangeAll);

        String searchLocalCity;
        if (StringUtils.isNotEmptyString(poiAddress.getCity())) {
            searchLocalCity = poiAddress.getCity();
        } else if (StringUtils.isNotEmptyString(poiAddress.getProvince())) {
            searchLocalCity = poiAddress.getProvince();
        } else if (StringUtils.isNotEmptyString(poiAddress.getCountry())) {
            searchLocalCity = poiAddress.getCountry();
        } else {
            searchLocalCity = getString(R.string.local_city_not_get_location);
        }

        if (StringUtils.isEmptyString(poiAddress.getMapAddress()) && StringUtils.isEmptyString(poiAddress.getSubAddress())) {
            btn_huodi_choiceadd_next.setEnabled(false);
            tv_huodi_choiceadd_city.setText(searchLocalCity);
            tv_huodi_choiceadd_center_title.setText(getString(R.string.not_support_city));
            return;
        }
        tv_huodi_choiceadd_city.setText(searchLocalCity);
        btn_huodi_choiceadd_next.setEnabled(true);
        tv_huodi_choiceadd_center_title.setText(Html.fromHtml(getAddressInfoHtml(poiAddress)));
    }

}
