/*
 * Shows a sortable, paged table of manually numbered piece scans for one distribution warehouse,
 * filtered by organisation and scan-type values passed in the launching Intent. onCreate fills one
 * shared filter bean from the extras. initView connects the table's title-click, refresh and
 * load-more callbacks to the presenter's getList_pieceManualNum, each sending that bean with the
 * zero-based mPage. Responses arrive in getListSuccess, which replaces rows for page 0 and appends
 * them for later pages; failures arrive in showToast. mPage and mLoadingMore tie each response to
 * its request.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.DistributionWarehouseStatisticsBean;
import com.vallania.yjwl_inside.bean.DistributionWarehouseStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.DistributionWarehouseStatisticsListBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.iface.statistics.IDistributionWarehouseStatisticsInfoView;
import com.vallania.yjwl_inside.presenter.statistics.DistributionWarehouseStatisticsInfoPresent;
import com.vallania.yjwl_inside.ui.statistics.adapter.DistributionWarehouseStatisticsInfoAdapter_PieceManualNum;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class DistributionWarehouseStatisticsInfoActivity_PieceManualNum extends BaseActivity implements IDistributionWarehouseStatisticsInfoView {

    @BindView(R.id.mytablayout_online_pay)
    MyStatisticsTableLayout mTableLayout;

    DistributionWarehouseStatisticsInfoPresent mPresent;

    private List<StatisticsAdapterBean> mTitleList;
    /**
     * Left-column labels, one sub-order number per adapter row in the same order, so the fixed
     * column stays aligned with the content.
     */
    private List<String> mLeftList = new ArrayList<>();
    private List<StatisticsAdapterBean> mBottomList = new ArrayList<>();
    private DistributionWarehouseStatisticsFiltrateBean profitListBean;
    protected DistributionWarehouseStatisticsInfoAdapter_PieceManualNum contentAdapter;
    /**
     * Zero-based page last requested: reset to 0 by refresh and sorting, pre-incremented by
     * load-more, and decremented again when a load-more fails.
     */
    private int mPage = 0;
    /**
     * Set only while a load-more is in flight, so a failure can undo exactly that page step.
     */
    private boolean mLoadingMore;
    private boolean isArrive;

    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected int getContentViewId() {
        return R.layout.activity_distribution_warehouse_query_statistics_info;
    }

    @Override
    protected void initBundleData() {
        // Six columns, two of them built without a width argument. The footer cells in
        // getListSuccess repeat the same width pattern so every column lines up, and initView
        // needs this list before it runs.
        mTitleList = new ArrayList<>();
        mTitleList.add(new StatisticsAdapterBean("开单时间", 160, "billingDate"));
        mTitleList.add(new StatisticsAdapterBean("类型", "scanType"));
        mTitleList.add(new StatisticsAdapterBean("操作人", "scanName"));
        mTitleList.add(new StatisticsAdapterBean("入库时间",160, "createTime"));
        mTitleList.add(new StatisticsAdapterBean("开单部门", 120, "takeOrg"));
        mTitleList.add(new StatisticsAdapterBean("运达部门", 120, "arriveOrg"));


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresent =new DistributionWarehouseStatisticsInfoPresent(this,this);
        // The filter bean extra must be present. intoOrgId defaults to 0, and arriveOrgId is set
        // only when isArrive is true.
        profitListBean = (DistributionWarehouseStatisticsFiltrateBean)getIntent().getSerializableExtra("profitListBean");

        Long intoOrgId = getIntent().getLongExtra("intoOrgId", 0L);
        profitListBean.setIntoOrgId(intoOrgId);
        isArrive = getIntent().getBooleanExtra("isArrive",false);
        if (isArrive){
            Long  arriveOrgId = getIntent().getLongExtra("arriveOrgId", 0L);
            profitListBean.setArriveOrgId(arriveOrgId);
        }
        // The scan-type codes are copied as given; if the extra is missing, getStringExtra yields
        // null and that null is set on the filter.
        String ScanTypeCodes= getIntent().getStringExtra("scanTypeCodes");
        profitListBean.setScanTypeCode(ScanTypeCodes);

        initView();

    }


    private void initView() {
        // Initial sort is direction "AES" with an empty property until a title is clicked.
        profitListBean.setDirection("AES");
        profitListBean.setProperty("");
        mTableLayout.setTitle(mTitleList);

        contentAdapter = new DistributionWarehouseStatisticsInfoAdapter_PieceManualNum(mContext);
        mTableLayout.setContentAdapter(contentAdapter);
        mTableLayout.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                // Page 0 makes the response after the refresh replace the table instead of
                // appending to it; a null item returns to the default sort.
                mPage = 0;
                if (itemData!=null){
                    profitListBean.setDirection(itemData.getDirection());
                    profitListBean.setProperty(itemData.getProperty());
                }else {
                    profitListBean.setDirection("AES");
                    profitListBean.setProperty("");
                }
                mTableLayout.autoRefresh();

            }
        });
        mPage = 0;
        // First load of page 0; only this call passes true as the third argument, while refresh
        // and load-more pass false.
        mPresent.getList_pieceManualNum(profitListBean,mPage,true,isArrive);
        mTableLayout.setTableRefreshListener(() -> {
            mPage = 0;
            mLoadingMore = false;
            mPresent.getList_pieceManualNum(profitListBean,mPage,false,isArrive);
        });
        mTableLayout.setTableLoadMoreListener(() -> {
            mLoadingMore = true;
            // ++mPage asks for the following page and stores it, so getListSuccess can tell an
            // appended page from the first. From page 1, this requests page 2.
            mPresent.getList_pieceManualNum(profitListBean,++mPage,false,isArrive);

        });
    }


    @OnClick({R.id.app_title_left_btn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.app_title_left_btn) {
            finish();
        }
    }

    @Override
    public void getListSuccess(DistributionWarehouseStatisticsListBean listBean) {
        loadingDialog.dismiss();
        mTableLayout.finishRefreshAndLoad();

        // The footer list is rebuilt from scratch on each successful response.
        mBottomList.clear();
        mLoadingMore = false;

        // With no rows, the table is cleared only on page 0; for a later page, existing rows and
        // the load-more setting are kept.
        if (listBean == null || listBean.getContent() == null || listBean.getContent().size()==0) {
            if (mPage == 0) {
                mLeftList.clear();
                contentAdapter.removeAll();
                mTableLayout.setContent(mLeftList, mBottomList,0);
            }
            return;
        }

        // Six blank footer cells matching the title widths: 160, two default widths, 160, 120 and
        // 120.
        mBottomList.add(new StatisticsAdapterBean("", 160));
        mBottomList.add(new StatisticsAdapterBean(""));
        mBottomList.add(new StatisticsAdapterBean(""));
        mBottomList.add(new StatisticsAdapterBean("", 160));
        mBottomList.add(new StatisticsAdapterBean("", 120));
        mBottomList.add(new StatisticsAdapterBean("", 120));

        // The first page resets labels and adapter data and sets the server total; other pages
        // append and refresh only the left column.
        if (mPage==0){
            mLeftList.clear();
            for (DistributionWarehouseStatisticsBean bean: listBean.getContent()) {
                mLeftList.add(bean.getScanOrderSubNo());
            }
            contentAdapter.update(listBean.getContent());
            mTableLayout.setContent(mLeftList, mBottomList,listBean.getTotalElements());
        }else {
            for (DistributionWarehouseStatisticsBean bean: listBean.getContent()) {
                mLeftList.add(bean.getScanOrderSubNo());
            }
            contentAdapter.addData(listBean.getContent());
            mTableLayout.updateContent(mLeftList);
        }

        // Because mPage counts from 0, load-more turns off when totalPages equals mPage + 1. For 4
        // pages, loading page 3 ends paging, as does a total of 0.
        if (listBean==null||listBean.getTotalPages()==(mPage+1)||listBean.getContent()==null||listBean.getTotalElements()==0){
            mTableLayout.setEnableLoadMore(false);
        }else {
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
        // Undoing the increment after a failed load-more makes the next pull retry the same page;
        // a failed request for page 3 returns mPage to 2.
        if (mLoadingMore) {
            mLoadingMore = false;
            mPage--;
        }
        mTableLayout.finishRefreshAndLoad();
    }



}
