/*
 * Builds a paged list query over a set of organisations, an organisation type and a branch filter,
 * written into the map from getRequest().
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DepositMoneyListCmd extends BaseCmd implements Serializable {
    private List<Long> orgId;

    private String orgType;

    private String branchOrg;

    private int page;

    /**
     * Keeps only the ids of the given beans, in input order. Null or empty input gives an empty
     * list; with no call at all the field stays null and orgIds is sent as null.
     */
    public void setOrgId(List<OrganItemBean> orgs) {
        this.orgId = new ArrayList<>();
        if (orgs != null && orgs.size() > 0) {
            for (OrganItemBean bean : orgs) {
                orgId.add(bean.getId());
            }
        }
    }

    public void setBranchOrg(String branchOrg) {
        this.branchOrg = branchOrg;
    }


    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> requestMap = getRequest();
        requestMap.put("orgIds", orgId);
        requestMap.put("typeCode", orgType);
        requestMap.put("branchOrg", branchOrg);
        // Paging is fixed apart from the page number: 10 rows, summation off, sorted by id
        // ascending.
        Map<String, Object> pagingConfig = new HashMap<>();
        pagingConfig.put("page", page);
        pagingConfig.put("size", 10);
        pagingConfig.put("summation", false);
        pagingConfig.put("property", "id");
        pagingConfig.put("direction", "asc");
        requestMap.put("pagingConfig", pagingConfig);
        return requestMap;
    }
}
