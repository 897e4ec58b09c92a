/*
 * Shows a paged, sortable statistics table with one row per arrival organization: a header of fee
 * columns, a left column of organization names, content rows filled by
 * TakeGoodsGroupContentAdapter, and a bottom totals row. Filter values arrive as a TakeGoodsBean
 * in the fragment arguments and are copied into statisticsFiltrateBean, which is sent with page to
 * TakeStatisticsGroupPresent on each query. The presenter answers through getListSuccess with data
 * and through showToast with a message, which is also handled as a failed load; both end the
 * table's refresh and load-more state. The filter popup and the organ chooser activity feed new
 * arrival filters back into the same bean. freightChanges must be read before initView, because
 * the column set depends on it.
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
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.bean.TakeGoodsBean;
import com.vallania.yjwl_inside.iface.OrganChooseListener;
import com.vallania.yjwl_inside.iface.statistics.ITakeStatisticsGroupView;
import com.vallania.yjwl_inside.presenter.statistics.TakeStatisticsGroupPresent;
import com.vallania.yjwl_inside.ui.main.activity.OrganChooseActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.TakeGoodsStatisticsInfoActivity;
import com.vallania.yjwl_inside.ui.statistics.adapter.TakeGoodsGroupContentAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.TakeGoodsInfoPopWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The host activity must be TakeGoodsStatisticsInfoActivity, since initAllMembersView casts to it
 * and uses its filter button, and the fragment must be built through newInstance so that its
 * arguments bundle exists.
 */
public class TakeArriveGroupStatisticsFragment extends BaseFragment implements ITakeStatisticsGroupView {

    /**
     * Cached host, used for the intent extras, the filter button and as the context of the popup
     * and the chooser intent.
     */
    private TakeGoodsStatisticsInfoActivity activity;
    @BindView(R.id.mytablayout_arrival)
    MyStatisticsTableLayout mytablayout_arrival;

    private List<StatisticsAdapterBean> takeGoodsTitleList;
    private TakeGoodsGroupContentAdapter contentAdapter;
    /**
     * Built on the first filter-button tap and then reused, so its two listeners are registered
     * only once.
     */
    private TakeGoodsInfoPopWindow popWindow;
    /**
     * Read from the host intent, false when absent; it puts the takeFreight column in place of
     * rebateFee in both the header and the totals row, and is passed to the adapter and to every
     * presenter call.
     */
    private boolean freightChanges;
    /**
     * Read from the host intent, false when absent; it is only forwarded to the presenter.
     */
    private boolean freeModify;

    private TakeStatisticsGroupPresent takeStatisticsInfoPresent;
    /**
     * Taken from the host intent's takeOrgId extra, 0 when absent, and sent with every query
     * alongside the bean's own take organization fields.
     */
    private long takeOrgId;

    /**
     * Arrival organization names for the table's left column; replaced on page 0 and appended to
     * on later pages, so it runs parallel to the adapter's rows.
     */
    private List<String> leftList = new ArrayList<>();
    /**
     * Totals row, rebuilt from the response's total object on every successful response; its order
     * and widths must match takeGoodsTitleList entry for entry.
     */
    private List<StatisticsAdapterBean> bottomList = new ArrayList<>();
    /**
     * Zero-based page index: reset to 0 by filtering, sorting and refresh, raised by load-more,
     * and lowered again by showToast after a failed load-more.
     */
    private int page = 0;

    /**
     * Filter and sort criteria sent on every request; seeded from the arguments in initView, and
     * afterwards only its arrival fields and sort fields change.
     */
    private TakeGoodsBean statisticsFiltrateBean = new TakeGoodsBean();

    @Override
    public int getContentViewId() {
        return R.layout.fragment_take_arrivegroup_statistics;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        activity = (TakeGoodsStatisticsInfoActivity) getActivity();
        // Both flags are read before initView because it builds the columns and the adapter from
        // freightChanges.
        freightChanges = activity.getIntent().getBooleanExtra("freightChanges", false);
        freeModify = activity.getIntent().getBooleanExtra("freeModify", false);
        initView();

        // The filter button belongs to the host activity; each tap shows the same popup anchored
        // to the tapped view.
        activity.tv_btn_filtrate_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popWindow == null) {
                    popWindow = new TakeGoodsInfoPopWindow(activity, false).builder();
                    popWindow.setOnQueryListener(new TakeGoodsInfoPopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(TakeGoodsBean bean) {
                            // Only the arrival organization name, the first selected arrival id
                            // and the arrival type code are taken from the popup; every other
                            // filter keeps the value copied in initView.
                            statisticsFiltrateBean.setArriveOrg(bean.getArriveOrg());
                            if (bean.getArriveOrgId() != null && bean.getArriveOrgId().size() > 0) {
                                statisticsFiltrateBean.setArriveOrgId(bean.getArriveOrgId().get(0));
                            } else {
                                // A null or empty id list clears the id, so a previously chosen
                                // arrival organization stops filtering.
                                statisticsFiltrateBean.setArriveOrgId(null);
                            }
                            statisticsFiltrateBean.setArriveTypeCode(bean.getArriveTypeCode());
                            // A new filter starts again from the first page, so the response
                            // replaces the table rather than appending to it.
                            page = 0;
                            // Unlike the table's refresh and load-more calls, this call passes
                            // true as its fourth argument.
                            takeStatisticsInfoPresent.getTakeGroupList(statisticsFiltrateBean, takeOrgId, page, true, freightChanges, freeModify);
                        }
                    });
                    popWindow.setOrganChooseListener(new OrganChooseListener() {
                        @Override
                        public void chooseListener(String type, List<OrganItemBean> selects) {
                            // Opens the organ chooser with the current selection; its result
                            // returns to this fragment's onActivityResult under the same request
                            // code 10086.
                            Intent intent = new Intent(activity, OrganChooseActivity.class);
                            intent.putExtra("flag", "notBusiness");
                            intent.putExtra("type", type);
                            // The cast to Serializable throws if the list's runtime class is not
                            // serializable.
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
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10086) {
                // Unchecked cast of the list the chooser returns under selectDate, the same key
                // used to send the current selection.
                List<OrganItemBean> list = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
                String type = data.getStringExtra("type");
                // popWindow is null in a fragment instance that never showed the popup, and the
                // guard drops the result in that case.
                if (popWindow != null) {
                    popWindow.setOrgan(type, list);
                }
            }
        }
    }

    /**
     * Stores the caller's filter bean under the TakeGoodsBean key, which initView reads back when
     * the view is set up.
     */
    public static TakeArriveGroupStatisticsFragment newInstance(TakeGoodsBean takeGoodsBean) {
        TakeArriveGroupStatisticsFragment fragment = new TakeArriveGroupStatisticsFragment();
        Bundle args = new Bundle();
        args.putSerializable("TakeGoodsBean", takeGoodsBean);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the filter bean, presenter, columns, adapter and table listeners; it runs from
     * initAllMembersView after the two freight flags are set.
     */
    private void initView() {
        takeOrgId = getActivity().getIntent().getLongExtra("takeOrgId", 0);
        // getArguments is null unless the fragment came from newInstance, in which case this line
        // throws.
        TakeGoodsBean bean = (TakeGoodsBean) getArguments().getSerializable("TakeGoodsBean");
        // Only the first arrival id is kept; with a null or empty list the id keeps the new bean's
        // default. The take and current organization id lists below follow the same first-element
        // rule.
        if (bean.getArriveOrgId() != null && bean.getArriveOrgId().size() > 0) {
            statisticsFiltrateBean.setArriveOrgId(bean.getArriveOrgId().get(0));
        }
        statisticsFiltrateBean.setArriveOrg(bean.getArriveOrg());
        statisticsFiltrateBean.setTakeOrg(bean.getTakeOrg());
        statisticsFiltrateBean.setArriveTypeCode(bean.getArriveTypeCode());
        statisticsFiltrateBean.setBigCustomerNo(bean.getBigCustomerNo());
        statisticsFiltrateBean.setDeliverFeeType(bean.getDeliverFeeType());
        statisticsFiltrateBean.setEndBillingDate(bean.getEndBillingDate());
        statisticsFiltrateBean.setEndSignForDate(bean.getEndSignForDate());
        // Sign status is copied only when it is non-null, leaving the target's default otherwise.
        if (bean.isOrderSignStatus() != null) {
            statisticsFiltrateBean.setOrderSignStatus(bean.isOrderSignStatus());
        }
        statisticsFiltrateBean.setOrderStatus(bean.getOrderStatus());// 运单状态
        statisticsFiltrateBean.setOrderType(bean.getOrderType());
        statisticsFiltrateBean.setStartBillingDate(bean.getStartBillingDate());
        statisticsFiltrateBean.setStartSignForDate(bean.getStartSignForDate());
        statisticsFiltrateBean.setTakeTypeCode(bean.getTakeTypeCode());
        statisticsFiltrateBean.setTakeBranchCode(bean.getTakeBranchCode());
        statisticsFiltrateBean.setArriveBranchCode(bean.getArriveBranchCode());
        //付款类型
        statisticsFiltrateBean.setPaymentType(bean.getPaymentType());
        statisticsFiltrateBean.setSignPaymentType(bean.getSignPaymentType());
        statisticsFiltrateBean.setBigCustomPaymentType(bean.getBigCustomPaymentType());
        if (bean.getTakeOrgId() != null && bean.getTakeOrgId().size() > 0) {
            statisticsFiltrateBean.setTakeOrgId(bean.getTakeOrgId().get(0));
        }
        // Default sort: direction AES with an empty property, the same pair the header listener
        // restores when a sort is cleared.
        statisticsFiltrateBean.setDirection("AES");
        statisticsFiltrateBean.setProperty("");
        statisticsFiltrateBean.setTakeChannels(bean.getTakeChannels());
        statisticsFiltrateBean.setRouterTypeCodes(bean.getRouterTypeCodes());
        statisticsFiltrateBean.setArriveOrgIsOut(bean.isArriveOrgIsOut());
        statisticsFiltrateBean.setTakeOrgIsOut(bean.isTakeOrgIsOut());

        //当前位置
        statisticsFiltrateBean.setCurrentOrg(bean.getCurrentOrg());
        if (bean.getCurrentOrgId() != null && bean.getCurrentOrgId().size() > 0) {
            statisticsFiltrateBean.setCurrentOrgId(bean.getCurrentOrgId().get(0));
        }
        statisticsFiltrateBean.setCurrentTypeCode(bean.getCurrentTypeCode());
        // The presenter gets this fragment as its view and the host cast to BaseFragmentActivity,
        // so the host must extend that type.
        takeStatisticsInfoPresent = new TakeStatisticsGroupPresent(TakeArriveGroupStatisticsFragment.this, (BaseFragmentActivity) getActivity());
        // Each column entry carries a title, a width and a key; the widths here are repeated for
        // the totals row in getListSuccess.
        takeGoodsTitleList = new ArrayList<>();
        takeGoodsTitleList.add(new StatisticsAdapterBean("运单数量", 70, "orderNum"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("件数", 50, "num"));
        // With freightChanges set, takeFreight comes before transportCharge; otherwise rebateFee
        // follows it, so the table has 42 columns either way.
        if (freightChanges) {//freightChanges 为 true 时显示开单运费
            takeGoodsTitleList.add(new StatisticsAdapterBean("开单运费", 60, "takeFreight"));
        }
        takeGoodsTitleList.add(new StatisticsAdapterBean("运费", 60, "transportCharge"));
        if (!freightChanges) {
            takeGoodsTitleList.add(new StatisticsAdapterBean("运费回扣", 60, "rebateFee"));
        }
        takeGoodsTitleList.add(new StatisticsAdapterBean("建议运费", 60, "suggestFreight"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("运费增长率", 75, "freightGrowthRate"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("平均运费", 60, "averageFreight"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("代收款", 60, "collectAmount"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("代收运费", 60, "agencyFreight"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("提货应收", 80, "destinationReceivable"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("垫付运费", 60, "advanceFreight"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("送货费", 60, "deliverFee"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("接货费", 60, "receiveFee"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("面单费", 50, "receiptsFee"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("重量(kg)", 60, "weight"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("体积(立方)", 70, "volume"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("费用合计", 80, "totalFee"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("代收合计", 80, "collectTotalFee"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("现付运费", 60, "prepaidFreight"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("提付运费", 60, "destinationFreight"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("月结运费", 60, "monthlyFreight"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("回单付运费", 75, "receiptFreight"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("现付送货费", 75, "prepaidDeliverFee"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("提付送货费", 75, "destinationDeliverFee"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("月结送货费", 75, "monthlyDeliverFee"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("回单付送货费", 90, "receiptDeliverFee"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("保价费", 60, "premiumFee"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("现付保价费", 75, "prepaidPremiumFee"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("提付保价费", 75, "destinationPremiumFee"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("声明价值", 60, "premiumAmount"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("现付接货费", 75, "prepaidReceiveFee"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("提付接货费", 75, "destinationReceiveFee"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("月结接货费", 75, "monthlyReceiveFee"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("回单付接货费", 90, "receiptReceiveFee"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("现付面单费", 75, "prepaidReceiptsFee"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("提付面单费", 75, "destinationReceiptsFee"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("月结面单费", 75, "monthlyReceiptsFee"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("回单付面单费", 90, "receiptReceiptsFee"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("现付合计", 70, "prepaidTotalFee"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("提付合计", 70, "destinationTotalFee"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("月结合计", 70, "monthlyTotalFee"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("回单付合计", 75, "receiptTotalFee"));
        mytablayout_arrival.setTitle(takeGoodsTitleList);
        // The adapter takes its text color and size from the table, and freightChanges, so its
        // cells line up with the header's column choice.
        contentAdapter = new TakeGoodsGroupContentAdapter(getActivity(), mytablayout_arrival.getContentColor(), mytablayout_arrival.getContentSize(), freightChanges);
        mytablayout_arrival.setContentAdapter(contentAdapter);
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
                mytablayout_arrival.autoRefresh();
            }
        });
        mytablayout_arrival.autoRefresh();
        mytablayout_arrival.setTableRefreshListener(new MyStatisticsTableLayout.MyTableRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always reloads from page 0 with the current filters and sort.
                page = 0;
                takeStatisticsInfoPresent.getTakeGroupList(statisticsFiltrateBean, takeOrgId, page, false, freightChanges, freeModify);
            }
        });
        mytablayout_arrival.setTableLoadMoreListener(new MyStatisticsTableLayout.MyTableLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more asks for the next page, for example page 2 after pages 0 and 1 are
                // shown; if that request fails, showToast lowers page back to 1.
                page++;
                takeStatisticsInfoPresent.getTakeGroupList(statisticsFiltrateBean, takeOrgId, page, false, freightChanges, freeModify);
            }
        });
    }

    @Override
    public void getListSuccess(ArrivalStatisticsListBean arrivalStatisticsListBean) {
        loadingDialog.dismiss();
        mytablayout_arrival.finishRefreshAndLoad();
        // Totals are rebuilt from scratch for every response, never accumulated across pages.
        bottomList.clear();
        // A missing or empty page ends paging; on page 0 the table is also emptied with a total of
        // 0, while on a later page the rows already shown stay.
        if (arrivalStatisticsListBean == null || arrivalStatisticsListBean.getContent() == null || arrivalStatisticsListBean.getContent().size() == 0) {
            mytablayout_arrival.setEnableLoadMore(false);
            if (page == 0) {
                leftList.clear();
                contentAdapter.removeAll();
                mytablayout_arrival.setContent(leftList, bottomList, 0);
            }
        } else {
            // Totals come from the response's total object, formatted by Utils.setString, in the
            // same order and widths as takeGoodsTitleList.
            ArrivalStatisticsBean totalObject = arrivalStatisticsListBean.getTotalObject();
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getOrderNum()), 70));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getNum()), 50));
            // Same freightChanges switch as the header, keeping each total under its own column.
            if (freightChanges) {//freightChanges 为 true 时显示开单运费
                bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getTakeFreight()), 60));
            }
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getTransportCharge()), 60));
            if (!freightChanges) {
                bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getRebateFee()), 60));
            }
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getSuggestFreight()), 60));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getFreightGrowthRate()), 75));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getAverageFreight()), 60));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getCollectAmount()), 60));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getAgencyFreight()), 60));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getDestinationReceivable()), 80));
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

            // The first page replaces the left column, the adapter data and the totals row, and
            // passes the total element count to the table.
            if (page == 0) {
                leftList.clear();
                for (ArrivalStatisticsBean arrivalStatisticsBean : arrivalStatisticsListBean.getContent()) {
                    leftList.add(arrivalStatisticsBean.getArriveOrg());
                }
                contentAdapter.update(arrivalStatisticsListBean.getContent());
                mytablayout_arrival.setContent(leftList, bottomList, arrivalStatisticsListBean.getTotalElements());
            } else {
                // Later pages append names and adapter rows; updateContent receives the whole
                // accumulated left column but not bottomList.
                for (ArrivalStatisticsBean arrivalStatisticsBean : arrivalStatisticsListBean.getContent()) {
                    leftList.add(arrivalStatisticsBean.getArriveOrg());
                }
                contentAdapter.addData(arrivalStatisticsListBean.getContent());
                mytablayout_arrival.updateContent(leftList);
            }
            // Paging ends on the last page or when there are no elements. Example: with totalPages
            // 3, loading page 2 gives 3 == 2 + 1 and disables load-more, while page 1 leaves it
            // enabled.
            if (arrivalStatisticsListBean == null || arrivalStatisticsListBean.getTotalPages() == page + 1 || arrivalStatisticsListBean.getContent() == null || arrivalStatisticsListBean.getTotalElements() == 0) {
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
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (page > 0) {
            page--;
        }
        // Closes the dialog and ends the table's refresh or load state, so a failed request does
        // not leave the table waiting.
        loadingDialog.dismiss();
        Utils.shortToast(getActivity(), msg);
        mytablayout_arrival.finishRefreshAndLoad();
    }
}
