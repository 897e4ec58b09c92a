/*
 * Shows one driver's balance transactions as a paged, sortable table, opened from the driver
 * balance list with its filter bean and the driver's id. onCreate narrows that filter to the
 * driver and to the current day, and initView then requests page 0 at once. Sort, refresh,
 * load-more and the popup query all change the shared profitListBean and mPage before calling the
 * presenter's getListInfo. getListSuccess uses mPage == 0 to decide between replacing and
 * appending rows. Tapping a row opens one of two detail screens, chosen by the row's business
 * type.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.BalanceStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.DriverBalanceStatisticsBean;
import com.vallania.yjwl_inside.bean.DriverBalanceStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.DriverBalanceStatisticsListBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.iface.statistics.IDriverBalanceStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.DriverBalanceStatisticsPresent;
import com.vallania.yjwl_inside.ui.statistics.adapter.DriverBalanceInfoStatisticsAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.BalanceInfoPopWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 司机余额统计详情
 */
public class DriverBalanceStatisticsInfoActivity extends BaseActivity implements IDriverBalanceStatisticsView {
    /**
     * Frozen left column, one trade number per loaded row, in the same order as the adapter's
     * rows.
     */
    private List<String> mLeftList = new ArrayList<>();
    /**
     * mTitleList is built in initBundleData; mBottomList is the footer, rebuilt on every
     * successful load.
     */
    private List<StatisticsAdapterBean> mTitleList, mBottomList = new ArrayList<>();
    private DriverBalanceInfoStatisticsAdapter contentAdapter;

    DriverBalanceStatisticsPresent mPresent;
    @BindView(R.id.layout_balance_info)
    MyStatisticsTableLayout mTableLayout;
    private BalanceInfoPopWindow mPopWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresent = new DriverBalanceStatisticsPresent(this, this);
        // Reads the keys the list screen puts in its intent; a missing driverId gives -1.
        profitListBean = (DriverBalanceStatisticsFiltrateBean) getIntent().getSerializableExtra("profitListBean");
        int driverId = getIntent().getIntExtra("driverId", -1);
        profitListBean.setDriverId(driverId);
        // Limits the range to today: the date formatted as yyyy-MM-dd, from 00:00:00 to 23:59:59.
        profitListBean.setStartDate(sdf.format(Calendar.getInstance().getTime()) + " 00:00:00");
        profitListBean.setEndDate(sdf.format(Calendar.getInstance().getTime()) + " 23:59:59");
        initView();
    }

    private void initView() {
        // Resets the sort inherited from the list screen, whose columns differ from this table's.
        profitListBean.setDirection("AES");
        profitListBean.setProperty("");
        mTableLayout.setTitle(mTitleList);
        contentAdapter = new DriverBalanceInfoStatisticsAdapter(mContext);
        mTableLayout.setContentAdapter(contentAdapter);
        // Tapping a header changes the sort and reloads page 0 through autoRefresh and the refresh
        // listener.
        mTableLayout.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                /**
                 * 刷新数据
                 */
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

        // Unlike the list screen, the first page loads immediately, without waiting for the popup.
        mPage = 0;
        mPresent.getListInfo(
                profitListBean,
                mPage,
                true
        );

        mTableLayout.setTableRefreshListener(() -> {
            /**
             * 刷新数据
             */
            mPage = 0;
            mPresent.getListInfo(
                    profitListBean,
                    mPage,
                    false
            );
        });

        // Pre-increment, so after page 0 this asks for page 1; showToast hands the page back if
        // the request fails.
        mTableLayout.setTableLoadMoreListener(() -> {
            mPresent.getListInfo(
                    profitListBean,
                    ++mPage,
                    false
            );
        });
        contentAdapter.setClickItemListener(new DriverBalanceInfoStatisticsAdapter.ClickItemListener() {
            @Override
            public void onItemClick(DriverBalanceStatisticsBean itemData, String type) {
                // Ignores rapid repeated taps so only one detail screen opens.
                if (Utils.isDoubleClick())
                    return;
                // Rows of type "SHARE_GRANT" open DriverBalanceInfoActivity; every other type
                // opens DriverCashInInfoActivity.
                if ("SHARE_GRANT".equals(itemData.getBusinessType())) {
                    Intent intent = new Intent(mContext, DriverBalanceInfoActivity.class);
                    intent.putExtra("bean", itemData);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, DriverCashInInfoActivity.class);
                    intent.putExtra("bean", itemData);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Zero-based index of the last requested page.
     */
    private int mPage = 0;
    private DriverBalanceStatisticsFiltrateBean profitListBean;
    /**
     * Date-only pattern; time-of-day bounds are appended as text wherever it is used.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected int getContentViewId() {
        return R.layout.activity_balance_info_statistics;
    }

    @Override
    protected void initBundleData() {
        mTitleList = new ArrayList<>();
        mTitleList.add(new StatisticsAdapterBean("时间", 160, "createTime"));
        mTitleList.add(new StatisticsAdapterBean("类型", 120, "businessType"));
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
                // The popup is built once and reused, so its fields keep their values between
                // openings.
                if (mPopWindow == null) {
                    mPopWindow = new BalanceInfoPopWindow((BaseActivity) mContext, findViewById(R.id.v_top),true).builder();
                    mPopWindow.setOnQueryListener(new BalanceInfoPopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(BalanceStatisticsFiltrateBean bean) {
                            bean.setDirection(profitListBean.getDirection());
                            bean.setProperty(profitListBean.getProperty());
                            // Maps the popup's fields onto the shared filter: dates widened to
                            // whole days, amount type into business type, out trade number into
                            // trade number. The driver id and sort are kept.
                            profitListBean.setStartDate(bean.getStartDate() + " 00:00:00");
                            profitListBean.setEndDate(bean.getEndDate() + " 23:59:59");
                            profitListBean.setBusinessType(bean.getAmountType());
                            profitListBean.setTradeNo(bean.getOutTradeNo());
                            mPage = 0;
                            mPresent.getListInfo(
                                    profitListBean,
                                    mPage,
                                    true
                            );
                        }
                    });
                }
                mPopWindow.show(view);
                break;
        }
    }

    @Override
    public void getListSuccess(DriverBalanceStatisticsListBean listBean) {
        loadingDialog.dismiss();
        mTableLayout.finishRefreshAndLoad();
        mBottomList.clear();
        if (listBean != null && listBean.getContent() != null && listBean.getContent().size() != 0) {
            DriverBalanceStatisticsBean totalObject = listBean.getTotalObject();
            // Four footer cells matching the four title widths; only the amount column shows the
            // total, the rest show "-".
            mBottomList.add(new StatisticsAdapterBean("-", 160));
            mBottomList.add(new StatisticsAdapterBean("-", 120));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getAmount()), 120));
            mBottomList.add(new StatisticsAdapterBean("-", 120));
            // Page 0 replaces the left column, the rows and the total count; later pages append.
            if (mPage == 0) {
                mLeftList.clear();
                for (DriverBalanceStatisticsBean bean : listBean.getContent()) {
                    mLeftList.add(bean.getTradeNo());
                }
                contentAdapter.update(listBean.getContent());
                mTableLayout.setContent(mLeftList, mBottomList, listBean.getTotalElements());
            } else {
                for (DriverBalanceStatisticsBean bean : listBean.getContent()) {
                    mLeftList.add(bean.getTradeNo());
                }
                contentAdapter.addData(listBean.getContent());
                mTableLayout.updateContent(mLeftList);
            }
            // Load-more stops on the last page: with 2 total pages, after loading mPage 1, 2 == 1
            // + 1 disables it.
            if (listBean != null && listBean.getTotalPages() == mPage + 1 || listBean == null || listBean.getContent() == null || listBean.getTotalElements() == 0) {
                mTableLayout.setEnableLoadMore(false);
            } else
                mTableLayout.setEnableLoadMore(true);
        } else {
            // An empty first page clears the table; an empty later page leaves the shown rows
            // unchanged.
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
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (mPage > 0) {
            mPage--;
        }
        // Closes the dialog and stops the spinners, so a failed request does not leave the table
        // stuck loading.
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
        mTableLayout.finishRefreshAndLoad();
    }
}
