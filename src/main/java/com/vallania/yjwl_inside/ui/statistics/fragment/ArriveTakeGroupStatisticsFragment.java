/*
 * Shows grouped arrival statistics in a paged, sortable table with one row per take organization
 * and a footer of totals. initAllMembersView reads two flags from the host activity's intent,
 * copies the filter passed to newInstance, defines the table's columns and creates the presenter.
 * Table refresh, load-more, column-title taps and the filter popup's query all send the shared
 * filter and the current page to the presenter. The presenter answers through getListSuccess or
 * showToast, which keep page and loadingMore in step. The organization picker opened from the
 * popup returns its choice through onActivityResult under request code 10086.
 */
package com.vallania.yjwl_inside.ui.statistics.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragment;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.ArrivalStatisticsBean;
import com.vallania.yjwl_inside.bean.ArrivalStatisticsListBean;
import com.vallania.yjwl_inside.bean.ArriveFiltrateBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.bean.TakeGoodsBean;
import com.vallania.yjwl_inside.iface.OrganChooseListener;
import com.vallania.yjwl_inside.iface.statistics.ITakeStatisticsGroupView;
import com.vallania.yjwl_inside.presenter.statistics.ArrivalTakeGroupStatisticsPresent;
import com.vallania.yjwl_inside.ui.main.activity.OrganChooseActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.ArrivalStatisticsInfoActivity;
import com.vallania.yjwl_inside.ui.statistics.adapter.ArrivalTakeGroupContentAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.TakeGoodsInfoPopWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ArriveTakeGroupStatisticsFragment extends BaseFragment implements ITakeStatisticsGroupView {

    /**
     * Table widget that owns the title row, the left label column, the scrolling content cells and
     * the footer totals row.
     */
    @BindView(R.id.mytablayout_arrival)
    MyStatisticsTableLayout mytablayout_arrival;


    /**
     * Host activity, cast once in initAllMembersView; the fragment only works inside an
     * ArrivalStatisticsInfoActivity.
     */
    private ArrivalStatisticsInfoActivity activity;
    private ArrivalTakeGroupStatisticsPresent arrivalTakeGroupStatisticsPresent;
    private ArrivalTakeGroupContentAdapter contentAdapter;
    private TakeGoodsInfoPopWindow popWindow;
    /**
     * Column definitions (title, width, property key); their order and widths must match the
     * footer cells built in getListSuccess.
     */
    private List<StatisticsAdapterBean> arrivalTitleList;
    /**
     * Left-hand row labels, one take-organization name per loaded row, kept in the same order as
     * the adapter's rows.
     */
    private List<String> leftList = new ArrayList<>();

    /**
     * Footer totals, cleared and rebuilt on every successful response.
     */
    private List<StatisticsAdapterBean> bottomList = new ArrayList<>();
    /**
     * Zero-based page index sent with every request; 0 means the response replaces the table
     * rather than being appended.
     */
    private int page = 0;
    /**
     * True only while a load-more request is pending, so showToast knows whether to give back the
     * page it used.
     */
    private boolean loadingMore;
    /**
     * When true the table gains the take-freight column and drops the rebate column; the adapter
     * gets the same flag so its cells line up.
     */
    private boolean freightChanges;
    private boolean freeModify;
    /**
     * Filter shared by every request; the popup query and title taps change it in place.
     */
    private ArriveFiltrateBean statisticsFiltrateBean = new ArriveFiltrateBean();

    @Override
    public int getContentViewId() {
        return R.layout.fragment_arrive_take_group_statistics;
    }


    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // The host must be an ArrivalStatisticsInfoActivity or this cast throws
        // ClassCastException.
        activity = (ArrivalStatisticsInfoActivity) getActivity();
        // Both flags are read before initView because the column layout and the adapter built
        // there depend on freightChanges.
        freightChanges = activity.getIntent().getBooleanExtra("freightChanges", false);
        freeModify = activity.getIntent().getBooleanExtra("freeModify", false);
        initView();


        // The filter button belongs to the host activity, not to this fragment's layout.
        activity.tv_btn_filtrate_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built once on first tap and reused, so choices made in it survive
                // between openings.
                if (popWindow == null) {
                    popWindow = new TakeGoodsInfoPopWindow(activity, false, "开单部门").builder();
                    popWindow.setOnQueryListener(new TakeGoodsInfoPopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(TakeGoodsBean bean) {
                            // Only the take-organization ids and take type are replaced; the rest
                            // of the filter, including the sort, stays as it was.
                            statisticsFiltrateBean.setTakeOrgIds(bean.getArriveOrgId());
                            statisticsFiltrateBean.setTakeTypeCode(bean.getTakeTypeCode());
                            // The page is reset so the new result replaces the rows already shown.
                            page = 0;
                            arrivalTakeGroupStatisticsPresent.getArrivalTakeStatisticsList(statisticsFiltrateBean, page, true, freightChanges, freeModify);
                        }
                    });
                    popWindow.setOrganChooseListener(new OrganChooseListener() {
                        @Override
                        public void chooseListener(String type, List<OrganItemBean> selects) {
                            // Started from the fragment so the result comes back to this
                            // fragment's onActivityResult, which matches request code 10086.
                            Intent intent = new Intent(activity, OrganChooseActivity.class);
                            intent.putExtra("flag", "notBusiness");
                            intent.putExtra("type", type);
                            intent.putExtra("selectDate", (Serializable) selects);
                            intent.putExtra("title", type);
                            startActivityForResult(intent, 10086);
                        }
                    });
                }
                popWindow.show(v);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the popup's current selection untouched.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10086) {//组织选择返回
                // The picker returns the selection and its type under the same keys used to open
                // it, and the popup applies them with setOrgan.
                List<OrganItemBean> list = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
                String type = data.getStringExtra("type");
                // Guarded because this result can only carry data for a popup that has already
                // been built.
                if (popWindow != null) {
                    popWindow.setOrgan(type, list);
                }
            }
        }
    }

    /**
     * The fragment must be created through this factory: initView reads the filter back from the
     * arguments under this same key.
     */
    public static ArriveTakeGroupStatisticsFragment newInstance(ArriveFiltrateBean takeGoodsBean) {
        ArriveTakeGroupStatisticsFragment fragment = new ArriveTakeGroupStatisticsFragment();
        Bundle args = new Bundle();
        args.putSerializable("StatisticsFiltrateBean", takeGoodsBean);
        fragment.setArguments(args);
        return fragment;
    }


    private void initView() {
        // The arrival organization comes from the host intent, not from the passed filter, and
        // defaults to 0 when the extra is absent; it becomes a one-element list.
        long arriveOrgId = ((ArrivalStatisticsInfoActivity) getActivity()).getIntent().getLongExtra("arriveOrgId", 0);
        ArriveFiltrateBean bean = (ArriveFiltrateBean) getArguments().getSerializable("StatisticsFiltrateBean");
        // Fields are copied one by one into this fragment's own filter, so later changes here only
        // touch statisticsFiltrateBean.
        statisticsFiltrateBean.setTakeOrgIds(bean.getTakeOrgIds());
        statisticsFiltrateBean.setTakeTypeCode(bean.getTakeTypeCode());
        List<Long> arriveOrgIds = new ArrayList<>();
        arriveOrgIds.add(arriveOrgId);
        statisticsFiltrateBean.setArriveOrgIds(arriveOrgIds);

        statisticsFiltrateBean.setTakeBranchCode(bean.getTakeBranchCode());
        statisticsFiltrateBean.setArriveBranchCode(bean.getArriveBranchCode());
        statisticsFiltrateBean.setEndTime(bean.getEndTime());
        statisticsFiltrateBean.setStartTime(bean.getStartTime());
        statisticsFiltrateBean.setOrderStatus(bean.getOrderStatus());
        statisticsFiltrateBean.setPaymentType(bean.getPaymentType());
        statisticsFiltrateBean.setOrderTypeCode(bean.getOrderTypeCode());
        statisticsFiltrateBean.setPaymentType(bean.getPaymentType());
        statisticsFiltrateBean.setSignPaymentType(bean.getSignPaymentType());
        statisticsFiltrateBean.setBigCustomPaymentType(bean.getBigCustomPaymentType());
        statisticsFiltrateBean.setTakeChannels(bean.getTakeChannels());
        statisticsFiltrateBean.setRouterTypeCodes(bean.getRouterTypeCodes());
        // Default sort: direction "AES" with an empty property, the same values a title tap falls
        // back to when it gives no item.
        statisticsFiltrateBean.setDirection("AES");
        statisticsFiltrateBean.setProperty("");
        statisticsFiltrateBean.setCurrentOrgIds(bean.getCurrentOrgIds());
        statisticsFiltrateBean.setCurrentTypeCode(bean.getCurrentTypeCode());

        // Created only after the filter is filled in, since every presenter call sends
        // statisticsFiltrateBean.
        arrivalTakeGroupStatisticsPresent = new ArrivalTakeGroupStatisticsPresent(this, ((BaseFragmentActivity) getActivity()));

        //初始化集合数据
        arrivalTitleList = new ArrayList<>();
        // 41 columns whichever way freightChanges is set: 40 fixed ones plus either take freight
        // (after volume) or rebate (after freight). The footer in getListSuccess adds the same
        // cells in the same order with the same widths.
        arrivalTitleList.add(new StatisticsAdapterBean("运单数量", 70, "orderNum"));
        arrivalTitleList.add(new StatisticsAdapterBean("提货应收", 80, "destinationReceivable"));
        arrivalTitleList.add(new StatisticsAdapterBean("垫付运费", 60, "advanceFreight"));
        arrivalTitleList.add(new StatisticsAdapterBean("件数", 50, "num"));
        arrivalTitleList.add(new StatisticsAdapterBean("重量(kg)", 60, "weight"));
        arrivalTitleList.add(new StatisticsAdapterBean("体积(立方)", 70, "volume"));
        // Take freight appears only in freight-change mode, in place of the rebate column added
        // below.
        if (freightChanges) {
            arrivalTitleList.add(new StatisticsAdapterBean("开单运费", 60, "takeFreight"));
        }
        //运费
        arrivalTitleList.add(new StatisticsAdapterBean("运费", 60, "transportCharge"));
        if (!freightChanges) {
            arrivalTitleList.add(new StatisticsAdapterBean("运费回扣", 60, "rebateFee"));
        }
        arrivalTitleList.add(new StatisticsAdapterBean("建议运费", 60, "suggestFreight"));
        arrivalTitleList.add(new StatisticsAdapterBean("运费增长率", 75, "freightGrowthRate"));
        //代收款
        arrivalTitleList.add(new StatisticsAdapterBean("代收款", 60, "collectAmount"));
        //代收运费
        arrivalTitleList.add(new StatisticsAdapterBean("代收运费", 60, "agencyFreight"));
        arrivalTitleList.add(new StatisticsAdapterBean("送货费", 60, "deliverFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("接货费", 60, "receiveFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("面单费", 50, "receiptsFee"));
        //费用合计
        arrivalTitleList.add(new StatisticsAdapterBean("费用合计", 80, "totalFee"));

        //代收合计
        arrivalTitleList.add(new StatisticsAdapterBean("代收合计", 80, "collectTotalFee"));

        //运费
        arrivalTitleList.add(new StatisticsAdapterBean("现付运费", 60, "prepaidFreight"));
        arrivalTitleList.add(new StatisticsAdapterBean("提付运费", 60, "destinationFreight"));
        arrivalTitleList.add(new StatisticsAdapterBean("月结运费", 60, "monthlyFreight"));
        arrivalTitleList.add(new StatisticsAdapterBean("回单付运费", 75, "receiptFreight"));

        //送货费
        arrivalTitleList.add(new StatisticsAdapterBean("现付送货费", 75, "prepaidDeliverFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("提付送货费", 75, "destinationDeliverFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("月结送货费", 75, "monthlyDeliverFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("回单付送货费", 90, "receiptDeliverFee"));

        //保价费
        arrivalTitleList.add(new StatisticsAdapterBean("保价费", 60, "premiumFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("现付保价费", 75, "prepaidPremiumFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("提付保价费", 75, "destinationPremiumFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("声明价值", 60, "premiumAmount"));

        //接货费
        arrivalTitleList.add(new StatisticsAdapterBean("现付接货费", 75, "prepaidReceiveFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("提付接货费", 75, "destinationReceiveFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("月结接货费", 75, "monthlyReceiveFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("回单付接货费", 90, "receiptReceiveFee"));

        //面单费
        arrivalTitleList.add(new StatisticsAdapterBean("现付面单费", 75, "prepaidReceiptsFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("提付面单费", 75, "destinationReceiptsFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("月结面单费", 75, "monthlyReceiptsFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("回单付面单费", 90, "receiptReceiptsFee"));

        //合计
        arrivalTitleList.add(new StatisticsAdapterBean("现付合计", 70, "prepaidTotalFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("提付合计", 70, "destinationTotalFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("月结合计", 70, "monthlyTotalFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("回单付合计", 75, "receiptTotalFee"));

        // Titles are set before the adapter is attached; the adapter is told freightChanges so
        // each row lays out the same optional column.
        mytablayout_arrival.setTitle(arrivalTitleList);
        contentAdapter = new ArrivalTakeGroupContentAdapter(getActivity(), mytablayout_arrival.getContentColor(), mytablayout_arrival.getContentSize(), freightChanges);
        mytablayout_arrival.setContentAdapter(contentAdapter);

        // A title tap sets the sort from the tapped column and restarts from page 0; a null item
        // restores the default sort.
        mytablayout_arrival.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                page = 0;
                if (itemData != null) {
                    statisticsFiltrateBean.setDirection(itemData.getDirection());
                    statisticsFiltrateBean.setProperty(itemData.getProperty());
                } else {
                    statisticsFiltrateBean.setDirection("AES");
                    statisticsFiltrateBean.setProperty("");
                }
                // The reload goes through the table's own refresh rather than a direct presenter
                // call.
                mytablayout_arrival.autoRefresh();
            }
        });
        mytablayout_arrival.autoRefresh();
        mytablayout_arrival.setTableRefreshListener(new MyStatisticsTableLayout.MyTableRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from page 0 and clears loadingMore, so a failure
                // during refresh never rolls the page back.
                page = 0;
                loadingMore = false;
                arrivalTakeGroupStatisticsPresent.getArrivalTakeStatisticsList(statisticsFiltrateBean, page, false, freightChanges, freeModify);
            }
        });
        mytablayout_arrival.setTableLoadMoreListener(new MyStatisticsTableLayout.MyTableLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request; if the request fails, showToast gives
                // the page back.
                ++page;
                loadingMore = true;
                arrivalTakeGroupStatisticsPresent.getArrivalTakeStatisticsList(statisticsFiltrateBean, page, false, freightChanges, freeModify);
            }
        });
    }


    @Override
    public void getListSuccess(ArrivalStatisticsListBean arrivalStatisticsListBean) {
        // Runs for refresh, load-more and filter queries alike, so it first stops the dialog and
        // both table spinners.
        loadingDialog.dismiss();
        mytablayout_arrival.finishRefreshAndLoad();
        loadingMore = false;
        bottomList.clear();
        // An empty response turns off load-more. Only on page 0 are the rows cleared; an empty
        // later page, for example page 2 after pages 0 and 1, keeps the rows already loaded.
        if (arrivalStatisticsListBean == null || arrivalStatisticsListBean.getContent() == null || arrivalStatisticsListBean.getContent().size() == 0) {
            mytablayout_arrival.setEnableLoadMore(false);
            //清空
            if (page == 0) {
                leftList.clear();
                contentAdapter.removeAll();
                // Clears the table with an empty left column, an empty footer and a total count of
                // 0.
                mytablayout_arrival.setContent(leftList, bottomList, 0);
            }
            return;
        }
        // The totals object is read whenever content is non-empty; each footer cell keeps the
        // width of the column it sits under.
        ArrivalStatisticsBean totalObject = arrivalStatisticsListBean.getTotalObject();
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getOrderNum()), 70));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getDestinationReceivable()), 80));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getAdvanceFreight()), 60));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getNum()), 50));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getWeight()), 60));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getVolume()), 70));
        // Same switch as in the title list, so the footer keeps the 41-cell layout in both modes.
        if (freightChanges) {
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getTakeFreight()), 60));
        }
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getTransportCharge()), 60));
        if (!freightChanges) {
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getRebateFee()), 60));
        }
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getSuggestFreight()), 60));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getFreightGrowthRate()), 75));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getCollectAmount()), 60));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getAgencyFreight()), 60));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getDeliverFee()), 60));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiveFee()), 60));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiptsFee()), 50));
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
        // Page 0 replaces the labels and adapter data and passes the footer and total count; later
        // pages append rows and labels and only refresh the left column, so the footer stays as
        // set by the first page.
        if (page == 0) {
            leftList.clear();
            for (ArrivalStatisticsBean arrivalStatisticsBean : arrivalStatisticsListBean.getContent()) {
                leftList.add(arrivalStatisticsBean.getTakeOrg());
            }
            contentAdapter.update(arrivalStatisticsListBean.getContent());
            mytablayout_arrival.setContent(leftList, bottomList, arrivalStatisticsListBean.getTotalElements());
        } else {
            for (ArrivalStatisticsBean arrivalStatisticsBean : arrivalStatisticsListBean.getContent()) {
                leftList.add(arrivalStatisticsBean.getTakeOrg());
            }
            contentAdapter.addData(arrivalStatisticsListBean.getContent());
            mytablayout_arrival.updateContent(leftList);
        }
        // Load-more stays on while pages remain: with totalPages 3, page 0 gives 3 != 1 and stays
        // on, while page 2 gives 3 == 3 and turns it off; a total of 0 elements also turns it off.
        if (arrivalStatisticsListBean != null && arrivalStatisticsListBean.getTotalPages() != page + 1 && arrivalStatisticsListBean.getContent() != null && arrivalStatisticsListBean.getTotalElements() != 0) {
            mytablayout_arrival.setEnableLoadMore(true);
        } else {
            mytablayout_arrival.setEnableLoadMore(false);
        }
    }


    @Override
    public void showLoading() {
        // Shown at the presenter's request; getListSuccess and showToast both dismiss it.
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Used as the failure path too: it stops the dialog and spinners and shows the message, so
        // the table is not left loading.
        loadingDialog.dismiss();
        Utils.shortToast(getActivity(), msg);
        mytablayout_arrival.finishRefreshAndLoad();
        // A failed load-more gives back its page, so the next attempt asks for the same page.
        if (loadingMore && page > 0) {
            page--;
        }
        loadingMore = false;
    }
}
