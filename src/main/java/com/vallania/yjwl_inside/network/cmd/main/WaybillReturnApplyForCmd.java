/*
 * Carries a return request for one waybill. The constructor stores the order number, the reason
 * and the customer contact, and getRequestMap adds them to the base request map.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

public class WaybillReturnApplyForCmd extends BaseCmd {
    private String orderNo;// 运单号
    private String reason;// 拒收原因
    private String customerName;// 客户联系人
    private String customerPhone; // 客户电话

    /**
     * link and linkPhone are stored as customerName and customerPhone.
     */
    public WaybillReturnApplyForCmd(String orderNo, String reason, String link, String linkPhone) {
        this.orderNo = orderNo;
        this.reason = reason;
        this.customerName = link;
        this.customerPhone = linkPhone;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        map.put("orderNo", orderNo);

        // The reason goes out under the key "applyReason".
        map.put("applyReason", reason);
        map.put("customerName", customerName);
        map.put("customerPhone", customerPhone);
        return map;
    }
}
