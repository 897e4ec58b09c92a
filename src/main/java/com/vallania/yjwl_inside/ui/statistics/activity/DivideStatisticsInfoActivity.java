/*
 * Shows a paged, sortable table of profit-share detail rows, filtered by a query object that
 * arrives in the launching Intent. onCreate fills that query with the node organisation and either
 * the take or the arrive organisation. initView then sets up the columns and listeners and sends
 * the first request through the presenter, which answers through getListSuccess on success and
 * showToast on failure. The page counter, query object and left-column list are shared by the
 * listeners, the filter popup and these callbacks, so every path that starts a fresh query resets
 * page to 0 first. The filter popup can open an organisation picker, whose result comes back
 * through onActivityResult.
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
import com.vallania.yjwl_inside.bean.DivideProfitStatisticsListBean;
import com.vallania.yjwl_inside.bean.DivideQuaryBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.iface.statistics.IDivideStatisticsInfoView;
import com.vallania.yjwl_inside.presenter.statistics.DivideStatisticsInfoPresent;
import com.vallania.yjwl_inside.ui.main.activity.OrganChooseActivity;
import com.vallania.yjwl_inside.ui.statistics.adapter.DivideInfoContentAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.DivideInfoPopWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DivideStatisticsInfoActivity extends BaseActivity implements IDivideStatisticsInfoView {


    @BindView(R.id.mytablayout_arrival)
    MyStatisticsTableLayout mytablayout_arrival;
    private List<StatisticsAdapterBean> arrivalTitleList;//到达统计列表头部标题
    private List<String> leftList = new ArrayList<>();//到达统计左侧内容
    private List<StatisticsAdapterBean> bottomList = new ArrayList<>();//到达统计底部合计
    private DivideStatisticsInfoPresent divideStatisticsInfoPresent;
    /**
     * Zero-based index of the page last requested. Load-more raises it before asking, and
     * showToast lowers it again if that request fails.
     */
    private int page = 0;
    /**
     * Set only while a load-more request is pending, so that showToast knows whether to roll page
     * back.
     */
    private boolean loadingMore;
    private DivideInfoContentAdapter contentAdapter;
    /**
     * onCreate replaces this instance with the bean from the Intent extra, so the caller must
     * supply that extra.
     */
    private DivideQuaryBean divideQuaryBean = new DivideQuaryBean();
    /**
     * Built on the first title-bar click and then kept, so its filter choices survive between
     * openings.
     */
    private DivideInfoPopWindow popWindow;
    /**
     * When true, the take organisation is fixed from the Intent and the popup edits the arrive
     * organisation; when false, the roles are reversed.
     */
    private boolean isTake;
    private static final int REQUEST_SELECT_ORGAN = 0x67;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        divideQuaryBean=(DivideQuaryBean)getIntent().getSerializableExtra("divideQuaryBean");
        Long takeOrg= (Long) getIntent().getSerializableExtra("takeOrg");
        Long arriveOrg= (Long) getIntent().getSerializableExtra("arriveOrg");
        Long nodeOrg= (Long) getIntent().getSerializableExtra("nodeOrg");
        // Only one of the two organisation extras is applied, chosen by isTake; the other one is
        // read but not used.
        isTake=getIntent().getBooleanExtra("isTake",false);
        divideQuaryBean.setNodeOrgIds(nodeOrg);
        if (isTake){
            divideQuaryBean.setTakeOrgIds(takeOrg);
        }else {
            divideQuaryBean.setArriveOrgIds(arriveOrg);
        }
        // initView needs the presenter created in initBundleData and the bound table view, so both
        // must exist by this point.
        initView();
    }

    private void initView() {
        // Default sort is direction "AES" with an empty property, the same values the title
        // listener restores when a column's sort is cleared.
        divideQuaryBean.setDirection("AES");
        divideQuaryBean.setProperty("");
        // The third argument is true here and for popup queries, and false for pull-refresh and
        // load-more.
        divideStatisticsInfoPresent.divideStatisticDetail(divideQuaryBean, page,true);
        // Each entry gives header text, an optional width and a field key. Their order and widths
        // must match the 23 footer cells built in getListSuccess.
        arrivalTitleList = new ArrayList<>();
        arrivalTitleList.add(new StatisticsAdapterBean("批次编号",160,"batchNo"));
        arrivalTitleList.add(new StatisticsAdapterBean("分成部门",130,"nodeOrgName"));
        arrivalTitleList.add(new StatisticsAdapterBean("分成状态","proportionStatus"));
        arrivalTitleList.add(new StatisticsAdapterBean("被分成费用","proportionMoney"));
        arrivalTitleList.add(new StatisticsAdapterBean("分成比例","nodeProportion"));
        arrivalTitleList.add(new StatisticsAdapterBean("分成金额","proportionAmount"));
        arrivalTitleList.add(new StatisticsAdapterBean("分成运费回扣","rebateFeeReceived"));
        arrivalTitleList.add(new StatisticsAdapterBean("分成接货费","proportionReceiveFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("分成送货费","proportionDeliverFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("分成合计","sumProportionTotal"));
        arrivalTitleList.add(new StatisticsAdapterBean("分成时间",160,"proportionTime"));
        arrivalTitleList.add(new StatisticsAdapterBean("发放时间",160,"grantTime"));

        arrivalTitleList.add(new StatisticsAdapterBean("开单部门",130,"takeOrgName"));
        arrivalTitleList.add(new StatisticsAdapterBean("运达部门",130,"arriveOrgName"));
        arrivalTitleList.add(new StatisticsAdapterBean("运费","transportCharge"));
        arrivalTitleList.add(new StatisticsAdapterBean("运费回扣","rebateFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("保价费","premiumFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("接货费","receiveFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("送货费","deliverFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("开单时间",160,"takeTime"));
        arrivalTitleList.add(new StatisticsAdapterBean("签收时间",160,"signTime"));
        arrivalTitleList.add(new StatisticsAdapterBean("大客户结算时间",140,"bigCustomSettleTime"));
        arrivalTitleList.add(new StatisticsAdapterBean("分成方式","paymentType"));
        mytablayout_arrival.setTitle(arrivalTitleList);
        // The adapter takes the table's own content colour and size, so body cells are styled like
        // the table.
        contentAdapter = new DivideInfoContentAdapter(DivideStatisticsInfoActivity.this,mytablayout_arrival.getContentColor(),mytablayout_arrival.getContentSize());
        mytablayout_arrival.setContentAdapter(contentAdapter);
        mytablayout_arrival.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                // Any sort change restarts from the first page. A null item means the sort was
                // cleared, so the defaults are put back.
                page = 0;
                if(itemData!=null) {
                    divideQuaryBean.setDirection(itemData.getDirection());
                    divideQuaryBean.setProperty(itemData.getProperty());
                }else{
                    divideQuaryBean.setDirection("AES");
                    divideQuaryBean.setProperty("");
                }
                mytablayout_arrival.autoRefresh();
            }
        });
        mytablayout_arrival.setTableRefreshListener(new MyStatisticsTableLayout.MyTableRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-refresh always reloads from page 0 with the current filters and sort.
                page = 0;
                divideStatisticsInfoPresent.divideStatisticDetail(divideQuaryBean, page,false);
            }
        });
        mytablayout_arrival.setTableLoadMoreListener(new MyStatisticsTableLayout.MyTableLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is raised before the request so the presenter fetches the next page. If
                // that request fails, showToast undoes the increase.
                page++;
                loadingMore = true;
                divideStatisticsInfoPresent.divideStatisticDetail(divideQuaryBean, page,false);
            }
        });
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_divide_statistics_info;
    }

    @Override
    protected void initBundleData() {
        // The presenter is created here, and initView uses it from onCreate.
        divideStatisticsInfoPresent=new DivideStatisticsInfoPresent(this,this);

    }

    @OnClick({R.id.app_title_left_btn,R.id.app_title_right_txt})
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.app_title_left_btn:
            finish();
            break;
        case R.id.app_title_right_txt:
            if (popWindow == null) {
                // Listeners are attached only when the popup is first built, so later clicks reuse
                // the same popup and its state.
                popWindow = new DivideInfoPopWindow((BaseActivity) mContext,isTake).builder();
                popWindow.setOnQueryListener(new DivideInfoPopWindow.OnQueryListener() {
                            @Override
                            public void queryListener(DivideQuaryBean divideQuaryBean) {
                                DivideStatisticsInfoActivity.this.divideQuaryBean.setOrderNo(divideQuaryBean.getOrderNo());
                                if(isTake){
                                    if(divideQuaryBean.getArriveOrgIds()!=null&&divideQuaryBean.getArriveOrgIds().size()>0){
                                        DivideStatisticsInfoActivity.this.divideQuaryBean.setArriveOrgIds(divideQuaryBean.getArriveOrgIds().get(0));
                                    }else{
                                        DivideStatisticsInfoActivity.this.divideQuaryBean.setArriveOrgIds((Long) null);
                                    }
                                    DivideStatisticsInfoActivity.this.divideQuaryBean.setArriveOrgTypeCode(divideQuaryBean.getArriveOrgTypeCode());
                                }else{
                                    if(divideQuaryBean.getTakeOrgIds()!=null&&divideQuaryBean.getTakeOrgIds().size()>0){
                                        DivideStatisticsInfoActivity.this.divideQuaryBean.setTakeOrgIds(divideQuaryBean.getTakeOrgIds().get(0));
                                    }else{
                                        DivideStatisticsInfoActivity.this.divideQuaryBean.setTakeOrgIds((Long) null);
                                    }
                                    DivideStatisticsInfoActivity.this.divideQuaryBean.setTakeOrgTypeCode(divideQuaryBean.getTakeOrgTypeCode());
                                }
                                // A new filter restarts paging at 0 before the request is sent.
                                page = 0;
                                divideStatisticsInfoPresent.divideStatisticDetail(DivideStatisticsInfoActivity.this.divideQuaryBean, page,true);
                            }
                        });
                // The current selections go along as selectDate so the picker can start from them.
                // The reply is handled in onActivityResult.
                popWindow.setOrganChooseListener((type, selects) -> {
                    Intent intent = new Intent(mContext, OrganChooseActivity.class);
                    intent.putExtra("flag","notBusiness");
                    intent.putExtra("type", type);
                    intent.putExtra("selectDate", (Serializable) selects);
                    intent.putExtra("title", type);
                    startActivityForResult(intent, REQUEST_SELECT_ORGAN);
                });
            }
            popWindow.show(view);

            break;
        default:
            break;
        }
    }

    @Override
    public void getListSuccess(DivideProfitStatisticsListBean divideProfitStatisticsBean) {
        // Every success clears the loading state first, so the table never stays stuck in refresh
        // or load-more.
        loadingDialog.dismiss();
        loadingMore = false;
        mytablayout_arrival.finishRefreshAndLoad();
        // The footer is rebuilt from scratch on each response.
        bottomList.clear();
        // A missing or empty response clears the table only on page 0. An empty later page leaves
        // the rows already shown.
        if (divideProfitStatisticsBean==null||divideProfitStatisticsBean.getContent()==null||divideProfitStatisticsBean.getContent().size()==0){
            if (page==0) {
                leftList.clear();
                contentAdapter.removeAll();
                mytablayout_arrival.setContent(leftList, bottomList, 0);
            }
        }else {
            // The total row has the same shape as a detail row, and each of its fields becomes one
            // footer cell under the matching header.
            DivideProfitStatisticsListBean.ContentBean totalObject = divideProfitStatisticsBean.getTotalObject();
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getBatchNo()),160));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getNodeOrgName()),130));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getProportionStatus())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getProportionMoney())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getNodeProportion())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getProportionAmount())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getRebateFeeReceived())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getProportionReceiveFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getProportionDeliverFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getSumProportionTotal())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getProportionTime()),160));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getGrantTime()),160));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getTakeOrgName()),130));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getArriveOrgName()),130));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getTransportCharge())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getRebateFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPremiumFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiveFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getDeliverFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getTakeTime()),160));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getSignTime()),160));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getBigCustomSettleTime()),140));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPaymentType())));
            // leftList holds one order number per row, in the same order as the adapter rows. Both
            // are replaced together on page 0 and appended together on later pages.
            if (page==0) {
                leftList.clear();
                for (DivideProfitStatisticsListBean.ContentBean statisticsDetailBean : divideProfitStatisticsBean.getContent()) {
                    leftList.add(statisticsDetailBean.getOrderNo());
                }
                contentAdapter.update(divideProfitStatisticsBean.getContent());
                mytablayout_arrival.setContent(leftList, bottomList, divideProfitStatisticsBean.getTotalElements());
            } else {
                for (DivideProfitStatisticsListBean.ContentBean statisticsDetailBean : divideProfitStatisticsBean.getContent()) {
                    leftList.add(statisticsDetailBean.getOrderNo());
                }
                contentAdapter.addData(divideProfitStatisticsBean.getContent());
                mytablayout_arrival.updateContent(leftList);
            }
            // Load-more stays on only while pages remain. For example, with totalPages 3,
            // receiving page 2 gives 2+1 == 3, which turns it off.
            if (divideProfitStatisticsBean==null||(divideProfitStatisticsBean.getTotalPages()==page+1||divideProfitStatisticsBean.getContent()==null||divideProfitStatisticsBean.getTotalElements()==0)){
                mytablayout_arrival.setEnableLoadMore(false);
            }else {
                mytablayout_arrival.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Failures also arrive here. A failed load-more moves page back one, for example from 2 to
        // 1, so the next load-more asks for page 2 again. A failed refresh leaves page at 0.
        loadingDialog.dismiss();
        Utils.shortToast(mContext,msg);
        if (loadingMore && page > 0) {
            page--;
        }
        loadingMore = false;
        mytablayout_arrival.finishRefreshAndLoad();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored. The chosen list and its type go back to the popup, which is
        // the only place the picker is launched from.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT_ORGAN:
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
