/*
 * Shows a paged statistics table of freight amount changes grouped by department, in one of three
 * modes chosen by the "type" argument: "take", "arrive" or "change". A filter popup anchored on a
 * button of the host FreightChangesSstatisticsActivity collects the query. Its result replaces the
 * shared filter bean, and the presenter is asked for page 0. Sort clicks on column titles,
 * pull-to-refresh and load-more all reuse that same bean and the page counter, and the presenter
 * answers through getListSuccess or showToast. Tapping a row opens a detail screen seeded with the
 * current date range and the row's department id.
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
import com.vallania.yjwl_inside.bean.ArriveFiltrateBean;
import com.vallania.yjwl_inside.bean.FreightCHnagesStatisticsListBean;
import com.vallania.yjwl_inside.bean.FreightChangesBean;
import com.vallania.yjwl_inside.bean.FreightChangesStatisticsBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.bean.TakeGoodsBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.OrganChooseListener;
import com.vallania.yjwl_inside.iface.statistics.IFreightChangesStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.FreightChangesStatisticsPresent;
import com.vallania.yjwl_inside.ui.main.activity.OrganChooseActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.ArrivalStatisticsInfoActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.FreightChangesSstatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.TakeGoodsStatisticsInfoActivity;
import com.vallania.yjwl_inside.ui.statistics.adapter.FreightChangesContentAdapter;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.StatisticsContentPopWindow;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.FreightChangesPopWindow;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements the view callbacks the presenter calls back into. The host activity must be a
 * FreightChangesSstatisticsActivity, since initAllMembersView casts to it and every mode reads one
 * of its filter buttons.
 */
public class FreightChangesStatisticsFragment extends BaseFragment implements IFreightChangesStatisticsView {
    @BindView(R.id.mytablayout_arrival)
    MyStatisticsTableLayout mytablayout_arrival;
    private FreightChangesStatisticsPresent freightChangesStatisticsPresent;
    /**
     * Mode string from the arguments. Only "take", "arrive" and "change" wire a filter button,
     * label the left column or pick row labels; any other value makes those switches do nothing.
     */
    private String mType;
    /**
     * Built on the first showPop and then kept, so filter choices survive between openings and
     * onActivityResult can hand department picks back to it.
     */
    private FreightChangesPopWindow popWindow;
    /**
     * Department names for the left column, one per row. Later pages append to it, so it holds
     * every loaded row in order.
     */
    private List<String> leftList = new ArrayList<>();
    /**
     * Totals row, rebuilt from scratch on each successful response. Its order must match the
     * column titles built in initView.
     */
    private List<StatisticsAdapterBean> bottomList = new ArrayList<>();
    /**
     * Zero-based page index sent to the presenter. Every new query, refresh or sort change resets
     * it to 0, and load-more raises it.
     */
    private int page = 0;
    /**
     * True only while a load-more request is pending, so showToast knows whether to step page
     * back.
     */
    private boolean loadingMore = false;
    /**
     * Current query and sort state shared by every request. The popup's query callback swaps in
     * its own bean, and later sort clicks then write into that bean.
     */
    private FreightChangesBean freightChangesBean = new FreightChangesBean();
    private FreightChangesSstatisticsActivity activity;
    /**
     * Formats today's date for the default range set when the fragment starts.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private FreightChangesContentAdapter contentAdapter;

    /**
     * Column definitions for the table header: six columns in "change" mode, eight otherwise.
     */
    private List<StatisticsAdapterBean> freightChangesTitleList;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_take_freightchange_statistics;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        activity = (FreightChangesSstatisticsActivity) getActivity();
        freightChangesStatisticsPresent = new FreightChangesStatisticsPresent(this, (BaseFragmentActivity) getActivity());
        mType = getArguments().getString("type");
        freightChangesBean.setBillingEndTime(sdf.format(Calendar.getInstance().getTime()));
        freightChangesBean.setBillingStartDate(sdf.format(Calendar.getInstance().getTime()));
        initView();
        // Each mode has its own filter button on the host activity; only the one matching mType
        // gets the click listener.
        switch (mType){
            case "take":
                activity.tv_btn_filtrate.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        showPop();
                    }
                });
                break;
            case "arrive":
                activity.tv_btn_filtrate_arrive.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        showPop();
                    }
                });
                break;
            case "change":
                activity.tv_btn_filtrate_change.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        showPop();
                    }
                });
                break;
            default:
                break;
        }
        showPop();
    }

    /**
     * The three cases differ only in which host button they post to and anchor the popup on.
     * Posting defers the work to the UI thread's queue, and to after the button is attached if it
     * is not yet, so the popup is built and shown against a laid-out anchor.
     */
    public void showPop(){
        switch (mType){
            case "take":
                activity.tv_btn_filtrate.post(new Runnable() {
                    @Override
                    public void run() {
                        // Created lazily and only once; later calls just show the existing popup
                        // again.
                        if (popWindow == null) {
                            popWindow = new FreightChangesPopWindow(activity, mType).builder();
                            popWindow.setOnQueryListener(new FreightChangesPopWindow.OnQueryListener() {
                                @Override
                                public void queryListener(FreightChangesBean bean) {
                                    // A new query replaces the whole filter and restarts at page
                                    // 0. It passes true as the third argument, where refresh and
                                    // load-more pass false.
                                    freightChangesBean = bean;
                                    page = 0;
                                    freightChangesStatisticsPresent.getOrderFreightStatistical(freightChangesBean, page, true, mType);
                                }
                            });
                            popWindow.setOrganChooseListener(new OrganChooseListener() {
                                @Override
                                public void chooseListener(String type, List<OrganItemBean> selects) {
                                    // Department picking happens in OrganChooseActivity. Its
                                    // answer comes back through onActivityResult under request
                                    // code 10086, which must match the code checked there.
                                    Intent intent = new Intent(getActivity(), OrganChooseActivity.class);
                                    intent.putExtra("flag", "notBusiness");
                                    intent.putExtra("type",type);
                                    intent.putExtra("selectDate", (Serializable) selects);
                                    intent.putExtra("title",type);
                                    startActivityForResult(intent, 10086);
                                }
                            });
                        }

                        popWindow.show(activity.tv_btn_filtrate);
                    }

                });
                break;
            case "arrive":
                activity.tv_btn_filtrate_arrive.post(new Runnable() {
                    @Override
                    public void run() {
                        if (popWindow == null) {
                            popWindow = new FreightChangesPopWindow(activity, mType).builder();
                            popWindow.setOnQueryListener(new FreightChangesPopWindow.OnQueryListener() {
                                @Override
                                public void queryListener(FreightChangesBean bean) {
                                    freightChangesBean = bean;
                                    page = 0;
                                    freightChangesStatisticsPresent.getOrderFreightStatistical(freightChangesBean, page, true, mType);
                                }
                            });
                            popWindow.setOrganChooseListener(new OrganChooseListener() {
                                @Override
                                public void chooseListener(String type, List<OrganItemBean> selects) {
                                    Intent intent = new Intent(getActivity(), OrganChooseActivity.class);
                                    intent.putExtra("flag", "notBusiness");
                                    intent.putExtra("type",type);
                                    intent.putExtra("selectDate", (Serializable) selects);
                                    intent.putExtra("title",type);
                                    startActivityForResult(intent, 10086);
                                }
                            });
                        }

                        popWindow.show(activity.tv_btn_filtrate_arrive);
                    }

                });
                break;
            case "change":
                activity.tv_btn_filtrate_change.post(new Runnable() {
                    @Override
                    public void run() {
                        if (popWindow == null) {
                            popWindow = new FreightChangesPopWindow(activity, mType).builder();
                            popWindow.setOnQueryListener(new FreightChangesPopWindow.OnQueryListener() {
                                @Override
                                public void queryListener(FreightChangesBean bean) {
                                    freightChangesBean = bean;
                                    page = 0;
                                    freightChangesStatisticsPresent.getOrderFreightStatistical(freightChangesBean, page, true, mType);
                                }
                            });
                            popWindow.setOrganChooseListener(new OrganChooseListener() {
                                @Override
                                public void chooseListener(String type, List<OrganItemBean> selects) {
                                    Intent intent = new Intent(getActivity(), OrganChooseActivity.class);
                                    intent.putExtra("flag", "notBusiness");
                                    intent.putExtra("type",type);
                                    intent.putExtra("selectDate", (Serializable) selects);
                                    intent.putExtra("title",type);
                                    startActivityForResult(intent, 10086);
                                }
                            });
                        }

                        popWindow.show(activity.tv_btn_filtrate_change);
                    }

                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 10086) {
            List<OrganItemBean> list = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
            if (popWindow != null)
                popWindow.setOrgan(list);
        }
    }

    /**
     * Stores the mode under "type", which initAllMembersView reads back. The fragment expects one
     * of the three mode strings.
     */
    public static FreightChangesStatisticsFragment newInstance(String type) {

        Bundle args = new Bundle();
        FreightChangesStatisticsFragment fragment = new FreightChangesStatisticsFragment();
        args.putSerializable("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 初始化表格
     */
    private void initView() {
        // Default sort is "AES" with no property. The title listener restores these same values
        // when sorting is cleared.
        freightChangesBean.setDirection("AES");
        freightChangesBean.setProperty("");
        UserInfo userInfo = PreferencesService.getInstence(getContext()).getUserInfo();
        // Falls back to "000001" when no user is stored or the parent organization code is empty.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode()))
            freightChangesBean.setTakeFgsCode(userInfo.getParentOrgCode());
        else
            freightChangesBean.setTakeFgsCode("000001");
        switch (mType) {
            case "take":
                // The second argument is the sort property key for the left column; "change" mode
                // passes an empty key.
                mytablayout_arrival.setTitleLeft("开单部门", "takeOrg");
                break;
            case "arrive":
                mytablayout_arrival.setTitleLeft("运达部门", "arriveOrg");
                break;
            case "change":
                mytablayout_arrival.setTitleLeft("改单部门", "");
                break;
            default:
                break;
        }

        freightChangesTitleList = new ArrayList<>();
        freightChangesTitleList.add(new StatisticsAdapterBean("开单运费", "takeFreight"));
        freightChangesTitleList.add(new StatisticsAdapterBean("实际运费", "transportCharge"));
        // These two columns use the longer constructor, with a number and explanation text. Their
        // totals in getListSuccess pass the same 145.
        freightChangesTitleList.add(new StatisticsAdapterBean("运费修改金额", 145, "changeAmount", true,
                "实际运费-开单运费"));
        freightChangesTitleList.add(new StatisticsAdapterBean("运费修改比例", 145, "freightEditRatio", true,
                "运费修改比例 =（实际运费 - 开单运费）/ 开单运费"));
        // "count" and "modifyProportion" are left out in "change" mode, and getListSuccess skips
        // the same two totals so the bottom row stays aligned. For example, in "change" mode the
        // sixth column is avgModifyPrice and the sixth total is getAvgModifyPrice.
        if (!"change".equals(mType))
            freightChangesTitleList.add(new StatisticsAdapterBean("总单数", "count"));
        freightChangesTitleList.add(new StatisticsAdapterBean("运费修改单数", "changeCount"));
        if (!"change".equals(mType))
            freightChangesTitleList.add(new StatisticsAdapterBean("单数修改比例", "modifyProportion"));
        freightChangesTitleList.add(new StatisticsAdapterBean("平均修改金额", "avgModifyPrice"));
        mytablayout_arrival.setTitle(freightChangesTitleList);

        // The adapter gets the table's content colour and size plus the mode.
        contentAdapter = new FreightChangesContentAdapter(getActivity(),
                mytablayout_arrival.getContentColor(), mytablayout_arrival.getContentSize(), mType);
        mytablayout_arrival.setContentAdapter(contentAdapter);
        contentAdapter.setOnClickItemListener(new FreightChangesContentAdapter.ClickItemListener() {
            @Override
            public void onItemClick(FreightChangesStatisticsBean itemData, boolean freeModify) {
                Intent intent;
                if ("arrive".equals(mType)) {
                    intent = new Intent(getActivity(), ArrivalStatisticsInfoActivity.class);
                    ArriveFiltrateBean statisticsFiltrateBean = new ArriveFiltrateBean();
                    statisticsFiltrateBean.setStartTime(freightChangesBean.getBillingStartDate());
                    statisticsFiltrateBean.setEndTime(freightChangesBean.getBillingEndTime());
                    intent.putExtra("arriveOrgId", itemData.getArriveOrgId());
                    List<Long> list = new ArrayList<>();
                    list.add(itemData.getArriveOrgId());
                    statisticsFiltrateBean.setArriveOrgIds(list);
                    intent.putExtra("statisticsFiltrateBean", statisticsFiltrateBean);
                    intent.putExtra("freeModify",freeModify);
                } else {
                    intent = new Intent(getActivity(), TakeGoodsStatisticsInfoActivity.class);
                    TakeGoodsBean takeGoodsBean = new TakeGoodsBean();
                    takeGoodsBean.setStartBillingDate(freightChangesBean.getBillingStartDate());
                    takeGoodsBean.setEndBillingDate(freightChangesBean.getBillingEndTime());
                    // This value is always replaced below, because a later putExtra with the same
                    // key overwrites it. In "change" mode the edit department id is sent with
                    // isChangeOrg, and freeModify is not passed.
                    intent.putExtra("takeOrgId", itemData.getTakeOrgId());
                    intent.putExtra("statisticsFiltrateBean", takeGoodsBean);
                    if ("change".equals(mType)) {
                        intent.putExtra("takeOrgId", itemData.getEditOrgId());
                        intent.putExtra("isChangeOrg", true);
                    } else {
                        intent.putExtra("takeOrgId", itemData.getTakeOrgId());
                        intent.putExtra("freeModify",freeModify);
                    }
                }
                intent.putExtra("freightChanges", true);
                startActivity(intent);

            }
        });
        // Shows the text the table passes for a question-mark click, in a popup anchored on the
        // tapped view.
        mytablayout_arrival.setMyClickQuestionListener(new MyStatisticsTableLayout.MyClickQuestionListener() {
            @Override
            public void onClick(View view, String text) {
                showPopWindow(text, view);
            }
        });


        //点击筛选，请求网络
        mytablayout_arrival.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                // Any sort change restarts at the first page. A null item clears the sort back to
                // the defaults.
                page = 0;
                if (itemData != null) {
                    //1,DESC 降序排列。2、AES升序排列
                    freightChangesBean.setDirection(itemData.getDirection());
                    freightChangesBean.setProperty(itemData.getProperty());
                } else {
                    freightChangesBean.setDirection("AES");
                    freightChangesBean.setProperty("");
                }
                // The reload itself is left to the table's autoRefresh.
                mytablayout_arrival.autoRefresh();
            }
        });

        //加载、刷新监听
        mytablayout_arrival.setTableRefreshListener(new MyStatisticsTableLayout.MyTableRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always reloads the first page with the current filter and sort.
                page = 0;
                freightChangesStatisticsPresent.getOrderFreightStatistical(freightChangesBean, page, false, mType);
            }
        });
        mytablayout_arrival.setTableLoadMoreListener(new MyStatisticsTableLayout.MyTableLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Page is advanced before the request, and showToast steps it back if the
                // presenter reports a message during load-more. For example, a failed load of page
                // 2 returns page to 1, so the next load-more asks for page 2 again.
                page += 1;
                loadingMore = true;
                freightChangesStatisticsPresent.getOrderFreightStatistical(freightChangesBean, page, false, mType);
            }
        });
    }

    @Override
    public void getListSuccess(FreightCHnagesStatisticsListBean freightChangesStatisticsListBean) {
        loadingMore = false;
        loadingDialog.dismiss();
        mytablayout_arrival.finishRefreshAndLoad();
        // Cleared before the empty check, so an empty first page shows an empty totals row.
        bottomList.clear();
        if (freightChangesStatisticsListBean != null && freightChangesStatisticsListBean.getContent() != null
                && freightChangesStatisticsListBean.getContent().size() != 0) {
            // The total object is read without a null check whenever the page has content.
            FreightChangesStatisticsBean totalObject = freightChangesStatisticsListBean.getTotalObject();
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getTakeFreight())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getTransportCharge())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getChangeAmount()), 145));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getFreightEditRatio()), 145));
            if (!"change".equals(mType))
                bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getCount())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getChangeCount())));
            if (!"change".equals(mType))
                bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getModifyProportion())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getAvgModifyPrice())));

            // The first page replaces the row labels and adapter data and passes the total element
            // count. Later pages append to both and only refresh the left column.
            if (page == 0) {
                leftList.clear();
                for (FreightChangesStatisticsBean freightChangesStatisticsBean : freightChangesStatisticsListBean.getContent()) {
                    switch (mType) {
                        case "take":
                            leftList.add(freightChangesStatisticsBean.getTakeOrg());
                            break;
                        case "arrive":
                            leftList.add(freightChangesStatisticsBean.getArriveOrg());
                            break;
                        case "change":
                            leftList.add(freightChangesStatisticsBean.getChangeOrg());
                            break;
                        default:
                            break;
                    }
                }
                contentAdapter.update(freightChangesStatisticsListBean.getContent());
                mytablayout_arrival.setContent(leftList, bottomList, freightChangesStatisticsListBean.getTotalElements());
            } else {
                for (FreightChangesStatisticsBean freightChangesStatisticsBean : freightChangesStatisticsListBean.getContent()) {
                    switch (mType) {
                        case "take":
                            leftList.add(freightChangesStatisticsBean.getTakeOrg());
                            break;
                        case "arrive":
                            leftList.add(freightChangesStatisticsBean.getArriveOrg());
                            break;
                        case "change":
                            leftList.add(freightChangesStatisticsBean.getChangeOrg());
                            break;
                        default:
                            break;
                    }
                }
                contentAdapter.addData(freightChangesStatisticsListBean.getContent());
                mytablayout_arrival.updateContent(leftList);
            }

            // Load-more stays on until the last page is loaded. For example, with getTotalPages 3,
            // pages 0 and 1 keep it on. After page 2, 3 equals page + 1 and it turns off. A total
            // element count of 0 also turns it off.
            if (freightChangesStatisticsListBean != null && freightChangesStatisticsListBean.getTotalPages() != page + 1 &&
                    freightChangesStatisticsListBean.getContent() != null && freightChangesStatisticsListBean.getTotalElements() != 0)
                mytablayout_arrival.setEnableLoadMore(true);
            else
                mytablayout_arrival.setEnableLoadMore(false);
        } else {
            mytablayout_arrival.setEnableLoadMore(false);
            // An empty later page changes no rows. Only an empty first page clears the table, with
            // a zero count.
            if (page == 0) {
                leftList.clear();
                contentAdapter.removeAll();
                mytablayout_arrival.setContent(leftList, bottomList, 0);
            }
        }
    }


    @Override
    public void showLoading() {
        // getListSuccess and showToast dismiss this same dialog.
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(getActivity(), msg);
        if (loadingMore && page > 0)
            page -= 1;
        loadingMore = false;
        mytablayout_arrival.finishRefreshAndLoad();
    }


    /**
     * Builds a new popup on each call instead of reusing one, and anchors it on the tapped header
     * view.
     */
    private void showPopWindow(String text, View view) {
        StatisticsContentPopWindow popWindow = new StatisticsContentPopWindow(getActivity(), text).builder();
        popWindow.show(view);
    }

}
