/*
 * Shows the big-customer reconciliation table in either settled or unsettled mode, chosen by the
 * boolean argument given to newInstance. On start the fragment reads that mode and seeds one
 * shared query bean with a previous-month date range, a default sort, a settle status and a branch
 * code. It then builds the column titles and wires the table's sort, refresh and load-more
 * callbacks plus the filter popup, each of which sends the query bean and a zero-based page to the
 * presenter. The presenter answers through getListSuccess, which fills or appends rows and
 * rebuilds the totals row, or through showToast, which reports a failure and rolls back a failed
 * load-more page.
 */
package com.vallania.yjwl_inside.ui.statistics.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragment;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.bean.BigCustomerAccountBean;
import com.vallania.yjwl_inside.bean.BigCustomerAccountQueryBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.statistics.IBigCustomerAccountStatisticsInfoView;
import com.vallania.yjwl_inside.presenter.statistics.BigCustomerAccountStatisticsPresent;
import com.vallania.yjwl_inside.ui.statistics.activity.BigCustomerAccountDetailStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.BigCustomerAccountSstatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.adapter.BigCustomerAccountContentAdapter;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.BigAccountPopWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/***
 * 大客户对账统计 视图类
 */
public class BigCustomerAccountStatisticsFragment extends BaseFragment implements IBigCustomerAccountStatisticsInfoView {


    /**
     * Assigned by the matching binding class, which also sets it back to null on unbind, so
     * callbacks that touch it need a bound view.
     */
    @BindView(R.id.mytablayout_arrival)
    MyStatisticsTableLayout mytablayout_arrival;

    /**
     * Customer numbers for the table's left column, one per loaded row; replaced on page 0 and
     * extended on later pages so it stays aligned with the adapter's rows.
     */
    private List<String> leftList = new ArrayList<>();
    /**
     * Totals row values, rebuilt on every successful response in the same order and count as
     * arrivalTitleList: 14 columns, or 17 when settled.
     */
    private List<StatisticsAdapterBean> bottomList = new ArrayList<>();
    /**
     * Zero-based page index sent with each query; set back to 0 by refresh, sorting and a new
     * filter, and raised by load more.
     */
    private int page = 0;
    /**
     * True while a load-more request is in flight.
     */
    private boolean loadingMore;


    /**
     * Formats both range bounds as year-month-day strings for the query bean.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Host activity whose two query views open the filter popup; it is obtained by a cast, so the
     * fragment only works inside that activity type.
     */
    private BigCustomerAccountSstatisticsActivity activity;

    /**
     * Both calendars start at the moment the fragment object is created; initView then moves them
     * to the bounds of the previous month.
     */
    private Calendar selectedDateBegin = Calendar.getInstance();
    private Calendar selectedDateEnd = Calendar.getInstance();
    private BigCustomerAccountStatisticsPresent bigCustomerAccountStatisticsPresent;

    /**
     * Column titles, each paired with the property name used for sorting; getListSuccess must add
     * the totals in the same order.
     */
    private List<StatisticsAdapterBean> arrivalTitleList;

    /**
     * Shared query state read by every request and passed to the detail screen; initView, the sort
     * listener and the filter popup all modify or replace it.
     */
    private BigCustomerAccountQueryBean statisticsFiltrateBean;

    /**
     * Stays false until initView reads the argument, so anything that branches on it must run
     * after initView.
     */
    boolean isSettled; //true 已结算，false未结算


    @Override
    public int getContentViewId() {
        return R.layout.fragment_bigaccount_statistics;
    }


    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        activity = (BigCustomerAccountSstatisticsActivity) getActivity();
        initView();

        // isSettled is only loaded inside initView, so this branch depends on the call above; each
        // mode attaches the popup to its own query view in the activity.
        if (!isSettled){
            activity.tv_query_wait_settled_account.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPop();
                }
            });
        }else {
            activity.tv_query_settled_account.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPop();
                }
            });
        }
        // Opens the filter popup once right away; within this class no query is sent until the
        // popup's query, a refresh or a load more fires.
        showPop();
    }

    /**
     * Opens the filter popup anchored to the query view of the current mode, building it on first
     * use and reusing the same instance afterwards.
     */
    public void showPop() {
        if (!isSettled){
            // Posting runs the block later on the UI thread through the anchor view's message
            // queue instead of inside the current call.
            activity.tv_query_wait_settled_account.post(new Runnable() {
                @Override
                public void run() {
                    // The popup and its listener are created only once; later calls just show it
                    // again, so the mode captured by the listener never changes.
                    if (popWindow == null) {
                        popWindow = new BigAccountPopWindow(activity,isSettled).builder();
                        popWindow.setOnQueryListener(new BigAccountPopWindow.OnQueryListener() {
                            @Override
                            public void queryListener(BigCustomerAccountQueryBean bean){
                                // Sort direction, sort property and settle status are carried over
                                // from the current bean, so a new filter keeps the active sort and
                                // the mode's status.
                                bean.setDirection(statisticsFiltrateBean.getDirection());
                                bean.setProperty(statisticsFiltrateBean.getProperty());

                                bean.setSettleStatus(statisticsFiltrateBean.getSettleStatus());
                                statisticsFiltrateBean = bean;
                                // A new filter always starts from the first page; this query
                                // passes true where refresh and load more pass false.
                                page = 0;
                                bigCustomerAccountStatisticsPresent.queryReturnMoneyDetail(statisticsFiltrateBean, page, true);
                            }
                        });
                    }
                    popWindow.show(activity.tv_query_wait_settled_account);
                }
            });
        } else {
            // Same flow as the branch above, anchored on the settled-query view.
            activity.tv_query_settled_account.post(new Runnable() {
                @Override
                public void run() {
                    if (popWindow == null) {
                        popWindow = new BigAccountPopWindow(activity,isSettled).builder();
                        popWindow.setOnQueryListener(new BigAccountPopWindow.OnQueryListener() {
                            @Override
                            public void queryListener(BigCustomerAccountQueryBean bean){
                                bean.setDirection(statisticsFiltrateBean.getDirection());
                                bean.setProperty(statisticsFiltrateBean.getProperty());
                                bean.setSettleStatus(statisticsFiltrateBean.getSettleStatus());
                                statisticsFiltrateBean = bean;
                                page = 0;
                                bigCustomerAccountStatisticsPresent.queryReturnMoneyDetail(statisticsFiltrateBean, page, true);
                            }
                        });
                    }
                    popWindow.show(activity.tv_query_settled_account);
                }
            });
        }
    }

    /**
     * Stores the mode in the arguments bundle that initView reads; a fragment created any other
     * way has no arguments, and initView would fail when it reads them.
     */
    public static BigCustomerAccountStatisticsFragment newInstance(boolean isSettled){
        BigCustomerAccountStatisticsFragment fragment = new BigCustomerAccountStatisticsFragment();
        Bundle args = new Bundle();
        args.putBoolean("isSettled",isSettled);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * 初始化控件
     */
    private void initView() {
        isSettled = getArguments().getBoolean("isSettled");

        bigCustomerAccountStatisticsPresent = new BigCustomerAccountStatisticsPresent(this, (BaseFragmentActivity) getActivity());
        statisticsFiltrateBean = new BigCustomerAccountQueryBean();
        // Default sort is direction AES with an empty property, the same values the sort listener
        // restores when its item is null.
        statisticsFiltrateBean.setDirection("AES");
        statisticsFiltrateBean.setProperty("");

        // Example: opened on the 15th of a month, begin becomes the 1st of the previous month and
        // end becomes the day before the 1st of this month, which is the previous month's last
        // day, so the range covers exactly the previous month.
        selectedDateBegin.add(Calendar.MONTH,-1);
        selectedDateBegin.set(Calendar.DAY_OF_MONTH,1);
        selectedDateEnd.set(Calendar.DAY_OF_MONTH,1);
        selectedDateEnd.add(Calendar.DAY_OF_MONTH,-1);
        // Settled mode filters on settlement time and unsettled mode on creation time, each with
        // its own status value.
        if (isSettled){
            statisticsFiltrateBean.setSettleStatus("REVIEWED");
            statisticsFiltrateBean.setSettleStartTime(sdf.format(selectedDateBegin.getTime()));
            statisticsFiltrateBean.setSettleEndTime(sdf.format(selectedDateEnd.getTime()));
        }else {
            statisticsFiltrateBean.setSettleStatus("UNREVIEWED");
            statisticsFiltrateBean.setCreateStartTime(sdf.format(selectedDateBegin.getTime()));
            statisticsFiltrateBean.setCreateEndTime(sdf.format(selectedDateEnd.getTime()));
        }


        UserInfo userInfo = PreferencesService.getInstence(getActivity()).getUserInfo();
        // Falls back to a fixed default branch code when no user is stored or the parent org code
        // is empty.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())){
            statisticsFiltrateBean.setBigCustomerBranchCode(userInfo.getParentOrgCode());
        }else {
            statisticsFiltrateBean.setBigCustomerBranchCode("000001");
        }
        // The second value of each bean is the property name, which the sort listener copies into
        // the query bean.
        arrivalTitleList = new ArrayList<>();
        arrivalTitleList.add(new StatisticsAdapterBean("大客户姓名", "bigCustomerName"));
        arrivalTitleList.add(new StatisticsAdapterBean("单数", "sumCount"));
        arrivalTitleList.add(new StatisticsAdapterBean("件数", "num"));
        arrivalTitleList.add(new StatisticsAdapterBean("重量", "weight"));
        arrivalTitleList.add(new StatisticsAdapterBean("体积", "volume"));
        arrivalTitleList.add(new StatisticsAdapterBean("费用合计", "totalFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("月结运费", "monthlyFreight"));
        arrivalTitleList.add(new StatisticsAdapterBean("月结面单费", "monthlyReceiptsFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("月结接货费", "monthlyReceiveFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("月结送货费", "monthlyDeliverFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("回单付运费", "receiptFreight"));
        arrivalTitleList.add(new StatisticsAdapterBean("回单付面单费", "receiptReceiptsFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("回单付接货费", "receiptReceiveFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("回单付送货费", "receiptDeliverFee"));

        // The three void columns exist only in settled mode, matching the extra totals in
        // getListSuccess and the adapter created with the same flag.
        if (isSettled){
            arrivalTitleList.add(new StatisticsAdapterBean("作废单数", "voidSumCount"));
            arrivalTitleList.add(new StatisticsAdapterBean("作废件数", "voidNum"));
            arrivalTitleList.add(new StatisticsAdapterBean("作废费用合计", "voidTotalFee"));
        }

        mytablayout_arrival.setTitle(arrivalTitleList);
        contentAdapter = new BigCustomerAccountContentAdapter(activity,isSettled);
        mytablayout_arrival.setContentAdapter(contentAdapter);

        contentAdapter.setClickItemListener(new BigCustomerAccountContentAdapter.ClickItemListener() {
            @Override
            public void onItemClick(BigCustomerAccountBean.ContentBean itemData,int type) {
                Intent intent = new Intent(getActivity(), BigCustomerAccountDetailStatisticsActivity.class);
                intent.putExtra("statisticsFiltrateBean", statisticsFiltrateBean);
                intent.putExtra("itemData", itemData);
                intent.putExtra("isVoid",type == 2);
                intent.putExtra("isSettled",isSettled);
                startActivity(intent);
            }
        });

        // -- 上方标题数据排序点击事件
        mytablayout_arrival.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                // A new sort order starts again from page 0; a null item clears sorting back to
                // the defaults.
                page = 0;
                if (itemData != null) {
                    statisticsFiltrateBean.setDirection(itemData.getDirection());
                    statisticsFiltrateBean.setProperty(itemData.getProperty());
                } else {
                    statisticsFiltrateBean.setDirection("AES");
                    statisticsFiltrateBean.setProperty("");
                }
                // Asks the table to refresh instead of querying directly.
                mytablayout_arrival.autoRefresh();
            }
        });

        // -- 刷新
        mytablayout_arrival.setTableRefreshListener(new MyStatisticsTableLayout.MyTableRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads page 0 with the current bean but leaves loadingMore as it is,
                // which is why showToast also checks page.
                page = 0;
                bigCustomerAccountStatisticsPresent.queryReturnMoneyDetail(statisticsFiltrateBean, page, false);
            }
        });

        // -- 加载更多
        mytablayout_arrival.setTableLoadMoreListener(new MyStatisticsTableLayout.MyTableLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request and loadingMore marks it, so showToast can
                // undo the increment if this page fails.
                page++;
                loadingMore = true;
                bigCustomerAccountStatisticsPresent.queryReturnMoneyDetail(statisticsFiltrateBean, page, false);
            }
        });

    }


    /**
     * Row data for the table, created in initView; replaced on page 0 and appended to on later
     * pages.
     */
    private BigCustomerAccountContentAdapter contentAdapter;

    /**
     * Built lazily by showPop and kept for the fragment's lifetime.
     */
    private BigAccountPopWindow popWindow;
    /**
     * Presenter callback for a successful query: it ends the loading state, rebuilds the totals,
     * then either replaces the rows (page 0) or appends them (later pages), and decides whether
     * more pages can load.
     */
    @Override
    public void getListSuccess(BigCustomerAccountBean bigCustomerAccountBean) {
        loadingMore = false;
        loadingDialog.dismiss();
        mytablayout_arrival.finishRefreshAndLoad();
        // Totals are rebuilt from scratch on each response, so an empty response leaves the totals
        // row empty.
        bottomList.clear();

        // Rows and totals are only filled when the content has at least one element; the else
        // branch handles an empty or missing list.
        if (bigCustomerAccountBean != null && bigCustomerAccountBean.getContent()!=null
                && bigCustomerAccountBean.getContent().size() != 0){
            bottomList.add(new StatisticsAdapterBean(Utils.setString(bigCustomerAccountBean.getTotalObject().getBigCustomerName())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(bigCustomerAccountBean.getTotalObject().getSumCount())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(bigCustomerAccountBean.getTotalObject().getNum())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(bigCustomerAccountBean.getTotalObject().getWeight())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(bigCustomerAccountBean.getTotalObject().getVolume())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(bigCustomerAccountBean.getTotalObject().getTotalFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(bigCustomerAccountBean.getTotalObject().getMonthlyFreight())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(bigCustomerAccountBean.getTotalObject().getMonthlyReceiptsFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(bigCustomerAccountBean.getTotalObject().getMonthlyReceiveFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(bigCustomerAccountBean.getTotalObject().getMonthlyDeliverFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(bigCustomerAccountBean.getTotalObject().getReceiptFreight())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(bigCustomerAccountBean.getTotalObject().getReceiptReceiptsFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(bigCustomerAccountBean.getTotalObject().getReceiptReceiveFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(bigCustomerAccountBean.getTotalObject().getReceiptDeliverFee())));
            if (isSettled){
                bottomList.add(new StatisticsAdapterBean(Utils.setString(bigCustomerAccountBean.getTotalObject().getVoidSumCount())));
                bottomList.add(new StatisticsAdapterBean(Utils.setString(bigCustomerAccountBean.getTotalObject().getVoidNum())));
                bottomList.add(new StatisticsAdapterBean(Utils.setString(bigCustomerAccountBean.getTotalObject().getVoidTotalFee())));
            }


            // Page 0 replaces both the left column and the adapter data and passes the total
            // element count; later pages append to both and only update the left column, which
            // keeps the two in step.
            if (page == 0) {
                leftList.clear();
                for (BigCustomerAccountBean.ContentBean contentBean : bigCustomerAccountBean.getContent()) {
                    leftList.add(contentBean.getBigCustomerNo());
                }
                contentAdapter.update(bigCustomerAccountBean.getContent());
                mytablayout_arrival.setContent(leftList, bottomList, bigCustomerAccountBean.getTotalElements());
            } else {
                for (BigCustomerAccountBean.ContentBean contentBean : bigCustomerAccountBean.getContent()) {
                    leftList.add(contentBean.getBigCustomerNo());
                }
                contentAdapter.addData(bigCustomerAccountBean.getContent());
                mytablayout_arrival.updateContent(leftList);
            }
            // The page is zero-based, so with 3 total pages the response for page 2 gives 3 == 2 +
            // 1 and load more turns off.
            if (bigCustomerAccountBean == null || bigCustomerAccountBean.getTotalPages() == page + 1
                    ||bigCustomerAccountBean.getContent()==null || bigCustomerAccountBean.getTotalElements() == 0) {
                mytablayout_arrival.setEnableLoadMore(false);
            } else {
                mytablayout_arrival.setEnableLoadMore(true);
            }

        }else {
            // An empty response ends paging; on page 0 the table is cleared and shown with a zero
            // count, while on later pages the rows already shown stay.
            mytablayout_arrival.setEnableLoadMore(false);
            if (page == 0) {
                leftList.clear();
                contentAdapter.removeAll();
                mytablayout_arrival.setContent(leftList, bottomList, 0);
            }
        }


    }



    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        // Only a failed load more rolls back: if page 2 fails, page returns to 1. The page > 0
        // check stops page from reaching -1 when a refresh set it to 0 while the flag was still
        // set.
        if (loadingMore && page > 0) {
            // The requested page did not arrive, so the next load more asks for it again.
            page--;
            loadingMore = false;
        }
        Utils.shortToast(activity, msg);
        mytablayout_arrival.finishRefreshAndLoad();
    }


}
