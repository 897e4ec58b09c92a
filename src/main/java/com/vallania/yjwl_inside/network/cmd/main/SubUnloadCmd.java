/*
 * Builds the parameters for unloading a sub-order from a vehicle for a list of organisation ids.
 * The constructor chosen decides whether a "handwork" key is sent at all.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.List;
import java.util.Map;

public class SubUnloadCmd extends BaseCmd {
    private String vehicleNumId;
    private String subOrderNo;//卸货几号柜

    /**
     * Records which constructor was used: true only for the four-argument one, so that a handwork
     * value of false can still be sent explicitly.
     */
    private boolean isHandwork;
    private boolean handwork;

    private List<Long> orgSelectListId;

    public SubUnloadCmd(List<Long> orgSelectListId, String vehicleNumId, String subOrderNo) {
        this.vehicleNumId = vehicleNumId;
        this.subOrderNo = subOrderNo;
        this.orgSelectListId = orgSelectListId;
        this.isHandwork = false;
    }

    public SubUnloadCmd(List<Long> orgSelectListId, String vehicleNumId, String subOrderNo, boolean handwork) {
        this.vehicleNumId = vehicleNumId;
        this.subOrderNo = subOrderNo;
        this.orgSelectListId = orgSelectListId;
        this.handwork = handwork;
        this.isHandwork = true;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> requestMap = getRequest();
        requestMap.put("vehicleNumId", vehicleNumId);
        requestMap.put("subOrderNo", subOrderNo);
        // The id list is sent under the key "orgId", not under its field name.
        requestMap.put("orgId", orgSelectListId);
        // The three-argument constructor omits the key entirely, while the four-argument one
        // always sends it, even when handwork is false.
        if (isHandwork) {
            requestMap.put("handwork", handwork);
        }
        return requestMap;
    }
}
