/*
 * Shows a paged, sortable table of driver balances and opens a per-driver detail screen when a row
 * is tapped. The filter popup opens once the screen is shown, and its query is what loads the
 * first page, with the result arriving in getListSuccess. The filter bean profitListBean and the
 * page counter mPage are shared by the sort, refresh, load-more and filter paths. Each of these
 * resets or advances mPage before asking the presenter, so getListSuccess can tell by mPage == 0
 * whether to replace or append rows. The popup's organ picker round-trips through
 * OrganChooseActivity and comes back in onActivityResult.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.DriverBalanceStatisticsBean;
import com.vallania.yjwl_inside.bean.DriverBalanceStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.DriverBalanceStatisticsListBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.statistics.IDriverBalanceStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.DriverBalanceStatisticsPresent;
import com.vallania.yjwl_inside.ui.main.activity.OrganChooseActivity;
import com.vallania.yjwl_inside.ui.statistics.adapter.DriverBalanceStatisticsAdapter;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.DriverBalancePopWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 司机余额统计
 */
public class DriverBalanceStatisticsActivity extends BaseActivity implements IDriverBalanceStatisticsView {
    /**
     * Request code for OrganChooseActivity; onActivityResult only handles results carrying this
     * code.
     */
    private static final int REQUEST_SELECT_ORGAN = 103;
    /**
     * Frozen left column of the table, one driver account per loaded row, kept in the same order
     * as the adapter's rows.
     */
    private List<String> mLeftList = new ArrayList<>();
    /**
     * Column headers built in initBundleData; each pairs a label and width with the property name
     * sent for sorting.
     */
    private List<StatisticsAdapterBean> mTitleList;
    /**
     * Footer row, rebuilt on every successful load.
     */
    private List<StatisticsAdapterBean> mBottomList = new ArrayList<>();
    private DriverBalanceStatisticsAdapter contentAdapter;

    DriverBalanceStatisticsPresent mPresent;
    @BindView(R.id.layout_balance)
    MyStatisticsTableLayout mTableLayout;
    DriverBalancePopWindow mPopWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresent = new DriverBalanceStatisticsPresent(this, this);
        initView();

        // No data is requested in onCreate; the first page loads only when the user submits this
        // popup's query.
        showPop(findViewById(R.id.app_title_right_txt));
    }

    private void initView() {
        // mTitleList is filled by initBundleData, so that method must have run before initView.
        mTableLayout.setTitle(mTitleList);
        contentAdapter = new DriverBalanceStatisticsAdapter(mContext);
        mTableLayout.setContentAdapter(contentAdapter);
        //当前用户所属机构
        UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
        // Defaults the branch filter to the user's parent organisation, or to a fixed code when
        // there is no user or no parent code.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
            profitListBean.setBranchOrgNo(userInfo.getParentOrgCode());
        } else {
            profitListBean.setBranchOrgNo("000001");
        }
        // Tapping a header changes the sort and reloads from page 0; a null item resets to
        // direction "AES" with no sort property.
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
                // autoRefresh goes through the refresh listener below, which does the actual
                // request.
                mTableLayout.autoRefresh();
            }
        });

        mTableLayout.setTableRefreshListener(() -> {
            /**
             * 刷新数据
             */
            mPage = 0;
            mPresent.getList(
                    profitListBean,
                    mPage,
                    false
            );
        });

        // Pre-increment, so after page 0 the next request is page 1; showToast hands the page back
        // if the request fails.
        mTableLayout.setTableLoadMoreListener(() -> {
            mPresent.getList(
                    profitListBean,
                    ++mPage,
                    false
            );
        });
        contentAdapter.setClickItemListener(new DriverBalanceStatisticsAdapter.ClickItemListener() {
            @Override
            public void onItemClick(DriverBalanceStatisticsBean itemData, String type) {
                // Passes the current filter (branch, sort and so on) so the detail screen starts
                // from the same conditions, plus the tapped driver's id.
                Intent intent = new Intent(mContext, DriverBalanceStatisticsInfoActivity.class);
                intent.putExtra("profitListBean", profitListBean);
                intent.putExtra("driverId", itemData.getDriverId());
                startActivity(intent);
            }
        });
    }

    /**
     * Zero-based index of the last requested page.
     */
    int mPage = 0;
    /**
     * Filter sent with every list request; the popup query replaces it, keeping only the current
     * sort.
     */
    DriverBalanceStatisticsFiltrateBean profitListBean = new DriverBalanceStatisticsFiltrateBean();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_driver_balance_statistics;
    }

    @Override
    protected void initBundleData() {
        mTitleList = new ArrayList<>();
        mTitleList.add(new StatisticsAdapterBean("司机姓名", "driverName"));
        mTitleList.add(new StatisticsAdapterBean("所属部门", 120, "orgName"));
        mTitleList.add(new StatisticsAdapterBean("所属分公司", 120, "branchOrgName"));
        mTitleList.add(new StatisticsAdapterBean("余额", 120, "balance"));
        mTitleList.add(new StatisticsAdapterBean("余额状态", "status"));
        mTitleList.add(new StatisticsAdapterBean("余额状态修改人", 160, "modifier"));
        mTitleList.add(new StatisticsAdapterBean("修改人所属部门", 120, "modifyOrg"));
    }

    @OnClick({R.id.app_title_left_btn, R.id.app_title_right_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_left_btn:
                finish();
                break;
            case R.id.app_title_right_txt:
                showPop(view);
                break;
        }
    }

    public void showPop(View view) {
        // Deferred with post because onCreate calls this before the window is attached, and the
        // popup needs an attached anchor view.
        view.post(new Runnable() {
            @Override
            public void run() {
                // The popup is built once and reused, so its filter fields keep their values
                // between openings.
                if (mPopWindow == null) {
                    mPopWindow = new DriverBalancePopWindow((BaseActivity) mContext, findViewById(R.id.v_top)).builder();
                    mPopWindow.setOnQueryListener(new DriverBalancePopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(DriverBalanceStatisticsFiltrateBean bean) {
                            // Copies the current sort onto the new filter, so changing filters
                            // does not lose the chosen column order.
                            bean.setDirection(profitListBean.getDirection());
                            bean.setProperty(profitListBean.getProperty());
                            profitListBean = bean;
                            mPage = 0;
                            mPresent.getList(
                                    profitListBean,
                                    mPage,
                                    true
                            );
                        }
                    });
                    // Opens the organisation picker with the popup's current selection; the choice
                    // comes back through onActivityResult.
                    mPopWindow.setOrganChooseListener((type, selects) -> {
                        Intent intent = new Intent(mContext, OrganChooseActivity.class);
                        intent.putExtra("flag", "notBusiness");
                        intent.putExtra("type", type);
                        intent.putExtra("selectDate", (Serializable) selects);
                        intent.putExtra("title", type);
                        startActivityForResult(intent, REQUEST_SELECT_ORGAN);
                    });
                }
                mPopWindow.show(view);
            }
        });
    }

    @Override
    public void getListSuccess(DriverBalanceStatisticsListBean listBean) {
        loadingDialog.dismiss();
        // Ends the pull-to-refresh or load-more spinner on every success, including an empty page.
        mTableLayout.finishRefreshAndLoad();
        mBottomList.clear();
        if (listBean != null && listBean.getContent() != null && listBean.getContent().size() != 0) {
            DriverBalanceStatisticsBean totalObject = listBean.getTotalObject();
            // Seven footer cells matching the seven title columns and widths; only the balance
            // column shows the total, the rest show "-".
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-", 120));
            mBottomList.add(new StatisticsAdapterBean("-", 120));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getBalance()), 120));
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-", 160));
            mBottomList.add(new StatisticsAdapterBean("-", 120));
            // Page 0 replaces the left column, the rows and the total count; later pages append
            // rows and left-column entries.
            if (mPage == 0) {
                mLeftList.clear();
                for (DriverBalanceStatisticsBean bean : listBean.getContent()) {
                    mLeftList.add(bean.getDriverAccount());
                }
                contentAdapter.update(listBean.getContent());
                mTableLayout.setContent(mLeftList, mBottomList, listBean.getTotalElements());
            } else {
                for (DriverBalanceStatisticsBean bean : listBean.getContent()) {
                    mLeftList.add(bean.getDriverAccount());
                }
                contentAdapter.addData(listBean.getContent());
                mTableLayout.updateContent(mLeftList);
            }
            // Load-more stops on the last page: with 3 total pages, after loading mPage 2, 3 == 2
            // + 1 disables it.
            if (listBean != null && listBean.getTotalPages() == mPage + 1 || listBean == null || listBean.getContent() == null || listBean.getTotalElements() == 0) {
                mTableLayout.setEnableLoadMore(false);
            } else
                mTableLayout.setEnableLoadMore(true);
        } else {
            // An empty first page clears the table and footer; an empty later page leaves the
            // shown rows and the load-more state unchanged.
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
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
        mTableLayout.finishRefreshAndLoad();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_ORGAN) {
            // Hands the picked organisations back to the popup under the same type, so it fills
            // the field that asked.
            List<OrganItemBean> list = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
            String type = data.getStringExtra("type");
            if (mPopWindow != null)
                mPopWindow.setOrgan(type, list);
        }
    }
}
