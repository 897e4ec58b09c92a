/*
 * Shows online-payment records per merchant trade number in a statistics table, with paged
 * loading, sortable column titles and a totals row. Every query reads one filter bean,
 * profitListBean: the filter popup replaces it, title taps change its sort fields, and the
 * row-detail screen receives a copy of it. mPage holds the zero-based page that was last
 * requested. Results arrive in getListSuccess, which replaces the table on page 0 and appends rows
 * on later pages; errors arrive in showToast, which takes back a load-more page step. The host
 * must be OnlinePayQueryStatisticsActivity, because the fragment casts its activity to that type
 * and uses that activity's views.
 */
package com.vallania.yjwl_inside.ui.statistics.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragment;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.OnlinePayQueryFiltrateBean;
import com.vallania.yjwl_inside.bean.OnlinePayQueryStatisticsBean;
import com.vallania.yjwl_inside.bean.OnlinePayQueryStatisticsListBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.OrganChooseListener;
import com.vallania.yjwl_inside.iface.statistics.IOnlinePayQueryStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.OnlinePayQueryStatisticsPresent;
import com.vallania.yjwl_inside.ui.main.activity.OrganChooseActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.OnlineOuttradeNoDetailStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.OnlinePayQueryStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.adapter.OnlinePayQueryByOutTradeNoStatisticsAdapter;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.OnlinePayQueryOutTradeNoFiltratePopWindow;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 在线支付按商户单号统计
 */
public class OnlinePayByOutTradeNoStatisticsFragment extends BaseFragment implements IOnlinePayQueryStatisticsView{
    /**
     * Presenter that sends every list request; it is created in initAllMembersView, so it is null
     * before that runs.
     */
    OnlinePayQueryStatisticsPresent mPresent;

    @BindView(R.id.mytablayout_online_pay)
    MyStatisticsTableLayout mTableLayout;

    /**
     * Built on the first showPop and then reused, so values chosen earlier stay in the popup.
     */
    private OnlinePayQueryOutTradeNoFiltratePopWindow mPopWindow;

    /**
     * Trade numbers for the table's left column, kept in the same order as the rows held by
     * contentAdapter.
     */
    private List<String> mLeftList = new ArrayList<>();
    /**
     * Cells of the totals row; this list is cleared and rebuilt on each successful response.
     */
    private List<StatisticsAdapterBean> mBottomList = new ArrayList<>();

    private OnlinePayQueryByOutTradeNoStatisticsAdapter contentAdapter;
    private List<StatisticsAdapterBean> mTitleList;
    /**
     * Zero-based page of the last request; 0 means a fresh query that replaces all rows.
     */
    private int mPage = 0;
    /**
     * True only while a load-more request is pending, so that showToast knows whether to take back
     * the mPage step.
     */
    private boolean mLoadingMore = false;
    /**
     * Host activity; its query button and its v_top view are used to open and anchor the filter
     * popup.
     */
    private OnlinePayQueryStatisticsActivity activity;

    //查询参数
    private OnlinePayQueryFiltrateBean profitListBean = new OnlinePayQueryFiltrateBean();

    /**
     * SimpleDateFormat is not thread-safe; here it is only used on the UI thread, in initView.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * 记录选中的日期值
     */
    private Calendar selectedDateBegin = Calendar.getInstance();
    /**
     * Both calendars start at the current time, so the default date range begins and ends on the
     * same day.
     */
    private Calendar selectedDateEnd = Calendar.getInstance();

    @Override
    public int getContentViewId() {
        return R.layout.fragment_online_pay_query_outtradeno_statistics;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        mPresent = new OnlinePayQueryStatisticsPresent(this, (BaseFragmentActivity)getActivity());

        activity = (OnlinePayQueryStatisticsActivity)getActivity();

        // initView must run before the popup can send a query, because it sets the default dates,
        // the branch code and the table listeners.
        initView();

        activity.tv_query_outtradeno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop(v);
            }
        });
        // Opens the filter popup at once, so the user can pick criteria before browsing.
        showPop(activity.tv_query_outtradeno);
    }

    public void showPop( View view ) {
        // The runnable goes through the view's message queue, so the popup is built and shown
        // after the current UI work rather than in the middle of setup.
        view.post(new Runnable() {
            @Override
            public void run() {
                if(mPopWindow == null){
                    mPopWindow = new OnlinePayQueryOutTradeNoFiltratePopWindow(activity,activity.v_top)
                            .builder();

                    mPopWindow.setOnQueryListener(new OnlinePayQueryOutTradeNoFiltratePopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(OnlinePayQueryFiltrateBean bean) {
                            // The current column sort is copied into the incoming bean before it
                            // replaces profitListBean, so a new filter keeps the chosen sort
                            // order.
                            bean.setDirection(profitListBean.getDirection());
                            bean.setProperty(profitListBean.getProperty());
                            profitListBean = bean;
                            // A new filter always starts again at page 0; this call passes true,
                            // while refresh and load-more pass false.
                            mPage = 0;
                            mPresent.getOnlineOutTradeNoList(profitListBean,mPage,true);
                        }
                    });
                    mPopWindow.setOrganChooseListener(new OrganChooseListener() {
                        @Override
                        public void chooseListener(String selectType, List<OrganItemBean> selects) {
                            // Organisations are picked on a separate screen that gets the current
                            // selection; its result comes back to onActivityResult under request
                            // code 10086.
                            Intent intent = new Intent(getActivity(), OrganChooseActivity.class);
                            intent.putExtra("flag", "notBusiness");
                            intent.putExtra( "type" ,selectType );
                            intent.putExtra( "selectDate" , (Serializable) selects);
                            intent.putExtra( "title" ,selectType );
                            startActivityForResult(intent,10086);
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
        // Only results from the organisation picker are handled. The selection goes into the
        // popup, not into profitListBean, so it only takes effect when the user next confirms a
        // query.
        if(resultCode == Activity.RESULT_OK && requestCode == 10086){
            List<OrganItemBean> selects = (List<OrganItemBean>) data.getSerializableExtra("selectDate");

            if(mPopWindow != null){
                mPopWindow.setOrgan(selects);
            }
        }
    }

    /**
     * 创建当前界面
     */
    public static OnlinePayByOutTradeNoStatisticsFragment newInstance() {
        OnlinePayByOutTradeNoStatisticsFragment fragment = new OnlinePayByOutTradeNoStatisticsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void initView() {
        // Both dates start from the calendars set when the fragment was created, so the default
        // range covers that single day.
        profitListBean.setBusinessStartDate(sdf.format(selectedDateBegin.getTime()));
        profitListBean.setBusinessEndDate(sdf.format(selectedDateEnd.getTime()));

        UserInfo userInfo = PreferencesService.getInstence(getActivity()).getUserInfo();
        // A fixed branch code is used when no user is stored or the user has no parent
        // organisation code.
        if( userInfo != null && !TextUtils.isEmpty( userInfo.getParentOrgCode() ) ) {
            profitListBean.setOperationBranchCode(userInfo.getParentOrgCode());
        } else {
            profitListBean.setOperationBranchCode("000001");
        }

        // Each title bean holds a caption, an optional width (160 or 120 here, otherwise the
        // default) and a property name that a title tap copies into the query as the sort field.
        // Their order and widths must match the totals cells built in getListSuccess.
        mTitleList = new ArrayList<>();
        mTitleList.add(new StatisticsAdapterBean("商户单号",160,"channelbrn"));
        mTitleList.add(new StatisticsAdapterBean("交易时间",160,"businessTime"));
        mTitleList.add(new StatisticsAdapterBean("创建时间",160,"createTime"));
        mTitleList.add(new StatisticsAdapterBean("交易金额","payAmount"));
        mTitleList.add(new StatisticsAdapterBean("账务类型","accountingType"));
        mTitleList.add(new StatisticsAdapterBean("操作类型","operationType"));

        mTitleList.add(new StatisticsAdapterBean("状态","payStatus"));
        mTitleList.add(new StatisticsAdapterBean("操作人","creator"));
        mTitleList.add(new StatisticsAdapterBean("操作部门",120,"operationOrg"));
        mTitleList.add(new StatisticsAdapterBean("结算分公司","filialeName"));

        mTableLayout.setTitle(mTitleList);

        contentAdapter = new OnlinePayQueryByOutTradeNoStatisticsAdapter( getActivity() );
        mTableLayout.setContentAdapter(contentAdapter);

        // Tapping a row opens its detail screen. It passes the trade number, the in/out type and
        // the whole current filter, so the detail screen can use the same criteria.
        contentAdapter.setClickItemListener(new OnlinePayQueryByOutTradeNoStatisticsAdapter.ClickItemListener() {
            @Override
            public void onItemClick(OnlinePayQueryStatisticsBean itemData) {
                Intent intent = new Intent(activity, OnlineOuttradeNoDetailStatisticsActivity.class);
                intent.putExtra("outTradeNo",itemData.getOutTradeNo());
                intent.putExtra("inOutType",itemData.getInOutType());
                intent.putExtra("profitListBean",profitListBean);
                startActivity(intent);
            }
        });

        mTableLayout.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                mPage=0;
                // A null item stands for no column, so the sort falls back to the "AES" direction
                // with an empty property. Either way paging starts again at page 0 before the
                // table refreshes.
                if(itemData!=null){
                    profitListBean.setDirection(itemData.getDirection());
                    profitListBean.setProperty(itemData.getProperty());
                }else{
                    profitListBean.setDirection("AES");
                    profitListBean.setProperty("");
                }
                mTableLayout.autoRefresh();
            }
        });

        mTableLayout.setTableRefreshListener(()->{
            mPage = 0;
            mPresent.getOnlineOutTradeNoList(profitListBean,mPage,false);
        });

        // mPage is advanced before the request is sent. If the request fails, showToast takes the
        // step back: a failed request for page 3 returns mPage to 2, so the next load-more asks
        // for page 3 again.
        mTableLayout.setTableLoadMoreListener(()->{
            mPage++;
            mLoadingMore = true;
            mPresent.getOnlineOutTradeNoList(profitListBean,mPage,false);
        });
    }

    @Override
    public void getListSuccess(OnlinePayQueryStatisticsListBean listBean) {
        mLoadingMore = false;
        loadingDialog.dismiss();
        mTableLayout.finishRefreshAndLoad();
        // The totals cells are cleared first, so an empty response does not keep the previous
        // totals.
        mBottomList.clear();

        // An empty or missing page turns off load-more. On page 0 it also clears the rows and
        // shows a count of 0; on later pages the rows already loaded stay.
        if(listBean == null || listBean.getContent()==null || listBean.getContent().size()==0){
            mTableLayout.setEnableLoadMore(false);
            if(mPage == 0){
                mLeftList.clear();
                contentAdapter.removeAll();
                mTableLayout.setContent(mLeftList,mBottomList,0);
            }
            return;
        }

        OnlinePayQueryStatisticsBean total = listBean.getTotalObject();
        if(total!=null){
            // The totals cells follow the column order and widths of mTitleList one for one;
            // Utils.setString turns each value into display text.
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(listBean.getTotalObject().getChannelbrn()),160));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(listBean.getTotalObject().getBusinessTime()),160));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(listBean.getTotalObject().getCreateTime()),160));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(listBean.getTotalObject().getPayAmount())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(listBean.getTotalObject().getAccountingType())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(listBean.getTotalObject().getOperationType())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(listBean.getTotalObject().getPayStatus())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(listBean.getTotalObject().getCreator())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(listBean.getTotalObject().getOperationOrg()),120));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(listBean.getTotalObject().getFilialeName())));
        }

        // Page 0 replaces the left column and the adapter data and sets the total count. Later
        // pages append to both lists, so they stay lined up by index.
        if( mPage == 0 ) {
            mLeftList.clear();
            for (OnlinePayQueryStatisticsBean bean : listBean.getContent()) {
                mLeftList.add(bean.getOutTradeNo());
            }

            contentAdapter.update(listBean.getContent());

            mTableLayout.setContent(mLeftList,mBottomList,listBean.getTotalElements());
        } else {
            for (OnlinePayQueryStatisticsBean bean : listBean.getContent()) {
                mLeftList.add(bean.getOutTradeNo());
            }
            contentAdapter.addData(listBean.getContent());
            mTableLayout.updateContent(mLeftList);
        }

        // Load-more stays on until the last page arrives. For example, with totalPages 3, a
        // response for mPage 2 gives 3 == 2 + 1, and load-more is turned off.
        if (listBean == null || listBean.getTotalPages()==(mPage+1)||
                listBean.getContent()==null || listBean.getTotalElements()==0) {
            mTableLayout.setEnableLoadMore(false);
        } else {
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
        // An error also ends a load-more. Taking back the step keeps mPage at the last page that
        // really loaded, and the mPage > 0 check stops it from going below 0.
        if (mLoadingMore && mPage > 0) {
            mPage--;
        }
        mLoadingMore = false;
        Utils.shortToast(getActivity(), msg);
        // Stops the refresh and load-more indicators, so the table can be pulled again after an
        // error.
        mTableLayout.finishRefreshAndLoad();
    }
}
