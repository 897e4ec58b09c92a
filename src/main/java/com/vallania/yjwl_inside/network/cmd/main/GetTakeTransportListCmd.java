/*
 * Lists transport records by order number and date range, ten per page. The constructor widens the
 * range to whole days.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import android.text.TextUtils;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

public class GetTakeTransportListCmd extends BaseCmd {

    String orderNo;
    String beginTime;
    String endTime;
    int page;

    public GetTakeTransportListCmd(String orderNo,String begin, String end, int page) {
        this.orderNo = orderNo;
        // A begin date d becomes "d 00:00:00" and an end date d becomes "d 23:59:59", so a one-day
        // range covers that full day. An empty or null date leaves the field null.
        if (!TextUtils.isEmpty(begin))
            this.beginTime = begin + " 00:00:00";
        if (!TextUtils.isEmpty(end))
            this.endTime = end + " 23:59:59";
        this.page = page;
    }

    @Override
    protected Map getRequestMap() {
        Map<String, Object> map = getRequest();
        Map<String, Object> pageinconfig = new HashMap<>();
        pageinconfig.put("page", page);
        pageinconfig.put("size", 10);
        map.put("pagingConfig", pageinconfig);
        // Unset times are still put, as keys with null values.
        map.put("beginTime", beginTime);
        map.put("endTime", endTime);
        map.put("orderNo", orderNo);
        return map;
    }


}
