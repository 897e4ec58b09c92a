/*
 * Shows a paged, sortable table of collection service figures per outlet, driven by a filter bean
 * passed in the intent. initBundleData reads isTake and the filter and builds six column titles,
 * with the first column depending on isTake. initView sets the default sort, ascending by
 * arriveOrgId, and requests page 0. Refresh, load-more, header taps and the filter popup's query
 * all write to the same profitListBean and mPage before calling getInfoList. getListSuccess and
 * showToast handle the answers, and mLoadingMore lets a failed load-more roll mPage back.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.bean.CollectionServiceStatisticsBean;
import com.vallania.yjwl_inside.bean.CollectionServiceStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.iface.statistics.CollectionServiceStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.CollectionServiceStatisticsPresent;
import com.vallania.yjwl_inside.ui.statistics.adapter.CollectionServiceInfoStatisticsAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.CollectionServicePopWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CollectionServiceInfoStatisticsActivity extends BaseFragmentActivity implements CollectionServiceStatisticsView {
    @BindView(R.id.layout_salesman)
    MyStatisticsTableLayout mTableLayout;

    protected CollectionServiceInfoStatisticsAdapter contentAdapter;
    private List<String> mLeftList = new ArrayList<>();
    private List<StatisticsAdapterBean> mTitleList;
    private CollectionServicePopWindow mPopWindow;
    private List<StatisticsAdapterBean> mBottomList = new ArrayList<>();
    CollectionServiceStatisticsPresent mPresent;
    /**
     * This is the filter from the intent, changed in place for sorting and order number; every
     * request sends this same object. initView dereferences it, so the intent must carry it.
     */
    private CollectionServiceStatisticsFiltrateBean profitListBean;
    private int mPage = 0;
    /**
     * True only from a load-more request until its answer arrives; refresh and popup queries clear
     * it.
     */
    private boolean mLoadingMore;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Chooses between the takeOrg and arriveOrg columns for both the title and the footer, and is
     * passed to the adapter and the popup.
     */
    private boolean isTake;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_collection_service_info_statistics;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresent = new CollectionServiceStatisticsPresent(this, this);
        initView();
    }

    private void initView() {
        mTableLayout.setTitle(mTitleList);

        // isTake must already be read by initBundleData, or the adapter always gets false.
        contentAdapter = new CollectionServiceInfoStatisticsAdapter(mContext, isTake);
        mTableLayout.setContentAdapter(contentAdapter);

        //默认按 arriveOrgId 升序排序
        profitListBean.setDirection("ASC");
        // Any sort carried by the passed filter is replaced. A header tap with no item restores
        // this same default.
        profitListBean.setProperty("arriveOrgId");

        mPage = 0;
        // Here the initial load passes false as the third argument; only the popup query passes
        // true.
        mPresent.getInfoList(profitListBean, mPage, false);

        mTableLayout.setTableRefreshListener(() -> {
            // Clearing the flag means a failed refresh does not step mPage back.
            mLoadingMore = false;
            mPage = 0;
            mPresent.getInfoList(profitListBean, mPage, false);
        });

        mTableLayout.setTableLoadMoreListener(() -> {
            mLoadingMore = true;
            // After page 0 this asks for page 1. If it fails, showToast sees mLoadingMore and
            // returns mPage to 0.
            mPresent.getInfoList(profitListBean, ++mPage, false);
        });

        mTableLayout.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                // The sort is written into profitListBean, so every later refresh and load-more
                // keeps using it.
                mPage = 0;
                if (itemData != null) {
                    profitListBean.setDirection(itemData.getDirection());
                    profitListBean.setProperty(itemData.getProperty());
                } else {
                    profitListBean.setDirection("ASC");
                    profitListBean.setProperty("arriveOrgId");
                }
                mTableLayout.autoRefresh();
            }
        });
    }

    @Override
    protected void initBundleData() {
        isTake = getIntent().getBooleanExtra("isTake", false);
        profitListBean = (CollectionServiceStatisticsFiltrateBean) getIntent().getSerializableExtra("profitListBean");
        mTitleList = new ArrayList<>();
        if (isTake) {
            // The first column is 120 wide under either setting, matching its footer cell.
            mTitleList.add(new StatisticsAdapterBean("网点名称", 120, "takeOrg"));
        } else {
            mTitleList.add(new StatisticsAdapterBean("网点名称", 120, "arriveOrg"));
        }
        mTitleList.add(new StatisticsAdapterBean("代收款已发放", "collectAmount"));
        mTitleList.add(new StatisticsAdapterBean("代收运费已发放", 120, "agencyFreight"));
        mTitleList.add(new StatisticsAdapterBean("代收款已发放手续费", 160, "collectServiceCharge"));
        mTitleList.add(new StatisticsAdapterBean("所属分公司", "fgsName"));
        mTitleList.add(new StatisticsAdapterBean("部门类型", "type"));
    }

    /**
     * The back button finishes the activity; the right-hand title text opens the filter popup.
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
        }
    }

    public void showPop(final View v) {
        // post runs the block from the view's message queue after the current click has been
        // handled.
        v.post(new Runnable() {
            @Override
            public void run() {
                // The popup is built and given its listener once, then reused for later taps.
                if (mPopWindow == null) {
                    mPopWindow = new CollectionServicePopWindow((BaseFragmentActivity) mContext, true, isTake).builder();
                    mPopWindow.setOnQueryListener(new CollectionServicePopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(CollectionServiceStatisticsFiltrateBean filtrate) {
                            // Only the order number is copied from the popup's filter; the sort
                            // and the other fields of profitListBean are kept, and the query
                            // restarts from page 0.
                            profitListBean.setOrderNo(filtrate.getOrderNo());
                            mLoadingMore = false;
                            mPage = 0;
                            mPresent.getInfoList(profitListBean, mPage, true);
                        }
                    });
                }
                mPopWindow.show(v);
            }
        });
    }

    @Override
    public void getListSuccess(CollectionServiceStatisticsBean listBean) {
        // Any answer ends the pending load-more, so a later failure is not taken as a load-more
        // failure.
        mLoadingMore = false;
        loadingDialog.dismiss();
        mTableLayout.finishRefreshAndLoad();
        mBottomList.clear();

        // An empty first page clears the table; an empty later page keeps the rows and returns
        // without changing the load-more setting.
        if (listBean == null || listBean.getContent() == null || listBean.getContent().size() == 0) {
            //显示空数据页面
            if (mPage == 0) {
                mLeftList.clear();
                contentAdapter.removeAll();
                mTableLayout.setContent(mLeftList, mBottomList, 0);
            }
            return;
        }

        CollectionServiceStatisticsBean.ContentBean totalObject = listBean.getTotalObject();
        if (totalObject != null) {
            if (isTake) {
                // Footer cells keep the titles' order and widths: 120 for the outlet and
                // agencyFreight, 160 for collectServiceCharge.
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getTakeOrg()), 120));
            } else {
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getArriveOrg()), 120));
            }
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getCollectAmount())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getAgencyFreight()), 120));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getCollectServiceCharge()), 160));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getFgsName())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getType())));
        }

        if (mPage == 0) {
            mLeftList.clear();
            //设置数据
            for (CollectionServiceStatisticsBean.ContentBean bean : listBean.getContent()) {
                mLeftList.add(bean.getOrderNo());
            }
            contentAdapter.update(listBean.getContent());
            mTableLayout.setContent(mLeftList, mBottomList, listBean.getTotalElements());
        } else {
            //设置数据
            for (CollectionServiceStatisticsBean.ContentBean bean : listBean.getContent()) {
                mLeftList.add(bean.getOrderNo());
            }
            contentAdapter.addData(listBean.getContent());
            mTableLayout.updateContent(mLeftList);
        }

        // Load-more is switched off on the last page: with totalPages 2 and mPage 1, 1 + 1 equals
        // 2, so it is disabled.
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
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
        // Only a failed load-more steps back. With mPage 2, a failure leaves 1, so the next
        // load-more asks for page 2 again; a failed refresh leaves mPage at 0.
        if (mLoadingMore && mPage > 0) {
            mPage--;
        }
        mLoadingMore = false;
        mTableLayout.finishRefreshAndLoad();
    }
}
