/*
 * Shows a paged table of freight profit-sharing batches inside DivideProfitStatisticsActivity, and
 * borrows that activity's filter button and top view. initView seeds one shared query bean with a
 * month-to-date grant range, an org code and a default sort. It then wires header sorting, refresh
 * and load-more to DivideBatchStatisticsPresent.findProfitBatchList, all sharing the page counter.
 * The presenter answers through getListSuccess, which replaces rows on page 0 and appends them on
 * later pages, or through showToast, which rolls the page back. The filter popup replaces the
 * query bean but keeps its sort fields, and its organ picker returns through onActivityResult.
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
import com.vallania.yjwl_inside.bean.DivideBatchStatisticsListBean;
import com.vallania.yjwl_inside.bean.DivideProfitQuaryBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.statistics.IDivideBatchStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.DivideBatchStatisticsPresent;
import com.vallania.yjwl_inside.ui.main.activity.OrganChooseActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.DivideBatchInfoStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.DivideProfitStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.adapter.DivideBatchContentAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.DivideProfitPopWindow;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 运费分成统计批次统计
 */

public class DivideBatchStatisticsFragment extends BaseFragment implements IDivideBatchStatisticsView {

    /**
     * Assigned by DivideBatchStatisticsFragment_ViewBinding and set back to null on unbind.
     */
    @BindView(R.id.mytablayout_arrival)
    MyStatisticsTableLayout mytablayout_arrival;
    DivideBatchStatisticsPresent divideBatchPresent;
    /**
     * Holds the host activity. It is cast in initAllMembersView, so any other host throws
     * ClassCastException.
     */
    DivideProfitStatisticsActivity activity;
    /**
     * Batch numbers for the table's left column, kept in the same order as the adapter's rows.
     */
    private List<String> leftList = new ArrayList<>();
    private DivideBatchContentAdapter contentAdapter;
    /**
     * Totals row, cleared and rebuilt on every successful response.
     */
    private List<StatisticsAdapterBean> bottomList = new ArrayList<>();
    private List<StatisticsAdapterBean> arrivalTitleList;
    /**
     * Zero-based page index sent to the presenter. Filter, sort and refresh reset it to 0,
     * load-more raises it by one, and a failed request lowers it again.
     */
    int page = 0;
    DivideProfitPopWindow popWindow;
    /**
     * Current query. Initial values come from initView, sort fields from the table header, and the
     * popup replaces the whole bean.
     */
    DivideProfitQuaryBean divideBatchQuaryBean = new DivideProfitQuaryBean();
    /**
     * Request code that onActivityResult matches to route the organ picker's result back to the
     * popup.
     */
    private static final int REQUEST_SELECT_ORGAN = 0x67;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf_month = new SimpleDateFormat("yyyy-MM");

    @Override
    public int getContentViewId() {
        return R.layout.fragment_dividebatch_statistics;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

        // Cast once here, so the button and popup code can use activity-specific fields.
        activity = (DivideProfitStatisticsActivity) getActivity();
        divideBatchPresent = new DivideBatchStatisticsPresent(this, (BaseFragmentActivity) getActivity());
        initView();

        activity.tv_btn_advancefreight_filtrate_batch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop(v);
            }
        });
        // Opens the filter popup straight away, so the first load happens when the user confirms a
        // filter.
        showPop(activity.tv_btn_advancefreight_filtrate_batch);
    }

    public void showPop(View v) {
        // Queues the work on the view's message queue, so the call made during initAllMembersView
        // runs after setup finishes.
        v.post(new Runnable() {
            @Override
            public void run() {

                // The popup is built once and reused, so its selections remain between openings.
                if (popWindow == null) {
                    popWindow = new DivideProfitPopWindow(activity, activity.v_top, true).builder();

                    popWindow.setOnQueryListener(new DivideProfitPopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(DivideProfitQuaryBean filtrateQuaryBean) {
                            // Sort direction and property belong to the table header, not the
                            // popup, so they are copied from the old bean before it is replaced.
                            filtrateQuaryBean.setDirection(divideBatchQuaryBean.getDirection());
                            filtrateQuaryBean.setProperty(divideBatchQuaryBean.getProperty());
                            divideBatchQuaryBean = filtrateQuaryBean;
                            page = 0;
                            divideBatchPresent.findProfitBatchList(divideBatchQuaryBean, page, true);
                        }
                    });

                    // Opens OrganChooseActivity with the organs already chosen, so the picker can
                    // start from the current selection.
                    popWindow.setOrganChooseListener((String title, List<OrganItemBean> selects) -> {
                         Intent intent = new Intent(getActivity(), OrganChooseActivity.class);
                        intent.putExtra("flag", "notBusiness");
                        intent.putExtra("type", title);
                        intent.putExtra("selectDate", (Serializable) selects);
                        // The display title drops the trailing 2, while the raw title travels as
                        // type. onActivityResult hands the returned type to setOrgan, which tells
                        // the popup which organ field to fill.
                        if ("分成部门2".equals(title)) {
                            intent.putExtra("title", "分成部门");
                        } else {
                            intent.putExtra("title", title);
                        }
                        // Started from the fragment rather than the activity, so the result
                        // reaches this fragment's onActivityResult.
                        DivideBatchStatisticsFragment.this.startActivityForResult(intent, REQUEST_SELECT_ORGAN);
                    });
                }
                popWindow.show(v);
            }
        });
    }

    public static DivideBatchStatisticsFragment newInstance() {
        DivideBatchStatisticsFragment fragment = new DivideBatchStatisticsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void initView() {
        // Default sort is direction AES with an empty property. A header click with no column
        // restores the same pair.
        divideBatchQuaryBean.setDirection("AES");
        divideBatchQuaryBean.setProperty("");


        //日期从月初开始
        divideBatchQuaryBean.setStartGrantTime(sdf_month.format(Calendar.getInstance().getTime()) + "-01");
        // The range starts on the first day of the current month and ends today, both formatted
        // yyyy-MM-dd.
        divideBatchQuaryBean.setEndGrantTime(sdf.format(Calendar.getInstance().getTime()));
        UserInfo userInfo = preferencesService.getUserInfo();
        // Used when there is no user info or its parent org code is empty.
        String orgCode = "000001";

        if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode()))
            orgCode = userInfo.getParentOrgCode();
        divideBatchQuaryBean.setBranchCode(orgCode);


        arrivalTitleList = new ArrayList<>();
        // The third argument is the field key. Widths 120 and 160 are repeated for the totals row
        // in getListSuccess, so the columns line up.
        arrivalTitleList.add(new StatisticsAdapterBean("分成部门", 120, "nodeOrgName"));
        arrivalTitleList.add(new StatisticsAdapterBean("发放金额", "grantAmount"));
        arrivalTitleList.add(new StatisticsAdapterBean("发放时间", 160, "grantTime"));

        mytablayout_arrival.setTitle(arrivalTitleList);
        // Content rows take their text color and size from the table layout.
        contentAdapter = new DivideBatchContentAdapter(getActivity(), mytablayout_arrival.getContentColor(), mytablayout_arrival.getContentSize());
        mytablayout_arrival.setContentAdapter(contentAdapter);


        mytablayout_arrival.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean switchType) {
                // A new sort order restarts at the first page before the table refreshes.
                page = 0;
                if(switchType != null) {
                    divideBatchQuaryBean.setDirection(switchType.getDirection());
                    divideBatchQuaryBean.setProperty(switchType.getProperty());
                }
                else {
                    divideBatchQuaryBean.setDirection("AES");
                    divideBatchQuaryBean.setProperty("");
                }
                mytablayout_arrival.autoRefresh();
            }
        });


        //     items单击事件
        contentAdapter.setOnClickItemListener(new DivideBatchContentAdapter.ClickItemListener() {
            @Override
            public void onItemClick(DivideBatchStatisticsListBean.ContentBean itemData) {
                Intent intent = new Intent(getActivity(), DivideBatchInfoStatisticsActivity.class);
                // The detail screen receives only the batch id.
                intent.putExtra("batchId", itemData.getId());
                startActivity(intent);
            }
        });

        mytablayout_arrival.setTableRefreshListener(new MyStatisticsTableLayout.MyTableRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                // Refresh always reloads from page 0, so getListSuccess takes its replace branch.
                divideBatchPresent.findProfitBatchList(divideBatchQuaryBean, page, false);
            }
        });

        mytablayout_arrival.setTableLoadMoreListener(new MyStatisticsTableLayout.MyTableLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request. showToast undoes this if the request
                // fails.
                page = page + 1;
                divideBatchPresent.findProfitBatchList(divideBatchQuaryBean, page, false);
            }
        });
    }

    @Override
    public void getListSuccess(DivideBatchStatisticsListBean divideBatchStatisticsBean) {
        // The loading dialog and refresh or load indicators are closed before either branch,
        // including the early return.
        loadingDialog.dismiss();
        mytablayout_arrival.finishRefreshAndLoad();
        bottomList.clear();


        // An empty or missing result clears the table only on the first page. On a later page the
        // rows already loaded stay. Load-more is turned off.
        if (divideBatchStatisticsBean == null || divideBatchStatisticsBean.getContent() == null || divideBatchStatisticsBean.getContent().size() == 0) {
            mytablayout_arrival.setEnableLoadMore(false);
            if (page == 0) {
                leftList.clear();
                contentAdapter.removeAll();
                mytablayout_arrival.setContent(leftList, bottomList, 0);
            }
            return;
        }


        // The totals row is built from totalObject, using the same three column widths as the
        // titles.
        DivideBatchStatisticsListBean.ContentBean totalObject = divideBatchStatisticsBean.getTotalObject();
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getNodeOrgName()), 120));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getGrantAmount())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getGrantTimeStr()), 160));


        // Page 0 replaces the left column and adapter rows and passes the totals row and total
        // count. Later pages append rows and update only the left column.
        if (page == 0) {
            leftList.clear();
            for (DivideBatchStatisticsListBean.ContentBean statisticsDetailBean : divideBatchStatisticsBean.getContent()) {
                leftList.add(statisticsDetailBean.getBatchNo());
            }
            contentAdapter.update(divideBatchStatisticsBean.getContent());
            mytablayout_arrival.setContent(leftList, bottomList, divideBatchStatisticsBean.getTotalElements());
        } else {

            for (DivideBatchStatisticsListBean.ContentBean statisticsDetailBean : divideBatchStatisticsBean.getContent()) {
                leftList.add(statisticsDetailBean.getBatchNo());
            }
            contentAdapter.addData(divideBatchStatisticsBean.getContent());
            mytablayout_arrival.updateContent(leftList);
        }

        // Load-more stays on until the received page is the last one. For example, with 3 total
        // pages, pages 0 and 1 enable it, and on page 2, 3 equals 2+1, so it turns off. It also
        // turns off when totalElements is 0.
        if (divideBatchStatisticsBean != null && divideBatchStatisticsBean.getTotalPages() != page + 1 && divideBatchStatisticsBean.getContent() != null && divideBatchStatisticsBean.getTotalElements() != 0) {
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
        // A failed load-more goes back to the last page that arrived, so it is asked for again.
        if (page > 0) {
            page = page - 1;
        }
        // Ends the refresh or load indicator so the table accepts another pull.
        mytablayout_arrival.finishRefreshAndLoad();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are read. A cancelled picker leaves the popup's organ selections
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            //通过requestCode来识别是调用哪个Activity返回的数据
            switch (requestCode) {
                case REQUEST_SELECT_ORGAN:
                    // Read under the same selectDate key used to send the current selection.
                    List<OrganItemBean> select = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
                    String title = data.getStringExtra("type");
                    if (popWindow != null) {
                        popWindow.setOrgan(title, select);
                    }
                    break;
            }
        }
    }
}
