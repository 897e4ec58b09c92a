/*
 * Shows a paged, sortable statistics table whose rows are departments and whose twelve columns are
 * split amounts and fees. The rows are grouped by either the order-taking department or the
 * arrival department, as set by the isTake argument. One DivideQuaryBean holds the current
 * filters, date range and sort. The filter pop window, title clicks, pull-to-refresh and load-more
 * all edit it and pass it, with a page index, to DivideStatisticsPresent. Results come back
 * through getListSuccess and failures through showToast, which also undoes a failed page advance.
 * Organ selection goes out to OrganChooseActivity and returns through onActivityResult into the
 * pop window.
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
import com.vallania.yjwl_inside.bean.DivideProfitStatisticsListBean;
import com.vallania.yjwl_inside.bean.DivideQuaryBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.statistics.IDivideStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.DivideStatisticsPresent;
import com.vallania.yjwl_inside.ui.main.activity.OrganChooseActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.DivideStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.DivideStatisticsInfoActivity;
import com.vallania.yjwl_inside.ui.statistics.adapter.DivideContentAdapter;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.DividePopWindow;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 分成统计
 */
public class DivideStatisticsFragment extends BaseFragment implements IDivideStatisticsView {

    /**
     * Request code that tags the organ-selection launch so onActivityResult can recognise its
     * result.
     */
    private static final int REQUEST_SELECT_ORGAN = 0x67;

    @BindView(R.id.mytablayout_arrival)
    MyStatisticsTableLayout mytablayout_arrival;

    /**
     * Loaded from the arguments in initView. True selects the order-taking view (takeOrg ids and
     * names, tv_btn_advancefreight_filtrate). False selects the arrival view (arriveOrg ids and
     * names, tv_btn_advancefreight_filtrate_batch).
     */
    boolean isTake;

    DivideStatisticsActivity activity;
    /**
     * Built lazily on the first showPop and then reused, so its selections persist between
     * openings.
     */
    DividePopWindow popWindow;
    DivideStatisticsPresent divideStatisticsPresent;
    private List<StatisticsAdapterBean> arrivalTitleList;
    /**
     * Row labels for the fixed left column. They are kept in the same order as the adapter's rows,
     * so a left-column position also indexes contentAdapter.getList().
     */
    private List<String> leftList = new ArrayList<>();
    /**
     * Cells of the totals row, filled in the same order as the title columns.
     */
    private List<StatisticsAdapterBean> bottomList = new ArrayList<>();
    private DivideContentAdapter contentAdapter;
    /**
     * Zero-based index of the most recently requested page.
     */
    int page = 0;
    /**
     * True only while a load-more request is outstanding, so that showToast knows to step page
     * back.
     */
    private boolean loadingMore = false;

    /**
     * The current query, shared by the filter window, column sorting, refresh, load-more and the
     * detail screen.
     */
    DivideQuaryBean divideQuaryBean = new DivideQuaryBean();
    private Calendar startProportionDate = Calendar.getInstance();
    private Calendar endProportionDate = Calendar.getInstance();
    /**
     * sdf gives full dates and sdf_month gives year-month only; initView combines them into the
     * default range.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf_month = new SimpleDateFormat("yyyy-MM");

    @Override
    public int getContentViewId() {
        return R.layout.fragment_divide_statistics;
    }

    /**
     * Casts the host to DivideStatisticsActivity, so the fragment works only inside that activity.
     * initView has to run first because it loads isTake, which decides which filter button gets
     * the listener. The last showPop opens the filter window as soon as the fragment first
     * appears.
     */
    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        activity = (DivideStatisticsActivity) getActivity();
        divideStatisticsPresent = new DivideStatisticsPresent(this, (BaseFragmentActivity) getActivity());
        initView();

        if (isTake) {
            activity.tv_btn_advancefreight_filtrate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPop();
                }
            });
        } else {
            activity.tv_btn_advancefreight_filtrate_batch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPop();
                }
            });
        }
        showPop();
    }

    /**
     * Posting to the anchor button defers building and showing the window until that view is
     * attached and the current message is handled. The two branches differ only in the anchor
     * button.
     */
    public void showPop() {
        if (isTake) {
            activity.tv_btn_advancefreight_filtrate.post(new Runnable() {
                @Override
                public void run() {
                    if (popWindow == null) {
                        popWindow = new DividePopWindow(activity, activity.v_top, isTake).builder();
                        popWindow.setOnQueryListener(new DividePopWindow.OnQueryListener() {
                            @Override
                            public void queryListener(DivideQuaryBean bean) {
                                // The new filter bean takes over the sort column and direction of
                                // the current query, so changing filters keeps the sort chosen in
                                // the table header. Filter queries pass true as the third
                                // argument, where refresh and load-more pass false, and paging
                                // restarts at 0.
                                bean.setDirection(divideQuaryBean.getDirection());
                                bean.setProperty(divideQuaryBean.getProperty());
                                divideQuaryBean = bean;
                                page = 0;
                                divideStatisticsPresent.getDivideStatistic(divideQuaryBean, page, true, isTake);

                            }
                        });
                        // Opens OrganChooseActivity with the selection type and the current
                        // selection. Because the fragment's own startActivityForResult is used,
                        // the answer arrives in this fragment's onActivityResult.
                        popWindow.setOrganChooseListener((type, selects) -> {
                            Intent intent = new Intent(getActivity(), OrganChooseActivity.class);
                            intent.putExtra("flag", "notBusiness");
                            intent.putExtra("type", type);
                            intent.putExtra("selectDate", (Serializable) selects);
                            intent.putExtra("title", type);
                            startActivityForResult(intent, REQUEST_SELECT_ORGAN);
                        });

                    }
                    popWindow.show(activity.tv_btn_advancefreight_filtrate);

                }
            });

        } else {
            activity.tv_btn_advancefreight_filtrate_batch.post(new Runnable() {
                @Override
                public void run() {
                    if (popWindow == null) {
                        popWindow = new DividePopWindow(activity, activity.v_top, isTake).builder();
                        popWindow.setOnQueryListener(new DividePopWindow.OnQueryListener() {
                            @Override
                            public void queryListener(DivideQuaryBean bean) {
                                // Same carry-over of sort direction and property as in the take
                                // branch, so both modes behave alike on a filter change.
                                bean.setDirection(divideQuaryBean.getDirection());
                                bean.setProperty(divideQuaryBean.getProperty());
                                divideQuaryBean = bean;
                                page = 0;
                                divideStatisticsPresent.getDivideStatistic(divideQuaryBean, page, true, isTake);
                            }
                        });
                        popWindow.setOrganChooseListener((type, selects) -> {
                            Intent intent = new Intent(getActivity(), OrganChooseActivity.class);
                            intent.putExtra("flag", "notBusiness");
                            intent.putExtra("type", type);
                            intent.putExtra("selectDate", (Serializable) selects);
                            intent.putExtra("title", type);
                            startActivityForResult(intent, REQUEST_SELECT_ORGAN);
                        });


                    }
                    popWindow.show(activity.tv_btn_advancefreight_filtrate_batch);


                }
            });

        }

    }

    /**
     * Keeps isTake in the arguments Bundle rather than in a field, so it survives the system
     * re-creating the fragment; initView reads it back.
     */
    public static DivideStatisticsFragment newInstance(boolean isTake) {
        DivideStatisticsFragment fragment = new DivideStatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isTake", isTake);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView() {
        // Must run before any isTake check, since this is the only place the flag is set.
        isTake = getArguments().getBoolean("isTake");
        UserInfo userInfo = PreferencesService.getInstence(getActivity()).getUserInfo();
        if (isTake) {
            mytablayout_arrival.setTitleLeft("开单部门", "takeOrg");
        } else {
            mytablayout_arrival.setTitleLeft("运达部门", "arriveOrg");
        }

        // Falls back to a fixed branch code when no user info or parent org code is stored.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode()))
            divideQuaryBean.setBranchCode(userInfo.getParentOrgCode());
        else
            divideQuaryBean.setBranchCode("000001");


        // Default sort; the same pair is restored when a title click passes null.
        divideQuaryBean.setDirection("AES");
        divideQuaryBean.setProperty("");

        // The default range runs from the first day of the current month to today. The month
        // formatter yields a year-month string with "-01" appended, and the end uses the full date
        // format.
        divideQuaryBean.setStartProportionTime((sdf_month.format(startProportionDate.getTime()) + "-01"));
        divideQuaryBean.setEndProportionTime((sdf.format(endProportionDate.getTime())));


        // These twelve columns must match getListSuccess, which builds the totals row with twelve
        // cells in this same order and the same first-column width of 130. Adding or moving a
        // column here needs the same change there.
        arrivalTitleList = new ArrayList<>();
        arrivalTitleList.add(new StatisticsAdapterBean("分成部门", 130, "nodeOrgName"));
        arrivalTitleList.add(new StatisticsAdapterBean("被分成费用", "proportionMoney"));
        arrivalTitleList.add(new StatisticsAdapterBean("分成金额", "proportionAmount"));
        arrivalTitleList.add(new StatisticsAdapterBean("分成运费回扣", "rebateFeeReceived"));
        arrivalTitleList.add(new StatisticsAdapterBean("分成接货费", "proportionReceiveFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("分成送货费", "proportionDeliverFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("分成合计", "sumProportionTotal"));
        arrivalTitleList.add(new StatisticsAdapterBean("运费", "transportCharge"));
        arrivalTitleList.add(new StatisticsAdapterBean("运费回扣", "rebateFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("保价费", "premiumFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("接货费", "receiveFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("送货费", "deliverFee"));
        mytablayout_arrival.setTitle(arrivalTitleList);
        contentAdapter = new DivideContentAdapter(getActivity(), mytablayout_arrival.getContentColor(), mytablayout_arrival.getContentSize());
        mytablayout_arrival.setContentAdapter(contentAdapter);
        // A title click resets to page 0 and copies the sort from the clicked column; a null item
        // restores the default sort. autoRefresh then asks the table to reload with the updated
        // query.
        mytablayout_arrival.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                page = 0;
                if (itemData != null) {
                    divideQuaryBean.setDirection(itemData.getDirection());
                    divideQuaryBean.setProperty(itemData.getProperty());
                } else {
                    divideQuaryBean.setDirection("AES");
                    divideQuaryBean.setProperty("");
                }
                mytablayout_arrival.autoRefresh();

            }
        });


        mytablayout_arrival.setTableLeftItemListener(new MyStatisticsTableLayout.MyTableLeftItemListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), DivideStatisticsInfoActivity.class);
                // position can index the adapter list directly because leftList and the adapter
                // are filled from the same content list in the same order.
                DivideProfitStatisticsListBean.ContentBean contentBean = contentAdapter.getList().get(position);
                // The detail screen receives the same query bean, so its filters and date range
                // match this table. It also gets the row's department id for the current mode and
                // its node org id.
                intent.putExtra("divideQuaryBean", divideQuaryBean);
                intent.putExtra("isTake", isTake);
                if (isTake) {
                    intent.putExtra("takeOrg", contentBean.getTakeOrgId());
                } else {
                    intent.putExtra("arriveOrg", contentBean.getArriveOrgId());
                }
                intent.putExtra("nodeOrg", contentBean.getNodeOrgId());
                startActivity(intent);
            }


        });
        mytablayout_arrival.setTableRefreshListener(new MyStatisticsTableLayout.MyTableRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts from page 0 with the current query.
                page = 0;
                divideStatisticsPresent.getDivideStatistic(divideQuaryBean, page, false, isTake);
            }
        });

        mytablayout_arrival.setTableLoadMoreListener(new MyStatisticsTableLayout.MyTableLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is advanced before the request. If the request fails, showToast sees
                // loadingMore and steps it back: page 2 becomes 3, a failed call returns it to 2,
                // and the next load-more asks for 3 again.
                page++;
                loadingMore = true;
                divideStatisticsPresent.getDivideStatistic(divideQuaryBean, page, false, isTake);
            }
        });

    }

    /**
     * Clears loadingMore and stops the dialog and the refresh and load animations first, so they
     * end even when the response is empty.
     */
    @Override
    public void getListSuccess(DivideProfitStatisticsListBean divideProfitStatisticsBean) {
        loadingMore = false;
        loadingDialog.dismiss();
        mytablayout_arrival.finishRefreshAndLoad();
        // The totals row is rebuilt on every response. An empty response on page 0 clears the
        // table. On later pages it keeps the rows already shown. Load-more is turned off.
        bottomList.clear();
        if (divideProfitStatisticsBean == null || divideProfitStatisticsBean.getContent() == null || divideProfitStatisticsBean.getContent().size() == 0) {
            mytablayout_arrival.setEnableLoadMore(false);
            if (page == 0) {
                leftList.clear();
                contentAdapter.removeAll();
                mytablayout_arrival.setContent(leftList, bottomList, 0);
            }

        } else {

            // The totals cells come from the response's total object rather than from the rows.
            // Utils.setString is applied to each value before display.
            DivideProfitStatisticsListBean.ContentBean contentBean = divideProfitStatisticsBean.getTotalObject();
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getNodeOrgName()), 130));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getProportionMoney())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getProportionAmount())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getRebateFeeReceived())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getProportionReceiveFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getProportionDeliverFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getSumProportionTotal())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getTransportCharge())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getRebateFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getPremiumFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getReceiveFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getDeliverFee())));
            // Page 0 replaces the labels and the adapter rows and gives the table
            // getTotalElements. Later pages append to both and only update the labels.
            if (page == 0) {
                leftList.clear();
                // The label for each row is the take or arrive department name, chosen by isTake.
                for (DivideProfitStatisticsListBean.ContentBean statisticsDetailBean : divideProfitStatisticsBean.getContent()) {
                    if (isTake) {
                        leftList.add(statisticsDetailBean.getTakeOrgName());
                    } else {
                        leftList.add(statisticsDetailBean.getArriveOrgName());
                    }
                }
                contentAdapter.update(divideProfitStatisticsBean.getContent());
                mytablayout_arrival.setContent(leftList, bottomList, divideProfitStatisticsBean.getTotalElements());
            } else {
                for (DivideProfitStatisticsListBean.ContentBean statisticsDetailBean : divideProfitStatisticsBean.getContent()) {
                    if (isTake) {
                        leftList.add(statisticsDetailBean.getTakeOrgName());
                    } else {
                        leftList.add(statisticsDetailBean.getArriveOrgName());
                    }
                }
                contentAdapter.addData(divideProfitStatisticsBean.getContent());
                mytablayout_arrival.updateContent(leftList);
            }

            // Load-more stays on only while pages remain. Since page is zero-based,
            // getTotalPages() == page + 1 means the last page has arrived. With 3 total pages,
            // page 1 gives 3 != 2 and load-more stays on; page 2 gives 3 == 3 and turns it off. A
            // total element count of zero also turns it off.
            if (divideProfitStatisticsBean == null || divideProfitStatisticsBean.getTotalPages() == page + 1 || divideProfitStatisticsBean.getContent() == null || (divideProfitStatisticsBean != null && divideProfitStatisticsBean.getTotalElements() == 0)) {
                mytablayout_arrival.setEnableLoadMore(false);
            } else {
                mytablayout_arrival.setEnableLoadMore(true);
            }
        }
    }

    /**
     * Shows the dialog that getListSuccess and showToast dismiss.
     */
    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    /**
     * Serves as the failure path. page rolls back only for load-more, because refresh, filter and
     * sort requests already use page 0. The table's refresh and load animations are stopped either
     * way.
     */
    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        if (loadingMore && page > 0) {
            page--;
        }
        loadingMore = false;
        Utils.shortToast(getActivity(), msg);
        mytablayout_arrival.finishRefreshAndLoad();
    }

    /**
     * Acts only on a RESULT_OK from organ selection. The chosen list and its type go to the pop
     * window, and nothing happens if the window was never built.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT_ORGAN:
                    List<OrganItemBean> list = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
                    String type = data.getStringExtra("type");
                    if (popWindow != null)
                        popWindow.setOrgan(type, list);
                    break;
            }
        }
    }

}
