/*
 * Base Activity for subclasses that take a photo and compare two face images through a remote
 * service. takePicture launches the camera with request code 80. A RESULT_OK result for that code
 * is forwarded to onActivityResultOK, where the subclass obtains its bitmaps and calls
 * recognition_submit. That method builds a multipart request, sends it asynchronously with
 * Retrofit, and reports the confidence of the first returned entry to recognitionFinish.
 */
package com.dalvario;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.util.GASystemCamera;
import com.util.GlobalStrings;
import com.util.ImageUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 继承此类将具有识别功能,两个回调函数一个为拍照回调,一个为识别完成回调 ,需在你的拍照回调中获取照片 ,并把bitMap传入{@link #recognition_submit(Bitmap,Bitmap)},
 * 完成识别后将回调{@link #recognitionFinish}
 */
public abstract class BaseRecognitionActivity extends AppCompatActivity {

    /**
     * Request code for the camera; results with any other code never reach onActivityResultOK.
     */
    private final int takePhotoRequestCode  = 80;
    protected abstract void onActivityResultOK(int requestCode, int resultCode, Intent data);

    /**
     * call when recognition finish
     * @param data recognition result
     */
    protected abstract void recognitionFinish(double data);

    @Override
    protected void onStop (){
        super.onStop();
    }
    /**
     * 拍照
     */
    protected void takePicture(){

        GASystemCamera.takeCamera(this,takePhotoRequestCode);
        // The photo path is read right after takeCamera returns and kept in the shared
        // GlobalStrings.sharedString field.
        GlobalStrings.sharedString = GASystemCamera.getCurrentPhotoPath();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped before the request code is checked.
        if(resultCode != RESULT_OK){
            return;
        }

        if(requestCode == takePhotoRequestCode){
            onActivityResultOK(requestCode,resultCode,data);
        }
    }

    /**
     * Uploads both photos for comparison; the result is passed to {@link #recognitionFinish}
     *
     * @param refBitmap first photo
     * @param faceImage second photo
     */
    protected void recognition_submit(Bitmap refBitmap, Bitmap faceImage){
        //Create a map of upload data
        Map<String, RequestBody> mapDate = new HashMap<String, RequestBody>();
        //Generate key parameter content
        mapDate.put("appKey", createTextBody("YOUR_APP_KEY"));
        // The credentials travel as plain-text form parts alongside the two images.
        mapDate.put("appSecret", createTextBody("YOUR_APP_SECRET"));
        //Generate a file upload request file
        RequestBody src = RequestBody.create(MediaType.parse("image/jpg"), ImageUtil.compressBitmap(refBitmap, 300));
        RequestBody dst = RequestBody.create(MediaType.parse("image/jpg"), ImageUtil.compressBitmap(faceImage, 300));


        // The keys come from contentDisposition, which adds a file name to each image part.
        mapDate.put(contentDisposition("imageDataOne", "src.png"), src);
        mapDate.put(contentDisposition("imageDataTwo", "dst.png"), dst);
        // The system property yjwl.face.url, when set, replaces the compare service address
        String faceUrl = System.getProperty("yjwl.face.url", "https://api.ailez.cn/face/v1/compare");
        //Initialize Retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(faceUrl + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        //Generate a reuqest interface
        RecognitionAPI api = retrofit.create(RecognitionAPI.class);
        FaceCompareCallback<COMFaceCompareCloudResponse> callback = new FaceCompareCallback<COMFaceCompareCloudResponse>() {
            @NonNull
            @Override
            protected Context getContext() {
                return getApplicationContext();
            }

            @Override
            protected void onSuccess(COMFaceCompareCloudResponse body) {
                // Only the first entry's confidence is reported; an empty collection reports 0.0.
                if (  body.collection.size() > 0) {
                    recognitionFinish(body.collection.get(0).confidence);
                } else {
                    recognitionFinish(0.0);
                }

            }

            @Override
            protected void onErrorCode(int code) {
                // FaceCompareCallback calls onErrorCode(82) right before onSuccess, so 82 is
                // ignored here while any other code shows an error toast.
                switch (code) {
                    case 82:
                        break;
                    default:
                        Toast.makeText(BaseRecognitionActivity.this,"调用出错!",Toast.LENGTH_SHORT).show();
                        break;

                }

            }
        };
        // enqueue returns at once; the callback runs later, after this method has returned.
        api.faceCompareCloud(faceUrl, mapDate).enqueue(callback);
    }

    /**
     * 生成requestbody
     *
     * @param parameter 文本内容
     * @return requestbody
     */
    private static RequestBody createTextBody(String parameter) {
        return RequestBody.create(MediaType.parse("text/plain"), parameter);
    }

    /**
     * Generate Content -Disposition
     *
     * @param parameter map中的key
     * @param filename  array filename
     * @return Content-Disposition
     */
    private static String contentDisposition(String parameter, String filename) {
        // Example: ("imageDataOne", "src.png") gives imageDataOne"; filename="src.png. When placed
        // inside a quoted part name such as name="…", the embedded quote closes the name and adds
        // a filename attribute to the header.
        StringBuilder sb = new StringBuilder();
        sb.append(parameter);
        sb.append("\"; filename=\"");
        sb.append(filename);
        return sb.toString();
    }

}
