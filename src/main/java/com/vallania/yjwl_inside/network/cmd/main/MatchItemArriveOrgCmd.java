/*
 * Matches an item to a delivery outlet by sending the item id, one org code and a list of org
 * codes side by side in the base map.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.List;
import java.util.Map;

//送达网点
public class MatchItemArriveOrgCmd extends BaseCmd {

    private Long itemId;
    private String orgCode;
    private List<String> orgCodes;

    public MatchItemArriveOrgCmd(Long itemId, String orgCode, List<String> orgCodes) {
        this.itemId = itemId;
        this.orgCode = orgCode;
        this.orgCodes = orgCodes;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        // itemId is boxed, so a null is put as it is. None of the three values is checked before
        // being sent.
        map.put("itemId", itemId);
        map.put("orgCode", orgCode);
        map.put("orgCodes", orgCodes);
        return map;
    }
}
