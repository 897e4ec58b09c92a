/*
 * Shows a paged table of settlement statistics per branch, with sortable columns and a filter
 * popup. onCreate creates the presenter, initView sets a default filter and wires the table's
 * listeners, and then the filter popup is opened. Refresh, load-more, column-title clicks and the
 * popup's query button all send the shared filter bean and page counter through mPresent.getList.
 * Results come back through getListSuccess, which replaces the rows for page 0 and appends them
 * for later pages. On failure, showToast rolls the page counter back.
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
import com.vallania.yjwl_inside.bean.CollectionSettleStatisticsFiltrateListBean;
import com.vallania.yjwl_inside.bean.CollectionSettleStatisticsListBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.statistics.ICollectionSettleStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.CollectionSettleStatisticsPresent;
import com.vallania.yjwl_inside.ui.statistics.adapter.CollectionSettleStatisticsAdapter;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.CollectionSettlePopWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 类描述：代收款结算统计
 */
public class CollectionSettleStatisticsActivity extends BaseActivity implements ICollectionSettleStatisticsView {

    /**
     * Holds the fixed left column, the header, the scrolling content (through contentAdapter) and
     * the footer row.
     */
    @BindView(R.id.layout_salesman)
    MyStatisticsTableLayout mTableLayout;

    //左侧数据
    private List<String> mLeftList = new ArrayList<>();
    //表头数据
    private List<StatisticsAdapterBean> mTitleList;
    //底部数据
    private List<StatisticsAdapterBean> mBottomList = new ArrayList<>();
    /**
     * Holds the scrolling cells; it is replaced on page 0 and appended to on later pages.
     */
    protected CollectionSettleStatisticsAdapter contentAdapter;
    //当前页
    private int mPage = 0;
    //筛选条件
    private CollectionSettleStatisticsFiltrateListBean profitListBean = new CollectionSettleStatisticsFiltrateListBean();
    private CollectionSettlePopWindow mPopWindow;
    CollectionSettleStatisticsPresent mPresent;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresent = new CollectionSettleStatisticsPresent(this, this);
        initView();
        showPop(findViewById(R.id.app_title_right_txt));
    }

    /**
     * Relies on initBundleData having already filled mTitleList; otherwise setTitle receives null.
     */
    private void initView() {
        //初始化开始时间
        Calendar calendar = Calendar.getInstance();
        // The default range runs from the first of the current month to today: with today the
        // 17th, start is the 1st and end is the 17th, both in yyyy-MM-dd form.
        calendar.set(Calendar.DAY_OF_MONTH,1);
        profitListBean.setSettleStartTime(sdf.format(calendar.getTime()));
        //初始化结束时间
        Calendar end = Calendar.getInstance();
        profitListBean.setSettleEndTime(sdf.format(end.getTime()));
        //初始化公司code
        UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
        // Falls back to a fixed code when no user info or parent org code is stored, so the filter
        // always carries a branch code.
        if(userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())){
            profitListBean.setOutBranchOrgNo(userInfo.getParentOrgCode());
        }else {
            profitListBean.setOutBranchOrgNo("000001");
        }
        mTableLayout.setTitle(mTitleList);

        contentAdapter = new CollectionSettleStatisticsAdapter(mContext);
        mTableLayout.setContentAdapter(contentAdapter);
        contentAdapter.setClickItemListener(new CollectionSettleStatisticsAdapter.ClickItemListener() {
            @Override
            public void onItemClick(CollectionSettleStatisticsListBean.ContentBean itemData) {
                Intent intent = new Intent(mContext, CollectionSettleDetailStatisticsActivity.class);
                // The detail screen gets the filter currently in use plus the tapped row, so it
                // can query the same range for that branch.
                intent.putExtra("profitListBean", profitListBean);
                intent.putExtra("itemData", itemData);
                startActivity(intent);
            }
        });
        mTableLayout.setTableRefreshListener(() -> {
            // Resetting to page 0 makes getListSuccess replace the table instead of appending to
            // it.
            mPage = 0;
            mPresent.getList(profitListBean, mPage, false);
        });
        // Pre-increment sends the next page: after page 0 has loaded, this requests page 1.
        mTableLayout.setTableLoadMoreListener(() -> mPresent.getList(profitListBean, ++mPage, false));
        mTableLayout.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                // A new sort order invalidates the loaded pages, so paging starts again from 0.
                mPage = 0;
                if (itemData != null) {
                    profitListBean.getPagingConfig().setDirection(itemData.getDirection());
                    profitListBean.getPagingConfig().setProperty(itemData.getProperty());
                } else {
                    // A null item restores the default sort, ascending by outBranchOrg.
                    profitListBean.getPagingConfig().setDirection("ASC");
                    profitListBean.getPagingConfig().setProperty("outBranchOrg");
                }
                mTableLayout.autoRefresh();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_collection_settle_statistics;
    }

    /**
     * Five columns, each 140 wide; the third argument is the sort property that a title click
     * copies into the paging config.
     */
    @Override
    protected void initBundleData() {
        mTitleList = new ArrayList<>();
        mTitleList.add(new StatisticsAdapterBean("入账分公司", 140, "inBranchOrg"));
        mTitleList.add(new StatisticsAdapterBean("总结算金额", 140,"totalSettleAmount"));
        mTitleList.add(new StatisticsAdapterBean("结算代收款", 140,"settleCollectAmount"));
        mTitleList.add(new StatisticsAdapterBean("结算代收运费", 140,"settleAgencyAmount"));
        mTitleList.add(new StatisticsAdapterBean("结算垫付运费", 140,"settleAdvanceAmount"));

    }

    @OnClick({R.id.app_title_left_btn,R.id.app_title_right_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_left_btn://返回
                finish();
                break;
            case R.id.app_title_right_txt://弹出筛选
                showPop(view);
                break;
        }
    }

    /**
     * Posting defers the popup until the view has been laid out, which matters for the call made
     * in onCreate. The popup is built once and reused, and its query listener starts again from
     * page 0. It passes true where refresh and load-more pass false.
     */
    public void showPop(View view) {
        view.post(new Runnable() {
            @Override
            public void run() {
                if (mPopWindow == null) {
                    mPopWindow = new CollectionSettlePopWindow((BaseActivity) mContext, findViewById(R.id.v_top)).builder();
                    mPopWindow.setOnQueryListener(new CollectionSettlePopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(CollectionSettleStatisticsFiltrateListBean listBean) {
                            profitListBean = listBean;
                            mPage=0;
                            mPresent.getList(profitListBean,mPage,true);
                        }
                    });
                }
                mPopWindow.show(view);
            }
        });
    }

    /**
     * If a page comes back empty, the table is cleared only when it is page 0. On later pages
     * nothing is appended and load-more keeps its previous setting.
     */
    @Override
    public void getListSuccess(CollectionSettleStatisticsListBean listBean) {
        loadingDialog.dismiss();
        mTableLayout.finishRefreshAndLoad();
        mBottomList.clear();
        if(listBean==null || listBean.getContent()==null||listBean.getContent().size()==0){
            if(mPage==0) {
                mLeftList.clear();
                contentAdapter.removeAll();
                mTableLayout.setContent(mLeftList, mBottomList, 0);
            }
            return;
        }
        // The footer gets five blank cells, one per header column.
        mBottomList.add(new StatisticsAdapterBean("", 140));
        mBottomList.add(new StatisticsAdapterBean("", 140));
        mBottomList.add(new StatisticsAdapterBean("", 140));
        mBottomList.add(new StatisticsAdapterBean("", 140));
        mBottomList.add(new StatisticsAdapterBean("", 140));
        if (mPage == 0) {
            mLeftList.clear();
            for (CollectionSettleStatisticsListBean.ContentBean bean : listBean.getContent()) {
                // The label for each row is its outBranchOrg, kept in step with the rows given to
                // the adapter.
                mLeftList.add(bean.getOutBranchOrg());
            }
            contentAdapter.update(listBean.getContent());
            mTableLayout.setContent(mLeftList, mBottomList, listBean.getTotalElements());
        } else {
            for (CollectionSettleStatisticsListBean.ContentBean bean : listBean.getContent()) {
                mLeftList.add(bean.getOutBranchOrg());
            }
            contentAdapter.addData(listBean.getContent());
            mTableLayout.updateContent(mLeftList);
        }
        // Load-more turns off once the last page has loaded: with totalPages 3 it stays on after
        // page 1 (1+1 is not 3) and turns off after page 2 (2+1 equals 3).
        if (listBean == null
                || listBean.getTotalPages() == mPage + 1
                || listBean.getContent() == null
                || listBean.getTotalElements() == 0) {
            mTableLayout.setEnableLoadMore(false);
        } else {
            mTableLayout.setEnableLoadMore(true);
        }
    }
        @Override
        public void showLoading () {
            loadingDialog.show();
        }

        /**
         * Also serves as the error path. Decrementing undoes load-more's pre-increment, so a
         * failed page 2 leaves mPage at 1 and the next load-more asks for page 2 again.
         */
        @Override
        public void showToast (String msg){
            loadingDialog.dismiss();
            Utils.shortToast(mContext, msg);
            if (mPage > 0) {
                mPage--;
            }
            mTableLayout.finishRefreshAndLoad();
        }
    }
