/*
 * Holds a current RouterOrgBean and a list of selectable RouterOrgBean entries, read-only; with no
 * setters, both stay null unless filled reflectively.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;
import java.util.List;

public class ScanSelectOrgBean implements Serializable {


    private RouterOrgBean currentOrgView;

    private List<RouterOrgBean> orgViews;

    public RouterOrgBean getCurrentOrgView() {
        return currentOrgView;
    }

    public List<RouterOrgBean> getOrgViews() {
        return orgViews;
    }
}
