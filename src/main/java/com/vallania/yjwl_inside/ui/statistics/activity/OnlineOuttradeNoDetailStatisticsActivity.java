/*
 * Shows the records behind one outTradeNo as a paged, sortable statistics table. It parses the
 * same OnlineOrderNoDetailStatisticsListBean reply type as the order-number detail screen, but it
 * has six transport and amount columns and keys rows by orderNo. onCreate takes the number, the
 * in/out type and the filter bean from the intent, and initView hooks the table's sort, refresh
 * and load-more callbacks to the presenter. getListSuccess and showToast share mPage to decide
 * between replacing and appending rows, and to undo a failed page advance.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.IOnlineOuttradeNoDetailStatisticsView;
import com.vallania.yjwl_inside.bean.OnlineOrderNoDetailStatisticsListBean;
import com.vallania.yjwl_inside.bean.OnlinePayQueryFiltrateBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.presenter.statistics.OnlineOuttradeNoDetailStatisticsPresent;
import com.vallania.yjwl_inside.ui.statistics.adapter.OnlineOuttradeNoDetailStatisticsAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;

import java.util.ArrayList;
import java.util.List;

public class OnlineOuttradeNoDetailStatisticsActivity extends BaseActivity implements IOnlineOuttradeNoDetailStatisticsView {
    protected OnlineOuttradeNoDetailStatisticsAdapter contentAdapter;
    private List<String> mLeftList = new ArrayList();//表格左边数据
    private List<StatisticsAdapterBean> mTitleList;//表格标题数据
    private List<StatisticsAdapterBean> mBottomList = new ArrayList<>();//表格底部统计数据
    OnlineOuttradeNoDetailStatisticsPresent mPresent;
    @BindView(R.id.online_detail_onderno)
    MyStatisticsTableLayout mTableLayout;

    private OnlinePayQueryFiltrateBean profitListBean;
    /**
     * Zero-based page of the latest request; it is shared by the load-more listener,
     * getListSuccess and showToast.
     */
    private int mPage=0;
    private String outTradeNo,inOutType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPresent = new OnlineOuttradeNoDetailStatisticsPresent(this,this);
        outTradeNo=getIntent().getStringExtra("outTradeNo");
        inOutType=getIntent().getStringExtra("inOutType");
        // The sort listeners below change this bean in place, and it is sent unchanged with every
        // later request.
        profitListBean = (OnlinePayQueryFiltrateBean) getIntent().getSerializableExtra("profitListBean");
        initTitle("明细");
        initView();
    }


    private void initView(){

        // Resets sorting to an empty property with direction "AES" before the first request.
        profitListBean.setProperty("");
        profitListBean.setDirection("AES");
        mTableLayout.setTitle(mTitleList);
        contentAdapter = new OnlineOuttradeNoDetailStatisticsAdapter(mContext);
        mTableLayout.setContentAdapter(contentAdapter);
        mTableLayout.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                //请求完整数据
                mPage = 0;
                // The clicked title's property and direction become the request's sort, and a null
                // item restores the unsorted default; mPage goes back to 0 first, so the reloaded
                // reply replaces the rows.
                if(itemData!=null){
                    profitListBean.setProperty(itemData.getProperty());
                    profitListBean.setDirection(itemData.getDirection());
                }else{
                    profitListBean.setProperty("");
                    profitListBean.setDirection("AES");
                }
                mTableLayout.autoRefresh();
            }
        });
        mPage=0;
        // Only this first call passes true; the listener calls pass false.
        mPresent.getList(outTradeNo,inOutType,mPage,true,profitListBean);
        mTableLayout.setTableRefreshListener(()->{
            OnlineOuttradeNoDetailStatisticsActivity.this.mPage=0;
            mPresent.getList(outTradeNo,inOutType,mPage,false,profitListBean);
        });

        // mPage is advanced before the request, so the reply is treated as a later page and
        // appended, and showToast can step back if the request fails.
        mTableLayout.setTableLoadMoreListener(()->
                mPresent.getList(outTradeNo,inOutType,++mPage,false,profitListBean));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.online_outtradeno_detail_statistics;
    }

    @Override
    protected void initBundleData() {
        // Six columns, each with a label, an optional 160 width and a sort property; the totals
        // row in getListSuccess follows this order.
        mTitleList = new ArrayList<>();
        mTitleList.add(new StatisticsAdapterBean("交易金额","payAmount"));
        mTitleList.add(new StatisticsAdapterBean("当前运输状态","status"));
        mTitleList.add(new StatisticsAdapterBean("开单时间", 160,"billingDate"));
        mTitleList.add(new StatisticsAdapterBean("签收时间", 160,"signForDate"));
        mTitleList.add(new StatisticsAdapterBean("开单实收","takeAmount"));
        mTitleList.add(new StatisticsAdapterBean("提货应收","signAmount"));

    }

    @Override
    public void getListSuccess(OnlineOrderNoDetailStatisticsListBean listBean) {
        loadingDialog.dismiss();
        mTableLayout.finishRefreshAndLoad();
        // Emptied first, so old totals never stay visible after a reply that lacks totalObject.
        mBottomList.clear();
        if(listBean!=null && listBean.getContent()!=null && listBean.getContent().size()!=0){
            //先设置最下面的统计行，数据会传入表格中自定义的统计行的item的数据中
            OnlineOrderNoDetailStatisticsListBean.ContentBean totalObject = listBean.getTotalObject();
            if(totalObject!=null){
                // Six cells, one for each title column in order, with the two date cells at width
                // 160 to match their titles.
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPayAmount())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPayStatus())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getBillingDate()), 160));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getSignForDate()), 160));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getTakeAmount())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getSignAmount())));
            }
            // The first page rebuilds the left list and adapter and sets the total row count; any
            // later page appends rows and refreshes only the left list.
            if (mPage == 0) {
                mLeftList.clear();
                for (OnlineOrderNoDetailStatisticsListBean.ContentBean bean : listBean.getContent()) {
                    // Here the left column shows each record's orderNo.
                    mLeftList.add(bean.getOrderNo());
                }
                contentAdapter.update(listBean.getContent());
                mTableLayout.setContent(mLeftList, mBottomList, listBean.getTotalElements());
            }else{
                for (OnlineOrderNoDetailStatisticsListBean.ContentBean bean : listBean.getContent()) {
                    mLeftList.add(bean.getOrderNo());
                }
                contentAdapter.addData(listBean.getContent());
                mTableLayout.updateContent(mLeftList);
            }
            // Load-more is turned off once mPage + 1 reaches totalPages; for example, a
            // single-page reply at mPage 0 gives 1 == 0 + 1 and disables it.
            if(listBean == null || listBean.getTotalPages() == mPage + 1 || listBean.getContent() == null ||
                    listBean.getTotalElements() == 0) {
                mTableLayout.setEnableLoadMore(false);
            } else {
                mTableLayout.setEnableLoadMore(true);
            }
        }else{
            // Only a first-page reply clears the table; an empty appended page leaves the rows
            // already shown.
            if(mPage==0){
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
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (mPage > 0) {
            // Returns the page that the failed load-more claimed; at page 0 nothing changes.
            mPage--;
        }
        loadingDialog.dismiss();
        Utils.shortToast(mContext,msg);
        mTableLayout.finishRefreshAndLoad();
    }

}
