/*
 * Queries nearby outlets for a point given as latY/lngX, with a distance span disLatY/disLngX. The
 * results are paged through a nested "pagingConfig" map that holds page and size. The constructor
 * stores the values, and getRequestMap() places them in the base request map.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

//客户附近网点
public class GetNearbyBranchCmd extends BaseCmd {
    private String adCode;
    private String keywords;
    private int page;
    private int size;
    private double latY;
    private double lngX;
    private double disLatY;
    private double disLngX;


    /**
     * The argument order differs from the field order: the distance pair comes before the point
     * pair. Both pairs are doubles, so swapping them still compiles but sends the span as the
     * location.
     */
    public GetNearbyBranchCmd(final int page, int size, double disLatY, double disLngX, final double latY, final double lngX) {
        this.page = page;
        this.size = size;
        this.latY = latY;
        this.lngX = lngX;
        this.disLatY = disLatY;
        this.disLngX = disLngX;
    }


    @Override
    protected Map getRequestMap() {
        Map<String, Object> map = getRequest();
        Map<String, Object> pageinconfig = new HashMap<>();
        pageinconfig.put("page", page);
        pageinconfig.put("size", size);
        map.put("pagingConfig", pageinconfig);
        map.put("latY", latY);
        map.put("lngX", lngX);
        map.put("disLatY", disLatY);
        map.put("disLngX", disLngX);
        return map;
    }
}
