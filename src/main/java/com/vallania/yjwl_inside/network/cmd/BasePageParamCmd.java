/*
 * Builds paged-list requests by nesting the page number and size in a pagingConfig map. For
 * example, page 2 gives pagingConfig {page: 2, size: 10}.
 */
package com.vallania.yjwl_inside.network.cmd;

import java.util.HashMap;
import java.util.Map;

public class BasePageParamCmd extends BaseCmd {
    private int page;
    /**
     * The page size is fixed at 10, because no constructor or setter changes it.
     */
    private int size = 10;

    public BasePageParamCmd(int page) {
        this.page = page;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        Map pagingConfig = new HashMap();
        pagingConfig.put("page", page);
        pagingConfig.put("size", size);
        map.put("pagingConfig", pagingConfig);
        return map;
    }

}
