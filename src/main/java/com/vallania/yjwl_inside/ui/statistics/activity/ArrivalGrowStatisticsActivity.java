/*
 * Shows a paged, sortable table of statistics with one row per arriving organisation, each measure
 * followed by its mom and yoy columns, plus a totals row. A single TakeGrowBean holds the current
 * query: billing date range, order status, branch code, sort property and direction. The filter
 * pop window, header taps, pull-to-refresh and load-more all send that bean to
 * ArrivalGrowStatisticsPresent along with the zero-based page. The presenter replies through
 * getListSuccess, which replaces or appends rows depending on page, or through showToast. The
 * organ picker runs as a separate activity, and its result is handed back to the pop window.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.bean.TakeGrowBean;
import com.vallania.yjwl_inside.bean.TakeGrowStatisticsBean;
import com.vallania.yjwl_inside.bean.TakeGrowStatisticsListBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.OrganChooseListener;
import com.vallania.yjwl_inside.iface.statistics.IArrivalGrowStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.ArrivalGrowStatisticsPresent;
import com.vallania.yjwl_inside.ui.main.activity.OrganChooseActivity;
import com.vallania.yjwl_inside.ui.statistics.adapter.TakeGrowContentAdapter;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.TakeGrowPopWindow;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements the presenter's view callbacks. Every request and every response goes through the
 * page and takeGrowBean fields, so these two must stay in step: page goes back to 0 whenever the
 * query, the sort or a refresh starts a new list.
 */
public class ArrivalGrowStatisticsActivity extends BaseActivity implements IArrivalGrowStatisticsView{

    @BindView(R.id.mytablayout_arrival)
    MyStatisticsTableLayout mytablayout_arrival;

    private ArrivalGrowStatisticsPresent arrivalGrowStatisticsPresent;

    /**
     * Filled in initBundleData with 40 columns in 8 groups of five: a measure, its mom value and
     * rate, then its yoy value and rate. The totals row is matched to these headers by position,
     * so bottomList must be filled in exactly this order.
     */
    private List<StatisticsAdapterBean> arrivalGrowTitleList;//到达统计列表表头
    /**
     * Labels for the fixed left column, one getArriveOrg value per row, kept in the same order as
     * the rows in contentAdapter. Load-more appends to this list instead of rebuilding it.
     */
    private List<String> leftList = new ArrayList<>();
    /**
     * Cells of the totals row, rebuilt from scratch on every response that has rows, including
     * later pages.
     */
    private List<StatisticsAdapterBean> bottomList = new ArrayList<>();
    private TakeGrowContentAdapter contentAdapter;

    private TakeGrowPopWindow popWindow;
    /**
     * Zero-based index of the page last requested. It is reset to 0 by a new query, a sort or a
     * refresh, incremented before each load-more, and stepped back in showToast.
     */
    private int page = 0;

    /**
     * Formats the default date range as year-month-day strings for the query bean.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The current query. initView fills in its defaults, a header tap edits it in place, and a pop
     * window query replaces the whole object.
     */
    private TakeGrowBean takeGrowBean = new TakeGrowBean();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView reads arrivalGrowTitleList and the presenter, both of which are created only in
        // initBundleData, so it relies on that method having run by the time super.onCreate
        // returns.
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        Calendar selectedDateBegin = Calendar.getInstance();
        // The month is stepped back before the day is set. On the 31st the month step clamps to
        // the shorter month, and setting DATE to 1 then overwrites the day, so the start still
        // lands on the 1st.
        selectedDateBegin.add(Calendar.MONTH, -1);
        selectedDateBegin.set(Calendar.DATE, 1);//日期默认上一月1号

        takeGrowBean.setStartBillingTime(sdf.format(selectedDateBegin.getTime()));

        Calendar ca = Calendar.getInstance();
        ca.add(Calendar.MONTH, -1);
        // The default end is the last day of that same previous month. getActualMaximum is read
        // after the month step, so in March it yields 28 or 29 for February, not 31.
        ca.set(Calendar.DAY_OF_MONTH, ca.getActualMaximum(Calendar.DAY_OF_MONTH));
        takeGrowBean.setEndBillingTime(sdf.format(ca.getTime()));

        takeGrowBean.setOrderStatus("NORMAL");

        UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
        // The branch code comes from the stored user's parent org code. When there is no user, or
        // the code is empty, a fixed default code is used instead.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
            takeGrowBean.setArriveBranchCode(userInfo.getParentOrgCode());
        } else {
            takeGrowBean.setArriveBranchCode("000001");
        }

        // The header list must already hold all 40 columns here. The content adapter takes its
        // colour and text size from the table, so the body cells match the table's styling.
        mytablayout_arrival.setTitle(arrivalGrowTitleList);
        contentAdapter = new TakeGrowContentAdapter(mContext, mytablayout_arrival.getContentColor(), mytablayout_arrival.getContentSize());
        mytablayout_arrival.setContentAdapter(contentAdapter);
        mytablayout_arrival.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                // A header tap starts again from the first page, because the rows already shown
                // were fetched under the old sort.
                page = 0;

                if (itemData != null) {
                    takeGrowBean.setDirection(itemData.getDirection());
                    takeGrowBean.setProperty(itemData.getProperty());
                } else {
                    takeGrowBean.setProperty("");
                    takeGrowBean.setDirection("AES");
                }
                // No request is made directly here; reloading is left to the table's autoRefresh,
                // with the new sort already stored in takeGrowBean.
                mytablayout_arrival.autoRefresh();
            }
        });
        mytablayout_arrival.setTableRefreshListener(new MyStatisticsTableLayout.MyTableRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh and load-more send the stored query with false as the last argument,
                // whereas a pop window query sends true.
                page = 0;
                arrivalGrowStatisticsPresent.getArrivalGrowStatisticsList(takeGrowBean, page, false);
            }
        });
        mytablayout_arrival.setTableLoadMoreListener(new MyStatisticsTableLayout.MyTableLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is advanced before the request, so getListSuccess, which reads the same
                // field, knows to append rows instead of replacing them.
                page++;
                arrivalGrowStatisticsPresent.getArrivalGrowStatisticsList(takeGrowBean, page, false);
            }
        });

        // initView itself sends no list request. Opening the filter window at start lets the first
        // load come from the user's query.
        showPop(findViewById(R.id.app_title_right_txt));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_arrival_grow_statistics;
    }

    @Override
    protected void initBundleData() {
        // Each StatisticsAdapterBean pairs a header label with a field key.
        arrivalGrowStatisticsPresent = new ArrivalGrowStatisticsPresent(this, this);
        arrivalGrowTitleList = new ArrayList<>();
        // Group order is orderNum, num, weight, volume, transportCharge, receiptsFee, premiumFee,
        // collectAmount; getListSuccess adds the totals in this same order.
        arrivalGrowTitleList.add(new StatisticsAdapterBean("票数","orderNum"));
        arrivalGrowTitleList.add(new StatisticsAdapterBean("环比",  "momOrderNum"));
        arrivalGrowTitleList.add(new StatisticsAdapterBean("环比增长率",  "momOrderNumGrowthRate"));
        arrivalGrowTitleList.add(new StatisticsAdapterBean("同比",  "yoyOrderNum"));
        arrivalGrowTitleList.add(new StatisticsAdapterBean("同比增长率",  "yoyOrderNumGrowthRate"));

        arrivalGrowTitleList.add(new StatisticsAdapterBean("件数",  "num"));
        arrivalGrowTitleList.add(new StatisticsAdapterBean("环比",  "momNum"));
        arrivalGrowTitleList.add(new StatisticsAdapterBean("环比增长率",  "momNumGrowthRate"));
        arrivalGrowTitleList.add(new StatisticsAdapterBean("同比",  "yoyNum"));
        arrivalGrowTitleList.add(new StatisticsAdapterBean("同比增长率",  "yoyNumGrowthRate"));

        arrivalGrowTitleList.add(new StatisticsAdapterBean("重量",  "weight"));
        arrivalGrowTitleList.add(new StatisticsAdapterBean("环比",  "momWeight"));
        arrivalGrowTitleList.add(new StatisticsAdapterBean("环比增长率",  "momWeightGrowthRate"));
        arrivalGrowTitleList.add(new StatisticsAdapterBean("同比",  "yoyWeight"));
        arrivalGrowTitleList.add(new StatisticsAdapterBean("同比增长率",  "yoyWeightGrowthRate"));

        arrivalGrowTitleList.add(new StatisticsAdapterBean("体积",  "volume"));
        arrivalGrowTitleList.add(new StatisticsAdapterBean("环比",  "momVolume"));
        arrivalGrowTitleList.add(new StatisticsAdapterBean("环比增长率",  "momVolumeGrowthRate"));
        arrivalGrowTitleList.add(new StatisticsAdapterBean("同比",  "yoyVolume"));
        arrivalGrowTitleList.add(new StatisticsAdapterBean("同比增长率",  "yoyVolumeGrowthRate"));

        arrivalGrowTitleList.add(new StatisticsAdapterBean("运费",  "transportCharge"));
        arrivalGrowTitleList.add(new StatisticsAdapterBean("环比",  "momTransportCharge"));
        arrivalGrowTitleList.add(new StatisticsAdapterBean("环比增长率",  "momTransportChargeGrowthRate"));
        arrivalGrowTitleList.add(new StatisticsAdapterBean("同比",  "yoyTransportCharge"));
        arrivalGrowTitleList.add(new StatisticsAdapterBean("同比增长率",  "yoyTransportChargeGrowthRate"));

        arrivalGrowTitleList.add(new StatisticsAdapterBean("面单费",  "receiptsFee"));
        arrivalGrowTitleList.add(new StatisticsAdapterBean("环比",  "momReceiptsFee"));
        arrivalGrowTitleList.add(new StatisticsAdapterBean("环比增长率",  "momReceiptsFeeGrowthRate"));
        arrivalGrowTitleList.add(new StatisticsAdapterBean("同比",  "yoyReceiptsFee"));
        arrivalGrowTitleList.add(new StatisticsAdapterBean("同比增长率",  "yoyReceiptsFeeGrowthRate"));

        arrivalGrowTitleList.add(new StatisticsAdapterBean("保价费",  "premiumFee"));
        arrivalGrowTitleList.add(new StatisticsAdapterBean("环比",  "momPremiumFee"));
        arrivalGrowTitleList.add(new StatisticsAdapterBean("环比增长率",  "momPremiumFeeGrowthRate"));
        arrivalGrowTitleList.add(new StatisticsAdapterBean("同比",  "yoyPremiumFee"));
        arrivalGrowTitleList.add(new StatisticsAdapterBean("同比增长率",  "yoyPremiumFeeGrowthRate"));

        arrivalGrowTitleList.add(new StatisticsAdapterBean("代收款",  "collectAmount"));
        arrivalGrowTitleList.add(new StatisticsAdapterBean("环比",  "momCollectAmount"));
        arrivalGrowTitleList.add(new StatisticsAdapterBean("环比增长率",  "momCollectAmountGrowthRate"));
        arrivalGrowTitleList.add(new StatisticsAdapterBean("同比",  "yoyCollectAmount"));
        arrivalGrowTitleList.add(new StatisticsAdapterBean("同比增长率",  "yoyCollectAmountGrowthRate"));
    }

    @OnClick({R.id.app_title_left_btn, R.id.app_title_right_txt})
    public void onViewClicked(View view) {
        // The left title button closes the screen, and the right title text reopens the filter
        // window anchored to itself.
        switch (view.getId()) {
            case R.id.app_title_left_btn:
                finish();
                break;
            case R.id.app_title_right_txt:
                showPop(view);
                break;
        }
    }

    public void showPop(View view) {

        // Building and showing the window are posted to the view, so they run later on the UI
        // thread rather than inside the current call. That also covers the first call, which comes
        // from onCreate.
        view.post(new Runnable() {
            @Override
            public void run() {
                // The window is built once and then reused, so its filter and organ selections
                // persist between openings. Its listeners are attached only when it is created.
                if (popWindow == null) {
                    popWindow = new TakeGrowPopWindow((BaseActivity) mContext, ArrivalGrowStatisticsActivity.this.findViewById(R.id.v_top), "运达部门").builder();
                    popWindow.setOnQueryListener(new TakeGrowPopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(TakeGrowBean bean) {
                            //需保留排序的值
                            bean.setDirection(takeGrowBean.getDirection());
                            bean.setProperty(takeGrowBean.getProperty());

                            // The window's bean replaces the whole query, so the defaults set in
                            // initView (dates, status, branch) last only until the first query
                            // from the window.
                            takeGrowBean = bean;
                            page = 0;
                            arrivalGrowStatisticsPresent.getArrivalGrowStatisticsList(takeGrowBean, page, true);
                        }
                    });
                    popWindow.setOrganChooseListener(new OrganChooseListener() {
                        @Override
                        public void chooseListener(String type, List<OrganItemBean> selects) {
                            // Opens the organ picker with the window's current selections. The
                            // cast to Serializable succeeds only if the runtime list type is
                            // Serializable, and request code 10086 must match the case in
                            // onActivityResult.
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

        // Only an OK result for request 10086 is handled, so cancelling the picker leaves the
        // window's selection untouched. The list comes back under the same "selectDate" key that
        // was used to send it.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10086:
                    List<OrganItemBean> list = (List<OrganItemBean>) data.getSerializableExtra("selectDate");

                    // The chosen organs go back into the window, which keeps the filter state used
                    // for its next query.
                    if (popWindow != null)
                        popWindow.setOrgan(list);
                    break;
            }
        }
    }

    @Override
    public void getListSuccess(TakeGrowStatisticsListBean takeGrowStatisticsListBean) {

        // The loading dialog and the table's refresh or load state are ended first, so both stop
        // whatever the response holds.
        loadingDialog.dismiss();
        mytablayout_arrival.finishRefreshAndLoad();

        // Totals are cleared up front, so an empty first page shows an empty totals row.
        bottomList.clear();

        // A response with rows fills 40 total cells from getTotalObject, one per header and in
        // header order.
        if(takeGrowStatisticsListBean!=null && takeGrowStatisticsListBean.getContent()!=null && takeGrowStatisticsListBean.getContent().size()!=0){
            TakeGrowStatisticsBean totalObject = takeGrowStatisticsListBean.getTotalObject();
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getOrderNum())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getMomOrderNum())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getMomOrderNumGrowthRate())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getYoyOrderNum())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getYoyOrderNumGrowthRate())));

            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getNum())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getMomNum())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getMomNumGrowthRate())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getYoyNum())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getYoyNumGrowthRate())));

            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getWeight())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getMomWeight())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getMomWeightGrowthRate())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getYoyWeight())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getYoyWeightGrowthRate())));

            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getVolume())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getMomVolume())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getMomVolumeGrowthRate())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getYoyVolume())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getYoyVolumeGrowthRate())));

            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getTransportCharge())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getMomTransportCharge())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getMomTransportChargeGrowthRate())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getYoyTransportCharge())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getYoyTransportChargeGrowthRate())));

            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiptsFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getMomReceiptsFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getMomReceiptsFeeGrowthRate())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getYoyReceiptsFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getYoyReceiptsFeeGrowthRate())));

            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPremiumFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getMomPremiumFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getMomPremiumFeeGrowthRate())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getYoyPremiumFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getYoyPremiumFeeGrowthRate())));

            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getCollectAmount())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getMomCollectAmount())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getMomCollectAmountGrowthRate())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getYoyCollectAmount())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getYoyCollectAmountGrowthRate())));

            // page 0 means a new query, sort or refresh: labels and adapter rows are replaced, and
            // setContent also receives the totals and getTotalElements. A later page appends both
            // labels and rows, and updateContent receives only the grown label list.
            if (page == 0) {
                leftList.clear();
                for (TakeGrowStatisticsBean takeGrowStatisticsBean : takeGrowStatisticsListBean.getContent()) {
                    leftList.add(takeGrowStatisticsBean.getArriveOrg());
                }
                contentAdapter.update(takeGrowStatisticsListBean.getContent());
                mytablayout_arrival.setContent(leftList, bottomList, takeGrowStatisticsListBean.getTotalElements());
            } else {
                for (TakeGrowStatisticsBean takeGrowStatisticsBean : takeGrowStatisticsListBean.getContent()) {
                    leftList.add(takeGrowStatisticsBean.getArriveOrg());
                }
                contentAdapter.addData(takeGrowStatisticsListBean.getContent());
                mytablayout_arrival.updateContent(leftList);
            }

            // Load-more turns off on the last page or when there are no elements. totalPages is a
            // count while page is zero-based, so with 3 pages it turns off once page 2 has loaded
            // (3 == 2 + 1).
            if (takeGrowStatisticsListBean== null || takeGrowStatisticsListBean.getTotalPages() == page + 1 || takeGrowStatisticsListBean.getContent() == null || takeGrowStatisticsListBean.getTotalElements() == 0) {
                mytablayout_arrival.setEnableLoadMore(false);
            } else {
                mytablayout_arrival.setEnableLoadMore(true);
            }

        }else{//空数据
            // An empty first page clears the rows and labels and shows zero elements. An empty
            // later page leaves the rows already shown in place.
            if(page == 0){
                leftList.clear();
                contentAdapter.removeAll();
                mytablayout_arrival.setContent(leftList,bottomList,0);
            }
        }

    }

    @Override
    public void showLoading() {
        // Paired with the dismiss calls in getListSuccess and showToast.
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // The error path ends the same way as getListSuccess, and it steps page back after a
        // failed load-more so the same page is asked for again.
        if (page > 0) {
            // For example, a failed request for page 2 leaves page at 1, so the next load-more
            // increments it back to 2. Any message arriving while page is above 0 causes this
            // step, and page 0 stays at 0.
            page--;
        }
        loadingDialog.dismiss();
        Utils.shortToast(this, msg);
        // The table's refresh or load state is ended here as well, so its indicator stops after an
        // error just as after a success.
        mytablayout_arrival.finishRefreshAndLoad();
    }

}
