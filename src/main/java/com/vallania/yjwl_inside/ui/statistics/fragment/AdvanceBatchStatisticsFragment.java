/*
 * Shows a paged, sortable table of advance-payment batches inside
 * AdvanceFreightStatisticsActivity, fetching rows through AdvanceBatchStatisticsPresent and
 * drawing them in a MyStatisticsTableLayout. One query bean holds the filter, sort property and
 * direction. The filter popup, header taps, pull-to-refresh and load-more each change that bean or
 * the page counter and then ask the presenter for the list. The presenter answers through
 * getListSuccess, which replaces the rows on page 0 or appends them on later pages, or through
 * showToast, which also rolls back a failed load-more. Organization picks made in
 * OrganChooseActivity come back through onActivityResult into the popup.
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
import com.vallania.yjwl_inside.bean.AdvanceBatchStatisticsListBean;
import com.vallania.yjwl_inside.bean.AdvanceFreightQuaryBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.statistics.IAdvanceBatchStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.AdvanceBatchStatisticsPresent;
import com.vallania.yjwl_inside.ui.main.activity.OrganChooseActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.AdvanceBatchInfoStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.AdvanceFreightStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.adapter.AdvanceBatchContentAdapter;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.AdvanceFreightPopWindow;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 预付款批次-Fragment
 */

public class AdvanceBatchStatisticsFragment extends BaseFragment implements IAdvanceBatchStatisticsView {
    /**
     * Request code that links the OrganChooseActivity launch in showPop to the result check in
     * onActivityResult.
     */
    private static final int REQUEST_SELECT_ORGAN = 0x67;

    @BindView(R.id.mytablayout_arrival)
    MyStatisticsTableLayout mytablayout_arrival;


    /**
     * Column definitions: each entry pairs a header label, an optional width and a field key.
     */
    private List<StatisticsAdapterBean> arrivalTitleList;
    private AdvanceBatchContentAdapter contentAdapter;

    /**
     * Left-column texts, one branch-organization name per loaded row; they build up across pages
     * and are cleared only when page 0 loads.
     */
    private List<String> leftList = new ArrayList<>();
    /**
     * Footer row built from the response's total object; its order and widths must match
     * arrivalTitleList.
     */
    private List<StatisticsAdapterBean> bottomList = new ArrayList<>();
    AdvanceFreightStatisticsActivity activity;
    AdvanceBatchStatisticsPresent advanceBatchPresent;
    AdvanceFreightPopWindow popWindow;

    /**
     * Zero-based index of the last requested page; every new query, sort or refresh sets it back
     * to 0.
     */
    int page = 0;
    /**
     * Set only while a load-more request is pending, so showToast knows whether to step page back.
     */
    boolean loadingMore = false;
    /**
     * Current query state shared by the popup, header sort, refresh and load-more; a popup submit
     * replaces the whole bean.
     */
    AdvanceFreightQuaryBean advanceFreightQuaryBean = new AdvanceFreightQuaryBean();
    /**
     * Day-only format used for the default pay-time range.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public int getContentViewId() {
        return R.layout.fragment_advancebatch_statistics;
    }

    /**
     * The cast requires the host to be AdvanceFreightStatisticsActivity, or it throws. The
     * presenter must exist before initView wires the listeners that call it. The filter popup is
     * also opened once right away, without a tap.
     */
    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        activity = (AdvanceFreightStatisticsActivity) getActivity();
        advanceBatchPresent = new AdvanceBatchStatisticsPresent(this, (BaseFragmentActivity) getActivity());
        initView();
        activity.tv_btn_advancefreight_filtrate_batch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop(v);
            }
        });
        showPop(activity.tv_btn_advancefreight_filtrate_batch);
    }

    /**
     * 查询条件弹窗
     */
    public void showPop(View v) {
        // Building and showing the popup is posted to the view's queue, so it runs after the
        // current pass, including initAllMembersView, has finished.
        v.post(new Runnable() {
            @Override
            public void run() {

                // The popup and its listeners are created once and the same instance is reused on
                // later calls.
                if (popWindow == null) {
                    popWindow = new AdvanceFreightPopWindow(activity, activity.v_top, true).builder();
                    popWindow.setOnQueryListener(new AdvanceFreightPopWindow.OnQueryListener() {
                        //条件查询
                        @Override
                        public void queryListener(AdvanceFreightQuaryBean bean) {
                            // Copying direction and property from the old bean keeps the current
                            // column sort when the filter changes; the query then restarts at page
                            // 0. It passes true, while refresh and load-more pass false.
                            bean.setDirection(advanceFreightQuaryBean.getDirection());
                            bean.setProperty(advanceFreightQuaryBean.getProperty());
                            advanceFreightQuaryBean = bean;
                            page = 0;
                            advanceBatchPresent.getAdvanceBatchList(advanceFreightQuaryBean, page, true);
                        }
                    });
                    // The type also serves as the picker's title. The current selection is sent
                    // under selectDate, the same key onActivityResult reads back.
                    popWindow.setOrganChooseListener((type, selects) -> {
                        // 选择
                        Intent intent = new Intent(getActivity(), OrganChooseActivity.class);
                        intent.putExtra("flag", "notBusiness");
                        intent.putExtra("type", type);
                        intent.putExtra("selectDate", (Serializable) selects);
                        intent.putExtra("title", type);
                        startActivityForResult(intent, REQUEST_SELECT_ORGAN);
                    });
                }
                popWindow.show(v);
            }
        });
    }

    /**
     * Factory with an empty argument bundle; no arguments are read anywhere in this class.
     */
    public static AdvanceBatchStatisticsFragment newInstance() {
        AdvanceBatchStatisticsFragment fragment = new AdvanceBatchStatisticsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void initView() {

        // Defaults: the "AES" direction with an empty property, and today as both start and end
        // pay time. The organization is the user's parent code, or a fixed code when no user or no
        // parent code is stored.
        advanceFreightQuaryBean.setDirection("AES");
        advanceFreightQuaryBean.setProperty("");
        advanceFreightQuaryBean.setStartPayTime(sdf.format(Calendar.getInstance().getTime()));
        advanceFreightQuaryBean.setEndPayTime(sdf.format(Calendar.getInstance().getTime()));
        UserInfo userInfo = PreferencesService.getInstence(getActivity()).getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
            advanceFreightQuaryBean.setTakeBranchOrgCode(userInfo.getParentOrgCode());
        } else {
            advanceFreightQuaryBean.setTakeBranchOrgCode("000001");
        }

        //到达量表头
        arrivalTitleList = new ArrayList<>();
        // Header order sets the column order. getListSuccess builds bottomList in the same order,
        // with width 160 on batch number, pay time and card number, and 120 on the paying
        // department.
        arrivalTitleList.add(new StatisticsAdapterBean("批次编号", 160, "orderNo"));
        arrivalTitleList.add(new StatisticsAdapterBean("发放方式", "issueType"));
        arrivalTitleList.add(new StatisticsAdapterBean("转账金额", "signPerson"));
        arrivalTitleList.add(new StatisticsAdapterBean("转账手续费", "serviceFee"));
        arrivalTitleList.add(new StatisticsAdapterBean("运单数量", "orderCount"));
        arrivalTitleList.add(new StatisticsAdapterBean("发放时间", 160, "payTime"));
        arrivalTitleList.add(new StatisticsAdapterBean("收款人", "accountName"));
        arrivalTitleList.add(new StatisticsAdapterBean("银行名称", "bankName"));
        arrivalTitleList.add(new StatisticsAdapterBean("银行卡号", 160, "bankNum"));
        arrivalTitleList.add(new StatisticsAdapterBean("收款部门", "receiveOrg"));
        arrivalTitleList.add(new StatisticsAdapterBean("发放人", "payStall"));
        arrivalTitleList.add(new StatisticsAdapterBean("发放部门", 120, "payOrg"));
        mytablayout_arrival.setTitle(arrivalTitleList);
        //到达 表格内容
        contentAdapter = new AdvanceBatchContentAdapter(getActivity(), mytablayout_arrival.getContentColor(), mytablayout_arrival.getContentSize());
        mytablayout_arrival.setContentAdapter(contentAdapter);

        // A row tap opens the batch detail screen, passing the row's id as grantId.
        contentAdapter.setClickItemListener(new AdvanceBatchContentAdapter.ClickItemListener() {
            @Override
            public void onItemClick(AdvanceBatchStatisticsListBean.ContentBean itemData) {
                Intent intent = new Intent(getActivity(), AdvanceBatchInfoStatisticsActivity.class);
                intent.putExtra("grantId", itemData.getId());
                startActivity(intent);
            }
        });

        // A header tap resets to page 0 and applies that item's sort; a null item restores the
        // default "AES" and empty property. The table's autoRefresh is left to issue the request.
        mytablayout_arrival.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                page = 0;
                if (itemData != null) {
                    advanceFreightQuaryBean.setDirection(itemData.getDirection());
                    advanceFreightQuaryBean.setProperty(itemData.getProperty());
                } else {
                    advanceFreightQuaryBean.setDirection("AES");
                    advanceFreightQuaryBean.setProperty("");
                }
                mytablayout_arrival.autoRefresh();
            }
        });

        // Pull-to-refresh reloads page 0 with the current query and the false flag.
        mytablayout_arrival.setTableRefreshListener(new MyStatisticsTableLayout.MyTableRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                advanceBatchPresent.getAdvanceBatchList(advanceFreightQuaryBean, page, false);
            }
        });

        // The page is incremented before the request and loadingMore is set, so a failure reported
        // through showToast can undo the increment.
        mytablayout_arrival.setTableLoadMoreListener(new MyStatisticsTableLayout.MyTableLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                loadingMore = true;
                advanceBatchPresent.getAdvanceBatchList(advanceFreightQuaryBean, page, false);
            }
        });
    }


    /**
     * The loading dialog and the table's refresh and load state are always closed first, and the
     * footer is rebuilt from scratch on every response.
     */
    @Override
    public void getListSuccess(AdvanceBatchStatisticsListBean advanceBatchStatisticsBean) {
        loadingDialog.dismiss();
        mytablayout_arrival.finishRefreshAndLoad();
        loadingMore = false;
        bottomList.clear();
        // Rows change only when content is non-empty. An empty or missing response clears the
        // table on page 0; on later pages it only turns load-more off.
        if (advanceBatchStatisticsBean != null && advanceBatchStatisticsBean.getContent() != null && advanceBatchStatisticsBean.getContent().size() != 0) {
            AdvanceBatchStatisticsListBean.ContentBean totalObject = advanceBatchStatisticsBean.getTotalObject();
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getOrderNo()), 160));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getIssueType())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getSignPerson())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getServiceFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getOrderCount())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPayTime()), 160));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getAccountName())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getBankName())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getBankNum()), 160));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiveOrg())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPayStall())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPayOrg()), 120));

            // Page 0 replaces the rows and left column and passes the total element count. Later
            // pages append to both, so updateContent receives every name loaded so far.
            if (this.page == 0) {
                leftList.clear();
                for (AdvanceBatchStatisticsListBean.ContentBean
                        statisticsDetailBean : advanceBatchStatisticsBean.getContent()) {
                    leftList.add(statisticsDetailBean.getBranchOrgName());
                }
                contentAdapter.update(advanceBatchStatisticsBean.getContent());
                mytablayout_arrival.setContent(leftList, bottomList, advanceBatchStatisticsBean.getTotalElements());
            } else {
                for (AdvanceBatchStatisticsListBean.ContentBean
                        statisticsDetailBean : advanceBatchStatisticsBean.getContent()) {
                    leftList.add(statisticsDetailBean.getBranchOrgName());
                }
                contentAdapter.addData(advanceBatchStatisticsBean.getContent());
                mytablayout_arrival.updateContent(leftList);
            }

            // Load-more stays on until the page just loaded is the last one. For example, with
            // totalPages 3 and page 2, 3 == 2 + 1, so it is switched off.
            if (advanceBatchStatisticsBean == null || advanceBatchStatisticsBean.getTotalPages() == (page + 1) || advanceBatchStatisticsBean.getContent() == null || advanceBatchStatisticsBean.getTotalElements() == 0) {
                mytablayout_arrival.setEnableLoadMore(false);
            } else {
                mytablayout_arrival.setEnableLoadMore(true);
            }
        } else {
            mytablayout_arrival.setEnableLoadMore(false);
            if (this.page == 0) {
                leftList.clear();
                contentAdapter.removeAll();
                mytablayout_arrival.setContent(leftList, bottomList, 0);
            }
        }
    }

    @Override
    public void showLoading() {

        loadingDialog.show();
    }

    /**
     * Serves as the failure path: besides the message, it closes the dialog and the table's
     * refresh state. A failed load-more steps page back, for example from 3 to 2, so the next
     * load-more asks for page 3 again.
     */
    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(getActivity(), msg);
        mytablayout_arrival.finishRefreshAndLoad();
        if (loadingMore && page > 0) {
            page--;
        }
        loadingMore = false;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful organization pick is used; the type and list go back into the popup,
        // if one exists, and no query is issued here.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SELECT_ORGAN) {
            List<OrganItemBean> list = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
            String type = data.getStringExtra("type");
            if (popWindow != null) {
                popWindow.setOrgan(type, list);
            }
        }
    }
}
