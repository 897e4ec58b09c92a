/*
 * Builds the query for advance-information records, filtered by type, creator and a date range,
 * one page of 10 at a time. The date setters widen plain dates to whole-day bounds, and
 * getRequestMap adds these values to the map from getRequest() together with a paging block.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import android.text.TextUtils;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdvanceInfoQueryCmd extends BaseCmd implements Serializable {
    private List<String> advanceType;
    private String creator;
    private String dateBegin;
    private String dateEnd;
    private int page;

    public void setPage(int page){
        this.page = page;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setAdvanceType(List<String> advanceType) {
        this.advanceType = advanceType;
    }

    /**
     * Appends " 00:00:00" so the range starts at the beginning of the given day. Empty input is
     * ignored and keeps the earlier value.
     */
    public void setDateBegin(String dateBegin) {
        if(!TextUtils.isEmpty(dateBegin))
        this.dateBegin = dateBegin+" 00:00:00";
    }

    /**
     * Appends " 23:59:59" so the whole end day falls inside the range.
     */
    public void setDateEnd(String dateEnd) {
        if(!TextUtils.isEmpty(dateEnd))
        this.dateEnd = dateEnd+" 23:59:59";
    }

    @Override
    protected Object getRequestMap() {
        Map<String,Object> map = getRequest();
        // The advanceType key is left out when the list is null or empty, while creator and the
        // dates are put even when null.
        if( null != advanceType  && advanceType.size()>0 ){
            map.put("advanceType",advanceType);
        }
        map.put("creator",creator);
        // The dateBegin and dateEnd fields go out under the keys startDate and endDate.
        map.put("startDate",dateBegin);
        map.put("endDate",dateEnd);
        Map pagingConfig = new HashMap();
        pagingConfig.put("page",page);
        pagingConfig.put("size",10);
        pagingConfig.put("summation",false);
        map.put("pagingConfig",pagingConfig);
        return map;
    }
}
