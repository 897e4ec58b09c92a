/*
 * Backs an exception-report screen: it fetches waybill details, loads exception category values,
 * submits the report and uploads images to OSS. Each network call goes through HttpRxObservable,
 * is tied to the activity's DESTROY event and hands its result to the view only if the view is
 * still present. A successful report response carries OSS credentials, from which
 * ossCreadentialInfo and ossClient are built. uploadTest reads both fields, so it can only run
 * after reportException has succeeded with a non-null parsed response; before that the fields are
 * null and it throws. Each upload asks OSS to call back with a body built from per-image
 * variables.
 */
package com.vallania.yjwl_inside.presenter.main;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.reflect.TypeToken;
import com.linchaolong.android.imagepicker.Utils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.OssCreadentialInfo;
import com.vallania.yjwl_inside.bean.ReportExceptionValueSucBean;
import com.vallania.yjwl_inside.iface.main.IReportExceptionView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.GetCategoryValueCmd;
import com.vallania.yjwl_inside.network.cmd.main.ReportExceptionCmd;
import com.vallania.yjwl_inside.network.cmd.main.WaybillDetailCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.network.oss.YJOssClient;
import com.vallania.yjwl_inside.print.WaybillPrint;
import com.vallania.yjwl_inside.ui.main.activity.ReportExceptionActivity;
import com.vallania.yjwl_inside.utils.LogUtils;

import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ReportExceptionPresent extends BasePresenter<IReportExceptionView, ReportExceptionActivity> {
    /**
     * Holds the same activity passed to the constructor, kept as a Context for building
     * YJOssClient.
     */
    private Context mContext;


    public ReportExceptionPresent(IReportExceptionView iView, ReportExceptionActivity activity) {
        super(iView, activity);
        mContext = activity;
    }

    //获取单号详情
    public void getWaybillInfo(String orderNumber, final boolean isShowDialog) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                if (getView() != null)
                    getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object data) {
                if (getView() != null) {
                    // The response text is parsed as JSON into WaybillPrint, and isShowDialog is
                    // passed through unchanged so the view decides what to display.
                    getView().getDetailSuccess(gson.fromJson(data.toString(), WaybillPrint.class), isShowDialog);
                }
            }
        };

        // Binding to ActivityEvent.DESTROY ends the subscription when the activity is destroyed,
        // so callbacks stop after that point.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getWaybillDetail((new WaybillDetailCmd(orderNumber)).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);

    }

    //上报异常
    public void reportException(ReportExceptionCmd reportExceptionCmd) {


        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                if (getView() != null)
                    getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object data) {
                if (getView() != null) {
                    // The report response is parsed to read the OSS credentials nested in it as
                    // well as to pass it to the view.
                    ReportExceptionValueSucBean oss_creadential_info = gson.fromJson(data.toString(), ReportExceptionValueSucBean.class);
                    if (oss_creadential_info != null) {
                        // The credentials are stored so that later uploadTest calls can read the
                        // bucket and the object key prefix.
                        ossCreadentialInfo = oss_creadential_info.getOss();
                        if (ossCreadentialInfo != null) {
                            ossClient = new YJOssClient(mContext, ossCreadentialInfo);
                        } else {
                            // With no oss block in the response, an empty OssCreadentialInfo is
                            // used so that ossCreadentialInfo and ossClient are still non-null for
                            // uploadTest.
                            ossCreadentialInfo = new OssCreadentialInfo();
                            ossClient = new YJOssClient(mContext, ossCreadentialInfo);
                        }
                        getView().reportExceptionValueSuc(oss_creadential_info);
                    }else {
                        getView().reportExceptionValueSuc(oss_creadential_info);
                    }
                }
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).reportException((reportExceptionCmd).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);

    }
    //获取分类值
    public void getCategoryValue(String categoryCode) {


        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            // No loading indicator is shown for this lookup.
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object data) {
                if (getView() != null) {
                    List<CategoryBean> categoryExceptionBeans = gson.fromJson(data.toString(), new TypeToken<List<CategoryBean>>() {
                    }.getType());
                    getView().getCategoryValueSuc(categoryExceptionBeans);
                }
            }
        };

        // "YCLX" is sent as a fixed first argument to GetCategoryValueCmd, together with the
        // caller's categoryCode.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getCategoryValue((new GetCategoryValueCmd("YCLX",categoryCode)).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * Null until a reportException success creates it; it supplies the callback settings and the
     * OSS client used by uploadTest.
     */
    private YJOssClient ossClient;
    /**
     * Rebuilt on each upload as orderNo + ":" + date.
     */
    private String callbackOrderNo;
    /**
     * Captured once when the presenter is built, so every upload from this instance shares the
     * suffix; order "A1" gives "A1:" followed by that millisecond value.
     */
    private String date = new Date().getTime() + "";

    private OssCreadentialInfo ossCreadentialInfo;

    /**
     * Overwritten by each upload; the callbacks use the final local copy instead, so overlapping
     * uploads each report their own key.
     */
    String objectName;

    /**
     * Uploads one image file to OSS under a new key and reports the local path and key to the view
     * on success, or uploadImdFaild on failure; index, orderNo and id only travel in the OSS
     * callback variables.
     */
    public void uploadTest(final String imagesPath, final int index, String orderNo, long id) {
        // The key is the credential's object key prefix followed by a UUID, so each call writes a
        // distinct object.
        objectName = ossCreadentialInfo.getObjectKey() + Utils.getUUID();
        final String uploadObjectName = objectName;

        PutObjectRequest put = new PutObjectRequest(ossCreadentialInfo.getBucket(), objectName, imagesPath);

        ObjectMetadata metadata = new ObjectMetadata();
        put.setMetadata(metadata);


        // 设置数据上传成功后OSS的回调
        //  回调函数可以接受用户参数
        put.setCallbackParam(new HashMap<String, String>() {{
            // The URL, host and body type come from ossClient, so it must already exist when this
            // runs.
            put("callbackUrl", ossClient.getCallbackURL());
            put("callbackHost", ossClient.getCallbackHost());
            put("callbackBodyType", ossClient.getCallbackBodyType());
            // The ${x:...} placeholders are filled from the callback variables set below, while
            // etag, object, bucket, mimeType, size and imageInfo fields are filled in by OSS for
            // the stored object.
            put("callbackBody", "{\"index\":${x:index},\"orderNo\":${x:orderNo},\"id\":${x:id},\"token\":${x:token},\"type\":${x:type},\"format\":${imageInfo.format},\"width\":${imageInfo.width},\"height\":${imageInfo.height},\"etag\":${etag},\"object\":${object},\"bucket\":${bucket},\"mimeType\":${mimeType},\"size\":${size}}");
        }});

        callbackOrderNo = orderNo + ":" + date;
        // 设置各个回调变量
        put.setCallbackVars(new HashMap<String, String>() {{
            // Every upload from this presenter is tagged with the same fixed type.
            put("x:type", "ERROR_ORDER_REPORT");
            put("x:index", index + "");
            put("x:orderNo", callbackOrderNo);
            put("x:id", id + "");
            // The token is read from preferencesService at upload time, so the callback carries
            // the current session's token.
            put("x:token", preferencesService.getToken());
        }});

        // The OSS completion callbacks run off the UI thread, which is why both branches post to
        // the UI thread before touching the view.
        ossClient.getOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.e("PutObject", "UploadSuccess");
                Log.e("ETag", result.getETag());
                Log.e("RequestId", result.getRequestId());

                //图片上传成功
                getActivity().runOnUiThread(new Runnable() {

                    public void run() {
                        if (getView() != null) {
                            // Passes the original local path together with the OSS key, which lets
                            // the view match the result to the image it sent.
                            getView().uploadHeadImgSuccess(imagesPath, uploadObjectName);
                        }
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                Log.e("PutObject", "onFailure");
                if (getView() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // getView() is checked again inside the Runnable because the view may
                            // be detached between posting and running.
                            if (getView() != null) {
                                getView().uploadImdFaild();
                            }
                        }
                    });
                }
                // Failures are only logged here; the view gets no details beyond uploadImdFaild.
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    LogUtils.e("ErrorCode", serviceException.getErrorCode());
                    LogUtils.e("RequestId", serviceException.getRequestId());
                    LogUtils.e("HostId", serviceException.getHostId());
                    LogUtils.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });


    }


}
