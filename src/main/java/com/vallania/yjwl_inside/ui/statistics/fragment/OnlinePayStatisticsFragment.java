/*
 * Shows online payment records as a paged, sortable table whose rows are filtered through a pop-up
 * filter window. Setup creates the presenter, builds the columns and table listeners, and then
 * opens the filter. A query from the filter, a pull refresh, a header sort or a load-more each
 * send the shared filter bean and the page index to the presenter. The presenter answers through
 * getListSuccess, or through showToast on failure. profitListBean, mPage, mLeftList and
 * mLoadingMore are shared by all of these paths, so each path resets or adjusts them before it
 * sends a request.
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
import com.vallania.yjwl_inside.bean.OnlinePayQueryFiltrateBean;
import com.vallania.yjwl_inside.bean.OnlinePayQueryStatisticsBean;
import com.vallania.yjwl_inside.bean.OnlinePayQueryStatisticsListBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.OrganChooseListener;
import com.vallania.yjwl_inside.iface.statistics.IOnlinePayQueryStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.OnlinePayQueryStatisticsPresent;
import com.vallania.yjwl_inside.ui.main.activity.OrganChooseActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.OnlinePayQueryStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.adapter.OnlinePayQueryStatisticsAdapter;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.OnlinePayQueryFiltratePopWindow;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OnlinePayStatisticsFragment extends BaseFragment implements IOnlinePayQueryStatisticsView {
    @BindView(R.id.mytablayout_online_pay)
    MyStatisticsTableLayout mTableLayout;
    /**
     * Gets this fragment as its view, so its results come back through getListSuccess and
     * showToast.
     */
    OnlinePayQueryStatisticsPresent mPresent;
    private OnlinePayQueryFiltratePopWindow mPopWindow;
    private List<StatisticsAdapterBean> mTitleList;
    /**
     * Order numbers for the left column, one for each loaded row, in the same order as the
     * adapter's rows.
     */
    private List<String> mLeftList = new ArrayList<>();
    /**
     * Totals row, rebuilt from scratch on each successful response.
     */
    private List<StatisticsAdapterBean> mBottomList = new ArrayList<>();

    private OnlinePayQueryStatisticsAdapter contentAdapter;
    /**
     * Zero-based index of the last requested page. A new query, a refresh or a sort sets it to 0,
     * and a load-more increments it before its request is sent.
     */
    private int mPage = 0;
    /**
     * True while a load-more request is outstanding, so a failed page can be requested again.
     */
    private boolean mLoadingMore = false;
    /**
     * Filter and sort sent with every request. The filter window replaces it, but the current sort
     * direction and property are carried over.
     */
    private OnlinePayQueryFiltrateBean profitListBean = new OnlinePayQueryFiltrateBean();
    private OnlinePayQueryStatisticsActivity activity;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_online_pay_query_statistics;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        mPresent = new OnlinePayQueryStatisticsPresent(this, (BaseFragmentActivity) getActivity());
        // Must be assigned before showPop runs, because the posted runnable reads activity.v_top
        // to build the window.
        activity = (OnlinePayQueryStatisticsActivity) getActivity();
        initView();
        activity.tv_query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop(v);
            }
        });
        // Opens the filter straight away. This method sends no list request itself; the first data
        // arrives after the user queries or refreshes.
        showPop(activity.tv_query);
    }

    public void showPop(View v) {
        // Posting defers building and showing the window to a later pass of the UI thread instead
        // of running it inside the current call.
        v.post(new Runnable() {
            @Override
            public void run() {
                // The window is built only once and then reused, so its selections persist between
                // openings.
                if (mPopWindow == null) {
                    mPopWindow = new OnlinePayQueryFiltratePopWindow(activity, activity.v_top).builder();

                    mPopWindow.setOnQueryListener(new OnlinePayQueryFiltratePopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(OnlinePayQueryFiltrateBean data) {
                            // Keeps the sort chosen from the table header, so a new filter query
                            // does not lose the current ordering.
                            data.setDirection(profitListBean.getDirection());
                            data.setProperty(profitListBean.getProperty());
                            profitListBean = data;
                            mPage = 0;
                            // Passes true here, while the refresh and load-more paths pass false.
                            mPresent.getProportionList(profitListBean, mPage, true);
                        }
                    });
                    mPopWindow.setOrganChooseListener(new OrganChooseListener() {
                        @Override
                        public void chooseListener(String flag, List<OrganItemBean> listItemData) {
                            // The organ picker is started for a result; its selection comes back
                            // through onActivityResult under request code 10086.
                            Intent mIntent = new Intent(getActivity(), OrganChooseActivity.class);
                            mIntent.putExtra("flag", "notBusiness");
                            mIntent.putExtra("type", flag);
                            mIntent.putExtra("selectDate", (Serializable) listItemData);
                            mIntent.putExtra("title", flag);
                            startActivityForResult(mIntent, 10086);
                        }
                    });
                }
                mPopWindow.show(v);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled. The selected list is written back into the filter window,
        // and is dropped if the window was never built.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10086:
                    List<OrganItemBean> listItemDate = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
                    if (mPopWindow != null) {
                        mPopWindow.setOrgan(listItemDate);
                    }
                    break;
            }
        }
    }


    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static OnlinePayStatisticsFragment newInstance() {
        OnlinePayStatisticsFragment fragment = new OnlinePayStatisticsFragment();
        //Bundle参数传递，// 使用 setArguments(bundle) 传递初始化参数
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both calendars take the current time, so the default business date range runs from today to
     * today, each formatted as year-month-day.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private Calendar selectedDateBegin = Calendar.getInstance();
    private Calendar selectedDateEnd = Calendar.getInstance();

    private void initView() {
        profitListBean.setBusinessStartDate(sdf.format(selectedDateBegin.getTime()));
        profitListBean.setBusinessEndDate(sdf.format(selectedDateEnd.getTime()));
        UserInfo userInfo = PreferencesService.getInstence(getActivity()).getUserInfo();
        // Uses the user's parent org code when it is present and non-empty; otherwise falls back
        // to "000001".
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
            profitListBean.setOperationBranchCode(userInfo.getParentOrgCode());
        } else {
            profitListBean.setOperationBranchCode("000001");
        }

        // Each column has a title, an optional width and a field key. The totals row in
        // getListSuccess is built by position, so its 17 cells must keep the same order and widths
        // as these 17 columns.
        mTitleList = new ArrayList<>();
        mTitleList.add(new StatisticsAdapterBean("交易时间", 160, "businessTime"));
        mTitleList.add(new StatisticsAdapterBean("创建时间", 160, "createDate"));
        mTitleList.add(new StatisticsAdapterBean("金额", "amount"));
        mTitleList.add(new StatisticsAdapterBean("支付类型", "paymentType"));
        mTitleList.add(new StatisticsAdapterBean("账务类型", "accountingType"));
        mTitleList.add(new StatisticsAdapterBean("操作类型", "operationType"));
        mTitleList.add(new StatisticsAdapterBean("业务单号", 250, "outTradeNo"));
        mTitleList.add(new StatisticsAdapterBean("商户单号", 250, "channelbrn"));
        mTitleList.add(new StatisticsAdapterBean("状态", "payStatus"));
        mTitleList.add(new StatisticsAdapterBean("当前运输状态", "status"));
        mTitleList.add(new StatisticsAdapterBean("开单时间", 160, "billingDate"));
        mTitleList.add(new StatisticsAdapterBean("签收时间", 160, "signDate"));
        mTitleList.add(new StatisticsAdapterBean("开单实收", "takeAmount"));
        mTitleList.add(new StatisticsAdapterBean("提货应收", "signAmount"));
        mTitleList.add(new StatisticsAdapterBean("操作人", "creator"));
        mTitleList.add(new StatisticsAdapterBean("操作部门", 120, "operationOrg"));
        mTitleList.add(new StatisticsAdapterBean("结算分公司", "filialeName"));
        mTableLayout.setTitle(mTitleList);

        contentAdapter = new OnlinePayQueryStatisticsAdapter(getActivity());

        mTableLayout.setContentAdapter(contentAdapter);

        // A header click starts again from the first page. It copies the sort from the clicked
        // bean, or clears the sort property when the bean is null, and then asks the table to
        // refresh.
        mTableLayout.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean bean) {
                mPage = 0;

                if (bean != null) {
                    profitListBean.setDirection(bean.getDirection());
                    profitListBean.setProperty(bean.getProperty());
                } else {
                    //点击表头时，实现表格排序时需要
                    profitListBean.setDirection("AES");
                    profitListBean.setProperty("");
                }
                mTableLayout.autoRefresh();
            }
        });
        // A pull refresh always requests page 0 with the current filter.
        mTableLayout.setTableRefreshListener(() -> {
            mPage = 0;
            mPresent.getProportionList(profitListBean, mPage, false);
        });
        // Sets the flag and pre-increments the page. If mPage is 2, page 3 is requested, and
        // showToast steps the index back to 2 if that request fails.
        mTableLayout.setTableLoadMoreListener(() -> {
            mLoadingMore = true;
            mPresent.getProportionList(profitListBean, ++mPage, false);
        });
    }

    @Override
    public void getListSuccess(OnlinePayQueryStatisticsListBean data) {
        // Any response ends a pending load-more.
        mLoadingMore = false;
        loadingDialog.dismiss();
        mTableLayout.finishRefreshAndLoad();

        // The totals row is filled only when the page has content and a total object. Otherwise an
        // empty bottom list goes to the table.
        mBottomList.clear();
        if (data != null && data.getContent() != null && data.getContent().size() != 0) {
            if (data.getTotalObject() != null) {
                mBottomList.add(new StatisticsAdapterBean("-", 160));
                mBottomList.add(new StatisticsAdapterBean("-", 160));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(data.getTotalObject().getAmount())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(data.getTotalObject().getPaymentType())));
                mBottomList.add(new StatisticsAdapterBean("-"));
                mBottomList.add(new StatisticsAdapterBean("-"));
                mBottomList.add(new StatisticsAdapterBean("-", 250));
                mBottomList.add(new StatisticsAdapterBean("-", 250));
                mBottomList.add(new StatisticsAdapterBean("-"));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(data.getTotalObject().getStatus())));
                mBottomList.add(new StatisticsAdapterBean("-", 160));
                mBottomList.add(new StatisticsAdapterBean("-", 160));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(data.getTotalObject().getTakeAmount())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(data.getTotalObject().getSignAmount())));
                mBottomList.add(new StatisticsAdapterBean("-"));
                mBottomList.add(new StatisticsAdapterBean("-", 120));
                mBottomList.add(new StatisticsAdapterBean("-"));
            }

            // Page 0 replaces the left column and the adapter, and passes the total element count.
            // Later pages only append rows and update the left column, so the totals and count
            // from page 0 stay in place.
            if (mPage == 0) {
                mLeftList.clear();
                for (OnlinePayQueryStatisticsBean bean : data.getContent()) {
                    mLeftList.add(bean.getOrderNo());
                }
                contentAdapter.update(data.getContent());
                mTableLayout.setContent(mLeftList, mBottomList, data.getTotalElements());
            } else {
                for (OnlinePayQueryStatisticsBean bean : data.getContent()) {
                    mLeftList.add(bean.getOrderNo());
                }
                contentAdapter.addData(data.getContent());
                mTableLayout.updateContent(mLeftList);
            }
            // Load-more stays enabled until the page just loaded is the last one. With totalPages
            // 3, mPage 1 gives 3 != 2, so it is enabled; mPage 2 gives 3 == 3, so it is disabled.
            if (data != null && data.getTotalPages() != mPage + 1 && data.getContent() != null && data.getTotalElements() != 0) {
                mTableLayout.setEnableLoadMore(true);
            } else {
                mTableLayout.setEnableLoadMore(false);
            }
        } else {
            // An empty response turns off load-more. On page 0 the table is cleared; on a later
            // page the rows already shown are kept.
            mTableLayout.setEnableLoadMore(false);
            if (mPage == 0) {
                mLeftList.clear();
                contentAdapter.removeAll();
                mTableLayout.setContent(mLeftList, mBottomList, 0);
            }
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Acts as the failure callback. The page index is rolled back only for a pending load-more
        // past page 0, so the next load-more asks for the same page again.
        if (mLoadingMore && mPage > 0) {
            mPage--;
        }
        mLoadingMore = false;
        loadingDialog.dismiss();
        Utils.shortToast(getActivity(), msg);
        mTableLayout.finishRefreshAndLoad();
    }

}
