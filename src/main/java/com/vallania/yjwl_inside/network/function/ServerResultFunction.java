/*
 * Implements the RxJava map step applied to each HttpResponse. A failed response is turned into a
 * thrown ServerException. A successful one is reduced to the JSON text of its data.
 */
package com.vallania.yjwl_inside.network.function;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.vallania.yjwl_inside.network.exception.ServerException;
import com.vallania.yjwl_inside.network.retrofit.HttpResponse;
import com.vallania.yjwl_inside.utils.LogUtils;

import io.reactivex.functions.Function;

/**
 * 解析服务器返回的数据
 */
public class ServerResultFunction implements Function<HttpResponse, Object> {
    @Override
    public Object apply(HttpResponse httpResult) throws Exception {
        // Calling toString also stores the response's daytime in Utils.SEVERTODAYTIME, so this log
        // line updates that shared value for every response.
        LogUtils.e(httpResult.toString());
        if (!httpResult.isSuccess()) {
            ServerException serverException;
            // The msg argument is desc, or the code when desc is empty; a null desc is passed on
            // as "".
            serverException = new ServerException(httpResult.getErrorString(), httpResult.getCode(), httpResult.getErrors(), httpResult.getDesc() != null ? httpResult.getDesc() : "", httpResult.getData());
            throw serverException;
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        // serializeNulls keeps null fields in the output; for example, data {"a":null} becomes the
        // string {"a":null} instead of {}.
        gsonBuilder.serializeNulls();
        Gson gson = gsonBuilder.create();
        return gson.toJson(httpResult.getResult());
    }
}
