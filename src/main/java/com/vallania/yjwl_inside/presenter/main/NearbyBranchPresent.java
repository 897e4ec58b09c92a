/*
 * Handles two jobs for the nearby branch screen: a one-shot device location through the AMap
 * client, and a paged request for branches near given coordinates. The constructor sets up the
 * location client and ties its teardown to the activity's DESTROY event. A successful fix is saved
 * to preferences with its city and passed to the view as latitude and longitude. getNearOrgs
 * returns the destination coordinates it was given along with the branch list.
 */
package com.vallania.yjwl_inside.presenter.main;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.Address;
import com.vallania.yjwl_inside.bean.NearbyBranchBean;
import com.vallania.yjwl_inside.iface.main.INearbyBranchView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.GetNearbyBranchCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.NearbyBranchActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class NearbyBranchPresent extends BasePresenter<INearbyBranchView, NearbyBranchActivity>implements  AMapLocationListener{
    /**
     * The activity, kept as a Context for building the API client in getNearOrgs.
     */
    private Context mcontext;
    /**
     * Created in setUpMap from the constructor, so it is set before any public method can run.
     */
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    public NearbyBranchPresent(INearbyBranchView iView, NearbyBranchActivity activity) {
        super(iView, activity);
        mcontext=activity;
        setUpMap();
    }

    /**
     * isShowLoad lets the caller refresh without a loading indicator; the six numeric arguments go
     * into the command unchanged.
     */
    public void getNearOrgs(int page,int psize,double shipperLat,double shipperLon,double distLat, double distLon,boolean isShowLoad){
        LifecycleProvider<ActivityEvent> provider = (LifecycleProvider<ActivityEvent>) getActivity();
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                if (getView() != null&&isShowLoad) {
                    getView().showLoading();
                }
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null)getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object value) {
                if (getView() != null) {
                    List<NearbyBranchBean> beans = gson.fromJson(value.toString(), new TypeToken<List<NearbyBranchBean>>() {
                    }.getType());
                    // distLat and distLon are handed back with the list, so the view knows which
                    // destination these results belong to.
                    getView().getListSuccess(beans,distLat,distLon);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mcontext).getNearOrgsPage(new GetNearbyBranchCmd(page,psize,shipperLat,shipperLon,distLat,distLon).getRequestBody())
                , provider
                , ActivityEvent.DESTROY
        ).subscribe(httpRxObserver);
    }

    /**
     * Latitude and longitude of the last successful fix, replaced on each success.
     */
    private double lat,lon;
    /**
     * Shows loading, then starts the client; the result arrives later in onLocationChanged.
     */
    public void startLocation() {
        getView().showLoading();
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The view receives every callback, including a null or failed one, before the branches
        // below handle it.
        if (getView()!=null) {
            getView().onLocationChanged(aMapLocation);
        }
        if (aMapLocation != null) {
            // Error code 0 means a valid fix; only that case stores coordinates and stops the
            // client.
            if (aMapLocation.getErrorCode() == 0) {
                lat = aMapLocation.getLatitude();
                lon = aMapLocation.getLongitude();
                mLocationClient.stopLocation();
                Address address = new Address();
                address.setLat(lat);
                address.setLon(lon);
                address.setCity(aMapLocation.getCity());
                // The fix is saved with its city, so other screens can read the user's location
                // from preferences.
                preferencesService.saveUserLocation(address);
                if (getView() != null) {
                    getView().getAddressSuccess(lat, lon);
                }
            } else if (12 == aMapLocation.getErrorCode()) {
                // error code 12: location permission missing
                if (getView() != null) {
                    getView().locationError("没有定位权限,您可以去设置界面手动授予权限");
                }
            } else {
                // Any other nonzero error code only shows a generic toast.
                if (mView != null){
                    mView.showToast("未获取到定位信息");
                }
            }
        }
    }

    private void setUpMap() {
        // The activity serves as the client's context, and this presenter receives its callbacks
        // through onLocationChanged.
        mLocationClient=new AMapLocationClient(getActivity());
        mLocationClient.setLocationListener(this);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        // Once mode asks for a single fix; high-accuracy mode, address lookup and mock locations
        // are switched on above and below.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setMockEnable(true);
        mLocationOption.setInterval(1000);
        mLocationClient.setLocationOption(mLocationOption);
        LifecycleProvider<ActivityEvent> provider = (LifecycleProvider<ActivityEvent>) getActivity();
        // When the activity reaches DESTROY, the client is stopped and destroyed, so it does not
        // outlive the screen.
        provider.lifecycle().subscribe(new Consumer<ActivityEvent>() {
            @Override
            public void accept(ActivityEvent event) {
                if (event == ActivityEvent.DESTROY) {
                    mLocationClient.stopLocation();
                    mLocationClient.onDestroy();
                }
            }
        });
    }
}
