/*
 * Shows a paged table of per-order detail rows for a filter handed over in the "profitListBean"
 * extra. initView requests page 0 through the presenter's getListMonth, and pull-to-refresh and
 * load-more request later pages the same way. Results arrive in getListMonthSuccess, which
 * replaces or appends rows, and failures arrive in showToast. mPage holds the page most recently
 * asked for, and every handler reads it. initView reads mTitleList, so it depends on
 * initBundleData having filled that list first.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.DivideSettleMonthInfoStatisticsListBean;
import com.vallania.yjwl_inside.bean.DivideSettleStatisticsFiltrateListBean;
import com.vallania.yjwl_inside.bean.DivideSettleStatisticsListBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.iface.statistics.IDivideSettleStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.DivideSettleStatisticsPresent;
import com.vallania.yjwl_inside.ui.statistics.adapter.DivideSettleMonthStatisticsAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;

import java.util.ArrayList;
import java.util.List;

public class DivideSettleMonthStatisticsActivity extends BaseActivity implements IDivideSettleStatisticsView {

    @BindView(R.id.layout_salesman) MyStatisticsTableLayout mTableLayout;

    DivideSettleStatisticsPresent mPresent;
    protected DivideSettleMonthStatisticsAdapter contentAdapter;
    private List<StatisticsAdapterBean> mTitleList;
    private List<String> mLeftList = new ArrayList();
    private List<StatisticsAdapterBean> mBottomList = new ArrayList();
    private int mPage = 0;
    private  DivideSettleStatisticsFiltrateListBean profitListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter has to exist before initView, because initView asks for the first page
        // right away.
        mPresent=new DivideSettleStatisticsPresent(DivideSettleMonthStatisticsActivity.this,this);
        initView();
    }

    private void initView() {
        mTableLayout.setTitle(mTitleList);
        contentAdapter = new DivideSettleMonthStatisticsAdapter(mContext);
        mTableLayout.setContentAdapter(contentAdapter);


        // The extra must be present, since getPagingConfig is called on it at once. The sort is
        // forced to ascending by settleTime, whatever the previous screen had set.
        profitListBean=(DivideSettleStatisticsFiltrateListBean) getIntent().getSerializableExtra("profitListBean");
        profitListBean.getPagingConfig().setDirection("ASC");
        profitListBean.getPagingConfig().setProperty("settleTime");

        mPage=0;
        mPresent.getListMonth(profitListBean,mPage,true);
        mTableLayout.setTableRefreshListener(() -> {
            mPage=0;
            mPresent.getListMonth(profitListBean,mPage,false);
        });
        mTableLayout.setTableLoadMoreListener(() ->  {
            // Pre-increment advances mPage before the request, so the response handler sees the
            // page it is receiving. Example: after page 0, load-more asks for page 1.
            mPresent.getListMonth(profitListBean,++mPage,false);
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_divide_settle_month_statistics;
    }

    @Override
    protected void initBundleData() {
        mTitleList = new ArrayList<>();
        mTitleList.add(new StatisticsAdapterBean("开单部门",130));
        mTitleList.add(new StatisticsAdapterBean("运达部门",130));
        mTitleList.add(new StatisticsAdapterBean("开单部门分公司",140));
        mTitleList.add(new StatisticsAdapterBean("运达部门分公司",140));
        mTitleList.add(new StatisticsAdapterBean("运费（元）",140));
        mTitleList.add(new StatisticsAdapterBean("运费结算方式",140));
        mTitleList.add(new StatisticsAdapterBean("运费回扣"));
        mTitleList.add(new StatisticsAdapterBean("保价费",120));
        mTitleList.add(new StatisticsAdapterBean("保价费结算方式",140));
        mTitleList.add(new StatisticsAdapterBean("接货费",120));
        mTitleList.add(new StatisticsAdapterBean("接货费结算方式",140));
        mTitleList.add(new StatisticsAdapterBean("送货费",120));
        mTitleList.add(new StatisticsAdapterBean("送货费结算方式",140));
    }

    @OnClick({R.id.app_title_left_btn})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.app_title_left_btn:finish();break;
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void getListSuccess(DivideSettleStatisticsListBean listBean) {

    }

    @Override
    public void getListMonthSuccess(DivideSettleMonthInfoStatisticsListBean listBean) {
        loadingDialog.dismiss();
        mTableLayout.finishRefreshAndLoad();
        // The footer row is rebuilt on every response, so it is cleared even when the response is
        // empty.
        mBottomList.clear();

        // An empty first page clears the whole table. An empty later page keeps the rows already
        // shown and returns before the load-more switch below, leaving it as it was.
        if(listBean==null||listBean.getContent() == null || listBean.getContent().size()==0){
            if(mPage==0){
                mLeftList.clear();
                contentAdapter.removeAll();
                mTableLayout.setContent(mLeftList,mBottomList,0);
            }
            return;
        }

        // Thirteen blank footer cells whose widths match the thirteen title columns one for one.
        // The seventh cell uses the default width, like the seventh title.
        mBottomList.add(new StatisticsAdapterBean("",130));
        mBottomList.add(new StatisticsAdapterBean("",130));
        mBottomList.add(new StatisticsAdapterBean("",140));
        mBottomList.add(new StatisticsAdapterBean("",140));
        mBottomList.add(new StatisticsAdapterBean("",140));
        mBottomList.add(new StatisticsAdapterBean("",140));
        mBottomList.add(new StatisticsAdapterBean(""));
        mBottomList.add(new StatisticsAdapterBean("",120));
        mBottomList.add(new StatisticsAdapterBean("",140));
        mBottomList.add(new StatisticsAdapterBean("",120));
        mBottomList.add(new StatisticsAdapterBean("",140));
        mBottomList.add(new StatisticsAdapterBean("",120));
        mBottomList.add(new StatisticsAdapterBean("",140));

        // Page 0 replaces the rows and passes the total count. Later pages append, and mLeftList
        // keeps the order numbers of every loaded page, so updateContent receives the full left
        // column.
        if(mPage==0){
            mLeftList.clear();
            for(DivideSettleMonthInfoStatisticsListBean.ContentBean bean:listBean.getContent()){
                mLeftList.add(bean.getOrderNo());
            }
            contentAdapter.update(listBean.getContent());
            mTableLayout.setContent(mLeftList,mBottomList,listBean.getTotalElements());
        }else{
            for(DivideSettleMonthInfoStatisticsListBean.ContentBean bean:listBean.getContent()){
                mLeftList.add(bean.getOrderNo());
            }
            contentAdapter.addData(listBean.getContent());
            mTableLayout.updateContent(mLeftList);
        }

        // Pages are counted from 0, so the last page is totalPages minus 1. Example: totalPages 3
        // and mPage 2 gives 3 == 3, which disables load-more.
        if(listBean==null||listBean.getTotalPages()==mPage+1||listBean.getContent() == null||listBean.getTotalElements()==0){
            mTableLayout.setEnableLoadMore(false);
        }else{
            mTableLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void showToast(String msg) {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (mPage > 0) {
            mPage--;
        }
        // finishRefreshAndLoad stops whichever indicator, refresh or load-more, was running.
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
        mTableLayout.finishRefreshAndLoad();
    }

}
