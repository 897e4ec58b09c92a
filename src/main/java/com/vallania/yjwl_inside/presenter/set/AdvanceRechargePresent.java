/*
 * Runs the advance recharge apply flow: fetching recharge target organisations, getting a random
 * key that the image uploads and the apply both carry, uploading a proof image to object storage
 * and registering it with the server, then submitting the apply. Image upload needs two steps in
 * order: uploadImg fetches storage credentials and builds the storage client, and uploadTest may
 * run only after getCredentialSuccess. uploadTest and imgQuery share the object and randomKey
 * fields. Storage callbacks arrive off the UI thread and are posted onto it before touching the
 * view.
 */
package com.vallania.yjwl_inside.presenter.set;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.linchaolong.android.imagepicker.Utils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.CreateOrgBean;
import com.vallania.yjwl_inside.bean.OssCreadentialInfo;
import com.vallania.yjwl_inside.iface.set.IAdvanceRechargeView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseNoParamCmd;
import com.vallania.yjwl_inside.network.cmd.main.GetSpecialOneCmd;
import com.vallania.yjwl_inside.network.cmd.main.UploadImgCmd;
import com.vallania.yjwl_inside.network.cmd.set.AdvanceRechargeCmd;
import com.vallania.yjwl_inside.network.cmd.set.UploadImgAdcanceCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.network.oss.YJOssClient;
import com.vallania.yjwl_inside.ui.set.activity.AdvanceRechargeActivity;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class AdvanceRechargePresent extends BasePresenter<IAdvanceRechargeView,AdvanceRechargeActivity> {

    /**
     * Set by a successful uploadImg; supplies the bucket and the object key prefix for uploads.
     */
    private OssCreadentialInfo ossCreadentialInfo;
    /**
     * Built from the credential in uploadImg; provides the storage client and the callback
     * settings attached to each upload.
     */
    private YJOssClient ossClient;
    /**
     * Object name and random key of the latest upload, written by uploadTest and read by imgQuery,
     * which takes only the image path.
     */
    String object;
    String randomKey;

    public AdvanceRechargePresent(IAdvanceRechargeView view,AdvanceRechargeActivity activity) {
        super(view,activity);
    }

    /**
     * Submits the apply with its code, remark, random key and id; no loading is shown, errors
     * become a toast, and success only notifies the view.
     */
    public void apply(String applyCode, String applyRemark, String randomKey,long id){
        HttpRxObserver observer = new HttpRxObserver() {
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
            protected void onSuccess(Object t) {
                if (getView() != null) {
                    getView().applySuccess();
                }
            }
        };
        HttpRxObservable
                .getObservable(ApiUtils.getUserApi(getActivity()).AdvanceApply(new AdvanceRechargeCmd(applyCode,applyRemark,randomKey,id).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }


    /**
     * Parses a JSON array into a list of CreateOrgBean through a TypeToken, since a plain class
     * cannot express the generic list type; isShowDialog is not used here and is passed back to
     * the view unchanged.
     */
    public void getRechargeOrg(int orgId,boolean isShowDialog){
        HttpRxObserver observer = new HttpRxObserver() {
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
            protected void onSuccess(Object t) {
                if (getView() != null) {
                    List<CreateOrgBean> result = gson.fromJson(t.toString(),
                            new TypeToken<List<CreateOrgBean>>() {
                            }.getType());
                    getView().getRechargeOrgSuccess(result, isShowDialog);
                }
            }
        };
        HttpRxObservable
                .getObservable(ApiUtils.getUserApi(getActivity()).getRechargeOrg(new GetSpecialOneCmd(orgId).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    /***
     * 获取充值Key
     */
    public void getRandomKeys(){
        HttpRxObserver observer = new HttpRxObserver() {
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
            protected void onSuccess(Object t) {
                String rawString = t.toString();
                // Strips every double quote from the response text, so a JSON string body such as
                // "k7" reaches the view as k7.
                String randomKey = rawString.replace("\"", "").replace("\"", "");
                if (getView() != null) {
                    getView().getCompensateNoSuccess(randomKey);
                }
            }
        };
        HttpRxObservable
                .getObservable(ApiUtils.getUserApi(getActivity()).getRandomKeys(new BaseNoParamCmd().getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    /***
     * 上传图片获取客户端凭证
     */
    public void uploadImg(boolean isShow) {
        // isShow controls only the loading indicator; the credential request is always sent with
        // an empty first argument and the same image type the uploads use.
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                if (getView() != null && isShow) {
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
            protected void onSuccess(Object t) {
                //获取客户端凭证
                OssCreadentialInfo baseObjectCmd = new Gson().fromJson(t.toString(), OssCreadentialInfo.class);
                // Stored even when the view is gone, since the fields belong to the presenter;
                // each success rebuilds the client, so later uploads use the newest credential.
                ossCreadentialInfo = baseObjectCmd;
                ossClient = new YJOssClient((Context) mActivity, ossCreadentialInfo);
                if (getView() != null) {
                    getView().getCredentialSuccess();
                }
            }
        };
        HttpRxObservable
                .getObservable(ApiUtils.getUserApi(mActivity).getCredential(new UploadImgCmd("", "ADVANCE_RECHARGE_APPLY_IMG").getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    /**
     * 上传图片
     *
     * @param imagesPath 图片本地地址
     * @param randomKey  图片随机键
     * @param index      图片索引
     */
    public void uploadTest(final String imagesPath, String randomKey, final int index) {
        // Requires uploadImg to have succeeded first, because the credential and client are read
        // here. The name is the credential's key prefix plus a fresh UUID, so repeated uploads of
        // one file get distinct names.
        final String uploadObject = ossCreadentialInfo.getObjectKey() + Utils.getUUID() ;
        object = uploadObject;
        this.randomKey=randomKey;
        PutObjectRequest put = new PutObjectRequest(ossCreadentialInfo.getBucket(), object, imagesPath);
        ObjectMetadata metadata = new ObjectMetadata();
        put.setMetadata(metadata);
        // Tells the storage service to call the server after storing the file, posting a JSON body
        // built from the x: variables below and service fields such as size and image dimensions.
        put.setCallbackParam(new HashMap<String, String>() {
            {
                put("callbackUrl", ossClient.getCallbackURL());
                put("callbackHost", ossClient.getCallbackHost());
                put("callbackBodyType", ossClient.getCallbackBodyType());
                put("callbackBody", "{\"index\":${x:index},\"randomKey\":${x:randomKey},\"token\":${x:token},\"type\":${x:type},\"format\":${imageInfo.format},\"width\":${imageInfo.width},\"height\":${imageInfo.height},\"etag\":${etag},\"object\":${object},\"bucket\":${bucket},\"mimeType\":${mimeType},\"size\":${size}}");
            }
        });
        // These fill the x: placeholders in callbackBody; index is sent as text, e.g. 2 becomes
        // "2", and the token comes from preferencesService.
        put.setCallbackVars(new HashMap<String, String>() {
            {
                put("x:type", "ADVANCE_RECHARGE_APPLY_IMG");
                put("x:randomKey", randomKey);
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
                Log.e("body", result.getServerCallbackReturnBody());
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Writes this upload's captured name and key back into the shared fields
                        // before imgQuery reads them, so a second upload started meanwhile cannot
                        // pair its values with this file.
                        object = uploadObject;
                        AdvanceRechargePresent.this.randomKey = randomKey;
                        imgQuery(imagesPath);

                    }
                });

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                Log.e("PutObject", "onFailure");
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

                // 本地异常，网络异常等
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                }
                // 服务异常
                if (serviceException != null) {
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * Builds its request from the object and randomKey fields rather than parameters, so it must
     * run after uploadTest has set them; on success it passes the local image path back to the
     * view.
     */
    public void imgQuery(final String imagePath) {
        HttpRxObserver observer = new HttpRxObserver() {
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
            protected void onSuccess(Object t) {
                if (getView() != null) {
                    getView().uploadImgSuccess(imagePath);
                }
            }
        };
        HttpRxObservable
                .getObservable(ApiUtils.getUserApi(mActivity).imgQuery(new UploadImgAdcanceCmd(object, "ADVANCE_RECHARGE_APPLY_IMG",randomKey).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }

}
