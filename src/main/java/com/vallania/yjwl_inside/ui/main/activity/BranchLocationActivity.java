/*
 * Shows one branch on an AMap map and offers to navigate there. The branch arrives as a serialized
 * bean in the launching Intent; initBundleData fills the info panel from it and stores its
 * coordinate in pointList, and onCreate then marks and centers the branch. The locate button runs
 * a single location fix. onLocationChanged stores the user's position in latLng and frames both
 * points through zoomToSpanWithCenter. The navigation sheet lists the built-in AMap navigation
 * page plus any supported map apps that are installed, and showNavi hands the branch coordinate to
 * the one the user picks.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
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
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.NearbyBranchBean;
import com.vallania.yjwl_inside.utils.AmapUtils;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 *  网点定位和导航
 */
public class BranchLocationActivity extends BaseActivity implements AMapLocationListener {

    @BindView(R.id.nearby_branch_mapview)
    TextureMapView nearby_branch_mapview;
    @BindView(R.id.tv_branch_map)
    TextView tvBranchMap;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_branch_addr)
    TextView tv_branch_addr;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;


    /**
     * Taken from the map view in initNaviMap, so it is null until onCreate has reached that call.
     */
    private AMap mAmap;//地图
    /**
     * Transparent marker at the user's latest fix; it is set by onLocationChanged before
     * zoomToSpanWithCenter reads it.
     */
    Marker centerMarker;
    private AMapLocationClient mLocationClient = null;//初始化定位
    private AMapLocationClientOption mLocationOption = null;//初始化定位参数

    /**
     * User position from the last successful fix; it is null until the first one arrives.
     */
    LatLng latLng;
    /**
     * Holds at most the branch coordinate, added by initBundleData only when the branch latitude
     * is above 0; an empty list makes zoomToSpanWithCenter center on the user alone.
     */
    private List<LatLng> pointList = new ArrayList<>();
    private NearbyBranchBean nearbyBranchBean;
    /**
     * Kept in a field so the item listener and showNavi can dismiss the sheet that is currently
     * open.
     */
    private AlertView alertView;

    /**
     * Distinct codes passed from the sheet's item listener to showNavi, which switches on them.
     */
    private final int LOCATMAP = 0;
    private final int BAIDUMAP = 1;
    private final int GAODEMAP = 2;
    private final int TENCENTMAP = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nearby_branch_mapview.onCreate(savedInstanceState);
        initTitle("位置");
        initNaviMap();
        // The branch marker and the initial zoom 15 view both use latitude from getLatY and
        // longitude from getLngX, in that order.
        AmapUtils.addMarker(mAmap, new LatLng(nearbyBranchBean.getLatY(), nearbyBranchBean.getLngX()), R.mipmap.icon_my_position_branch, null);
        mAmap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(nearbyBranchBean.getLatY(), nearbyBranchBean.getLngX()), 15));
    }

    @OnClick({R.id.rl_navigation, R.id.tv_phone, R.id.nearby_location_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_phone: {
                Utils.call(mContext, nearbyBranchBean.getPhone());
            }
            break;
            case R.id.rl_navigation: {
                // Labels are added in the same order as the array passed to the sheet, so a
                // clicked position indexes straight back into this list. Labels for apps that are
                // not installed are never added.
                final List<String> locations = new ArrayList<>();
                locations.add("用内置地图导航");
                if (Utils.isAvilible(this, "com.baidu.BaiduMap"))
                    locations.add("用百度地图导航");
                if (Utils.isAvilible(this, "com.tencent.map"))
                    locations.add("用腾讯地图导航");
                if (Utils.isAvilible(this, "com.autonavi.minimap"))
                    locations.add("用高德地图导航");
                String[] strs = new String[locations.size()];
                locations.toArray(strs);

                alertView = new AlertView(null, null, "取消", null, strs, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // The cancel button reports CANCELPOSITION rather than an index, so it is
                        // checked before locations.get is called.
                        if (AlertView.CANCELPOSITION == position) {
                            alertView.dismiss();
                            return;
                        }
                        // The switch dispatches on label text, so each case string must match the
                        // label added above exactly.
                        switch (locations.get(position)) {
                            case "用内置地图导航": {
                                showNavi(LOCATMAP);
                            }
                            break;
                            case "用百度地图导航": {
                                showNavi(BAIDUMAP);
                            }
                            break;
                            case "用腾讯地图导航": {
                                showNavi(TENCENTMAP);
                            }
                            break;
                            case "用高德地图导航": {
                                showNavi(GAODEMAP);
                            }
                            break;
                        }
                    }
                });
                alertView.setCancelable(true).show();
            }
            break;
            case R.id.nearby_location_img: {
                startLocation();
            }
            break;
        }

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_branch_location;
    }

    @Override
    protected void initBundleData() {
        // The launching Intent must carry a NearbyBranchBean under "itemData"; every other method
        // reads this field.
        nearbyBranchBean = (NearbyBranchBean) getIntent().getSerializableExtra("itemData");
        tvBranchMap.setText(nearbyBranchBean.getName());
        int distance = nearbyBranchBean.getDistance();
        // Distances of 1000 or more are shown from getKm with a kilometre suffix, and smaller ones
        // in metres, so 850 shows as "850米".
        if (distance >= 1000) {
            tvDistance.setText(nearbyBranchBean.getKm() + "公里");
        } else {
            tvDistance.setText(distance + "米");
        }

        // The displayed address joins the sub address, map address and address in that order, each
        // passed through Utils.getRealString.
        tv_branch_addr.setText(Utils.getRealString(nearbyBranchBean.getSubAddress()) +
                Utils.getRealString(nearbyBranchBean.getMapAddress()) +
                Utils.getRealString(nearbyBranchBean.getAddress()));

        tvName.setText(nearbyBranchBean.getLinkMan());
        tvPhone.setText(nearbyBranchBean.getPhone());

        // A latitude of 0 or below is treated as no coordinate, which leaves pointList empty.
        if (nearbyBranchBean.getLatY() > 0.0) {
            pointList.add(new LatLng(nearbyBranchBean.getLatY(), nearbyBranchBean.getLngX()));
        }
    }

    /**
     * With once-location mode set in setUpMap, each call yields one fix, which is delivered to
     * onLocationChanged.
     */
    public void startLocation() {
        mLocationClient.startLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        nearby_branch_mapview.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        nearby_branch_mapview.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (nearby_branch_mapview != null)
            nearby_branch_mapview.onDestroy();
        // The client is stopped before it is destroyed, so no fix is delivered during teardown.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    /**
     * Creates the map controller and location client in that order, then configures both in
     * setUpMap. The location listener is this activity.
     */
    private void initNaviMap() {
        //初始化地图控制器对象
        mAmap = nearby_branch_mapview.getMap();

        //初始化定位
        mLocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        mLocationClient.setLocationListener(this);

        setUpMap();

    }

    /**
     * Configures a single high-accuracy fix that includes address data. It also hides the zoom
     * buttons and sets a custom my-location icon. The accuracy circle's border and fill both use a
     * transparent color.
     */
    private void setUpMap() {
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        // In once mode, the 1000 ms interval set below has no effect because only one fix is taken
        // per start.
        mLocationOption.setOnceLocation(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);
        //定位间隔时间
        mLocationOption.setInterval(1000);

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

        mAmap.getUiSettings().setZoomControlsEnabled(false);

        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(5);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_location));//设置小蓝点的图标

        myLocationStyle.strokeColor(getResources().getColor(R.color.comon_transparent));//设置圆形的边框颜色
        myLocationStyle.radiusFillColor(getResources().getColor(R.color.comon_transparent));//设置圆形的填充颜色
        mAmap.setMyLocationStyle(myLocationStyle);
        mAmap.setMyLocationEnabled(true);

        mAmap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
            }
        });
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // An error code of 0 marks a successful fix. Other codes are logged with their info
            // text, and the camera stays where it is.
            if (amapLocation.getErrorCode() == 0) {
                latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                // Each successful fix adds a new transparent marker at the user's position, and
                // centerMarker always points to the latest one.
                centerMarker = AmapUtils.addMarker(mAmap, latLng, R.drawable.icon_transparent, null);
                zoomToSpanWithCenter();
            } else {
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * When the branch point exists, the camera fits a box built by getLatLngBounds with 150 px
     * padding, showing the branch and the user together. Otherwise it centers on the user at zoom
     * 15.
     */
    public void zoomToSpanWithCenter() {
        if (pointList != null && pointList.size() > 0) {
            if (mAmap == null)
                return;
            centerMarker.setVisible(true);
            centerMarker.showInfoWindow();
            LatLngBounds bounds = getLatLngBounds(latLng, pointList);
            mAmap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150));
        } else {
            mAmap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        }
    }

    /**
     * Adds each point together with its mirror through centerpoint, so the box is symmetric and
     * centerpoint stays in its middle. For example, a center of (30, 120) and a point of (30.1,
     * 120.2) give a mirror of (29.9, 119.8), so the box spans 29.9 to 30.1 and 119.8 to 120.2. A
     * null center returns the builder's result with nothing included.
     */
    private LatLngBounds getLatLngBounds(LatLng centerpoint, List<LatLng> pointList) {
        LatLngBounds.Builder b = LatLngBounds.builder();
        if (centerpoint == null) {
            return b.build();
        }
        for (int i = 0; i < pointList.size(); i++) {
            LatLng p = pointList.get(i);
            LatLng newp = new LatLng(centerpoint.latitude * 2 - p.latitude, centerpoint.longitude * 2 - p.longitude);
            b.include(p);
            b.include(newp);
        }
        return b.build();
    }

    /**
     * Closes the sheet, then opens the chosen map at the branch coordinate. Each external app
     * receives a URI in its own scheme carrying the latitude and longitude. The launches through
     * Intent.getIntent and the qqmap scheme are wrapped so that an exception is logged instead of
     * thrown.
     */
    private void showNavi(int map) {
        alertView.dismiss();
        NaviLatLng LatLng = new NaviLatLng(nearbyBranchBean.getLatY(), nearbyBranchBean.getLngX());
        String title = "网点";

        Intent intent;
        switch (map) {
            case LOCATMAP: {
                openLocationMap(nearbyBranchBean.getLatY(), nearbyBranchBean.getLngX());
            }
            break;
            case BAIDUMAP: {
                try {
                    intent = Intent.getIntent("intent://map/direction?" +
                            "destination=latlng:" + LatLng.getLatitude() + "," + LatLng.getLongitude() +
                            "|name:" + title +
                            "&mode=driving" + "&&" +
                            "src=appname" +
                            "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                    startActivity(intent);
                } catch (Exception e) {
                    Log.e("intent", e.getMessage());
                }
            }
            break;
            case GAODEMAP: {
                intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                Uri uri = Uri.parse("androidamap://navi?sourceApplication=appname" +
                        "&poiname=" + "fangheng"
                        + "&lat=" + LatLng.getLatitude() + "&lon=" + LatLng.getLongitude() +
                        "&dev=1&style=2");
                intent.setData(uri);
                startActivity(intent);
            }
            break;
            case TENCENTMAP: {
                try {
                    String loc = "&to=" + title + "&tocoord=" + LatLng.getLatitude() + "," + LatLng.getLongitude();
                    intent = new Intent("android.intent.action.VIEW",
                            Uri.parse("qqmap://map/routeplan?type=drive" + loc +
                                    "&policy=2" +
                                    "&referer=" + "myapp"));
                    startActivity(intent);
                } catch (Exception e) {
                    Log.e("intent", e.getMessage());
                }
            }
            break;
        }
    }

    /**
     * 打开高德地图导航功能
     */
    public void openLocationMap(double lat, double lng) {

        // Only the end point carries a coordinate. The start point and the waypoint list are left
        // empty, and the page is opened in driving navigation mode with the built-in voice.
        LatLng point = new LatLng(lat, lng);
        Poi start = new Poi("", null, "");
        Poi end = new Poi("", point, "");
        //构造导航参数
        AmapNaviParams amapNaviParams = new AmapNaviParams(start, null, end, AmapNaviType.DRIVER, AmapPageType.NAVI);
        amapNaviParams.setUseInnerVoice(true);

        //跳转页面
        AmapNaviPage.getInstance().showRouteActivity(this, amapNaviParams, null);
    }
}
