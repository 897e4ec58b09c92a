/*
 * Shows pickup statistics as a wide table with one row per take organization, 43 count and fee
 * columns, and a totals row at the bottom. Users can sort by column, pull to refresh, page in more
 * rows, and narrow the results through a filter popup. Every request goes through the presenter
 * with the shared takeGoodsBean and the page counter. Results come back through getListSuccess on
 * success and showToast on failure. Sorting, refreshing and filtering reset page to 0, which
 * replaces the rows; load-more increments it, which appends rows; a failure steps it back.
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
import com.vallania.yjwl_inside.bean.ArrivalStatisticsBean;
import com.vallania.yjwl_inside.bean.ArrivalStatisticsListBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.bean.TakeGoodsBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.OrganChooseListener;
import com.vallania.yjwl_inside.iface.statistics.ITakeStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.TakeStatisticsPresent;
import com.vallania.yjwl_inside.ui.main.activity.OrganChooseActivity;
import com.vallania.yjwl_inside.ui.statistics.adapter.TakeGoodsContentAdapter;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.TakeGoodsPopWindow;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 提货统计
 *
 */
public class TakeGoodsStatisticsActivity extends BaseActivity implements ITakeStatisticsView {

    @BindView(R.id.mytablayout_arrival)
    MyStatisticsTableLayout mytablayout_arrival;   //表格布局
    /**
     * Row labels taken from each item's takeOrg. They are kept in the same order as the adapter's
     * content list, because a tap on a left item uses its position to index that list.
     */
    private List<String> leftList = new ArrayList<>();   //表格左子项的数据
    /**
     * Totals row, rebuilt on every successful response; its entries must follow the same column
     * order and widths as takeGoodsTitleList.
     */
    private List<StatisticsAdapterBean> bottomList = new ArrayList<>();  //表格底部的数据
    /**
     * Column definitions built in initBundleData: label, width, and the property name sent as the
     * sort key when that title is tapped.
     */
    private List<StatisticsAdapterBean> takeGoodsTitleList;  //表格顶部的title 子项数据
    private TakeGoodsContentAdapter contentAdapter;

    private TakeGoodsPopWindow popWindow;   //筛选框

    private TakeStatisticsPresent takeStatisticsPresent;
    /**
     * Zero-based page index shared by all request paths; getListSuccess reads it to choose between
     * replacing and appending rows.
     */
    private int page = 0;    //默认请求第0页的数据
    /**
     * Single source of request parameters; the filter popup replaces it with a new bean, and the
     * sort handler writes direction and property into it.
     */
    private TakeGoodsBean takeGoodsBean = new TakeGoodsBean(); //封装请求提货统计的参数，通过筛选框赋值

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView depends on takeStatisticsPresent and takeGoodsTitleList, which are only
        // assigned in initBundleData.
        initView();
    }

    private void initView() {

        // Start and end are formatted from the same Calendar instance, so the default query covers
        // only the current day.
        Calendar selectedDateBegin = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        takeGoodsBean.setStartBillingDate(sdf.format(selectedDateBegin.getTime()));
        takeGoodsBean.setEndBillingDate(sdf.format(selectedDateBegin.getTime()));
        // Default filters before the user opens the popup: NORMAL order status plus the branch
        // code chosen below.
        takeGoodsBean.setOrderStatus("NORMAL");
        UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
        // Uses the logged-in user's parent org code as the take branch; a missing user or an empty
        // code falls back to the fixed default code.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
            takeGoodsBean.setTakeBranchCode(userInfo.getParentOrgCode());
        }else {
            takeGoodsBean.setTakeBranchCode("000001");
        }


        mytablayout_arrival.setTitle(takeGoodsTitleList);
        contentAdapter = new TakeGoodsContentAdapter(mContext, mytablayout_arrival.getContentColor(), mytablayout_arrival.getContentSize());
        mytablayout_arrival.setContentAdapter(contentAdapter);
        // Tapping a column title starts a new sorted query from page 0. A null item clears the
        // sort property and sets direction "AES". The request itself is left to the table's
        // autoRefresh rather than a direct presenter call.
        mytablayout_arrival.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                page = 0;   //从第一页重新开始请求
                if (itemData != null){
                    takeGoodsBean.setDirection(itemData.getDirection());
                    takeGoodsBean.setProperty(itemData.getProperty());
                }else {
                    takeGoodsBean.setProperty("");
                    takeGoodsBean.setDirection("AES");
                }


                mytablayout_arrival.autoRefresh();
            }
        });

        mytablayout_arrival.setTableLeftItemListener(new MyStatisticsTableLayout.MyTableLeftItemListener() {
            @Override
            public void onItemClick(int position) {
                // The position comes from the left column and indexes the adapter's content. This
                // stays valid only while leftList and the adapter hold the same rows in the same
                // order.
                Intent intent = new Intent(TakeGoodsStatisticsActivity.this, TakeGoodsStatisticsInfoActivity.class);
                intent.putExtra("takeOrgId",contentAdapter.getContentList().get(position).getTakeOrgId());  //点击左侧的子项，跳到二级列表界面并传参
                // Passes the whole current filter, including sort fields, to the detail screen;
                // putExtra compiles only because TakeGoodsBean is Serializable or Parcelable.
                intent.putExtra("statisticsFiltrateBean",takeGoodsBean);
                startActivity(intent);
            }
        });

        mytablayout_arrival.setTableRefreshListener(new MyStatisticsTableLayout.MyTableRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts at page 0 so getListSuccess replaces rows instead of
                // appending them; the flag passed is false here and true from the filter query.
                page = 0;
                takeStatisticsPresent.getTakeStatisticsList(takeGoodsBean,page,false);
            }
        });

        mytablayout_arrival.setTableLoadMoreListener(new MyStatisticsTableLayout.MyTableLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter advances before the request. If the request fails, showToast steps
                // it back, so a retry asks for the same page; for example, 2 becomes 3, fails, and
                // returns to 2.
                page = page + 1;
                takeStatisticsPresent.getTakeStatisticsList(takeGoodsBean,page,false);
            }
        });

        // Opens the filter popup as soon as the screen is set up, anchored to the right title
        // text.
        showPop(findViewById(R.id.app_title_right_txt));

    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_takegoods_statistics;
    }

    @Override
    protected void initBundleData() {
        // The presenter gets this activity as both context and view, so its callbacks land in
        // getListSuccess, showLoading and showToast.
        takeStatisticsPresent = new TakeStatisticsPresent(this,this);
        takeGoodsTitleList = new ArrayList<>();
        // Column order here sets the table order: each entry is label, width, sort property. The
        // totals built in getListSuccess repeat the same widths in the same order, e.g. the sixth
        // column is width 75 in both lists.
        takeGoodsTitleList.add(new StatisticsAdapterBean("运单数量",70,"orderNum"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("件数",50,"num"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("运费",60,"transportCharge"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("运费回扣",60,"rebateFee"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("建议运费",60,"suggestFreight"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("运费增长率",75,"freightGrowthRate"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("平均运费",60,"averageFreight"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("平均件数",60,"averageNum"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("代收款",60,"collectAmount"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("代收运费",60,"agencyFreight"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("提货应收",80,"destinationReceivable"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("垫付运费",60,"advanceFreight"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("送货费",60,"deliverFee"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("接货费",60,"receiveFee"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("面单费",50,"receiptsFee"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("重量(kg)",60,"weight"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("体积(立方)",70,"volume"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("费用合计",80,"totalFee"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("代收合计",80,"collectTotalFee"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("现付运费",60,"prepaidFreight"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("提付运费",60,"destinationFreight"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("月结运费",60,"monthlyFreight"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("回单付运费",75,"receiptFreight"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("现付送货费",75,"prepaidDeliverFee"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("提付送货费",75,"destinationDeliverFee"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("月结送货费",75,"monthlyDeliverFee"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("回单付送货费",90,"receiptDeliverFee"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("保价费",60,"premiumFee"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("现付保价费",75,"prepaidPremiumFee"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("提付保价费",75,"destinationPremiumFee"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("声明价值",60,"premiumAmount"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("现付接货费",75,"prepaidReceiveFee"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("提付接货费",75,"destinationReceiveFee"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("月结接货费",75,"monthlyReceiveFee"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("回单付接货费",90,"receiptReceiveFee"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("现付面单费",75,"prepaidReceiptsFee"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("提付面单费",75,"destinationReceiptsFee"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("月结面单费",75,"monthlyReceiptsFee"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("回单付面单费",90,"receiptReceiptsFee"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("现付合计",70,"prepaidTotalFee"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("提付合计",70,"destinationTotalFee"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("月结合计",70,"monthlyTotalFee"));
        takeGoodsTitleList.add(new StatisticsAdapterBean("回单付合计",75,"receiptTotalFee"));
    }

    @OnClick({R.id.app_title_left_btn, R.id.app_title_right_txt})
    public void onViewClicked(View view) {
        // The left title button closes the screen; the right title text reopens the filter popup.
        switch (view.getId()) {
            case R.id.app_title_left_btn:
                finish();
                break;
            case R.id.app_title_right_txt:
                showPop(view);
                break;
        }
    }

    /**
     * 筛选弹出框
     */
    public void showPop(View view) {
        // Posted to the view's message queue so the popup is built and shown after the current
        // setup work has finished, including the first call from initView.
        view.post(new Runnable() {
            @Override
            public void run() {
                // The popup and its listeners are created once and reused, so later opens show the
                // same window with its earlier filter choices.
                if (null == popWindow) {
                    popWindow = new TakeGoodsPopWindow((BaseActivity) mContext, findViewById(R.id.v_top)).builder();
                    popWindow.setOnQueryListener(new TakeGoodsPopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(TakeGoodsBean bean) {
                            // Copies the current sort direction and property into the popup's bean
                            // before it replaces takeGoodsBean, so sorting survives a new filter
                            // query.
                            bean.setDirection(takeGoodsBean.getDirection());
                            bean.setProperty(takeGoodsBean.getProperty());
                            takeGoodsBean = bean;
                            // A new filter query always starts from page 0, which makes
                            // getListSuccess replace the table contents.
                            page = 0;
                            takeStatisticsPresent.getTakeStatisticsList(takeGoodsBean,page,true);
                        }
                    });

                    popWindow.setOrganChooseListener(new OrganChooseListener() {
                        @Override
                        public void chooseListener(String type, List<OrganItemBean> selects) {
                            // Opens the organization chooser with the current selections and the
                            // type, which is used both as the type and as the title. The result
                            // comes back to onActivityResult under request code 10086.
                            Intent intent = new Intent(mContext, OrganChooseActivity.class);
                            intent.putExtra("flag", "notBusiness");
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 10086 is handled; the chosen list and its type
        // are handed back to the popup, if it exists.
        if (resultCode == RESULT_OK && requestCode == 10086) {
            List<OrganItemBean> list = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
            String type = data.getStringExtra("type");
            if (popWindow != null)
                popWindow.setOrgan(type,list);
        }
    }

    @Override
    public void getListSuccess(ArrivalStatisticsListBean arrivalStatisticsListBean) {

        // The dialog is dismissed and the refresh and load animations are stopped before anything
        // else, whatever the response contains.
        loadingDialog.dismiss();
        mytablayout_arrival.finishRefreshAndLoad();
        // Cleared on every response. When the content is empty it stays empty, so a first-page
        // empty result shows a blank totals row.
        bottomList.clear();
        // The totals object is read only when at least one content row came back; an empty or null
        // response goes to the else branch below.
        if (arrivalStatisticsListBean != null && arrivalStatisticsListBean.getContent() != null && arrivalStatisticsListBean.getContent().size() != 0) {
            ArrivalStatisticsBean totalObject = arrivalStatisticsListBean.getTotalObject();
            // Each total is formatted by Utils.setString and given the same width as its column
            // title, so these 43 entries line up one to one with takeGoodsTitleList.
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getOrderNum()),70));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getNum()),50));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getTransportCharge()),60));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getRebateFee()),60));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getSuggestFreight()),60));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getFreightGrowthRate()),75));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getAverageFreight()),60));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getAverageNum()),60));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getCollectAmount()),60));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getAgencyFreight()),60));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getDestinationReceivable()),80));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getAdvanceFreight()),60));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getDeliverFee()),60));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiveFee()),60));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiptsFee()),50));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getWeight()),60));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getVolume()),70));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getTotalFee()),80));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getCollectTotalFee()),80));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPrepaidFreight()),60));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getDestinationFreight()),60));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getMonthlyFreight()),60));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiptFreight()),75));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPrepaidDeliverFee()),75));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getDestinationDeliverFee()),75));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getMonthlyDeliverFee()),75));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiptDeliverFee()),90));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPremiumFee()),60));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPrepaidPremiumFee()),75));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getDestinationPremiumFee()),75));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPremiumAmount()),60));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPrepaidReceiveFee()),75));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getDestinationReceiveFee()),75));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getMonthlyReceiveFee()),75));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiptReceiveFee()),90));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPrepaidReceiptsFee()),75));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getDestinationReceiptsFee()),75));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getMonthlyReceiptsFee()),75));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiptReceiptsFee()),90));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPrepaidTotalFee()),70));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getDestinationTotalFee()),70));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getMonthlyTotalFee()),70));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiptTotalFee()),75));
            if (page == 0) { //page =0 代表刷新或者第一次请求
                // On the first page, the labels and adapter data are replaced together, and the
                // table also gets the new totals row and the total element count.
                leftList.clear();
                for (ArrivalStatisticsBean bean : arrivalStatisticsListBean.getContent()) {
                    leftList.add(bean.getTakeOrg());
                }

                contentAdapter.update(arrivalStatisticsListBean.getContent());

                mytablayout_arrival.setContent(leftList, bottomList,arrivalStatisticsListBean.getTotalElements());

            }else { //page >0 代表的加载更多
                // Later pages append labels and rows in the same order, keeping leftList positions
                // aligned with the adapter list for the left-item click.
                for (ArrivalStatisticsBean bean : arrivalStatisticsListBean.getContent()) {
                    leftList.add(bean.getTakeOrg());
                }
                contentAdapter.addData(arrivalStatisticsListBean.getContent());
                mytablayout_arrival.updateContent(leftList);
            }


            // Load-more stays on until the page just shown is the last one. For example, with
            // totalPages 3 it stays enabled after page 0 (3 != 1) and turns off after page 2 (3 ==
            // 3). It also turns off when totalElements is 0.
            if (arrivalStatisticsListBean != null && arrivalStatisticsListBean.getTotalPages() != page +1 && arrivalStatisticsListBean.getContent()!=null && arrivalStatisticsListBean.getTotalElements()!=0){
                mytablayout_arrival.setEnableLoadMore(true);
            }else {
                mytablayout_arrival.setEnableLoadMore(false);
            }
        }else {//没有返回数据

            // An empty first page clears the labels and adapter and shows the table with a count
            // of 0; an empty later page leaves the rows as they are.
            if (page == 0){
                leftList.clear();

                contentAdapter.removeAll();
                mytablayout_arrival.setContent(leftList, bottomList,0);
            }
        }

    }

    @Override
    public void showLoading() {
        // Called by the presenter before a request; the dialog is dismissed again in
        // getListSuccess or showToast.
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        // Steps back the page that load-more advanced, so the failed page is requested again next
        // time; page 0 is never reduced below zero.
        if (page > 0) {
            page = page - 1;
        }
        Utils.shortToast(this,msg);
        // Stops the refresh or load animation so the table can accept another pull after an error.
        mytablayout_arrival.finishRefreshAndLoad();
    }
}
