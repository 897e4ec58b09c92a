/*
 * Shows one batch's rows in a paged, sortable statistics table, keyed by the "grantId" extra from
 * the Intent. initBundleData builds the column headers, each carrying the property key used for
 * sorting. onCreate makes the presenter and reads the id, and initView wires the table's
 * title-click, refresh and load-more callbacks and sends the first request. The presenter answers
 * through getListSuccess or showToast. The fields mPage, property, direction and mLoadingMore tie
 * each answer to the request that produced it.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.AdvanceBatchInfoStatisticsListBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.iface.statistics.IAdvanceBatchInfoStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.AdvanceBatchInfoStatisticsPresent;
import com.vallania.yjwl_inside.ui.statistics.adapter.AdvanceBatchInfoStatisticsAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;

import java.util.ArrayList;
import java.util.List;

public class AdvanceBatchInfoStatisticsActivity extends BaseActivity implements IAdvanceBatchInfoStatisticsView {
    @BindView(R.id.mytablayout_not_takedelivery)
    MyStatisticsTableLayout mTableLayout;
    /**
     * Order number of each loaded row, shown as the fixed left column; it grows as pages are
     * appended and is cleared when page 0 arrives.
     */
    private List<String> mLeftList;//竖向列
    /**
     * mTitleList is the header row; mBottomList is the totals row, cleared and rebuilt on every
     * successful response.
     */
    private List<StatisticsAdapterBean> mTitleList, mBottomList;
    protected AdvanceBatchInfoStatisticsAdapter contentAdapter;
    AdvanceBatchInfoStatisticsPresent mPresent;
    /**
     * Read once in onCreate and passed unchanged to every request; the cast yields null if the
     * extra is absent.
     */
    private Long mGrantId;

    //排序字段
    private String property = "", direction = "AES";
    /**
     * Zero-based page of the latest request: a page-0 answer replaces the table, any higher page
     * is appended.
     */
    private int mPage = 0;//加载的页码
    /**
     * True only while a load-more request is outstanding, so showToast knows whether to undo the
     * page increment.
     */
    private boolean mLoadingMore;

    /**
     * Only the two lists that are cleared and refilled across responses are made here; mTitleList
     * is built in initBundleData.
     */
    public AdvanceBatchInfoStatisticsActivity() {
        mLeftList = new ArrayList<>();
        mBottomList = new ArrayList<>();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_advancebatch_info_statistics;
    }

    @Override
    protected void initBundleData() {
        mTitleList = new ArrayList<>();
        // These ten headers line up in order with the ten totals cells added in getListSuccess, so
        // adding, removing or moving a column means changing both places; the first header and the
        // first totals cell are both built with 160.
        mTitleList.add(new StatisticsAdapterBean("签收时间", 160, "signForDate"));
        mTitleList.add(new StatisticsAdapterBean("垫付运费", "advanceFreight"));
        mTitleList.add(new StatisticsAdapterBean("手续费", "advanceServiceCharge"));
        mTitleList.add(new StatisticsAdapterBean("实发款", "practicalAdvanceFreight"));
        mTitleList.add(new StatisticsAdapterBean("银行名称", "advanceFreightBankName"));
        mTitleList.add(new StatisticsAdapterBean("银行卡号", "advanceFreightBankAccount"));
        mTitleList.add(new StatisticsAdapterBean("收款人手机", "advanceFreightPhone"));
        mTitleList.add(new StatisticsAdapterBean("审核时间", "auditDate"));
        mTitleList.add(new StatisticsAdapterBean("回款审核人", "auditPerson"));
        mTitleList.add(new StatisticsAdapterBean("回款部门", "orgName"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be created before initView, which sends the first request through it.
        mPresent = new AdvanceBatchInfoStatisticsPresent(this, this);
        mGrantId = (Long) getIntent().getSerializableExtra("grantId");
        initTitle("批次编号");
        initView();
    }

    private void initView() {
        mTableLayout.setTitle(mTitleList);
        contentAdapter = new AdvanceBatchInfoStatisticsAdapter(mContext);
        mTableLayout.setContentAdapter(contentAdapter);
        //标题点击事件
        mTableLayout.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                // Any sort change restarts from page 0; a null item restores the default of no
                // property and "AES". property and direction are read when each request is built,
                // so the refresh started here uses the new sort.
                mPage = 0;
                if (itemData != null) {
                    property = itemData.getProperty();//key
                    direction = itemData.getDirection();//排序方式
                } else {//重置
                    property = "";
                    direction = "AES";//升序
                }
                mTableLayout.autoRefresh();//点击标题后，再次刷新
            }
        });

        mPage = 0;
        // The first load is the only call that passes true as the third argument; refresh and
        // load-more pass false.
        mPresent.getList(mGrantId, mPage, true, property, direction);
        mTableLayout.setTableRefreshListener(() -> {
            // Clearing the flag means a failed refresh does not move mPage, which is already 0.
            mLoadingMore = false;
            mPage = 0;
            mPresent.getList(mGrantId, mPage, false, property, direction);
        });
        mTableLayout.setTableLoadMoreListener(() -> {
            mLoadingMore = true;
            // Pre-increment stores the page being requested: after page 0, load-more asks for page
            // 1, and if that fails showToast puts mPage back to 0.
            mPresent.getList(mGrantId, ++mPage, false, property, direction);
        });

    }


    /**
     * 列表数据加载成功，更新列表及Bottom数据
     */
    @Override
    public void getListSuccess(AdvanceBatchInfoStatisticsListBean listBean) {
        loadingDialog.dismiss();
        mTableLayout.finishRefreshAndLoad();
        mLoadingMore = false;
        // Cleared first, so an empty page-0 answer leaves no stale totals row.
        mBottomList.clear();
        // An empty answer on a later page changes nothing and returns before the load-more switch
        // at the end, leaving it as it was.
        if (listBean == null || listBean.getContent() == null || listBean.getContent().size() == 0) {
            //首页空数据
            if (mPage == 0) {
                mLeftList.clear();
                contentAdapter.removeAll();
                mTableLayout.setContent(mLeftList, mBottomList, 0);
            }
            return;
        }
        //----------------------------------这里是为了更新最底下一行数据-----------------------------------
        AdvanceBatchInfoStatisticsListBean.ContentBean totalObject = listBean.getTotalObject();
        // Without a totals object the bottom row is passed empty.
        if (totalObject != null) {
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getSignForDate()), 160));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getAdvanceFreight())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getAdvanceServiceCharge())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPracticalAdvanceFreight())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getAdvanceFreightBankName())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getAdvanceFreightBankAccount())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getAdvanceFreightPhone())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getAuditDate())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getAuditPerson())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getOrgName())));
        }
        //---------------------------------------------------------------------------------------------
        //首页数据
        if (mPage == 0) {
            mLeftList.clear();
            for (AdvanceBatchInfoStatisticsListBean.ContentBean bean : listBean.getContent()) {
                mLeftList.add(bean.getOrderNo());
            }
            contentAdapter.update(listBean.getContent());
            mTableLayout.setContent(mLeftList, mBottomList, listBean.getTotalElements());
        } else {
            for (AdvanceBatchInfoStatisticsListBean.ContentBean bean : listBean.getContent()) {
                mLeftList.add(bean.getOrderNo());
            }
            contentAdapter.addData(listBean.getContent());
            mTableLayout.updateContent(mLeftList);
        }

        //设置加载更多
        if (listBean != null && listBean.getTotalPages() != (mPage + 1)
                && listBean.getContent() != null && listBean.getTotalElements() != 0)
            mTableLayout.setEnableLoadMore(true);
        else
            mTableLayout.setEnableLoadMore(false);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    /**
     * Failures arrive here. During load-more the page counter is rolled back, so the next
     * load-more asks for the same page again.
     */
    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        if (mLoadingMore) {
            mLoadingMore = false;
            mPage--;
        }
        Utils.shortToast(mContext, msg);
        // Ends the spinner whether the failed call was a refresh or a load-more.
        mTableLayout.finishRefreshAndLoad();
    }

}
