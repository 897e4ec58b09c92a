/*
 * Shows a paged, sortable sign-rate table with a totals row, driven by one filter object that the
 * presenter receives with every list request. On creation the filter gets default dates and a
 * branch. The presenter's org-type lookup then fills in the filter's router type codes and opens
 * the filter popup. A popup query, a column title tap, pull-to-refresh and load-more each set the
 * page and call the presenter, whose callbacks rebuild or extend the table. mPage and
 * profitListBean are shared by all of these paths.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.SignRateStatisticsBean;
import com.vallania.yjwl_inside.bean.SignRateStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.SignRateStatisticsListBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.statistics.ISignRateStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.SignRateStatisticsPresent;
import com.vallania.yjwl_inside.ui.main.activity.OrganChooseActivity;
import com.vallania.yjwl_inside.ui.statistics.adapter.SignRateStatisticsAdapter;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.SignRatePopWindow;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SignRateStatisticsActivity extends BaseActivity implements ISignRateStatisticsView {
    /**
     * Request code that pairs the organ picker launched from the popup with the check in
     * onActivityResult.
     */
    private static final int REQUEST_SELECT_ORGAN=103;
    protected SignRateStatisticsAdapter contentAdapter;
    SignRatePopWindow mPopWindow;
    SignRateStatisticsPresent mPresent;
    /**
     * Column definitions built in initBundleData; initView hands them to the table, so they must
     * already exist by then. Their widths are repeated cell by cell in the totals row.
     */
    private List<StatisticsAdapterBean> mTitleList;
    private List<String> mLeftList = new ArrayList<>();
    private List<StatisticsAdapterBean> mBottomList = new ArrayList<>();
    @BindView(R.id.layout_sign_rate)
    MyStatisticsTableLayout mTableLayout;
    /**
     * Zero-based page index. Refresh, a title tap and a popup query reset it to 0, load-more
     * increments it before requesting, and showToast steps it back after an error.
     */
    int mPage=0;
    /**
     * Current filter and sort sent with every getList call; a popup query replaces the whole
     * object.
     */
    SignRateStatisticsFiltrateBean profitListBean = new SignRateStatisticsFiltrateBean();
    /**
     * Date-only pattern; the end bound gets " 23:59:59" appended so it covers the whole last day.
     */
    SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd");
    private Calendar selectedDateEnd = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mPresent = new SignRateStatisticsPresent(this, this);
        initView();
    }

    private void initView() {
        mTableLayout.setTitle(mTitleList);
        contentAdapter = new SignRateStatisticsAdapter(mContext);
        mTableLayout.setContentAdapter(contentAdapter);

        Calendar instance = Calendar.getInstance();
        // The billing date is two days before today. The default Calendar is lenient, so a day of
        // 0 or less rolls into the previous month: on the 1st, 1 - 2 = -1 gives the second-to-last
        // day of the prior month, which is exactly two days back.
        int day = instance.get(Calendar.DAY_OF_MONTH)-2;
        instance.set(Calendar.DAY_OF_MONTH,day);
        // 结束     当天减一
        int dayEnd = selectedDateEnd.get(Calendar.DAY_OF_MONTH)-1;
        selectedDateEnd.set(Calendar.DAY_OF_MONTH,dayEnd);
        profitListBean.setBillingDate(sdf.format(instance.getTime()));
        profitListBean.setSignEndTime(sdf.format(selectedDateEnd.getTime())+" 23:59:59");

        UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
        // Without stored user info or a parent org code, the branch falls back to the fixed code
        // below.
        if(userInfo!=null&&!TextUtils.isEmpty(userInfo.getParentOrgCode())){
            profitListBean.setBranchOrg(userInfo.getParentOrgCode());
        }else{
            profitListBean.setBranchOrg("000001");
        }

        mTableLayout.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                // A sort change restarts paging from the first page.
                mPage=0;
                if(itemData!=null){
                    profitListBean.setDirection(itemData.getDirection());
                    profitListBean.setProperty(itemData.getProperty());
                }else{
                    // Tapping with no item clears the sort property and sets the direction to the
                    // fixed "AES" value.
                    profitListBean.setDirection("AES");
                    profitListBean.setProperty("");
                }
                mTableLayout.autoRefresh();
            }
        });

        // Nothing is listed yet; findOrgTypeSuccess completes the filter and then opens the popup.
        mPresent.findOrgType();

        mTableLayout.setTableRefreshListener(() -> {
            mPage=0;
            // Refresh and load-more pass false as the third argument, while a popup query passes
            // true.
            mPresent.getList(profitListBean, mPage,false);

        });
        // Pre-increment so the request asks for the next page; if it fails, showToast undoes the
        // step.
        mTableLayout.setTableLoadMoreListener(() -> mPresent.getList(profitListBean, ++mPage,false));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sign_rate_statistics;
    }

    @Override

    protected void initBundleData() {

        mTitleList = new ArrayList<>();
        mTitleList.add(new StatisticsAdapterBean("所属分公司", 120,"branchOrg"));
        mTitleList.add(new StatisticsAdapterBean("开单日期","billingDate"));
        mTitleList.add(new StatisticsAdapterBean("无代收票数签收率", 140,"rateSignedNumberUncollected"));
        mTitleList.add(new StatisticsAdapterBean("无代收金额签收率", 140,"rateSignedAmountUncollected"));
        mTitleList.add(new StatisticsAdapterBean("无代收未签收费用合计", 160,"signedNotTotalFeeUncollected"));
        mTitleList.add(new StatisticsAdapterBean("有代收票数签收率", 140,"rateSignatureNumberReceived"));
        mTitleList.add(new StatisticsAdapterBean("有代收金额签收率", 140,"rateSignatureAmountReceived"));
        mTitleList.add(new StatisticsAdapterBean("有代收未签收代收合计", 160,"rateSignedNotTotalFeeReceived"));
        mTitleList.add(new StatisticsAdapterBean("整体票数签收率", 140,"rateSignedNumberOverall"));
        mTitleList.add(new StatisticsAdapterBean("整体金额签收率", 120,"rateSignedAmountOverall"));
        mTitleList.add(new StatisticsAdapterBean("总体未签收金额合计", 160,"rateSignedTotalFeeOverall"));

    }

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


    public void showPop(final View view) {
        // Work is posted to the view's queue. The popup is built once, on first use, and reused
        // afterwards, so its listeners are registered only once.
        view.post(new Runnable() {
            @Override
            public void run() {
                if (mPopWindow == null) {
                    mPopWindow = new SignRatePopWindow((BaseActivity) mContext, findViewById(R.id.v_top)).builder();
                    mPopWindow.setOnQueryListener(new SignRatePopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(SignRateStatisticsFiltrateBean bean) {
                            // The popup's bean replaces the filter, so the current sort is copied
                            // into it first to survive the query.
                            bean.setDirection(profitListBean.getDirection());
                            bean.setProperty(profitListBean.getProperty());
                            profitListBean = bean;

                            mPage = 0;
                            mPresent.getList(profitListBean, mPage,true);
                        }
                    });
                    mPopWindow.setOrganChooseListener((type, selects) -> {
                        Intent intent = new Intent(mContext, OrganChooseActivity.class);
                        intent.putExtra("flag", "notBusiness");
                        intent.putExtra("type",type);
                        // putExtra needs a Serializable, so the selection list must be
                        // serializable at runtime or this cast throws.
                        intent.putExtra("selectDate", (Serializable) selects);
                        intent.putExtra("title",type);
                        startActivityForResult(intent, REQUEST_SELECT_ORGAN);
                    });

                }
                mPopWindow.show(view);
            }
        });
    }


    @Override
    public void getListSuccess(SignRateStatisticsListBean listBean) {
        loadingDialog.dismiss();
        mTableLayout.finishRefreshAndLoad();
        //清空数据
        mBottomList.clear();
        // An empty result clears the table only on the first page. An empty later page returns
        // early, leaving the shown rows and the load-more state unchanged.
        if(listBean==null||listBean.getContent()==null||listBean.getContent().size()==0){
            if (mPage == 0) {
                mLeftList.clear();
                contentAdapter.removeAll();
                mTableLayout.setContent(mLeftList, mBottomList, 0);
            }
            return;
        }

        SignRateStatisticsBean.TotalObjectBean totalObject = listBean.getTotalObject();
        if(totalObject!=null){
            // Eleven cells, one per title column and with the same widths, so the totals line up;
            // only the three fee-total columns get values.
            mBottomList.add(new StatisticsAdapterBean("", 120));
            mBottomList.add(new StatisticsAdapterBean(""));
            mBottomList.add(new StatisticsAdapterBean("", 140));
            mBottomList.add(new StatisticsAdapterBean("", 140));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getSignedNotTotalFeeUncollected()), 160));
            mBottomList.add(new StatisticsAdapterBean("", 140));
            mBottomList.add(new StatisticsAdapterBean("", 140));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getRateSignedNotTotalFeeReceived()), 160));
            mBottomList.add(new StatisticsAdapterBean("", 140));
            mBottomList.add(new StatisticsAdapterBean("", 120));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getRateSignedTotalFeeOverall()), 160));
        }

        // The first page replaces the row names and adapter data and passes the total element
        // count. Later pages append both and only refresh the left column.
        if (mPage == 0) {
            mLeftList.clear();
            for (SignRateStatisticsBean bean:listBean.getContent()){
                mLeftList.add(bean.getName());
            }
            contentAdapter.update(listBean.getContent());
            mTableLayout.setContent(mLeftList, mBottomList, listBean.getTotalElements());
        } else {
            for (SignRateStatisticsBean bean:listBean.getContent()){
                mLeftList.add(bean.getName());
            }
            contentAdapter.addData(listBean.getContent());
            mTableLayout.updateContent(mLeftList);
        }

        // Load-more is turned off once the page just shown is the last one. For example,
        // totalPages 3 with mPage 2 gives 3 == 2 + 1.
        if (listBean == null||listBean.getTotalPages() == (mPage+1)||listBean.getContent()==null||listBean.getTotalElements()==0) {

            mTableLayout.setEnableLoadMore(false);
        } else {
            mTableLayout.setEnableLoadMore(true);
        }

    }

    @Override
    public void findOrgTypeSuccess(List<CategoryBean> routerTypeCodeList) {
        loadingDialog.dismiss();
        List<String> routerTypeCode = new ArrayList<>();
        for(int i=0;i<routerTypeCodeList.size();i++){
            // Every identification except this one code is kept as a router type code.
            if(!"LYLX_SJLY".equals(routerTypeCodeList.get(i).getIdentification())){
                routerTypeCode.add(routerTypeCodeList.get(i).getIdentification());
            }
        }
        profitListBean.setRouterTypeCode(routerTypeCode);
        
        // The popup opens automatically as soon as the type codes are in the filter.
        showPop(findViewById(R.id.app_title_right_txt));
    }
    @Override
    public void findOrgTypeError(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(mContext,msg);
        mTableLayout.finishRefreshAndLoad();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (mPage > 0) {
            mPage--;
        }
        loadingDialog.dismiss();
        Utils.shortToast(mContext,msg);
        mTableLayout.finishRefreshAndLoad();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode== Activity.RESULT_OK && requestCode==REQUEST_SELECT_ORGAN){
            // Unchecked cast of the picker's result, which is passed on to the popup only if the
            // popup has been built.
            List<OrganItemBean> list=(List<OrganItemBean>)data.getSerializableExtra("selectDate");
            String type=data.getStringExtra("type");
            if(mPopWindow!=null){
                mPopWindow.setOrgan(type,list);
            }
        }
    }

}
