/*
 * Shows a summary table of settlements between branches, filtered by a popup that opens as soon as
 * the screen does. No list is requested until the popup submits a query or the user pulls to
 * refresh. Both reset mPage to 0 and call the presenter's getList, and load-more calls it for the
 * next page. Results come back in getListSuccess, and failures come back in showToast, which uses
 * mLoadingMore to roll back a failed load-more. Tapping a left-column row opens the month detail
 * screen, and tapping an out-amount or balance-amount cell opens the amount screen; both receive
 * the current filter bean.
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
import com.vallania.yjwl_inside.bean.DivideSettleMonthInfoStatisticsListBean;
import com.vallania.yjwl_inside.bean.DivideSettleStatisticsFiltrateListBean;
import com.vallania.yjwl_inside.bean.DivideSettleStatisticsListBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.statistics.IDivideSettleStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.DivideSettleStatisticsPresent;
import com.vallania.yjwl_inside.ui.statistics.adapter.DivideSettleStatisticsAdapter;
import com.vallania.yjwl_inside.utils.DateUtil;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.DivideSettlePopWindow;

import java.util.ArrayList;
import java.util.List;

public class DivideSettleStatisticsActivity extends BaseActivity implements IDivideSettleStatisticsView {
    @BindView(R.id.layout_salesman) MyStatisticsTableLayout mTableLayout;

    DivideSettleStatisticsPresent mPresent;
    protected DivideSettleStatisticsAdapter contentAdapter;

    private DivideSettlePopWindow mPopWindow;
    private List<StatisticsAdapterBean> mTitleList;

    private List<String> mLeftList = new ArrayList();
    private List<StatisticsAdapterBean> mBottomList = new ArrayList();

    private int mPage = 0;
    private boolean mLoadingMore = false;
    /**
     * initView gives this bean a branch code and today's date. A popup query replaces the whole
     * bean, so those defaults remain only if the popup's bean carries them.
     */
    private DivideSettleStatisticsFiltrateListBean profitListBean=new DivideSettleStatisticsFiltrateListBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresent=new DivideSettleStatisticsPresent(DivideSettleStatisticsActivity.this,this);
        initView();
        // The filter popup is opened right away, anchored to the title's right text, so the user
        // picks a filter before the first query.
        showPop(findViewById(R.id.app_title_right_txt));
    }


    private void initView() {
        mTableLayout.setTitle(mTitleList);

        contentAdapter = new DivideSettleStatisticsAdapter(mContext);
        mTableLayout.setContentAdapter(contentAdapter);

        UserInfo userInfo= PreferencesService.getInstence(mContext).getUserInfo();
        String orgCode;
        // Falls back to the fixed code "000001" when there is no stored user or the parent org
        // code is empty.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
            orgCode = userInfo.getParentOrgCode();
        }else{
            orgCode = "000001";
        }
        profitListBean.setOutBranchOrgNo(orgCode);
        profitListBean.setSettleTime(DateUtil.getCurrentDate());
        profitListBean.getPagingConfig().setDirection("ASC");
        profitListBean.getPagingConfig().setProperty("settleTime");


        // A refresh is never a load-more, so the flag is cleared and a failed refresh leaves mPage
        // at 0.
        mTableLayout.setTableRefreshListener(() -> {
            mLoadingMore=false;
            mPage=0;
            mPresent.getList(profitListBean,mPage,false);
        });
        // The flag tells showToast that this request moved mPage forward and may need to be given
        // back.
        mTableLayout.setTableLoadMoreListener(() ->  {
            mLoadingMore=true;
            mPresent.getList(profitListBean,++mPage,false);
        });
        // The clicked position is not used: every row opens the detail screen with the same
        // current filter. That screen then sets its own sort order on the bean it receives.
        mTableLayout.setTableLeftItemListener(new MyStatisticsTableLayout.MyTableLeftItemListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(DivideSettleStatisticsActivity.this.mContext, DivideSettleMonthStatisticsActivity.class);
                intent.putExtra("profitListBean",profitListBean);
                startActivity(intent);
            }
        });

        contentAdapter.setClickItemListener(new DivideSettleStatisticsAdapter.ClickItemListener() {
            @Override
            public void onItemClick(DivideSettleStatisticsListBean.ContentBean itemData,String type) {
                if("outAmount".equals(type)||"balanceAmount".equals(type)){
                    Intent intent = new Intent(DivideSettleStatisticsActivity.this.mContext, DivideSettleAmountStatisticsActivity.class);
                    intent.putExtra("type",type);
                    intent.putExtra("profitListBean",profitListBean);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_divide_settle_statistics;
    }

    @Override
    protected void initBundleData() {
        mTitleList = new ArrayList<>();
        mTitleList.add(new StatisticsAdapterBean("出账分公司",140));
        mTitleList.add(new StatisticsAdapterBean("入账分公司",140));
        mTitleList.add(new StatisticsAdapterBean("出账金额（元）",140));
        mTitleList.add(new StatisticsAdapterBean("结余金额（元）",140));
        mTitleList.add(new StatisticsAdapterBean("总结算金额（元）",140));
        mTitleList.add(new StatisticsAdapterBean("结算运费（元）",140));
        mTitleList.add(new StatisticsAdapterBean("结算运费回扣（元）",140));
        mTitleList.add(new StatisticsAdapterBean("结算保价费（元）",140));
        mTitleList.add(new StatisticsAdapterBean("结算接货费（元）",140));
        mTitleList.add(new StatisticsAdapterBean("结算送货费（元）",140));
    }


    @OnClick({R.id.app_title_left_btn, R.id.app_title_right_txt })
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.app_title_left_btn:finish();break;
            case R.id.app_title_right_txt:showPop(view);break;
        }
    }


    public void showPop(final View v){
        // Posting runs the body only once the view is attached and the current main-thread work is
        // done. That lets the call from onCreate show the popup after the window exists.
        v.post(new Runnable() {
            @Override
            public void run() {
                // The popup and its query listener are built on the first call only; later calls
                // just show the same instance again.
                if(mPopWindow==null){
                    mPopWindow = new DivideSettlePopWindow((BaseActivity) mContext, findViewById(R.id.v_top)).builder();
                    mPopWindow.setOnQueryListener(new DivideSettlePopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(DivideSettleStatisticsFiltrateListBean bean) {
                            // A new query always starts over at page 0 and clears the load-more
                            // flag.
                            profitListBean=bean;
                            mLoadingMore=false;
                            mPage=0;
                            mPresent.getList(profitListBean,mPage,true);
                        }
                    });
                }
                mPopWindow.show(v);
            }
        });
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void getListSuccess(DivideSettleStatisticsListBean listBean) {
        // Clearing the flag on success means a later error cannot roll back a page that loaded.
        mLoadingMore=false;
        loadingDialog.dismiss();
        mTableLayout.finishRefreshAndLoad();
        mBottomList.clear();

        // An empty first page clears the table. An empty later page keeps the shown rows and
        // returns before the load-more switch.
        if(listBean==null||listBean.getContent() == null || listBean.getContent().size()==0){
            if(mPage==0){
                mLeftList.clear();
                contentAdapter.removeAll();
                mTableLayout.setContent(mLeftList,mBottomList,0);
            }
            return;
        }

        // Ten blank footer cells, each 140 wide, matching the ten title columns.
        mBottomList.add(new StatisticsAdapterBean("",140));
        mBottomList.add(new StatisticsAdapterBean("",140));
        mBottomList.add(new StatisticsAdapterBean("",140));
        mBottomList.add(new StatisticsAdapterBean("",140));
        mBottomList.add(new StatisticsAdapterBean("",140));
        mBottomList.add(new StatisticsAdapterBean("",140));
        mBottomList.add(new StatisticsAdapterBean("",140));
        mBottomList.add(new StatisticsAdapterBean("",140));
        mBottomList.add(new StatisticsAdapterBean("",140));
        mBottomList.add(new StatisticsAdapterBean("",140));

        // Page 0 replaces the rows and passes the total count. Later pages append, and mLeftList
        // keeps every settle time loaded so far for updateContent.
        if(mPage==0){
            mLeftList.clear();
            for(DivideSettleStatisticsListBean.ContentBean bean:listBean.getContent()){
                mLeftList.add(bean.getSettleTime());
            }
            contentAdapter.update(listBean.getContent());
            mTableLayout.setContent(mLeftList,mBottomList,listBean.getTotalElements());
        }else{
            for(DivideSettleStatisticsListBean.ContentBean bean:listBean.getContent()){
                mLeftList.add(bean.getSettleTime());
            }
            contentAdapter.addData(listBean.getContent());
            mTableLayout.updateContent(mLeftList);
        }

        // Pages are counted from 0. Example: totalPages 2 and mPage 1 gives 2 == 2, which disables
        // load-more.
        if(listBean==null||listBean.getTotalPages()==mPage+1||listBean.getContent() == null||listBean.getTotalElements()==0){
            mTableLayout.setEnableLoadMore(false);
        }else{
            mTableLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void getListMonthSuccess(DivideSettleMonthInfoStatisticsListBean listBean) {

    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
        // Only a failed load-more gives its page back. Example: page 2 is shown, load-more asks
        // for 3 and fails, mPage returns to 2, and the next load-more asks for 3 again.
        if(mLoadingMore&&mPage>0){
            mPage--;
        }
        mLoadingMore=false;
        mTableLayout.finishRefreshAndLoad();
    }

}
