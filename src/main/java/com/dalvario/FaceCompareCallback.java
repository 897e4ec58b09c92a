/*
 * Turns Retrofit outcomes of the face-comparison request into numeric codes for onErrorCode,
 * calling onSuccess only for a usable result. An HTTP error, a missing body, or an exception while
 * checking gives 80. An empty collection, or a first entry whose state is not SUCCESS, gives 81. A
 * good result gives 82 followed by onSuccess, and a transport failure gives 86 plus a toast chosen
 * by the exception type. Subclasses supply the Context for those toasts.
 */
package com.dalvario;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 人脸识别回调
 * @param <T> loaded data
 */
public abstract class FaceCompareCallback<T extends COMFaceCompareCloudResponse> implements Callback<T> {

    public FaceCompareCallback() {
    }

    @Override
    public void onResponse(@NonNull Call<T> call,@NonNull Response<T> response) {
        if(!response.isSuccessful() || response.body() == null){
            this.onErrorCode(80);
        }else {
            // The try also covers the subclass's onSuccess, so an exception thrown there produces
            // 80 right after the 82 already sent.
            try {
                if(response.body().collection.size()==0){
                    this.onErrorCode(81);
                }else if(!"SUCCESS".equals(response.body().collection.get(0).state)){
                    this.onErrorCode(81);
                }else {
                    this.onErrorCode(82);
                    this.onSuccess(response.body());

                }
            } catch (Exception e) {
                e.printStackTrace();
                this.onErrorCode(80);
            }


        }
    }

    @Override
    public void onFailure(@NonNull Call<T> call, @NonNull Throwable throwable) {
        this.onErrorCode(86);
        Request request = call.request();

        // The body carries the app credentials, so only the request line is logged
        Log.i("TAG_NETWORK", "the request body is:" + request.toString());

        // JSON parse errors are checked first; any throwable not matching the three listed types
        // gets the generic message.
        if (throwable instanceof JsonSyntaxException) {
            Toast.makeText(this.getContext(), "数据解析出错", Toast.LENGTH_SHORT).show();
        } else if (throwable instanceof SocketTimeoutException) {
            Toast.makeText(this.getContext(), "连接超时", Toast.LENGTH_SHORT).show();
        } else if (throwable instanceof ConnectException) {
            Toast.makeText(this.getContext(), "连接服务器异常", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.getContext(), "获取网络数据失败", Toast.LENGTH_SHORT).show();
        }

    }

    @NonNull
    protected abstract Context getContext();

    protected abstract void onSuccess(T body);

    protected abstract void onErrorCode(int code);

}
