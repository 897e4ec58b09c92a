/*
 * Drives an AMap address picker. A one-shot, high-accuracy location fix centres the map and
 * records the city. Each time the camera stops on a new centre, a nearby POI search runs within
 * 2000 m of that centre and its results are pushed to the view. Keyword searches report to the
 * same onPoiSearched callback, which routes each result by comparing its query with the last
 * nearby or keyword query. Both kinds of search share the page field, which decides whether the
 * collected list is cleared or appended to.
 */
package com.vallania.yjwl_inside.presenter.main;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.ViewTreeObserver;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.Address;
import com.vallania.yjwl_inside.iface.IChooseAddressView;
import com.vallania.yjwl_inside.ui.main.activity.ChooseAddressActivity;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ChooseAddressPresent extends BasePresenter<IChooseAddressView, ChooseAddressActivity> implements AMapLocationListener, PoiSearch.OnPoiSearchListener {

    /**
     * Last known centre, set by a location fix and by each camera stop; comparing it with the live
     * map centre tells whether the map really moved.
     */
    private double lat, lon;
    /**
     * Centre for nearby searches; it is assigned only in the camera-finish handler.
     */
    private LatLonPoint latLonPoint;

    /**
     * Nearby and keyword results build up across pages until a page-1 result clears them.
     */
    private List<Address> nearbyDatas = new ArrayList<>();
    private List<Address> keyDatas = new ArrayList<>();

    private Context mcontext;
    private MapView mapView;
    private AMapLocationClient mLocationClient = null;
    /**
     * City that scopes both searches; it stays empty until a location fix or moveTo sets it.
     */
    private String city = "";
    private PoiSearch.Query poiQuery;
    private PoiSearch poiSearch;
    private PoiSearch.Query keyQuery;
    private PoiSearch keyPoiSearch;
    /**
     * Shared by both search types, so whichever search ran last decides the clear-or-append choice
     * for the next result.
     */
    private int page = 1;
    private AMap aMap;
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Starts at 17 and follows the user's zoom, so later camera moves keep the current zoom.
     */
    private float zoomIndex = 17;
    /**
     * When false, the next moved-camera event skips its nearby search and the flag is reset to
     * true.
     */
    private boolean isSearchPoi = true;

    /**
     * Nothing happens until this is called; the client and its options are set up in the
     * constructor.
     */
    public void startLocation() {
        mLocationClient.startLocation();
    }

    public ChooseAddressPresent(IChooseAddressView mView, ChooseAddressActivity mActivity, MapView mapView) {
        super(mView, mActivity);
        this.mcontext = mActivity;
        this.mapView = mapView;
        init();
    }

    private void init() {
        aMap = mapView.getMap();
        // The client must exist before setUpMap, because setUpMap attaches the options to it.
        mLocationClient = new AMapLocationClient(mcontext);
        mLocationClient.setLocationListener(this);
        setUpMap();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null location is ignored; only error code 0 updates position, camera and city.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                lat = amapLocation.getLatitude();
                lon = amapLocation.getLongitude();
                // lat and lon are stored before the move, so the camera-finish handler compares
                // the centre against the new fix.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new com.amap.api.maps.model.LatLng
                        (lat, lon), zoomIndex));

                city = amapLocation.getCity();

            } else {
                // A failed fix is only logged; the map and city stay as they were.
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    private void setUpMap() {
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取本地位置地址
        mLocationOption.setNeedAddress(true);
        //获取一次定位结果
        mLocationOption.setOnceLocation(true);
        //不允许模拟位置
        mLocationOption.setMockEnable(false);
        mLocationOption.setInterval(1000);
        mLocationClient.setLocationOption(mLocationOption);

        mapView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {// 布局完成后将地图中心设为视图中心
                    public void onGlobalLayout() {
                        // android坐标系以屏幕左上角（0,0）
                        int left = mapView.getLeft();
                        int top = mapView.getTop();
                        int right = mapView.getRight();
                        int bottom = mapView.getBottom();
                        // 地图视图中心点
                        int x = (int) (mapView.getX() + (right - left) / 2);// 中心点x坐标
                        int y = (int) (mapView.getY() + (bottom - top) / 2);// 中心点y坐标
                        aMap.setPointToCenter(x, y);
                    }
                });
        // Pinch zoom scales around the map centre, so the point being picked stays under the
        // centre.
        aMap.getUiSettings().setGestureScaleByMapCenter(true);
        aMap.getUiSettings().setZoomControlsEnabled(false);

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // The zoom is remembered before the moved-check, so even a zoom without a pan is
                // recorded.
                zoomIndex = cameraPosition.zoom;

                // getMapCenterPoint recomputes the projection on each call; the search runs only
                // if the centre differs exactly from the stored lat and lon.
                if (lat != getMapCenterPoint().latitude
                        || lon != getMapCenterPoint().longitude) {

                    // A move made by moveTo with isSearchPoi false swallows exactly one search,
                    // and lat and lon are not updated for it.
                    if (!isSearchPoi) {
                        isSearchPoi = true;
                        return;
                    }
                    // The view is not null-checked here, unlike the location and network
                    // callbacks.
                    getView().poiing();

                    lat = getMapCenterPoint().latitude;
                    lon = getMapCenterPoint().longitude;
                    latLonPoint = new LatLonPoint(lat, lon);
                    // A fresh centre restarts paging, so the results will replace the old nearby
                    // list.
                    page = 1;
                    nearbyPoiSearch();
                }
            }
        });
    }

    /**
     * 通过关键词搜索POI
     */
    public void getPoiSearch(String key, int page) {
        // Keyword searches also overwrite the shared page, which onPoiSearched reads when the
        // result arrives.
        this.page = page;

        keyQuery = new PoiSearch.Query(key, "", city);

        // Keyword pages hold 15 items, while nearby pages hold 10.
        keyQuery.setPageSize(15);// 设置每页最多返回多少条poiitem
        keyQuery.setPageNum(page);// 设置查询页码

        keyPoiSearch = new PoiSearch(mcontext, keyQuery);
        keyPoiSearch.setOnPoiSearchListener(this);
        keyPoiSearch.searchPOIAsyn();
    }

    /**
     * More nearby pages reuse latLonPoint from the last camera stop.
     */
    public void getMoreNearby(int page) {
        this.page = page;
        nearbyPoiSearch();
    }

    /**
     * 搜索附近的POI
     */
    private void nearbyPoiSearch() {
        // The null keyword combined with a '|'-separated type list asks for every listed category
        // in the current city.
        poiQuery = new PoiSearch.Query(
                null,
                "餐饮服务|道路附属设施|地名地址信息|风景名胜|公共设施|公司企业|购物服务|交通设施服务" +
                        "|金融保险服务|科教文化服务|科教文化服务|汽车服务|汽车销售|汽车维修|生活服务" +
                        "|体育休闲服务|医疗保健服务|住宿服务|商务住宅|政府机构及社会团体|事件活动|室内设施|通行设施",
                city);

        poiQuery.setPageSize(10);// 设置每页最多返回多少条poiitem
        poiQuery.setPageNum(page);// 设置查询页码

        poiSearch = new PoiSearch(mcontext, poiQuery);
        poiSearch.setOnPoiSearchListener(this);
        // Limits the search to a 2000 m radius around latLonPoint.
        poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 2000));// 设置周边搜索的中心点以及区域
        poiSearch.searchPOIAsyn();// 异步搜索
    }


    /**
     * 回调函数，搜索完成后调用
     *
     * @param poiResult
     * @param i
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {

        // Only result code 1000 is handled; any other code is dropped without telling the view.
        if (i == 1000) {

            if (poiResult == null || poiResult.getQuery() == null) {
                getView().showToast("对不起，没有搜索到相关数据！");
                return;
            }

            // A result whose query matches neither stored query is ignored, so a reply to an
            // older, replaced query does not reach the view.
            if (poiResult.getQuery().equals(poiQuery)) {
                List<PoiItem> poiItems = poiResult.getPois();// 取得poiitem数据

                // Page 1 replaces the list, and later pages append to it; for example, page 1 then
                // page 2 gives up to 20 nearby items.
                if (page == 1) {
                    nearbyDatas.clear();
                }

                for (int j = 0; j < poiItems.size(); j++) {

                    PoiItem poi = poiItems.get(j);

                    Address address = Utils.getAddress(poi);


                    // The first item takes the exact map-centre coordinates in place of its POI
                    // position, so the top entry is the point under the centre.
                    if (j == 0) {
                        address.setLat(lat);
                        address.setLon(lon);
                    }

                    nearbyDatas.add(address);
                }

                // The view receives the same list instance every time.
                getView().setNearbyAddress(nearbyDatas);

            } else if (poiResult.getQuery().equals(keyQuery)) {
                List<PoiItem> poiItems = poiResult.getPois();// 取得poiitem数据


                if (page == 1) {
                    keyDatas.clear();
                }

                for (PoiItem poi : poiItems
                        ) {

                    Address address = Utils.getAddress(poi);
                    keyDatas.add(address);
                }

                getView().setKeySearchAddress(keyDatas);
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        // A single-item search only logs its result as JSON.
        Log.d("onPoiItemSearched", gson.toJson(poiItem));
    }

    /**
     * moveTo adopts the address's city for later searches and moves at the current zoom; with
     * isSearchPoi false, the search that this move would trigger is skipped.
     */
    public void moveTo(Address address, boolean isSearchPoi, String key) {
        this.isSearchPoi = isSearchPoi;
        city = address.getCity();
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new com.amap.api.maps.model.LatLng
                (address.getLat(), address.getLon()),zoomIndex));


    }

    /**
     * 获取地图中心点的经纬度
     *
     * @return
     */
    public com.amap.api.maps.model.LatLng getMapCenterPoint() {
        // Uses the same centre maths as the layout listener, then projects to latitude and
        // longitude. Example: getX() 0, getY() 200 and a 1080x1600 view give the screen point
        // (540, 1000).
        int left = mapView.getLeft();
        int top = mapView.getTop();
        int right = mapView.getRight();
        int bottom = mapView.getBottom();
        // 地图视图中心点
        int x = (int) (mapView.getX() + (right - left) / 2);// 中心点x坐标
        int y = (int) (mapView.getY() + (bottom - top) / 2);// 中心点y坐标
        Projection projection = aMap.getProjection();
        return projection.fromScreenLocation(new Point(x, y));
    }
}
