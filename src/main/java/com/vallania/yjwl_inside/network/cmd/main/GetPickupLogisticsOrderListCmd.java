/*
 * Requests a page of pickup orders for a phone, filtered by pickup area and building. The page,
 * the sort direction and a fixed size of 10 are nested under "pagingConfig".
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

//揽件列表
public class GetPickupLogisticsOrderListCmd extends BaseCmd {

    private int page=0;
    private String phone;
    private String direction;
    private String area;
    private String building;


    /**
     * The parameter order is page, direction, phone, area, building. Direction and phone are
     * adjacent strings, so mixing them up still compiles.
     */
    public GetPickupLogisticsOrderListCmd(int page,String direction,String phone,String area,String building){
        this.page = page;
        this.phone = phone;
        this.direction=direction;
        this.area=area;
        this.building=building;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        Map<String,Object> pageinconfig = new HashMap<>();
        pageinconfig.put("page", page);
        // Direction goes into the paging map, not the top level. Area and building are renamed to
        // pickupAddressArea and pickupAddressBuilding at the top level.
        pageinconfig.put("direction",direction);
        pageinconfig.put("size", 10);
        map.put("pagingConfig", pageinconfig);
        map.put("phone",phone);
        map.put("pickupAddressArea",area);
        map.put("pickupAddressBuilding",building);
        return map;
    }
}
