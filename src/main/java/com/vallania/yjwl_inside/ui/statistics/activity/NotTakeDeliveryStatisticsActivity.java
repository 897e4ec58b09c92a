/*
 * Shows a paged, sortable table of statistics rows, one per arrival organization, with a totals
 * row at the bottom. The filter bean holds the billing date range, order status, arrival branch
 * code and sort direction and property, and is sent with every request. Queries from the filter
 * pop window, table refreshes and load-more all call the presenter's getList with the filter bean
 * and mPage. Results come back through getListSuccess, while showToast ends a request and rolls
 * back a pending load-more page. Organization picking goes out to OrganChooseActivity and comes
 * back through onActivityResult into the pop window.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.NotTakeDeliveryStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.NotTakeDeliveryStatisticsListBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.statistics.INotTakeDeliveryStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.NotTakeDeliveryStatisticsPresent;
import com.vallania.yjwl_inside.ui.main.activity.OrganChooseActivity;
import com.vallania.yjwl_inside.ui.statistics.adapter.NotTakeDeliveryStatisticsAdapter;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.NotTakeDeliveryPopWindow;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as the view for NotTakeDeliveryStatisticsPresent, which reports results and messages back
 * through the interface methods below.
 */
public class NotTakeDeliveryStatisticsActivity extends BaseActivity
        implements INotTakeDeliveryStatisticsView {

    /**
     * Bound by ButterKnife from the layout returned by getContentViewId; it draws the headers, the
     * left name column, the content grid and the totals row.
     */
    @BindView(R.id.mytablayout_not_takedelivery)
    MyStatisticsTableLayout mTableLayout;
    protected NotTakeDeliveryStatisticsAdapter contentAdapter;

    /**
     * Arrival organization names, one per loaded content row and in the same order as the
     * adapter's rows, so a left-column position also indexes the adapter's content list.
     */
    private List<String> mLeftList = new ArrayList<>();
    /**
     * Totals row, rebuilt on each successful response in the same column order as mTitleList.
     */
    private List<StatisticsAdapterBean> mBottomList = new ArrayList<>();
    /**
     * Column headers built in initBundleData; initView passes this list to the table, so
     * initBundleData has to have run before initView.
     */
    private List<StatisticsAdapterBean> mTitleList;
    /**
     * Zero-based page index: reset to 0 for a new query, sort or refresh, and incremented before
     * each load-more request.
     */
    int mPage = 0;
    /**
     * True while a load-more request is pending, so a failed request can step the page back.
     */
    private boolean mLoadingMore = false;
    /**
     * Current filter and sort criteria; a pop window query replaces it whole, and row clicks pass
     * it on to the detail screen.
     */
    NotTakeDeliveryStatisticsFiltrateBean profitListBean = new NotTakeDeliveryStatisticsFiltrateBean();
    NotTakeDeliveryStatisticsPresent mPresent;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Both range ends start at the current time, so the first range runs from today to today (both
     * ends format to the same yyyy-MM-dd string).
     */
    private Calendar selectedDateBegin = Calendar.getInstance();
    private Calendar selectedDateEnd = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before initView because the table listeners set up there call
        // mPresent.
        mPresent = new NotTakeDeliveryStatisticsPresent(this, this);
        initView();
        // No request is sent here; the first list load starts from the pop window's query or from
        // a table refresh.
        showPop(findViewById(R.id.app_title_right_txt));
    }

    private void initView() {
        mTableLayout.setTitle(mTitleList);
        contentAdapter = new NotTakeDeliveryStatisticsAdapter(mContext);
        mTableLayout.setContentAdapter(contentAdapter);

        // Default filter: today's billing range and the "NORMAL" order status.
        profitListBean.setStartBillingDate(sdf.format(selectedDateBegin.getTime()));
        profitListBean.setEndBillingDate(sdf.format(selectedDateEnd.getTime()));
        profitListBean.setOrderStatus("NORMAL");

        UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
        // Uses the user's parent organization code when stored info exists and the code is
        // non-empty; otherwise the fixed default code is used.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
            profitListBean.setArriveBranchCode(userInfo.getParentOrgCode());
        } else {
            profitListBean.setArriveBranchCode("000001");
        }
        // A header click re-sorts from the first page: the clicked column's direction and property
        // go into the filter, or, for a null item, direction "AES" with an empty property, and
        // then the table is asked to refresh.
        mTableLayout.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                mPage = 0;
                if (itemData != null) {
                    profitListBean.setDirection(itemData.getDirection());
                    profitListBean.setProperty(itemData.getProperty());
                } else {
                    profitListBean.setDirection("AES");
                    profitListBean.setProperty("");
                }
                mTableLayout.autoRefresh();
            }
        });
        // A row click opens the detail screen with the whole current filter and the arriveOrgId of
        // the adapter row at the clicked position.
        mTableLayout.setTableLeftItemListener(new MyStatisticsTableLayout.MyTableLeftItemListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, NotTakeDeliveryStatisticsInfoActivity.class);
                intent.putExtra("profitListBean", profitListBean);
                intent.putExtra("arriveOrgId", contentAdapter.getContentList().get(position).getArriveOrgId());
                startActivity(intent);
            }
        });
        // A pull-to-refresh reloads page 0 with the current filter; the third argument is false
        // here, while the pop window query passes true.
        mTableLayout.setTableRefreshListener(() -> {
            mPage = 0;
            mPresent.getList(profitListBean, mPage, false);
        });
        // The flag is set before the pre-increment so that, if the request fails, showToast can
        // undo it; after page 0 this asks for page 1.
        mTableLayout.setTableLoadMoreListener(() -> {
            mLoadingMore = true;
            mPresent.getList(profitListBean, ++mPage, false);
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_not_takedelivery_statistics;
    }

    @Override
    protected void initBundleData() {
        // Forty columns, each a header label plus the property key used for sorting; the order
        // must match the forty totals added in getListSuccess, and the billing date column is 140
        // wide in both places.
        mTitleList = new ArrayList<>();
        mTitleList.add(new StatisticsAdapterBean("运单数量", "orderNum"));
        mTitleList.add(new StatisticsAdapterBean("提货应收", "destinationReceivable"));
        mTitleList.add(new StatisticsAdapterBean("垫付运费", "advanceFreight"));
        mTitleList.add(new StatisticsAdapterBean("件数", "num"));
        mTitleList.add(new StatisticsAdapterBean("重量", "weight"));
        mTitleList.add(new StatisticsAdapterBean("体积", "volume"));
        mTitleList.add(new StatisticsAdapterBean("运费", "transportCharge"));
        mTitleList.add(new StatisticsAdapterBean("建议运费", "suggestFreight"));
        mTitleList.add(new StatisticsAdapterBean("运费增长率", "freightGrowthRate"));
        mTitleList.add(new StatisticsAdapterBean("代收款", "collectAmount"));
        mTitleList.add(new StatisticsAdapterBean("代收运费", "agencyFreight"));
        mTitleList.add(new StatisticsAdapterBean("送货费", "deliverFee"));
        mTitleList.add(new StatisticsAdapterBean("接货费", "receiveFee"));
        mTitleList.add(new StatisticsAdapterBean("面单费", "receiptsFee"));
        mTitleList.add(new StatisticsAdapterBean("费用合计", "totalFee"));
        mTitleList.add(new StatisticsAdapterBean("代收合计", "collectTotalFee"));
        mTitleList.add(new StatisticsAdapterBean("开单时间", 140, "billingDate"));
        mTitleList.add(new StatisticsAdapterBean("现付运费", "prepaidFreight"));
        mTitleList.add(new StatisticsAdapterBean("提付运费", "destinationFreight"));
        mTitleList.add(new StatisticsAdapterBean("月结运费", "monthlyFreight"));
        mTitleList.add(new StatisticsAdapterBean("回单付运费", "receiptFreight"));
        mTitleList.add(new StatisticsAdapterBean("现付送货费", "prepaidDeliverFee"));
        mTitleList.add(new StatisticsAdapterBean("提付送货费", "destinationDeliverFee"));
        mTitleList.add(new StatisticsAdapterBean("月结送货费", "monthlyDeliverFee"));
        mTitleList.add(new StatisticsAdapterBean("回单付送货费", "receiptDeliverFee"));
        mTitleList.add(new StatisticsAdapterBean("保价费", "premiumFee"));
        mTitleList.add(new StatisticsAdapterBean("现付保价费", "prepaidPremiumFee"));
        mTitleList.add(new StatisticsAdapterBean("提付保价费", "destinationPremiumFee"));
        mTitleList.add(new StatisticsAdapterBean("声明价值", "premiumAmount"));
        mTitleList.add(new StatisticsAdapterBean("现付接货费", "prepaidReceiveFee"));
        mTitleList.add(new StatisticsAdapterBean("月结接货费", "monthlyReceiveFee"));
        mTitleList.add(new StatisticsAdapterBean("回单付接货费", "receiptReceiveFee"));
        mTitleList.add(new StatisticsAdapterBean("现付面单费", "prepaidReceiptsFee"));
        mTitleList.add(new StatisticsAdapterBean("提付面单费", "destinationReceiptsFee"));
        mTitleList.add(new StatisticsAdapterBean("月结面单费", "monthlyReceiptsFee"));
        mTitleList.add(new StatisticsAdapterBean("回单付面单费", "receiptReceiptsFee"));
        mTitleList.add(new StatisticsAdapterBean("现付合计", "prepaidTotalFee"));
        mTitleList.add(new StatisticsAdapterBean("提付合计", "destinationTotalFee"));
        mTitleList.add(new StatisticsAdapterBean("月结合计", "monthlyTotalFee"));
        mTitleList.add(new StatisticsAdapterBean("回单付合计", "receiptTotalFee"));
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
        }
    }

    NotTakeDeliveryPopWindow mPopWindow;

    /**
     * Posted to the anchor view; the window is built on the first call and reused afterwards, so
     * its listeners are set only once.
     */
    public void showPop(View view) {
        // posted so the pop window is built and shown once the anchor view is attached
        view.post(new Runnable() {
            @Override
            public void run() {
                if (mPopWindow == null) {
                    mPopWindow = new NotTakeDeliveryPopWindow((BaseActivity) mContext, findViewById(R.id.v_top)).builder();
                    mPopWindow.setOnQueryListener(new NotTakeDeliveryPopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(NotTakeDeliveryStatisticsFiltrateBean bean) {
                            // Copies the current sort fields into the new filter before replacing
                            // it, so a column sort survives a new query, which then restarts at
                            // page 0.
                            bean.setDirection(profitListBean.getDirection());
                            bean.setProperty(profitListBean.getProperty());
                            profitListBean = bean;
                            mPage = 0;
                            mPresent.getList(profitListBean, mPage, true);
                        }
                    });
                    // Opens the organization chooser, passing the type as both type and title;
                    // selects is cast to Serializable, so the list handed in must be serializable.
                    // The result comes back in onActivityResult.
                    mPopWindow.setOrganChooseListener((type, selects) -> {
                        Intent intent = new Intent(mContext, OrganChooseActivity.class);
                        intent.putExtra("flag", "notBusiness");
                        intent.putExtra("type", type);
                        intent.putExtra("selectDate", (Serializable) selects);
                        intent.putExtra("title", type);
                        startActivityForResult(intent, REQUEST_SELECT_ORGAN);
                    });
                }
                mPopWindow.show(view);
            }
        });
    }

    /**
     * Request code shared by startActivityForResult and onActivityResult.
     */
    private static final int REQUEST_SELECT_ORGAN = 103;

    @Override
    public void getListSuccess(NotTakeDeliveryStatisticsListBean listBean) {
        // Ends the pending request first: dismisses the dialog, clears the load-more flag and
        // stops the table's refresh or load animation.
        loadingDialog.dismiss();
        mLoadingMore = false;
        mTableLayout.finishRefreshAndLoad();
        mBottomList.clear();
        // For an empty or missing page, a first page clears the table with a zero count; a later
        // page keeps the loaded rows, and returning here leaves the load-more setting unchanged.
        if (listBean == null || listBean.getContent() == null || listBean.getContent().size() == 0) {
            if (mPage == 0) {
                mLeftList.clear();
                contentAdapter.removeAll();
                mTableLayout.setContent(mLeftList, mBottomList, 0);
            }
            return;
        }
        // If the response has no total object, the totals row stays empty but the content rows are
        // still shown.
        NotTakeDeliveryStatisticsListBean.ContentBean contentBean = listBean.getTotalObject();
        if (contentBean != null) {
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getOrderNum())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getDestinationReceivable())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getAdvanceFreight())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getNum())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getWeight())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(Double.valueOf(contentBean.getVolume()))));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(Integer.valueOf(contentBean.getTransportCharge()))));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getSuggestFreight())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getFreightGrowthRate())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getCollectAmount())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getAgencyFreight())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getDeliverFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getReceiveFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getReceiptsFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getTotalFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getCollectTotalFee())));
            // Width 140 matches the billing date header column.
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getBillingDate()), 140));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getPrepaidFreight())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getDestinationFreight())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getMonthlyFreight())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getReceiptFreight())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getPrepaidDeliverFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getDestinationDeliverFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getMonthlyDeliverFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getReceiptDeliverFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getPremiumFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getPrepaidPremiumFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getDestinationPremiumFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getPremiumAmount())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getPrepaidReceiveFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getMonthlyReceiveFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getReceiptReceiveFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getPrepaidReceiptsFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getDestinationReceiptsFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getMonthlyReceiptsFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getReceiptReceiptsFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getPrepaidTotalFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getDestinationTotalFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getMonthlyTotalFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getReceiptTotalFee())));
        }
        // Page 0 replaces the names, the adapter content and the total count; a later page appends
        // to both, keeping mLeftList positions aligned with the adapter.
        if (mPage == 0) {
            mLeftList.clear();
            for (NotTakeDeliveryStatisticsListBean.ContentBean bean : listBean.getContent()) {
                mLeftList.add(bean.getArriveOrg());
            }
            contentAdapter.update(listBean.getContent());
            mTableLayout.setContent(mLeftList, mBottomList, listBean.getTotalElements());
        } else {
            for (NotTakeDeliveryStatisticsListBean.ContentBean bean : listBean.getContent()) {
                mLeftList.add(bean.getArriveOrg());
            }
            contentAdapter.addData(listBean.getContent());
            mTableLayout.updateContent(mLeftList);
        }
        // Load-more stays on until the last page: with totalPages 3, mPage 1 gives 3 != 2 (on),
        // and mPage 2 gives 3 == 3 (off); a total of zero elements also turns it off.
        if(listBean!=null && listBean.getTotalPages()!=(mPage+1) && listBean.getContent()!=null && listBean.getTotalElements()!=0) {
            mTableLayout.setEnableLoadMore(true);
        }else{
            mTableLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Treats any message as the end of the pending request and dismisses the dialog and the
        // table's loading state.
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
        // Rolls back the page taken by a pending load-more: if page 3 was requested and the
        // request fails, mPage returns to 2, so the next load-more asks for page 3 again.
        if (mLoadingMore && mPage > 0) {
            mPage--;
        }
        mLoadingMore = false;
        mTableLayout.finishRefreshAndLoad();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the organization chooser's OK result is handled; the chosen list and type go back
        // to the pop window under the same "selectDate" and "type" keys that were sent.
        if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_ORGAN) {
            List<OrganItemBean> list = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
            String type = data.getStringExtra("type");
            if (mPopWindow != null) {
                mPopWindow.setOrgan(type, list);
            }
        }
    }
}
