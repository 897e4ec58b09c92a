/*
 * Shows a paged table of advance-freight records, loaded through AdvanceFreightStatisticsPresent
 * with one shared query bean that the filter popup, the column-header sort and the organization
 * chooser all change. The popup replaces the bean but keeps the current sort direction and
 * property, while a header click changes only those two sort fields. The page field starts at 0:
 * new queries, header sorts and pull-to-refresh reset it, load-more increments it, and showToast
 * steps it back after a failed load. getListSuccess reads page to decide whether to replace the
 * rows or append to them, and whether more pages remain.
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
import com.vallania.yjwl_inside.bean.AdvanceFreightQuaryBean;
import com.vallania.yjwl_inside.bean.AdvanceFreightStatisticsListBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.statistics.IAdvanceFreightStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.AdvanceFreightStatisticsPresent;
import com.vallania.yjwl_inside.ui.main.activity.OrganChooseActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.AdvanceFreightStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.adapter.AdvanceFreightContentAdapter;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.AdvanceFreightPopWindow;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AdvanceFreightStatisticsFragment extends BaseFragment implements IAdvanceFreightStatisticsView {
    /**
     * Request code for OrganChooseActivity; onActivityResult matches it to pass the chosen
     * organizations back into the popup.
     */
    private static final int REQUEST_SELECT_ORGAN = 103;

    AdvanceFreightStatisticsActivity activity;
    AdvanceFreightStatisticsPresent advanceFreightPresent;
    @BindView(R.id.mytablayout_arrival)
    MyStatisticsTableLayout mytablayout_arrival;

    /**
     * One order number per loaded row, kept in step with the adapter's rows: rebuilt on page 0 and
     * appended to on later pages.
     */
    private List<String> leftList = new ArrayList<>();//内容左侧list数据
    private List<StatisticsAdapterBean> arrivalTitleList;//标题数据
    /**
     * Rebuilt on every non-empty result from the response's totalObject, one cell per title column
     * in the same order and with the same widths.
     */
    private List<StatisticsAdapterBean> bottomList = new ArrayList<>();//底部总计
    private AdvanceFreightContentAdapter contentAdapter;
    /**
     * Zero-based page index, so the last page is reached when getTotalPages equals page + 1.
     */
    int page = 0;
    AdvanceFreightPopWindow popWindow;

    /**
     * Shared query state: initView sets its defaults, header clicks change its sort fields, and
     * the popup swaps in a new bean.
     */
    AdvanceFreightQuaryBean advanceFreightQuaryBean = new AdvanceFreightQuaryBean();
    /**
     * Formats today's date for the default start and end billing dates, so the first query covers
     * a single day.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public int getContentViewId() {
        return R.layout.fragment_advancefreight_statistics;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // The cast requires the host to be AdvanceFreightStatisticsActivity, whose filter button
        // and v_top view are used directly below.
        activity = (AdvanceFreightStatisticsActivity) getActivity();
        UserInfo userInfo = PreferencesService.getInstence(getActivity()).getUserInfo();
        // The take-branch organization defaults to the user's parent organization code, or to the
        // fixed code "000001" when there is no user info or that code is empty.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
            advanceFreightQuaryBean.setTakeBranchOrgCode(userInfo.getParentOrgCode());
        } else {
            advanceFreightQuaryBean.setTakeBranchOrgCode("000001");
        }
        advanceFreightPresent = new AdvanceFreightStatisticsPresent(this, (BaseFragmentActivity) getActivity());
        // Runs before the popup opens, so the sort defaults already exist when the popup's first
        // query copies them.
        initView();
        activity.tv_btn_advancefreight_filtrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop(v);
            }
        });
        // Opens the filter popup as soon as the screen starts; no list request is made here, so
        // the first load waits for a query from the popup.
        showPop(activity.tv_btn_advancefreight_filtrate);
    }

    /**
     * Posts to the view's queue so the popup is shown from a later message, after the current one
     * finishes. The popup is built once and then reused, so its listeners are set up only on the
     * first call.
     */
    public void showPop(View v) {
        v.post(new Runnable() {
            @Override
            public void run() {
                if (popWindow == null) {
                    popWindow = new AdvanceFreightPopWindow(activity, activity.v_top, false).builder();
                    popWindow.setOnQueryListener(new AdvanceFreightPopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(AdvanceFreightQuaryBean bean) {
                            // The popup's bean does not carry the sort, so the current direction
                            // and property are copied over before it replaces the shared bean.
                            bean.setDirection(advanceFreightQuaryBean.getDirection());
                            bean.setProperty(advanceFreightQuaryBean.getProperty());
                            advanceFreightQuaryBean = bean;
                            // A new query always starts again at page 0; unlike refresh and
                            // load-more, it passes true as the third argument.
                            page = 0;
                            advanceFreightPresent.getAdvanceFreightList(advanceFreightQuaryBean, page, true);
                        }
                    });
                    // Sends the chooser type as both "type" and "title", along with the current
                    // selection under "selectDate"; the result comes back through
                    // onActivityResult.
                    popWindow.setOrganChooseListener((type, selects) -> {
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

    public static AdvanceFreightStatisticsFragment newInstance() {
        AdvanceFreightStatisticsFragment fragment = new AdvanceFreightStatisticsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void initView() {
        // Default sort is direction "AES" with an empty property; a header click that yields null
        // restores the same pair.
        advanceFreightQuaryBean.setDirection("AES");
        advanceFreightQuaryBean.setProperty("");
        advanceFreightQuaryBean.setStartBillingDate(sdf.format(Calendar.getInstance().getTime()));
        advanceFreightQuaryBean.setEndBillingDate(sdf.format(Calendar.getInstance().getTime()));
        // Twenty columns, each with a header text, an optional width (160 or 120, otherwise the
        // bean's default) and a property key used for sorting. The width and order must match the
        // total row built in getListSuccess.
        arrivalTitleList = new ArrayList<>();
        arrivalTitleList.add(new StatisticsAdapterBean("批次编号", 160, "batchNo"));//1
        arrivalTitleList.add(new StatisticsAdapterBean("开单部门", 120, "takeOrg"));//2
        arrivalTitleList.add(new StatisticsAdapterBean("运达部门", 120, "arriveOrg"));//3
        arrivalTitleList.add(new StatisticsAdapterBean("垫付运费状态", "advanceAmountStatus"));//4
        arrivalTitleList.add(new StatisticsAdapterBean("发放方式", "issueType"));//5
        arrivalTitleList.add(new StatisticsAdapterBean("发放状态", "issueStatus"));//6
        arrivalTitleList.add(new StatisticsAdapterBean("收货人", "receiveName"));//7
        arrivalTitleList.add(new StatisticsAdapterBean("收货人电话", "receivePhone"));//8
        arrivalTitleList.add(new StatisticsAdapterBean("收款人", "advanceFreightPayeeName"));//9
        arrivalTitleList.add(new StatisticsAdapterBean("银行名称", "advanceFreightBankName"));//10
        arrivalTitleList.add(new StatisticsAdapterBean("银行卡号", 160, "advanceFreightBankAccount"));//11
        arrivalTitleList.add(new StatisticsAdapterBean("收款部门", "receiveOrg"));//12
        arrivalTitleList.add(new StatisticsAdapterBean("垫付运费", "advanceFreight"));//13
        arrivalTitleList.add(new StatisticsAdapterBean("手续费", "advanceServiceCharge"));//14
        arrivalTitleList.add(new StatisticsAdapterBean("应发款", "practicalAdvanceFreight"));//15
        arrivalTitleList.add(new StatisticsAdapterBean("开单时间", 160, "billingDate"));//16
        arrivalTitleList.add(new StatisticsAdapterBean("签收时间", 160, "signForDate"));//17
        arrivalTitleList.add(new StatisticsAdapterBean("发放时间", 160, "payTime"));//18
        arrivalTitleList.add(new StatisticsAdapterBean("发放人", "payStall"));//19
        arrivalTitleList.add(new StatisticsAdapterBean("发放部门", 120, "payOrg"));//20

        mytablayout_arrival.setTitle(arrivalTitleList);
        contentAdapter = new AdvanceFreightContentAdapter(getActivity(), mytablayout_arrival.getContentColor(),
                mytablayout_arrival.getContentSize());
        mytablayout_arrival.setContentAdapter(contentAdapter);

        mytablayout_arrival.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                // A sort change restarts at page 0 and asks the table to refresh instead of
                // calling the presenter here.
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
        //设置下拉刷新回调
        mytablayout_arrival.setTableRefreshListener(new MyStatisticsTableLayout.MyTableRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                advanceFreightPresent.getAdvanceFreightList(advanceFreightQuaryBean, page, false);
            }
        });
        //设置加载更多回调
        mytablayout_arrival.setTableLoadMoreListener(new MyStatisticsTableLayout.MyTableLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request; if the request fails, showToast decrements it so
                // the same page is asked for again.
                page++;
                advanceFreightPresent.getAdvanceFreightList(advanceFreightQuaryBean, page, false);
            }
        });
    }

    @Override
    public void getListSuccess(AdvanceFreightStatisticsListBean AdvanceFreightStatisticsBean) {
        loadingDialog.dismiss();
        mytablayout_arrival.finishRefreshAndLoad();
        bottomList.clear();
        if (AdvanceFreightStatisticsBean == null || AdvanceFreightStatisticsBean.getContent() == null || AdvanceFreightStatisticsBean.getContent().size() == 0) {
            //没有数据
            mytablayout_arrival.setEnableLoadMore(false);
            if (page == 0) {
                leftList.clear();
                contentAdapter.removeAll();
                mytablayout_arrival.setContent(leftList, bottomList, 0);
            }
        } else {
            // Each total value goes through Utils.setString, and the widths 160 and 120 repeat
            // those of the matching title columns.
            AdvanceFreightStatisticsListBean.ContentBean totalObject = AdvanceFreightStatisticsBean.getTotalObject();
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getBatchNo()), 160));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getTakeOrg()), 120));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getArriveOrg()), 120));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getAdvanceAmountStatus())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getIssueType())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getIssueStatus())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiveName())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceivePhone())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getAdvanceFreightPayeeName())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getAdvanceFreightBankName())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getAdvanceFreightBankAccount()), 160));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiveOrg())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getAdvanceFreight())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getAdvanceServiceCharge())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPracticalAdvanceFreight())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getBillingDate()), 160));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getSignForDate()), 160));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPayTime()), 160));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPayStall())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPayOrg()), 120));
            // Page 0 replaces the rows and the shown total count; later pages append rows to the
            // adapter and leftList and refresh only the left column.
            if (page == 0) {
                leftList.clear();
                for (AdvanceFreightStatisticsListBean.ContentBean statisticsDetailBean : AdvanceFreightStatisticsBean.getContent()) {
                    this.leftList.add(statisticsDetailBean.getOrderNo());
                }
                contentAdapter.update(AdvanceFreightStatisticsBean.getContent());
                mytablayout_arrival.setContent(leftList, bottomList, AdvanceFreightStatisticsBean.getTotalElements());
            } else {
                for (AdvanceFreightStatisticsListBean.ContentBean statisticsDetailBean : AdvanceFreightStatisticsBean.getContent()) {
                    leftList.add(statisticsDetailBean.getOrderNo());
                }
                contentAdapter.addData(AdvanceFreightStatisticsBean.getContent());
                mytablayout_arrival.updateContent(leftList);
            }

            // Load-more stays on while this is not the last page and there are elements. For
            // example, with getTotalPages 3, page 1 gives 3 != 2, so it stays on; page 2 gives 3
            // == 3, so it turns off.
            if (AdvanceFreightStatisticsBean != null && AdvanceFreightStatisticsBean.getTotalPages() != page + 1 && AdvanceFreightStatisticsBean.getContent() != null && AdvanceFreightStatisticsBean.getTotalElements() != 0) {
                mytablayout_arrival.setEnableLoadMore(true);
            } else {
                mytablayout_arrival.setEnableLoadMore(false);
            }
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
        // Besides showing the message, closes the loading dialog and ends the table's refresh and
        // load states, so the user can pull or load again.
        loadingDialog.dismiss();
        Utils.shortToast(getActivity(), msg);
        mytablayout_arrival.finishRefreshAndLoad();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = this.getActivity();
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
