/*
 * Shows a paged table of daily return-money statistics, with a fixed header row, a left column of
 * row names, a scrollable content grid and a bottom totals row. initBundleData builds the header
 * list and the presenter, and initView then wires the table and adapter to them. Every load goes
 * through returnStatisticsPresent.getReturnMoneyList with the shared statisticsFiltrateBean and
 * page counter, and the result comes back to getListSuccess or showToast. Header clicks change the
 * sort and the filter popup changes the filter. Both reset page to 0, while load-more moves it
 * forward and showToast steps it back when that request fails.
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
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.ReturnBean;
import com.vallania.yjwl_inside.bean.ReturnFiltrateBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.OrganChooseListener;
import com.vallania.yjwl_inside.iface.statistics.IReturnStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.ReturnStatisticsPresent;
import com.vallania.yjwl_inside.ui.main.activity.OrganChooseActivity;
import com.vallania.yjwl_inside.ui.statistics.adapter.ReturnContentAdapter;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.ReturnFiltratePopWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReturnStatisticsActivity extends BaseActivity implements IReturnStatisticsView {

    /**
     * Table widget that owns the header, left column, content grid, totals row and the refresh and
     * load-more gestures.
     */
    @BindView(R.id.mytablayout_arrival)
    MyStatisticsTableLayout mytablayout_arrival;
    /**
     * 左侧数据
     */
    private List<String> leftList = new ArrayList<>();
    /**
     * 底部合计数据
     */
    private List<StatisticsAdapterBean> bottomList = new ArrayList<>();
    /**
     * 适配器
     */
    private ReturnContentAdapter contentAdapter;
    /**
     * 顶部表头的数据
     */
    private List<StatisticsAdapterBean> arrivalTitleList;
    /**
     *当前加载的是第几页
     */
    private int page = 0;
    /**
     * 当前请求是否为加载更多
     */
    private boolean isLoadMore = false;
    /**
     * 筛选及排序参数
     */
    private ReturnFiltrateBean statisticsFiltrateBean = new ReturnFiltrateBean();

    private ReturnStatisticsPresent returnStatisticsPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Relies on initBundleData having already filled arrivalTitleList and created
     * returnStatisticsPresent. Otherwise setTitle gets null and the refresh listeners would call a
     * null presenter.
     */
    private void initView(){
        statisticsFiltrateBean.setDirection("AES");
        UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
        // Uses the user's parent organisation code as the default branch filter, and falls back to
        // the fixed code only when no user is stored or the code is empty.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
            statisticsFiltrateBean.setTakeBranchCode(userInfo.getParentOrgCode());
        } else {
            statisticsFiltrateBean.setTakeBranchCode("000001");
        }

        // The title must be set before the content adapter is attached so the table knows its
        // columns.
        mytablayout_arrival.setTitle(arrivalTitleList);
        contentAdapter = new ReturnContentAdapter(mContext, mytablayout_arrival.getContentColor(), mytablayout_arrival.getContentSize());
        mytablayout_arrival.setContentAdapter(contentAdapter);
        //表头点击
        mytablayout_arrival.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                page = 0;
                if (itemData != null) {
                    statisticsFiltrateBean.setDirection(itemData.getDirection());
                    statisticsFiltrateBean.setProperty(itemData.getProperty());
                } else { //不需要排序的时候
                    statisticsFiltrateBean.setDirection("AES");
                    statisticsFiltrateBean.setProperty("");
                }
                mytablayout_arrival.autoRefresh();
            }
        });
        //刷新
        mytablayout_arrival.setTableRefreshListener(new MyStatisticsTableLayout.MyTableRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                returnStatisticsPresent.getReturnMoneyList(statisticsFiltrateBean,page,false);
            }
        });
        //加载更多
        mytablayout_arrival.setTableLoadMoreListener(new MyStatisticsTableLayout.MyTableLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page = page + 1;
                isLoadMore = true;
                returnStatisticsPresent.getReturnMoneyList(statisticsFiltrateBean,page,false);
            }
        });
        //点击cell item
        contentAdapter.setClickItemListener(new ReturnContentAdapter.ClickItemListener() {
            @Override
            public void onItemClick(ReturnBean.ContentBean item, String type) {
                Intent intent;
                if ("短信通知服务费".equals(type)){
                    intent = new Intent(mContext,ReturnInfoSmsStatisticsActivity.class);
                    intent.putExtra("id",item.getDetailId());
                }else if ("当日应回运费回扣".equals(type)){
                    intent = new Intent(mContext,ReturnInfoRebateFeeStatisticsActivity.class);
                    intent.putExtra("id",item.getDetailId());
                }else {
                    intent = new Intent(mContext,ReturnInfoStatisticsActivity.class);
                    intent.putExtra("id",item.getDetailId());
                    intent.putExtra("type",type);
                }
                startActivity(intent);
            }
        });
        // Opens the filter popup as soon as the screen is built, anchored on the title's right
        // button.
        showPop(findViewById(R.id.app_title_right_txt));
    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_return_statistics;
    }

    /**
     * Each header entry pairs a label with the sort property sent back on click. Some entries
     * carry an extra number, and the totals row built in getListSuccess repeats the same number at
     * the same position.
     */
    @Override
    protected void initBundleData() {
        returnStatisticsPresent = new ReturnStatisticsPresent(ReturnStatisticsActivity.this,ReturnStatisticsActivity.this);
        arrivalTitleList = new ArrayList<>();
        arrivalTitleList.add(new StatisticsAdapterBean("回款日期","date"));
        arrivalTitleList.add(new StatisticsAdapterBean("当日应收","daySumFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("当日应回","sumFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("当日应回运费回扣",130,"rebateFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("当日线上已回","onlineSumFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("当日预付款已回",120,"advanceSumFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("当日线下应回","offlineSumFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("现付收入","prepaidFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("线上现付收入","onlinePrepaidFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("预付款现付收入",120,"advancePrepaidFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("线下现付收入","offlinePrepaidFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("提付收入","destinationFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("线上提付收入","onlineDestinationFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("预付款提付收入",120,"advanceDestinationFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("线下提付收入","offlineDestinationFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("代收款收入","collectAmount"));
        arrivalTitleList.add(new StatisticsAdapterBean("线上代收款收入",130,"onlineCollectAmount"));
        arrivalTitleList.add(new StatisticsAdapterBean("预付款代收款收入",140,"advanceCollectAmount"));
        arrivalTitleList.add(new StatisticsAdapterBean("线下代收款收入",130,"offlineCollectAmount"));
        arrivalTitleList.add(new StatisticsAdapterBean("代收运费收入","agencyFreight"));
        arrivalTitleList.add(new StatisticsAdapterBean("线上代收运费收入",140,"onlineAgencyFreight"));
        arrivalTitleList.add(new StatisticsAdapterBean("预付款代收运费收入",150,"advanceAgencyFreight"));
        arrivalTitleList.add(new StatisticsAdapterBean("线下代收运费收入",140,"offlineAgencyFreight"));
        arrivalTitleList.add(new StatisticsAdapterBean("垫付运费收入","advanceFreight"));
        arrivalTitleList.add(new StatisticsAdapterBean("线上垫付运费收入",140,"onlineAdvanceFreight"));
        arrivalTitleList.add(new StatisticsAdapterBean("预付款垫付运费收入",150,"advanceFreightAdvance"));
        arrivalTitleList.add(new StatisticsAdapterBean("线下垫付运费收入",140,"offlineAdvanceFreight"));
        arrivalTitleList.add(new StatisticsAdapterBean("月结收入","monthlyFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("线上月结收入","onlineMonthlyFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("预付款月结收入",120,"advanceMonthlyFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("线下月结收入","offlineMonthlyFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("回单付收入","receiptFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("线上回单付收入",130,"onlineReceiptFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("预付款回单付收入",140,"advanceReceiptFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("线下回单付收入",130,"offlineReceiptFee"));
        // The list holds 36 columns, and getListSuccess adds exactly 36 totals in the same order.
        arrivalTitleList.add(new StatisticsAdapterBean("短信通知服务费",120,"smsAmount"));
    }

    @OnClick({R.id.app_title_left_btn, R.id.app_title_right_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_left_btn:
                this.finish();
                break;
            case R.id.app_title_right_txt:
                showPop(view);
                break;
        }
    }

    /**
     * Built lazily on the first showPop and then reused, so its listeners are registered only once
     * and its filter state survives between openings.
     */
    ReturnFiltratePopWindow popWindow;

    /**
     * Posts to the anchor view so that the popup is built and shown in a later pass of the UI
     * thread, after the current setup call has returned.
     */
    public void showPop(final View view) {
        view.post(new Runnable() {
            @Override
            public void run() {
                if (popWindow == null) {
                    popWindow = new ReturnFiltratePopWindow((BaseActivity) mContext)
                            .builder();
                    popWindow.setOnQueryListener(new ReturnFiltratePopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(ReturnFiltrateBean bean) {
                            bean.setDirection(statisticsFiltrateBean.getDirection());
                            bean.setProperty(statisticsFiltrateBean.getProperty());
                            statisticsFiltrateBean = bean;
                            page = 0;
                            returnStatisticsPresent.getReturnMoneyList(statisticsFiltrateBean,page,true);
                        }
                    });
                    popWindow.setOrganChooseListener(new OrganChooseListener() {
                        @Override
                        public void chooseListener(String type, List<OrganItemBean> selects) {
                            Intent intent = new Intent(mContext, OrganChooseActivity.class);
                            intent.putExtra("flag","notBusiness");
                            intent.putExtra("type", type);
                            intent.putExtra("selectDate", (Serializable)selects);
                            intent.putExtra("title", type);
                            startActivityForResult(intent, 10086);
                        }
                    });
                }
                popWindow.show(view);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode,int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){
            if (requestCode == 10086){
                List<OrganItemBean> list = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
                if (popWindow != null){
                    popWindow.setOrgan(list);
                }
            }
        }
    }

    //获取列表成功
    @Override
    public void getListSuccess(ReturnBean returnBean) {
        // Ends the loading dialog and the refresh or load-more animation first, so that both stop
        // even when the response is empty.
        loadingDialog.dismiss();
        mytablayout_arrival.finishRefreshAndLoad();
        isLoadMore = false;
        bottomList.clear();
        // Totals are built only when the page has rows. The first cell is "-" because the first
        // column is the date, and each later cell follows the header order and repeats that
        // header's extra number.
        if (returnBean != null && returnBean.getContent() != null && returnBean.getContent().size() != 0) {
            bottomList.add(new StatisticsAdapterBean("-"));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnBean.getTotalObject().getDaySumFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnBean.getTotalObject().getSumFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnBean.getTotalObject().getRebateFee()),130));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnBean.getTotalObject().getOnlineSumFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnBean.getTotalObject().getAdvanceSumFee()),120));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnBean.getTotalObject().getOfflineSumFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnBean.getTotalObject().getPrepaidFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnBean.getTotalObject().getOnlinePrepaidFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnBean.getTotalObject().getAdvancePrepaidFee()),120));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnBean.getTotalObject().getOfflinePrepaidFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnBean.getTotalObject().getDestinationFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnBean.getTotalObject().getOnlineDestinationFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnBean.getTotalObject().getAdvanceDestinationFee()),120));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnBean.getTotalObject().getOfflineDestinationFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnBean.getTotalObject().getCollectAmount())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnBean.getTotalObject().getOnlineCollectAmount()),130));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnBean.getTotalObject().getAdvanceCollectAmount()),140));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnBean.getTotalObject().getOfflineCollectAmount()),130));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnBean.getTotalObject().getAgencyFreight())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnBean.getTotalObject().getOnlineAgencyFreight()),140));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnBean.getTotalObject().getAdvanceAgencyFreight()),150));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnBean.getTotalObject().getOfflineAgencyFreight()),140));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnBean.getTotalObject().getAdvanceFreight())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnBean.getTotalObject().getOnlineAdvanceFreight()),140));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnBean.getTotalObject().getAdvanceFreightAdvance()),150));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnBean.getTotalObject().getOfflineAdvanceFreight()),140));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnBean.getTotalObject().getMonthlyFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnBean.getTotalObject().getOnlineMonthlyFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnBean.getTotalObject().getAdvanceMonthlyFee()),120));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnBean.getTotalObject().getOfflineMonthlyFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnBean.getTotalObject().getReceiptFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnBean.getTotalObject().getOnlineReceiptFee()),130));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnBean.getTotalObject().getAdvanceReceiptFee()),140));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnBean.getTotalObject().getOfflineReceiptFee()),130));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnBean.getTotalObject().getSmsAmount()),120));
            // Page 0 replaces the rows, the left column and the totals, and passes the total
            // element count. Later pages append rows and left names and update only the left
            // column, so the totals stay as they were after the first page.
            if (page == 0) { //第一页
                leftList.clear();
                for (ReturnBean.ContentBean contentBean : returnBean.getContent()) {
                    leftList.add(contentBean.getName());
                }
                contentAdapter.update(returnBean.getContent());
                mytablayout_arrival.setContent(leftList, bottomList,returnBean.getTotalElements());
            } else {
                for (ReturnBean.ContentBean contentBean : returnBean.getContent()) {
                    leftList.add(contentBean.getName());
                }
                contentAdapter.addData(returnBean.getContent());
                mytablayout_arrival.updateContent(leftList);
            }
            //控制加载更多 如果总页数等于当前加载页数说明没有更多数据了
            if (returnBean == null || returnBean.getTotalPages() == page + 1 || returnBean.getContent() == null || returnBean.getTotalElements() == 0) {
                mytablayout_arrival.setEnableLoadMore(false);
            } else {
                mytablayout_arrival.setEnableLoadMore(true);
            }
        } else { //没有数据
            // An empty first page clears the rows and shows the now-empty totals with a count of
            // 0. An empty later page leaves the table as it is.
            if (page == 0) { //第一页
                leftList.clear();
                contentAdapter.removeAll();
                mytablayout_arrival.setContent(leftList, bottomList,0);
            }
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
        mytablayout_arrival.finishRefreshAndLoad();
        // Rolls back only a failed load-more. Page 0 is never lowered, so a failed refresh stays
        // on the first page.
        if (isLoadMore && page > 0) {
            page = page - 1;
        }
        isLoadMore = false;
    }
}
