/*
 * Shows one salesman performance table, in a deliverer or a signer mode chosen by the "type"
 * argument, and pages its rows in from the presenter. Setup puts a one-day date range on the
 * query, builds 38 column titles and the table listeners, then opens the filter popup at once. The
 * filter popup, a column-title tap, pull-to-refresh and load-more all change the shared query bean
 * and the page counter before asking the presenter for data. getListSuccess and showToast take the
 * answer back. The row names in leftList, the adapter rows and the footer totals are kept in the
 * same order as the column titles.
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
import com.vallania.yjwl_inside.bean.SalesmanPerformanceQuaryBean;
import com.vallania.yjwl_inside.bean.SalesmanPerformanceStatisticsListBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.statistics.ISalesmanPerformanceStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.SalesmanPerformanceStatisticsPresent;
import com.vallania.yjwl_inside.ui.main.activity.OrganChooseActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.SalesmanPerformanceInfoStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.SalesmanPerformanceStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.adapter.SalesmanPerformanceContentAdapter;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.StatisticsContentPopWindow;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.SalesmanPerformancePopWindow;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SalesmanPerformanceStatisticsFragment extends BaseFragment implements ISalesmanPerformanceStatisticsView {
    /**
     * Holds "deliverer" or "signer", read from the arguments. It picks the filter button, the date
     * fields, the left-column header and which name fills each row. Any other value leaves every
     * switch in this class without a match.
     */
    String mType;

    private SalesmanPerformanceContentAdapter contentAdapter;

    @BindView(R.id.mytablayout_arrival)
    MyStatisticsTableLayout mytablayout_arrival;

    /**
     * Names for the fixed left column, one per adapter row and in the same order, so row i's name
     * sits beside row i's data.
     */
    private List<String> leftList = new ArrayList<>();
    /**
     * Footer cells built from the totals object. It is cleared on every successful answer, so
     * totals from earlier pages never pile up.
     */
    private List<StatisticsAdapterBean> bottomList = new ArrayList<>();
    private List<StatisticsAdapterBean> freightChangesTitleList;

    SalesmanPerformanceStatisticsPresent salesmanPerformanceStatisticsPresent;

    SalesmanPerformanceStatisticsActivity activity;

    /**
     * The filter popup. It is built once, on first show, and is shared by both filter buttons'
     * listeners and by onActivityResult.
     */
    SalesmanPerformancePopWindow popWindow;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_salesman_performance_statistics;
    }

    /**
     * Zero-based page index. 0 means the next answer replaces the table, and anything higher means
     * it is appended.
     */
    int page = 0;
    /**
     * The query sent with every request. The filter popup replaces the whole object, while the
     * title taps and the paging only change fields on it.
     */
    SalesmanPerformanceQuaryBean salesmanPerformanceQuaryBean = new SalesmanPerformanceQuaryBean();
    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // The cast requires the host to be SalesmanPerformanceStatisticsActivity. Any other host
        // throws ClassCastException here, and the filter buttons and v_top are read from this
        // reference.
        activity = (SalesmanPerformanceStatisticsActivity) getActivity();
        salesmanPerformanceStatisticsPresent = new SalesmanPerformanceStatisticsPresent(this,(BaseFragmentActivity) getActivity());
        // Arguments come from newInstance. A missing "type" makes the switch below throw
        // NullPointerException, because Java switch on a null String does so.
        mType = getArguments().getString("type");
        switch (mType){
            case "deliverer":
                // Start and end are both today's date in yyyy-MM-dd form, so the first query
                // covers only the current day.
                salesmanPerformanceQuaryBean.setArrivedEndDate(sdf.format(Calendar.getInstance().getTime()));
                salesmanPerformanceQuaryBean.setArrivedStartDate(sdf.format(Calendar.getInstance().getTime()));
                activity.tv_btn_filtrate_deliverer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPop();
                    }
                });
                break;
            case "signer":
                salesmanPerformanceQuaryBean.setSignForEndDate(sdf.format(Calendar.getInstance().getTime()));
                salesmanPerformanceQuaryBean.setSignForStartDate(sdf.format(Calendar.getInstance().getTime()));
                activity.tv_btn_filtrate_signer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPop();
                    }
                });
                break;
        }
        // initView must run first. It sets the sort defaults and the branch code on the query, and
        // the popup's first query copies the sort defaults forward.
        initView();
        showPop();
    }

    /**
     * Posting to the filter button defers building and showing the popup to a later turn of the UI
     * message queue. The first call, made during setup, therefore runs after the current work
     * finishes.
     */
    public void showPop(){
        switch (mType){
            case "deliverer":
                activity.tv_btn_filtrate_deliverer.post(new Runnable() {
                    @Override
                    public void run() {
                        // The null check means the popup and its two listeners are made only once.
                        // Later calls only show it again under the same button.
                        if(popWindow==null){
                            popWindow = new SalesmanPerformancePopWindow(activity,mType,activity.v_top).builder();
                            popWindow.setOnQueryListener(new SalesmanPerformancePopWindow.OnQueryListener() {
                                @Override
                                public void queryListener(SalesmanPerformanceQuaryBean bean) {
                                    // The popup's bean replaces the whole query, so the current
                                    // sort property and direction are copied onto it first.
                                    // Without this, a sort picked from a column title would be
                                    // lost on every new filter.
                                    bean.setProperty(salesmanPerformanceQuaryBean.getProperty());
                                    bean.setDirection(salesmanPerformanceQuaryBean.getDirection());
                                    salesmanPerformanceQuaryBean = bean;
                                    // Resetting to page 0 makes getListSuccess treat the answer as
                                    // a refresh and replace the rows rather than append them.
                                    page = 0;
                                    salesmanPerformanceStatisticsPresent.getList(salesmanPerformanceQuaryBean,page,true,mType);
                                }
                            });
                            // Request code 10086 is the one onActivityResult matches. The current
                            // selection is sent under "selectDate", and the cast needs the list to
                            // be Serializable.
                            popWindow.setOrganChooseListener((type, selects) -> {
                                Intent intent = new Intent(getActivity(), OrganChooseActivity.class);
                                intent.putExtra("flag","notBusiness");
                                intent.putExtra("type",type);
                                intent.putExtra("selectDate",(Serializable) selects);
                                intent.putExtra("title",type);
                                startActivityForResult(intent, 10086);
                            });

                        }
                        popWindow.show(activity.tv_btn_filtrate_deliverer);
                    }
                });
                break;
            case "signer":
                // Same steps as the deliverer branch; only the button the popup posts to and
                // anchors on differs.
                activity.tv_btn_filtrate_signer.post(new Runnable() {
                    @Override
                    public void run() {
                        if(popWindow==null){
                            popWindow = new SalesmanPerformancePopWindow(activity,mType,activity.v_top).builder();
                            popWindow.setOnQueryListener(new SalesmanPerformancePopWindow.OnQueryListener() {
                                @Override
                                public void queryListener(SalesmanPerformanceQuaryBean bean) {
                                    bean.setProperty(salesmanPerformanceQuaryBean.getProperty());
                                    bean.setDirection(salesmanPerformanceQuaryBean.getDirection());
                                    salesmanPerformanceQuaryBean = bean;
                                    page = 0;
                                    salesmanPerformanceStatisticsPresent.getList(salesmanPerformanceQuaryBean,page,true,mType);
                                }
                            });
                            popWindow.setOrganChooseListener((type, selects) -> {
                                Intent intent = new Intent(getActivity(), OrganChooseActivity.class);
                                intent.putExtra("flag","notBusiness");
                                intent.putExtra("type",type);
                                intent.putExtra("selectDate",(Serializable) selects);
                                intent.putExtra("title",type);
                                startActivityForResult(intent, 10086);
                            });
                        }
                        popWindow.show(activity.tv_btn_filtrate_signer);
                    }
                });
                break;
        }
    }

    public static SalesmanPerformanceStatisticsFragment newInstance(String type){
        SalesmanPerformanceStatisticsFragment fragment = new SalesmanPerformanceStatisticsFragment();
        Bundle args = new Bundle();
        // Stored as a Serializable. initAllMembersView reads it back with getString, which works
        // because the stored value is a String.
        args.putSerializable("type",type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * An instance field initialiser, so it exists at construction, before initAllMembersView uses
     * it, even though it is declared below that method.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private void initView() {
        // "AES" with an empty property is the default sort. The title listener restores the same
        // pair when it receives null.
        salesmanPerformanceQuaryBean.setDirection("AES");
        salesmanPerformanceQuaryBean.setProperty("");
        UserInfo userInfo = PreferencesService.getInstence(getContext()).getUserInfo();
        // Uses the user's parent organisation code when one is stored. Otherwise, with no user
        // info or an empty code, it falls back to the fixed branch code.
        if(userInfo!=null&&!TextUtils.isEmpty(userInfo.getParentOrgCode())){
            salesmanPerformanceQuaryBean.setBranchCode(userInfo.getParentOrgCode());
        }else{
            salesmanPerformanceQuaryBean.setBranchCode("000001");
        }

        switch (mType){
            case "deliverer":
                // The second argument is the left column's key. It names the same row field that
                // getListSuccess reads into leftList for this mode.
                mytablayout_arrival.setTitleLeft("派送员","deliveryman");
                break;
            case "signer":
                mytablayout_arrival.setTitleLeft("签单员","creator");
                break;
        }

        // The order of this list is the column order. getListSuccess appends one footer value per
        // title in exactly this order, so adding or moving a column means changing both lists.
        // Only the first column gets the explicit width 120, matching the first footer cell.
        freightChangesTitleList = new ArrayList<>();
        freightChangesTitleList.add(new StatisticsAdapterBean("运达部门",120,"arriveOrg"));
        freightChangesTitleList.add(new StatisticsAdapterBean("提货应收","destinationReceivable"));
        freightChangesTitleList.add(new StatisticsAdapterBean("运单数量","orderNum"));
        freightChangesTitleList.add(new StatisticsAdapterBean("件数","subNum"));
        freightChangesTitleList.add(new StatisticsAdapterBean("重量","weight"));
        freightChangesTitleList.add(new StatisticsAdapterBean("体积","volume"));
        freightChangesTitleList.add(new StatisticsAdapterBean("运费","transportCharge"));
        freightChangesTitleList.add(new StatisticsAdapterBean("面单费","receiptsFee"));
        freightChangesTitleList.add(new StatisticsAdapterBean("接货费","receiveFee"));
        freightChangesTitleList.add(new StatisticsAdapterBean("送货费","deliverFee"));
        freightChangesTitleList.add(new StatisticsAdapterBean("保价费","premiumFee"));
        freightChangesTitleList.add(new StatisticsAdapterBean("代收款","collectAmount"));
        freightChangesTitleList.add(new StatisticsAdapterBean("代收运费","agencyFreight"));
        freightChangesTitleList.add(new StatisticsAdapterBean("垫付运费","advanceFreight"));
        freightChangesTitleList.add(new StatisticsAdapterBean("现付合计","prepaidTotalFee"));
        freightChangesTitleList.add(new StatisticsAdapterBean("提付合计","destinationTotalFee"));
        freightChangesTitleList.add(new StatisticsAdapterBean("月结合计","monthlyTotalFee"));
        freightChangesTitleList.add(new StatisticsAdapterBean("回单付合计","receiptTotalFee"));
        freightChangesTitleList.add(new StatisticsAdapterBean("代收合计","collectTotalFee"));
        freightChangesTitleList.add(new StatisticsAdapterBean("费用合计","totalFee"));
        freightChangesTitleList.add(new StatisticsAdapterBean("现付运费","prepaidFreight"));
        freightChangesTitleList.add(new StatisticsAdapterBean("提付运费","destinationFreight"));
        freightChangesTitleList.add(new StatisticsAdapterBean("月结运费","monthlyFreight"));
        freightChangesTitleList.add(new StatisticsAdapterBean("回单付运费","receiptFreight"));
        freightChangesTitleList.add(new StatisticsAdapterBean("现付面单费","prepaidReceiptsFee"));
        freightChangesTitleList.add(new StatisticsAdapterBean("提付面单费","destinationReceiptsFee"));
        freightChangesTitleList.add(new StatisticsAdapterBean("月结面单费","monthlyReceiptsFee"));
        freightChangesTitleList.add(new StatisticsAdapterBean("回单付面单费","receiptReceiptsFee"));
        freightChangesTitleList.add(new StatisticsAdapterBean("现付接货费","prepaidReceiveFee"));
        freightChangesTitleList.add(new StatisticsAdapterBean("提付接货费","destinationReceiveFee"));
        freightChangesTitleList.add(new StatisticsAdapterBean("月结接货费","monthlyReceiveFee"));
        freightChangesTitleList.add(new StatisticsAdapterBean("回单付接货费","receiptReceiveFee"));
        freightChangesTitleList.add(new StatisticsAdapterBean("现付送货费","prepaidDeliverFee"));
        freightChangesTitleList.add(new StatisticsAdapterBean("提付送货费","destinationDeliverFee"));
        freightChangesTitleList.add(new StatisticsAdapterBean("月结送货费","monthlyDeliverFee"));
        freightChangesTitleList.add(new StatisticsAdapterBean("回单付送货费","receiptDeliverFee"));
        freightChangesTitleList.add(new StatisticsAdapterBean("现付保价费","prepaidPremiumFee"));
        freightChangesTitleList.add(new StatisticsAdapterBean("提付保价费","destinationPremiumFee"));


        mytablayout_arrival.setTitle(freightChangesTitleList);

        contentAdapter = new SalesmanPerformanceContentAdapter(getActivity());
        mytablayout_arrival.setContentAdapter(contentAdapter);
        contentAdapter.setClickItemListener(new SalesmanPerformanceContentAdapter.ClickItemListener() {
            @Override
            public void onItemClick(SalesmanPerformanceStatisticsListBean.ContentBean itemData) {
                // The detail screen gets the tapped row, the current query (so it keeps the same
                // dates and filters) and a flag that is true only in signer mode.
                Intent intent = new Intent(activity, SalesmanPerformanceInfoStatisticsActivity.class);
                intent.putExtra("itemData",itemData);
                intent.putExtra("salesmanPerformanceQuaryBean",salesmanPerformanceQuaryBean);
                intent.putExtra("isSigner","signer".equals(mType));
                startActivity(intent);
            }
        });

        mytablayout_arrival.setMyClickQuestionListener(new MyStatisticsTableLayout.MyClickQuestionListener() {
            @Override
            public void onClick(View view, String text) {
                // Opens a separate text popup for the tapped view.
                showPopWindow(text,view);
            }
        });

        mytablayout_arrival.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                // Any new sort restarts from the first page. A null item clears the sort back to
                // the defaults set in initView.
                page = 0;
                if(itemData!=null){
                    salesmanPerformanceQuaryBean.setDirection(itemData.getDirection());
                    salesmanPerformanceQuaryBean.setProperty(itemData.getProperty());

                }else{
                    salesmanPerformanceQuaryBean.setDirection("AES");
                    salesmanPerformanceQuaryBean.setProperty("");
                }
                // Nothing is requested directly here. The reload is left to the table's
                // autoRefresh, with the updated query and page 0.
                mytablayout_arrival.autoRefresh();
            }
        });

        mytablayout_arrival.setTableRefreshListener(new MyStatisticsTableLayout.MyTableRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh keeps the current filters and sort and only restarts paging.
                page = 0;
                salesmanPerformanceStatisticsPresent.getList(salesmanPerformanceQuaryBean,page,false,mType);
            }
        });

        mytablayout_arrival.setTableLoadMoreListener(new MyStatisticsTableLayout.MyTableLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request. If the request fails, showToast lowers it
                // again, so one failure does not skip a page.
                page++;
                salesmanPerformanceStatisticsPresent.getList(salesmanPerformanceQuaryBean,page,false,mType);
            }
        });
    }

    @Override
    public void getListSuccess(SalesmanPerformanceStatisticsListBean salesmanPerformanceStatisticsListBean) {
        // Runs before any branch, so the loading dialog and the refresh or load-more spinner stop
        // even when the answer is empty.
        loadingDialog.dismiss();
        mytablayout_arrival.finishRefreshAndLoad();
        bottomList.clear();
        // The footer and rows are built only for a non-empty page. An empty or null page clears
        // the table only when page is 0. An empty load-more page leaves rows as they were and
        // turns load-more off.
        if(salesmanPerformanceStatisticsListBean!=null&&salesmanPerformanceStatisticsListBean.getContent()!=null&&salesmanPerformanceStatisticsListBean.getContent().size()!=0){

            // The totals object fills the footer, one cell per column in title order.
            // Utils.setString turns each value into the text shown.
            SalesmanPerformanceStatisticsListBean.ContentBean contentBean = salesmanPerformanceStatisticsListBean.getTotalObject();
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getArriveOrg()),120));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getDestinationReceivable())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getOrderNum())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getSubNum())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getWeight())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getVolume())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getTransportCharge())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getReceiptsFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getReceiveFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getDeliverFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getPremiumFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getCollectAmount())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getAgencyFreight())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getAdvanceFreight())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getPrepaidTotalFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getDestinationTotalFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getMonthlyTotalFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getReceiptTotalFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getCollectTotalFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getTotalFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getPrepaidFreight())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getDestinationFreight())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getMonthlyFreight())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getReceiptFreight())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getPrepaidReceiptsFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getDestinationReceiptsFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getMonthlyReceiptsFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getReceiptReceiptsFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getPrepaidReceiveFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getDestinationReceiveFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getMonthlyReceiveFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getReceiptReceiveFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getPrepaidDeliverFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getDestinationDeliverFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getMonthlyDeliverFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getReceiptDeliverFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getPrepaidPremiumFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getDestinationPremiumFee())));
            // Page 0 rebuilds leftList from scratch so it lines up with the replaced adapter rows.
            if(page==0){//刷新
                leftList.clear();
                for(SalesmanPerformanceStatisticsListBean.ContentBean rowBean : salesmanPerformanceStatisticsListBean.getContent()){
                    switch (mType){
                        case "deliverer":
                            leftList.add(rowBean.getDeliveryman());
                            break;
                        case "signer":
                            leftList.add(rowBean.getCreator());
                            break;
                    }
                }
                // setContent also receives the total element count, which the table gets only on
                // this refresh path.
                contentAdapter.update(salesmanPerformanceStatisticsListBean.getContent());
                //设置内容
                mytablayout_arrival.setContent(leftList, bottomList, salesmanPerformanceStatisticsListBean.getTotalElements());
            }else{//加载更多

                // Appends names in the same order that addData appends rows, keeping leftList and
                // the adapter aligned.
                for(SalesmanPerformanceStatisticsListBean.ContentBean rowBean : salesmanPerformanceStatisticsListBean.getContent()){
                    switch (mType){
                        case "deliverer":
                            leftList.add(rowBean.getDeliveryman());
                            break;
                        case "signer":
                            leftList.add(rowBean.getCreator());
                            break;
                    }
                }
                contentAdapter.addData(salesmanPerformanceStatisticsListBean.getContent());

                //更新内容
                mytablayout_arrival.updateContent(leftList);
            }


            // Load-more stays on while pages remain. Example: with totalPages 3, page 0 gives 3 !=
            // 1 and stays on, while page 2 gives 3 == 3 and turns it off. A zero totalElements
            // also turns it off.
            if(salesmanPerformanceStatisticsListBean!=null&&salesmanPerformanceStatisticsListBean.getTotalPages()!=(page+1)&&salesmanPerformanceStatisticsListBean.getContent()!=null&&salesmanPerformanceStatisticsListBean.getTotalElements()!=0){
                mytablayout_arrival.setEnableLoadMore(true);
            }else {
                mytablayout_arrival.setEnableLoadMore(false);
            }
        }else{
            mytablayout_arrival.setEnableLoadMore(false);
            //设置内容
            if(page==0){//刷新
                leftList.clear();
                contentAdapter.removeAll();
                mytablayout_arrival.setContent(leftList, bottomList,0);
            }
        }
    }

    @Override
    public void showLoading() {
        // Uses the dialog from BaseFragment. getListSuccess and showToast both dismiss it.
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (page > 0) {
            page--;
        }
        // Errors also stop the loading dialog and the table spinner, so the table does not stay
        // stuck refreshing after a failure.
        loadingDialog.dismiss();
        Utils.shortToast(getActivity(),msg);
        mytablayout_arrival.finishRefreshAndLoad();
        
    }

    private void showPopWindow(String text,View view){
        // A local popup that shadows the filter popup field. It is made fresh on each tap and does
        // not affect the filter popup.
        StatisticsContentPopWindow popWindow = new StatisticsContentPopWindow(getActivity(),text).builder();
        popWindow.show(view);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A local that shadows the activity field. RESULT_OK is a static constant read through it;
        // only a confirmed choice is handled.
        Activity activity = getActivity();
        if(resultCode == activity.RESULT_OK) {
            switch (requestCode) {
                case 10086:
                    // Passes the chosen organisations and their type back to the filter popup. If
                    // the popup was never built, the result is dropped.
                    List<OrganItemBean> list = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
                    String type = data.getStringExtra("type");
                    if (popWindow != null) {
                        popWindow.setOrgan(type, list);
                    }
                    break;
            }
        }

    }


}
