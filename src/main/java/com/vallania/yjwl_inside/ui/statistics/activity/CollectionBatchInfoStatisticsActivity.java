/*
 * Shows a paged, sortable table of detail rows for the collection grant id passed in the intent.
 * initBundleData builds the eleven column titles, and initView hands them to
 * MyStatisticsTableLayout and asks the presenter for page 0. Refresh, load-more and header taps
 * call the presenter again using the shared mPage, property and direction. Answers come back
 * through getListSuccess, which fills the left column with order numbers, the adapter with rows
 * and the footer with totals, while showToast handles failures.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.CollectionBatchInfoStatisticsListBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.iface.statistics.ICollectionBatchInfoStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.CollectionBatchInfoStatisticsPresent;
import com.vallania.yjwl_inside.ui.statistics.adapter.CollectionBatchInfoStatisticsAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectionBatchInfoStatisticsActivity extends BaseActivity implements ICollectionBatchInfoStatisticsView {
    @BindView(R.id.mytablayout_not_takedelivery)
    MyStatisticsTableLayout mTableLayout;

    protected CollectionBatchInfoStatisticsAdapter contentAdapter;
    /**
     * Holds the order numbers of every row loaded so far, across all pages, in row order;
     * updateContent receives the whole list after each appended page.
     */
    private List<String> mLeftList = new ArrayList<>();
    private List<StatisticsAdapterBean> mTitleList;
    /**
     * Rebuilt on every answer from totalObject; it stays empty when the answer carries no totals.
     */
    private List<StatisticsAdapterBean> mBottomList = new ArrayList<>();
    CollectionBatchInfoStatisticsPresent mPresent;

    /**
     * property and direction are null until a header tap supplies a sort, and they return to null
     * when a tap gives no item.
     */
    private String property;
    private String direction;
    /**
     * Zero-based page index: page 0 replaces the table, any higher page appends to it.
     */
    private int mPage = 0;
    private Long collectAmountGrantId;

    @Override
    protected int getContentViewId() {
        return R.layout.activitycollectionbatch_info_statistics;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresent = new CollectionBatchInfoStatisticsPresent(this, this);
        // The id is read as a serializable Long and passed on unchanged; it is null if the intent
        // lacks the extra.
        collectAmountGrantId = (Long) getIntent().getSerializableExtra("collectAmountGrantId");
        initTitle("明细");
        initView();
    }

    private void initView() {
        // mTitleList must already have been built by initBundleData, or the table gets no titles.
        mTableLayout.setTitle(mTitleList);

        contentAdapter = new CollectionBatchInfoStatisticsAdapter(mContext);
        mTableLayout.setContentAdapter(contentAdapter);

        mTableLayout.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                // A header tap restarts from the first page with the tapped column's sort, then
                // asks the table to refresh so the data is reloaded in the new order.
                mPage = 0;
                if (itemData != null) {
                    property = itemData.getProperty();
                    direction = itemData.getDirection();
                } else {
                    property = null;
                    direction = null;
                }
                mTableLayout.autoRefresh();
            }
        });

        mPage = 0;
        // Only this first request passes true as the third argument; refresh and load-more pass
        // false.
        mPresent.getList(collectAmountGrantId, mPage, true, property, direction);

        mTableLayout.setTableRefreshListener(() -> {
            mPage = 0;
            mPresent.getList(collectAmountGrantId, mPage, false, property, direction);
        });

        // The pre-increment requests the page after the last one loaded: after page 0 it asks for
        // 1. showToast steps mPage back if that request fails.
        mTableLayout.setTableLoadMoreListener(() -> mPresent.getList(collectAmountGrantId, ++mPage, false, property, direction));
    }

    @Override
    protected void initBundleData() {
        mTitleList = new ArrayList<>();
        // Titles follow the same order and widths as the footer cells built in getListSuccess:
        // signForDate, bankCode and modifyTime are 160 wide in both lists, so a column added here
        // needs a matching footer cell.
        mTitleList.add(new StatisticsAdapterBean("签收时间", 160, "signForDate"));
        mTitleList.add(new StatisticsAdapterBean("代收款", "collectAmount"));
        mTitleList.add(new StatisticsAdapterBean("代收手续费", "collectServiceCharge"));
        mTitleList.add(new StatisticsAdapterBean("代收运费", "agencyFreight"));
        mTitleList.add(new StatisticsAdapterBean("实发款", "sumFee"));
        mTitleList.add(new StatisticsAdapterBean("银行名称", "bankName"));
        mTitleList.add(new StatisticsAdapterBean("银行卡号", 160, "bankCode"));
        mTitleList.add(new StatisticsAdapterBean("收款人手机", "consigneePhone"));
        mTitleList.add(new StatisticsAdapterBean("审核时间", 160, "modifyTime"));
        mTitleList.add(new StatisticsAdapterBean("回款审核人", "modifier"));
        mTitleList.add(new StatisticsAdapterBean("回款部门", "orgName"));
    }

    @Override
    public void getListSuccess(CollectionBatchInfoStatisticsListBean listBean) {
        // The dialog and the refresh and load spinners are closed before any branch, so an empty
        // answer also ends them.
        loadingDialog.dismiss();
        mTableLayout.finishRefreshAndLoad();
        mBottomList.clear();

        // With an empty answer on page 0, the table is cleared. On a later page the loaded rows
        // are kept, and the early return also leaves the load-more setting unchanged.
        if (listBean == null || listBean.getContent() == null || listBean.getContent().size() == 0) {
            //显示空数据页面
            if (mPage == 0) {
                mLeftList.clear();
                contentAdapter.removeAll();
                mTableLayout.setContent(mLeftList, mBottomList, 0);
            }
            return;
        }

        // The totals use the same bean type as a row; each value goes through Utils.setString
        // before it becomes a footer cell.
        CollectionBatchInfoStatisticsListBean.ContentBean totalObject = listBean.getTotalObject();
        if (totalObject != null) {
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getSignForDate()), 160));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getCollectAmount())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getCollectServiceCharge())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getAgencyFreight())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getSumFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getBankName())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getBankCode()), 160));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getConsigneePhone())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getModifyTime()), 160));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getModifier())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getOrgName())));
        }

        // Page 0 replaces the rows and passes totalElements for the table's count; later pages
        // only append.
        if (mPage == 0) {
            mLeftList.clear();
            //设置数据
            for (CollectionBatchInfoStatisticsListBean.ContentBean bean : listBean.getContent()) {
                mLeftList.add(bean.getOrderNo());
            }
            contentAdapter.update(listBean.getContent());
            mTableLayout.setContent(mLeftList, mBottomList, listBean.getTotalElements());
        } else {
            //设置数据
            for (CollectionBatchInfoStatisticsListBean.ContentBean bean : listBean.getContent()) {
                mLeftList.add(bean.getOrderNo());
            }
            // addData appends the new rows while mLeftList keeps growing, so the left column and
            // the rows stay aligned by index.
            contentAdapter.addData(listBean.getContent());
            mTableLayout.updateContent(mLeftList);
        }

        // Load-more is switched off on the last page. For example, with totalPages 3 and mPage 2,
        // 2 + 1 equals 3, so it is disabled; with mPage 1 it stays on.
        if (listBean == null || listBean.getTotalPages() == mPage + 1 || listBean.getContent() == null || listBean.getTotalElements() == 0) {
            //禁用加载更多
            mTableLayout.setEnableLoadMore(false);
        } else {
            //可以加载更多
            mTableLayout.setEnableLoadMore(true);
        }

    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // This is the failure path, so it closes the spinners the same way getListSuccess does.
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
        mTableLayout.finishRefreshAndLoad();
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (mPage > 0) {
            // A failed first page leaves mPage at 0, so a refresh retries page 0.
            mPage--;
        }
    }
}
