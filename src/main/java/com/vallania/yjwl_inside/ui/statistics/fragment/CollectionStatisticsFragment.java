/*
 * Shows a paged collection-amount report in a table and sends the queries behind it. Setup builds
 * the column titles and wires three table callbacks: title click, refresh and load-more. Each
 * callback resets or advances the shared page counter and asks the presenter for that page using
 * one shared query bean. The presenter answers through getListSuccess, which fills or appends rows
 * and footer totals, or through showToast, which rolls the page back. A filter popup replaces the
 * query bean but keeps the current sort, and organization choices come back through
 * onActivityResult into that popup.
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
import com.vallania.yjwl_inside.bean.CollectionQuaryBean;
import com.vallania.yjwl_inside.bean.CollectionStatisticsListBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.statistics.ICollectionStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.CollectionStatisticsPresent;
import com.vallania.yjwl_inside.ui.main.activity.OrganChooseActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.CollectionStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.adapter.CollectionContentAdapter;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.CollectionPopWindow;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CollectionStatisticsFragment extends BaseFragment implements ICollectionStatisticsView {

    /**
     * Set by casting the host in initAllMembersView, so the fragment only works inside
     * CollectionStatisticsActivity, whose filter button and top view anchor the popup.
     */
    CollectionStatisticsActivity activity;
    @BindView(R.id.mytablayout_arrival)
    MyStatisticsTableLayout mytablayout_arrival;

    private List<StatisticsAdapterBean> arrivalTitleList;
    CollectionStatisticsPresent collectionStatisticsPresent;
    private List<String> leftList = new ArrayList<>();
    private List<StatisticsAdapterBean> bottomList = new ArrayList<>();
    private CollectionContentAdapter contentAdapter;
    CollectionPopWindow popWindow;

    /**
     * Zero-based page index sent with every report request; page 0 replaces the table content,
     * while any later page appends to it.
     */
    int page = 0;
    /**
     * Current query; the filter popup swaps in a new instance, and title clicks change its
     * direction and property fields in place.
     */
    CollectionQuaryBean collectionQuaryBean = new CollectionQuaryBean();

    /**
     * Both calendars hold the moment the fragment was created, so initView's default range is a
     * single day, from that day to that same day.
     */
    private Calendar startTakeDate = Calendar.getInstance();
    private Calendar endTakeDate = Calendar.getInstance();
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Request code for OrganChooseActivity, matched again in onActivityResult to route the result
     * to the popup.
     */
    private static final int REQUEST_SELECT_ORGAN = 103;

    public CollectionStatisticsFragment() {
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_collection_statistics;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // A host of any other type throws ClassCastException here.
        activity = (CollectionStatisticsActivity) getActivity();
        collectionStatisticsPresent = new CollectionStatisticsPresent(this, (BaseFragmentActivity) getActivity());

        UserInfo userInfo = PreferencesService.getInstence(getActivity()).getUserInfo();
        // A missing user or an empty parent org code falls back to the fixed branch code below.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
            collectionQuaryBean.setTakeBranchOrgCode(userInfo.getParentOrgCode());
        } else {
            collectionQuaryBean.setTakeBranchOrgCode("000001");
        }

        // Must run after view binding, because it uses the table; it also creates contentAdapter,
        // which getListSuccess needs.
        initView();

        activity.tv_btn_collection_filtrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop(v);
            }
        });

        // Opens the filter popup at once, and setup sends no report request itself; the first load
        // comes from the popup's query callback.
        showPop(activity.tv_btn_collection_filtrate);
    }

    public void showPop(View view) {
        // Posting waits until the anchor view can be shown against; the popup is built once on the
        // first call and then reused, so its listeners are registered only once.
        view.post(new Runnable() {
            @Override
            public void run() {
                if (popWindow == null) {
                    popWindow = new CollectionPopWindow(activity, activity.v_top, false).builder();
                    popWindow.setOnQueryListener(new CollectionPopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(CollectionQuaryBean bean) {
                            // Copies the sort chosen from the table titles into the popup's bean,
                            // so a new filter keeps the current column sort.
                            bean.setDirection(collectionQuaryBean.getDirection());
                            bean.setProperty(collectionQuaryBean.getProperty());

                            collectionQuaryBean = bean;
                            // A new filter always starts again from the first page.
                            page = 0;

                            collectionStatisticsPresent.getAllCollectAmountReport(collectionQuaryBean, page, true);
                        }
                    });

                    // Opens the organization chooser with the popup's current selection; the type
                    // serves as both the type extra and the screen title, and the result comes
                    // back with REQUEST_SELECT_ORGAN.
                    popWindow.setOrganChooseListener((type, selects) -> {
                        Intent intent = new Intent(getActivity(), OrganChooseActivity.class);
                        intent.putExtra("flag", "notBusiness");
                        intent.putExtra("type", type);
                        intent.putExtra("selectDate", (Serializable) selects);
                        intent.putExtra("title", type);
                        startActivityForResult(intent, REQUEST_SELECT_ORGAN);
                    });
                }
                popWindow.show(view);
            }
        });

    }


    /**
     * Arguments are an empty bundle, so all state comes from setup, not from arguments.
     */
    public static CollectionStatisticsFragment newInstance() {

        CollectionStatisticsFragment fragment = new CollectionStatisticsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }


    private void initView() {
        // Both dates are formatted as yyyy-MM-dd strings, the form the query bean receives.
        collectionQuaryBean.setOrderStartTime(sdf.format(startTakeDate.getTime()));
        collectionQuaryBean.setOrderEndTime(sdf.format(endTakeDate.getTime()));

        // Column order and the widths given here (160, 140, 120) must match the footer cells built
        // in getListSuccess, because footer cells are placed by position. The last argument of
        // each entry is a field key.
        arrivalTitleList = new ArrayList<>();
        arrivalTitleList.add(new StatisticsAdapterBean("批次编号", 160, "batchNo"));
        arrivalTitleList.add(new StatisticsAdapterBean("开单部门", "takeOrg"));
        arrivalTitleList.add(new StatisticsAdapterBean("运达部门", "arriveOrg"));
        arrivalTitleList.add(new StatisticsAdapterBean("代收状态", "orderCollectStatus"));
        arrivalTitleList.add(new StatisticsAdapterBean("发放方式", "issueType"));
        arrivalTitleList.add(new StatisticsAdapterBean("发放状态", "issueStatus"));

        arrivalTitleList.add(new StatisticsAdapterBean("收货人", "receiveName"));
        arrivalTitleList.add(new StatisticsAdapterBean("收货人电话", "receivePhone"));
        arrivalTitleList.add(new StatisticsAdapterBean("收款人", "payee"));
        arrivalTitleList.add(new StatisticsAdapterBean("银行名称", 140, "bankName"));
        arrivalTitleList.add(new StatisticsAdapterBean("银行卡号", 160, "bankCode"));

        arrivalTitleList.add(new StatisticsAdapterBean("代收款", "collectAmount"));
        arrivalTitleList.add(new StatisticsAdapterBean("手续费", "collectServiceCharge"));
        arrivalTitleList.add(new StatisticsAdapterBean("代收运费", "agencyFreight"));
        arrivalTitleList.add(new StatisticsAdapterBean("代收合计", "collectAmountSum"));
        arrivalTitleList.add(new StatisticsAdapterBean("实发款", "collectAmountRelity"));

        arrivalTitleList.add(new StatisticsAdapterBean("客户账号", "account"));

        arrivalTitleList.add(new StatisticsAdapterBean("发货人电话", "shipPhone"));
        arrivalTitleList.add(new StatisticsAdapterBean("开单时间", 140, "billingDate"));
        arrivalTitleList.add(new StatisticsAdapterBean("签收时间", 140, "signForDate"));
        arrivalTitleList.add(new StatisticsAdapterBean("发放时间", 140, "collectAmountPayDate"));

        arrivalTitleList.add(new StatisticsAdapterBean("发放人", "payStall"));
        arrivalTitleList.add(new StatisticsAdapterBean("发放部门", "payOrg"));
        arrivalTitleList.add(new StatisticsAdapterBean("是否发送通知短信", 120, "sendMessage"));
        mytablayout_arrival.setTitle(arrivalTitleList);

        // The adapter takes its text color and size from the table, so cells match the table's
        // styling.
        contentAdapter = new CollectionContentAdapter(getActivity(), mytablayout_arrival.getContentColor(), mytablayout_arrival.getContentSize());
        mytablayout_arrival.setContentAdapter(contentAdapter);

        mytablayout_arrival.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                // Any sort change restarts at page 0; a null item clears both sort fields, so the
                // query goes out unsorted.
                page = 0;
                if (itemData != null) {
                    collectionQuaryBean.setDirection(itemData.getDirection());
                    collectionQuaryBean.setProperty(itemData.getProperty());
                } else {
                    collectionQuaryBean.setDirection(null);
                    collectionQuaryBean.setProperty(null);
                }
                mytablayout_arrival.autoRefresh();
            }
        });

        mytablayout_arrival.setTableRefreshListener(new MyStatisticsTableLayout.MyTableRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh always reloads the first page with the current query.
                page = 0;
                collectionStatisticsPresent.getAllCollectAmountReport(collectionQuaryBean, page, false);
            }
        });

        mytablayout_arrival.setTableLoadMoreListener(new MyStatisticsTableLayout.MyTableLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is advanced before the request; showToast steps it back if the
                // request fails.
                page++;
                collectionStatisticsPresent.getAllCollectAmountReport(collectionQuaryBean, page, false);
            }
        });
    }


    @Override
    public void getListSuccess(CollectionStatisticsListBean collectionStatisticsBean) {
        // The dialog and the refresh and load spinners are stopped first, whatever the result.
        loadingDialog.dismiss();
        mytablayout_arrival.finishRefreshAndLoad();

        bottomList.clear();
        // An empty result turns off load-more. On page 0 it also clears the rows, so rows from an
        // older query vanish; on a later page the rows already loaded stay.
        if (collectionStatisticsBean == null || collectionStatisticsBean.getContent() == null || collectionStatisticsBean.getContent().size() == 0) {
            mytablayout_arrival.setEnableLoadMore(false);
            if (page == 0) {
                leftList.clear();
                contentAdapter.removeAll();
                mytablayout_arrival.setContent(leftList, bottomList, 0);
            }
            return;
        }

        CollectionStatisticsListBean.ContentBean totalObject = collectionStatisticsBean.getTotalObject();
        // Footer totals follow the same order and widths as the title list; each value goes
        // through Utils.setString before display.
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getBatchNo()), 160));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getTakeOrg())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getArriveOrg())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getOrderCollectStatus())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getIssueType())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getIssueStatus())));

        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiveName())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceivePhone())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPayee())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getBankName()), 140));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getBankCode()), 160));

        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getCollectAmount())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getCollectServiceCharge())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getAgencyFreight())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getCollectAmountSum())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getCollectAmountRelity())));

        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getAccount())));

        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getShipPhone())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getBillingDate()), 140));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getSignForDate()), 140));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getCollectAmountPayDate()), 140));

        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPayStall())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPayOrg())));
        bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getSendMessage()), 120));

        // leftList holds the order numbers for the fixed left column. Page 0 rebuilds it and
        // replaces the adapter data with the row count; later pages append to both.
        if (page == 0) {
            leftList.clear();
            for (CollectionStatisticsListBean.ContentBean statisticsDetailBean : collectionStatisticsBean.getContent()) {
                leftList.add(statisticsDetailBean.getOrderNo());
            }
            contentAdapter.update(collectionStatisticsBean.getContent());
            mytablayout_arrival.setContent(leftList, bottomList, collectionStatisticsBean.getTotalElements());
        } else {
            for (CollectionStatisticsListBean.ContentBean statisticsDetailBean : collectionStatisticsBean.getContent()) {
                leftList.add(statisticsDetailBean.getOrderNo());
            }
            contentAdapter.addData(collectionStatisticsBean.getContent());
            mytablayout_arrival.updateContent(leftList);
        }

        // Load-more stays on only while pages remain. Example: with totalPages 3, page 2 gives 2 +
        // 1 == 3, so it turns off; page 1 leaves it on.
        if (collectionStatisticsBean == null || collectionStatisticsBean.getTotalPages() == page + 1 || collectionStatisticsBean.getContent() == null || collectionStatisticsBean.getTotalElements() == 0) {
            mytablayout_arrival.setEnableLoadMore(false);
        } else {
            mytablayout_arrival.setEnableLoadMore(true);
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (page > 0) {
            page--;
        }
        // This is also the presenter's failure path, so the dialog and spinners stop here as they
        // do on success.
        loadingDialog.dismiss();
        Utils.shortToast(getActivity(), msg);
        mytablayout_arrival.finishRefreshAndLoad();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return for the organ request is handled; if the popup does not exist
        // yet, the selection is dropped.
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
