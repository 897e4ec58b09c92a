/*
 * Holds the base URL and sign constants, and lazily builds one YJWLApi proxy from RetrofitUtils,
 * caching it in a static field.
 */
package com.vallania.yjwl_inside.network.Api;

import android.content.Context;

import com.vallania.yjwl_inside.network.retrofit.RetrofitUtils;

public class ApiUtils {
    public static final String BaseUrl = "https://api.example:8667";

    public static final String sign = "prod";

    private static YJWLApi yjwlApi;

    public static YJWLApi getUserApi(Context context) {
        // The Context is used only on the first call; later calls return the cached proxy whatever
        // Context they pass.
        if (yjwlApi == null) {
            yjwlApi = RetrofitUtils.get(context)
                    .retrofit()
                    .create(YJWLApi.class);
        }
        return yjwlApi;
    }
}
