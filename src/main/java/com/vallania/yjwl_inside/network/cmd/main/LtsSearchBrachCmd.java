/*
 * Searches self-pickup outlets by one text value, ten per page.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

//自提 - 网点搜索
public class LtsSearchBrachCmd extends BaseCmd {

    private String text;
    private int page;

    public LtsSearchBrachCmd(String text, int page) {
        this.text = text;
        this.page = page;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        // The same text goes under both name and adcode, and the request does not say which one it
        // is.
        map.put("name", text);
        map.put("adcode", text);
        // The page and a fixed size of 10 are nested under "pagingConfig".
        Map<String, Object> pageinconfig = new HashMap<>();
        pageinconfig.put("page", page);
        pageinconfig.put("size", 10);
        map.put("pagingConfig", pageinconfig);
        return map;
    }
}
