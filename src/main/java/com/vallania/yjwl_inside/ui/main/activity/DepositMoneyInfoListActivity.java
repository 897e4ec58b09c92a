/*
 * Shows the deposit-money entries of one organisation as a wide statistics table, with a left
 * column of order numbers, 34 data columns and a totals row. The organisation id comes from the
 * launching intent. initBundleData builds the column headers, initView wires the table and sends
 * the first request for the creation day, and the presenter answers through getListSuccess or
 * showToast. A single DepositMoneyInfoListCmd, profitListBean, holds the query; header taps and
 * the filter popup edit it in place and then call autoRefresh. mPage is the zero-based page last
 * requested, and load-more advances it before asking.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.DepositMoneyInfoListBean;
import com.vallania.yjwl_inside.bean.DepositMoneyInfoListItemBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.iface.main.IDepositMoneyInfoListView;
import com.vallania.yjwl_inside.network.cmd.main.DepositMoneyInfoListCmd;
import com.vallania.yjwl_inside.presenter.main.DepositMoneyInfoListPresent;
import com.vallania.yjwl_inside.ui.main.adapter.DepositMoneyInfoListAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.mianPopWindow.DepositMoneyInfoListPopWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DepositMoneyInfoListActivity extends BaseActivity implements IDepositMoneyInfoListView {
    @BindView(R.id.layout_salesman)
    MyStatisticsTableLayout mTableLayout;
    /**
     * Holds the body rows: page 0's rows replace its data and later pages are appended, in step
     * with mLeftList.
     */
    protected DepositMoneyInfoListAdapter contentAdapter;
    DepositMoneyInfoListPresent mPresent;
    /**
     * Column headers with width and sort property. They are filled in initBundleData and read by
     * initView, so they must exist before initView runs.
     */
    private List<StatisticsAdapterBean> mTitleList;
    /**
     * Order numbers for the fixed left column, one per body row, kept in the same order as
     * contentAdapter's data.
     */
    private List<String> mLeftList = new ArrayList<>();
    /**
     * Totals row, rebuilt on every successful response. Its entries must match mTitleList one for
     * one, in order and in width.
     */
    private List<StatisticsAdapterBean> mBottomList = new ArrayList<>();
    /**
     * Filter popup, built on the first tap of the title's right text and then reused.
     */
    DepositMoneyInfoListPopWindow popWindow;
    /**
     * The one query object sent with every request. Sort, dates, order number and orgId are set on
     * it in place, so later pages keep the same filters.
     */
    private DepositMoneyInfoListCmd profitListBean;

    /**
     * Zero-based page most recently requested. When it is 0 the next response replaces the table;
     * any higher value appends.
     */
    private int mPage = 0;
    /**
     * Read from the intent extra "orgId"; it is 0 when the caller passed none.
     */
    int orgId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView needs mTableLayout bound and mTitleList filled by the time super.onCreate
        // returns. The presenter is created before initView because initView sends the first
        // request.
        super.onCreate(savedInstanceState);
        mPresent = new DepositMoneyInfoListPresent(this, this);
        initView();
    }

    /**
     * Formats dates as year-month-day with no time part; both query bounds use it.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Taken when the activity is created, so the first query starts and ends on that same day.
     */
    private Calendar startTakeDate = Calendar.getInstance();


    private void initView() {
        mTableLayout.setTitle(mTitleList);
        contentAdapter = new DepositMoneyInfoListAdapter(mContext);
        mTableLayout.setContentAdapter(contentAdapter);

        // Default query: ascending direction with no sort property set, both bounds on the
        // creation day, and the org from the intent.
        profitListBean = new DepositMoneyInfoListCmd();
        profitListBean.setDirection("asc");
        profitListBean.setStartTime(sdf.format(startTakeDate.getTime()));
        profitListBean.setEndTime(sdf.format(startTakeDate.getTime()));
        orgId = getIntent().getIntExtra("orgId", 0);
        profitListBean.setOrgId(orgId);
        mPage = 0;
        // First load, from page 0. Only this call passes true as the third argument; refresh and
        // load-more pass false.
        mPresent.getList(profitListBean, mPage, true);

        // Tapping a column header changes the sort and starts again from page 0.
        mTableLayout.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {


            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                mPage = 0;
                // A null item clears the sort property and goes back to ascending, the same state
                // initView starts with.
                if (itemData != null) {
                    profitListBean.setDirection(itemData.getDirection());
                    profitListBean.setProperty(itemData.getProperty());
                } else {
                    profitListBean.setProperty("");
                    profitListBean.setDirection("asc");
                }
                // The request is left to autoRefresh. profitListBean already holds the new sort,
                // so the reload that follows uses it.
                mTableLayout.autoRefresh();
            }
        });
        // Pull-to-refresh restarts at page 0 with the current filters.
        mTableLayout.setTableRefreshListener(() -> {
            mPage = 0;
            mPresent.getList(profitListBean, mPage, false);
        });
        mTableLayout.setTableLoadMoreListener(() -> {
            // Pre-increment asks for the page after mPage. For example, after page 0 this requests
            // page 1, and if that fails showToast steps mPage back to 0.
            mPresent.getList(profitListBean, ++mPage, false);
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_deposit_money_info_list;
    }

    /**
     * Each header carries a display label, a column width and the sort property sent when that
     * column is tapped. getListSuccess builds its totals row in exactly this order with the same
     * widths, so adding, removing or reordering a column here needs the same change there.
     */
    @Override
    protected void initBundleData() {
        mTitleList = new ArrayList<>();
        mTitleList.add(new StatisticsAdapterBean("额度", 120, "amount"));
        mTitleList.add(new StatisticsAdapterBean("余额", 120, "balance"));
        mTitleList.add(new StatisticsAdapterBean("类型", 120, "type"));
        mTitleList.add(new StatisticsAdapterBean("部门", 130, "name"));
        mTitleList.add(new StatisticsAdapterBean("发生时间", 140, "createTime"));
        mTitleList.add(new StatisticsAdapterBean("运达部门", 130, "arriveOrg"));
        mTitleList.add(new StatisticsAdapterBean("开单部门", 130, "takeOrg"));
        mTitleList.add(new StatisticsAdapterBean("开单时间", 140, "billingDate"));
        mTitleList.add(new StatisticsAdapterBean("提货时间", 140, "signForDate"));
        mTitleList.add(new StatisticsAdapterBean("作废时间", 140, "voidDate"));
        mTitleList.add(new StatisticsAdapterBean("改单时间", 140, "modifyTime"));
        mTitleList.add(new StatisticsAdapterBean("现付运费", 120, "prepaidFreight"));
        mTitleList.add(new StatisticsAdapterBean("提付运费", 120, "destinationFreight"));
        mTitleList.add(new StatisticsAdapterBean("月结运费", 120, "monthlyFreight"));
        mTitleList.add(new StatisticsAdapterBean("回单付运费", 120, "receiptFreight"));
        mTitleList.add(new StatisticsAdapterBean("现付送货费", 120, "prepaidDeliverFee"));
        mTitleList.add(new StatisticsAdapterBean("提付送货费", 120, "destinationDeliverFee"));
        mTitleList.add(new StatisticsAdapterBean("月结送货费", 120, "monthlyDeliverFee"));
        mTitleList.add(new StatisticsAdapterBean("回单付送货费", 120, "receiptDeliverFee"));
        mTitleList.add(new StatisticsAdapterBean("现付保价费", 120, "prepaidPremiumFee"));
        mTitleList.add(new StatisticsAdapterBean("提付保价费", 120, "destinationPremiumFee"));
        mTitleList.add(new StatisticsAdapterBean("声明价值", 120, "premiumAmount"));
        mTitleList.add(new StatisticsAdapterBean("现付接货费", 120, "prepaidReceiveFee"));
        mTitleList.add(new StatisticsAdapterBean("现付面单费", 120, "prepaidReceiptsFee"));
        mTitleList.add(new StatisticsAdapterBean("提付面单费", 120, "destinationReceiptsFee"));
        mTitleList.add(new StatisticsAdapterBean("月结面单费", 120, "monthlyReceiptsFee"));
        mTitleList.add(new StatisticsAdapterBean("回单付面单费", 120, "receiptReceiptsFee"));
        mTitleList.add(new StatisticsAdapterBean("现付合计", 120, "prepaidTotalFee"));
        mTitleList.add(new StatisticsAdapterBean("提付合计", 120, "destinationTotalFee"));
        mTitleList.add(new StatisticsAdapterBean("月结合计", 120, "monthlyTotalFee"));
        mTitleList.add(new StatisticsAdapterBean("回单付合计", 120, "receiptTotalFee"));
        mTitleList.add(new StatisticsAdapterBean("代收款", 120, "collectAmount"));
        mTitleList.add(new StatisticsAdapterBean("代收运费", 120, "agencyFreight"));
        mTitleList.add(new StatisticsAdapterBean("垫付运费", 120, "advanceFreight"));
    }

    /**
     * The back button closes the screen; the title's right text opens the filter popup.
     */
    @OnClick({R.id.app_title_left_btn, R.id.app_title_right_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_left_btn:
                finish();
                break;
            case R.id.app_title_right_txt:
                // Built once and reused, so later taps show the same popup instance.
                if (popWindow == null) {
                    popWindow = new DepositMoneyInfoListPopWindow((BaseActivity) mContext, findViewById(R.id.v_top)).builder();
                    popWindow.setOnQueryListener(new DepositMoneyInfoListPopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(DepositMoneyInfoListCmd bean) {
                            // Only the times and order number are copied in; sort, direction and
                            // orgId stay as they are. The setters add the times, so only the date
                            // of each of the popup's bounds is copied.
                            profitListBean.setEndTime(bean.getEndTime().split(" ")[0]);
                            profitListBean.setStartTime(bean.getStartTime().split(" ")[0]);
                            profitListBean.setOrderNo(bean.getOrderNo());
                            // Reloads through the table's refresh, the same way a header tap does.
                            mTableLayout.autoRefresh();
                        }
                    });
                }
                popWindow.show(view);
                break;
        }
    }

    /**
     * Handles each page response. A non-empty page rebuilds the totals row, then replaces (mPage
     * 0) or appends (later pages) the order numbers and body rows, and decides whether more pages
     * may be loaded. An empty or null response clears the table only when it was for page 0.
     */
    @Override
    public void getListSuccess(DepositMoneyInfoListBean listBean) {
        loadingDialog.dismiss();
        // Both the refresh and load-more indicators are stopped first, whatever the response
        // holds.
        mTableLayout.finishRefreshAndLoad();
        mBottomList.clear();
        if (listBean != null&&listBean.getContent()!=null&&listBean.getContent().size()!=0) {
            DepositMoneyInfoListItemBean totalObject = listBean.getTotalObject();
            // With no totals object, an empty one is used so every cell below still gets a value
            // from Utils.setString.
            if (totalObject == null) {
                totalObject = new DepositMoneyInfoListItemBean();
            }
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getAmount()), 120));
            // The balance column has no total; it always shows a dash.
            mBottomList.add(new StatisticsAdapterBean(Utils.setString("-"), 120));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getType()), 120));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getName()), 130));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getCreateTime()), 140));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getArriveOrg()), 130));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getTakeOrg()), 130));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getBillingDate()), 140));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getSignForDate()), 140));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getVoidDate()), 140));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getModifyTime()), 140));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPrepaidFreight()), 120));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getDestinationFreight()), 120));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getMonthlyFreight()), 120));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiptFreight()), 120));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPrepaidDeliverFee()), 120));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getDestinationDeliverFee()), 120));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getMonthlyDeliverFee()), 120));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiptDeliverFee()), 120));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPrepaidPremiumFee()), 120));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getDestinationPremiumFee()), 120));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPremiumAmount()), 120));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPrepaidReceiveFee()), 120));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPrepaidReceiptsFee()), 120));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getDestinationReceiptsFee()), 120));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getMonthlyReceiptsFee()), 120));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiptReceiptsFee()), 120));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPrepaidTotalFee()), 120));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getDestinationTotalFee()), 120));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getMonthlyTotalFee()), 120));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiptTotalFee()), 120));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getCollectAmount()), 120));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getAgencyFreight()), 120));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getAdvanceFreight()), 120));
            // Page 0 replaces everything and passes the totals row and the total element count.
            // Later pages only append, and they hand the grown left column to updateContent.
            if (mPage == 0) {
                mLeftList.clear();
                for (DepositMoneyInfoListItemBean bean : listBean.getContent()) {
                    mLeftList.add(bean.getOrderNo());
                }
                contentAdapter.update(listBean.getContent());
                mTableLayout.setContent(mLeftList, mBottomList, listBean.getTotalElements());
            } else {
                for (DepositMoneyInfoListItemBean bean : listBean.getContent()) {
                    mLeftList.add(bean.getOrderNo());
                }
                contentAdapter.addData(listBean.getContent());
                mTableLayout.updateContent(mLeftList);
            }
            // Pages are zero-based, so the last page is reached when totalPages equals mPage + 1.
            // With totalPages 3, loading page 2 gives 3 == 3 and load-more is switched off; after
            // page 1 it stays on.
            if (listBean != null && (listBean.getTotalPages() == mPage + 1 || listBean.getContent() == null || listBean.getTotalElements() == 0)) {
                mTableLayout.setEnableLoadMore(false);
            } else {
                mTableLayout.setEnableLoadMore(true);
            }
        } else {
            // An empty later page leaves the loaded rows and the load-more state untouched. Only
            // an empty first page empties the table and shows a count of 0.
            if (mPage == 0) {
                mLeftList.clear();
                contentAdapter.removeAll();
                mTableLayout.setContent(mLeftList, mBottomList, 0);
            }
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    /**
     * Shows msg and, like getListSuccess, ends the loading state by dismissing the dialog and
     * stopping the table's indicators.
     */
    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
        // A failed load more steps the page back, so the next load more asks for the same page.
        if (mPage > 0) {
            mPage--;
        }
        mTableLayout.finishRefreshAndLoad();
    }
}
