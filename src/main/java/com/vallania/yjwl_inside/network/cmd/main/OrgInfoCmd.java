/*
 * Builds a paged organisation search. It searches by code when one is given and by name otherwise,
 * with a nested pagingConfig map of page and a fixed size of 10.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import android.text.TextUtils;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

/**
 * @Comment 组织信息
 */
public class OrgInfoCmd extends BaseCmd{

    private String orgName;
    private String orgCode;
    private int page;

    public OrgInfoCmd(String orgName, String orgCode, int page) {
        this.orgName = orgName;
        this.orgCode = orgCode;
        this.page = page;
    }

    @Override
    protected Map getRequestMap() {
        Map<String, Object> map = getRequest();
        // TextUtils.isEmpty is true for both null and "", so an empty code makes the name the only
        // search key. In that case orgCode is never sent, and when a code is present the name is
        // not sent.
        if (TextUtils.isEmpty(orgCode)){
            map.put("name", orgName);
        } else {
            map.put("orgCode", orgCode);
        }
        // The page size is fixed at 10 whichever key was chosen above.
        Map mPage = new HashMap();
        mPage.put("page", page);
        mPage.put("size", 10);
        map.put("pagingConfig", mPage);
        return map;
    }
}
