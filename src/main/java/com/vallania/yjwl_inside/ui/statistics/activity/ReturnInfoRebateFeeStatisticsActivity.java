/*
 * Shows a sortable, paged table of rebate-fee lines for the record whose id comes in the Intent.
 * initBundleData creates ReturnInfoRebateStatisticsPresent and seven titled columns, each with a
 * width and a sort key, and initView builds the query bean and requests page 0. Tapping a title
 * sets the bean's sort direction and property and refreshes, pull-to-refresh reloads page 0, and
 * load-more asks for the next page. getListSuccess fills the left column with order numbers, the
 * rows and a totals row, and showToast reports failures and undoes a failed load-more's page step.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.ReturnRebateInfoBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.bean.StatisticsReturnSmsInfoBean;
import com.vallania.yjwl_inside.iface.statistics.IReturnStatisticsRebateInfoView;
import com.vallania.yjwl_inside.presenter.statistics.ReturnInfoRebateStatisticsPresent;
import com.vallania.yjwl_inside.ui.statistics.adapter.ReturnRebateInfoContentAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;

import java.util.ArrayList;
import java.util.List;

public class ReturnInfoRebateFeeStatisticsActivity extends BaseActivity implements IReturnStatisticsRebateInfoView {

    @BindView(R.id.mytablayout_arrival)
    MyStatisticsTableLayout mytablayout_arrival;

    private ReturnInfoRebateStatisticsPresent returnInfoSmsStatisticsPresent;
    private ReturnRebateInfoContentAdapter contentAdapter;
    private StatisticsReturnSmsInfoBean statisticsFiltrateBean;
    private List<String> leftList = new ArrayList<>();
    private List<StatisticsAdapterBean> bottomList = new ArrayList<>();
    private List<StatisticsAdapterBean> arrivalTitleList;
    /**
     * Zero-based page last requested; a title tap or refresh resets it to 0.
     */
    private int page = 0;
    /**
     * This is true only while a load-more request is out, so showToast knows whether the page must
     * be stepped back.
     */
    private boolean loadingMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // The default sort is direction "AES" with an empty property. The id extra is cast to
        // Long, so it must be stored as a Long or be absent.
        statisticsFiltrateBean = new StatisticsReturnSmsInfoBean();
        statisticsFiltrateBean.setDirection("AES");
        statisticsFiltrateBean.setProperty("");
        statisticsFiltrateBean.setId((Long) getIntent().getSerializableExtra("id"));
        mytablayout_arrival.setTitle(arrivalTitleList);
        contentAdapter = new ReturnRebateInfoContentAdapter(mContext, mytablayout_arrival.getContentColor(), mytablayout_arrival.getContentSize());
        mytablayout_arrival.setContentAdapter(contentAdapter);
        // The first request is for page 0, the field's initial value, and passes true where later
        // requests pass false.
        returnInfoSmsStatisticsPresent.querySmsDetail(statisticsFiltrateBean, page, true);
        mytablayout_arrival.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                // A title tap resets to page 0 and copies that column's sort settings; a null item
                // restores the defaults.
                page = 0;
                if (itemData != null) {
                    statisticsFiltrateBean.setDirection(itemData.getDirection());
                    statisticsFiltrateBean.setProperty(itemData.getProperty());
                } else {
                    statisticsFiltrateBean.setDirection("AES");
                    statisticsFiltrateBean.setProperty("");
                }
                mytablayout_arrival.autoRefresh();
            }
        });
        mytablayout_arrival.setTableRefreshListener(new MyStatisticsTableLayout.MyTableRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                // A refresh clears loadingMore, so a failure after it leaves the page at 0.
                loadingMore = false;
                returnInfoSmsStatisticsPresent.querySmsDetail(statisticsFiltrateBean, page, false);
            }
        });
        mytablayout_arrival.setTableLoadMoreListener(new MyStatisticsTableLayout.MyTableLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page goes up before the request and loadingMore marks it; for example, page
                // 0 becomes 1 and a failure puts it back to 0.
                page ++;
                loadingMore = true;
                returnInfoSmsStatisticsPresent.querySmsDetail(statisticsFiltrateBean, page, false);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_return_info_rebate_statistics;
    }

    @Override
    protected void initBundleData() {
        returnInfoSmsStatisticsPresent = new ReturnInfoRebateStatisticsPresent(this, this);
        arrivalTitleList = new ArrayList<>();
        // The third argument is the sort property used when the column is tapped, and each width
        // must match its totals-row cell.
        arrivalTitleList.add(new StatisticsAdapterBean("路由类型", 80, "routerType"));
        arrivalTitleList.add(new StatisticsAdapterBean("应回合计", 60, "sumAmount"));
        arrivalTitleList.add(new StatisticsAdapterBean("应回运费回扣", 90, "rebateFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("开单时间", 140, "billingDate"));
        arrivalTitleList.add(new StatisticsAdapterBean("开单部门", 120, "takeOrg"));
        arrivalTitleList.add(new StatisticsAdapterBean("开单分公司", 90, "takeBranchOrg"));
        arrivalTitleList.add(new StatisticsAdapterBean("运达分公司", 90, "arriveBranchOrg"));
    }

    @OnClick(R.id.app_title_left_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_left_btn:
                finish();
                break;
        }
    }

    @Override
    public void getListSuccess(ReturnRebateInfoBean returnBean) {
        loadingDialog.dismiss();
        loadingMore = false;
        mytablayout_arrival.finishRefreshAndLoad();
        bottomList.clear();
        // The totals row always has seven cells with the title widths. Only the second and third
        // cells hold values, and both stay empty without totalObject.
        ReturnRebateInfoBean.ContentBean totalObject = returnBean != null ? returnBean.getTotalObject() : null;
        bottomList.add(new StatisticsAdapterBean("", 80));
        bottomList.add(new StatisticsAdapterBean(totalObject != null ? Utils.setString(totalObject.getSumAmount()) : "", 60));
        bottomList.add(new StatisticsAdapterBean(totalObject != null ? Utils.setString(totalObject.getRebateFee()) : "", 90));
        bottomList.add(new StatisticsAdapterBean("", 140));
        bottomList.add(new StatisticsAdapterBean("", 120));
        bottomList.add(new StatisticsAdapterBean("", 90));
        bottomList.add(new StatisticsAdapterBean("", 90));
        // The totals row is built before this check, so an empty page 0 still shows it beside the
        // cleared table; an empty later page changes nothing else.
        if (returnBean == null || returnBean.getContent() == null || returnBean.getContent().size() == 0) {
            if (page == 0) {
                leftList.clear();
                contentAdapter.removeAll();
                mytablayout_arrival.setContent(leftList, bottomList, 0);
            }
            return;
        }
        // Page 0 replaces the rows and the total count; later pages append order numbers and rows.
        if (page == 0) {
            leftList.clear();
            for (ReturnRebateInfoBean.ContentBean contentBean : returnBean.getContent()) {
                leftList.add(contentBean.getOrderNo());
            }
            contentAdapter.update(returnBean.getContent());
            mytablayout_arrival.setContent(leftList, bottomList, returnBean.getTotalElements());
        } else {
            for (ReturnRebateInfoBean.ContentBean contentBean : returnBean.getContent()) {
                leftList.add(contentBean.getOrderNo());
            }
            contentAdapter.addData(returnBean.getContent());
            mytablayout_arrival.updateContent(leftList);
        }
        // Load-more stops when page + 1 reaches totalPages, for example page 1 of 2 pages.
        if (returnBean == null || returnBean.getTotalPages() == (page + 1) ||
                returnBean.getContent() == null || returnBean.getTotalElements() == 0) {
            mytablayout_arrival.setEnableLoadMore(false);
        } else {
            mytablayout_arrival.setEnableLoadMore(true);
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
        // Only a failed load-more gives its page back; a failed refresh or first load leaves the
        // page at 0.
        if (loadingMore) {
            loadingMore = false;
            page--;
        }
        mytablayout_arrival.finishRefreshAndLoad();
    }

}
