/*
 * Shows a paged statistics table with one row per arrival organisation, a fixed header of 44
 * sortable columns and a totals row along the bottom. All requests go through
 * TakeDeliveryStatisticsPresent using one shared filter bean that holds the date range, branch
 * code and sort column. Results come back through getListSuccess, or through showToast on failure.
 * Refresh and the filter popup restart at page 0, while load-more moves to the next page and steps
 * back if that request fails. The filter popup is built lazily, and organisations picked on
 * another screen come back through onActivityResult with request code 10086.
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
import com.vallania.yjwl_inside.bean.ArrivalStatisticsBean;
import com.vallania.yjwl_inside.bean.ArrivalStatisticsListBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.bean.TakeDeliveryStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.OrganChooseListener;
import com.vallania.yjwl_inside.iface.statistics.ITakeDeliveryStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.TakeDeliveryStatisticsPresent;
import com.vallania.yjwl_inside.ui.main.activity.OrganChooseActivity;
import com.vallania.yjwl_inside.ui.statistics.adapter.TakeDeliveryStatisticsAdapter;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.TakeDeliveryPopWindow;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TakeDeliveryStatisticsActivity extends BaseActivity implements ITakeDeliveryStatisticsView{

    @BindView(R.id.mytablayout_not_takedelivery)
    MyStatisticsTableLayout mTableLayout;

    /**
     * Organisation names for every row loaded so far, in row order, so index i here matches index
     * i of contentAdapter's list; this feeds the table's left column.
     */
    private List<String> mLeftList = new ArrayList<>();
    /**
     * Totals cells, cleared and rebuilt on every successful response; each cell's width must equal
     * the width of the header column above it.
     */
    private List<StatisticsAdapterBean> mBottomList = new ArrayList<>();
    protected TakeDeliveryStatisticsAdapter contentAdapter;
    TakeDeliveryStatisticsPresent mPresent;
    /**
     * Zero-based index of the last page requested; refresh, sorting and filter queries set it to
     * 0, load-more pre-increments it, and a failed load-more steps it back.
     */
    private int mPage = 0;
    /**
     * Set only by the load-more listener, so showToast can tell a failed load-more (whose page
     * increment must be undone) from other failures.
     */
    private boolean mLoadingMore = false;
    /**
     * Created once on the first showPop run and then reused, so its listeners are attached only
     * once.
     */
    private TakeDeliveryPopWindow mPopWindow;

    /**
     * Current query sent with every request and handed to the detail screen; a popup query
     * replaces it with a new bean, carrying over only the sort direction and property.
     */
    private TakeDeliveryStatisticsFiltrateBean profitListBean = new TakeDeliveryStatisticsFiltrateBean();
    /**
     * Both query dates are written in this pattern, as four-digit year, month, day joined by
     * dashes.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
    /**
     * 选中起始日期
     */
    private Calendar selectedDateBegin = Calendar.getInstance();
    /**
     * 选中结束日期
     */
    private Calendar selectedDateEnd = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is passed for both constructor arguments; it receives the presenter's
        // results through the ITakeDeliveryStatisticsView methods below.
        mPresent = new TakeDeliveryStatisticsPresent(this, this);
        initView();
    }

    /**
     * Wires the table to the adapter and the presenter, and seeds the initial query. mTitleList is
     * assigned only in initBundleData, so that must have run before this.
     */
    private void initView() {
        mTableLayout.setTitle(mTitleList);
        contentAdapter = new TakeDeliveryStatisticsAdapter(mContext);
        mTableLayout.setContentAdapter(contentAdapter);
        // Both calendars were created at the same moment, so the first query covers a single day,
        // the current date, for both start and end.
        profitListBean.setStartSignForDate(sdf.format(selectedDateBegin.getTime()));
        profitListBean.setEndSignForDate(sdf.format(selectedDateEnd.getTime()));

        // The branch code comes from the stored user's parent organisation code; when there is no
        // user or the code is empty, the fixed code "000001" is used instead.
        UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
            profitListBean.setArriveBranchCode(userInfo.getParentOrgCode());
        } else {
            profitListBean.setArriveBranchCode("000001");
        }

        // Tapping a header column changes the sort. A non-null item supplies its own direction and
        // property. A null item means no sort, so direction falls back to "AES" with an empty
        // property. The page resets so the re-sorted list starts from its first page.
        mTableLayout.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                mPage = 0;
                if(itemData != null){
                    profitListBean.setDirection(itemData.getDirection());
                    profitListBean.setProperty(itemData.getProperty());
                }else {
                    profitListBean.setDirection("AES");
                    profitListBean.setProperty("");
                }
                mTableLayout.autoRefresh();
            }
        });

        mTableLayout.setTableLeftItemListener(new MyStatisticsTableLayout.MyTableLeftItemListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes contentAdapter's list, so the tapped row's arriveOrgId is sent
                // to the detail screen together with the whole current filter.
                Intent i = new Intent(mContext, TakeDeliveryStatisticsInfoActivity.class);
                i.putExtra("profitListBean", profitListBean);
                i.putExtra("arriveOrgId", contentAdapter.getContentList().get(position).getArriveOrgId());
                startActivity(i);
            }
        });

        // A pull-to-refresh always reloads page 0 with false as the last argument; the popup query
        // is the only caller that passes true.
        mTableLayout.setTableRefreshListener(() -> {
            mPage = 0;
            mPresent.getList(profitListBean, mPage,false);
        });
        // The page is incremented before the call. For example, after page 0 has loaded, this
        // requests page 1, and showToast turns mPage back to 0 if that request fails.
        mTableLayout.setTableLoadMoreListener(() -> {
            mLoadingMore = true;
            mPresent.getList(profitListBean, ++mPage,false);
        });

        // Opens the filter popup as soon as the screen starts, anchored to the title bar's right
        // text view.
        showPop(findViewById(R.id.app_title_right_txt));

    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_takedelivery_statistics;
    }


    private List<StatisticsAdapterBean> mTitleList;

    /**
     * Defines the header columns as label, width and sort property; the property is what a header
     * tap puts into the query. Column order and widths must match the totals cells built in
     * getListSuccess. For example, the third column, "运费", is 60 wide with property
     * transportCharge, and the third totals cell is getTransportCharge, also 60 wide.
     */
    @Override
    protected void initBundleData() {

        mTitleList = new ArrayList<>();

        mTitleList.add(new StatisticsAdapterBean("运单数量", 70, "orderNum"));
        mTitleList.add(new StatisticsAdapterBean("件数", 50, "num"));
        mTitleList.add(new StatisticsAdapterBean("运费", 60, "transportCharge"));
        mTitleList.add(new StatisticsAdapterBean("建议运费", 60, "suggestFreight"));
        mTitleList.add(new StatisticsAdapterBean("运费增长率", 75, "freightGrowthRate"));
        mTitleList.add(new StatisticsAdapterBean("平均运费", 60, "averageFreight"));
        mTitleList.add(new StatisticsAdapterBean("平均件数", 60, "averageNum"));
        mTitleList.add(new StatisticsAdapterBean("代收款", 60, "collectAmount"));
        mTitleList.add(new StatisticsAdapterBean("代收运费", 60, "agencyFreight"));
        mTitleList.add(new StatisticsAdapterBean("提货应收", 80, "destinationReceivable"));
        mTitleList.add(new StatisticsAdapterBean("线下提货应收", 90, "destinationReceivableOffline"));
        mTitleList.add(new StatisticsAdapterBean("线上提货应收", 90, "destinationReceivableOnline"));
        mTitleList.add(new StatisticsAdapterBean("垫付运费", 60, "advanceFreight"));
        mTitleList.add(new StatisticsAdapterBean("送货费", 60, "deliverFee"));
        mTitleList.add(new StatisticsAdapterBean("接货费", 60, "receiveFee"));
        mTitleList.add(new StatisticsAdapterBean("面单费", 50, "receiptsFee"));
        mTitleList.add(new StatisticsAdapterBean("重量", 60, "weight"));
        mTitleList.add(new StatisticsAdapterBean("体积", 70, "volume"));
        mTitleList.add(new StatisticsAdapterBean("费用合计", 80, "totalFee"));
        mTitleList.add(new StatisticsAdapterBean("代收合计", 80, "collectTotalFee"));
        mTitleList.add(new StatisticsAdapterBean("现付运费", 60, "prepaidFreight"));
        mTitleList.add(new StatisticsAdapterBean("提付运费", 60, "destinationFreight"));
        mTitleList.add(new StatisticsAdapterBean("月结运费", 60, "monthlyFreight"));
        mTitleList.add(new StatisticsAdapterBean("回单付运费", 75, "receiptFreight"));
        mTitleList.add(new StatisticsAdapterBean("现付送货费", 75, "prepaidDeliverFee"));
        mTitleList.add(new StatisticsAdapterBean("提付送货费", 75, "destinationDeliverFee"));
        mTitleList.add(new StatisticsAdapterBean("月结送货费", 75, "monthlyDeliverFee"));
        mTitleList.add(new StatisticsAdapterBean("回单付送货费", 90, "receiptDeliverFee"));
        mTitleList.add(new StatisticsAdapterBean("保价费", 60, "premiumFee"));
        mTitleList.add(new StatisticsAdapterBean("现付保价费", 75, "prepaidPremiumFee"));
        mTitleList.add(new StatisticsAdapterBean("提付保价费", 75, "destinationPremiumFee"));
        mTitleList.add(new StatisticsAdapterBean("声明价值", 60, "premiumAmount"));
        mTitleList.add(new StatisticsAdapterBean("现付接货费", 75, "prepaidReceiveFee"));
        mTitleList.add(new StatisticsAdapterBean("提付接货费", 75, "destinationReceiveFee"));
        mTitleList.add(new StatisticsAdapterBean("月结接货费", 75, "monthlyReceiveFee"));
        mTitleList.add(new StatisticsAdapterBean("回单付接货费", 90, "receiptReceiveFee"));
        mTitleList.add(new StatisticsAdapterBean("现付面单费", 75, "prepaidReceiptsFee"));
        mTitleList.add(new StatisticsAdapterBean("提付面单费", 75, "destinationReceiptsFee"));
        mTitleList.add(new StatisticsAdapterBean("月结面单费", 75, "monthlyReceiptsFee"));
        mTitleList.add(new StatisticsAdapterBean("回单付面单费", 90, "receiptReceiptsFee"));
        mTitleList.add(new StatisticsAdapterBean("现付合计", 70, "prepaidTotalFee"));
        mTitleList.add(new StatisticsAdapterBean("提付合计", 70, "destinationTotalFee"));
        mTitleList.add(new StatisticsAdapterBean("月结合计", 70, "monthlyTotalFee"));
        mTitleList.add(new StatisticsAdapterBean("回单付合计", 75, "receiptTotalFee"));
    }

    /**
     * The left title button closes the screen; the right title text reopens the filter popup.
     */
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

    /**
     * View.post queues the work on the UI thread, so the popup is built and shown after the
     * current layout pass rather than immediately.
     */
    public void showPop(View view) {
        view.post(new Runnable() {
            @Override
            public void run() {
                if (mPopWindow == null) {
                    mPopWindow = new TakeDeliveryPopWindow((BaseActivity) mContext, findViewById(R.id.v_top)).builder();
                    mPopWindow.setOnQueryListener(new TakeDeliveryPopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(TakeDeliveryStatisticsFiltrateBean profitListBean) {
                            profitListBean.setDirection(TakeDeliveryStatisticsActivity.this.profitListBean.getDirection());
                            profitListBean.setProperty(TakeDeliveryStatisticsActivity.this.profitListBean.getProperty());
                            TakeDeliveryStatisticsActivity.this.profitListBean = profitListBean;
                            mPage = 0;
                            mPresent.getList(TakeDeliveryStatisticsActivity.this.profitListBean, mPage,true);
                        }
                    });
                    mPopWindow.setOrganChooseListener(new OrganChooseListener() {
                        @Override
                        public void chooseListener(String type, List<OrganItemBean> selects) {
                            Intent intent = new Intent(mContext, OrganChooseActivity.class);
                            intent.putExtra("flag","notBusiness");
                            intent.putExtra("type", type);//当前要选择的类型
                            intent.putExtra("selectDate", (Serializable) selects);//已选的数据
                            intent.putExtra("title", type);
                            startActivityForResult(intent, 10086);
                        }
                    });
                }
                // Shown on every call, anchored to the view that was passed in.
                mPopWindow.show(view);
            }
        });
    }

    /**
     * Only a RESULT_OK reply to request 10086 is handled, and the picked organisations and their
     * type are handed back to the popup. The reply must carry an Intent, because data is
     * dereferenced without a check.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10086:
                    List<OrganItemBean> list = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
                    String type = data.getStringExtra("type");
                    if (mPopWindow != null) {
                        mPopWindow.setOrgan(type, list);
                    }
                    break;
                default:
            }
        }
    }


    @Override
    public void getListSuccess(ArrivalStatisticsListBean listBean) {
        // Every response, empty or not, clears the load-more flag, hides the loading dialog and
        // ends the table's refresh or load animation before any content is touched.
        mLoadingMore = false;
        loadingDialog.dismiss();
        mTableLayout.finishRefreshAndLoad();
        mBottomList.clear();
        // An empty first page clears all rows and totals and shows a count of 0. An empty later
        // page leaves the existing rows and the load-more setting as they were.
        if (listBean == null || listBean.getContent() == null || listBean.getContent().size() == 0) {
            if(mPage == 0){
                mLeftList.clear();
                contentAdapter.removeAll();
                mTableLayout.setContent(mLeftList, mBottomList, 0);
            }
        } else {
            // The totals row is filled only when the response has a total object; otherwise
            // mBottomList stays empty after the clear above. The 44 cells follow the header order
            // and widths set in initBundleData.
            ArrivalStatisticsBean bottomItem = listBean.getTotalObject();
            if (bottomItem != null) {
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomItem.getOrderNum()), 70));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomItem.getNum()), 50));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomItem.getTransportCharge()), 60));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomItem.getSuggestFreight()), 60));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomItem.getFreightGrowthRate()), 75));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomItem.getAverageFreight()), 60));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomItem.getAverageNum()), 60));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomItem.getCollectAmount()), 60));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomItem.getAgencyFreight()), 60));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomItem.getDestinationReceivable()), 80));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomItem.getDestinationReceivableOffline()), 90));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomItem.getDestinationReceivableOnline()), 90));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomItem.getAdvanceFreight()), 60));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomItem.getDeliverFee()), 60));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomItem.getReceiveFee()), 60));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomItem.getReceiptsFee()), 50));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomItem.getWeight()), 60));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomItem.getVolume()), 70));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomItem.getTotalFee()), 80));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomItem.getCollectTotalFee()), 80));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomItem.getPrepaidFreight()), 60));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomItem.getDestinationFreight()), 60));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomItem.getMonthlyFreight()), 60));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomItem.getReceiptFreight()), 75));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomItem.getPrepaidDeliverFee()), 75));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomItem.getDestinationDeliverFee()), 75));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomItem.getMonthlyDeliverFee()), 75));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomItem.getReceiptDeliverFee()), 90));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomItem.getPremiumFee()), 60));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomItem.getPrepaidPremiumFee()), 75));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomItem.getDestinationPremiumFee()), 75));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomItem.getPremiumAmount()), 60));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomItem.getPrepaidReceiveFee()), 75));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomItem.getDestinationReceiveFee()), 75));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomItem.getMonthlyReceiveFee()), 75));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomItem.getReceiptReceiveFee()), 90));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomItem.getPrepaidReceiptsFee()), 75));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomItem.getDestinationReceiptsFee()), 75));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomItem.getMonthlyReceiptsFee()), 75));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomItem.getReceiptReceiptsFee()), 90));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomItem.getPrepaidTotalFee()), 70));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomItem.getDestinationTotalFee()), 70));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomItem.getMonthlyTotalFee()), 70));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bottomItem.getReceiptTotalFee()), 75));
            }

            // Page 0 replaces the row names and adapter content and passes the total element
            // count. A later page appends to both lists, and the table receives the whole
            // accumulated name list.
            if (mPage == 0) {
                mLeftList.clear();
                for (ArrivalStatisticsBean tableBean : listBean.getContent()
                ) {
                    mLeftList.add(tableBean.getArriveOrg());
                }
                contentAdapter.update(listBean.getContent());
                mTableLayout.setContent(mLeftList, mBottomList,listBean.getTotalElements());

            } else {
                for (ArrivalStatisticsBean tableBean : listBean.getContent()
                ) {
                    mLeftList.add(tableBean.getArriveOrg());
                }
                contentAdapter.addData(listBean.getContent());
                mTableLayout.updateContent(mLeftList);
            }
            // Load-more stays on until the page just loaded is the last one, or until there are no
            // elements at all. For example, with totalPages 2, loading mPage 0 gives 2 != 1 and
            // keeps it on, while loading mPage 1 gives 2 == 2 and turns it off.
            if (listBean != null && listBean.getTotalPages() != mPage + 1 && listBean.getContent() != null&& listBean.getTotalElements() != 0) {//如果共有3页  当前页等于2是为最后一页
                mTableLayout.setEnableLoadMore(true);
            } else {
                mTableLayout.setEnableLoadMore(false);
            }
        }



    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    /**
     * The failure path shows the message and ends the table's refresh or load animation. When the
     * failed request was a load-more, mPage is decremented so the next load-more asks for the same
     * page again. The mPage > 0 check keeps the index from going below 0.
     */
    @Override
    public void showToast(String msg) {
        if (mLoadingMore && mPage > 0) {
            mPage--;
        }
        mLoadingMore = false;
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
        mTableLayout.finishRefreshAndLoad();
    }
}
