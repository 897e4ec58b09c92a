/*
 * Shows a paged, sortable table of stock-detail records for one organisation, with the kind of
 * stock chosen by the "type" intent extra. initBundleData reads the filter bean, the summary bean
 * and the type from the intent, sets the organisation id that matches the type, and builds the
 * column titles. initView then connects the table's title-click, refresh and load-more listeners
 * to the presenter and requests the first refresh. Results arrive in getListSuccess, which fills
 * or extends the rows and builds a totals row lined up with the titles, while showToast handles
 * messages and failures. The page counter and the mLoadingMore flag are shared by the listeners
 * and both callbacks.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.EntrepotStatisticsBean;
import com.vallania.yjwl_inside.bean.EntrepotStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.EntrepotStatisticsInfoBean;
import com.vallania.yjwl_inside.bean.EntrepotStatisticsInfoListBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.iface.statistics.IEntrepotStatisticsInfoView;
import com.vallania.yjwl_inside.presenter.statistics.EntrepotStatisticsInfoPresent;
import com.vallania.yjwl_inside.ui.statistics.adapter.EntrepotInfoContentAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;

import java.util.ArrayList;
import java.util.List;

public class EntrepotStatisticsInfoActivity extends BaseActivity implements
        IEntrepotStatisticsInfoView {

    /**
     * Filter sent with every detail request. It is read from the intent, then changed in place:
     * sort direction, sort property and the organisation id for the current type.
     */
    EntrepotStatisticsFiltrateBean mStatisticsFiltrateBean;
    /**
     * Summary row passed in by the caller. Only the organisation id that matches mType is read
     * from it.
     */
    private EntrepotStatisticsBean entrepotStatisticsBean;
    private EntrepotStatisticsInfoPresent mPresent;
    private EntrepotInfoContentAdapter contentAdapter;

    /**
     * Which stock count the screen shows. It selects the organisation id to filter on and decides
     * which optional columns appear in both the titles and the totals row.
     */
    private String mType;
    /**
     * Column definitions in display order. Each holds a title and a key string, and some also
     * carry a width. Clicking a title sends that entry's direction and property back as the sort.
     */
    private List<StatisticsAdapterBean> mTitleList;
    /**
     * Order numbers for the fixed left column, one per loaded row. The list is cleared when page 0
     * loads and appended to for later pages.
     */
    private List<String> mLeftList = new ArrayList<>();
    /**
     * Totals row. Its cells must match mTitleList in count and order, including the columns that
     * depend on the type, or totals land under the wrong headers.
     */
    private List<StatisticsAdapterBean> mBottomList = new ArrayList<>();
    /**
     * Zero-based page index sent to the presenter. It is reset to 0 on refresh and on sort, and
     * incremented on load more.
     */
    private int page = 0;
    /**
     * True while a load-more request is pending, so a failure can step page back.
     */
    private boolean mLoadingMore = false;
    /**
     * Assigned by EntrepotStatisticsInfoActivity_ViewBinding from the layout, and set back to null
     * when the binding is unbound.
     */
    @BindView(R.id.mytablayout_entrepot_info)
    MyStatisticsTableLayout mTableLayout;

    /**
     * initView dereferences mStatisticsFiltrateBean and mTitleList, so both must already be set by
     * initBundleData when this runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle("库存详情");
        initView();
    }

    private void initView() {
        // Default sort before the first load: ascending direction and an empty property, the same
        // values initBundleData sets.
        mStatisticsFiltrateBean.setDirection("AES");
        mStatisticsFiltrateBean.setProperty("");
        // Titles go in before the content adapter and before any data, so columns exist when rows
        // arrive.
        mTableLayout.setTitle(mTitleList);
        //内容适配器
        contentAdapter = new EntrepotInfoContentAdapter(mContext, mTableLayout.getContentColor(),
                mTableLayout.getContentSize(),mType);
        mTableLayout.setContentAdapter(contentAdapter);//设置内容适配器
        // Tapping a column title restarts from page 0 sorted by that column's direction and
        // property. A null item falls back to the default ascending order with no property.
        mTableLayout.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                page = 0;
                if (itemData != null) {
                    mStatisticsFiltrateBean.setDirection(itemData.getDirection());
                    mStatisticsFiltrateBean.setProperty(itemData.getProperty());
                } else {
                    mStatisticsFiltrateBean.setDirection("AES");
                    mStatisticsFiltrateBean.setProperty("");
                }

                mTableLayout.autoRefresh();

            }
        });

        // Requests the first refresh of the table.
        mTableLayout.autoRefresh();

        //下拉刷新监听
        mTableLayout.setTableRefreshListener(new MyStatisticsTableLayout.MyTableRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                mLoadingMore = false;
                mPresent.getDetailList(mStatisticsFiltrateBean, page,mType);
            }
        });
        //加载更多监听
        mTableLayout.setTableLoadMoreListener(new MyStatisticsTableLayout.MyTableLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is advanced before the request is sent. mLoadingMore lets showToast undo
                // this if the request fails. Example: load more from page 1 asks for 2; on failure
                // page returns to 1, and the next load more asks for 2 again.
                page++;
                mLoadingMore = true;
                mPresent.getDetailList(mStatisticsFiltrateBean, page,mType);

            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_entrepot_statistics_info;
    }

    @Override
    protected void initBundleData() {
        // Both beans and the type are required. The filter bean and mType are used at once, and a
        // switch on a null String throws NullPointerException.
        mStatisticsFiltrateBean = (EntrepotStatisticsFiltrateBean) getIntent().getSerializableExtra("StatisticsFiltrateBean");
        entrepotStatisticsBean = (EntrepotStatisticsBean) getIntent().getSerializableExtra("entrepotStatisticsBean");
        mType = getIntent().getStringExtra("type");
        mStatisticsFiltrateBean.setDirection("AES");
        mStatisticsFiltrateBean.setProperty("");

        // Each type filters on a different organisation id taken from the summary row. Any other
        // type sets none of them.
        switch (mType) {
            case "ARRIVE_STOCK_COUNT"://到货库存
                mStatisticsFiltrateBean.setArriveOrgId(entrepotStatisticsBean.getArriveOrgId());
                break;
            case "CURRENT_STOCK_COUNT"://当前库存
                mStatisticsFiltrateBean.setCurrentOrgId(entrepotStatisticsBean.getCurrentOrgId());
                break;
            case "TAKE_STOCK_COUNT":
                mStatisticsFiltrateBean.setTakeOrgId(entrepotStatisticsBean.getTakeOrgId());
                break;
        }

        mPresent = new EntrepotStatisticsInfoPresent(this, this);


        // Column order here defines the table. getListSuccess builds mBottomList in exactly this
        // order.
        mTitleList = new ArrayList<>();
        mTitleList.add(new StatisticsAdapterBean("关联单号", "relationOrderNo"));
        // The take-stock view has no receivable column, and only the arrive-stock view adds the
        // arrival-time column. The column count therefore differs by type.
        if (!"TAKE_STOCK_COUNT".equals(mType)) {
            mTitleList.add(new StatisticsAdapterBean("提货应收", "destinationReceivable"));
        }
        mTitleList.add(new StatisticsAdapterBean("开单时间", 160, "billingDate"));
        mTitleList.add(new StatisticsAdapterBean("开单部门", 120, "takeOrg"));
        mTitleList.add(new StatisticsAdapterBean("运达部门", 120, "arriveOrg"));
        mTitleList.add(new StatisticsAdapterBean("当前部门", 120, "currentOrg"));
        if ("ARRIVE_STOCK_COUNT".equals(mType)) {
            mTitleList.add(new StatisticsAdapterBean("到货时间", 160, "arrivedDate"));
        }
        mTitleList.add(new StatisticsAdapterBean("发货人手机", "shipPhone"));
        mTitleList.add(new StatisticsAdapterBean("发货人", "shipName"));
        mTitleList.add(new StatisticsAdapterBean("收货人手机", "receivePhone"));
        mTitleList.add(new StatisticsAdapterBean("收货人", "receiveName"));
        mTitleList.add(new StatisticsAdapterBean("收货地址", 222, "receiveMapAddress"));
        mTitleList.add(new StatisticsAdapterBean("详细地址", 222, "receiveDetailAddress"));
        mTitleList.add(new StatisticsAdapterBean("货物名称", "goodsName"));
        mTitleList.add(new StatisticsAdapterBean("件数", "num"));
        mTitleList.add(new StatisticsAdapterBean("重量(kg)", "weight"));
        mTitleList.add(new StatisticsAdapterBean("体积(立方)", "volume"));

        mTitleList.add(new StatisticsAdapterBean("大客户账户", "bigCustomerNo"));
        mTitleList.add(new StatisticsAdapterBean("运费", "transportCharge"));
        mTitleList.add(new StatisticsAdapterBean("建议运费", "suggestFreight"));
        mTitleList.add(new StatisticsAdapterBean("代收款", "collectAmount"));
        mTitleList.add(new StatisticsAdapterBean("代收运费", "agencyFreight"));
        mTitleList.add(new StatisticsAdapterBean("垫付运费", "advanceFreight"));
        mTitleList.add(new StatisticsAdapterBean("送货费", "deliverFee"));
        mTitleList.add(new StatisticsAdapterBean("接货费", "receiveFee"));
        mTitleList.add(new StatisticsAdapterBean("面单费", "receiptsFee"));
        mTitleList.add(new StatisticsAdapterBean("费用合计", "totalFee"));
        mTitleList.add(new StatisticsAdapterBean("代收合计", "collectTotalFee"));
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
        mTitleList.add(new StatisticsAdapterBean("业务员", "creator"));
        mTitleList.add(new StatisticsAdapterBean("客户备注", 222, "remark"));
        mTitleList.add(new StatisticsAdapterBean("公司备注", 222, "companyRemark"));
        mTitleList.add(new StatisticsAdapterBean("是否带回单", "receipt"));
    }

    /**
     * The refresh/load animation is stopped and mLoadingMore is cleared before anything else. This
     * way even an empty answer ends the spinner and is not treated as a failed load more. A null
     * response or null content leaves the rows and the load-more setting as they were.
     */
    @Override
    public void getListSuccess(EntrepotStatisticsInfoListBean detailBean) {
        loadingDialog.dismiss();
        mTableLayout.finishRefreshAndLoad();
        mLoadingMore = false;
        if (detailBean == null || detailBean.getContent() == null) {
            return;
        }

        // The totals row is rebuilt only when the server sends totals; otherwise the previous
        // mBottomList is kept. Non-summed columns get "-", and the widths 160, 120 and 222 repeat
        // the widths of the matching titles.
        if (detailBean.getTotalObject() != null) {
            mBottomList.clear();
            mBottomList.add(new StatisticsAdapterBean("-"));
            // Same type conditions as the titles, so the summed receivable and the extra
            // arrival-time cell appear exactly when their columns do.
            if (!"TAKE_STOCK_COUNT".equals(mType)) {
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(detailBean.getTotalObject().getDestinationReceivable())));
            }
            mBottomList.add(new StatisticsAdapterBean("-", 160));
            mBottomList.add(new StatisticsAdapterBean("-", 120));
            mBottomList.add(new StatisticsAdapterBean("-", 120));
            mBottomList.add(new StatisticsAdapterBean("-", 120));
            if ("ARRIVE_STOCK_COUNT".equals(mType)) {
                mBottomList.add(new StatisticsAdapterBean("-", 160));
            }
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-", 222));
            mBottomList.add(new StatisticsAdapterBean("-", 222));
            mBottomList.add(new StatisticsAdapterBean("-"));
            // Count, weight and volume totals fall under the three columns that follow goods name.
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(detailBean.getTotalObject().getNum())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(detailBean.getTotalObject().getWeight())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(detailBean.getTotalObject().getVolume())));

            // Placeholder under the big-customer account column. The fee totals after it follow
            // the title order from freight to receipt-paid receipts fee.
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(detailBean.getTotalObject().getTransportCharge())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(detailBean.getTotalObject().getSuggestFreight())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(detailBean.getTotalObject().getCollectAmount())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(detailBean.getTotalObject().getAgencyFreight())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(detailBean.getTotalObject().getAdvanceFreight())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(detailBean.getTotalObject().getDeliverFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(detailBean.getTotalObject().getReceiveFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(detailBean.getTotalObject().getReceiptsFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(detailBean.getTotalObject().getTotalFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(detailBean.getTotalObject().getCollectTotalFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(detailBean.getTotalObject().getPrepaidFreight())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(detailBean.getTotalObject().getDestinationFreight())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(detailBean.getTotalObject().getMonthlyFreight())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(detailBean.getTotalObject().getReceiptFreight())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(detailBean.getTotalObject().getPrepaidDeliverFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(detailBean.getTotalObject().getDestinationDeliverFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(detailBean.getTotalObject().getMonthlyDeliverFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(detailBean.getTotalObject().getReceiptDeliverFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(detailBean.getTotalObject().getPremiumFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(detailBean.getTotalObject().getPrepaidPremiumFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(detailBean.getTotalObject().getDestinationPremiumFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(detailBean.getTotalObject().getPremiumAmount())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(detailBean.getTotalObject().getPrepaidReceiveFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(detailBean.getTotalObject().getMonthlyReceiveFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(detailBean.getTotalObject().getReceiptReceiveFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(detailBean.getTotalObject().getPrepaidReceiptsFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(detailBean.getTotalObject().getDestinationReceiptsFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(detailBean.getTotalObject().getMonthlyReceiptsFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(detailBean.getTotalObject().getReceiptReceiptsFee())));

            // The last four placeholders sit under salesperson, the two remark columns of width
            // 222, and the receipt flag.
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-", 222));
            mBottomList.add(new StatisticsAdapterBean("-", 222));
            mBottomList.add(new StatisticsAdapterBean("-"));
        }

        // Page 0 replaces the rows, the totals row and the total count. Later pages only append
        // rows to the adapter and the left column, so the totals row and count from page 0 stay
        // shown.
        if (page == 0) {
            mLeftList.clear();
            for (EntrepotStatisticsInfoBean statisticsDetailBean : detailBean.getContent()) {
                mLeftList.add(statisticsDetailBean.getOrderNo());
            }
            contentAdapter.update(detailBean.getContent());
            mTableLayout.setContent(mLeftList, mBottomList, detailBean.getTotalElements());

        } else {
            for (EntrepotStatisticsInfoBean statisticsDetailBean : detailBean.getContent()) {
                mLeftList.add(statisticsDetailBean.getOrderNo());
            }
            contentAdapter.addData(detailBean.getContent());
            mTableLayout.updateContent(mLeftList);
        }
        // Load more is turned off once the page just loaded is the last one, or when there are no
        // records. Example: totalPages 3 and page 2 gives 3 == 2 + 1, so load more is disabled.
        if (detailBean == null || detailBean.getTotalPages() == page + 1 || detailBean.getContent() == null || detailBean.getTotalElements() == 0) {
            mTableLayout.setEnableLoadMore(false);
        } else {
            mTableLayout.setEnableLoadMore(true);

        }
    }


    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    /**
     * Used for any message from the presenter, including failures. If a load more is pending, page
     * steps back one so the same page is requested again, and the table's animation is ended.
     */
    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(this,msg);
        if (mLoadingMore) {
            page--;
            mLoadingMore = false;
        }
        mTableLayout.finishRefreshAndLoad();
    }
}
