/*
 * Copies each field of one OrgAddressBean into the map that BaseCmd's getRequest() returns and
 * hands that map back as the request body, so the server receives the address as flat fields and
 * not as a nested object.
 */
package com.vallania.yjwl_inside.network.cmd.set;

import com.vallania.yjwl_inside.bean.OrgAddressBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

/**
 * Saves an organisation's address: the whole OrgAddressBean goes as the request's own fields.
 */
public class UpdateOrgAddressCmd extends BaseCmd {

    private OrgAddressBean bean;

    public UpdateOrgAddressCmd(OrgAddressBean bean) {
        this.bean = bean;
    }

    @Override
    protected Object getRequestMap() {
        // No field is checked or skipped here: a null getter result goes into the map as it is,
        // and a null bean fails on the first getter call.
        Map<String, Object> request = getRequest();

        request.put("id", bean.getId());
        request.put("name", bean.getName());
        request.put("province", bean.getProvince());
        request.put("city", bean.getCity());
        request.put("district", bean.getDistrict());
        request.put("subAddress", bean.getSubAddress());
        request.put("mapAddress", bean.getMapAddress());
        request.put("manualAddress", bean.getManualAddress());
        request.put("linkMan", bean.getLinkMan());
        request.put("phone", bean.getPhone());
        request.put("latY", bean.getLatY());
        request.put("lngX", bean.getLngX());

        return request;
    }
}
