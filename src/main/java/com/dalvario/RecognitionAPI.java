package com.dalvario;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

/**
 * The cloud face compare service: two photos and the app's key and secret as a multipart form.
 */
public interface RecognitionAPI {

    @Multipart
    @POST
    Call<COMFaceCompareCloudResponse> faceCompareCloud(@Url String url, @PartMap Map<String, RequestBody> params);
}
