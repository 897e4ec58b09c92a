/*
 * Drives the exception-report screen: it loads a question order's detail, a waybill's detail and
 * exception category values, submits the report, and uploads images for it to object storage.
 * reportException stores the OSS credentials returned by the server and builds the upload client
 * from them, so it has to succeed before uploadTest is called. uploadTest then picks a new object
 * key and an order-plus-timestamp tag, which imgQuery later reads from the shared fields. Network
 * calls go through the shared HTTP observable tied to the activity's destroy event, while uploads
 * run through storage SDK callbacks that post results back to the UI thread.
 */
package com.vallania.yjwl_inside.presenter.main;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.reflect.TypeToken;
import com.linchaolong.android.imagepicker.Utils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.OssCreadentialInfo;
import com.vallania.yjwl_inside.bean.ReportExceptionInfoBean;
import com.vallania.yjwl_inside.bean.ReportExceptionValueSucBean;
import com.vallania.yjwl_inside.iface.main.IReportExceptionInfoView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.GetCategoryValueCmd;
import com.vallania.yjwl_inside.network.cmd.main.GetQuestionOrderDetailCmd;
import com.vallania.yjwl_inside.network.cmd.main.ReportExceptionCmd;
import com.vallania.yjwl_inside.network.cmd.main.UploadImgCmd;
import com.vallania.yjwl_inside.network.cmd.main.WaybillDetailCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.network.oss.YJOssClient;
import com.vallania.yjwl_inside.print.WaybillPrint;
import com.vallania.yjwl_inside.ui.main.activity.ReportExceptionInfoActivity;
import com.vallania.yjwl_inside.utils.LogUtils;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ReportExceptionInfoPresent extends BasePresenter<IReportExceptionInfoView, ReportExceptionInfoActivity> {

    /**
     * Object key of the most recent upload, written by uploadTest and sent by imgQuery; each later
     * upload overwrites it.
     */
    String object;    //阿里云对应的

    private Context mContext;

    private YJOssClient ossClient;  //上传图片
    /**
     * Credentials from the last successful report; they supply the bucket and key prefix for each
     * upload, and the field is null until reportException succeeds.
     */
    private OssCreadentialInfo ossCreadentialInfo;
    /**
     * Millisecond timestamp taken once when the presenter is built, so every upload from this
     * presenter shares the same suffix.
     */
    private String date = new Date().getTime() + "";
    /**
     * orderNo plus ':' plus date; for example, order "A1" with date "123" gives "A1:123". It is
     * set by uploadTest and reused by imgQuery.
     */
    private String orderNoWithDate;

    public ReportExceptionInfoPresent(IReportExceptionInfoView view, ReportExceptionInfoActivity activity) {
        super(view, activity);
        // The activity is kept as a Context for building the OSS client and for the API call in
        // imgQuery.
        mContext = activity;
    }

    public void getInfo(int id) {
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
            protected void onSuccess(Object o) {
                if (getView() != null) {
                    ReportExceptionInfoBean bean = gson.fromJson(o.toString(), ReportExceptionInfoBean.class);
                    getView().getInfoSuccess(bean);
                }
            }
        };

        GetQuestionOrderDetailCmd cmd = new GetQuestionOrderDetailCmd(id);

        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getQuestionOrderDetail(cmd.getRequestBody()),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    /**
     * isDialog is not used for the request; it is handed back with the parsed WaybillPrint so the
     * view knows how to show it.
     */
    public void getWaybillInfo(String waybillrequest, boolean isDialog) {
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
            protected void onSuccess(Object o) {
                if (getView() != null) {
                    WaybillPrint bean = gson.fromJson(o.toString(), WaybillPrint.class);
                    getView().getDetailSuccess(bean, isDialog);
                }
            }
        };

        WaybillDetailCmd cmd = new WaybillDetailCmd(waybillrequest);

        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getWaybillDetail(cmd.getRequestBody()),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    public void reportException(ReportExceptionCmd cmd) {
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
            protected void onSuccess(Object o) {

                // The response carries both the report result and the storage credentials; the
                // client is built here so that images for this report can be uploaded next.
                ReportExceptionValueSucBean bean = gson.fromJson(o.toString(), ReportExceptionValueSucBean.class);
                //上传图片
                if (bean != null) {
                    ossCreadentialInfo = bean.getOss();
                    if (ossCreadentialInfo != null) {
                        ossClient = new YJOssClient(mContext, ossCreadentialInfo);
                    } else {
                        ossCreadentialInfo = new OssCreadentialInfo();
                        ossClient = new YJOssClient(mContext, ossCreadentialInfo);
                    }
                    getView().reportExceptionValueSuc(bean);
                } else {
                    // A null parse result still reaches the view, as null.
                    getView().reportExceptionValueSuc(null);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).dealQuestionOrder(cmd.getRequestBody()),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    /**
     * tv_category is not sent; it travels with the result so the view fills the field that asked.
     * The category type code is fixed, and only strCategoryId varies.
     */
    public void getCategoryValue(String strCategoryId, final TextView tv_category) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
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
            protected void onSuccess(Object o) {
                if (getView() != null) {
                    // A TypeToken is needed because the response is a JSON array, and gson cannot
                    // recover List<CategoryBean> from a class literal alone.
                    Type type = new TypeToken<List<CategoryBean>>() {
                    }.getType();
                    List<CategoryBean> beans = gson.fromJson(o.toString(), type);
                    getView().getCategoryValueSuc(beans, tv_category);
                }
            }
        };

        GetCategoryValueCmd cmd = new GetCategoryValueCmd("YCLX", strCategoryId);

        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getCategoryValue(cmd.getRequestBody()),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }


    /**
     * Reports the last uploaded object to the server under ERROR_ORDER_REPORT, using object and
     * orderNoWithDate from the preceding uploadTest call. Success does nothing; only a failure
     * reaches the view, as an upload failure.
     */
    public void imgQuery(final String path) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) {
                    getView().uploadImdFaild();
                }
            }

            @Override
            protected void onSuccess(Object o) {
            }
        };

        UploadImgCmd cmd = new UploadImgCmd(object, "ERROR_ORDER_REPORT", orderNoWithDate);

        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).imgQuery(cmd.getRequestBody()),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    /**
     * reportException must have succeeded first, since ossCreadentialInfo and ossClient are set
     * only there. index and id are not used locally; they go along as callback variables so the
     * server-side callback can tie the stored image to its slot and its record.
     */
    public void uploadTest(final String path, final int index, String orderNo, final long id) {
        // A random UUID after the credential's key prefix gives each upload its own object name,
        // so repeated uploads do not overwrite one another.
        object = ossCreadentialInfo.getObjectKey() + Utils.getUUID();
        PutObjectRequest put = new PutObjectRequest(ossCreadentialInfo.getBucket(), object, path);
        //这里object为文件名，如果是在文件夹里，就加上文件夹的路径 ，例如 "folder/obj"
        ObjectMetadata metadata = new ObjectMetadata();
        put.setMetadata(metadata);
        //上传后回调接口
        put.setCallbackParam(new HashMap<String, String>() {
            {
                put("callbackUrl", ossClient.getCallbackURL());
                put("callbackHost", ossClient.getCallbackHost());
                put("callbackBodyType", ossClient.getCallbackBodyType());
                put("callbackBody", "{\"index\":${x:index},\"orderNo\":${x:orderNo},\"id\":${x:id},\"token\":${x:token},\"type\":${x:type},\"format\":${imageInfo.format},\"width\":${imageInfo.width},\"height\":${imageInfo.height},\"etag\":${etag},\"object\":${object},\"bucket\":${bucket},\"mimeType\":${mimeType},\"size\":${size}}");
            }
        });
        // Built before the callback variables so that x:orderNo carries it, and kept in the field
        // for imgQuery.
        orderNoWithDate = orderNo + ":" + date;
        //自定义参数
        put.setCallbackVars(new HashMap<String, String>() {
            {
                put("x:type", "ERROR_ORDER_REPORT");
                put("x:index", index + "");
                put("x:orderNo", orderNoWithDate);
                put("x:id", id + "");
                put("x:token", preferencesService.getToken());
            }
        });
        // The SDK uploads in the background and reports through this callback, so both branches
        // switch to the UI thread before touching the view.
        ossClient.getOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.e("PutObject", "UploadSuccess");
                Log.e("ETag", result.getETag());
                Log.e("RequestId", result.getRequestId());
                // The view is updated on the UI thread. The object passed is this request's own
                // key.
                final String objectKey = request.getObjectKey();
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Both the local path and the remote key are passed so the view can match
                        // the finished upload to the image it came from.
                        ReportExceptionInfoPresent.this.getView().uploadHeadImgSuccess(path, objectKey);
                    }
                });

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                Log.e("PutObject", "onFailure");
                // The view is checked before posting and again inside the Runnable, since it may
                // detach before the Runnable runs.
                if (getView() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getView() != null) {
                                getView().uploadImdFaild();
                            }
                        }
                    });
                }
                // Either exception, or both, may be null, so each is checked before it is logged.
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
