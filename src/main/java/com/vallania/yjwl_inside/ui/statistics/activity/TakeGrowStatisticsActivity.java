/*
 * Shows a scrollable statistics table with one row per organisation and forty metric columns, plus
 * a bottom row of totals, for a billing date range that starts as the previous calendar month. A
 * query bean, takeGrowBean, holds the current filter and sort, and every request sends it to the
 * presenter with a zero-based page number. The presenter answers through getListSuccess or
 * showToast, which fill or roll back the table. The filter popup, the title-click sort and the
 * table's refresh and load-more listeners all reset or advance the shared page field before asking
 * for data, and an organisation chooser feeds its selection back to the popup.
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
import com.vallania.yjwl_inside.iface.statistics.ITakeGrowStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.TakeGrowStatisticsPresent;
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

public class TakeGrowStatisticsActivity extends BaseActivity implements ITakeGrowStatisticsView {

    /**
     * Table widget bound by ButterKnife; it owns the title row, left label column, scrolling
     * content, totals row and the pull-to-refresh and load-more gestures whose listeners are set
     * in initView.
     */
    @BindView(R.id.mytablayout_arrival)
    MyStatisticsTableLayout mytablayout_arrival;

    /**
     * Presenter that runs the list request and reports back through this activity's
     * ITakeGrowStatisticsView methods.
     */
    private TakeGrowStatisticsPresent takeGrowStatisticsPresent;

    /**
     * Column definitions; the second argument is the property sent as the sort key when a title is
     * clicked, and the order here must match the order in which getListSuccess fills bottomList.
     */
    private List<StatisticsAdapterBean> takeGrowTitleList;

    private TakeGrowContentAdapter contentAdapter;

    /**
     * Left-column labels, one organisation name per loaded row; cleared on a first-page result and
     * appended to on later pages.
     */
    private List<String> leftList = new ArrayList<>();

    /**
     * Totals row, rebuilt from the response's total object on every successful load.
     */
    private List<StatisticsAdapterBean> bottomList = new ArrayList<>();

    /**
     * Zero-based index of the page most recently requested.
     */
    private int page = 0;

    /**
     * True only while a load-more request is outstanding, so that showToast knows whether page
     * must be stepped back.
     */
    private boolean loadingMore = false;

    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Current query; the popup's query replaces this object entirely, so sort settings are copied
     * onto the new bean before the swap.
     */
    private TakeGrowBean takeGrowBean = new TakeGrowBean();

    /**
     * Built lazily on the first showPop call and reused afterwards, so the popup keeps its filter
     * state between openings.
     */
    private TakeGrowPopWindow popWindow;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_take_grow_statistics;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void initBundleData() {
        takeGrowStatisticsPresent = new TakeGrowStatisticsPresent(this, this);
        takeGrowTitleList = new ArrayList<>();
        // Each metric takes five columns in a fixed order: the value, month-on-month,
        // month-on-month growth rate, year-on-year, and year-on-year growth rate. Labels are order
        // count, then piece count, weight and volume.
        takeGrowTitleList.add(new StatisticsAdapterBean("票数", "orderNum"));
        takeGrowTitleList.add(new StatisticsAdapterBean("环比", "momOrderNum"));
        takeGrowTitleList.add(new StatisticsAdapterBean("环比增长率", "momOrderNumGrowthRate"));
        takeGrowTitleList.add(new StatisticsAdapterBean("同比", "yoyOrderNum"));
        takeGrowTitleList.add(new StatisticsAdapterBean("同比增长率", "yoyOrderNumGrowthRate"));
        takeGrowTitleList.add(new StatisticsAdapterBean("件数", "num"));
        takeGrowTitleList.add(new StatisticsAdapterBean("环比", "momNum"));
        takeGrowTitleList.add(new StatisticsAdapterBean("环比增长率", "momNumGrowthRate"));
        takeGrowTitleList.add(new StatisticsAdapterBean("同比", "yoyNum"));
        takeGrowTitleList.add(new StatisticsAdapterBean("同比增长率", "yoyNumGrowthRate"));
        takeGrowTitleList.add(new StatisticsAdapterBean("重量", "weight"));
        takeGrowTitleList.add(new StatisticsAdapterBean("环比", "momWeight"));
        takeGrowTitleList.add(new StatisticsAdapterBean("环比增长率", "momWeightGrowthRate"));
        takeGrowTitleList.add(new StatisticsAdapterBean("同比", "yoyWeight"));
        takeGrowTitleList.add(new StatisticsAdapterBean("同比增长率", "yoyWeightGrowthRate"));
        takeGrowTitleList.add(new StatisticsAdapterBean("体积", "volume"));
        takeGrowTitleList.add(new StatisticsAdapterBean("环比", "momVolume"));
        takeGrowTitleList.add(new StatisticsAdapterBean("环比增长率", "momVolumeGrowthRate"));
        takeGrowTitleList.add(new StatisticsAdapterBean("同比", "yoyVolume"));
        takeGrowTitleList.add(new StatisticsAdapterBean("同比增长率", "yoyVolumeGrowthRate"));

        // The same five-column pattern continues for the freight, waybill fee, insured-value fee
        // and collected-payment metrics, giving forty columns in all.
        takeGrowTitleList.add(new StatisticsAdapterBean("运费", "transportCharge"));
        takeGrowTitleList.add(new StatisticsAdapterBean("环比", "momTransportCharge"));
        takeGrowTitleList.add(new StatisticsAdapterBean("环比增长率", "momTransportChargeGrowthRate"));
        takeGrowTitleList.add(new StatisticsAdapterBean("同比", "yoyTransportCharge"));
        takeGrowTitleList.add(new StatisticsAdapterBean("同比增长率", "yoyTransportChargeGrowthRate"));

        takeGrowTitleList.add(new StatisticsAdapterBean("面单费", "receiptsFee"));
        takeGrowTitleList.add(new StatisticsAdapterBean("环比", "momReceiptsFee"));
        takeGrowTitleList.add(new StatisticsAdapterBean("环比增长率", "momReceiptsFeeGrowthRate"));
        takeGrowTitleList.add(new StatisticsAdapterBean("同比", "yoyReceiptsFee"));
        takeGrowTitleList.add(new StatisticsAdapterBean("同比增长率", "yoyReceiptsFeeGrowthRate"));

        takeGrowTitleList.add(new StatisticsAdapterBean("保价费", "premiumFee"));
        takeGrowTitleList.add(new StatisticsAdapterBean("环比", "momPremiumFee"));
        takeGrowTitleList.add(new StatisticsAdapterBean("环比增长率", "momPremiumFeeGrowthRate"));
        takeGrowTitleList.add(new StatisticsAdapterBean("同比", "yoyPremiumFee"));
        takeGrowTitleList.add(new StatisticsAdapterBean("同比增长率", "yoyPremiumFeeGrowthRate"));

        takeGrowTitleList.add(new StatisticsAdapterBean("代收款", "collectAmount"));
        takeGrowTitleList.add(new StatisticsAdapterBean("环比", "momCollectAmount"));
        takeGrowTitleList.add(new StatisticsAdapterBean("环比增长率", "momCollectAmountGrowthRate"));
        takeGrowTitleList.add(new StatisticsAdapterBean("同比", "yoyCollectAmount"));
        takeGrowTitleList.add(new StatisticsAdapterBean("同比增长率", "yoyCollectAmountGrowthRate"));
    }

    private void initView() {
        // Start of range is day 1 of the previous month: in March this moves back to February and
        // sets the day to 1.
        Calendar selectedDateBegin = Calendar.getInstance();
        selectedDateBegin.add(Calendar.MONTH, -1);
        selectedDateBegin.set(Calendar.DAY_OF_MONTH, 1);
        takeGrowBean.setStartBillingTime(sdf.format(selectedDateBegin.getTime()));
        // A separate Calendar is moved back a month first, so getActualMaximum returns that
        // month's length; in March this yields the 28th or 29th of February. Calendar clamps the
        // day when stepping back, so running on the 31st still lands inside the previous month.
        Calendar ca = Calendar.getInstance();
        ca.add(Calendar.MONTH, -1);
        ca.set(Calendar.DAY_OF_MONTH, ca.getActualMaximum(Calendar.DAY_OF_MONTH));
        takeGrowBean.setEndBillingTime(sdf.format(ca.getTime()));
        // Default sort direction and order status used until the user picks a column or a filter.
        takeGrowBean.setDirection("AES");
        takeGrowBean.setOrderStatus("NORMAL");
        UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
        // Uses the logged-in user's parent organisation code when one is stored, otherwise a fixed
        // default code, so the first query always has a branch code.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode()))
            takeGrowBean.setTakeBranchCode(userInfo.getParentOrgCode());
        else
            takeGrowBean.setTakeBranchCode("000001");
        mytablayout_arrival.setTitle(takeGrowTitleList);
        // The adapter takes its text colour and size from the table so body cells match the
        // widget's styling.
        contentAdapter = new TakeGrowContentAdapter(mContext, mytablayout_arrival.getContentColor(),
                mytablayout_arrival.getContentSize());
        mytablayout_arrival.setContentAdapter(contentAdapter);
        mytablayout_arrival.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                // A sort change always restarts from the first page. A null item clears the sort
                // property and restores the default direction; the request itself goes through the
                // table's refresh.
                page = 0;
                if (itemData != null) {
                    takeGrowBean.setDirection(itemData.getDirection());
                    takeGrowBean.setProperty(itemData.getProperty());
                } else {
                    takeGrowBean.setProperty("");
                    takeGrowBean.setDirection("AES");
                }
                mytablayout_arrival.autoRefresh();
            }
        });
        mytablayout_arrival.setTableRefreshListener(new MyStatisticsTableLayout.MyTableRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                // Refresh resets to the first page and passes false, as load-more does; only the
                // popup query passes true.
                takeGrowStatisticsPresent.getTakeGrowStatisticsList(takeGrowBean, page, false);
            }
        });
        mytablayout_arrival.setTableLoadMoreListener(new MyStatisticsTableLayout.MyTableLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is zero-based and is advanced before the request, so the value sent is the
                // page being fetched. A failed load-more steps it back in showToast.
                page++;
                loadingMore = true;
                takeGrowStatisticsPresent.getTakeGrowStatisticsList(takeGrowBean, page, false);
            }
        });
        // Opens the filter popup as soon as the screen is built, anchored to the title bar's right
        // text.
        showPop(findViewById(R.id.app_title_right_txt));
    }

    @OnClick({R.id.app_title_left_btn, R.id.app_title_right_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_left_btn:
                finish();
                break;
            case R.id.app_title_right_txt:
                showPop(view);
                break;
            default:
                break;
        }
    }

    public void showPop(View view) {
        // Posting to the view defers the popup until the current layout pass is done, so the
        // anchor view has been measured when show is called.
        view.post(new Runnable() {
            @Override
            public void run() {
                if (popWindow == null) {
                    popWindow = new TakeGrowPopWindow((BaseActivity) mContext, findViewById(R.id.v_top), "").builder();
                    popWindow.setOnQueryListener(new TakeGrowPopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(TakeGrowBean bean) {
                            // The popup's bean carries only filter fields, so the current sort
                            // direction and property are copied in before it becomes the active
                            // query, keeping the chosen sort across a new filter.
                            bean.setDirection(takeGrowBean.getDirection());
                            bean.setProperty(takeGrowBean.getProperty());
                            takeGrowBean = bean;
                            // A new filter always starts from the first page.
                            page = 0;
                            takeGrowStatisticsPresent.getTakeGrowStatisticsList(takeGrowBean, page, true);
                        }
                    });
                    popWindow.setOrganChooseListener(new OrganChooseListener() {
                        @Override
                        public void chooseListener(String type, List<OrganItemBean> selects) {
                            // Opens the organisation chooser with the current selection; request
                            // code 10086 must match the case in onActivityResult, which hands the
                            // result back to the popup.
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
        // Cancelled or failed results are ignored, so the popup keeps its previous organisation
        // selection.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10086:
                    // The chooser returns the selection under the same extra key used to send it;
                    // the popup may be null here only if it was never built.
                    List<OrganItemBean> list = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
                    if (popWindow != null)
                        popWindow.setOrgan(list);
                    break;
            }
        }
    }

    @Override
    public void getListSuccess(TakeGrowStatisticsListBean takeGrowStatisticsListBean) {
        // Any response ends the loading state: the dialog is hidden, the load-more flag cleared
        // and the table's refresh or load animation stopped.
        loadingDialog.dismiss();
        loadingMore = false;
        mytablayout_arrival.finishRefreshAndLoad();
        bottomList.clear();
        // An empty or null response clears the table only on the first page; on a later page the
        // rows already shown are left in place and load-more is not changed.
        if (takeGrowStatisticsListBean == null || takeGrowStatisticsListBean.getContent() == null || takeGrowStatisticsListBean.getContent().size() == 0) {
            if (page == 0) {
                leftList.clear();
                contentAdapter.removeAll();
                mytablayout_arrival.setContent(leftList, bottomList, 0);
            }
            return;
        }
        // Totals are added in the same forty-column order as takeGrowTitleList so each total sits
        // under its title; Utils.setString turns each value into display text.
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

        // A first-page result replaces the rows, labels and total count; a later page appends to
        // both the labels and the adapter's data.
        if (page == 0) {
            leftList.clear();
            for (TakeGrowStatisticsBean takeGrowStatisticsBean : takeGrowStatisticsListBean.getContent()) {
                leftList.add(takeGrowStatisticsBean.getTakeOrg());
            }
            contentAdapter.update(takeGrowStatisticsListBean.getContent());
            mytablayout_arrival.setContent(leftList, bottomList, takeGrowStatisticsListBean.getTotalElements());
        } else {
            for (TakeGrowStatisticsBean takeGrowStatisticsBean : takeGrowStatisticsListBean.getContent()) {
                leftList.add(takeGrowStatisticsBean.getTakeOrg());
            }
            contentAdapter.addData(takeGrowStatisticsListBean.getContent());
            mytablayout_arrival.updateContent(leftList);
        }
        // Load-more is turned off once the last page is in: with totalPages 3, requesting page 2
        // gives 3 == 2 + 1, so no fourth request is offered. A zero total count also disables it.
        if (takeGrowStatisticsListBean == null || takeGrowStatisticsListBean.getTotalPages() == page + 1
                || takeGrowStatisticsListBean.getContent() == null || takeGrowStatisticsListBean.getTotalElements() == 0) {
            mytablayout_arrival.setEnableLoadMore(false);
            return;
        }
        mytablayout_arrival.setEnableLoadMore(true);
    }

    @Override
    public void showLoading() {
        // Called by the presenter when a request starts; both result methods dismiss this dialog.
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        // Example: after a load-more raised page from 1 to 2 and failed, page returns to 1 so the
        // next load-more asks for page 2 again. A failed refresh leaves page at 0 because
        // loadingMore is false.
        if (loadingMore && page > 0) {
            page--;
        }
        loadingMore = false;
        Utils.shortToast(this, msg);
        // Stops the table's refresh or load-more animation so the user can retry the gesture.
        mytablayout_arrival.finishRefreshAndLoad();
    }

}
