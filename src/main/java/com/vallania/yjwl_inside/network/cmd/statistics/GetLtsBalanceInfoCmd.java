/*
 * Builds the request for a frozen balance flow query; page and businessNo are set through setters
 * before getRequestMap reads them.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

/**
 * Description:查询冻结流水
 */
public class GetLtsBalanceInfoCmd extends BaseCmd{

	private int page;

	private String businessNo;

	public void setBusinessNo(String businessNo) {
		this.businessNo = businessNo;
	}

	public void setPage(int page) {
		this.page = page;
	}

	/**
	 * Page size is fixed at 20. If the setters are not called, page stays 0 and businessNo is sent
	 * as a null entry.
	 */
	@Override
	protected Map getRequestMap() {
		Map map = getRequest();
		Map pagingConfig = new HashMap();
		pagingConfig.put("page", page);
		pagingConfig.put("size", 20);
		map.put("pagingConfig", pagingConfig);
		map.put("businessNo",businessNo);
		return map;
	}
}
