/*
 * Builds the parameters for a paged query of waybill change records. Paging values go into a
 * nested "pagingConfig" map, the status comes from the constructor, and the other filters are read
 * from the query bean each time getRequestMap runs.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import android.text.TextUtils;

import com.vallania.yjwl_inside.bean.WaybillChangeListQuaryBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

public class WaybillChangeListCmd extends BaseCmd {
    private int page;
    /**
     * The page size is fixed at 10 and no constructor changes it.
     */
    private int size = 10;
    private WaybillChangeListQuaryBean mBean;
    private String type;


    /**
     * The bean must not be null, because getRequestMap calls its getters without a check.
     */
    public WaybillChangeListCmd(int page, WaybillChangeListQuaryBean waybillChangeListQuaryBean, String type) {
        this.mBean = waybillChangeListQuaryBean;
        this.page = page;
        this.type = type;
        // TextUtils.isEmpty is true for both null and "", so an empty status becomes null and the
        // "status" key is then sent with a null value.
        if (TextUtils.isEmpty(type)){
            this.type = null;
        }
    }

    @Override
    protected Object getRequestMap() {
        // For example, page 2 gives pagingConfig {page: 2, size: 10}.
        Map pageMap = new HashMap<>();
        pageMap.put("page", page);
        pageMap.put("size", size);

        Map<String, Object> map = getRequest();
        map.put("pagingConfig", pageMap);
        map.put("approver", mBean.getApprover());
        map.put("applyStartTime",mBean.getApplyStartTime());
        map.put("applyEndTime",mBean.getApplyEndTime());
        map.put("status",type);
        map.put("takeBranchCode",mBean.getTakeBranchCode());
        map.put("applyOrgIds",mBean.getApplyOrgIds());
        map.put("paymentType",mBean.getPaymentType());
        map.put("orderNo",mBean.getOrderNo());
        map.put("applyOrgTypeCode",mBean.getApplyOrgTypeCode());
        return map;
    }
}
