/*
 * Shows service branches near a point on a map and lets the user open a branch's details, call it
 * or navigate to it. Every new query clears the map and calls the presenter's getNearOrgs. Queries
 * start from the activity's search point, a location fix, a geocoded address, a saved location, a
 * text search or a pan of the map, and getListSuccess then draws the result. Two flags carry state
 * between these paths. isSearch skips one camera-finish reload after a search move and blocks
 * location fixes from replacing the searched point. isOne makes the next result record the first
 * branch's delivery flag and distance for the info window text.
 */
package com.vallania.yjwl_inside.ui.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragment;
import com.vallania.yjwl_inside.bean.NearbyBranchBean;
import com.vallania.yjwl_inside.iface.main.INearbyBranchView;
import com.vallania.yjwl_inside.presenter.main.NearbyBranchPresent;
import com.vallania.yjwl_inside.ui.main.activity.NearbyBranchActivity;
import com.vallania.yjwl_inside.utils.AmapUtils;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Map view of nearby branches: acts as the presenter's view callback target and as the AMap info
 * window provider for titled markers.
 */
public class NearbyBranchMapFragment extends BaseFragment implements INearbyBranchView, AMap.InfoWindowAdapter {
    private AMap mAmap;
    @BindView(R.id.nearby_branch_mapview)
    TextureMapView nearby_branch_mapview;
    NearbyBranchPresent mPresent;
    private List<LatLng> markerPointList = new ArrayList<>();//标记点
    /**
     * Page index passed to getNearOrgs; every assignment in this class sets it to 0.
     */
    private int mPage = 0;
    private boolean hasNextPage = false;
    /**
     * Page size requested from the presenter on every query.
     */
    private int size = 30;
    LatLng latLng;
    /**
     * Set when a searched point is shown; cleared by the next camera-finish event and blocks
     * onLocationChanged while true.
     */
    private boolean isSearch = false;//是否选择了搜索
    /**
     * When true, the next getListSuccess stores the first branch's delivery flag and distance text
     * for the search marker's info window.
     */
    private boolean isOne = false;//是否第一次加载数据

    @BindView(R.id.tv_branch_addr)
    TextView mBranchAddrView;
    @BindView(R.id.tv_branch_map)
    TextView mBranchMapView;
    @BindView(R.id.item_detail)
    LinearLayout mDatailView;
    @BindView(R.id.tv_distance)
    TextView mDistanceView;
    @BindView(R.id.tv_name)
    TextView mNameView;
    @BindView(R.id.tv_phone)
    TextView mPhoneView;
    /**
     * Branch marker currently drawn with the selected icon, so the next click can restore its
     * normal icon.
     */
    Marker lastMarker;
    PoiItem poiItem;
    @BindView(R.id.tv_send_order)
    TextView mSendOrderView;
    /**
     * First coordinate pair sent to getNearOrgs. Map pans keep it and only replace the second pair
     * with the new map center.
     */
    double latY, lngX;
    /**
     * Null until a first-load result arrives; render uses null to keep the snippet hidden.
     */
    private Boolean delivery = null;
    private String distanceStr = "";
    /**
     * Initialised below the 13.5 minimum zoom, so the first camera-finish event never matches it
     * and only records the real zoom.
     */
    float getZoomB = 11.0f;//上次相机停止时的缩放级别

    /**
     * Creates the fragment with an empty argument bundle; no arguments are read back.
     */
    public static NearbyBranchMapFragment newInstance() {
        NearbyBranchMapFragment fragment = new NearbyBranchMapFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_nearby_branch_map;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // The map view must receive onCreate before getMap is used, or the map is not initialised.
        nearby_branch_mapview.onCreate(savedInstanceState);
        // Both the presenter and the search lookup cast the host, so this fragment works only
        // inside NearbyBranchActivity.
        mPresent = new NearbyBranchPresent(this, (NearbyBranchActivity) getActivity());
        poiItem = ((NearbyBranchActivity) getActivity()).isPoiSearch();
        mAmap = nearby_branch_mapview.getMap();
        if (poiItem != null) {
            // isSearch makes the camera move below skip its reload, so the branch query is not
            // sent twice.
            isSearch = true;
            isOne = true;
            latY = poiItem.getLatLonPoint().getLatitude();
            lngX = poiItem.getLatLonPoint().getLongitude();
            latLng = new LatLng(latY, lngX);
            // Old markers are removed before the new query so results from earlier points do not
            // remain.
            mAmap.clear();
            mPresent.getNearOrgs(mPage, size, latY, lngX, latY, lngX, false);
            mAmap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latY, lngX), 13.5f));

        } else {
            // Without a search point, no query is sent here; the presenter starts locating
            // instead.
            mPresent.startLocation();
        }
        // Runs in both branches so the info window adapter and camera listener are always
        // installed.
        initNaviMap();

    }

    //点击事件
    @OnClick({R.id.nearby_location_img, R.id.tv_phone})
    public void onClick(View view) {
        // The location button empties the activity's search text and relocates; the phone field
        // dials whatever number is currently shown.
        switch (view.getId()) {
            case R.id.nearby_location_img:
                ((NearbyBranchActivity) getActivity()).setTextInput("");
                mPresent.startLocation();
                break;
            case R.id.tv_phone:
                String phone = mPhoneView.getText().toString();
                Utils.call(getActivity(), phone);
                break;
        }
    }

    /**
     * Adds one marker per branch, each carrying its bean, and replaces the marker click listener
     * on every call, even for an empty list.
     */
    private void drawBranchs(final List<NearbyBranchBean> nearbyList) {
        if (nearbyList.size() > 0) {
            // Markers are added on the UI thread because this can be reached from the presenter's
            // result callback.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    markerPointList.clear();
                    for (NearbyBranchBean bean : nearbyList) {
                        AmapUtils.addMarker(mAmap, new LatLng(bean.getLatY(), bean.getLngX()), bean, R.mipmap.icon_my_position_branch, null);
                    }
                }
            });
        }
        mAmap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Markers added without a bean (search point, map center) return no object and are
                // ignored.
                NearbyBranchBean bean = (NearbyBranchBean) marker.getObject();
                if (bean != null) {
                    // Restores the previously selected branch to the normal icon before
                    // highlighting the new one.
                    if (lastMarker != null) {
                        lastMarker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_my_position_branch));
                    }
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_my_position));
                    mDatailView.setVisibility(View.VISIBLE);
                    mDatailView.setTag(bean);
                    mBranchMapView.setText(bean.getName());
                    int distance = bean.getDistance();
                    // Below 1000 metres the raw metre count is shown (850 gives "850米"); from 1000
                    // up the bean's kilometre text is used instead (1200 gives getKm() plus "公里").
                    if (distance >= 1000) {
                        mDistanceView.setText(bean.getKm() + "公里");
                    } else {
                        mDistanceView.setText(distance + "米");
                    }
                    // The displayed address joins sub-address, map address and address in that
                    // order, each passed through Utils.getRealString.
                    mBranchAddrView.setText(Utils.getRealString(bean.getSubAddress()) + Utils.getRealString(bean.getMapAddress()) +
                            Utils.getRealString(bean.getAddress()));
                    mNameView.setText(bean.getLinkMan());
                    mPhoneView.setText(bean.getPhone());
                    // Remembered so the next click on another branch can reset this icon.
                    lastMarker = marker;
                }
                // Returning true consumes the click, so AMap's default marker handling does not
                // run.
                return true;
            }
        });
    }

    /**
     * Builds bounds that are symmetric about the center: each point is mirrored through it. For
     * example, center (30, 120) and point (30.1, 120.2) add the mirror (29.9, 119.8).
     */
    private LatLngBounds getLatLngBounds(LatLng centerpoint, List<LatLng> pointList) {
        LatLngBounds.Builder b = LatLngBounds.builder();
        if (centerpoint != null) {
            for (int i = 0; i < pointList.size(); i++) {
                LatLng p = pointList.get(i);
                LatLng mirroredPoint = new LatLng(centerpoint.latitude * 2 - p.latitude, centerpoint.longitude * 2 - p.longitude);
                b.include(p);
                b.include(mirroredPoint);
            }
        }
        return b.build();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view needs the fragment's resume, pause and destroy forwarded to it to manage
        // its own rendering.
        nearby_branch_mapview.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
        nearby_branch_mapview.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (nearby_branch_mapview != null) {
            nearby_branch_mapview.onDestroy();
        }
    }


    private void initNaviMap() {
        // Routes info windows through getInfoWindow below before the map settings and camera
        // listener are applied.
        mAmap.setInfoWindowAdapter(this);
        setUpMap();
    }


    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // Matches the 13.5 zoom used by every programmatic camera move, so the user cannot zoom
        // out past the query area.
        mAmap.setMinZoomLevel(13.5f);
        mAmap.getUiSettings().setZoomControlsEnabled(false);
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标

        myLocationStyle.myLocationType(5);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.mipmap.icon_map_location));
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(getResources().getColor(R.color.comon_transparent));
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(getResources().getColor(R.color.comon_transparent));
        // 将自定义的 myLocationStyle 对象添加到地图上
        mAmap.setMyLocationStyle(myLocationStyle);
        // Shows the device position with the icon and transparent accuracy circle configured
        // above.
        mAmap.setMyLocationEnabled(true);//设置为true表示显示定位层并触发定位，false表示隐藏定位层并不触发定位。默认是false。
        mAmap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                Log.e("ceshi移动结束", "" + cameraPosition.target.latitude);
                Log.e("ceshi", "" + cameraPosition.target.longitude);
                // The first camera finish after a search move is consumed here without a reload;
                // later ones go through the normal path.
                if(isSearch){
                    isSearch=false;
                }else{
                    // 缩放级别未变（仅平移）时按新的中心点重新查询
                    if (getZoomB == cameraPosition.zoom) {
                        // Resets paging and clears isOne so a pan neither continues old pages nor
                        // overwrites the stored first-load delivery text.
                        mPage = 0;
                        isOne = false;
                        mAmap.clear();
                        mPresent.getNearOrgs(mPage, size, latY, lngX, cameraPosition.target.latitude, cameraPosition.target.longitude, false);
                    }
                    getZoomB = cameraPosition.zoom;
                }

            }
        });
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 means the fix is valid; any other code is only logged and no query is
            // made.
            if (amapLocation.getErrorCode() == 0) {
                // While a searched point is active, location fixes are ignored so they do not
                // replace it.
                if (!isSearch) {
                    // The fix becomes both coordinate pairs of the query and the new reference
                    // pair kept for later pans.
                    latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                    latY = amapLocation.getLatitude();
                    lngX = amapLocation.getLongitude();
                    mAmap.clear();
                    isOne = false;
                    mPresent.getNearOrgs(mPage, size, amapLocation.getLatitude(), amapLocation.getLongitude(), amapLocation.getLatitude(), amapLocation.getLongitude(), false);
                }

            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }


    /**
     * Codes passed from the navigation sheet to showNavi to pick the target app.
     */
    private final int LOCATMAP = 0; //内置地图
    private final int BAIDUMAP = 1; //百度地图
    private final int GAODEMAP = 2; //高德地图
    private final int TENCENTMAP = 3;//腾讯地图
    private AlertView alertView;// 调起地图 弹窗

    /**
     * Lists built-in navigation first, then Baidu, Tencent and Gaode only when Utils.isAvilible
     * reports their package, so indices shift with what is installed.
     */
    private void openNavigation(final NearbyBranchBean bean) {
        final List<String> locations = new ArrayList();
        locations.add("用内置地图导航");

        if (Utils.isAvilible(getActivity(), "com.baidu.BaiduMap")) {
            locations.add("用百度地图导航");
        }
        if (Utils.isAvilible(getActivity(), "com.tencent.map")) {
            locations.add("用腾讯地图导航");
        }
        if (Utils.isAvilible(getActivity(), "com.autonavi.minimap")) {
            locations.add("用高德地图导航");
        }
        String[] options = new String[locations.size()];
        locations.toArray(options);
        alertView = new AlertView(null, null, "取消", null, options, getActivity(), AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {

                // Matches on the chosen label rather than its index because the option list
                // varies. With only Tencent installed, position 1 is Tencent. Position -1 closes
                // the sheet.
                if (-1 != position) {
                    switch (locations.get(position)) {
                        case "用内置地图导航":
                            showNavi(LOCATMAP, bean);
                            break;
                        case "用百度地图导航":
                            showNavi(BAIDUMAP, bean);
                            break;
                        case "用高德地图导航":
                            showNavi(GAODEMAP, bean);
                            break;
                        case "用腾讯地图导航":
                            showNavi(TENCENTMAP, bean);
                            break;
                        default:
                            break;
                    }
                } else {
                    alertView.dismiss();
                }

            }
        });
        alertView.setCancelable(true).show();
    }

    /**
     * Closes the sheet before launching, then opens the branch's coordinates in the chosen app
     * with a fixed destination title.
     */
    private void showNavi(int map, NearbyBranchBean bean) {
        alertView.dismiss();
        Intent intent;
        NaviLatLng LatLng = new NaviLatLng(bean.getLatY(), bean.getLngX());
        String title = "网点";
        switch (map) {
            case LOCATMAP:
                openLocationMap(bean.getLatY(), bean.getLngX());
                break;
            case BAIDUMAP:
                try {
                    // Baidu's driving route is launched from an intent URI; a parse or launch
                    // failure is caught and logged.
                    intent = Intent.getIntent("intent://map/direction?" +
                            "destination=latlng:" + LatLng.getLatitude() + "," + LatLng.getLongitude() + "|name:" + title +        //终点
                            "&mode=driving&" +          //导航路线方式
                            "&src=appname#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                    startActivity(intent);
                } catch (Exception e) {
                    Log.e("intent", e.getMessage());
                }
                break;
            case GAODEMAP:
                intent = new Intent();
                // Gaode is launched through a VIEW intent on its own URI scheme with the branch
                // latitude and longitude.
                intent.setAction("android.intent.action.VIEW");
                intent.addCategory("android.intent.category.DEFAULT");
                Uri uri = Uri.parse("androidamap://navi?sourceApplication=appname" + "&poiname=fangheng&lat=" + LatLng.getLatitude() + "&lon=" + LatLng.getLongitude() + "&dev=1&style=2");
                intent.setData(uri);
                startActivity(intent);
                break;

            case TENCENTMAP:
                try {
                    // Tencent's driving route uses its URI scheme with the branch coordinates as
                    // destination; failures are logged.
                    String url = "qqmap://map/routeplan?type=drive&to=" + title + "&tocoord=" +
                            LatLng.getLatitude() + "," + LatLng.getLongitude() +
                            "&policy=2&referer=myapp";
                    intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    Log.e("intent", e.getMessage());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens AMap's built-in driving navigation page. The start Poi has no coordinates and no
     * waypoint is given, so only the destination point is fixed.
     */
    public void openLocationMap(double lat, double lng) {
        final LatLng endPoint;
        endPoint = new LatLng(lat, lng);

        //构造AmapNaviParams
        Poi start = new Poi("", null, ""); // 起点（可选）
        Poi waypoint = null; // 途经点（可选）
        Poi end = new Poi("", endPoint, "");// 终点
        AmapNaviParams amapNaviParams = new AmapNaviParams(start, waypoint, end, AmapNaviType.DRIVER, AmapPageType.NAVI);
        // Turns on the navigation SDK's built-in voice guidance.
        amapNaviParams.setUseInnerVoice(true);

        AmapNaviPage.getInstance().showRouteActivity(getActivity(), amapNaviParams, null);
    }

    @OnClick(R.id.tv_send_order)
    public void onViewClicked() {
        // The tag is the branch set by the last marker click; the detail bar holding this button
        // is only shown after such a click.
        NearbyBranchBean bean = (NearbyBranchBean) mDatailView.getTag();
        openNavigation(bean);
    }

    /**
     * Presenter callback for a finished branch query; disLatY and disLngX become the center
     * marker's position.
     */
    @Override
    public void getListSuccess(List<NearbyBranchBean> list, double disLatY, double disLngX) {
        //获取信息
        //还回第一个网点的信息
        if(isOne){
            if(list!=null&&list.size()>0){
                delivery = list.get(0).isDelivery();//是否可以给送货
                int distance = list.get(0).getDistance();
                if (distance >= 1000) {
                    distanceStr=list.get(0).getKm()+"公里";
                } else {
                    distanceStr=distance+"米";
                }
            }
        }
        drawBranchs(list);
        //输入的点的 maker
        PoiItem poiItem = ((NearbyBranchActivity) getActivity()).isPoiSearch();
        if (poiItem != null) {
            LatLng latLng = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
            Marker marker = AmapUtils.addMarker(mAmap, latLng, R.mipmap.icon_dangqian, poiItem.getTitle());
            marker.showInfoWindow();
        }

        //地图中点显示标记图
        if (!isSearch) {
            centerMarker = AmapUtils.addMarker(mAmap, new LatLng(disLatY, disLngX), R.drawable.icon_transparent, null);
        }
    }

    @Override
    public void showLoading() {
        // loadingDialog comes from the base fragment; showToast and getAddressSuccess dismiss it.
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(getActivity(), msg);
    }


    /**
     * Geocoded address callback: replaces the reference point, moves there and queries around it
     * without first-load text.
     */
    @Override
    public void getAddressSuccess(double latY, double lngX) {
        loadingDialog.dismiss();
        this.latY = latY;
        this.lngX = lngX;
        mAmap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latY, lngX), 13.5f));
        mAmap.clear();
        isOne = false;
        mPresent.getNearOrgs(mPage, size, latY, lngX, latY, lngX, false);
    }

    @Override
    public void locationError(String msg) {
        // Dismissal is wrapped so a failure here does not stop the error dialog from showing.
        try {
            loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Offers the system location settings with request code 1001; cancelling finishes the
        // whole activity.
        new AlertDialog(getActivity()).builder().setMsg(msg).setPositiveButton("去设置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 1001);
            }
        }).setNegativeButton("取消", v -> getActivity().finish()).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the settings screen relocates, whatever the result code.
        if (requestCode == 1001) {
            mPresent.startLocation();
        }
    }

    /**
     * Moves to a chosen search point, hides the old branch details and queries there with
     * first-load text enabled.
     */
    public void search(PoiItem tip) {
        // 移动到输入地址的位置
        isSearch = true;
        isOne = true;
        mDatailView.setVisibility(View.GONE);
        mPage = 0;
        LatLonPoint point = tip.getLatLonPoint();
        latY = point.getLatitude();
        lngX = point.getLongitude();
        latLng = new LatLng(latY, lngX);
        mAmap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latY, lngX), 13.5f));
        mAmap.clear();
        // The query is sent only when both coordinates are positive. A point with latitude -33
        // clears the map and moves there but loads no branches.
        if (latY > 0 && lngX > 0) {
            mPresent.getNearOrgs(mPage, size, latY, lngX, latY, lngX, false);
        }
    }

    /**
     * Reloads around the saved user location, falling back to a new location request when none is
     * saved or either coordinate is not positive.
     */
    public void refresh() {
        mDatailView.setVisibility(View.GONE);
        if (preferencesService.getUserLocation() != null) {
            latY = preferencesService.getUserLocation().getLat();
            lngX = preferencesService.getUserLocation().getLon();
            mAmap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latY, lngX), 13.5f));
            mAmap.clear();
            latLng = new LatLng(latY, lngX);
            if (latY > 0 && lngX > 0) {
                mPresent.getNearOrgs(mPage, size, latY, lngX, latY, lngX, false);
            } else {
                mPresent.startLocation();
            }
        } else {
            mPresent.startLocation();
        }

    }

    /**
     * Single inflated view reused for every info window; render refills it each time.
     */
    View infoWindow;
    Marker centerMarker;

    @Override
    public View getInfoWindow(Marker marker) {
        // Inflated once on first use with no parent, then kept for all later markers.
        if (infoWindow == null) {
            infoWindow = LayoutInflater.from(getActivity()).inflate(
                    R.layout.custom_info_window, null);
        }
        render(marker, infoWindow);
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returning null here leaves the whole window to getInfoWindow.
        return null;
    }

    /**
     * Titled markers show their title. The delivery snippet appears only while the activity has a
     * search point and a delivery flag is stored. Untitled markers get their window hidden.
     */
    public void render(Marker marker, View view) {
        TextView titleUi = ((TextView) view.findViewById(R.id.title));
        TextView snippet = ((TextView) view.findViewById(R.id.snippet));
        String title = marker.getTitle();
        if (title != null) {
            titleUi.setText(title);
            snippet.setVisibility(View.GONE);
            if (((NearbyBranchActivity) getActivity()).isPoiSearch() != null) {
                if (delivery == null) {
                    snippet.setVisibility(View.GONE);
                } else if (delivery == false) {
                    snippet.setText("距离最近网点" + distanceStr+ "，不在派送范围内");
                    snippet.setVisibility(View.VISIBLE);
                } else if (delivery == true) {
                    snippet.setText("距离最近网点" + distanceStr + "，在派送范围内");
                    snippet.setVisibility(View.VISIBLE);
                }
            }
        } else {
            marker.hideInfoWindow();
        }
    }

}
