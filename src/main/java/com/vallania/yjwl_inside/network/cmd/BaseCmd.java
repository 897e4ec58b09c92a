/*
 * Turns a subclass's parameter map into a JSON request body. Each subclass supplies its parameters
 * through getRequestMap. getRequestBody then attaches a publicField map of device and app details
 * and serializes the result with Gson.
 */
package com.vallania.yjwl_inside.network.cmd;

import android.bluetooth.BluetoothAdapter;
import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class BaseCmd {

    public Gson gson = new Gson();

    public RequestBody getRequestBody() {
        // getRequestMap must return a Map, because a non-Map result makes this cast throw
        // ClassCastException.
        Map map = (Map) getRequestMap();
        Map<String, Object> deviceinfo = getRequest();
        // Reading the Bluetooth adapter name can throw, for example when the device has no
        // adapter. A failure is only logged, and the body is sent without a name.
        try {
            deviceinfo.put("name", BluetoothAdapter.getDefaultAdapter().getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        deviceinfo.put("os", Build.VERSION.RELEASE);
        deviceinfo.put("channel", "MOBILE");
        deviceinfo.put("version", Utils.getVerName());//版本号
        deviceinfo.put("ver", "1");
        deviceinfo.put("platform", "Android");
        map.put("publicField", deviceinfo);
        String json = gson.toJson(map);
        Log.e("BaseCmd", json);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                json);
    }


    /**
     * Returns a fresh map on every call, so the parameter map and publicField never share an
     * instance.
     */
    public Map<String, Object> getRequest() {
        return new HashMap<>();
    }


    protected abstract Object getRequestMap();
}
