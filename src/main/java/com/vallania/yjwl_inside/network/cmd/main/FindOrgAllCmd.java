/*
 * Collects optional department-attribute and status filters through setters, and getRequestMap()
 * then adds only the filters that were set to the base map. A command with no setter called sends
 * the base map alone.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import android.text.TextUtils;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//公司
public class FindOrgAllCmd extends BaseCmd {
    private List<String> dptAttribute;
    private String status;

    /**
     * A non-empty value replaces any earlier list with a one-element list. A null or empty value
     * leaves the earlier list in place.
     */
    public void setDptAttribute(String dptAttribute) {

        if (!TextUtils.isEmpty(dptAttribute)) {
            this.dptAttribute = new ArrayList<>();
            this.dptAttribute.add(dptAttribute);
        }
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        if (dptAttribute != null && dptAttribute.size() > 0) {
            map.put("dptAttribute", dptAttribute);
        }
        // TextUtils.isEmpty covers both null and "", so neither of them sends a status key.
        if (!TextUtils.isEmpty(status)) {
            map.put("status", status);
        }
        return map;
    }
}
