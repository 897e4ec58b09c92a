/*
 * Builds the advance application list query, filtered by apply status, creator and a date range,
 * one page of 10 at a time. The date setters widen plain dates to whole-day bounds, and the
 * getters return those widened values. getRequestMap then puts everything onto the map from
 * getRequest() with a paging block.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import android.text.TextUtils;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AdvanceListCmd extends BaseCmd implements Serializable {
    private String applyStatus;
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

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    /**
     * Appends " 00:00:00"; null or empty input keeps any earlier value.
     */
    public void setDateBegin(String dateBegin) {
        if(!TextUtils.isEmpty(dateBegin))
            this.dateBegin = dateBegin+" 00:00:00";
    }

    /**
     * Returns the value with its " 00:00:00" suffix, or null if no non-empty date was set.
     */
    public String getDateBegin() {
        return dateBegin;
    }

    public String getDateEnd() {
        return dateEnd;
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
        // The status is left out when it is empty or is the literal text "null", so such values
        // never reach the map as a filter.
        if( !TextUtils.isEmpty(applyStatus)&&!"null".equals(applyStatus)){
            map.put("applyStatus",applyStatus);
        }
        map.put("creator",creator);
        map.put("startDate",dateBegin);
        map.put("endDate",dateEnd);
        // Page size is fixed at 10 and summation is off.
        Map pagingConfig = new HashMap();
        pagingConfig.put("page",page);
        pagingConfig.put("size",10);
        pagingConfig.put("summation",false);
        map.put("pagingConfig",pagingConfig);
        return map;
    }
}
