/*
 * Shows pickup statistics as a scrollable table with one row per organisation, a totals row and
 * sortable column headers. The query is held in one shared filter bean: its date range and org
 * code are set on start, sort fields come from header taps, and the rest comes from a filter
 * popup. Refresh, load-more, sort and filter all call the presenter's findPickGoods with that bean
 * and the current page. Results come back through getListSuccess, which replaces or appends rows.
 * Errors come back through showToast, which rolls back a failed page step.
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
import com.vallania.yjwl_inside.bean.PickupStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.PickupStatisticsItemBean;
import com.vallania.yjwl_inside.bean.PickupStatisticsListBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.OrganChooseListener;
import com.vallania.yjwl_inside.iface.statistics.IPickupStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.PickupStatisticsPresent;
import com.vallania.yjwl_inside.ui.main.activity.OrganChooseActivity;
import com.vallania.yjwl_inside.ui.statistics.adapter.PickupContentAdapter;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.StatisticsContentPopWindow;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.PickupFiltratePopWindow;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as the IPickupStatisticsView for PickupStatisticsPresent and owns the paging and filter
 * state that every request reuses.
 */
public class PickupStatisticsActivity extends BaseActivity implements IPickupStatisticsView {


    @BindView(R.id.mytablayout_arrival)
    MyStatisticsTableLayout mytablayout_arrival;
    /**
     * Created in initBundleData; initView's listeners rely on it already being set.
     */
    private PickupStatisticsPresent pickupStatisticsPresent;
    /**
     * Built lazily on the first showPop call and kept afterwards, so the organisation choice made
     * in OrganChooseActivity can be pushed back into it.
     */
    private PickupFiltratePopWindow popWindow;
    /**
     * Column headers; their order must match the order of the totals built in getListSuccess.
     */
    private List<StatisticsAdapterBean> arrivalTitleList;
    /**
     * Organisation names for the fixed left column; it grows on load-more and is rebuilt when page
     * is 0.
     */
    private List<String> leftList = new ArrayList<>();
    /**
     * Totals row, rebuilt from scratch on every successful response.
     */
    private List<StatisticsAdapterBean> bottomList = new ArrayList<>();
    /**
     * Zero-based page index sent to the presenter; reset to 0 by refresh, sort and a new filter
     * query.
     */
    private int page = 0;
    /**
     * Set only while a load-more request is in flight, so that a failure undoes the page
     * increment.
     */
    private boolean loadingMore;
    /**
     * Shared query state; it is replaced wholesale when the filter popup submits.
     */
    private PickupStatisticsFiltrateBean statisticsFiltrateBean = new PickupStatisticsFiltrateBean();
    private PickupContentAdapter contentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        Calendar selectedDateBegin = Calendar.getInstance();
        // The end date uses a zero-padded day, while the start date appends an unpadded "-1" to
        // the month format.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
        // default range: first day of the current month until today
        statisticsFiltrateBean.setStartTime(monthFormat.format(selectedDateBegin.getTime()) + "-1");
        statisticsFiltrateBean.setEndTime(sdf.format(selectedDateBegin.getTime()));
        // Depends on initBundleData having already filled arrivalTitleList.
        mytablayout_arrival.setTitle(arrivalTitleList);
        statisticsFiltrateBean.setDirection("AES");
        UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
            statisticsFiltrateBean.setOrgCode(userInfo.getParentOrgCode());
        } else {
            // Used as a fallback org code when no stored user or parent org code is available.
            statisticsFiltrateBean.setOrgCode("000001");
        }
        // The adapter takes its text colour and size from the table so that cells match the table
        // styling.
        contentAdapter = new PickupContentAdapter(mContext, mytablayout_arrival.getContentColor(), mytablayout_arrival.getContentSize());
        mytablayout_arrival.setContentAdapter(contentAdapter);
        mytablayout_arrival.setMyClickQuestionListener(new MyStatisticsTableLayout.MyClickQuestionListener() {
            @Override
            public void onClick(View view, String title) {
                showPopWindow(title, view);
            }
        });
        mytablayout_arrival.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean adapterBean) {
                // A change of sort always starts again from the first page.
                page = 0;
                if (adapterBean != null) {
                    statisticsFiltrateBean.setDirection(adapterBean.getDirection());
                    statisticsFiltrateBean.setProperty(adapterBean.getProperty());
                } else {
                    // A null header item clears sorting: the property goes back to "" and the
                    // direction back to "AES", which is the same direction initView sets at start.
                    statisticsFiltrateBean.setProperty("");
                    statisticsFiltrateBean.setDirection("AES");
                }
                mytablayout_arrival.autoRefresh();
            }
        });
        contentAdapter.setClickItemListener(new PickupContentAdapter.ClickItemListener() {
            @Override
            public void onItemClick(PickupStatisticsItemBean item, int pos) {
                Intent intent = new Intent(mContext, PickupStatisticsInfoActivity.class);
                // The detail screen gets the whole current filter, the row's org id and the tapped
                // cell position as "type".
                intent.putExtra("statisticsFiltrateBean", statisticsFiltrateBean);
                intent.putExtra("orgid", item.getOrgId());
                intent.putExtra("type", pos);
                startActivity(intent);
            }
        });
        mytablayout_arrival.setTableRefreshListener(new MyStatisticsTableLayout.MyTableRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                // Refresh and load-more pass false as the third argument, while a filter
                // submission passes true.
                pickupStatisticsPresent.findPickGoods(statisticsFiltrateBean, page, false);
            }
        });
        mytablayout_arrival.setTableLoadMoreListener(new MyStatisticsTableLayout.MyTableLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Set before the increment so that showToast can undo the step. For example, page
                // goes from 2 to 3; if the request fails, showToast puts it back to 2.
                loadingMore = true;
                page++;
                pickupStatisticsPresent.findPickGoods(statisticsFiltrateBean, page, false);
            }
        });
        // Opens the filter popup as soon as the screen starts, anchored to the title's right text
        // view.
        showPop(findViewById(R.id.app_title_right_txt));

    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_pickup_statistics;
    }


    @Override
    protected void initBundleData() {
        // The activity serves as both the context and the view callback for the presenter.
        pickupStatisticsPresent = new PickupStatisticsPresent(this, this);
        arrivalTitleList = new ArrayList<>();
        // Each entry holds a header title, an optional column width and the sort property key.
        // That key is copied into the filter bean when its header is tapped.
        arrivalTitleList.add(new StatisticsAdapterBean("考核取货订单数", 130, "orderNumCreateTimeBEE"));
        arrivalTitleList.add(new StatisticsAdapterBean("考核开单数", "delieverOrderNumCreateTimeBEE"));
        arrivalTitleList.add(new StatisticsAdapterBean("考核超时开单数", 130, "overTimeOrderNumCreateTimeBEE"));
        // Rate columns carry a flag and a formula text. Tapping their question marker gives a
        // title to showPopWindow.
        arrivalTitleList.add(new StatisticsAdapterBean("考核超时开单占比", 170, "overTimeOrderRateBEE", true,
                "考核超时开单占比 = 考核超时开单数 / 考核取货订单数"));
        arrivalTitleList.add(new StatisticsAdapterBean("考核取货运单数", 130, "takeOrderNumCreateTimeBEE"));
        arrivalTitleList.add(new StatisticsAdapterBean("考核未转化订单数", 140, "notTakeOrderNumCreateTimeBEE"));
        arrivalTitleList.add(new StatisticsAdapterBean("考核转化率", "conversionRateCreateTimeBEE"));
        arrivalTitleList.add(new StatisticsAdapterBean("取货订单数", "orderNum"));
        arrivalTitleList.add(new StatisticsAdapterBean("开单数", "delieverOrderNum"));
        arrivalTitleList.add(new StatisticsAdapterBean("现付运费", "delieverOrderPrepaidFreight"));
        arrivalTitleList.add(new StatisticsAdapterBean("提付运费", "delieverOrderDestinationFreight"));
        arrivalTitleList.add(new StatisticsAdapterBean("月结运费", "delieverOrderMonthlyFreight"));
        arrivalTitleList.add(new StatisticsAdapterBean("回单付运费", "delieverOrderReceiptFreight"));
        arrivalTitleList.add(new StatisticsAdapterBean("代收款", "delieverOrderCollectAmount"));
        arrivalTitleList.add(new StatisticsAdapterBean("件数", "delieverOrderGoodsNum"));
        arrivalTitleList.add(new StatisticsAdapterBean("超时开单数", "overTimeOrderNum"));
        arrivalTitleList.add(new StatisticsAdapterBean("超时开单占比", 145, "overTimeOrderRate", true,
                "超时开单占比 = 超时开单数 / 取货订单数"));
        arrivalTitleList.add(new StatisticsAdapterBean("取货运单数", "takeOrderNum"));
        arrivalTitleList.add(new StatisticsAdapterBean("现付运费", "takeOrderPrepaidFreight"));
        arrivalTitleList.add(new StatisticsAdapterBean("提付运费", "takeOrderDestinationFreight"));
        arrivalTitleList.add(new StatisticsAdapterBean("月结运费", "takeOrderMonthlyFreight"));
        arrivalTitleList.add(new StatisticsAdapterBean("回单付运费", "takeOrderReceiptFreight"));
        arrivalTitleList.add(new StatisticsAdapterBean("代收款", "takeOrderCollectAmount"));
        arrivalTitleList.add(new StatisticsAdapterBean("件数", "takeOrderGoodsNum"));
        arrivalTitleList.add(new StatisticsAdapterBean("未转化订单数", "notTakeOrderNum"));
        arrivalTitleList.add(new StatisticsAdapterBean("转化率", "conversionRate"));
        arrivalTitleList.add(new StatisticsAdapterBean("开单评价数", "evaluate"));
        arrivalTitleList.add(new StatisticsAdapterBean("好评数", "goodEvaluate"));
        arrivalTitleList.add(new StatisticsAdapterBean("差评数", "badEvaluate"));
        arrivalTitleList.add(new StatisticsAdapterBean("好评率", "evaluationRate"));


    }


    @OnClick({R.id.app_title_right_txt, R.id.app_title_left_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_right_txt:
                // Reopens the same filter popup that initView showed at start.
                showPop(view);
                break;
            case R.id.app_title_left_btn:
                finish();
                break;
        }
    }

    public void showPop(final View view) {
        // Posting defers building and showing the popup until the view's queued work has run.
        // Calling this from initView therefore happens after layout rather than during creation.
        view.post(new Runnable() {
            @Override
            public void run() {
                // The popup and its listeners are created only once, so repeated taps reuse the
                // earlier filter selections.
                if (popWindow == null) {
                    popWindow = new PickupFiltratePopWindow((BaseActivity) mContext, findViewById(R.id.v_top)).builder();
                    popWindow.setOnQueryListener(new PickupFiltratePopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(PickupStatisticsFiltrateBean filtrateBean) {
                            // A new filter keeps the current column sort, because the popup's bean
                            // has no sort fields of its own.
                            filtrateBean.setDirection(statisticsFiltrateBean.getDirection());
                            filtrateBean.setProperty(statisticsFiltrateBean.getProperty());
                            statisticsFiltrateBean = filtrateBean;
                            page = 0;
                            pickupStatisticsPresent.findPickGoods(statisticsFiltrateBean, page, true);
                        }
                    });
                    popWindow.setOrganChooseListener(new OrganChooseListener() {
                        @Override
                        public void chooseListener(String flag, List<OrganItemBean> selects) {
                            Intent intent = new Intent(mContext, OrganChooseActivity.class);
                            intent.putExtra("flag", "notBusiness");
                            intent.putExtra("type", flag);
                            // Passes the current selection so that the chooser can preselect it.
                            // The list is cast to Serializable for the extra.
                            intent.putExtra("selectDate", (Serializable) selects);
                            intent.putExtra("title", flag);
                            // Request code 10086 must match the check in onActivityResult.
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
        // Only a confirmed result from the organisation chooser is handled; a cancel leaves the
        // popup's organisations unchanged.
        if (resultCode == RESULT_OK && requestCode == 10086) {
            // The list is read back under the same "selectDate" key used when launching the
            // chooser.
            List<OrganItemBean> selects = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
            if (popWindow != null) {
                popWindow.setOrgan(selects);
            }
        }
    }


    @Override
    public void getListSuccess(PickupStatisticsListBean bean) {
        // Each response ends the loading state, stops the refresh/load spinner and clears
        // loadingMore.
        loadingDialog.dismiss();
        mytablayout_arrival.finishRefreshAndLoad();
        loadingMore = false;
        bottomList.clear();
        // On an empty response, page 0 empties the whole table. A later page keeps the rows
        // already shown and returns before the load-more switch below is changed.
        if (bean == null || bean.getContent() == null || bean.getContent().size() == 0) {
            if (page == 0) {
                leftList.clear();
                contentAdapter.removeAll();
                mytablayout_arrival.setContent(leftList, bottomList, 0);
            }
            return;
        }
        // The totals come from getTotalObject rather than being summed from the rows.
        PickupStatisticsItemBean total = bean.getTotalObject();
        // There are 30 totals, in the same order as arrivalTitleList. The widths 130, 170, 140 and
        // 145 repeat those of the matching headers so that the columns line up.
        bottomList.add(new StatisticsAdapterBean(Utils.setString(total.getOrderNumCreateTimeBEE()), 130));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(total.getDelieverOrderNumCreateTimeBEE())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(total.getOverTimeOrderNumCreateTimeBEE()), 130));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(total.getOverTimeOrderRateBEE()), 170));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(total.getTakeOrderNumCreateTimeBEE()), 130));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(total.getNotTakeOrderNumCreateTimeBEE()), 140));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(total.getConversionRateCreateTimeBEE())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(total.getOrderNum())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(total.getDelieverOrderNum())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(total.getDelieverOrderPrepaidFreight())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(total.getDelieverOrderDestinationFreight())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(total.getDelieverOrderMonthlyFreight())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(total.getDelieverOrderReceiptFreight())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(total.getDelieverOrderCollectAmount())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(total.getDelieverOrderGoodsNum())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(total.getOverTimeOrderNum())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(total.getOverTimeOrderRate()), 145));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(total.getTakeOrderNum())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(total.getTakeOrderPrepaidFreight())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(total.getTakeOrderDestinationFreight())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(total.getTakeOrderMonthlyFreight())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(total.getTakeOrderReceiptFreight())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(total.getTakeOrderCollectAmount())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(total.getTakeOrderGoodsNum())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(total.getNotTakeOrderNum())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(total.getConversionRate())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(total.getEvaluate())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(total.getGoodEvaluate())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(total.getBadEvaluate())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(total.getEvaluationRate())));
        // Page 0 replaces the names and rows and passes getTotalElements to the table. Later pages
        // append to leftList and the adapter and only update the left column.
        if (page == 0) {
            leftList.clear();
            for (PickupStatisticsItemBean item : bean.getContent()) {
                leftList.add(item.getOrgName());
            }
            contentAdapter.update(bean.getContent());
            mytablayout_arrival.setContent(leftList, bottomList, bean.getTotalElements());
        } else {
            for (PickupStatisticsItemBean item : bean.getContent()) {
                leftList.add(item.getOrgName());
            }
            contentAdapter.addData(bean.getContent());
            mytablayout_arrival.updateContent(leftList);
        }
        // Load-more is switched off after the last page. For example, with getTotalPages 3, the
        // response for page 2 matches 2 + 1 and disables it; it is also disabled when
        // getTotalElements is 0.
        if (bean == null || bean.getTotalPages() == page + 1 || bean.getContent() == null || bean.getTotalElements() == 0) {
            mytablayout_arrival.setEnableLoadMore(false);
        } else {
            mytablayout_arrival.setEnableLoadMore(true);
        }
    }

    @Override
    public void showLoading() {
        // Called by the presenter before a request; getListSuccess or showToast dismisses it.
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Serves as the error path: it hides the loading dialog, shows the message and resets
        // paging state.
        loadingDialog.dismiss();
        Utils.shortToast(this, msg);
        // Undoes only a load-more step. A failed refresh or filter query leaves page at 0.
        if (loadingMore && page > 0) {
            page--;
        }
        loadingMore = false;
        // Stops the table's refresh or load indicator even though no data arrived.
        mytablayout_arrival.finishRefreshAndLoad();
    }

    private void showPopWindow(String title, View targetView) {
        // Builds a new popup on every tap for the column's help text. This local popup is separate
        // from the filter popup field of the same name.
        StatisticsContentPopWindow popWindow = new StatisticsContentPopWindow((Activity) mContext, title).builder();
        popWindow.show(targetView);
    }

}
