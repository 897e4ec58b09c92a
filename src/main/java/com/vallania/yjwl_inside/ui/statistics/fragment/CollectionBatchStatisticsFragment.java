/*
 * Shows a paged, sortable table of batch payout records with a left column of batch numbers and a
 * footer row of totals. One shared query object carries the filters, the sort and the payment date
 * range, and is built from the user's parent org code with a date range of today. The filter
 * popup, the header taps, pull-to-refresh and load-more all change that query or the page number
 * and then ask the presenter for a page. The presenter answers through getListSuccess, which
 * replaces the rows on page 0 and appends them on later pages, or through showToast on failure.
 */
package com.vallania.yjwl_inside.ui.statistics.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragment;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.bean.CollectionBatchStatisticsListBean;
import com.vallania.yjwl_inside.bean.CollectionQuaryBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.statistics.ICollectionBatchStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.CollectionBatchStatisticsPresent;
import com.vallania.yjwl_inside.ui.statistics.activity.CollectionBatchInfoStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.CollectionStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.adapter.CollectionBatchContentAdapter;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.CollectionPopWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 批量数据统计
 */

public class CollectionBatchStatisticsFragment extends BaseFragment implements ICollectionBatchStatisticsView {

    @BindView(R.id.mytablayout_arrival)
    MyStatisticsTableLayout mytablayout_arrival;

    /**
     * Holds the table rows; its list stays in step with leftList because both are filled from the
     * same content in the same order.
     */
    private CollectionBatchContentAdapter contentAdapter;
    private List<StatisticsAdapterBean> arrivalTitleList;
    /**
     * Batch numbers for the left column, one for each row in contentAdapter.
     */
    private List<String> leftList = new ArrayList<>();
    /**
     * Footer totals; rebuilt on every successful response.
     */
    private List<StatisticsAdapterBean> bottomList = new ArrayList<>();
    private CollectionBatchStatisticsPresent collectionBatchPresent;
    /**
     * Zero-based page index sent with each request.
     */
    private int page = 0;
    /**
     * Set only by load-more, so that showToast knows to undo the page increment when the request
     * fails.
     */
    private boolean loadingMore = false;
    private CollectionPopWindow popWindow;
    /**
     * Current query, shared by the filter popup, header sorting, refresh and load-more.
     */
    private CollectionQuaryBean divideBatchQuaryBean = new CollectionQuaryBean();
    private CollectionStatisticsActivity activity;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public int getContentViewId() {
        return R.layout.fragment_collectionbatch_statistics;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        activity = (CollectionStatisticsActivity) getActivity();
        collectionBatchPresent = new CollectionBatchStatisticsPresent(this,(BaseFragmentActivity) getActivity());
        UserInfo userInfo = PreferencesService.getInstence(getActivity()).getUserInfo();
//   判断userInfo是否为空
        if (userInfo!=null&&!TextUtils.isEmpty(userInfo.getParentOrgCode())){
            divideBatchQuaryBean.setTakeBranchOrgCode(userInfo.getParentOrgCode());
        }else{
            divideBatchQuaryBean.setTakeBranchOrgCode("000001");
        }
        initView();
        //查询图标
        activity.tv_btn_collection_filtrate_batch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop(v);
            }
        });
        // Opens the filter popup straight away, before any data is requested.
        showPop(activity.tv_btn_collection_filtrate_batch);
    }

    public void showPop(final View v) {
        // Posts to the view's queue so the popup is built and shown on the UI thread after the
        // current work finishes; the popup is created once and reused on later calls.
        v.post(new Runnable() {
            @Override
            public void run() {
                if (popWindow == null) {
                    popWindow = new CollectionPopWindow(activity, activity.v_top,true).builder();
                    popWindow.setOnQueryListener(new CollectionPopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(CollectionQuaryBean bean) {
                            // The popup returns a new bean without sort fields, so the current
                            // direction and property are copied over before it replaces the query;
                            // otherwise applying a filter would drop the chosen sort.
                            bean.setDirection(divideBatchQuaryBean.getDirection());
                            bean.setProperty(divideBatchQuaryBean.getProperty());
                            divideBatchQuaryBean = bean;
                            page = 0;
                            collectionBatchPresent.getAllCollectAmountBatchReport(divideBatchQuaryBean,page,true);
                        }
                    });
                }
                popWindow.show(v);
            }
        });
    }


    public static CollectionBatchStatisticsFragment newInstance() {
        CollectionBatchStatisticsFragment fragment = new CollectionBatchStatisticsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void initView() {
        // Start and end both default to today, formatted as yyyy-MM-dd.
        divideBatchQuaryBean.setPayStartTime(sdf.format(Calendar.getInstance().getTime()));
        divideBatchQuaryBean.setPayEndTime(sdf.format(Calendar.getInstance().getTime()));

        //设置title
        arrivalTitleList = new ArrayList<>();
        // Each header pairs a label with the property key that is copied into the query as the
        // sort property when the header is tapped; the order here must match the footer cells
        // built in getListSuccess.
        arrivalTitleList.add(new StatisticsAdapterBean("分公司", "branchOrgName"));
        arrivalTitleList.add(new StatisticsAdapterBean("发放方式", "issueType"));
        arrivalTitleList.add(new StatisticsAdapterBean("转账金额", "signPerson"));
        arrivalTitleList.add(new StatisticsAdapterBean("运单数量", "orderNum"));
        // The 160 given to this header and to the bank card header is also passed to the matching
        // footer cells.
        arrivalTitleList.add(new StatisticsAdapterBean("发放时间", 160, "payTime"));
        arrivalTitleList.add(new StatisticsAdapterBean("收款人", "accountName"));
        arrivalTitleList.add(new StatisticsAdapterBean("收款银行", "bankName"));
        arrivalTitleList.add(new StatisticsAdapterBean("银行卡号", 160, "bankNum"));
        arrivalTitleList.add(new StatisticsAdapterBean("客户账号", "account"));
        arrivalTitleList.add(new StatisticsAdapterBean("转账人", "payStall"));
        arrivalTitleList.add(new StatisticsAdapterBean("转账部门", "orgName"));
        mytablayout_arrival.setTitle(arrivalTitleList);
        //设置表格内容适配器
        contentAdapter = new CollectionBatchContentAdapter(getActivity(), mytablayout_arrival.getContentColor(), mytablayout_arrival.getContentSize());
        mytablayout_arrival.setContentAdapter(contentAdapter);
        //设置抬头点击事件
        mytablayout_arrival.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                // A new sort restarts from the first page; a null item clears the sort fields
                // instead.
                page = 0;
                if (itemData != null) {
                    divideBatchQuaryBean.setDirection(itemData.getDirection());
                    divideBatchQuaryBean.setProperty(itemData.getProperty());
                } else {
                    divideBatchQuaryBean.setDirection(null);
                    divideBatchQuaryBean.setProperty(null);
                }
                mytablayout_arrival.autoRefresh();
            }
        });

        //设置内容点击事件
        mytablayout_arrival.setTableLeftItemListener(new MyStatisticsTableLayout.MyTableLeftItemListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), CollectionBatchInfoStatisticsActivity.class);
                // position indexes the adapter's list, which lines up with leftList because both
                // were filled in the same order.
                intent.putExtra("collectAmountGrantId",contentAdapter.getContentList().get(position).getBatchId());
                startActivity(intent);
            }
        });

        mytablayout_arrival.setTableRefreshListener(new MyStatisticsTableLayout.MyTableRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always reloads from page 0 with the current query.
                page = 0;
                collectionBatchPresent.getAllCollectAmountBatchReport(divideBatchQuaryBean, page,false);
            }
        });
        mytablayout_arrival.setTableLoadMoreListener(new MyStatisticsTableLayout.MyTableLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request; showToast rolls it back if the request
                // fails.
                page++;
                loadingMore = true;
                collectionBatchPresent.getAllCollectAmountBatchReport(divideBatchQuaryBean, page,false);
            }
        });
    }

    @Override
    public void getListSuccess(CollectionBatchStatisticsListBean collectionBatchStatisticsBean) {
        loadingMore = false;
        loadingDialog.dismiss();
        mytablayout_arrival.finishRefreshAndLoad();
        bottomList.clear();
        if (collectionBatchStatisticsBean == null || collectionBatchStatisticsBean.getContent() == null || collectionBatchStatisticsBean.getContent().size() == 0) {
            // No content means there is nothing more to page through.
            mytablayout_arrival.setEnableLoadMore(false);
            // An empty first page clears the table. An empty later page keeps the rows already
            // loaded.
            if (page == 0) {
                leftList.clear();
                contentAdapter.removeAll();
                mytablayout_arrival.setContent(leftList, bottomList, 0);
            }
            return;
        }
        //合计
        CollectionBatchStatisticsListBean.ContentBean totalObject = collectionBatchStatisticsBean.getTotalObject();
        // The first footer cell is a dash under the branch column; the remaining cells follow the
        // header order.
        bottomList.add(new StatisticsAdapterBean("-"));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getIssueType())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getSignPerson())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getOrderNum())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPayTime()), 160));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getAccountName())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getBankName())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getBankNum()),160));
        bottomList.add(new StatisticsAdapterBean(Utils.setString("")));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPayStall())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getOrgName())));


        // Page 0 replaces both the left column and the rows and passes the total element count;
        // later pages append to both and update only the left column.
        if (page == 0) {
            leftList.clear();
            for (CollectionBatchStatisticsListBean.ContentBean statisticsDetailBean : collectionBatchStatisticsBean.getContent()) {
                leftList.add(statisticsDetailBean.getBatchNo());
            }
            contentAdapter.update(collectionBatchStatisticsBean.getContent());
            mytablayout_arrival.setContent(leftList, bottomList, collectionBatchStatisticsBean.getTotalElements());
        } else {
            for (CollectionBatchStatisticsListBean.ContentBean statisticsDetailBean : collectionBatchStatisticsBean.getContent()) {
                leftList.add(statisticsDetailBean.getBatchNo());
            }
            contentAdapter.addData(collectionBatchStatisticsBean.getContent());
            mytablayout_arrival.updateContent(leftList);
        }
        // Load-more stays enabled while the current page is not the last one. For example, with
        // totalPages 3, page 1 gives 2 != 3 and keeps it on, while page 2 gives 3 == 3 and turns
        // it off.
        if (collectionBatchStatisticsBean != null && collectionBatchStatisticsBean.getTotalPages() != page + 1 && collectionBatchStatisticsBean.getContent() != null && collectionBatchStatisticsBean.getTotalElements() != 0) {
            mytablayout_arrival.setEnableLoadMore(true);
        } else {
            mytablayout_arrival.setEnableLoadMore(false);
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(getActivity(), msg);
        mytablayout_arrival.finishRefreshAndLoad();
        // Undoes the increment from onLoadMore, so a failed request for page 2 sets page back to 1
        // and the next load-more asks for page 2 again.
        if (loadingMore && page > 0) {
            page--;
        }
        loadingMore = false;
    }
}
