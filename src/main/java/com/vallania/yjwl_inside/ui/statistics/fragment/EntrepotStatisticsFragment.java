/*
 * Shows one of three warehouse statistics tables, chosen by the "type" argument, as a paged grid
 * with a left column of organisation names, a totals row and one column per figure. The code in
 * initAllMembersView seeds a filter bean with today's date and the user's organisation and wires
 * the table. It then opens the filter pop window that matches the type. Each query from the pop
 * window, column sort, pull-to-refresh or load-more sends the shared filter bean and page number
 * to the presenter. Results come back through getListSuccess or showToast, which rebuild or extend
 * the table and keep mPage in step with what is shown.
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
import com.vallania.yjwl_inside.bean.EntrepotStatisticsBean;
import com.vallania.yjwl_inside.bean.EntrepotStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.EntrepotStatisticsListBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.OrganChooseListener;
import com.vallania.yjwl_inside.iface.statistics.IEntrepotStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.EntrepotStatisticsPresent;
import com.vallania.yjwl_inside.ui.main.activity.OrganChooseActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.EntrepotStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.EntrepotStatisticsInfoActivity;
import com.vallania.yjwl_inside.ui.statistics.adapter.EntrepotContentAdapter;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.EntrepotArriveFiltratePopWindow;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.EntrepotShipFiltratePopWindow;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.EntrepotWayFiltratePopWindow;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as the view side of the presenter: it builds the query, and the presenter calls back
 * showLoading, getListSuccess and showToast. Almost every branch switches on mType, and only the
 * three type keys listed in initAllMembersView get behaviour; any other value leaves the filter
 * unset and no pop window ever opens.
 */
public class EntrepotStatisticsFragment extends BaseFragment implements IEntrepotStatisticsView {

    /**
     * Custom table widget that owns the title row, left column, content grid, totals row and the
     * refresh and load-more gestures; butterknife binds it before initAllMembersView runs.
     */
    @BindView(R.id.mytablayout_entrepot)
    MyStatisticsTableLayout mTableLayout;
    /**
     * Column definitions built once in initView, each pairing a heading with the property name
     * used for sorting; the totals row built in getListSuccess follows the same order.
     */
    private List<StatisticsAdapterBean> mTitleList;
    /**
     * Left-column labels, one per content row; it is cleared on page 0 and appended on later
     * pages, so its order always matches the adapter's row list.
     */
    private List<String> mLeftList = new ArrayList<>();
    /**
     * Totals-row cells, cleared and rebuilt on every successful response.
     */
    private List<StatisticsAdapterBean> mBottomList = new ArrayList<>();
    /**
     * Holds the content rows; its list is indexed by the left-column click handler, so rows must
     * be added to it in the same order as mLeftList.
     */
    private EntrepotContentAdapter mAdapter;

    /**
     * Statistics type key read from the fragment arguments, which selects the filter fields, the
     * left-column property, the pop window class and the adapter mode.
     */
    private String mType;

    EntrepotStatisticsPresent mPresent;
    /**
     * Current query; the pop windows replace it with their own bean, while the sort fields
     * (direction and property) are copied across so a new filter keeps the chosen column sort.
     */
    private EntrepotStatisticsFiltrateBean mStatisticsFiltrateBean = new EntrepotStatisticsFiltrateBean();
    /**
     * Zero-based page last requested: refresh and new queries reset it to 0, load-more
     * pre-increments it and a failed load-more steps it back.
     */
    private int mPage = 0;
    /**
     * True while a load-more request is outstanding, so a failed one can step the page back.
     */
    private boolean mLoadingMore = false;
    /**
     * Formats today's date for the default start and end filter values.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Host activity; the cast in initAllMembersView means this fragment only works inside
     * EntrepotStatisticsActivity, whose filter buttons and top view it uses directly.
     */
    private EntrepotStatisticsActivity mActivity;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_entrepot_statistics;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

        mActivity = (EntrepotStatisticsActivity) getActivity();
        mPresent = new EntrepotStatisticsPresent(this, (BaseFragmentActivity) getActivity());
        // The "type" argument must be present; newInstance stores it, and a null value would make
        // the switch below throw a NullPointerException.
        mType = getArguments().getString("type");
        Calendar current = Calendar.getInstance();
        // Default sort direction; the sort property is left unset until a column title is clicked.
        mStatisticsFiltrateBean.setDirection("AES");

        // default to the user's parent organisation, or the root code when unknown
        UserInfo userInfo = PreferencesService.getInstence(getActivity()).getUserInfo();
        // Branch code used by whichever type-specific filter field is set below.
        String parentOrgCode = "000001";
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
            parentOrgCode = userInfo.getParentOrgCode();
        }

        // Each type seeds a one-day range (start and end both today) in its own pair of date
        // fields, sets its own branch-code field and left-column heading and property, and hooks
        // the host's matching filter button to reopen the pop window.
        switch (mType) {
            case "ARRIVE_STOCK_COUNT":
                mStatisticsFiltrateBean.setArriveStartTime(sdf.format(current.getTime()));
                mStatisticsFiltrateBean.setArriveEndTime(sdf.format(current.getTime()));
                mStatisticsFiltrateBean.setArriveBranchCode(parentOrgCode);
                mTableLayout.setTitleLeft("\u8fd0\u8fbe\u90e8\u95e8", "arriveOrg");
                mActivity.tv_btn_filtrate_arrive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPop();
                    }
                });
                break;
            case "CURRENT_STOCK_COUNT":
                mStatisticsFiltrateBean.setStartTime(sdf.format(current.getTime()));
                mStatisticsFiltrateBean.setEndTime(sdf.format(current.getTime()));
                mStatisticsFiltrateBean.setCurrentBranchCode(parentOrgCode);
                mTableLayout.setTitleLeft("\u5f53\u524d\u90e8\u95e8", "currentOrg");
                mActivity.tv_btn_filtrate_way.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPop();
                    }
                });
                break;
            case "TAKE_STOCK_COUNT":
                mStatisticsFiltrateBean.setStartTime(sdf.format(current.getTime()));
                mStatisticsFiltrateBean.setEndTime(sdf.format(current.getTime()));
                mTableLayout.setTitleLeft("\u5f00\u5355\u90e8\u95e8", "takeOrg");
                mStatisticsFiltrateBean.setTakeBranchCode(parentOrgCode);
                mActivity.tv_btn_filtrate_ship.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPop();
                    }
                });
                break;
        }
        // initView builds the columns and adapter that getListSuccess will fill, and showPop then
        // opens the filter so the user can confirm it before the first load.
        initView();
        showPop();

    }

    /**
     * The three pop windows are created lazily by showPop, and only the one matching mType is ever
     * built; onActivityResult routes organisation picks back to that one.
     */
    private EntrepotWayFiltratePopWindow mWayPopWindow;

    private EntrepotArriveFiltratePopWindow mArrivePopWindow;
    private EntrepotShipFiltratePopWindow mShipPopWindow;

    /**
     * Opens, or reopens, the filter pop window for the current type. Each branch defers the work
     * with post, so it runs on the UI thread after the current call (including initAllMembersView)
     * returns. On first use the branch builds the window, anchored to the host's top view, and
     * registers its query listener. On every call it re-registers the organisation chooser and
     * shows the window.
     */
    public void showPop() {
        switch (mType) {
            case "ARRIVE_STOCK_COUNT":
                mActivity.tv_btn_filtrate_arrive.post(new Runnable() {
                    @Override
                    public void run() {
                        // The query listener is attached only when the window is first built;
                        // reopening reuses the same window and listener.
                        if (mArrivePopWindow == null) {
                            mArrivePopWindow = new EntrepotArriveFiltratePopWindow((BaseFragmentActivity) getActivity(), mActivity.v_top, mType).builder();
                            mArrivePopWindow.setOnQueryListener(new EntrepotArriveFiltratePopWindow.OnQueryListener() {
                                @Override
                                public void queryListener(EntrepotStatisticsFiltrateBean statisticsFiltrateBean) {
                                    // The pop window's bean carries no sort, so the current
                                    // direction and property are copied onto it before it becomes
                                    // the shared filter.
                                    statisticsFiltrateBean.setDirection(mStatisticsFiltrateBean.getDirection());
                                    statisticsFiltrateBean.setProperty(mStatisticsFiltrateBean.getProperty());
                                    mStatisticsFiltrateBean = statisticsFiltrateBean;
                                    // A new filter always restarts at page 0; the true flag is
                                    // what this path passes where refresh and load-more pass
                                    // false.
                                    mPage = 0;
                                    mPresent.getList(mStatisticsFiltrateBean, mPage, true, mType);
                                }
                            });
                        }

                        // Re-registered on every show; the picker is started from this fragment so
                        // the result returns through this fragment's onActivityResult.
                        mArrivePopWindow.setOrganChooseListener(new OrganChooseListener() {
                            @Override
                            public void chooseListener(String choose, List<OrganItemBean> selects) {
                                Intent intent = new Intent(mActivity, OrganChooseActivity.class);
                                intent.putExtra("flag", "notBusiness");
                                intent.putExtra("type", choose);
                                // The cast selects the Serializable overload of putExtra and
                                // throws ClassCastException if the pop window hands over a list
                                // type that is not Serializable.
                                intent.putExtra("selectDate", (Serializable) selects);
                                intent.putExtra("title", choose);
                                // Request code that onActivityResult matches to accept the picked
                                // organisations.
                                startActivityForResult(intent, 10086);
                            }
                        });
                        mArrivePopWindow.show(mActivity.tv_btn_filtrate_arrive);
                    }
                });
                break;
            // Same pattern as the branch above, using the window class for this type; its query
            // listener likewise keeps the sort and resets to page 0.
            case "CURRENT_STOCK_COUNT":
                mActivity.tv_btn_filtrate_arrive.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mWayPopWindow == null) {
                            mWayPopWindow = new EntrepotWayFiltratePopWindow((BaseFragmentActivity) getActivity(), mActivity.v_top, mType).builder();
                            mWayPopWindow.setOnQueryListener(new EntrepotWayFiltratePopWindow.OnQueryListener() {
                                @Override
                                public void queryListener(EntrepotStatisticsFiltrateBean statisticsFiltrateBean) {
                                    statisticsFiltrateBean.setDirection(mStatisticsFiltrateBean.getDirection());
                                    statisticsFiltrateBean.setProperty(mStatisticsFiltrateBean.getProperty());
                                    mStatisticsFiltrateBean = statisticsFiltrateBean;
                                    mPage = 0;
                                    mPresent.getList(mStatisticsFiltrateBean, mPage, true, mType);
                                }
                            });
                        }

                        mWayPopWindow.setOrganChooseListener(new OrganChooseListener() {
                            @Override
                            public void chooseListener(String choose, List<OrganItemBean> selects) {
                                Intent intent = new Intent(mActivity, OrganChooseActivity.class);
                                intent.putExtra("flag", "notBusiness");
                                intent.putExtra("type", choose);
                                intent.putExtra("selectDate", (Serializable) selects);
                                intent.putExtra("title", choose);
                                startActivityForResult(intent, 10086);
                            }
                        });
                        mWayPopWindow.show(mActivity.tv_btn_filtrate_arrive);
                    }
                });

                break;
            // Same pattern again, with the window class for this type.
            case "TAKE_STOCK_COUNT":
                mActivity.tv_btn_filtrate_arrive.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mShipPopWindow == null) {
                            mShipPopWindow = new EntrepotShipFiltratePopWindow((BaseFragmentActivity) getActivity(), mActivity.v_top, mType).builder();
                            mShipPopWindow.setOnQueryListener(new EntrepotShipFiltratePopWindow.OnQueryListener() {
                                @Override
                                public void queryListener(EntrepotStatisticsFiltrateBean statisticsFiltrateBean) {
                                    statisticsFiltrateBean.setDirection(mStatisticsFiltrateBean.getDirection());
                                    statisticsFiltrateBean.setProperty(mStatisticsFiltrateBean.getProperty());
                                    mStatisticsFiltrateBean = statisticsFiltrateBean;
                                    mPage = 0;
                                    mPresent.getList(mStatisticsFiltrateBean, mPage, true, mType);
                                }
                            });
                        }

                        mShipPopWindow.setOrganChooseListener(new OrganChooseListener() {
                            @Override
                            public void chooseListener(String choose, List<OrganItemBean> selects) {
                                Intent intent = new Intent(mActivity, OrganChooseActivity.class);
                                intent.putExtra("flag", "notBusiness");
                                intent.putExtra("type", choose);
                                intent.putExtra("selectDate", (Serializable) selects);
                                intent.putExtra("title", choose);
                                startActivityForResult(intent, 10086);
                            }
                        });
                        mShipPopWindow.show(mActivity.tv_btn_filtrate_arrive);
                    }
                });

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 10086) {
            // Unchecked cast: the picker is expected to return the same "selectDate" list shape
            // that showPop sent.
            List<OrganItemBean> selectedBeans = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
            String type = data.getStringExtra("type");
            switch (mType) {
                case "ARRIVE_STOCK_COUNT":
                    if (mArrivePopWindow != null)
                        mArrivePopWindow.setOrgan(type, selectedBeans);
                    break;
                case "CURRENT_STOCK_COUNT":
                    if (mWayPopWindow != null)
                        mWayPopWindow.setOrgan(type, selectedBeans);
                    break;
                case "TAKE_STOCK_COUNT":
                    if (mShipPopWindow != null)
                        mShipPopWindow.setOrgan(type, selectedBeans);
                    break;
            }
        }
    }

    /**
     * Factory that passes the type key through the arguments bundle; since it is a String, the
     * getString call in initAllMembersView reads it back.
     */
    public static EntrepotStatisticsFragment newInstance(String type) {
        EntrepotStatisticsFragment fragment = new EntrepotStatisticsFragment();
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the columns, the adapter and the four table listeners. The column list has 39
     * entries, or 38 for TAKE_STOCK_COUNT, which drops the second column; the totals built in
     * getListSuccess from a total object drop the same column. Any column added or moved here has
     * to be matched in that totals list, in the same position.
     */
    private void initView() {
        mTitleList = new ArrayList<>();
        mTitleList.add(new StatisticsAdapterBean("\u8fd0\u5355\u6570\u91cf", "orderNum"));
        if (!"TAKE_STOCK_COUNT".equals(mType)) {
            mTitleList.add(new StatisticsAdapterBean("\u63d0\u8d27\u5e94\u6536", "destinationReceivable"));
        }
        mTitleList.add(new StatisticsAdapterBean("\u57ab\u4ed8\u8fd0\u8d39", "advanceFreight"));
        mTitleList.add(new StatisticsAdapterBean("\u4ef6\u6570", "num"));
        mTitleList.add(new StatisticsAdapterBean("\u91cd\u91cf", "weight"));
        mTitleList.add(new StatisticsAdapterBean("\u4f53\u79ef", "volume"));
        mTitleList.add(new StatisticsAdapterBean("\u8fd0\u8d39", "transportCharge"));
        mTitleList.add(new StatisticsAdapterBean("\u5efa\u8bae\u8fd0\u8d39", "suggestFreight"));
        mTitleList.add(new StatisticsAdapterBean("\u8fd0\u8d39\u589e\u957f\u7387", "freightGrowthRate"));
        mTitleList.add(new StatisticsAdapterBean("\u4ee3\u6536\u6b3e", "collectAmount"));
        mTitleList.add(new StatisticsAdapterBean("\u4ee3\u6536\u8fd0\u8d39", "agencyFreight"));
        mTitleList.add(new StatisticsAdapterBean("\u9001\u8d27\u8d39", "deliverFee"));
        mTitleList.add(new StatisticsAdapterBean("\u63a5\u8d27\u8d39", "receiveFee"));
        mTitleList.add(new StatisticsAdapterBean("\u9762\u5355\u8d39", "receiptsFee"));
        mTitleList.add(new StatisticsAdapterBean("\u8d39\u7528\u5408\u8ba1", "totalFee"));
        mTitleList.add(new StatisticsAdapterBean("\u4ee3\u6536\u5408\u8ba1", "collectTotalFee"));
        mTitleList.add(new StatisticsAdapterBean("\u73b0\u4ed8\u8fd0\u8d39", "prepaidFreight"));
        mTitleList.add(new StatisticsAdapterBean("\u63d0\u4ed8\u8fd0\u8d39", "destinationFreight"));
        mTitleList.add(new StatisticsAdapterBean("\u6708\u7ed3\u8fd0\u8d39", "monthlyFreight"));
        mTitleList.add(new StatisticsAdapterBean("\u56de\u5355\u4ed8\u8fd0\u8d39", "receiptFreight"));
        mTitleList.add(new StatisticsAdapterBean("\u73b0\u4ed8\u9001\u8d27\u8d39", "prepaidDeliverFee"));
        mTitleList.add(new StatisticsAdapterBean("\u63d0\u4ed8\u9001\u8d27\u8d39", "destinationDeliverFee"));
        mTitleList.add(new StatisticsAdapterBean("\u6708\u7ed3\u9001\u8d27\u8d39", "monthlyDeliverFee"));
        mTitleList.add(new StatisticsAdapterBean("\u56de\u5355\u4ed8\u9001\u8d27\u8d39", "receiptDeliverFee"));
        mTitleList.add(new StatisticsAdapterBean("\u4fdd\u4ef7\u8d39", "premiumFee"));
        mTitleList.add(new StatisticsAdapterBean("\u73b0\u4ed8\u4fdd\u4ef7\u8d39", "prepaidPremiumFee"));
        mTitleList.add(new StatisticsAdapterBean("\u63d0\u4ed8\u4fdd\u4ef7\u8d39", "destinationPremiumFee"));
        mTitleList.add(new StatisticsAdapterBean("\u58f0\u660e\u4ef7\u503c", "premiumAmount"));
        mTitleList.add(new StatisticsAdapterBean("\u73b0\u4ed8\u63a5\u8d27\u8d39", "prepaidReceiveFee"));
        mTitleList.add(new StatisticsAdapterBean("\u6708\u7ed3\u63a5\u8d27\u8d39", "monthlyReceiveFee"));
        mTitleList.add(new StatisticsAdapterBean("\u56de\u5355\u4ed8\u63a5\u8d27\u8d39", "receiptReceiveFee"));
        mTitleList.add(new StatisticsAdapterBean("\u73b0\u4ed8\u9762\u5355\u8d39", "prepaidReceiptsFee"));
        mTitleList.add(new StatisticsAdapterBean("\u63d0\u4ed8\u9762\u5355\u8d39", "destinationReceiptsFee"));
        mTitleList.add(new StatisticsAdapterBean("\u6708\u7ed3\u9762\u5355\u8d39", "monthlyReceiptsFee"));
        mTitleList.add(new StatisticsAdapterBean("\u56de\u5355\u4ed8\u9762\u5355\u8d39", "receiptReceiptsFee"));
        mTitleList.add(new StatisticsAdapterBean("\u73b0\u4ed8\u5408\u8ba1", "prepaidTotalFee"));
        mTitleList.add(new StatisticsAdapterBean("\u63d0\u4ed8\u5408\u8ba1", "destinationTotalFee"));
        mTitleList.add(new StatisticsAdapterBean("\u6708\u7ed3\u5408\u8ba1", "monthlyTotalFee"));
        mTitleList.add(new StatisticsAdapterBean("\u56de\u5355\u4ed8\u5408\u8ba1", "receiptTotalFee"));

        mTableLayout.setTitle(mTitleList);

        mAdapter = new EntrepotContentAdapter(getActivity(), mType);
        mTableLayout.setContentAdapter(mAdapter);

        // Clicking a column title changes the sort. A null bean (no column chosen) restores the
        // default direction with an empty property. mPage is reset first, so the reload started
        // through autoRefresh begins at page 0.
        mTableLayout.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean statisticsAdapterBean) {
                mPage = 0;
                if (statisticsAdapterBean != null) {
                    mStatisticsFiltrateBean.setDirection(statisticsAdapterBean.getDirection());
                    mStatisticsFiltrateBean.setProperty(statisticsAdapterBean.getProperty());
                } else {
                    mStatisticsFiltrateBean.setDirection("AES");
                    mStatisticsFiltrateBean.setProperty("");
                }
                mTableLayout.autoRefresh();
            }
        });

        mTableLayout.setTableLeftItemListener(new MyStatisticsTableLayout.MyTableLeftItemListener() {
            @Override
            public void onItemClick(int position) {
                // The clicked position indexes the adapter's rows directly; this holds because
                // getListSuccess adds left labels and adapter rows from the same content list in
                // the same order.
                EntrepotStatisticsBean entrepotStatisticsBean = mAdapter.getContentList().get(position);
                Intent intent = new Intent(getActivity(), EntrepotStatisticsInfoActivity.class);
                // The detail screen receives the whole current filter, so it can query with the
                // same dates, branch and sort as this table.
                intent.putExtra("StatisticsFiltrateBean", mStatisticsFiltrateBean);
                intent.putExtra("entrepotStatisticsBean", entrepotStatisticsBean);
                intent.putExtra("type", mType);
                startActivity(intent);
            }
        });
        // Pull-to-refresh reloads page 0 with the current filter; getListSuccess then replaces the
        // rows because mPage is 0.
        mTableLayout.setTableRefreshListener(() -> {
            mPage = 0;
            mPresent.getList(mStatisticsFiltrateBean, mPage, false, mType);
        });
        // The flag is set before the pre-increment so showToast can undo it: with mPage at 1, this
        // requests page 2, and a failure puts mPage back to 1.
        mTableLayout.setTableLoadMoreListener(() -> {
            mLoadingMore = true;
            mPresent.getList(mStatisticsFiltrateBean, ++mPage, false, mType);
        });
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void getListSuccess(EntrepotStatisticsListBean statisticsListBean) {
        mLoadingMore = false;
        loadingDialog.dismiss();
        mTableLayout.finishRefreshAndLoad();

        // Cleared before the null check. A response with no content leaves the table rows as they
        // were and turns load-more off.
        mBottomList.clear();
        if (statisticsListBean == null || statisticsListBean.getContent() == null) {
            mTableLayout.setEnableLoadMore(false);
            return;
        }

        // Totals come from the response's total object, read in the same column order as
        // mTitleList, including the skipped second column for TAKE_STOCK_COUNT.
        if (statisticsListBean.getTotalObject() != null) {
            EntrepotStatisticsBean statisticsBean = statisticsListBean.getTotalObject();
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(statisticsBean.getOrderNum())));
            if (!"TAKE_STOCK_COUNT".equals(mType)) {
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(statisticsBean.getDestinationReceivable())));
            }
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(statisticsBean.getAdvanceFreight())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(statisticsBean.getNum())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(statisticsBean.getWeight())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(statisticsBean.getVolume())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(statisticsBean.getTransportCharge())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(statisticsBean.getSuggestFreight())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(statisticsBean.getFreightGrowthRate())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(statisticsBean.getCollectAmount())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(statisticsBean.getAgencyFreight())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(statisticsBean.getDeliverFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(statisticsBean.getReceiveFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(statisticsBean.getReceiptsFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(statisticsBean.getTotalFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(statisticsBean.getCollectTotalFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(statisticsBean.getPrepaidFreight())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(statisticsBean.getDestinationFreight())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(statisticsBean.getMonthlyFreight())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(statisticsBean.getReceiptFreight())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(statisticsBean.getPrepaidDeliverFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(statisticsBean.getDestinationDeliverFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(statisticsBean.getMonthlyDeliverFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(statisticsBean.getReceiptDeliverFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(statisticsBean.getPremiumFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(statisticsBean.getPrepaidPremiumFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(statisticsBean.getDestinationPremiumFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(statisticsBean.getPremiumAmount())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(statisticsBean.getPrepaidReceiveFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(statisticsBean.getMonthlyReceiveFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(statisticsBean.getReceiptReceiveFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(statisticsBean.getPrepaidReceiptsFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(statisticsBean.getDestinationReceiptsFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(statisticsBean.getMonthlyReceiptsFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(statisticsBean.getReceiptReceiptsFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(statisticsBean.getPrepaidTotalFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(statisticsBean.getDestinationTotalFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(statisticsBean.getMonthlyTotalFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(statisticsBean.getReceiptTotalFee())));
        } else {
            // Without a total object the totals row is filled with "-" placeholders.
            mBottomList.add(new StatisticsAdapterBean("-"));
            if (!"TAKE_STOCK_COUNT".equals(mType)) {
                mBottomList.add(new StatisticsAdapterBean("-"));
            }
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-"));
        }
        // Page 0 replaces everything: for example, 20 rows in a first response leave mLeftList and
        // the adapter with 20 entries, and a second page of 20 brings both to 40.
        if (mPage == 0) {
            mLeftList.clear();
            for (EntrepotStatisticsBean entrepotStatisticsBean : statisticsListBean.getContent()) {
                // The left-column label comes from the organisation field that matches the type,
                // which is the same property initAllMembersView set as the left heading.
                switch (mType) {
                    case "ARRIVE_STOCK_COUNT":
                        mLeftList.add(entrepotStatisticsBean.getArriveOrg());
                        break;
                    case "CURRENT_STOCK_COUNT":
                        mLeftList.add(entrepotStatisticsBean.getCurrentOrg());
                        break;
                    case "TAKE_STOCK_COUNT":
                        mLeftList.add(entrepotStatisticsBean.getTakeOrg());
                        break;
                }
            }
            mAdapter.update(statisticsListBean.getContent());
            // The totals row and the total element count reach the table only here, on page 0.
            mTableLayout.setContent(mLeftList, mBottomList, statisticsListBean.getTotalElements());
        } else {
            for (EntrepotStatisticsBean entrepotStatisticsBean : statisticsListBean.getContent()) {
                switch (mType) {
                    case "ARRIVE_STOCK_COUNT":
                        mLeftList.add(entrepotStatisticsBean.getArriveOrg());
                        break;
                    case "CURRENT_STOCK_COUNT":
                        mLeftList.add(entrepotStatisticsBean.getCurrentOrg());
                        break;
                    case "TAKE_STOCK_COUNT":
                        mLeftList.add(entrepotStatisticsBean.getTakeOrg());
                        break;
                }
            }
            mAdapter.addData(statisticsListBean.getContent());
            // Later pages pass only the grown label list, so the totals row shown is still the one
            // set on page 0.
            mTableLayout.updateContent(mLeftList);
        }

        // Load-more stays on only while pages remain. With 3 total pages and mPage at 2, 3 equals
        // 2 + 1, so load-more is turned off. With mPage at 1 it stays on. An empty page or a zero
        // total also turns it off.
        if (statisticsListBean == null || statisticsListBean.getTotalPages() == mPage + 1
                || statisticsListBean.getContent() == null || statisticsListBean.getContent().size() == 0 || statisticsListBean.getTotalElements() == 0) {
            mTableLayout.setEnableLoadMore(false);
        } else {
            mTableLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void showToast(String message) {
        loadingDialog.dismiss();
        Utils.shortToast(getActivity(), message);
        if (mLoadingMore && mPage > 0) {
            mPage--;
        }
        mLoadingMore = false;

        mTableLayout.finishRefreshAndLoad();
    }
}
