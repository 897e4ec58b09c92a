/*
 * Shows a paged, sortable table of orders that have not been picked up. The filter bean and
 * arrival org id come from the launching intent, and fifty columns are defined by header text,
 * optional width and property key. The presenter is asked for pages through getList and answers
 * through getListSuccess, which fills the left column with order numbers, the adapter with row
 * data and a footer from the totals object. The page number and the loading-more flag are shared
 * between the table's listeners and these callbacks: refresh and header sorting reset the page to
 * 0, load-more advances it first, and showToast rolls it back when it arrives during a load-more.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.NotTakeDeliveryInfoStatisticsListBean;
import com.vallania.yjwl_inside.bean.NotTakeDeliveryStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.iface.statistics.INotTakeDeliveryInfoStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.NotTakeDeliveryInfoStatisticsPresent;
import com.vallania.yjwl_inside.ui.statistics.adapter.NotTakeDeliveryInfoStatisticsAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class NotTakeDeliveryStatisticsInfoActivity extends BaseActivity implements INotTakeDeliveryInfoStatisticsView {
    @BindView(R.id.mytablayout_not_takedelivery)
    MyStatisticsTableLayout mTableLayout;
    /**
     * Order numbers for the fixed left column, one per loaded row, kept in the same order as the
     * rows given to the adapter; cleared on page 0 and appended to on later pages.
     */
    private List<String> mLeftList = new ArrayList<>();
    /**
     * Column headers; position n here must match position n in mBottomList, which getListSuccess
     * builds in the same order.
     */
    private List<StatisticsAdapterBean> mTitleList;
    /**
     * Footer cells built from the response's totals object; cleared and rebuilt on every response.
     */
    private List<StatisticsAdapterBean> mBottomList = new ArrayList<>();
    /**
     * Filter sent with every request; the header listener changes its direction and property in
     * place to carry the current sort.
     */
    private NotTakeDeliveryStatisticsFiltrateBean profitListBean;
    protected NotTakeDeliveryInfoStatisticsAdapter contentAdapter;
    /**
     * Zero-based index of the page last requested; getListSuccess compares mPage + 1 with the
     * total page count to stop load-more.
     */
    private int mPage = 0;
    /**
     * True only while a load-more request is outstanding, so that showToast knows whether to undo
     * the page increment.
     */
    private boolean mLoadingMore = false;
    private Long arriveOrgId;
    NotTakeDeliveryInfoStatisticsPresent mPresent;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected int getContentViewId() {
        return R.layout.activity_not_takedelivery_info_statistics;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before initView, because initView issues the first getList
        // call.
        mPresent = new NotTakeDeliveryInfoStatisticsPresent(this, this);
        // initView calls setDirection on this bean straight away, so starting the screen without
        // this extra ends in a NullPointerException.
        profitListBean = (NotTakeDeliveryStatisticsFiltrateBean) getIntent().getSerializableExtra("profitListBean");
        // This may be null; it is passed unchanged to every getList call.
        arriveOrgId = (Long) getIntent().getSerializableExtra("arriveOrgId");
        initView();
    }

    @Override
    protected void initBundleData() {
        initTitle("未提货统计详情");
        // The two-argument entries leave the width to StatisticsAdapterBean. The explicit widths
        // (160, 120, 222) are repeated for the matching footer cells in getListSuccess so that
        // each total sits under its header.
        mTitleList = new ArrayList<>();
        mTitleList.add(new StatisticsAdapterBean("开单时间", 160, "billingDate"));
        mTitleList.add(new StatisticsAdapterBean("提货应收", "destinationReceivable"));
        mTitleList.add(new StatisticsAdapterBean("代收款", "collectAmount"));
        mTitleList.add(new StatisticsAdapterBean("运费", "transportCharge"));
        mTitleList.add(new StatisticsAdapterBean("建议运费", "suggestFreight"));
        mTitleList.add(new StatisticsAdapterBean("现付运费", "prepaidFreight"));
        mTitleList.add(new StatisticsAdapterBean("现付面单费", "prepaidReceiptsFee"));
        mTitleList.add(new StatisticsAdapterBean("提付运费", "destinationFreight"));
        mTitleList.add(new StatisticsAdapterBean("提付面单费", "destinationReceiptsFee"));
        mTitleList.add(new StatisticsAdapterBean("收货人", "receiveName"));
        mTitleList.add(new StatisticsAdapterBean("收货人电话", "receivePhone"));
        mTitleList.add(new StatisticsAdapterBean("发货人", "shipName"));
        mTitleList.add(new StatisticsAdapterBean("发货人电话", "shipPhone"));
        mTitleList.add(new StatisticsAdapterBean("代收运费", "agencyFreight"));
        mTitleList.add(new StatisticsAdapterBean("垫付运费", "advanceFreight"));
        mTitleList.add(new StatisticsAdapterBean("送货费", "deliverFee"));
        mTitleList.add(new StatisticsAdapterBean("保价费", "premiumFee"));
        mTitleList.add(new StatisticsAdapterBean("接货费", "receiveFee"));
        mTitleList.add(new StatisticsAdapterBean("面单费", "receiptsFee"));
        mTitleList.add(new StatisticsAdapterBean("费用合计", "totalFee"));
        mTitleList.add(new StatisticsAdapterBean("代收合计", "collectTotalFee"));

        mTitleList.add(new StatisticsAdapterBean("月结运费", "monthlyFreight"));
        mTitleList.add(new StatisticsAdapterBean("回单付运费", "receiptFreight"));
        mTitleList.add(new StatisticsAdapterBean("现付送货费", "prepaidDeliverFee"));
        mTitleList.add(new StatisticsAdapterBean("提付送货费", "destinationDeliverFee"));
        mTitleList.add(new StatisticsAdapterBean("月结送货费", "monthlyDeliverFee"));
        mTitleList.add(new StatisticsAdapterBean("回单付送货费", "receiptDeliverFee"));
        mTitleList.add(new StatisticsAdapterBean("现付保价费", "prepaidPremiumFee"));
        mTitleList.add(new StatisticsAdapterBean("提付保价费", "destinationPremiumFee"));
        mTitleList.add(new StatisticsAdapterBean("声明价值", "premiumAmount"));
        mTitleList.add(new StatisticsAdapterBean("现付接货费", "prepaidReceiveFee"));
        mTitleList.add(new StatisticsAdapterBean("月结接货费", "monthlyReceiveFee"));
        mTitleList.add(new StatisticsAdapterBean("回单付接货费", "receiptReceiveFee"));
        mTitleList.add(new StatisticsAdapterBean("月结面单费", "monthlyReceiptsFee"));
        mTitleList.add(new StatisticsAdapterBean("回单付面单费", "receiptReceiptsFee"));

        mTitleList.add(new StatisticsAdapterBean("开单部门", 120, "takeOrg"));
        mTitleList.add(new StatisticsAdapterBean("运达部门", 120, "arriveOrg"));
        mTitleList.add(new StatisticsAdapterBean("当前部门", 120, "currentOrg"));
        mTitleList.add(new StatisticsAdapterBean("运达时间", 160, "arrivedDate"));
        mTitleList.add(new StatisticsAdapterBean("收货地址", 222, "receiveMapAddress"));
        mTitleList.add(new StatisticsAdapterBean("详细地址", 222, "receiveDetailAddress"));
        mTitleList.add(new StatisticsAdapterBean("货物名称", "goodsName"));
        mTitleList.add(new StatisticsAdapterBean("件数", "num"));
        mTitleList.add(new StatisticsAdapterBean("重量(kg)", "weight"));
        mTitleList.add(new StatisticsAdapterBean("体积(立方)", "volume"));
        mTitleList.add(new StatisticsAdapterBean("大客户账号", "bigCustomerNo"));
        mTitleList.add(new StatisticsAdapterBean("业务员", "creator"));
        mTitleList.add(new StatisticsAdapterBean("客户备注", 222, "remark"));
        mTitleList.add(new StatisticsAdapterBean("公司备注", 222, "companyRemark"));
        // This last column has no total; getListSuccess puts a dash in its footer cell.
        mTitleList.add(new StatisticsAdapterBean("是否带回单", "receipt"));
    }

    private void initView() {
        // Default sort before the first request: direction "AES" with an empty property, the same
        // values the header listener restores when it gets a null item.
        profitListBean.setDirection("AES");
        profitListBean.setProperty("");
        mTableLayout.setTitle(mTitleList);
        contentAdapter = new NotTakeDeliveryInfoStatisticsAdapter(mContext);
        mTableLayout.setContentAdapter(contentAdapter);
        mTableLayout.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                // Any sort change starts again from page 0, so rows in the new order are not
                // appended to rows fetched in the old order.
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
        // The first request is made directly with true, while the refresh and load-more listeners
        // below pass false.
        mPage = 0;
        mPresent.getList(profitListBean, mPage, true, arriveOrgId);
        mTableLayout.setTableRefreshListener(() -> {
            // Clearing the flag here keeps a refresh that ends in showToast from decrementing
            // mPage below 0.
            mLoadingMore = false;
            mPage = 0;
            mPresent.getList(profitListBean, mPage, false, arriveOrgId);
        });
        mTableLayout.setTableLoadMoreListener(() -> {
            mLoadingMore = true;
            // The page is advanced before the request, for example from 1 to 2. If the request
            // ends in showToast, the page goes back to 1 so the next load-more asks for page 2
            // again.
            mPresent.getList(profitListBean, ++mPage, false, arriveOrgId);
        });
    }

    @Override
    public void getListSuccess(NotTakeDeliveryInfoStatisticsListBean listBean) {
        // Dialog, refresh/load animation and flag are reset before any check on the data, so they
        // end even when the response is empty.
        loadingDialog.dismiss();
        mTableLayout.finishRefreshAndLoad();
        mLoadingMore = false;
        // The footer is cleared even on later pages. Only the page 0 branch hands it to the table,
        // so the footer on screen is the one from the first page.
        mBottomList.clear();
        if (listBean != null && listBean.getContent() != null && listBean.getContent().size() != 0) {
            NotTakeDeliveryInfoStatisticsListBean.ContentBean totalObject = listBean.getTotalObject();
            if (totalObject != null) {
                //合计
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getBillingDate()), 160));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getDestinationReceivable())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getCollectAmount())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getTransportCharge())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getSuggestFreight())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPrepaidFreight())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPrepaidReceiptsFee())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getDestinationFreight())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getDestinationReceiptsFee())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiveName())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceivePhone())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getShipName())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getShipPhone())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getAgencyFreight())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getAdvanceFreight())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getDeliverFee())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPremiumFee())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiveFee())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiptsFee())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getTotalFee())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getCollectTotalFee())));

                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getMonthlyFreight())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiptFreight())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPrepaidDeliverFee())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getDestinationDeliverFee())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getMonthlyDeliverFee())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiptDeliverFee())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPrepaidPremiumFee())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getDestinationPremiumFee())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPremiumAmount())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPrepaidReceiveFee())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getMonthlyReceiveFee())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiptReceiveFee())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getMonthlyReceiptsFee())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiptReceiptsFee())));

                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getTakeOrg()), 120));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getArriveOrg()), 120));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getCurrentOrg()), 120));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getArrivedDate()), 160));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiveMapAddress()), 222));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiveDetailAddress()), 222));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getGoodsName())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getNum())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getWeight())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(Double.valueOf(totalObject.getVolume()))));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getBigCustomerNo())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getCreator())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getRemark()),222));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getCompanyRemark()),222));
                mBottomList.add(new StatisticsAdapterBean("-"));
            }
            // Page 0 replaces everything: the left column, the adapter rows, the footer and the
            // total count. Later pages only append rows and order numbers.
            if (mPage == 0) {
                mLeftList.clear();
                for (NotTakeDeliveryInfoStatisticsListBean.ContentBean bean : listBean.getContent()) {
                    mLeftList.add(bean.getOrderNo());
                }
                contentAdapter.update(listBean.getContent());
                mTableLayout.setContent(mLeftList, mBottomList, listBean.getTotalElements());
            } else {
                for (NotTakeDeliveryInfoStatisticsListBean.ContentBean bean : listBean.getContent()) {
                    mLeftList.add(bean.getOrderNo());
                }
                contentAdapter.addData(listBean.getContent());
                mTableLayout.updateContent(mLeftList);
            }
            // Load-more stops on the last page. For example, with totalPages 3, after page 2 is
            // loaded mPage + 1 equals 3 and load-more is disabled. With totalPages 3 and mPage 1
            // it stays enabled.
            if (listBean == null || listBean.getTotalPages() == mPage + 1 || listBean.getContent() == null || listBean.getTotalElements() == 0) {
                mTableLayout.setEnableLoadMore(false);
            } else {
                mTableLayout.setEnableLoadMore(true);
            }
        } else {
            // An empty response on page 0 clears the table and passes the already emptied footer
            // with a total of 0. On later pages an empty response changes nothing, and the
            // load-more state stays as it was.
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

    @Override
    public void showToast(String msg) {
        // This ends the same dialog and animations as getListSuccess, so the table stops spinning
        // after this message.
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
        mTableLayout.finishRefreshAndLoad();
        // Only a load-more rolls back its page increment. A refresh has already cleared the flag
        // and set the page to 0.
        if (mLoadingMore) {
            mLoadingMore = false;
            mPage--;
        }
    }
}
