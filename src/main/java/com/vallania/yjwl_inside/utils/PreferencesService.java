/*
 * Wraps SharedPreferences to store the login token, user info, common parameters, an update code
 * and a saved location. Most values are strings in one preference file under the key names held in
 * the public fields, and objects are stored as Gson JSON and parsed back on read. getInstence
 * creates one shared instance, and several readers go through that static instance, so it must
 * exist before they are called.
 */
package com.vallania.yjwl_inside.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.vallania.yjwl_inside.bean.Address;
import com.vallania.yjwl_inside.bean.CommonParamsBean;
import com.vallania.yjwl_inside.bean.UserInfo;

public class PreferencesService {
    /**
     * Set once by getInstence and then reused; the context passed on that first call is kept from
     * then on.
     */
    private static PreferencesService preferencesService;
    private Context mcontext;

    public String token = "token";
    public String userInfo = "userInfo";
    public String loginName = "loginName";
    public String loginPwd = "loginPwd";
    private String spFlag = "tms_inside";
    private String isUpdate = "isUpdate";
    public String commonParams = "commonParams";
    public String lastGetOrganTimeNotLock = "lastGetOrganTimeNotLock";//未锁定订单的最后一次中转位置刷新时间
    public String lastGetOrganTimeNotBusinessLock = "lastGetOrganTimeNotBusinessLock";//未到达同返订单的最后一次中转位置刷新时间
    public String lastGetOrganTimeAll = "lastGetOrganTimeAll";//所有订单的最后一次中转位置刷新时间
    public String lastGetOrganTimeNotBusiness = "lastGetOrganTimeNotBusiness";//派送中订单的最后一次中转位置刷新时间

    public String lastGetDriverOrg = "lastGetDriverOrg"; // 上次查询司机中转

    public String lastStartActivityImageUrl = "lastStartActivityImageUrl"; //上次启动活动图片url

    Gson gson = new Gson();

    public PreferencesService(Context context) {
        this.mcontext = context;
    }

    public static PreferencesService getInstence(Context context) {
        if (preferencesService == null) {
            preferencesService = new PreferencesService(context);
        }
        return preferencesService;
    }

    public Context getContext() {
        return mcontext;
    }

    /**
     * Takes the value first and the key second; commit writes synchronously before returning.
     */
    public void saveInfoByKey(String value, String key) {
        SharedPreferences preferences = mcontext.getSharedPreferences(spFlag,
                Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public String getToken() {
        SharedPreferences preferences = mcontext.getSharedPreferences(spFlag,
                Context.MODE_MULTI_PROCESS);
        // Returns an empty string when no token was saved.
        String token = preferences.getString(this.token, "");
        return token;
    }

    public String getInfoByKey(String key) {
        SharedPreferences preferences = mcontext.getSharedPreferences(spFlag,
                Context.MODE_PRIVATE);
        return preferences.getString(key, "");
    }

    public UserInfo getUserInfo() {
        // Reads through the static instance rather than this; if the stored text is empty, as
        // after clearUserInfo, Gson returns null.
        return gson.fromJson(preferencesService.getInfoByKey(preferencesService.userInfo), UserInfo.class);
    }

    public CommonParamsBean getCommonParams() {
        return gson.fromJson(preferencesService.getInfoByKey(preferencesService.commonParams), CommonParamsBean.class);
    }

    public String getCommonParamsStr() {
        return preferencesService.getInfoByKey(preferencesService.commonParams);
    }


    public void clearUserInfo() {
        // Overwrites the token and user info with empty strings instead of removing the keys;
        // saved login name, password and common parameters stay.
        saveInfoByKey("", preferencesService.token);
        saveInfoByKey("", preferencesService.userInfo);
    }

    public void saveUpdateCode(String updateCode) {
        // Uses its own preference file, named the same as its key, apart from the main file.
        SharedPreferences preferences = mcontext.getSharedPreferences(isUpdate,
                Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString(isUpdate, updateCode);
        editor.commit();
    }

    public String getUpdateCode() {
        SharedPreferences preferences = mcontext.getSharedPreferences(isUpdate,
                Context.MODE_PRIVATE);
        return preferences.getString(isUpdate, "");
    }

    /**
     * 保存司机位置信息
     */
    public void saveUserLocation(Address bean) {
        // A null address is ignored, so the previously saved location remains.
        if (null == bean) {
            return;
        }
        SharedPreferences preferences = mcontext.getSharedPreferences("signAddress", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("signAddress", new Gson().toJson(bean));
        editor.commit();
    }

    /**
     * 获取司机位置信息
     */
    public Address getUserLocation() {
        SharedPreferences preferences = mcontext.getSharedPreferences("signAddress", Context.MODE_PRIVATE);
        String locationInfo = preferences.getString("signAddress", "");
        // Returns null when nothing was saved, so callers must check before use.
        if (TextUtils.isEmpty(locationInfo)) {
            return null;
        }
        return new Gson().fromJson(locationInfo, Address.class);
    }
}
