/*
 * Shows a paged, sortable table of balance records for one organization, fetched through the
 * presenter and narrowed by a date range and a popup filter. onCreate builds the shared filter
 * bean from the intent and defaults it to roughly the last three months, then initView wires the
 * sort, refresh, load-more and row-click listeners and requests the first page. Results arrive in
 * getListSuccess, which replaces or appends rows depending on mPage, while showToast handles
 * failures. Every request path reads the same profitListBean and mPage, so each one sets the page
 * before calling getListInfo.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.BalanceDetailBean;
import com.vallania.yjwl_inside.bean.BalanceStatisticsBean;
import com.vallania.yjwl_inside.bean.BalanceStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.BalanceStatisticsListBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.iface.statistics.IBalanceStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.BalanceStatisticsPresent;
import com.vallania.yjwl_inside.ui.set.activity.BalanceInfoActivity;
import com.vallania.yjwl_inside.ui.set.activity.CashInInfoActivity;
import com.vallania.yjwl_inside.ui.statistics.adapter.BalanceInfoStatisticsAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.BalanceInfoPopWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BalanceStatisticsInfoActivity extends BaseActivity implements IBalanceStatisticsView {
    /**
     * Built with this activity as the view, so its results come back through getListSuccess,
     * showLoading and showToast.
     */
    BalanceStatisticsPresent mPresent;

    @BindView(R.id.layout_balance_info)
    MyStatisticsTableLayout mTableLayout;

    private List<StatisticsAdapterBean> mTitleList;
    private List<String> mLeftList = new ArrayList<>();
    private List<StatisticsAdapterBean> mBottomList = new ArrayList<>();
    private BalanceInfoStatisticsAdapter contentAdapter;

    private BalanceInfoPopWindow mPopWindow;
    /**
     * Zero-based page index; 0 means the next response replaces the table instead of appending to
     * it.
     */
    private int mPage = 0;
    /**
     * The one filter object reused by every request; sorting and the popup query change it in
     * place.
     */
    private BalanceStatisticsFiltrateBean profitListBean;
    /**
     * Formats only the day, so the callers append a time to cover whole days.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresent = new BalanceStatisticsPresent(this, this);
        // The launching intent must supply a serializable filter under this key, because the bean
        // is dereferenced immediately below.
        profitListBean = (BalanceStatisticsFiltrateBean) getIntent().getSerializableExtra("profitListBean");
        // Falls back to 0 when the intent carries no orgId.
        Long orgId = getIntent().getLongExtra("orgId",0L);
        profitListBean.setOrgId(orgId);
        Calendar startCalendar = Calendar.getInstance();
        // Calendar is lenient here, so a negative month rolls into the previous year: in February
        // (MONTH 1) the value -2 becomes November of last year. A day such as the 31st can also
        // overflow into the next month.
        int month = startCalendar.get(Calendar.MONTH) - 3;    // 月份
        startCalendar.set(Calendar.MONTH, month);
        Calendar endCalendar = Calendar.getInstance();
        // The range runs from midnight on the start day to 23:59:59 today.
        profitListBean.setStartDate(sdf.format(startCalendar.getTime()) + " 00:00:00");
        profitListBean.setEndDate(sdf.format(endCalendar.getTime()) + " 23:59:59");
        initView();
    }

    private void initView() {
        // Default sort: the "AES" direction with an empty property.
        profitListBean.setDirection("AES");
        profitListBean.setProperty("");
        mTableLayout.setTitle(mTitleList);
        contentAdapter = new BalanceInfoStatisticsAdapter(mContext);
        mTableLayout.setContentAdapter(contentAdapter);

        mTableLayout.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                // Any sort change restarts paging from the first page, and a null item restores
                // the default sort.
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
        //请求第一页
        mPage = 0;
        // The first request passes true, while pull-to-refresh and load-more pass false.
        mPresent.getListInfo(profitListBean, mPage, true);

        //手动下拉刷新回调，
        mTableLayout.setTableRefreshListener(() -> {
            mPage = 0;
            mPresent.getListInfo(profitListBean, mPage, false);
        });

        //加载更多回调，
        mTableLayout.setTableLoadMoreListener(() -> {
            // Pre-increment asks for the page after the last loaded one; showToast steps it back
            // if the request fails.
            mPresent.getListInfo(profitListBean, ++mPage, false);
        });

        contentAdapter.setClickItemListener(new BalanceInfoStatisticsAdapter.ClickItemListener() {
            @Override
            public void onItemClick(BalanceStatisticsBean itemData,String type) {
                // Ignores the tap when Utils.isDoubleClick reports a repeat, so one tap opens one
                // detail screen.
                if (Utils.isDoubleClick()) {
                    return;
                }
                // Copies the row into a detail bean, with the row's outTradeNo becoming the
                // dealNo.
                BalanceDetailBean bean = new BalanceDetailBean();
                bean.setAmountTypeStr(itemData.getAmountTypeAsString());
                bean.setAmountType(itemData.getAmountType());
                bean.setAmount(itemData.getAmount());
                bean.setCreateTime(itemData.getCreateTime());
                bean.setDealNo(itemData.getOutTradeNo());
                bean.setRemark(itemData.getRemark());
                bean.setAmountTypeShow(itemData.getAmountTypeShow());
                bean.setId(itemData.getId());
                // ADVANCE and DISTRIBUTION rows open BalanceInfoActivity; every other type,
                // including a null amountType, opens CashInInfoActivity.
                if ("ADVANCE".equals(itemData.getAmountType()) || "DISTRIBUTION".equals(itemData.getAmountType())) {
                    Intent intent = new Intent(mContext,BalanceInfoActivity.class);
                    intent.putExtra("bean",bean);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext,CashInInfoActivity.class);
                    intent.putExtra("bean",bean);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_balance_info_statistics;
    }

    @Override
    protected void initBundleData() {
        mTitleList = new ArrayList<>();
        // Each header column gets a label, a width, and the field name stored with that column;
        // the footer built in getListSuccess reuses the same widths (160, 120, 120, 120).
        mTitleList.add(new StatisticsAdapterBean("时间", 160, "createTime"));
        mTitleList.add(new StatisticsAdapterBean("类型", 120, "amountType"));
        mTitleList.add(new StatisticsAdapterBean("金额", 120, "amount"));
        mTitleList.add(new StatisticsAdapterBean("余额", 120, "balance"));
    }

    @OnClick({R.id.app_title_left_btn, R.id.app_title_right_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_left_btn:
                finish();
                break;
            case R.id.app_title_right_txt:
                // The popup and its listener are created on the first click only and reused
                // afterwards.
                if (mPopWindow == null) {
                    mPopWindow = new BalanceInfoPopWindow((BaseActivity) mContext, findViewById(R.id.v_top),false).builder();
                    mPopWindow.setOnQueryListener(new BalanceInfoPopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(BalanceStatisticsFiltrateBean bean) {
                            bean.setDirection(profitListBean.getDirection());
                            bean.setProperty(profitListBean.getProperty());
                            // Popup dates arrive without a time, so whole days are appended as in
                            // onCreate; the query then restarts from page 0.
                            profitListBean.setStartDate(bean.getStartDate() + " 00:00:00");
                            profitListBean.setEndDate(bean.getEndDate() + " 23:59:59");
                            profitListBean.setAmountType(bean.getAmountType());
                            profitListBean.setOutTradeNo(bean.getOutTradeNo());
                            mPage = 0;
                            mPresent.getListInfo(profitListBean, mPage, true);
                        }
                    });
                }
                mPopWindow.show(view);
                break;
        }
    }

    @Override
    public void getListSuccess(BalanceStatisticsListBean listBean) {
        // The loading dialog and the refresh and load indicators are cleared before any branch, so
        // an empty response still stops them.
        loadingDialog.dismiss();
        mTableLayout.finishRefreshAndLoad();
        // The footer is rebuilt from scratch on every response.
        mBottomList.clear();
        // An empty result on the first page clears the table. On a later page it leaves the loaded
        // rows untouched and returns before the load-more flag is updated.
        if (listBean == null || listBean.getContent() == null || listBean.getContent().size() == 0) {
            //显示空界面
            if (mPage == 0) {
                mLeftList.clear();
                contentAdapter.removeAll();
                mTableLayout.setContent(mLeftList, mBottomList, 0);
            }
            return;
        }
        // When content is present, the totals object is read without a null check.
        BalanceStatisticsBean totalObject = listBean.getTotalObject();

        // Footer row: dashes under time and type, then the total amount and total balance.
        mBottomList.add(new StatisticsAdapterBean("-", 160));
        mBottomList.add(new StatisticsAdapterBean("-", 120));
        mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getAmount()), 120));
        mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getBalance()), 120));
            // The first page replaces the left column of trade numbers and the adapter data; later
            // pages append to both.
            if (mPage == 0) {
                //第一页
                mLeftList.clear();
                for (BalanceStatisticsBean bean : listBean.getContent()) {
                    mLeftList.add(bean.getOutTradeNo());
                }
                contentAdapter.update(listBean.getContent());
                mTableLayout.setContent(mLeftList, mBottomList, listBean.getTotalElements());
            } else {
                for (BalanceStatisticsBean bean : listBean.getContent()) {
                    mLeftList.add(bean.getOutTradeNo());
                }
                contentAdapter.addData(listBean.getContent());
                mTableLayout.updateContent(mLeftList);
            }
            //判断是否禁用上拉加载更多
            if (listBean == null || listBean.getTotalPages() == mPage + 1 || listBean.getContent() == null || listBean.getTotalElements() == 0) {
                mTableLayout.setEnableLoadMore(false);
            } else {
                mTableLayout.setEnableLoadMore(true);
            }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Serves as the failure path: it clears the same indicators as a successful load before
        // showing the message.
        loadingDialog.dismiss();
        Utils.shortToast(mContext,msg);
        mTableLayout.finishRefreshAndLoad();
        // A failed load-more returns to the last loaded page so the next attempt asks for it again.
        if (mPage > 0) {
            mPage--;
        }
    }
}
