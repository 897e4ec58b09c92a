/*
 * Shows a paged, sortable table of profit-share records and fills it through
 * DivideProfitStatisticsPresent, with filters set in a pop-up window. Start-up builds the default
 * query (the first day of the current month to today, with the branch taken from stored user
 * info), the column titles and the adapter, then opens the filter window. Confirmed filters, title
 * taps, pull-to-refresh and load-more all reset or advance the shared page counter and query, then
 * call findProfitList. Results arrive in getListSuccess, which replaces the rows on page 0 and
 * appends them otherwise. Failures arrive in showToast, which steps the page back after a failed
 * load-more. Department choice goes through OrganChooseActivity, and its result is handed back to
 * the pop-up window.
 */
package com.vallania.yjwl_inside.ui.statistics.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragment;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.DivideProfitQuaryBean;
import com.vallania.yjwl_inside.bean.DivideProfitStatisticsListBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.statistics.IDivideProfitStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.DivideProfitStatisticsPresent;
import com.vallania.yjwl_inside.ui.main.activity.OrganChooseActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.DivideProfitStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.adapter.DivideProfitContentAdapter;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.DivideProfitPopWindow;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DivideProfitStatisticsFragment extends BaseFragment implements IDivideProfitStatisticsView {

    /**
     * Request code that onActivityResult matches to pick out the department chooser's result.
     */
    private static final int REQUEST_SELECT_ORGAN = 0x0067;

    //变量begin
    private List<String> leftList = new ArrayList<>();

    /**
     * Column titles, each holding a heading and a key named after a row field. Title taps hand
     * back the tapped entry, whose property becomes the sort property of the query.
     */
    private List<StatisticsAdapterBean> arrivalTitleList;

    /**
     * Totals row, cleared on every successful response and rebuilt with one entry per title in the
     * same order and with the same numeric arguments, so each total lines up with its column.
     */
    private List<StatisticsAdapterBean> bottomList = new ArrayList<>();

    /**
     * Created on the first showPop and reused afterwards, so later openings show the same window.
     */
    DivideProfitPopWindow popWindow;
    private DivideProfitContentAdapter contentAdapter;

    /**
     * Zero-based index of the last requested page. Refresh, load-more, filter queries and the
     * error rollback all share it.
     */
    int page = 0;

    /**
     * True while a load-more request is pending, so a failed one can step the page back.
     */
    private boolean loadingMore = false;

    /**
     * Current query. Filter changes replace it, but its sort direction and property are carried
     * into the new query.
     */
    DivideProfitQuaryBean divideProfitQuaryBean = new DivideProfitQuaryBean();

    /**
     * Both hold the time the fragment was created and are only used to build the default date
     * range in initView.
     */
    private Calendar startTakeDate = Calendar.getInstance();
    private Calendar endTakeDate = Calendar.getInstance();

    @BindView(R.id.mytablayout_arrival)
    MyStatisticsTableLayout mytablayout_arrival;
    DivideProfitStatisticsActivity activity;
    /**
     * sdf gives the full end date, while sdf_month gives the year and month of the start, to which
     * "-01" is appended.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf_month = new SimpleDateFormat("yyyy-MM");

    //变量end

    DivideProfitStatisticsPresent divideProfitStatisticsPresent;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_advancefreight_statistics;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // The cast assumes the host is DivideProfitStatisticsActivity, whose filter button and top
        // view this fragment uses.
        activity = (DivideProfitStatisticsActivity) getActivity();
        divideProfitStatisticsPresent = new DivideProfitStatisticsPresent(this, (BaseFragmentActivity) getActivity());
        // initView builds the query, the table and its listeners before the filter window can be
        // opened below.
        initView();
        activity.tv_btn_advancefreight_filtrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop(v);
            }
        });
        // The filter window opens at once when the screen starts, not only after the filter button
        // is tapped.
        showPop(activity.tv_btn_advancefreight_filtrate);
    }

    public void showPop(View v) {
        // Posting to the view's queue defers building and showing the window until the current UI
        // work has finished.
        v.post(new Runnable() {
            @Override
            public void run() {
                if (popWindow == null) {
                    popWindow = new DivideProfitPopWindow(activity, activity.v_top, false).builder();
                    popWindow.setOnQueryListener(new DivideProfitPopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(DivideProfitQuaryBean quaryBean) {
                            //选择查询条件时，还原点击排序
                            quaryBean.setDirection(divideProfitQuaryBean.getDirection());
                            quaryBean.setProperty(divideProfitQuaryBean.getProperty());
                            // The new filter replaces the whole query. The page goes back to 0,
                            // and loadingMore is cleared so a late load-more failure cannot step
                            // the page back. Unlike refresh and load-more, this call passes true.
                            divideProfitQuaryBean = quaryBean;
                            page = 0;
                            loadingMore = false;
                            divideProfitStatisticsPresent.findProfitList(divideProfitQuaryBean, page, true);
                        }
                    });
                    // The chooser gets the current selections and a type. Type "分成部门2" is titled
                    // "分成部门" but keeps its own type, so the result can be routed back to the
                    // matching field through setOrgan.
                    popWindow.setOrganChooseListener((type, selects) -> {
                        Intent intent = new Intent(getActivity(), OrganChooseActivity.class);
                        intent.putExtra("flag", "notBusiness");
                        intent.putExtra("type", type);
                        intent.putExtra("selectDate", (Serializable) selects);
                        if ("分成部门2".equals(type)) {
                            intent.putExtra("title", "分成部门");
                        } else {
                            intent.putExtra("title", type);
                        }
                        startActivityForResult(intent, REQUEST_SELECT_ORGAN);
                    });
                }
                popWindow.show(v);
            }
        });
    }

    /**
     * Factory that attaches an empty arguments bundle.
     */
    public static DivideProfitStatisticsFragment newInstance() {
        DivideProfitStatisticsFragment fragment = new DivideProfitStatisticsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void initView() {
        // Default sort is "AES" with an empty property, the same values a cleared title sort falls
        // back to.
        divideProfitQuaryBean.setDirection("AES");
        divideProfitQuaryBean.setProperty("");
        // Example: if today is the 15th of a month, the range runs from the 1st of that month to
        // the 15th.
        divideProfitQuaryBean.setStartProportionTime(sdf_month.format(startTakeDate.getTime()) + "-01");
        divideProfitQuaryBean.setEndProportionTime(sdf.format(endTakeDate.getTime()));
        UserInfo userInfo = PreferencesService.getInstence(getActivity()).getUserInfo();
        // Uses branch code "000001" when there is no stored user or its parent org code is empty.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
            divideProfitQuaryBean.setBranchCode(userInfo.getParentOrgCode());
        } else {
            divideProfitQuaryBean.setBranchCode("000001");
        }

        arrivalTitleList = new ArrayList<>();
        // This order and these numbers must match the bottomList built in getListSuccess, or the
        // totals fall under the wrong columns.
        arrivalTitleList.add(new StatisticsAdapterBean("批次编号", 160,"batchNo"));
        arrivalTitleList.add(new StatisticsAdapterBean("分成部门", 130,"nodeOrgName"));
        arrivalTitleList.add(new StatisticsAdapterBean("分成状态", "proportionStatus"));
        arrivalTitleList.add(new StatisticsAdapterBean("被分成费用", "proportionMoney"));
        arrivalTitleList.add(new StatisticsAdapterBean("分成比例", "nodeProportion"));
        arrivalTitleList.add(new StatisticsAdapterBean("分成金额", "proportionAmount"));
        arrivalTitleList.add(new StatisticsAdapterBean("分成运费回扣", "rebateFeeReceived"));
        arrivalTitleList.add(new StatisticsAdapterBean("分成接货费", "proportionReceiveFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("分成送货费", "proportionDeliverFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("分成合计", "sumProportionTotal"));
        arrivalTitleList.add(new StatisticsAdapterBean("分成时间", 160,"proportionTime"));
        arrivalTitleList.add(new StatisticsAdapterBean("发放时间", 160,"grantTime"));
        arrivalTitleList.add(new StatisticsAdapterBean("开单部门", 130,"takeOrgName"));
        arrivalTitleList.add(new StatisticsAdapterBean("运达部门", 130,"arriveOrgName"));
        arrivalTitleList.add(new StatisticsAdapterBean("运费", "transportCharge"));
        arrivalTitleList.add(new StatisticsAdapterBean("运费回扣", "rebateFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("保价费", "premiumFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("接货费", "receiveFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("送货费", "deliverFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("开单时间", 160,"takeTime"));
        arrivalTitleList.add(new StatisticsAdapterBean("签收时间", 160,"signTime"));
        arrivalTitleList.add(new StatisticsAdapterBean("大客户结算时间", 140,"bigCustomSettleTime"));
        arrivalTitleList.add(new StatisticsAdapterBean("分成方式", "paymentType"));
        mytablayout_arrival.setTitle(arrivalTitleList);

        // The adapter takes the table's own content colour and size so its cells match the rest of
        // the table.
        contentAdapter = new DivideProfitContentAdapter(getActivity(), mytablayout_arrival.getContentColor(), mytablayout_arrival.getContentSize());
        mytablayout_arrival.setContentAdapter(contentAdapter);

        mytablayout_arrival.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                // A null item clears sorting back to the defaults. This handler does not call the
                // presenter itself and leaves the reload to autoRefresh.
                page = 0;
                if (itemData != null) {
                    divideProfitQuaryBean.setDirection(itemData.getDirection());
                    divideProfitQuaryBean.setProperty(itemData.getProperty());
                } else {
                    divideProfitQuaryBean.setDirection("AES");
                    divideProfitQuaryBean.setProperty("");
                }
                mytablayout_arrival.autoRefresh();
            }
        });

        mytablayout_arrival.setTableRefreshListener(new MyStatisticsTableLayout.MyTableRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts from the first page and drops any pending load-more
                // rollback.
                page = 0;
                loadingMore = false;
                divideProfitStatisticsPresent.findProfitList(divideProfitQuaryBean, page, false);
            }
        });
        mytablayout_arrival.setTableLoadMoreListener(new MyStatisticsTableLayout.MyTableLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request. loadingMore lets showToast undo the
                // step if the request fails.
                page++;
                loadingMore = true;
                divideProfitStatisticsPresent.findProfitList(divideProfitQuaryBean, page, false);
            }
        });
    }

    @Override
    public void getListSuccess(DivideProfitStatisticsListBean divideProfitStatisticsBean) {
        // Every response first closes the loading dialog and stops the refresh and load
        // animations, whatever data it carries.
        loadingDialog.dismiss();
        mytablayout_arrival.finishRefreshAndLoad();
        loadingMore = false;
        bottomList.clear();
        // An empty response turns off load-more. Only on page 0 are the rows cleared and a total
        // of 0 shown. On a later page the rows already loaded stay, and the page counter is not
        // stepped back.
        if (divideProfitStatisticsBean == null || divideProfitStatisticsBean.getContent() == null || divideProfitStatisticsBean.getContent().size() == 0) {
            mytablayout_arrival.setEnableLoadMore(false);
            if (page == 0) {
                leftList.clear();
                contentAdapter.removeAll();
                mytablayout_arrival.setContent(leftList, bottomList, 0);
            }
        } else {
            // The totals row is built from totalObject in the same column order and with the same
            // numbers as arrivalTitleList.
            DivideProfitStatisticsListBean.ContentBean totalObject = divideProfitStatisticsBean.getTotalObject();
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getBatchNo()), 160));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getNodeOrgName()), 130));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getProportionStatus())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getProportionMoney())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getNodeProportion())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getProportionAmount())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getRebateFeeReceived())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getProportionReceiveFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getProportionDeliverFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getSumProportionTotal())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getProportionTime()), 160));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getGrantTime()), 160));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getTakeOrgName()), 130));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getArriveOrgName()), 130));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getTransportCharge())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getRebateFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPremiumFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiveFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getDeliverFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getTakeTime()), 160));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getSignTime()), 160));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getBigCustomSettleTime()), 140));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPaymentType())));
            // Page 0 replaces the order-number column, the adapter data and the total count. Later
            // pages append to both, and only the left column is pushed back to the table.
            if (page == 0) {
                leftList.clear();
                for (DivideProfitStatisticsListBean.ContentBean statisticsDetailBean : divideProfitStatisticsBean.getContent()) {
                    leftList.add(statisticsDetailBean.getOrderNo());
                }
                contentAdapter.update(divideProfitStatisticsBean.getContent());
                mytablayout_arrival.setContent(leftList, bottomList, divideProfitStatisticsBean.getTotalElements());
            } else {
                for (DivideProfitStatisticsListBean.ContentBean statisticsDetailBean : divideProfitStatisticsBean.getContent()) {
                    leftList.add(statisticsDetailBean.getOrderNo());
                }
                contentAdapter.addData(divideProfitStatisticsBean.getContent());
                mytablayout_arrival.updateContent(leftList);
            }

            // Load-more stays on until the last page is reached. Example: with totalPages 3, page
            // 2 gives 2 + 1 == 3, which turns it off.
            if (divideProfitStatisticsBean == null || divideProfitStatisticsBean.getTotalPages() == page + 1
                    || divideProfitStatisticsBean.getContent() == null || divideProfitStatisticsBean.getTotalElements() == 0) {
                mytablayout_arrival.setEnableLoadMore(false);
            } else {
                mytablayout_arrival.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // This is the failure path: it closes the dialog and stops the animations. After a failed
        // load-more it steps the page back, so if page 2 fails, the next load-more asks for page 2
        // again.
        loadingDialog.dismiss();
        Utils.shortToast(getActivity(), msg);
        mytablayout_arrival.finishRefreshAndLoad();
        if (loadingMore) {
            loadingMore = false;
            page--;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so data is only read on RESULT_OK.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_SELECT_ORGAN://选择部门
                // Reads the same extra keys, "selectDate" and "type", that showPop put on the
                // request. It hands them to the pop-up window, which is only set if it has been
                // shown.
                List<OrganItemBean> list = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
                String type = data.getStringExtra("type");
                if (popWindow != null)
                    popWindow.setOrgan(type, list);
                break;
        }
    }
}
