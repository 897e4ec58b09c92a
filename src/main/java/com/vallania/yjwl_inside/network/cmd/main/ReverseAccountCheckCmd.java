/*
 * Builds a receipt review request. It can be keyed either by order number or by id, and the
 * constructor used decides the uploadImage flag.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

/**
 * 回单列表。审核
 */
public class ReverseAccountCheckCmd extends BaseCmd {
    private String orderNo;
    private Long id;
    //是否上传了图片
    private boolean uploadImage;

    /**
     * Leaves id null and uploadImage false.
     */
    public ReverseAccountCheckCmd(String orderNo) {
        this.orderNo = orderNo;
    }
    /**
     * Leaves orderNo null and sets uploadImage to true.
     */
    public ReverseAccountCheckCmd(Long id) {
        this.id = id;
        uploadImage = true;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        // All three keys are always sent, so the key the chosen constructor did not set goes out
        // as null.
        map.put("orderNo", orderNo);
        map.put("id", id);
        map.put("uploadImage", uploadImage);
        return map;
    }
}
