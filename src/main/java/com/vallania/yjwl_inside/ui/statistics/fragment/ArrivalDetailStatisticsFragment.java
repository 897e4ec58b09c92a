/*
 * Shows arrival statistics as a scrollable table: a left column of order numbers, a body of
 * per-order rows, and a bottom totals row, filled page by page from a presenter. The hosting
 * activity's intent supplies the shared filter bean, the delivery department id and two permission
 * flags. A popup filter, a sort on column-title clicks, pull-to-refresh and load-more all edit the
 * same filter bean and page counter and then ask the presenter for data. The presenter answers
 * through getListSuccess, or through showToast on failure. Column titles, totals cells and adapter
 * rows must stay in the same order.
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
import com.vallania.yjwl_inside.bean.ArriveFiltrateBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.bean.TakeGoodsBean;
import com.vallania.yjwl_inside.iface.OrganChooseListener;
import com.vallania.yjwl_inside.iface.statistics.IArrivalStatisticsInfoView;
import com.vallania.yjwl_inside.presenter.statistics.ArrivalStatisticsInfoPresent;
import com.vallania.yjwl_inside.ui.main.activity.OrganChooseActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.ArrivalStatisticsInfoActivity;
import com.vallania.yjwl_inside.ui.statistics.adapter.ArrivalInfoContentAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.TakeGoodsInfoPopWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 到货统计详情
 */

public class ArrivalDetailStatisticsFragment extends BaseFragment
        implements IArrivalStatisticsInfoView {

    /**
     * Table widget that draws the fixed titles, the left order-number column, the content
     * adapter's rows and the totals row, and raises refresh, load-more and title-click events.
     */
    @BindView(R.id.mytablayout_arrival)
    MyStatisticsTableLayout mytablayout_arrival;

    /**
     * Body rows of the table; it is replaced on page 0 and appended to on later pages, in step
     * with leftList.
     */
    private ArrivalInfoContentAdapter contentAdapter;
    /**
     * Order numbers for the table's left column, one per body row, in the same order as the
     * adapter's data.
     */
    private List<String> leftList = new ArrayList<>();
    /**
     * Totals row cells, rebuilt from scratch on every successful response; its widths copy the
     * title widths so cells line up under their columns.
     */
    private List<StatisticsAdapterBean> bottomList = new ArrayList<>();

    /**
     * Presenter that loads each page and reports back through the IArrivalStatisticsInfoView
     * callbacks below.
     */
    private ArrivalStatisticsInfoPresent arrivalStatisticsInfoPresent;
    /**
     * Filter and sort state sent with every request; the popup query and the title clicks change
     * it in place, so later refreshes and load-mores reuse it.
     */
    private ArriveFiltrateBean statisticsFiltrateBean;
    private ArrivalStatisticsInfoActivity activity;
    /**
     * Built lazily on the first filter click and then reused, so the conditions chosen in it
     * persist between openings.
     */
    private TakeGoodsInfoPopWindow popWindow;
    private boolean freightChanges;//   true 显示开单运费列，false 显示运费回扣列
    /**
     * Not read here beyond being passed through to the presenter on each request.
     */
    private boolean freeModify;//  费用修改权限
    /**
     * Column definitions (caption, width, property key); the order set here fixes the order of the
     * totals cells built in getListSuccess.
     */
    private List<StatisticsAdapterBean> arrivalTitleList;

    /**
     * Zero-based page index of the last request; refresh, filter and sort reset it to 0, load-more
     * increments it, and a failure steps it back.
     */
    private int page = 0;
    /**
     * Read from the intent with 0 as the default when the extra is absent, then sent unchanged
     * with every request.
     */
    private long arriveOrgId;       //  运达部门id

    /**
     * Layout inflated for this fragment; it must contain the mytablayout_arrival view bound above.
     */
    @Override
    public int getContentViewId() {
        return R.layout.fragment_arrival_statistics_info;
    }


    /**
     * Both flags are read before initView because initView uses freightChanges to choose which
     * freight column appears. The host must be an ArrivalStatisticsInfoActivity, or the cast
     * throws. The activity's filter button opens the popup. A query from the popup overwrites the
     * filter fields and reloads from page 0. Choosing an organisation opens OrganChooseActivity,
     * and its result comes back through onActivityResult.
     */
    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        activity = (ArrivalStatisticsInfoActivity) getActivity();
        freightChanges = activity.getIntent().getBooleanExtra("freightChanges", false);
        freeModify = activity.getIntent().getBooleanExtra("freeModify", false);
        initView();
        activity.tv_btn_filtrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first click builds the popup and attaches its listeners; later clicks
                // just show the same instance anchored to the button.
                if (popWindow == null) {
                    popWindow = new TakeGoodsInfoPopWindow(activity, true, "开单部门", freightChanges).builder();

                    popWindow.setOnQueryListener(new TakeGoodsInfoPopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(TakeGoodsBean bean) {
                            // Copies every popup field into the shared filter bean, replacing
                            // earlier values, so a cleared field in the popup also clears the
                            // filter.
                            statisticsFiltrateBean.setTakeOrgIds(bean.getArriveOrgId());
                            statisticsFiltrateBean.setReceiveName(bean.getReceiveName());
                            statisticsFiltrateBean.setReceivePhone(bean.getReceivePhone());
                            statisticsFiltrateBean.setShipName(bean.getShipName());
                            statisticsFiltrateBean.setShipPhone(bean.getShipPhone());
                            statisticsFiltrateBean.setOrderNo(bean.getOrderNo());
                            statisticsFiltrateBean.setTakeTypeCode(bean.getTakeTypeCode());
                            // A new query must start from the first page so the response replaces
                            // the table rather than being appended.
                            page = 0;
                            arrivalStatisticsInfoPresent.getArrivalStatisticsDetail(statisticsFiltrateBean, arriveOrgId, page, freightChanges, freeModify);
                        }
                    });
                    popWindow.setOrganChooseListener(new OrganChooseListener() {
                        @Override
                        public void chooseListener(String type, List<OrganItemBean> selectDate) {
                            Intent intent = new Intent(activity, OrganChooseActivity.class);
                            intent.putExtra("flag", "notBusiness");
                            intent.putExtra("type", type);
                            // The list is cast to Serializable to go through the intent, so the
                            // OrganItemBean list passed in must actually be serializable.
                            intent.putExtra("selectDate", (Serializable) selectDate);
                            intent.putExtra("title", type);
                            // Request code 10086 is the one onActivityResult checks; the two must
                            // match for the chosen organisations to reach the popup.
                            startActivityForResult(intent, 10086);
                        }
                    });
                }
                popWindow.show(view);
            }
        });
    }

    /**
     * Only a successful result for request 10086 is handled; cancellations and other request codes
     * are ignored. The chosen list and its type are handed back to the popup, which fills its
     * organisation field.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 10086) {
            // Unchecked cast: OrganChooseActivity is expected to return the same "selectDate"
            // extra as a serialized List of OrganItemBean.
            List<OrganItemBean> selectDate = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
            String organType = data.getStringExtra("type");
            // The popup normally exists here because it started this request, but the guard avoids
            // a crash if it does not.
            if (popWindow != null) {
                popWindow.setOrgan(organType, selectDate);
            }
        }
    }

    /**
     * Stores the given filter bean in the fragment's arguments under "TakeGoodsBean" and returns
     * the new fragment.
     */
    public static ArrivalDetailStatisticsFragment newInstance(ArriveFiltrateBean takeGoodsBean) {
        ArrivalDetailStatisticsFragment fragment = new ArrivalDetailStatisticsFragment();
        Bundle args = new Bundle();
        args.putSerializable("TakeGoodsBean", takeGoodsBean);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Reads the department id and filter bean from the host intent, creates the presenter, builds
     * the column titles, attaches the content adapter and registers the title-click, refresh and
     * load-more listeners. The intent must carry a "statisticsFiltrateBean" extra, or the
     * setDirection call below fails on null.
     */
    private void initView() {
        arriveOrgId = activity.getIntent().getLongExtra("arriveOrgId", 0);
        statisticsFiltrateBean = (ArriveFiltrateBean) activity.getIntent().getSerializableExtra("statisticsFiltrateBean");
        arrivalStatisticsInfoPresent = new ArrivalStatisticsInfoPresent(this, (BaseFragmentActivity) getActivity());
        // Default sort: direction "AES" with an empty property, the same pair restored when a
        // title click clears sorting.
        statisticsFiltrateBean.setDirection("AES");
        statisticsFiltrateBean.setProperty("");

        // There are 52 columns either way: freightChanges only decides whether the extra freight
        // column comes just before or just after the transport charge column.
        arrivalTitleList = new ArrayList<>();

        arrivalTitleList.add(new StatisticsAdapterBean("提货应收", 80, "destinationReceivable"));
        arrivalTitleList.add(new StatisticsAdapterBean("开单时间", 140, "billingDate"));
        arrivalTitleList.add(new StatisticsAdapterBean("开单部门", 120, "takeOrg"));
        arrivalTitleList.add(new StatisticsAdapterBean("运达部门", 120, "arriveOrg"));
        arrivalTitleList.add(new StatisticsAdapterBean("当前部门", 120, "currentOrg"));
        arrivalTitleList.add(new StatisticsAdapterBean("到货时间", 140, "arrivedDate"));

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
        // With freightChanges true the order is takeFreight then transportCharge; with false it is
        // transportCharge then rebateFee, so the count stays the same.
        if (freightChanges) {
            arrivalTitleList.add(new StatisticsAdapterBean("开单运费", 60, "takeFreight"));
        }
        arrivalTitleList.add(new StatisticsAdapterBean("运费", 60, "transportCharge"));
        if (!freightChanges) {
            arrivalTitleList.add(new StatisticsAdapterBean("运费回扣", 60, "rebateFee"));
        }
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
        arrivalTitleList.add(new StatisticsAdapterBean("业务员", 75, "creator"));
        arrivalTitleList.add(new StatisticsAdapterBean("客户备注", 90, "remark"));
        arrivalTitleList.add(new StatisticsAdapterBean("公司备注", 90, "companyRemark"));
        arrivalTitleList.add(new StatisticsAdapterBean("是否带回单", 75, "receipt"));

        mytablayout_arrival.setTitle(arrivalTitleList);
        // The adapter takes the table's own content colour and text size so body cells match the
        // left column, plus freightChanges for the conditional column.
        contentAdapter = new ArrivalInfoContentAdapter(activity, mytablayout_arrival.getContentColor(), mytablayout_arrival.getContentSize(), freightChanges);

        mytablayout_arrival.setContentAdapter(contentAdapter);

        // A title click sets the sort from that column, or resets it when itemData is null, then
        // reloads from page 0 through the table's own refresh.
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
        // Starts the table's refresh for the first load; the listener that asks the presenter for
        // page 0 is registered just below.
        mytablayout_arrival.autoRefresh();

        mytablayout_arrival.setTableRefreshListener(new MyStatisticsTableLayout.MyTableRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always reloads the first page with the current filter and sort.
                page = 0;
                arrivalStatisticsInfoPresent.getArrivalStatisticsDetail(statisticsFiltrateBean, arriveOrgId, page, freightChanges, freeModify);
            }
        });

        mytablayout_arrival.setTableLoadMoreListener(new MyStatisticsTableLayout.MyTableLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request; if the request fails, showToast steps
                // it back. For example, a failure at page 3 leaves page at 2.
                page++;
                arrivalStatisticsInfoPresent.getArrivalStatisticsDetail(statisticsFiltrateBean, arriveOrgId, page, freightChanges, freeModify);
            }
        });
    }


    /**
     * Called with one page of results. It closes the loading dialog, ends the table's refresh or
     * load state, rebuilds the totals row, then either replaces the rows and left column (page 0)
     * or appends to them (later pages). Finally it turns load-more on or off from the page counts.
     */
    @Override
    public void getListSuccess(ArrivalStatisticsDetailListBean arrivalStatisticsDetailBean) {
        loadingDialog.dismiss();
        mytablayout_arrival.finishRefreshAndLoad();
        bottomList.clear();
        // An empty or null result on the first page clears the order numbers, the rows and the
        // totals. On a later page the rows already shown are kept. Load-more is turned off.
        if (arrivalStatisticsDetailBean == null || arrivalStatisticsDetailBean.getContent() == null || arrivalStatisticsDetailBean.getContent().size() == 0) {
            mytablayout_arrival.setEnableLoadMore(false);
            if (page == 0) {
                leftList.clear();
                contentAdapter.removeAll();
                mytablayout_arrival.setContent(leftList, bottomList, 0);
            }
            return;
        }

        // Totals cells follow the title order exactly, with the same widths; getTotalObject is
        // assumed non-null whenever the content list is non-empty.
        bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getDestinationReceivable()), 80));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getBillingDate()), 140));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getTakeOrg()), 120));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getArriveOrg()), 120));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getCurrentOrg()), 120));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(arrivalStatisticsDetailBean.getTotalObject().getArrivedDate()), 140));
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
        // The same freightChanges branch as in initView, so the totals row keeps its 52 cells
        // aligned with the 52 titles.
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
        // The last column has no total, so its cell gets a fixed dash.
        bottomList.add(new StatisticsAdapterBean("-", 75));

        // Only page 0 passes the totals row and the total element count to the table through
        // setContent. Later pages call updateContent with the grown left column only.
        if (page == 0) {
            leftList.clear();
            for (ArrivalStatisticsDetailBean statisticsDetailBean : arrivalStatisticsDetailBean.getContent()) {
                leftList.add(statisticsDetailBean.getOrderNo());
            }
            contentAdapter.update(arrivalStatisticsDetailBean.getContent());
            mytablayout_arrival.setContent(leftList, bottomList, arrivalStatisticsDetailBean.getTotalElements());
        } else {
            // Appending keeps leftList and the adapter's rows the same length and order, so each
            // order number sits beside its row.
            for (ArrivalStatisticsDetailBean statisticsDetailBean : arrivalStatisticsDetailBean.getContent()) {
                leftList.add(statisticsDetailBean.getOrderNo());
            }
            contentAdapter.addData(arrivalStatisticsDetailBean.getContent());
            mytablayout_arrival.updateContent(leftList);
        }

        // Load-more stays on while more pages remain. For example, with totalPages 3 it is on
        // after page 0 and page 1, and off after page 2, because 3 equals page + 1. A total of 0
        // elements also turns it off.
        if (arrivalStatisticsDetailBean != null && arrivalStatisticsDetailBean.getTotalPages() != page + 1 && arrivalStatisticsDetailBean.getContent() != null && arrivalStatisticsDetailBean.getTotalElements() != 0) {
            mytablayout_arrival.setEnableLoadMore(true);
        } else {
            mytablayout_arrival.setEnableLoadMore(false);
        }
    }


    /**
     * Shows the base class's loading dialog; getListSuccess and showToast both dismiss it.
     */
    @Override
    public void showLoading() {
        loadingDialog.show();
    }


    /**
     * Reports a message from the presenter. Besides the toast, it closes the loading dialog and
     * ends the table's refresh or load state, so the spinner does not stay up after a failure.
     */
    @Override
    public void showToast(String msg) {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (page > 0) {
            page--;
        }
        loadingDialog.dismiss();
        Utils.shortToast(activity, msg);
        mytablayout_arrival.finishRefreshAndLoad();
    }


}
