/*
 * Runs the sign-for confirmation flow, plus several related order calls that report to an
 * ISignSureView. The sign-for path works like this: startLocation caches the sign fields and
 * starts a one-shot AMap fix, onLocationChanged reverse-geocodes it, and getLocation falls back to
 * the GPS last-known fix. onRegeocodeSearched turns the geocoded result into an Address and calls
 * clientSign; every failure along the way still calls clientSign, but with a null address. A
 * successful clientSign creates the OSS credentials and client that uploadTest relies on, so
 * uploads must come after it. The query, locked, switchPayType and submitAdvancePay methods are
 * separate requests, each bound to the activity's DESTROY event.
 */
package com.vallania.yjwl_inside.presenter.main;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.Address;
import com.vallania.yjwl_inside.bean.ClientSignBean;
import com.vallania.yjwl_inside.bean.OssCreadentialInfo;
import com.vallania.yjwl_inside.bean.PaymentBaseView;
import com.vallania.yjwl_inside.iface.main.ISignSureView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseIdCmd;
import com.vallania.yjwl_inside.network.cmd.main.LockedSignCmd;
import com.vallania.yjwl_inside.network.cmd.main.SignSureCmd;
import com.vallania.yjwl_inside.network.cmd.main.SubmitAdvancePayCmd;
import com.vallania.yjwl_inside.network.cmd.main.SwitchPayTypeCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.network.oss.YJOssClient;
import com.vallania.yjwl_inside.ui.main.activity.SignSureActivity;
import com.vallania.yjwl_inside.utils.LogUtils;
import com.vallania.yjwl_inside.utils.Utils;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SignSurePresent extends BasePresenter<ISignSureView, SignSureActivity> implements AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener {
    /**
     * One-shot AMap client created in initLocationClient; started by startLocation and stopped
     * after a successful reverse geocode.
     */
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    private String orderNo;
    private Context mContext;
    private LocationManager locationManager; // 位置管理器
    private GeocodeSearch geocodeSearch;
    /**
     * Set only in clientSign's success handler; uploadTest reads the bucket and object key prefix
     * from it.
     */
    private OssCreadentialInfo ossCreadentialInfo;
    /**
     * Built from ossCreadentialInfo in clientSign's success handler; uploadTest uses it for the
     * OSS handle and the callback settings.
     */
    private YJOssClient ossClient;
    /**
     * Holds the last AMap fix that passed the error-code and non-zero coordinate check.
     */
    private AMapLocation aMapLocation;
    /**
     * The sign fields from here down are cached by startLocation, so the asynchronous location and
     * geocode callbacks can pass them on to clientSign.
     */
    private String comment;
    private String orderId, signIdCardNo, signPerson;
    private boolean destinationMonthly;
    private boolean uploadImage;
    private Boolean deleteImag1, deleteImag2, deleteImag3;

    /**
     * The location and geocode clients are built here, so they exist before startLocation is first
     * called.
     */
    public SignSurePresent(ISignSureView view, SignSureActivity activity, String orderNo) {
        super(view, activity);
        mContext = activity;
        this.orderNo = orderNo;
        initLocationClient();
    }

    /**
     * Returns at once; the sign request is sent later from a location or geocode callback, with or
     * without an address.
     */
    public void startLocation(String comment, String orderId, String signIdCardNo, String signPerson, boolean destinationMonthly, boolean uploadImage, Boolean deleteImag1, Boolean deleteImag2, Boolean deleteImag3) {
        this.comment = comment;
        this.orderId = orderId;
        this.signIdCardNo = signIdCardNo;
        this.signPerson = signPerson;
        this.destinationMonthly = destinationMonthly;
        this.uploadImage = uploadImage;
        this.deleteImag1 = deleteImag1;
        this.deleteImag2 = deleteImag2;
        this.deleteImag3 = deleteImag3;
        mlocationClient.startLocation();
    }

    /**
     * Posts the id and hands the response, parsed as a ClientSignBean.ContentBean, to
     * querySuccess.
     */
    public void query(Long id) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) {
                    getView().showToast(e.getMsg());
                }

            }

            @Override
            protected void onSuccess(Object response) {
                if (getView() != null) {
                    getView().querySuccess(gson.fromJson(response.toString(), ClientSignBean.ContentBean.class));
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).query(new BaseIdCmd(id).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * Posts a lock request for the id; the view only gets lockedSuccess, with no parsed payload.
     */
    public void locked(Long id) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) {
                    getView().showToast(e.getMsg());
                }

            }

            @Override
            protected void onSuccess(Object response) {
                getView().lockedSuccess();
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).locked(new LockedSignCmd(id).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * Arguments go straight into SignSureCmd; only orderId is also stored on the presenter.
     * address is null whenever locating or geocoding failed.
     */
    public void clientSign(String comment, String orderId, String signIdCardNo, String signPerson, Address address, boolean destinationMonthly, boolean uploadImage, Boolean deleteImag1, Boolean deleteImag2, Boolean deleteImag3) {
        this.orderId = orderId;
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) {
                    getView().signError(e);
                }

            }

            @Override
            protected void onSuccess(Object response) {
                // The same response type as query, but here its OSS credentials are also taken for
                // later image uploads.
                ClientSignBean.ContentBean contentBean = gson.fromJson(response.toString(), ClientSignBean.ContentBean.class);
                ossCreadentialInfo = contentBean.getOss();
                if (ossCreadentialInfo != null) {
                    ossClient = new YJOssClient(mContext, ossCreadentialInfo);
                } else {
                    ossCreadentialInfo = new OssCreadentialInfo();
                    ossClient = new YJOssClient(mContext, ossCreadentialInfo);
                }
                if (getView() != null) {
                    getView().signSuccess(contentBean);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).clientSign(new SignSureCmd(comment, orderId, signIdCardNo, signPerson, address, destinationMonthly, uploadImage, deleteImag1, deleteImag2, deleteImag3).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * The fixed "SIGN" value marks the payment as a sign-for payment; payType is passed back to
     * the view together with the parsed PaymentBaseView.
     */
    public void switchPayType(String outTradeNo, String payType) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) {
                    getView().showToast(e.getMsg());
                }

            }

            @Override
            protected void onSuccess(Object response) {
                if (getView() != null) {
                    PaymentBaseView paymentBaseView = gson.fromJson(response.toString(), PaymentBaseView.class);
                    getView().getSwitchPayTypeSuccess(paymentBaseView, payType);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).switchPayType(new SwitchPayTypeCmd(outTradeNo, payType, "SIGN").getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * On success, only the "signListView" array is parsed into a list of ContentBean. If that key
     * is missing, the view is not notified, and a JSON parse error is shown as a toast.
     */
    public void submitAdvancePay(String outTradeNo) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) {
                    getView().showToast(e.getMsg());
                }

            }

            @Override
            protected void onSuccess(Object response) {
                if (getView() != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        if (jsonObject.has("signListView")) {
                            Type type = new TypeToken<List<ClientSignBean.ContentBean>>() {
                            }.getType();
                            List<ClientSignBean.ContentBean> signListBean = gson.fromJson(jsonObject.getString("signListView"), type);
                            getView().submitAdvancePaySuccess(signListBean);
                        }
                    } catch (JSONException e) {
                        Utils.shortToast(mActivity, e.getMessage());
                    }
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).submitAdvancePay(new SubmitAdvancePayCmd(outTradeNo, "SIGN").getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * Both the geocoder and the location client report to this presenter, so results arrive in
     * onRegeocodeSearched and onLocationChanged.
     */
    private void initLocationClient() {
        geocodeSearch = new GeocodeSearch(mActivity);
        geocodeSearch.setOnGeocodeSearchListener(this);
        mlocationClient = new AMapLocationClient(mActivity);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒,默认为2000ms
        mLocationOption.setInterval(2000);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        //设置是否单次定位请求时获取当时最可能的精度定位结果，以获取更高精度的定位结果，但该结果耗时会高于普通单次定位，且首次启动时该功能无效
        mLocationOption.setOnceLocationLatest(true);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
    }

    /**
     * There are three outcomes. A fix with error code 0 and non-zero latitude and longitude is
     * reverse-geocoded. An error code, or a zero coordinate such as latitude 0.0, goes to the GPS
     * fallback in getLocation. A null fix signs without an address.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0 && amapLocation.getLatitude() != 0d && amapLocation.getLongitude() != 0d) {
                aMapLocation = amapLocation;
                LogUtils.e("amapLocation==" + amapLocation.getCityCode() + "==" + amapLocation.getAdCode());
                // 100 is the search radius around the point; GeocodeSearch.AMAP declares the
                // coordinates as AMap's own type.
                RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude()), 100, GeocodeSearch.AMAP);
                geocodeSearch.getFromLocationAsyn(query);
            } else {
                getLocation();
            }
        } else {
            clientSign(comment, orderId, signIdCardNo, signPerson, null, destinationMonthly, uploadImage, deleteImag1, deleteImag2, deleteImag3);
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // A result counts only if it has a formatted address; the result code in i is not checked.
        if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
            RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
            Address address = Utils.getAddress(regeocodeAddress);
            // the queried point also covers the GPS fallback, where no AMap location was stored
            LatLonPoint point = regeocodeResult.getRegeocodeQuery().getPoint();
            address.setLon(point.getLongitude());
            address.setLat(point.getLatitude());
            // The resolved address is stored as the user's location before the sign request goes
            // out.
            preferencesService.saveUserLocation(address);
            // Stopping here ends the one-shot client; the failure branch below signs without
            // stopping it.
            mlocationClient.stopLocation();
            clientSign(comment, orderId, signIdCardNo, signPerson, address, destinationMonthly, uploadImage, deleteImag1, deleteImag2, deleteImag3);
        } else {
            clientSign(comment, orderId, signIdCardNo, signPerson, null, destinationMonthly, uploadImage, deleteImag1, deleteImag2, deleteImag3);
        }
    }

    /**
     * Left empty because only reverse geocoding is requested.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * Uses only the GPS provider's last known fix. If GPS is disabled or has no cached fix, the
     * sign goes out with a null address. If it has one, the fix is reverse-geocoded and
     * onRegeocodeSearched finishes the flow.
     */
    public void getLocation() {
        locationManager = (LocationManager) mActivity.getSystemService(mActivity.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(false);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        locationManager.getBestProvider(criteria, true);

        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location != null) {
                RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(location.getLatitude(), location.getLongitude()), 100, GeocodeSearch.AMAP);
                geocodeSearch.getFromLocationAsyn(query);
            } else {
                clientSign(comment, orderId, signIdCardNo, signPerson, null, destinationMonthly, uploadImage, deleteImag1, deleteImag2, deleteImag3);
            }
        } else {
            clientSign(comment, orderId, signIdCardNo, signPerson, null, destinationMonthly, uploadImage, deleteImag1, deleteImag2, deleteImag3);
        }
    }

    /**
     * Requires a prior successful clientSign, since it dereferences ossCreadentialInfo and
     * ossClient. Each call uploads one local image to a unique key and asks OSS to call the server
     * back with the sign id and image index.
     */
    public void uploadTest(String imagesPath, int index, Long getOrderSignId) {
        LogUtils.e("qqq==" + imagesPath + "==" + index);
        // The object key is the server-given prefix plus a fresh UUID, so repeated uploads of the
        // same file never overwrite each other.
        PutObjectRequest put = new PutObjectRequest(ossCreadentialInfo.getBucket(), ossCreadentialInfo.getObjectKey() + com.linchaolong.android.imagepicker.Utils.getUUID(), imagesPath);
        ObjectMetadata metadata = new ObjectMetadata();
        put.setMetadata(metadata);
        put.setCallbackParam(new HashMap<String, String>() {
            {
                put("callbackUrl", ossClient.getCallbackURL());
                put("callbackHost", ossClient.getCallbackHost());
                put("callbackBodyType", ossClient.getCallbackBodyType());
                // OSS fills each ${...} placeholder before calling back. The x: entries come from
                // the callback vars below; the others, such as etag, size and imageInfo.width,
                // describe the stored object.
                put("callbackBody", "{\"index\":${x:index},\"id\":${x:id},\"token\":${x:token},\"type\":${x:type},\"format\":${imageInfo.format},\"width\":${imageInfo.width},\"height\":${imageInfo.height},\"etag\":${etag},\"object\":${object},\"bucket\":${bucket},\"mimeType\":${mimeType},\"size\":${size}}");
            }
        });
        // These supply the x: placeholders. For example, the third image of sign 42 sends x:index
        // "2" only if the caller passes 2, and x:id "42"; the token identifies the user to the
        // callback server.
        put.setCallbackVars(new HashMap<String, String>() {
            {
                put("x:type", "SIGN_FOR");
                put("x:id", getOrderSignId + "");
                put("x:index", index + "");
                put("x:token", preferencesService.getToken());

            }
        });
        ossClient.getOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.e("PutObject", "UploadSuccess");

                Log.e("ETag", result.getETag());
                Log.e("RequestId", result.getRequestId());
                // The upload result is posted to the UI thread before the view is touched.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().uploadHeadImgSuccess(imagesPath);
                        }
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion,
                                  ServiceException serviceException) {
                // 请求异常
                Log.e("PutObject", "onFailure");
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().uploadImdFaild();
                        }
                    }
                });
                // The index and path are logged so a failed image can be matched to the upload
                // call that sent it.
                LogUtils.e("签收上传失败=index=" + index + "=imagesPath=" + imagesPath);
                // Either exception may be null, depending on whether the failure was local or came
                // from the service, so each one is checked on its own.
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }

            }
        });
    }
}
