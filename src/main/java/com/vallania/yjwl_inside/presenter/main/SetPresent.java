/*
 * Presenter for MainActivity that sends account requests (logout, balance lookup, withdraw-account
 * check) and uploads a head image. Each request is wrapped by HttpRxObservable, tied to the
 * activity's DESTROY event, and reported to the ISetView through an anonymous HttpRxObserver,
 * which parses the response with Gson. The image upload runs in two steps. uploadImg fetches
 * upload credentials from the server and builds a YJOssClient from them, and only then calls
 * uploadTest. uploadTest puts the file into the bucket and asks OSS to call the server back with
 * the upload's details.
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
import com.google.gson.Gson;
import com.linchaolong.android.imagepicker.Utils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.AdvanceBean;
import com.vallania.yjwl_inside.bean.BalanceBean;
import com.vallania.yjwl_inside.bean.OssCreadentialInfo;
import com.vallania.yjwl_inside.iface.main.ISetView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseIdCmd;
import com.vallania.yjwl_inside.network.cmd.BaseNoParamCmd;
import com.vallania.yjwl_inside.network.cmd.main.UploadImgCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.network.oss.YJOssClient;
import com.vallania.yjwl_inside.ui.main.activity.MainActivity;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class SetPresent extends BasePresenter<ISetView, MainActivity> {


    public SetPresent(ISetView iFaceView, MainActivity activity) {
        super(iFaceView, activity);
    }

    /**
     * Asks the server to end the session. Both outcomes call logoutSuccess, so a failed request,
     * for example with no network, still takes the view through its logout.
     */
    public void logout() {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                // The null check covers a view that is gone by the time the response arrives.
                if (getView() != null) {
                    getView().logoutSuccess();
                }
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView() != null) {
                    getView().logoutSuccess();
                }
            }
        };
        // The subscription is bound to ActivityEvent.DESTROY, so it stops once MainActivity is
        // destroyed.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).logout(new BaseNoParamCmd().getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    /**
     * Looks up the balance for the given organisation id without showing a loading indicator. The
     * JSON reply is mapped to BalanceBean before it reaches the view.
     */
    public void findBalance(int orgId) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) {
                    getView().findBalanceError(e);
                }
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView() != null) {
                    BalanceBean balanceBean = gson.fromJson(response.toString(), BalanceBean.class);
                    getView().findBalanceSuccss(balanceBean);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).findBalanceByOrgId(new BaseIdCmd(orgId).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    /**
     * Calls isOrgWithdrawAccount for the organisation and maps the reply to AdvanceBean. On
     * failure the ApiException itself is passed to findAdvanceError rather than shown as a toast.
     */
    public void findAdvance(int orgId) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) {
                    getView().findAdvanceError(e);
                }
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView() != null) {
                    AdvanceBean advanceBean = gson.fromJson(response.toString(), AdvanceBean.class);
                    getView().findAdvanceSuccess(advanceBean);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).isOrgWithdrawAccount(new BaseIdCmd(orgId).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    /**
     * Set from the latest credential response. uploadTest reads both this and ossClient, so it
     * must only run after uploadImg's onSuccess has filled them.
     */
    private OssCreadentialInfo ossCreadentialInfo;
    private YJOssClient ossClient;
    /**
     * Object key of the most recent upload, rebuilt on every uploadTest call.
     */
    String object;

    /**
     * First step of the head-image upload: requests credentials for the APP_EMP_HEAD_IMG type. On
     * success it replaces the stored credentials and client before starting the put.
     */
    public void uploadImg(String imagePath) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) {
                    getView().uploadImdFaild();
                }
            }

            @Override
            protected void onSuccess(Object response) {

                ossCreadentialInfo = new Gson().fromJson(response.toString(), OssCreadentialInfo.class);
                ossClient = new YJOssClient((Context) mActivity, ossCreadentialInfo);
                // The local path is passed through unchanged, and the upload itself happens in
                // uploadTest.
                uploadTest(imagePath);
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getCredential(new UploadImgCmd("", "APP_EMP_HEAD_IMG").getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    private void uploadTest(final String imagesPath) {
        // Appending a UUID to the credential's key prefix gives every upload its own object name,
        // so repeated uploads never land on the same key.
        object = ossCreadentialInfo.getObjectKey() + Utils.getUUID();
        PutObjectRequest put = new PutObjectRequest(ossCreadentialInfo.getBucket(), object, imagesPath);
        put.setMetadata(new ObjectMetadata());
        // OSS upload callback: after storing the object, OSS posts callbackBody to callbackUrl. It
        // fills ${...} with system values such as etag, size and image width and height, and
        // ${x:...} with the custom variables set below.
        put.setCallbackParam(new HashMap<String, String>() {
            {
                put("callbackUrl", ossClient.getCallbackURL());
                put("callbackHost", ossClient.getCallbackHost());
                put("callbackBodyType", ossClient.getCallbackBodyType());
                put("callbackBody", "{\"token\":${x:token},\"type\":${x:type},\"format\":${imageInfo.format},\"width\":${imageInfo.width},"
                        + "\"height\":${imageInfo.height},\"etag\":${etag},\"object\":${object},\"bucket\":${bucket},\"mimeType\":${mimeType},"
                        + "\"size\":${size}}");
            }
        });
        // Custom variables that the callback body refers to as ${x:type} and ${x:token}, so the
        // server's callback carries the image type and the token held in preferences.
        put.setCallbackVars(new HashMap<String, String>() {
            {
                put("x:type", "APP_EMP_HEAD_IMG");
                put("x:token", preferencesService.getToken());
            }
        });
        // asyncPutObject reports on a background thread, so both outcomes move to the UI thread
        // with runOnUiThread before touching the view.
        ossClient.getOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (getView() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The view receives the local file path, not the OSS object key.
                            getView().uploadSuccess(imagesPath);

                        }
                    });
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                Log.e("PutObject", "onFailure");
                if (getView() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again inside the Runnable because the view may be gone
                            // between posting and running it.
                            if (getView() != null) {
                                getView().uploadImdFaild();
                            }
                        }
                    });
                }
            }
        });
    }

}
