/*
 * Keeps one process-wide RetrofitUtils and, inside it, one Retrofit that is built on the first
 * retrofit() call. get() stores the context, and retrofit() builds the OkHttp client and the
 * Retrofit once under the instance lock. The interceptor reads the token from PreferencesService
 * as each request is sent, so a login or logout takes effect without a rebuild.
 */
package com.vallania.yjwl_inside.network.retrofit;

import android.content.Context;
import android.text.TextUtils;

import com.vallania.yjwl_inside.BuildConfig;
import com.vallania.yjwl_inside.utils.PreferencesService;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit of the backend: gson converter, RxJava 2 call adapter, and an OkHttp client
 * that sends the stored login token with every request (header "token"; none before login).
 * The base URL is BuildConfig.API_URL unless the system property "yjwl.api.url" names another.
 */
public class RetrofitUtils {

    public static final String API_URL_PROPERTY = "yjwl.api.url";

    private static RetrofitUtils mInstance;
    private final Context mContext;
    private Retrofit mRetrofit;

    private RetrofitUtils(Context context) {
        // Keeps the application context where there is one, so the singleton does not hold on to
        // an Activity.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Once the instance exists, the context passed to later calls is ignored.
     */
    public static synchronized RetrofitUtils get(Context context) {
        if (mInstance == null) {
            mInstance = new RetrofitUtils(context);
        }
        return mInstance;
    }

    public static String baseUrl() {
        // The property is read on every call, but retrofit() calls this only while building. A
        // property set after the first retrofit() call therefore does not change where requests
        // go.
        return System.getProperty(API_URL_PROPERTY, BuildConfig.API_URL);
    }

    public synchronized Retrofit retrofit() {
        if (mRetrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request.Builder builder = chain.request().newBuilder();
                            // The token is read per request and not cached, so the header always
                            // follows the login that is stored now. Before a login no header is
                            // added at all.
                            String token = new PreferencesService(mContext).getToken();
                            if (!TextUtils.isEmpty(token)) {
                                builder.header("token", token);
                            }
                            return chain.proceed(builder.build());
                        }
                    })
                    .build();
            // Built once and reused, so the base URL, timeouts and interceptor fixed here apply to
            // every API created from it.
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return mRetrofit;
    }
}
