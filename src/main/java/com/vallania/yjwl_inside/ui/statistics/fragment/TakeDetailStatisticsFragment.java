/*
 * Shows a paged, sortable and filterable table of take-order details inside
 * TakeGoodsStatisticsInfoActivity. The initial query comes in as a TakeGoodsBean argument and is
 * copied into statisticsFiltrateBean. That bean then carries the filters and sort order for every
 * request, which goes to TakeStatisticsInfoPresent along with takeOrgId and the page number.
 * Refresh, load-more, title clicks and filter queries all start requests. Results come back
 * through getListSuccess, which rebuilds the totals row and either replaces or appends rows, and
 * through showToast, which ends a pending load. Three flags from the host intent decide which
 * columns exist, and the titles, totals row and adapter must all agree on them.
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
import com.vallania.yjwl_inside.bean.ArrivalStatisticsDetailBean;
import com.vallania.yjwl_inside.bean.ArrivalStatisticsDetailListBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.bean.TakeGoodsBean;
import com.vallania.yjwl_inside.iface.OrganChooseListener;
import com.vallania.yjwl_inside.iface.statistics.ITakeStatisticsInfoView;
import com.vallania.yjwl_inside.presenter.statistics.TakeStatisticsInfoPresent;
import com.vallania.yjwl_inside.ui.main.activity.OrganChooseActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.TakeGoodsStatisticsInfoActivity;
import com.vallania.yjwl_inside.ui.statistics.adapter.TakeInfoContentAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.TakeGoodsInfoPopWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Must be created through newInstance and hosted by TakeGoodsStatisticsInfoActivity, because
 * initView reads its arguments and initAllMembersView casts the host activity; either call throws
 * otherwise.
 */
public class TakeDetailStatisticsFragment extends BaseFragment implements ITakeStatisticsInfoView {
    /**
     * Table widget that receives the column titles, the order-number column, the row adapter and
     * the totals row, and that raises the refresh, load-more and title-click events handled in
     * initView.
     */
    @BindView(R.id.mytablayout_arrival)
    MyStatisticsTableLayout mytablayout_arrival;

    /**
     * Created in initView with this fragment as its view; every list request in this class goes
     * through its getTakeDetailList.
     */
    private TakeStatisticsInfoPresent takeStatisticsInfoPresent;

    /**
     * Order numbers of the rows shown, in display order. It is replaced on page 0 and appended to
     * on later pages, so it stays in step with the rows held by contentAdapter.
     */
    private List<String> leftList = new ArrayList<>();

    /**
     * Column definitions built once in initView; which columns appear depends on isChangeOrg and
     * freightChanges.
     */
    private List<StatisticsAdapterBean> arrivalTitleList;
    /**
     * Totals row, rebuilt on every non-empty response. Entry i must match column i of
     * arrivalTitleList in order and width, including the same conditional columns, or totals land
     * under the wrong heading.
     */
    private List<StatisticsAdapterBean> bottomList = new ArrayList<>();
    /**
     * Zero-based page index sent with each request. Refresh, filter query and title click reset it
     * to 0, load-more raises it, and showToast lowers it again when a pending load-more gets a
     * message instead of data.
     */
    private int page = 0;
    /**
     * True while a load-more request is pending, so a failed one can step the page back.
     */
    private boolean loadingMore;

    /**
     * 当前页面所有的查询Key
     */
    private TakeGoodsBean statisticsFiltrateBean = new TakeGoodsBean();

    /**
     * 筛选弹出框
     */
    private TakeGoodsInfoPopWindow popWindow;
    /**
     * Host activity, cast in initAllMembersView; its intent supplies the three flags and its
     * tv_btn_filtrate opens the filter popup.
     */
    private TakeGoodsStatisticsInfoActivity activity;

    /**
     * Read from the host intent, defaulting to 0 when absent, and passed beside
     * statisticsFiltrateBean in every request.
     */
    private long takeOrgId;

    /**
     * 为true时显示开单运费列，不显示运费回扣列
     **/
    private boolean freightChanges;
    /**
     * 为true时显示修改人、修改部门列
     **/
    private boolean isChangeOrg;
    /**
     * 随明细查询一起提交的标记
     **/
    private boolean freeModify;

    /**
     * Row adapter built with the same freightChanges and isChangeOrg flags as the titles, so its
     * cells can follow the same column set.
     */
    private TakeInfoContentAdapter contentAdapter;


    @Override
    public int getContentViewId() {
        return R.layout.fragment_take_detail_statistics;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        activity = (TakeGoodsStatisticsInfoActivity) getActivity();
        // The flags are read before initView runs because initView uses them to pick columns;
        // reading them later would build the default column set with no change columns and with
        // the rebate column.
        freightChanges = activity.getIntent().getBooleanExtra("freightChanges", false);
        isChangeOrg = activity.getIntent().getBooleanExtra("isChangeOrg", false);
        freeModify = activity.getIntent().getBooleanExtra("freeModify", false);
        initView();
        activity.tv_btn_filtrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is built lazily on the first click and reused afterwards, so its
                // listeners are registered only once and it keeps the flag values read at startup.
                if (popWindow == null) {
                    popWindow = new TakeGoodsInfoPopWindow(activity, true, freightChanges, isChangeOrg).builder();
                    popWindow.setOnQueryListener(new TakeGoodsInfoPopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(TakeGoodsBean takeGoodsBean) {
                            // Only the fields the popup edits are copied; everything else in
                            // statisticsFiltrateBean, such as dates, statuses, channels and the
                            // current sort, keeps the value set from the arguments or by earlier
                            // actions.
                            statisticsFiltrateBean.setArriveOrg(takeGoodsBean.getArriveOrg());
                            // The popup returns a list of arrive org ids but the query holds one
                            // id, so only the first is used, e.g. [12, 40] gives 12; a null or
                            // empty list clears the id.
                            if (takeGoodsBean.getArriveOrgId() != null && takeGoodsBean.getArriveOrgId().size() > 0) {
                                statisticsFiltrateBean.setArriveOrgId(takeGoodsBean.getArriveOrgId().get(0));
                            } else {
                                statisticsFiltrateBean.setArriveOrgId(null);
                            }
                            statisticsFiltrateBean.setShipPhone(takeGoodsBean.getShipPhone());
                            statisticsFiltrateBean.setShipName(takeGoodsBean.getShipName());
                            statisticsFiltrateBean.setReceiveName(takeGoodsBean.getReceiveName());
                            statisticsFiltrateBean.setReceivePhone(takeGoodsBean.getReceivePhone());
                            statisticsFiltrateBean.setOrderNo(takeGoodsBean.getOrderNo());
                            // Take org, change name and take type come from the popup only when
                            // the change columns are on. Otherwise the take org id is set to null,
                            // which also drops any take org id copied from the arguments in
                            // initView.
                            if (isChangeOrg) {
                                if (takeGoodsBean.getTakeOrgId() != null && takeGoodsBean.getTakeOrgId().size() > 0)
                                    statisticsFiltrateBean.setTakeOrgId(takeGoodsBean.getTakeOrgId().get(0));
                                else
                                    statisticsFiltrateBean.setTakeOrgId(null);
                                statisticsFiltrateBean.setChangeName(takeGoodsBean.getChangeName());
                                statisticsFiltrateBean.setTakeTypeCode(takeGoodsBean.getTakeTypeCode());
                            } else statisticsFiltrateBean.setTakeOrgId(null);
                            statisticsFiltrateBean.setArriveTypeCode(takeGoodsBean.getArriveTypeCode());
                            // A new filter starts again from the first page, so getListSuccess
                            // replaces the rows. This call passes true as the fourth argument,
                            // where refresh and load-more pass false.
                            page = 0;
                            takeStatisticsInfoPresent.getTakeDetailList(statisticsFiltrateBean, takeOrgId, page, true, freightChanges, isChangeOrg, freeModify);
                        }
                    });

                    popWindow.setOrganChooseListener(new OrganChooseListener() {
                        @Override
                        public void chooseListener(String type, List<OrganItemBean> selects) {
                            // Opens the organ chooser with the current selection, using the type
                            // both as the type extra and as the title; request code 10086 is the
                            // one checked in onActivityResult.
                            Intent intent = new Intent(activity, OrganChooseActivity.class);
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
        // Only OK results for request 10086 are handled. The chosen list and type go back to the
        // popup; if the popup was never built, the result is dropped.
        if (resultCode == Activity.RESULT_OK && requestCode == 10086) {
            List<OrganItemBean> list = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
            String type = data.getStringExtra("type");
            if (null != popWindow) {
                popWindow.setOrgan(type, list);
            }
        }
    }


    /**
     * Stores the initial query under the key "TakeGoodsBean", which initView reads back; a
     * fragment made without these arguments makes initView throw on the null bundle.
     */
    public static TakeDetailStatisticsFragment newInstance(TakeGoodsBean takeGoodsBean) {
        TakeDetailStatisticsFragment fragment = new TakeDetailStatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("TakeGoodsBean", takeGoodsBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Copies the initial query into statisticsFiltrateBean, creates the presenter, builds the
     * columns and adapter, registers the table listeners and starts the first load.
     */
    private void initView() {
        takeOrgId = getActivity().getIntent().getLongExtra("takeOrgId", 0);
        TakeGoodsBean arriveBean = (TakeGoodsBean) getArguments().getSerializable("TakeGoodsBean");

        // Id lists are reduced to their first element. A null or empty list leaves the field unset
        // rather than clearing it.
        if (arriveBean.getArriveOrgId() != null && arriveBean.getArriveOrgId().size() > 0) {
            statisticsFiltrateBean.setArriveOrgId(arriveBean.getArriveOrgId().get(0));
        }
        statisticsFiltrateBean.setArriveOrg(arriveBean.getArriveOrg());

        statisticsFiltrateBean.setTakeOrg(arriveBean.getTakeOrg());
        statisticsFiltrateBean.setArriveTypeCode(arriveBean.getArriveTypeCode());
        statisticsFiltrateBean.setBigCustomerNo(arriveBean.getBigCustomerNo());
        statisticsFiltrateBean.setDeliverFeeType(arriveBean.getDeliverFeeType());
        statisticsFiltrateBean.setEndBillingDate(arriveBean.getEndBillingDate());
        statisticsFiltrateBean.setEndSignForDate(arriveBean.getEndSignForDate());
        // The sign status is boxed, so it is copied only when present, leaving the filter bean's
        // own value otherwise.
        if (arriveBean.isOrderSignStatus() != null)
            statisticsFiltrateBean.setOrderSignStatus(arriveBean.isOrderSignStatus());
        statisticsFiltrateBean.setOrderStatus(arriveBean.getOrderStatus());
        statisticsFiltrateBean.setOrderType(arriveBean.getOrderType());
        statisticsFiltrateBean.setStartBillingDate(arriveBean.getStartBillingDate());
        statisticsFiltrateBean.setStartSignForDate(arriveBean.getStartSignForDate());
        statisticsFiltrateBean.setTakeTypeCode(arriveBean.getTakeTypeCode());
        statisticsFiltrateBean.setTakeBranchCode(arriveBean.getTakeBranchCode());
        statisticsFiltrateBean.setArriveBranchCode(arriveBean.getArriveBranchCode());
        statisticsFiltrateBean.setPaymentType(arriveBean.getPaymentType());
        statisticsFiltrateBean.setSignPaymentType(arriveBean.getSignPaymentType());
        statisticsFiltrateBean.setBigCustomPaymentType(arriveBean.getBigCustomPaymentType());
        statisticsFiltrateBean.setTakeChannels(arriveBean.getTakeChannels());
        statisticsFiltrateBean.setTakeOrgIsOut(arriveBean.isTakeOrgIsOut());
        statisticsFiltrateBean.setArriveOrgIsOut(arriveBean.isArriveOrgIsOut());
        statisticsFiltrateBean.setCurrentOrg(arriveBean.getCurrentOrg());
        if (arriveBean.getCurrentOrgId() != null && arriveBean.getCurrentOrgId().size() > 0) {
            statisticsFiltrateBean.setCurrentOrgId(arriveBean.getCurrentOrgId().get(0));
        }
        statisticsFiltrateBean.setCurrentTypeCode(arriveBean.getCurrentTypeCode());
        if (arriveBean.getTakeOrgId() != null && arriveBean.getTakeOrgId().size() > 0) {
            statisticsFiltrateBean.setTakeOrgId(arriveBean.getTakeOrgId().get(0));
        }
        // Default sort: direction "AES" with an empty property. A title click that passes null
        // restores the same pair.
        statisticsFiltrateBean.setDirection("AES");
        statisticsFiltrateBean.setProperty("");
        statisticsFiltrateBean.setRouterTypeCodes(arriveBean.getRouterTypeCodes());

        takeStatisticsInfoPresent = new TakeStatisticsInfoPresent(this, (BaseFragmentActivity) getActivity());

        arrivalTitleList = new ArrayList<>();
        // Column order: the two change columns come first when isChangeOrg is on, and exactly one
        // of takeFreight (freightChanges on) or rebateFee (off) sits next to transportCharge. That
        // gives 51 fixed columns plus one, so 52 columns, or 54 with the change columns.
        if (isChangeOrg) {
            arrivalTitleList.add(new StatisticsAdapterBean("修改人", 75, "changeName"));
            arrivalTitleList.add(new StatisticsAdapterBean("修改部门", 120, "changeOrg"));
        }
        arrivalTitleList.add(new StatisticsAdapterBean("开单时间", 140, "billingDate"));
        arrivalTitleList.add(new StatisticsAdapterBean("运达时间", 140, "arrivedDate"));
        arrivalTitleList.add(new StatisticsAdapterBean("开单部门", 120, "takeOrg"));
        arrivalTitleList.add(new StatisticsAdapterBean("运达部门", 120, "arriveOrg"));
        arrivalTitleList.add(new StatisticsAdapterBean("当前部门", 120, "currentOrg"));
        arrivalTitleList.add(new StatisticsAdapterBean("发货人", 75, "shipName"));
        arrivalTitleList.add(new StatisticsAdapterBean("发货人电话", 80, "shipPhone"));
        arrivalTitleList.add(new StatisticsAdapterBean("收货人", 75, "receiveName"));
        arrivalTitleList.add(new StatisticsAdapterBean("收货人电话", 80, "receivePhone"));
        arrivalTitleList.add(new StatisticsAdapterBean("收货地址", 90, "receiveMapAddress"));
        arrivalTitleList.add(new StatisticsAdapterBean("详细地址", 90, "receiveDetailAddress"));
        arrivalTitleList.add(new StatisticsAdapterBean("货物名称", 90, "goodsName"));
        arrivalTitleList.add(new StatisticsAdapterBean("件数", 50, "num"));
        arrivalTitleList.add(new StatisticsAdapterBean("重量(kg)", 60, "weight"));
        arrivalTitleList.add(new StatisticsAdapterBean("体积(立方)", 70, "volume"));
        arrivalTitleList.add(new StatisticsAdapterBean("大客户账号", 80, "bigCustomerNo"));
        if (freightChanges)
            arrivalTitleList.add(new StatisticsAdapterBean("开单运费", 60, "takeFreight"));
        arrivalTitleList.add(new StatisticsAdapterBean("运费", 60, "transportCharge"));
        if (!freightChanges)
            arrivalTitleList.add(new StatisticsAdapterBean("运费回扣", 60, "rebateFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("建议运费", 60, "suggestFreight"));
        arrivalTitleList.add(new StatisticsAdapterBean("代收款", 60, "collectAmount"));
        arrivalTitleList.add(new StatisticsAdapterBean("代收运费", 60, "agencyFreight"));
        arrivalTitleList.add(new StatisticsAdapterBean("垫付运费", 60, "advanceFreight"));
        arrivalTitleList.add(new StatisticsAdapterBean("送货费", 60, "deliverFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("接货费", 60, "receiveFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("面单费", 50, "receiptsFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("费用合计", 80, "totalFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("代收合计", 80, "collectTotalFee"));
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
        arrivalTitleList.add(new StatisticsAdapterBean("业务员", 75, "o.creator"));
        arrivalTitleList.add(new StatisticsAdapterBean("客户备注", 90, "remark"));
        arrivalTitleList.add(new StatisticsAdapterBean("公司备注", 90, "companyRemark"));
        arrivalTitleList.add(new StatisticsAdapterBean("是否带回单", 75, "receipt"));
        arrivalTitleList.add(new StatisticsAdapterBean("关联单号", 120, "relationOrderNo"));
        mytablayout_arrival.setTitle(arrivalTitleList);
        // The adapter takes the table's content color and size so its cells match the table's
        // styling.
        contentAdapter = new TakeInfoContentAdapter(getActivity(), mytablayout_arrival.getContentColor(), mytablayout_arrival.getContentSize(), freightChanges, isChangeOrg);
        mytablayout_arrival.setContentAdapter(contentAdapter);

        mytablayout_arrival.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {

            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                // The page is reset before the reload so the newly sorted results start from the
                // first page and replace the rows instead of being appended.
                page = 0;
                // A non-null item supplies its own direction and property; null means the sort was
                // cleared and the default pair is restored.
                if (null != itemData) {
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
                // Refresh always asks for the first page, so getListSuccess takes the replace
                // path.
                page = 0;
                takeStatisticsInfoPresent.getTakeDetailList(statisticsFiltrateBean, takeOrgId,  page, false, freightChanges, isChangeOrg, freeModify);
            }
        });

        mytablayout_arrival.setTableLoadMoreListener(new MyStatisticsTableLayout.MyTableLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request so getListSuccess appends the rows.
                // loadingMore lets showToast undo the increment if data does not arrive.
                page++;
                loadingMore = true;
                takeStatisticsInfoPresent.getTakeDetailList(statisticsFiltrateBean, takeOrgId,  page, false, freightChanges, isChangeOrg, freeModify);
            }
        });
    }

    @Override
    public void getListSuccess(ArrivalStatisticsDetailListBean arrivalStatisticsDetailBean) {
        // loadingMore is cleared first so a later message does not roll back a page that did load.
        // The refresh and load indicators are then closed, and the totals row is emptied before it
        // is rebuilt.
        loadingDialog.dismiss();
        loadingMore = false;
        mytablayout_arrival.finishRefreshAndLoad();
        bottomList.clear();
        // A null response, null content and an empty content list are all treated as no data and
        // turn load-more off.
        if (null == arrivalStatisticsDetailBean || null == arrivalStatisticsDetailBean.getContent() || arrivalStatisticsDetailBean.getContent().size() == 0) {
            mytablayout_arrival.setEnableLoadMore(false);
            // An empty response on page 0 clears the table. On a later page the rows already shown
            // are left as they are.
            if (page == 0) {
                leftList.clear();
                contentAdapter.removeAll();
                mytablayout_arrival.setContent(leftList, bottomList, 0);
            }
        } else {
            // The totals row is built in the same order and widths as arrivalTitleList, with the
            // same flag checks, so any change to the column list must be mirrored here. With both
            // flags off this adds 51 entries, matching the 52 titles minus the rebate column's
            // absence... rather, matching the 51 fixed titles plus rebateFee once the
            // !freightChanges branch adds it.
            if (isChangeOrg) {
                bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getChangeName()), 75));
                bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getChangeOrg()), 120));
            }
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getBillingDate()), 140));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getArrivedDate()), 140));

            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getTakeOrg()), 120));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getArriveOrg()), 120));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getCurrentOrg()), 120));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getShipName()), 75));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getShipPhone()), 80));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getReceiveName()), 75));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getReceivePhone()), 80));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getReceiveMapAddress()), 90));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getReceiveDetailAddress()), 90));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getGoodsName()), 90));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getNum()), 50));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getWeight()), 60));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getVolume()), 70));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getBigCustomerNo()), 80));
            if (freightChanges) {
                bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getTakeFreight()), 60));
            }
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getTransportCharge()), 60));
            if (!freightChanges) {
                bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getRebateFee()), 60));
            }
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getSuggestFreight()), 60));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getCollectAmount()), 60));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getAgencyFreight()), 60));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getAdvanceFreight()), 60));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getDeliverFee()), 60));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getReceiveFee()), 60));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getReceiptsFee()), 50));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getTotalFee()), 80));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getCollectTotalFee()), 80));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getPrepaidFreight()), 60));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getDestinationFreight()), 60));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getMonthlyFreight()), 60));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getReceiptFreight()), 75));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getPrepaidDeliverFee()), 75));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getDestinationDeliverFee()), 75));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getMonthlyDeliverFee()), 75));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getReceiptDeliverFee()), 90));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getPremiumFee()), 60));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getPrepaidPremiumFee()), 75));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getDestinationPremiumFee()), 75));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getPremiumAmount()), 60));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getPrepaidReceiveFee()), 75));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getDestinationReceiveFee()), 75));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getMonthlyReceiveFee()), 75));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getReceiptReceiveFee()), 90));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getPrepaidReceiptsFee()), 75));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getDestinationReceiptsFee()), 75));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getMonthlyReceiptsFee()), 75));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getReceiptReceiptsFee()), 90));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getCreator()), 75));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getRemark()), 90));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getCompanyRemark()), 90));
            // The 是否带回单 column gets a fixed dash instead of a value from the totals object.
            bottomList.add(new StatisticsAdapterBean("-", 75));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getRelationOrderNo()), 120));
            // On the first page, rows, order numbers and totals all replace what was shown, and
            // the table gets totalElements for its count.
            if (page == 0) {
                leftList.clear();
                for (ArrivalStatisticsDetailBean detailBean : arrivalStatisticsDetailBean.getContent()) {
                    leftList.add(detailBean.getOrderNo());
                }
                contentAdapter.update(arrivalStatisticsDetailBean.getContent());
                mytablayout_arrival.setContent(leftList, bottomList, arrivalStatisticsDetailBean.getTotalElements());
            } else {
                // Later pages append to both leftList and the adapter so the two stay aligned.
                // Only leftList reaches the table here; the totals row rebuilt above is not passed
                // on this path.
                for (ArrivalStatisticsDetailBean detailBean : arrivalStatisticsDetailBean.getContent()) {
                    leftList.add(detailBean.getOrderNo());
                }
                contentAdapter.addData(arrivalStatisticsDetailBean.getContent());
                mytablayout_arrival.updateContent(leftList);
            }
            // Load-more stays on while pages remain. For example, with totalPages 3, loading page
            // 0 or 1 keeps it on, and loading page 2 gives 3 == 2 + 1, which turns it off. A total
            // of 0 elements also turns it off.
            if (null == arrivalStatisticsDetailBean || arrivalStatisticsDetailBean.getTotalPages() == page + 1
                    || null == arrivalStatisticsDetailBean.getContent() || arrivalStatisticsDetailBean.getTotalElements() == 0) {
                mytablayout_arrival.setEnableLoadMore(false);
            } else {
                mytablayout_arrival.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public void showLoading() {
        // Shows the loading dialog from the base fragment; getListSuccess and showToast both
        // dismiss it.
        loadingDialog.show();
    }

    @Override
    public void showToast(String message) {
        // Shows the message as a short toast after closing the loading dialog.
        loadingDialog.dismiss();
        Utils.shortToast(getActivity(), message);
        // A message while a load-more is pending rolls the page back. For example, a load-more
        // from page 1 asks for page 2; if a message arrives, page returns to 1, so the next
        // load-more asks for page 2 again. The page > 0 check keeps the index from going negative,
        // and a message with no pending load-more leaves the page as it is.
        if (loadingMore && page > 0) {
            page--;
        }
        loadingMore = false;
        // Closes the refresh and load indicators so the table can start another pull or load-more.
        mytablayout_arrival.finishRefreshAndLoad();
    }
}
