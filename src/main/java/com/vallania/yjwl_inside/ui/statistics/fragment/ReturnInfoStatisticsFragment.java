/*
 * Shows a paged, sortable table of return-payment detail rows for one statistics entry, with a
 * totals row beneath it. The hosting activity's intent supplies an id, a type label and, for
 * drivers, a day; initView turns these into one shared filter bean. The filter popup, column-title
 * taps, pull-to-refresh and load-more each change that bean or the page counter, then ask
 * ReturnStatisticsInfoPresent for data. Results come back through getListSuccess, which rebuilds
 * or extends the table. showToast ends loading and undoes a page advance when a load-more is
 * pending. The isShow argument adds an operation-type column and picks which filter button gets
 * the popup.
 */
package com.vallania.yjwl_inside.ui.statistics.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragment;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.bean.DriverReturnBean;
import com.vallania.yjwl_inside.bean.ReturnInfoBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.bean.StatisticsReturnSmsInfoBean;
import com.vallania.yjwl_inside.iface.statistics.IReturnInfoStatisticsInfoView;
import com.vallania.yjwl_inside.presenter.statistics.ReturnStatisticsInfoPresent;
import com.vallania.yjwl_inside.ui.statistics.activity.ReturnInfoStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.adapter.ReturnInfoContentAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.ReturnInfoPopWindow;

import java.util.ArrayList;
import java.util.List;

public class ReturnInfoStatisticsFragment extends BaseFragment implements IReturnInfoStatisticsInfoView {

    /**
     * Table holding titles, row-header order numbers, detail rows and a totals row; filled in by
     * the view binding class.
     */
    @BindView(R.id.mytablayout_arrival)
    MyStatisticsTableLayout mytablayout_arrival;

    private ReturnInfoStatisticsActivity activity;
    /**
     * Order numbers used as row headers, one per detail row in the adapter's order; cleared on a
     * page-0 result and appended to on later pages.
     */
    private List<String> leftList = new ArrayList<>();
    /**
     * Totals-row cells, rebuilt on every non-empty response; must hold one cell per entry in
     * arrivalTitleList.
     */
    private List<StatisticsAdapterBean> bottomList = new ArrayList<>();
    private List<StatisticsAdapterBean> arrivalTitleList;
    /**
     * Holds the detail rows; built with isShow so its cells match the chosen column set.
     */
    private ReturnInfoContentAdapter contentAdapter;
    /**
     * Popup for the isShow case, created on the first tap of tv_btn_filtrate and reused after
     * that.
     */
    private ReturnInfoPopWindow popWindow;
    private ReturnStatisticsInfoPresent returnStatisticsInfoPresent;
    /**
     * The single query filter shared by every request path, so popup fields, sort settings and
     * type-derived fields accumulate here; a new popup query keeps the current sort, and a sort
     * tap keeps the popup filters.
     */
    private StatisticsReturnSmsInfoBean statisticsFiltrateBean;
    private String mType;
    /**
     * Zero-based page index sent with each query; refresh, filter and sort reset it to 0, and
     * load-more raises it.
     */
    private int page = 0;
    /**
     * True only while a load-more request is pending, so showToast knows whether to step page
     * back.
     */
    private boolean loadingMore;
    /**
     * Taken from the intent's isDriver extra; when true the query gets a one-day time range from
     * the passed driver bean, and the flag goes with every query.
     */
    private boolean isDriver;
    /**
     * Popup for the case where isShow is false, kept apart from popWindow so each button builds
     * and reuses its own.
     */
    private ReturnInfoPopWindow popWindow_group;
    /**
     * Read from the fragment arguments in initView; adds the operation-type column and selects the
     * filter button.
     */
    boolean isShow;


    @Override
    public int getContentViewId() {
        return R.layout.fragment_return_statistics_info;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // The host must be ReturnInfoStatisticsActivity, because its filter buttons and intent are
        // used directly; any other host makes this cast throw.
        activity = (ReturnInfoStatisticsActivity) getActivity();
        mType = activity.getIntent().getStringExtra("type");
        // initView has to run before the isShow test below, since it is what reads isShow from the
        // arguments; before that call the field is still false.
        initView();
        // Only one of the activity's two filter buttons gets a listener, depending on isShow.
        if (isShow) {
            //打开筛选弹窗
            activity.tv_btn_filtrate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is built only on the first tap, so the values entered in it
                    // persist between openings.
                    if (popWindow == null) {
                        popWindow = new ReturnInfoPopWindow(activity, isShow, activity.findViewById(R.id.v_top)).builder();
                        popWindow.setOnQueryListener(new ReturnInfoPopWindow.OnQueryListener() {
                            @Override
                            public void queryListener(String takeCompany, String arriveCompany, String orderNo, List<String> handleSelectCodeList) {
                                statisticsFiltrateBean.setTakeBranchOrgCode(takeCompany);
                                statisticsFiltrateBean.setArriveBranchOrgCode(arriveCompany);
                                statisticsFiltrateBean.setOrderNo(orderNo);
                                statisticsFiltrateBean.setOperationTypes(handleSelectCodeList);
                                page = 0;
                                returnStatisticsInfoPresent.queryReturnMoneyDetail(statisticsFiltrateBean, page, isShow, isDriver, mType);
                            }
                        });
                    }
                    popWindow.show(v);

                }
            });

        } else {
            // Same flow as the branch above, but on the group button with its own popup; both feed
            // the same shared filter.
            activity.tv_btn_filtrate_group.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popWindow_group == null) {
                        popWindow_group = new ReturnInfoPopWindow(activity, isShow, activity.findViewById(R.id.v_top)).builder();
                        popWindow_group.setOnQueryListener(new ReturnInfoPopWindow.OnQueryListener() {
                            @Override
                            public void queryListener(String takeCompany, String arriveCompany, String orderNo, List<String> handleSelectCodeList) {
                                statisticsFiltrateBean.setTakeBranchOrgCode(takeCompany);
                                statisticsFiltrateBean.setArriveBranchOrgCode(arriveCompany);
                                statisticsFiltrateBean.setOrderNo(orderNo);
                                statisticsFiltrateBean.setOperationTypes(handleSelectCodeList);
                                page = 0;
                                returnStatisticsInfoPresent.queryReturnMoneyDetail(statisticsFiltrateBean, page, isShow, isDriver, mType);
                            }
                        });
                    }
                    popWindow_group.show(v);
                }
            });

        }
    }

    /**
     * initView reads isShow from the arguments bundle, so the fragment must be created through
     * this method.
     */
    public static ReturnInfoStatisticsFragment newInstance(boolean isShow) {
        ReturnInfoStatisticsFragment fragment = new ReturnInfoStatisticsFragment();
        Bundle args = new Bundle();
        args.putBoolean("isShow", isShow);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Builds the filter from intent extras, sets up the table's columns, and wires its sort,
     * refresh and load-more callbacks.
     */
    private void initView() {

        isShow = getArguments().getBoolean("isShow");
        // The presenter is given this fragment as its view and the host as its activity.
        returnStatisticsInfoPresent = new ReturnStatisticsInfoPresent(this, (BaseFragmentActivity) getActivity());
        statisticsFiltrateBean = new StatisticsReturnSmsInfoBean();
        // Default sort: direction "AES" with an empty property, the same values a cleared title
        // sort restores.
        statisticsFiltrateBean.setDirection("AES");
        statisticsFiltrateBean.setProperty("");
        // The id extra is cast to Long, so the caller must have stored a Long there or nothing at
        // all, which gives null.
        statisticsFiltrateBean.setId((Long) activity.getIntent().getSerializableExtra("id"));
        isDriver = activity.getIntent().getBooleanExtra("isDriver", false);
        if (isDriver) {
            DriverReturnBean.ContentBean driverReturnQuaryBean = (DriverReturnBean.ContentBean) activity.getIntent().getSerializableExtra("statisticsFiltrateBean");
            if (driverReturnQuaryBean != null) {
                // createTime is used as a bare date: start-of-day and end-of-day times are
                // appended to make a one-day range. Without a driver bean no time range is set.
                statisticsFiltrateBean.setStartTime(driverReturnQuaryBean.getCreateTime() + " 00:00:00");
                statisticsFiltrateBean.setEndTime(driverReturnQuaryBean.getCreateTime() + " 23:59:59");
            }
        }
        // The type label chooses extra filter fields. Some labels set only a return-type code.
        // Others set a payment type of ONLINE, ADVANCE or OFFLINE, alone or with a return-type
        // code. One label sets returnMoney to false, and labels not listed add nothing.
        String type = activity.getIntent().getStringExtra("type");
        switch (type) {
            case "当日应收":
                statisticsFiltrateBean.setReturnMoney(false);
                break;
            // Matched but adds no field, so this label queries with only the id, the sort and any
            // driver day.
            case "当日应回":

                break;
            case "当日线上已回":
                statisticsFiltrateBean.setPaymentType("ONLINE");
                break;
            case "当日预付款已回":
                statisticsFiltrateBean.setPaymentType("ADVANCE");
                break;
            case "当日线下应回":
                statisticsFiltrateBean.setPaymentType("OFFLINE");
                break;
            case "现付收入":
                statisticsFiltrateBean.setReturnType("HKTY_XF");
                break;
            case "线上现付收入":
                statisticsFiltrateBean.setPaymentType("ONLINE");
                statisticsFiltrateBean.setReturnType("HKTY_XF");
                break;
            case "预付款现付收入":
                statisticsFiltrateBean.setPaymentType("ADVANCE");
                statisticsFiltrateBean.setReturnType("HKTY_XF");
                break;
            case "线下现付收入":
                statisticsFiltrateBean.setPaymentType("OFFLINE");
                statisticsFiltrateBean.setReturnType("HKTY_XF");
                break;
            case "提付收入":
                statisticsFiltrateBean.setReturnType("HKTY_TF");
                break;
            case "线上提付收入":
                statisticsFiltrateBean.setPaymentType("ONLINE");
                statisticsFiltrateBean.setReturnType("HKTY_TF");
                break;
            case "预付款提付收入":
                statisticsFiltrateBean.setPaymentType("ADVANCE");
                statisticsFiltrateBean.setReturnType("HKTY_TF");
                break;
            case "线下提付收入":
                statisticsFiltrateBean.setPaymentType("OFFLINE");
                statisticsFiltrateBean.setReturnType("HKTY_TF");
                break;
            case "代收款收入":
                statisticsFiltrateBean.setReturnType("HKTY_DSK");
                break;
            case "线上代收款收入":
                statisticsFiltrateBean.setPaymentType("ONLINE");
                statisticsFiltrateBean.setReturnType("HKTY_DSK");
                break;
            case "预付款代收款收入":
                statisticsFiltrateBean.setPaymentType("ADVANCE");
                statisticsFiltrateBean.setReturnType("HKTY_DSK");
                break;
            case "线下代收款收入":
                statisticsFiltrateBean.setPaymentType("OFFLINE");
                statisticsFiltrateBean.setReturnType("HKTY_DSK");
                break;
            case "代收运费收入":
                statisticsFiltrateBean.setReturnType("HKTY_DSYF");
                break;
            case "线上代收运费收入":
                statisticsFiltrateBean.setPaymentType("ONLINE");
                statisticsFiltrateBean.setReturnType("HKTY_DSYF");
                break;
            case "预付款代收运费收入":
                statisticsFiltrateBean.setPaymentType("ADVANCE");
                statisticsFiltrateBean.setReturnType("HKTY_DSYF");
                break;
            case "线下代收运费收入":
                statisticsFiltrateBean.setPaymentType("OFFLINE");
                statisticsFiltrateBean.setReturnType("HKTY_DSYF");
                break;
            case "垫付运费收入":
                statisticsFiltrateBean.setReturnType("HKTY_DFYF");
                break;
            case "线上垫付运费收入":
                statisticsFiltrateBean.setPaymentType("ONLINE");
                statisticsFiltrateBean.setReturnType("HKTY_DFYF");
                break;
            case "预付款垫付运费收入":
                statisticsFiltrateBean.setPaymentType("ADVANCE");
                statisticsFiltrateBean.setReturnType("HKTY_DFYF");
                break;
            case "线下垫付运费收入":
                statisticsFiltrateBean.setPaymentType("OFFLINE");
                statisticsFiltrateBean.setReturnType("HKTY_DFYF");
                break;
            case "月结收入":
                statisticsFiltrateBean.setReturnType("HKTY_YJ");
                break;
            case "线上月结收入":
                statisticsFiltrateBean.setPaymentType("ONLINE");
                statisticsFiltrateBean.setReturnType("HKTY_YJ");
                break;
            case "预付款月结收入":
                statisticsFiltrateBean.setPaymentType("ADVANCE");
                statisticsFiltrateBean.setReturnType("HKTY_YJ");
                break;
            case "线下月结收入":
                statisticsFiltrateBean.setPaymentType("OFFLINE");
                statisticsFiltrateBean.setReturnType("HKTY_YJ");
                break;
            case "回单付收入":
                statisticsFiltrateBean.setReturnType("HKTY_HDF");
                break;
            case "线上回单付收入":
                statisticsFiltrateBean.setPaymentType("ONLINE");
                statisticsFiltrateBean.setReturnType("HKTY_HDF");
                break;
            case "预付款回单付收入":
                statisticsFiltrateBean.setPaymentType("ADVANCE");
                statisticsFiltrateBean.setReturnType("HKTY_HDF");
                break;
            case "线下回单付收入":
                statisticsFiltrateBean.setPaymentType("OFFLINE");
                statisticsFiltrateBean.setReturnType("HKTY_HDF");
                break;
            default:

                break;
        }
        // Column order here fixes the order of the totals cells built in getListSuccess; the 160
        // and 130 values recur on the matching totals cells so the columns line up.
        arrivalTitleList = new ArrayList<>();
        arrivalTitleList.add(new StatisticsAdapterBean("路由类型", "routerType"));
        arrivalTitleList.add(new StatisticsAdapterBean("费用名称", "feeName"));
        arrivalTitleList.add(new StatisticsAdapterBean("费用日期", "date"));
        arrivalTitleList.add(new StatisticsAdapterBean("费用金额", "totalFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("收支类型", "refundAsString"));
        // This column exists only when isShow, matching the adapter built with isShow and the
        // optional totals cell.
        if (isShow) {
            arrivalTitleList.add(new StatisticsAdapterBean("操作类型", "operationType"));
        }
        arrivalTitleList.add(new StatisticsAdapterBean("收款部门", "orgName"));
        arrivalTitleList.add(new StatisticsAdapterBean("开单时间", 160, "billingDate"));
        arrivalTitleList.add(new StatisticsAdapterBean("费用生成时间", 160, "createDate"));
        arrivalTitleList.add(new StatisticsAdapterBean("开单人", "creator"));
        arrivalTitleList.add(new StatisticsAdapterBean("开单分公司", 130, "takeBranch"));
        arrivalTitleList.add(new StatisticsAdapterBean("运达分公司", 130, "arriveBranch"));
        mytablayout_arrival.setTitle(arrivalTitleList);
        contentAdapter = new ReturnInfoContentAdapter(activity, isShow);
        mytablayout_arrival.setContentAdapter(contentAdapter);
        // A title tap restarts at page 0 with that column's direction and property; a null item
        // restores the default sort.
        mytablayout_arrival.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                page = 0;
                if (itemData != null) {
                    statisticsFiltrateBean.setDirection(itemData.getDirection());
                    statisticsFiltrateBean.setProperty(itemData.getProperty());
                } else {
                    statisticsFiltrateBean.setDirection("AES");
                    statisticsFiltrateBean.setProperty("");
                }
                mytablayout_arrival.autoRefresh();
            }
        });
        mytablayout_arrival.autoRefresh();
        mytablayout_arrival.setTableRefreshListener(new MyStatisticsTableLayout.MyTableRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 0 with the current filter and sort; type,
                // driver flag and isShow go with every query.
                page = 0;
                returnStatisticsInfoPresent.queryReturnMoneyDetail(statisticsFiltrateBean, page, isShow, isDriver, mType);
            }
        });
        mytablayout_arrival.setTableLoadMoreListener(new MyStatisticsTableLayout.MyTableLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page advances before the request is sent; showToast steps it back if this
                // load-more does not complete.
                page++;
                loadingMore = true;
                returnStatisticsInfoPresent.queryReturnMoneyDetail(statisticsFiltrateBean, page, isShow, isDriver, mType);
            }
        });
    }


    @Override
    public void getListSuccess(ReturnInfoBean returnInfoBean) {
        loadingDialog.dismiss();
        mytablayout_arrival.finishRefreshAndLoad();
        // Cleared here so that a later message in showToast cannot roll back a page that already
        // arrived.
        loadingMore = false;
        bottomList.clear();
        // An empty or missing result turns load-more off. On page 0 it also empties the table; on
        // a later page the rows shown stay and page keeps its raised value.
        if (returnInfoBean == null || returnInfoBean.getContent() == null || returnInfoBean.getContent().size() == 0) {
            mytablayout_arrival.setEnableLoadMore(false);
            if (page == 0) {
                leftList.clear();
                contentAdapter.removeAll();
                mytablayout_arrival.setContent(leftList, bottomList, 0);
            }
        } else {
            // Each totals cell sits under the title at the same position, giving 11 cells, or 12
            // with isShow; a non-empty response must carry totalObject.
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnInfoBean.getTotalObject().getRouterType())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnInfoBean.getTotalObject().getFeeName())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnInfoBean.getTotalObject().getDate())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnInfoBean.getTotalObject().getTotalFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnInfoBean.getTotalObject().getRefundAsString())));
            if (isShow) {
                bottomList.add(new StatisticsAdapterBean(Utils.setString(returnInfoBean.getTotalObject().getOperationType())));
            }
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnInfoBean.getTotalObject().getOrgName())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnInfoBean.getTotalObject().getBillingDate()), 160));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnInfoBean.getTotalObject().getCreateDate()), 160));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnInfoBean.getTotalObject().getCreator())));
            // The two branch columns have no total, so they get blank cells at the same 130 as
            // their titles.
            bottomList.add(new StatisticsAdapterBean("", 130));
            bottomList.add(new StatisticsAdapterBean("", 130));

            // Page 0 replaces rows and headers and gives the table the total element count; later
            // pages append rows and pass only the grown header list.
            if (page == 0) {
                leftList.clear();
                for (ReturnInfoBean.ContentBean contentBean : returnInfoBean.getContent()) {
                    leftList.add(contentBean.getOrderNo());
                }
                contentAdapter.update(returnInfoBean.getContent());

                mytablayout_arrival.setContent(leftList, bottomList, returnInfoBean.getTotalElements());

            } else {
                for (ReturnInfoBean.ContentBean contentBean : returnInfoBean.getContent()) {
                    leftList.add(contentBean.getOrderNo());
                }

                contentAdapter.addData(returnInfoBean.getContent());
                mytablayout_arrival.updateContent(leftList);
            }
            // Load-more stays on until the last page arrives: with totalPages 3, page 2 is the
            // third page and 3 == 2 + 1, so it is switched off.
            if (returnInfoBean == null || returnInfoBean.getTotalPages() == page + 1 || returnInfoBean.getContent() == null || returnInfoBean.getTotalElements() == 0) {
                mytablayout_arrival.setEnableLoadMore(false);
            } else {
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
        loadingDialog.dismiss();
        Utils.shortToast(activity, msg);
        if (loadingMore && page > 0) {
            page--;
        }
        loadingMore = false;
        mytablayout_arrival.finishRefreshAndLoad();
    }

}
