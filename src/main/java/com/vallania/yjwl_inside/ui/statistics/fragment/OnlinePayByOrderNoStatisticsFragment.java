/*
 * Shows the online-payment report as a table queried by order number: a filter popup supplies
 * criteria, the presenter fetches pages, and getListSuccess fills the left column with order
 * numbers, the row adapter with records and the footer with totals. profitListBean holds the
 * shared query state. initView seeds it, the popup replaces it but keeps the sort, and title
 * clicks change its sort. Refresh and load-more send it along with mPage. Tapping a row opens a
 * detail screen carrying the order number and the current criteria.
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
import com.vallania.yjwl_inside.bean.OnlinePayQueryFiltrateBean;
import com.vallania.yjwl_inside.bean.OnlinePayQueryStatisticsBean;
import com.vallania.yjwl_inside.bean.OnlinePayQueryStatisticsListBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.statistics.IOnlinePayQueryStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.OnlinePayQueryStatisticsPresent;
import com.vallania.yjwl_inside.ui.statistics.activity.OnlineOrderNoDetailStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.OnlinePayQueryStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.adapter.OnlinePayByOrderNoStatisticsAdapter;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.OnlinePayQueryByOrderNoFiltratePopWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Des: 在线支付报表-单号查询Fragment
 */
public class OnlinePayByOrderNoStatisticsFragment extends BaseFragment implements IOnlinePayQueryStatisticsView {

    @BindView(R.id.mytablayout_online_pay)
    MyStatisticsTableLayout mTableLayout;//表格布局
    OnlinePayQueryStatisticsPresent mPresent;
    private List<StatisticsAdapterBean> mTitleList;
    /**
     * Order numbers for the left column; replaced on page 0 and appended to on later pages.
     */
    private List<String> mLeftList = new ArrayList<>();
    /**
     * Footer totals; rebuilt from scratch on every successful response.
     */
    private List<StatisticsAdapterBean> mBottomList = new ArrayList<>();
    private OnlinePayByOrderNoStatisticsAdapter contentAdapter;
    /**
     * Zero-based index of the page last requested.
     */
    private int mPage = 0;
    /**
     * Set only by the load-more listener and cleared on success or in showToast, so showToast can
     * tell a failed load-more from other failures.
     */
    private boolean mLoadingMore = false;
    private OnlinePayQueryStatisticsActivity activity;
    private OnlinePayQueryByOrderNoFiltratePopWindow mPopWindow;
    /**
     * Current query criteria, shared by the popup, the sort handler, refresh, load-more and the
     * detail intent.
     */
    private OnlinePayQueryFiltrateBean profitListBean = new OnlinePayQueryFiltrateBean();
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Begin and end both start as now, so the initial date range covers a single day.
     */
    private Calendar selectedDateBegin = Calendar.getInstance();
    private Calendar selectedDateEnd = Calendar.getInstance();

    @Override
    public int getContentViewId() {
        return R.layout.fragment_online_pay_query_statistics;
    }


    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Both casts require the host to be an OnlinePayQueryStatisticsActivity (a
        // BaseFragmentActivity); any other host throws ClassCastException.
        mPresent = new OnlinePayQueryStatisticsPresent(this, (BaseFragmentActivity) getActivity());
        activity = (OnlinePayQueryStatisticsActivity) getActivity();

        initView();
        // 筛选
        activity.tv_query_orderno.setOnClickListener(view -> showPop(view));
        // The filter popup opens as soon as the fragment is set up.
        showPop(activity.tv_query_orderno);
    }

    public void showPop(View view) {
        // Posting to the view's queue shows the popup after the current UI work is done, not
        // during setup.
        view.post(new Runnable() {
            @Override
            public void run() {
                // The popup and its listener are built once and reused on later clicks.
                if (mPopWindow == null) {
                    mPopWindow = new OnlinePayQueryByOrderNoFiltratePopWindow(activity,
                            activity.v_top).builder();
                    mPopWindow.setOnQueryListener(new OnlinePayQueryByOrderNoFiltratePopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(OnlinePayQueryFiltrateBean bean) {

                            // The new criteria inherit the current sort direction and property, so
                            // changing the filter keeps the chosen sort column.
                            bean.setDirection(profitListBean.getDirection());
                            bean.setProperty(profitListBean.getProperty());
                            profitListBean = bean;
                            mPage = 0;
                            // Filter queries pass true here, while refresh and load-more pass
                            // false.
                            mPresent.getOnlineOrderNoList(profitListBean, mPage, true);
                        }
                    });
                }
                mPopWindow.show(view);
            }
        });
    }

    // 工厂方法
    public static OnlinePayByOrderNoStatisticsFragment newInstance() {
        OnlinePayByOrderNoStatisticsFragment fragment = new OnlinePayByOrderNoStatisticsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void initView() {
        // Dates are sent as yyyy-MM-dd strings.
        profitListBean.setBusinessStartDate(sdf.format(selectedDateBegin.getTime()));
        profitListBean.setBusinessEndDate(sdf.format(selectedDateEnd.getTime()));
        UserInfo userInfo = PreferencesService.getInstence(getActivity()).getUserInfo();

        // Uses the logged-in user's parent org code and falls back to a fixed code when there is
        // no user or the code is empty.
        if (userInfo!=null&& !TextUtils.isEmpty(userInfo.getParentOrgCode())){
            profitListBean.setOperationBranchCode(userInfo.getParentOrgCode());
        }else {
            profitListBean.setOperationBranchCode("000001");
        }

        // 设置标题栏数据
        mTitleList = new ArrayList<>();
        mTitleList.add(new StatisticsAdapterBean("线上支付金额", "payAmount"));
        mTitleList.add(new StatisticsAdapterBean("当前运输状态", "status"));
        mTitleList.add(new StatisticsAdapterBean("开单时间", 160, "billingDate"));
        mTitleList.add(new StatisticsAdapterBean("签收时间", 160, "signForDate"));
        mTitleList.add(new StatisticsAdapterBean("开单实收", "takeAmount"));
        mTitleList.add(new StatisticsAdapterBean("提货应收", "signAmount"));


        mTableLayout.setTitle(mTitleList);
        contentAdapter = new OnlinePayByOrderNoStatisticsAdapter(getActivity());
        mTableLayout.setContentAdapter(contentAdapter);
        contentAdapter.setClickItemListener(new OnlinePayByOrderNoStatisticsAdapter.ClickItemListener() {
            @Override// 跳转详情页面
            public void onItemClick(OnlinePayQueryStatisticsBean itemData) {
                Intent intent = new Intent(activity, OnlineOrderNoDetailStatisticsActivity.class);
                intent.putExtra("orderNo", itemData.getOrderNo());
                intent.putExtra("inOutType", itemData.getInOutType());
                // The whole criteria bean is passed so the detail screen can query with the same
                // filter.
                intent.putExtra("profitListBean", profitListBean);
                startActivity(intent);
            }
        });

        mTableLayout.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(final StatisticsAdapterBean itemData) {
                // Sorting restarts paging at page 0.
                mPage = 0;

                if (itemData != null) {
                    profitListBean.setDirection(itemData.getDirection());
                    profitListBean.setProperty(itemData.getProperty());
                } else {
                    profitListBean.setDirection("AES");
                    profitListBean.setProperty("");
                }

                mTableLayout.autoRefresh();
            }
        });

        mTableLayout.setTableRefreshListener(() -> {
            mPage = 0;
            mPresent.getOnlineOrderNoList(profitListBean, mPage, false);
        });

        mTableLayout.setTableLoadMoreListener(() -> {
            mLoadingMore = true;
            // Pre-increment requests the next page, for example mPage 0 requests page 1. showToast
            // undoes this if the request fails.
            mPresent.getOnlineOrderNoList(profitListBean, ++mPage, false);
        });
    }

    @Override
    public void getListSuccess(OnlinePayQueryStatisticsListBean listBean) {
        mLoadingMore = false;
        loadingDialog.dismiss();
        mTableLayout.finishRefreshAndLoad();

        // Cleared even when the response is empty, so an empty result shows an empty footer.
        mBottomList.clear();
        if (listBean != null && listBean.getContent() != null && listBean.getContent().size() != 0) {
            OnlinePayQueryStatisticsBean totalObject = listBean.getTotalObject();
            if (totalObject != null) {
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(listBean.getTotalObject().getPayAmount())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(listBean.getTotalObject().getStatus())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(listBean.getTotalObject().getBillingDate()), 160));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(listBean.getTotalObject().getSignForDate()), 160));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(listBean.getTotalObject().getTakeAmount())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(listBean.getTotalObject().getSignAmount())));
            }

            // Page 0 replaces the rows, the left column and the total count. Later pages only
            // append rows and refresh the left column.
            if (mPage == 0) {
                mLeftList.clear();
                for (OnlinePayQueryStatisticsBean bean : listBean.getContent()){
                    mLeftList.add(bean.getOrderNo());
                }
                contentAdapter.update(listBean.getContent());
                mTableLayout.setContent(mLeftList, mBottomList, listBean.getTotalElements());
            } else {
                for (OnlinePayQueryStatisticsBean bean : listBean.getContent()){
                    mLeftList.add(bean.getOrderNo());
                }
                contentAdapter.addData(listBean.getContent());
                mTableLayout.updateContent(mLeftList);
            }
            // Stops paging on the last page: with totalPages 3 and mPage 2, 2 + 1 equals 3, so
            // load-more is disabled.
            if (listBean == null || listBean.getTotalPages() == mPage + 1 || listBean.getContent() == null || listBean.getTotalElements() == 0) {
                mTableLayout.setEnableLoadMore(false);
                return;
            }
            mTableLayout.setEnableLoadMore(true);
        } else {
            // An empty response disables load-more. On page 0 it empties the table; on a later
            // page the existing rows stay and mPage is not rolled back.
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
        loadingDialog.dismiss();
        // Only a failed load-more rolls the page back, for example mPage 2 back to 1, so the next
        // load-more asks for page 2 again.
        if (mLoadingMore && mPage > 0) {
            mPage--;
        }
        mLoadingMore = false;
        Utils.shortToast(getActivity(), msg);
        // Ends the refresh or load-more indicator, so the table does not stay in a loading state
        // after an error.
        mTableLayout.finishRefreshAndLoad();
    }
}
