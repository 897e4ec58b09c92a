/*
 * Shows a sortable, paged table of proportion figures per organization, with a totals row and a
 * filter pop-up. onCreate creates the presenter, defaults the query month to the current date and
 * wires the table in initView. Column sorting, pull-to-refresh, load-more and the pop-up's query
 * each edit the shared profitListBean and mPage, then call getProportionList on the presenter. The
 * presenter answers through getListSuccess, which fills or extends the table, or through
 * showToast, which ends the loading state and undoes a failed page step.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.NewProfitStatisticsListBean;
import com.vallania.yjwl_inside.bean.ProfitListBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.iface.OrganChooseListener;
import com.vallania.yjwl_inside.iface.statistics.INewProfitStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.NewProfitStatisticsPresent;
import com.vallania.yjwl_inside.ui.main.activity.OrganChooseActivity;
import com.vallania.yjwl_inside.ui.statistics.adapter.NewProfitContentAdapter;
import com.vallania.yjwl_inside.utils.DateUtil;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.ProfitPopWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 分成统计
 */
public class NewProfitStatisticsActivity  extends BaseActivity implements INewProfitStatisticsView {

    @BindView(R.id.mytablayout_arrival)
    MyStatisticsTableLayout mTableLayout;

    /**
     * Created in onCreate before initView, because every table listener calls it.
     */
    NewProfitStatisticsPresent mPresent;
    private ProfitPopWindow mPopWindow;
    private List<String> mLeftList=new ArrayList<>();
    private List<StatisticsAdapterBean> mBottomList =new ArrayList<>();
    /**
     * Zero-based index of the last page requested; 0 means the next response replaces the table
     * rather than appending to it.
     */
    private int mPage=0;
    /**
     * True while a load-more request is pending, so a failure can step mPage back.
     */
    private boolean mLoadingMore=false;
    /**
     * The filter and sort sent with every request; the pop-up's query replaces it but keeps the
     * sort fields.
     */
    private ProfitListBean profitListBean =new ProfitListBean();
    private List<StatisticsAdapterBean> mTitleList;
    private NewProfitContentAdapter contentAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_new_profit_sstatistics;
    }

    @Override
    protected void initBundleData() {
        // The column order here must match the order of the totals in getListSuccess. The second
        // argument is the property sent for sorting when that header is tapped.
        mTitleList = new ArrayList<>();
        mTitleList.add(new StatisticsAdapterBean("分成月份", "pMonth"));
        mTitleList.add(new StatisticsAdapterBean("部门类型", "type"));
        mTitleList.add(new StatisticsAdapterBean("运费", "transportCharge"));
        mTitleList.add(new StatisticsAdapterBean("保价费", "premiumFee"));
        mTitleList.add(new StatisticsAdapterBean("被分成费用", "proportionMoney"));
        mTitleList.add(new StatisticsAdapterBean("分成金额", "proportionAmount"));
        mTitleList.add(new StatisticsAdapterBean("分成接货费", "proportionReceiveFee"));
        mTitleList.add(new StatisticsAdapterBean("分成送货费", "proportionDeliverFee"));
        mTitleList.add(new StatisticsAdapterBean("分成合计", "sumProportionTotal"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresent=new NewProfitStatisticsPresent(this,this);
        // Default month used by requests made before the pop-up's query replaces the bean.
        profitListBean.setMonth(DateUtil.getCurrentDate());
        initView();
    }

    private void initView() {
        mTableLayout.setTitle(mTitleList);
        contentAdapter = new NewProfitContentAdapter(mContext);
        mTableLayout.setContentAdapter(contentAdapter);
        mTableLayout.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                // A sort change restarts from the first page, and a null item resets the sort to
                // direction "AES" with an empty property. autoRefresh then fires the refresh
                // listener below, which makes the request.
                mPage=0;
                if(itemData!=null){
                    profitListBean.setDirection(itemData.getDirection());
                    profitListBean.setProperty(itemData.getProperty());
                }else {
                    profitListBean.setDirection("AES");
                    profitListBean.setProperty("");
                }

                mTableLayout.autoRefresh();
            }
        });
        mTableLayout.setTableRefreshListener(() -> {
            mPage = 0;
            mPresent.getProportionList(profitListBean, mPage, false);
        });
        mTableLayout.setTableLoadMoreListener(() -> {
            mLoadingMore = true;
            // The pre-increment sends the next page, so 0 becomes 1; showToast steps it back if
            // the request fails.
            mPresent.getProportionList(profitListBean, ++mPage, false);
        });
        mTableLayout.setTableLeftItemListener(new MyStatisticsTableLayout.MyTableLeftItemListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(NewProfitStatisticsActivity.this, NewProfitStatisticsInfoActivity.class);
                intent.putExtra("profitListBean", profitListBean);
                // position indexes the adapter's content list, which getListSuccess keeps in the
                // same order as the left column names.
                intent.putExtra("orgId", contentAdapter.getContentList().get(position).getNodeOrgId());
                startActivity(intent);
            }
        });
        // Opens the filter pop-up once at start, anchored to the title's right text.
        showPop(findViewById(R.id.app_title_right_txt));
    }

    @OnClick({R.id.app_title_left_btn, R.id.app_title_right_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_left_btn:
                finish();
                break;
            case R.id.app_title_right_txt:
                // 弹窗
                showPop(view);
                break;
            default:
        }
    }

    /**
     * 显示筛选pop
     */
    public void showPop(final View view) {
        // Posting runs this later on the UI thread, after the current layout work, so the startup
        // call from initView does not anchor the pop-up to a view that has not been laid out.
        view.post(new Runnable() {
            @Override
            public void run() {
                // Built once and reused, so its listeners and chosen organizations persist between
                // openings.
                if ((mPopWindow == null)) {
                    mPopWindow = new ProfitPopWindow((BaseActivity) mContext,findViewById(R.id.v_top))
                            .builder();
                    mPopWindow.setOnQueryListener(new ProfitPopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(ProfitListBean bean) {
                            // The pop-up's bean carries only filters. The current sort is copied
                            // onto it before it replaces profitListBean, and the table restarts at
                            // page 0.
                            bean.setDirection(profitListBean.getDirection());
                            bean.setProperty(profitListBean.getProperty());
                            profitListBean =bean;
                            mPage=0;
                            mPresent.getProportionList(profitListBean, mPage, true);
                        }
                    });
                    mPopWindow.setOrganChooseListener(new OrganChooseListener() {
                        @Override
                        public void chooseListener(String type, List<OrganItemBean> selects) {
                            Intent intent = new Intent(mContext, OrganChooseActivity.class);
                            intent.putExtra("flag", "notBusiness");
                            intent.putExtra("type",type);
                            intent.putExtra("selectDate", (Serializable) selects);
                            intent.putExtra("title", type);
                            // Request code 10086 is matched in onActivityResult, which hands the
                            // chosen organizations back to the pop-up.
                            startActivityForResult(intent, 10086);
                        }
                    });
                }
                mPopWindow.show(view);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled or unrelated results; if the pop-up was never built, the list is
        // dropped.
        if (resultCode == Activity.RESULT_OK && requestCode == 10086) {
            List<OrganItemBean> list = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
            if (mPopWindow != null)
                mPopWindow.setOrgan(list);
        }
    }

    @Override
    public void getListSuccess(NewProfitStatisticsListBean listBean) {
        // Ends the loading dialog and the refresh and load animations, and clears the load-more
        // flag, before looking at the data.
        loadingDialog.dismiss();
        mTableLayout.finishRefreshAndLoad();
        mLoadingMore = false;
        // The totals row is rebuilt for each response and stays empty when totalObject is null.
        mBottomList.clear();
        if(listBean!=null && listBean.getContent()!=null && listBean.getContent().size()!=0){
            if(listBean.getTotalObject()!=null){
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(listBean.getTotalObject().getpMonthStr())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(listBean.getTotalObject().getType())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(listBean.getTotalObject().getTransportCharge())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(listBean.getTotalObject().getPremiumFee())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(listBean.getTotalObject().getProportionMoney())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(listBean.getTotalObject().getProportionAmount())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(listBean.getTotalObject().getProportionReceiveFee())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(listBean.getTotalObject().getProportionDeliverFee())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(listBean.getTotalObject().getSumProportionTotal())));
            }
            // Page 0 replaces the names and rows and passes the total count. Later pages append to
            // both lists, which keeps the row positions aligned.
            if(mPage==0){
                mLeftList.clear();
                for(NewProfitStatisticsListBean.NewProfitStatisticsBean bean: listBean.getContent()){
                    mLeftList.add(bean.getNodeOrgName());
                }
                contentAdapter.update(listBean.getContent());
                mTableLayout.setContent(mLeftList, mBottomList,listBean.getTotalElements());
            }else {
                for(NewProfitStatisticsListBean.NewProfitStatisticsBean bean: listBean.getContent()){
                    mLeftList.add(bean.getNodeOrgName());
                }
                contentAdapter.addData(listBean.getContent());
                mTableLayout.updateContent(mLeftList);
            }
            // Load-more stays on until the last page. With 3 total pages, mPage 1 gives 3 != 2 and
            // enables it, while mPage 2 gives 3 == 3 and disables it.
            if(listBean!=null && listBean.getTotalPages()!=(mPage+1) && listBean.getContent()!=null && listBean.getTotalElements()!=0){
                mTableLayout.setEnableLoadMore(true);
            }else {
                mTableLayout.setEnableLoadMore(false);
            }
        }else {
            // An empty first page clears the table with a count of 0; an empty later page leaves
            // the table and the load-more setting unchanged.
            if(mPage==0){
                mLeftList.clear();
                contentAdapter.removeAll();
                mTableLayout.setContent(mLeftList, mBottomList,0);
            }
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Also ends the dialog and the table animations, so a failed request does not leave the
        // table in its loading state.
        loadingDialog.dismiss();
        Utils.shortToast(mContext,msg);
        mTableLayout.finishRefreshAndLoad();
        // A failed load-more steps the page back so the same page is requested again.
        if (mLoadingMore && mPage > 0) {
            mPage--;
        }
        // Cleared on every message, so a later message with no load-more pending never steps the
        // page back.
        mLoadingMore = false;
    }
}
