/*
 * Shows arrival statistics as a paged table: a left column of arriving organizations, scrollable
 * value columns for each row, and a bottom row of totals. All filter and sort state lives in one
 * ArriveFiltrateBean. initView seeds it, the filter popup replaces it, and title clicks change its
 * sort fields. Every request sends that bean and the current page to the presenter. Replies come
 * back through getListSuccess, which rebuilds the totals and either replaces or appends rows
 * depending on whether page is 0. showToast handles failures and steps page back after a failed
 * load-more. initView uses the presenter and the title list that initBundleData builds.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.ArrivalStatisticsBean;
import com.vallania.yjwl_inside.bean.ArrivalStatisticsListBean;
import com.vallania.yjwl_inside.bean.ArriveFiltrateBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.OrganChooseListener;
import com.vallania.yjwl_inside.iface.statistics.IArrivalStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.ArrivalStatisticsPresent;
import com.vallania.yjwl_inside.ui.main.activity.OrganChooseActivity;
import com.vallania.yjwl_inside.ui.statistics.adapter.ArrivalContentAdapter;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.ArrivalFiltratePopWindow;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @more:到达统计
 */
public class ArrivalStatisticsActivity extends BaseActivity implements IArrivalStatisticsView {

    /**
     * Table widget that holds the title row, left column, content adapter and bottom totals, and
     * raises the refresh, load-more, sort and row-click callbacks; every list update goes through
     * it.
     */
    @BindView(R.id.mytablayout_arrival)
    MyStatisticsTableLayout mytablayout_arrival;
    /**
     * Built on the first showPop call and reused on later calls, so the selections made in it stay
     * in place between openings.
     */
    private ArrivalFiltratePopWindow popWindow;
    /**
     * Left-column organization names, kept in the same order as the adapter's rows so a row
     * position means the same record in both; page 0 replaces it and later pages append to it.
     */
    private List<String> leftList = new ArrayList<>();
    /**
     * Totals row, cleared and rebuilt on each successful reply; its entries and widths follow the
     * column order and widths of arrivalTitleList.
     */
    private List<StatisticsAdapterBean> bottomList = new ArrayList<>();
    /**
     * Column definitions as header text, width and sort property key, in display order.
     */
    private List<StatisticsAdapterBean> arrivalTitleList;
    /**
     * Zero-based page sent with each request; refresh, a sort change and a new filter reset it to
     * 0, and load-more increments it.
     */
    private int page = 0;
    /**
     * True while a load-more request is outstanding, so a failure can step page back.
     */
    private boolean loadingMore = false;
    /**
     * Current query criteria shared by every request and handed to the detail screen, so the
     * detail uses the same filters as the table.
     */
    private ArriveFiltrateBean statisticsFiltrateBean = new ArriveFiltrateBean();
    private ArrivalStatisticsPresent arrivalStatisticsPresent;
    private ArrivalContentAdapter contentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        //初始化时间 默认为当天时间
        Calendar selectedDateBegin = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        statisticsFiltrateBean.setStartTime(sdf.format(selectedDateBegin.getTime()));
        // "AES" is also the direction restored when a sort selection is cleared, so the starting
        // state and the cleared state match.
        statisticsFiltrateBean.setDirection("AES");
        //初始化到达部门 默认为当前用户所在部门
        UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
        // Falls back to the literal branch code when there is no stored user or the parent org
        // code is null or empty.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
            statisticsFiltrateBean.setArriveBranchCode(userInfo.getParentOrgCode());
        } else {
            statisticsFiltrateBean.setArriveBranchCode("000001");
        }

        //运单状态 到达默认为正常件
        statisticsFiltrateBean.setOrderStatus("NORMAL");

        // Titles are set before the adapter is attached; the adapter takes the widget's content
        // color and size so its cells match the widget's styling.
        mytablayout_arrival.setTitle(arrivalTitleList);
        contentAdapter = new ArrivalContentAdapter(mContext, mytablayout_arrival.getContentColor(), mytablayout_arrival.getContentSize());
        mytablayout_arrival.setContentAdapter(contentAdapter);
        //选中相应排序项目的事件的回调
        mytablayout_arrival.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                // Any sort change restarts at the first page. A null item clears the property and
                // restores the default direction; otherwise both values come from the clicked
                // column. The reload then goes through the widget's autoRefresh.
                page = 0;
                if (itemData != null) {
                    statisticsFiltrateBean.setDirection(itemData.getDirection());
                    statisticsFiltrateBean.setProperty(itemData.getProperty());
                } else {
                    statisticsFiltrateBean.setProperty("");
                    statisticsFiltrateBean.setDirection("AES");
                }
                mytablayout_arrival.autoRefresh();
            }
        });
        //点击条目的事件回调 进入详情
        mytablayout_arrival.setTableLeftItemListener(new MyStatisticsTableLayout.MyTableLeftItemListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes the adapter's content list, which stays aligned with leftList
                // because both are filled from the same reply in the same order.
                Intent intent = new Intent(ArrivalStatisticsActivity.this, ArrivalStatisticsInfoActivity.class);
                intent.putExtra("arriveOrgId", contentAdapter.getContentList().get(position).getArriveOrgId());
                intent.putExtra("statisticsFiltrateBean", statisticsFiltrateBean);
                startActivity(intent);
            }
        });

        //下拉刷新事件回调
        mytablayout_arrival.setTableRefreshListener(new MyStatisticsTableLayout.MyTableRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always asks for page 0 with the current criteria, passing false
                // as the third argument, where the popup query passes true.
                page = 0;
                arrivalStatisticsPresent.getArrivalStatisticsList(statisticsFiltrateBean, page, false);
            }
        });
        //上拉加载更多事件回调
        mytablayout_arrival.setTableLoadMoreListener(new MyStatisticsTableLayout.MyTableLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request and loadingMore is set. If the request
                // fails, showToast steps back; for example, a failure on page 2 returns page to 1,
                // so the next load-more asks for page 2 again.
                page++;
                loadingMore = true;
                arrivalStatisticsPresent.getArrivalStatisticsList(statisticsFiltrateBean, page, false);
            }
        });
        //首次做弹层
        showPop(findViewById(R.id.app_title_right_txt));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_arrival_statistics;
    }

    @Override
    protected void initBundleData() {
        // The activity is passed twice, as the context and as the view that receives the results.
        arrivalStatisticsPresent = new ArrivalStatisticsPresent(this, this);
        // Order and widths here must match the bottomList entries built in getListSuccess; adding
        // a column means adding its total at the same position with the same width.
        arrivalTitleList = new ArrayList<>();
        arrivalTitleList.add(new StatisticsAdapterBean("运单数量", 70, "orderNum"));
        arrivalTitleList.add(new StatisticsAdapterBean("件数", 50, "num"));
        arrivalTitleList.add(new StatisticsAdapterBean("运费", 60, "transportCharge"));
        arrivalTitleList.add(new StatisticsAdapterBean("运费回扣", 60, "rebateFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("建议运费", 60, "suggestFreight"));
        arrivalTitleList.add(new StatisticsAdapterBean("运费增长率", 75, "freightGrowthRate"));
        arrivalTitleList.add(new StatisticsAdapterBean("平均运费", 60, "averageFreight"));
        arrivalTitleList.add(new StatisticsAdapterBean("平均件数", 60, "averageNum"));
        arrivalTitleList.add(new StatisticsAdapterBean("代收款", 60, "collectAmount"));
        arrivalTitleList.add(new StatisticsAdapterBean("代收运费", 60, "agencyFreight"));
        arrivalTitleList.add(new StatisticsAdapterBean("提货应收", 80, "destinationReceivable"));
        arrivalTitleList.add(new StatisticsAdapterBean("线下提货应收", 90, "destinationReceivableOffline"));
        arrivalTitleList.add(new StatisticsAdapterBean("线上提货应收", 90, "destinationReceivableOnline"));
        arrivalTitleList.add(new StatisticsAdapterBean("垫付运费", 60, "advanceFreight"));
        arrivalTitleList.add(new StatisticsAdapterBean("送货费", 60, "deliverFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("接货费", 60, "receiveFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("面单费", 50, "receiptsFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("重量(kg)", 60, "weight"));
        arrivalTitleList.add(new StatisticsAdapterBean("体积(立方)", 70, "volume"));
        arrivalTitleList.add(new StatisticsAdapterBean("费用合计", 80, "totalFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("代收合计", 80, "collectTotalFee"));
        //构造结算方式的item
        arrivalTitleList.add(new StatisticsAdapterBean("现付运费", 60, "prepaidFreight"));
        arrivalTitleList.add(new StatisticsAdapterBean("提付运费", 60, "destinationFreight"));
        arrivalTitleList.add(new StatisticsAdapterBean("月结运费", 60, "monthlyFreight"));
        arrivalTitleList.add(new StatisticsAdapterBean("回单付运费", 75, "receiptFreight"));
        arrivalTitleList.add(new StatisticsAdapterBean("现付送货费", 75, "prepaidDeliverFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("提付送货费", 75, "destinationDeliverFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("月结送货费", 75, "monthlyDeliverFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("回单付送货费", 90, "receiptDeliverFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("保价费", 60, "premiumFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("现付保价费", 75, "prepaidPremiumFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("提付保价费", 75, "destinationPremiumFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("声明价值", 60, "premiumAmount"));
        arrivalTitleList.add(new StatisticsAdapterBean("现付接货费", 75, "prepaidReceiveFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("提付接货费", 75, "destinationReceiveFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("月结接货费", 75, "monthlyReceiveFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("回单付接货费", 90, "receiptReceiveFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("现付面单费", 75, "prepaidReceiptsFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("提付面单费", 75, "destinationReceiptsFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("月结面单费", 75, "monthlyReceiptsFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("回单付面单费", 90, "receiptReceiptsFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("现付合计", 70, "prepaidTotalFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("提付合计", 70, "destinationTotalFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("月结合计", 70, "monthlyTotalFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("回单付合计", 75, "receiptTotalFee"));
    }

    @OnClick({R.id.app_title_left_btn, R.id.app_title_right_txt})
    public void onViewClicked(View view) {
        // The left title button closes the screen; the right title text reopens the filter popup
        // anchored to itself.
        switch (view.getId()) {
            case R.id.app_title_left_btn:
                finish();
                break;
            case R.id.app_title_right_txt:
                showPop(view);
                break;
        }
    }

    public void showPop(final View view) {
        // Building and showing the popup is posted to the view's queue, so on the first call from
        // initView it runs after the current onCreate pass instead of inside it.
        view.post(new Runnable() {
            @Override
            public void run() {
                if (popWindow == null) {
                    // The popup is anchored to the v_top view and its listeners are attached once,
                    // when it is created.
                    popWindow = new ArrivalFiltratePopWindow((BaseActivity) mContext, findViewById(R.id.v_top)).builder();
                    popWindow.setOnQueryListener(new ArrivalFiltratePopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(ArriveFiltrateBean bean) {
                            // The current sort property and direction are copied onto the new bean
                            // before it replaces the old one, so a column sort survives a filter
                            // change; the page then restarts at 0.
                            bean.setDirection(statisticsFiltrateBean.getDirection());
                            bean.setProperty(statisticsFiltrateBean.getProperty());
                            statisticsFiltrateBean = bean;
                            page = 0;
                            arrivalStatisticsPresent.getArrivalStatisticsList(statisticsFiltrateBean, page, true);
                        }
                    });
                    popWindow.setOrganChooseListener(new OrganChooseListener() {
                        @Override
                        public void chooseListener(String type, List<OrganItemBean> selects) {
                            // Organization picking is delegated to OrganChooseActivity with the
                            // current selections; request code 10086 is the value onActivityResult
                            // checks to send the result back to the popup.
                            Intent intent = new Intent(mContext, OrganChooseActivity.class);
                            intent.putExtra("flag", "notBusiness");
                            intent.putExtra("type", type);
                            intent.putExtra("selectDate", (Serializable) selects);
                            intent.putExtra("title", type);
                            startActivityForResult(intent, 10086);
                        }
                    });
                }
                popWindow.show(view);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 10086 is handled; the chosen organizations and
        // their type go back to the popup, and the popup must already exist.
        if (resultCode == RESULT_OK && requestCode == 10086) {
            List<OrganItemBean> list = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
            String type = data.getStringExtra("type");
            if (popWindow != null)
                popWindow.setOrgan(type, list);
        }
    }

    @Override
    public void getListSuccess(ArrivalStatisticsListBean arrivalStatisticsListBean) {
        // loadingMore, the loading dialog and the widget's refresh and load animations are cleared
        // first, so each of them ends whether or not the reply has rows.
        loadingMore = false;
        loadingDialog.dismiss();
        mytablayout_arrival.finishRefreshAndLoad();
        bottomList.clear();
        // An empty reply on page 0 empties the table and shows a total of 0. On a later page it
        // leaves the existing rows as they are, and the load-more setting is not changed.
        if (arrivalStatisticsListBean == null || arrivalStatisticsListBean.getContent() == null || arrivalStatisticsListBean.getContent().size() == 0) {
            if (page == 0) {
                leftList.clear();
                contentAdapter.removeAll();
                mytablayout_arrival.setContent(leftList, bottomList, 0);
            }
            return;
        }
        // The totals row is built from the reply's total object, one formatted value for each
        // column, in the same order and widths as arrivalTitleList.
        ArrivalStatisticsBean totalObject = arrivalStatisticsListBean.getTotalObject();
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getOrderNum()), 70));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getNum()), 50));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getTransportCharge()), 60));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getRebateFee()), 60));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getSuggestFreight()), 60));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getFreightGrowthRate()), 75));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getAverageFreight()), 60));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getAverageNum()), 60));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getCollectAmount()), 60));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getAgencyFreight()), 60));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getDestinationReceivable()), 80));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getDestinationReceivableOffline()), 90));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getDestinationReceivableOnline()), 90));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getAdvanceFreight()), 60));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getDeliverFee()), 60));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiveFee()), 60));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiptsFee()), 50));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getWeight()), 60));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getVolume()), 70));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getTotalFee()), 80));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getCollectTotalFee()), 80));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPrepaidFreight()), 60));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getDestinationFreight()), 60));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getMonthlyFreight()), 60));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiptFreight()), 75));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPrepaidDeliverFee()), 75));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getDestinationDeliverFee()), 75));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getMonthlyDeliverFee()), 75));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiptDeliverFee()), 90));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPremiumFee()), 60));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPrepaidPremiumFee()), 75));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getDestinationPremiumFee()), 75));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPremiumAmount()), 60));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPrepaidReceiveFee()), 75));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getDestinationReceiveFee()), 75));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getMonthlyReceiveFee()), 75));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiptReceiveFee()), 90));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPrepaidReceiptsFee()), 75));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getDestinationReceiptsFee()), 75));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getMonthlyReceiptsFee()), 75));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiptReceiptsFee()), 90));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPrepaidTotalFee()), 70));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getDestinationTotalFee()), 70));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getMonthlyTotalFee()), 70));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiptTotalFee()), 75));
        // Page 0 replaces the names, the adapter data and the reported total count. Later pages
        // append to both lists, and updateContent receives the whole accumulated leftList.
        if (page == 0) {
            leftList.clear();
            for (ArrivalStatisticsBean arrivalStatisticsBean : arrivalStatisticsListBean.getContent()) {
                leftList.add(arrivalStatisticsBean.getArriveOrg());
            }
            contentAdapter.update(arrivalStatisticsListBean.getContent());
            mytablayout_arrival.setContent(leftList, bottomList, arrivalStatisticsListBean.getTotalElements());
        } else {
            for (ArrivalStatisticsBean arrivalStatisticsBean : arrivalStatisticsListBean.getContent()) {
                leftList.add(arrivalStatisticsBean.getArriveOrg());
            }
            contentAdapter.addData(arrivalStatisticsListBean.getContent());
            mytablayout_arrival.updateContent(leftList);
        }
        //如果返回数据中总页数 ==当前页加一 或者 总数数据项目条数为0 则说明没有加载更多
        if (arrivalStatisticsListBean == null || arrivalStatisticsListBean.getTotalPages() == page + 1 || arrivalStatisticsListBean.getContent() == null || arrivalStatisticsListBean.getTotalElements() == 0) {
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
        // Failure path: shows the message, and if a load-more was pending on page 1 or higher,
        // steps page back, for example from 1 to 0, so retrying asks for the same page; it then
        // stops the widget's animations.
        loadingDialog.dismiss();
        Utils.shortToast(this, msg);
        if (loadingMore && page > 0) {
            page--;
        }
        loadingMore = false;
        mytablayout_arrival.finishRefreshAndLoad();
    }
}
