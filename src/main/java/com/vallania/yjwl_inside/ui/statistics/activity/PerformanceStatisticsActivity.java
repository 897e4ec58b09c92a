/*
 * Shows a paged table of monthly performance-assessment figures for either billing or signing,
 * depending on the "isSign" intent extra, and fetches the rows through
 * PerformanceStatisticsPresent into MyStatisticsTableLayout. initBundleData builds the column
 * headers and the default query, and initView wires the table's sort, refresh and load-more
 * callbacks and then opens the filter popup. The popup's query replaces the shared performanceBean
 * and reloads from page 0, while organ picking goes out to OrganChooseActivity and its result
 * comes back into the popup. Presenter callbacks (getListSuccess, showToast) update the rows, the
 * totals row, the page counter and whether more pages can load.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.PerformanceBean;
import com.vallania.yjwl_inside.bean.PerformanceStatisticsBean;
import com.vallania.yjwl_inside.bean.PerformanceStatisticsListBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.OrganChooseListener;
import com.vallania.yjwl_inside.iface.statistics.IPerformanceStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.PerformanceStatisticsPresent;
import com.vallania.yjwl_inside.ui.main.activity.OrganChooseActivity;
import com.vallania.yjwl_inside.ui.statistics.adapter.PerformanceContentAdapter;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.PreformanceStatisticsPopWindow;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PerformanceStatisticsActivity extends BaseActivity implements IPerformanceStatisticsView {
    @BindView(R.id.app_title_txt)
    TextView app_title_txt;
    @BindView(R.id.mytablayout_performance)
    MyStatisticsTableLayout mytablayout_performance;

    /**
     * Created in initBundleData with this activity as both context and view, so every list request
     * and its callback go through it.
     */
    private PerformanceStatisticsPresent performanceStatisticsPresent;

    /**
     * 表头数据集合
     */
    private List<StatisticsAdapterBean> arrivalGrowTitleList;
    /**
     * Built in initView with isSign, so isSign must already hold the intent value by then.
     */
    private PerformanceContentAdapter contentAdapter;
    /**
     * Built lazily on the first showPop and reused afterwards, so filter choices made in it
     * persist between openings.
     */
    private PreformanceStatisticsPopWindow popWindow;
    /**
     * The logged-in user's organisation type; it decides the default orgType and is handed to the
     * popup.
     */
    private String orgTypeCode;
    private boolean isSign;

    /**
     * 列表数据
     */
    private List<String> leftList = new ArrayList<>();
    private List<String> leftList_Sign = new ArrayList<>();

    /**
     * 底部数据
     */
    private List<StatisticsAdapterBean> bottomList = new ArrayList<>();


    /**
     * Zero-based page index; sort clicks, refreshes and popup queries reset it to 0, and load-more
     * advances it before the request is sent.
     */
    private int page = 0;
    /**
     * True only between a load-more request and its callback, so showToast knows whether to undo
     * the page increment.
     */
    private boolean isLoadingMore;

    /**
     * Query parameters sent with every list request; a popup query replaces the whole object
     * rather than editing it.
     */
    private PerformanceBean performanceBean = new PerformanceBean();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads arrivalGrowTitleList, isSign, the presenter and the bound views, so
        // initBundleData and view binding must have run by the time super.onCreate returns.
        initView();
    }

    private void initView() {
        UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
        if (userInfo == null || TextUtils.isEmpty(userInfo.getParentOrgCode())) {
            // Without a parent organisation code, the branch code falls back to "000001".
            performanceBean.setFgsCode("000001");
        } else {
            performanceBean.setFgsCode(userInfo.getParentOrgCode());
        }
        mytablayout_performance.setTitle(arrivalGrowTitleList);
        contentAdapter = new PerformanceContentAdapter(mContext, mytablayout_performance.getContentColor(), mytablayout_performance.getContentSize(), isSign);
        mytablayout_performance.setContentAdapter(contentAdapter);
        mytablayout_performance.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                // A header click re-sorts from the first page; a null item clears the sort
                // property and sets direction "AES".
                page = 0;
                if (itemData != null) {
                    performanceBean.setDirection(itemData.getDirection());
                    performanceBean.setProperty(itemData.getProperty());
                } else {
                    performanceBean.setProperty("");
                    performanceBean.setDirection("AES");
                }
                // Reload is left to the table's autoRefresh rather than calling the presenter
                // directly.
                mytablayout_performance.autoRefresh();
            }
        });
        mytablayout_performance.setTableRefreshListener(new MyStatisticsTableLayout.MyTableRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                performanceStatisticsPresent.getArrivalGrowStatisticsList(performanceBean, page, false, isSign);
            }
        });
        mytablayout_performance.setTableLoadMoreListener(new MyStatisticsTableLayout.MyTableLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request; showToast steps it back if the request
                // fails.
                page = page + 1;
                isLoadingMore = true;
                performanceStatisticsPresent.getArrivalGrowStatisticsList(performanceBean, page, false, isSign);
            }
        });

        // The filter popup opens as soon as the screen is set up, so the user picks filters before
        // any rows load.
        showPop(findViewById(R.id.app_title_right_txt));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_performance_statistics;
    }

    @Override
    protected void initBundleData() {
        UserInfo userInfo = preferencesService.getUserInfo();
        // orgTypeCode is read from the user info and decides below whether orgType is forced.
        orgTypeCode = userInfo.getOrgTypeCode();
        isSign = getIntent().getBooleanExtra("isSign", false);
        if (isSign) {
            app_title_txt.setText("签收业绩考核");
        } else {
            app_title_txt.setText("开单业绩考核");
        }

        performanceStatisticsPresent = new PerformanceStatisticsPresent(this, this);
        arrivalGrowTitleList = new ArrayList<>();
        // Header order must match the order of the totals cells built in getListSuccess; both add
        // the arrivalFreight column only when isSign, giving 16 columns for signing and 15 for
        // billing.
        arrivalGrowTitleList.add(new StatisticsAdapterBean("月份", "month"));
        arrivalGrowTitleList.add(new StatisticsAdapterBean("运费完成度", "transportRate"));
        arrivalGrowTitleList.add(new StatisticsAdapterBean("完成运费", "transport"));
        if (isSign) {
            arrivalGrowTitleList.add(new StatisticsAdapterBean("到货运费", "arrivalFreight"));
        }
        arrivalGrowTitleList.add(new StatisticsAdapterBean("业绩指标", "achievementsPoint"));
        arrivalGrowTitleList.add(new StatisticsAdapterBean("日均完成业绩", "avgFinishAchievements"));
        arrivalGrowTitleList.add(new StatisticsAdapterBean("日均业绩指标", "avgAchievementsPoint"));
        arrivalGrowTitleList.add(new StatisticsAdapterBean("件数", "achievementsNum"));
        arrivalGrowTitleList.add(new StatisticsAdapterBean("平均运费", "avgTransport"));
        arrivalGrowTitleList.add(new StatisticsAdapterBean("业绩级别", "achievementsLevel"));
        arrivalGrowTitleList.add(new StatisticsAdapterBean("票数完成度", "ticketNumRate"));
        arrivalGrowTitleList.add(new StatisticsAdapterBean("完成票数", "ticketNum"));
        arrivalGrowTitleList.add(new StatisticsAdapterBean("票数指标", "ticketNumPoint"));
        arrivalGrowTitleList.add(new StatisticsAdapterBean("日均完成票数", "avgFinishTicketNum"));
        arrivalGrowTitleList.add(new StatisticsAdapterBean("日均票数指标", "avgTicketNumPoint"));
        arrivalGrowTitleList.add(new StatisticsAdapterBean("票数级别", "ticketNumLevel"));

        Calendar calendar = Calendar.getInstance();
        //获取之前一个月
        calendar.add(Calendar.MONTH, -1);
        // Defaults to the previous month; in January the year rolls back too, giving December of
        // the previous year.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        performanceBean.setMonth(sdf.format(calendar.getTime()));
        List<String> list = new ArrayList<>();
        list.add("NORMAL");
        list.add("BACK");
        // The same list instance is set as both orderStatus and orderType, so changing one in
        // place changes the other.
        performanceBean.setOrderStatus(list);
        performanceBean.setOrderType(list);
        if (userInfo == null || TextUtils.isEmpty(userInfo.getParentOrgCode())) {
            performanceBean.setFgsCode("000001");
        } else {
            performanceBean.setFgsCode(userInfo.getParentOrgCode());
        }
        // Users whose type is none of these three get orgType ZZJGLX_SLWD; for the three listed
        // types orgType is left unset here.
        if (!"ZZJGLX_SLWD".equals(orgTypeCode) && !"ZZJGLX_GXCK".equals(orgTypeCode) && !"ZZJGLX_DZWD".equals(orgTypeCode))
            performanceBean.setOrgType("ZZJGLX_SLWD");
    }

    @OnClick({R.id.app_title_left_btn, R.id.app_title_right_txt})
    public void onViewClicked(View view) {
        // The left title button closes the screen, and the right title text reopens the filter
        // popup.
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
        // Posting defers creating and showing the popup to the view's message queue, so the call
        // made from initView during onCreate runs after onCreate has finished.
        view.post(new Runnable() {
            @Override
            public void run() {
                if (popWindow == null) {
                    // The popup is anchored to the v_top view and is given orgTypeCode.
                    popWindow = new PreformanceStatisticsPopWindow((BaseActivity) mContext, findViewById(R.id.v_top), orgTypeCode).builder();
                    popWindow.setOnQueryListener(new PreformanceStatisticsPopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(PerformanceBean bean) {
                            performanceBean = bean;
                            page = 0;
                            // A popup query always restarts at page 0 and, unlike refresh and
                            // load-more, passes true as the third argument.
                            performanceStatisticsPresent.getArrivalGrowStatisticsList(performanceBean, page, true, isSign);
                        }
                    });
                    popWindow.setOrganChooseListener(new OrganChooseListener() {
                        @Override
                        public void chooseListener(String type, List<OrganItemBean> selects) {
                            Intent it = new Intent(mContext, OrganChooseActivity.class);
                            it.putExtra("flag", "notBusiness");
                            it.putExtra("type", type);
                            it.putExtra("selectDate", (Serializable) selects);
                            it.putExtra("title", type);
                            // The request code 10086 is what onActivityResult matches to route the
                            // selection back.
                            startActivityForResult(it, 10086);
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
        if (resultCode == RESULT_OK && requestCode == 10086) {
            // The chosen organisations go back into the popup, not straight into performanceBean;
            // if the popup has not been built yet, the selection is dropped.
            List<OrganItemBean> list = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
            if (popWindow != null) {
                popWindow.setOrgan(list);
            }
        }
    }

    @Override
    public void getListSuccess(PerformanceStatisticsListBean performanceStatisticsListBean) {
        // Both first-page loads and load-more results end here, so the dialog, the load-more flag
        // and the table's refresh state are reset before the data is looked at.
        loadingDialog.dismiss();
        isLoadingMore = false;
        mytablayout_performance.finishRefreshAndLoad();
        bottomList.clear();
        // An empty result on page 0 clears the table; on a later page the rows already shown are
        // kept and the load-more setting is left as it was.
        if (performanceStatisticsListBean == null || performanceStatisticsListBean.getContent() == null || performanceStatisticsListBean.getContent().size() == 0) {
            if (page == 0) {
                leftList.clear();
                contentAdapter.removeAll();
                mytablayout_performance.setContent(leftList, bottomList, 0);
            }
            return;
        }
        PerformanceStatisticsBean takeGrowStatisticsBeanTotl = performanceStatisticsListBean.getTotalObject();
        // The totals row is built cell by cell in the same order as the headers. Percentages go
        // through setText, the target columns through setString, and the rest through
        // Utils.setString.
        bottomList.add(new StatisticsAdapterBean(Utils.setString(takeGrowStatisticsBeanTotl.getMonth())));
        bottomList.add(new StatisticsAdapterBean(setText(takeGrowStatisticsBeanTotl.getTransportRate())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(takeGrowStatisticsBeanTotl.getTransport())));
        if (isSign) {
            bottomList.add(new StatisticsAdapterBean(Utils.setString(takeGrowStatisticsBeanTotl.getArrivalFreight())));
        }
        bottomList.add(new StatisticsAdapterBean(setString(takeGrowStatisticsBeanTotl.getAchievementsPoint())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(takeGrowStatisticsBeanTotl.getAvgFinishAchievements())));
        bottomList.add(new StatisticsAdapterBean(setString(takeGrowStatisticsBeanTotl.getAvgAchievementsPoint())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(takeGrowStatisticsBeanTotl.getAchievementsNum())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(takeGrowStatisticsBeanTotl.getAvgTransport())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(takeGrowStatisticsBeanTotl.getAchievementsLevel())));
        bottomList.add(new StatisticsAdapterBean(setText(takeGrowStatisticsBeanTotl.getTicketNumRate())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(takeGrowStatisticsBeanTotl.getTicketNum())));
        bottomList.add(new StatisticsAdapterBean(setString(takeGrowStatisticsBeanTotl.getTicketNumPoint())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(takeGrowStatisticsBeanTotl.getAvgFinishTicketNum())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(takeGrowStatisticsBeanTotl.getAvgTicketNumPoint())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(takeGrowStatisticsBeanTotl.getTicketNumLevel())));
        // Page 0 replaces the row names and adapter data and passes the total element count; later
        // pages append to both and only refresh the left column.
        if (page == 0) {
            leftList.clear();
            for (PerformanceStatisticsBean takeGrowStatisticsBean : performanceStatisticsListBean.getContent())
                leftList.add(takeGrowStatisticsBean.getOrgName());
            contentAdapter.update(performanceStatisticsListBean.getContent());
            mytablayout_performance.setContent(leftList, bottomList, performanceStatisticsListBean.getTotalElements());
        } else {
            for (PerformanceStatisticsBean takeGrowStatisticsBean : performanceStatisticsListBean.getContent())
                leftList.add(takeGrowStatisticsBean.getOrgName());
            contentAdapter.addData(performanceStatisticsListBean.getContent());
            mytablayout_performance.updateContent(leftList);
        }
        // Load-more stays on until the page just shown is the last one; for example, with
        // totalPages 3 it is enabled after pages 0 and 1 and disabled after page 2. A
        // totalElements of 0 also disables it.
        if (performanceStatisticsListBean != null && performanceStatisticsListBean.getTotalPages() != page + 1 && performanceStatisticsListBean.getContent() != null && performanceStatisticsListBean.getTotalElements() != 0) {
            mytablayout_performance.setEnableLoadMore(true);
        } else {
            mytablayout_performance.setEnableLoadMore(false);
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(this, msg);
        // A failed load-more steps the page back so the same page is requested again.
        if (isLoadingMore && page > 0) {
            page = page - 1;
        }
        isLoadingMore = false;
        mytablayout_performance.finishRefreshAndLoad();
    }

    /**
     * Formats a rate as its toString plus "%" (85.5 gives "85.5%"), or "-" when null.
     */
    public String setText(Object object) {
        if (object == null) {
            return "-";
        } else {
            return object.toString() + "%";
        }
    }

    /**
     * Used for the target columns: null, zero or negative values show "-". Otherwise the value is
     * formatted with pattern "#.00" and DecimalFormat's default HALF_EVEN rounding, so 1234.5
     * gives "1234.50", 2.345 gives "2.34", and 0.5 gives ".50" with no leading zero.
     */
    public static String setString(BigDecimal text) {
        if (text == null) {
            return "-";
        }
        if (text.compareTo(BigDecimal.ZERO) <= 0) {
            return "-";
        } else {
            DecimalFormat df = new DecimalFormat("#.00");
            return df.format(text);
        }

    }
}
