/*
 * Shows a paged, sortable table of settlement details for one pair of branch organisations chosen
 * on the previous screen. initBundleData reads the filter bean and the selected row from the
 * intent, narrows the filter to that row's in and out branch numbers and builds the column
 * headers. initView then wires the table to an adapter and the presenter and loads page 0.
 * Pull-to-refresh, load-more and header taps all call the presenter's getList, which answers
 * through getListSuccess or showToast. mPage and mRequestPage together track which page is shown
 * and which page is being requested.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.CollectionSettleDetailStatisticsListBean;
import com.vallania.yjwl_inside.bean.CollectionSettleStatisticsFiltrateListBean;
import com.vallania.yjwl_inside.bean.CollectionSettleStatisticsListBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.iface.statistics.ICollectionSettleDetailStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.CollectionSettleDetailStatisticsPresent;
import com.vallania.yjwl_inside.ui.statistics.adapter.CollectionSettleDetailStatisticsAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

//结算页签的滚动表格详情
public class CollectionSettleDetailStatisticsActivity extends BaseActivity implements ICollectionSettleDetailStatisticsView {
    @BindView(R.id.layout_salesman)
    MyStatisticsTableLayout mTableLayout;//表格布局
    CollectionSettleDetailStatisticsPresent mPresent; //p层
    protected CollectionSettleDetailStatisticsAdapter contentAdapter; //内容布局适配器
    private CollectionSettleStatisticsFiltrateListBean profitListBean;//查询后台的实体
    private CollectionSettleStatisticsListBean.ContentBean itemData;//从上一个页面传过来的参数
    /**
     * Holds the order numbers of the loaded rows, in the same order as the adapter's rows; it is
     * cleared on page 0 and appended to on later pages.
     */
    private List<String> mLeftList = new ArrayList<>(); //表格左侧列表的单号
    private List<StatisticsAdapterBean> mTitleList; //表头
    private List<StatisticsAdapterBean> mBottomList = new ArrayList<>();//合计
    /**
     * Zero-based index of the last page loaded.
     */
    private int mPage = 0;
    /**
     * getListSuccess copies this into mPage; showToast leaves mPage unchanged.
     */
    private int mRequestPage = 0; //正在请求的页码
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresent = new CollectionSettleDetailStatisticsPresent(this, this);
        initView();
    }

    /**
     * Reads mTitleList and profitListBean, which only initBundleData fills, so that method must
     * already have run. The first request passes true as its last argument, while refresh and
     * load-more pass false.
     */
    private void initView() {
        mTableLayout.setTitle(mTitleList);//表头布局
        contentAdapter = new CollectionSettleDetailStatisticsAdapter(mContext);
        mTableLayout.setContentAdapter(contentAdapter); //内容布局
        mPage = 0;
        mPresent.getList(profitListBean, mPage, true); //第一次查询
        // mRequestPage must be reset here too: getListSuccess copies it into mPage, and a stale
        // value would make a page-0 reply be appended as a later page.
        mTableLayout.setTableRefreshListener(() -> { //下拉
            mPage = 0;
            mRequestPage = 0;
            mPresent.getList(profitListBean, mPage, false);
        });
        // Requests the page after the last one loaded; mPage advances only when that page arrives.
        mTableLayout.setTableLoadMoreListener(() -> mPresent.getList(profitListBean, mRequestPage = mPage + 1, false)); //上拉
        // Tapping a header stores its sort direction and property in the paging config, sets both
        // to null when sorting is cancelled, and then asks the table to refresh.
        mTableLayout.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                //itemData为null时 取消排序
                mPage = 0;
                if (itemData != null) {
                    profitListBean.getPagingConfig().setDirection(itemData.getDirection());
                    profitListBean.getPagingConfig().setProperty(itemData.getProperty());
                } else {
                    profitListBean.getPagingConfig().setDirection(null);
                    profitListBean.getPagingConfig().setProperty(null);
                }
                mTableLayout.autoRefresh();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_collection_settle_detail_statistics;
    }

    @Override
    protected void initBundleData() {
        // Either extra may be absent; without profitListBean none of the narrowing below runs.
        profitListBean = (CollectionSettleStatisticsFiltrateListBean) getIntent().getSerializableExtra("profitListBean");
        itemData = (CollectionSettleStatisticsListBean.ContentBean) getIntent().getSerializableExtra("itemData");
        if (profitListBean != null) {
            // Clears any sort carried over from the previous screen, so the first load is
            // unsorted.
            profitListBean.getPagingConfig().setDirection(null);
            profitListBean.getPagingConfig().setProperty(null);
            if (itemData != null) {
                profitListBean.setInBranchOrgNo(itemData.getInBranchOrgNo());
                profitListBean.setOutBranchOrgNo(itemData.getOutBranchOrgNo());

            }
        }
        // Each header pairs a label with the property name used for sorting; the first four also
        // set a width of 120 or 140, which the totals row repeats column by column.
        mTitleList = new ArrayList<>();
        mTitleList.add(new StatisticsAdapterBean("开单部门", 120, "takeOrg"));
        mTitleList.add(new StatisticsAdapterBean("运达部门", 120, "arriveOrg"));
        mTitleList.add(new StatisticsAdapterBean("开单部门分公司", 140, "inBranchOrg"));
        mTitleList.add(new StatisticsAdapterBean("运达部门分公司", 140, "outBranchOrg"));
        mTitleList.add(new StatisticsAdapterBean("结算金额", "totalSettleAmount"));
        mTitleList.add(new StatisticsAdapterBean("代收款", "settleCollectAmount"));
        mTitleList.add(new StatisticsAdapterBean("代收运费", "settleAgencyAmount"));
        mTitleList.add(new StatisticsAdapterBean("垫付运费", "settleAdvanceAmount"));
    }

    @OnClick({R.id.app_title_left_btn})
    public void onViewClicked(View v) {
        if (v.getId() == R.id.app_title_left_btn) {
            finish();
        }
    }

    @Override
    public void getListSuccess(CollectionSettleDetailStatisticsListBean listBean) {
        // Any reply, with or without rows, ends the refresh or load-more state first.
        loadingDialog.dismiss();
        mTableLayout.finishRefreshAndLoad();
        mPage = mRequestPage;
        mBottomList.clear();
        if (listBean == null || listBean.getContent() == null || listBean.getContent().size() == 0) { //如果没数据 将两侧控件的数据源进行清空
            // An empty later page leaves the loaded rows as they are; only an empty page 0 clears
            // the table.
            if (mPage == 0) {
                mLeftList.clear();
                contentAdapter.removeAll();
                mTableLayout.setContent(mLeftList, mBottomList, 0);
            }
            return;
        }
        CollectionSettleDetailStatisticsListBean.ContentBean totalObject = listBean.getTotalObject();
        if (totalObject != null) {
            // Uses the same widths as the matching headers, so each total sits under its column.
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getTakeOrg()), 120));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getArriveOrg()), 120));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getInBranchOrg()), 140));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getOutBranchOrg()), 140));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getTotalSettleAmount())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getSettleCollectAmount())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getSettleAgencyAmount())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getSettleAdvanceAmount())));
        }

        if (mPage == 0) { //对源数据进行更新
            mLeftList.clear();
            for (CollectionSettleDetailStatisticsListBean.ContentBean data : listBean.getContent()) {
                mLeftList.add(data.getOrderNo());
            }
            contentAdapter.update(listBean.getContent());
            // Page 0 replaces the rows and gives the table the totals row and the total element
            // count; later pages append rows and only update the left column.
            mTableLayout.setContent(mLeftList, mBottomList, listBean.getTotalElements());
        } else {//对源数据进行更新
            for (CollectionSettleDetailStatisticsListBean.ContentBean data : listBean.getContent()) {
                mLeftList.add(data.getOrderNo());
            }
            contentAdapter.addData(listBean.getContent());
            mTableLayout.updateContent(mLeftList);
        }
        // Load-more stops at the last page: with totalPages 3, pages 0, 1 and 2 load, and once
        // page 2 arrives mPage + 1 equals 3.
        if (listBean == null || listBean.getTotalPages() == mPage + 1 || listBean.getContent() == null || listBean.getTotalElements() == 0) {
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
     * On failure, closes the dialog and stops the refresh or load spinner. mPage still holds the
     * last loaded page, so a retried load-more asks for the same page again.
     */
    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
        mTableLayout.finishRefreshAndLoad();
    }
}
