/*
 * Shows a paged, sortable table of organisation balances that the user can filter through a pop-up
 * window. Every request goes through the presenter with the shared filter bean profitListBean and
 * the page counter mPage. Results arrive in getListSuccess and failures in showToast. A refresh, a
 * column-title tap or a filter query restarts at page 0 and replaces the rows, while load-more
 * asks for the next page and appends it. Row taps open the detail screen, and organisations picked
 * from the pop-up come back through onActivityResult.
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
import com.vallania.yjwl_inside.bean.BalanceStatisticsBean;
import com.vallania.yjwl_inside.bean.BalanceStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.BalanceStatisticsListBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.statistics.IBalanceStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.BalanceStatisticsPresent;
import com.vallania.yjwl_inside.ui.main.activity.OrganChooseActivity;
import com.vallania.yjwl_inside.ui.statistics.adapter.BalanceStatisticsAdapter;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.BalancePopWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 余额统计
 */

public class BalanceStatisticsActivity extends BaseActivity implements IBalanceStatisticsView{

    @BindView(R.id.layout_balance)
    MyStatisticsTableLayout mTableLayout;
    private BalanceStatisticsAdapter contentAdapter;
    /**
     * Row header names, one per loaded record in the adapter's row order; rebuilt on page 0 and
     * appended on later pages.
     */
    private List<String> mLeftList = new ArrayList<>();
    private List<StatisticsAdapterBean> mBottomList = new ArrayList<>();
    BalanceStatisticsPresent mPresent;
    /**
     * Zero-based index of the last page requested; it is advanced before a load-more request is
     * sent and stepped back if that request fails.
     */
    int mPage = 0;
    /**
     * True while a load-more request is outstanding.
     */
    private boolean mLoadingMore = false;
    BalancePopWindow mPopWindow;
    private List<StatisticsAdapterBean> mTitleList;
    private static final int REQUEST_SELECT_ORGAN = 103;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresent = new BalanceStatisticsPresent(this, this);
        initView();
        showPop(findViewById(R.id.app_title_right_txt));
    }

    /**
     * Current filter and sort state, created with the activity so it already exists in initView;
     * the pop-up query replaces it with a new bean.
     */
    BalanceStatisticsFiltrateBean profitListBean = new BalanceStatisticsFiltrateBean();
    private void initView() {

        // mTitleList must already be filled by initBundleData at this point, since it is handed
        // over as it is.
        mTableLayout.setTitle(mTitleList);
        contentAdapter = new BalanceStatisticsAdapter(mContext);
        mTableLayout.setContentAdapter(contentAdapter);
        UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
        // Default branch filter is the user's parent organisation code, or the fixed fallback code
        // when there is no stored user or the code is empty.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
            profitListBean.setBranchOrg(userInfo.getParentOrgCode());
        } else {
            profitListBean.setBranchOrg("000001");
        }
        mTableLayout.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                mPage = 0;
                // A tap that carries column data sorts by that column; a null item resets the
                // direction to AES with an empty property. In both cases the list restarts at page
                // 0.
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
            mPresent.getList(profitListBean, mPage, false);
        });
        mTableLayout.setTableLoadMoreListener(() -> {
            // Example: pages 0 and 1 are loaded, so mPage is 1 and load-more sends page 2. If that
            // request ends in showToast, mPage drops back to 1, so the next attempt asks for page
            // 2 again.
            mPage++;
            mLoadingMore = true;
            mPresent.getList(profitListBean, mPage, false);
        });
        contentAdapter.setClickItemListener(new BalanceStatisticsAdapter.ClickItemListener() {
            @Override
            public void onItemClick(BalanceStatisticsBean itemData, String type) {
                Intent intent = new Intent(mContext, BalanceStatisticsInfoActivity.class);
                // The detail screen receives the whole current filter plus the tapped row's
                // organisation id.
                intent.putExtra("profitListBean", profitListBean);
                intent.putExtra("orgId", itemData.getOrgId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_balance_statistics;
    }

    @Override
    protected void initBundleData() {
        // Six columns, each with a title, an optional width and a key; the footer built in
        // getListSuccess has to keep the same count and widths.
        mTitleList = new ArrayList<>();
        mTitleList.add(new StatisticsAdapterBean("部门类型", "typeName"));
        mTitleList.add(new StatisticsAdapterBean("所属分公司", 120, "branchOrgName"));
        mTitleList.add(new StatisticsAdapterBean("余额", 120, "balance"));
        mTitleList.add(new StatisticsAdapterBean("余额状态", "canWithdraw"));
        mTitleList.add(new StatisticsAdapterBean("余额状态修改人", 160, "canWithdrawModifier"));
        mTitleList.add(new StatisticsAdapterBean("修改人所属部门" ,120, "modifierOrg"));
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
            default:
                break;
        }
    }

    public void showPop(View view) {
        // Posting defers the work until the view's window is attached, which the first call from
        // onCreate needs before a pop-up can be shown.
        view.post(new Runnable() {
            @Override
            public void run() {
                // The pop-up and its listeners are built once and then reused, so later calls only
                // show it again.
                if (mPopWindow == null) {
                    mPopWindow = new BalancePopWindow((BaseActivity) mContext, findViewById(R.id.v_top)).builder();
                    mPopWindow.setOnQueryListener(new BalancePopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(BalanceStatisticsFiltrateBean bean) {
                            // The new filter from the pop-up takes over the current sort column
                            // and direction before it replaces profitListBean, so a query keeps
                            // the sort order.
                            bean.setDirection(profitListBean.getDirection());
                            bean.setProperty(profitListBean.getProperty());
                            profitListBean = bean;
                            mPage = 0;
                            mPresent.getList(profitListBean, mPage, true);
                        }
                    });
                    mPopWindow.setOrganChooseListener((type,selects)->{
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
    public void getListSuccess(BalanceStatisticsListBean listBean) {
        // Reset here so that a later error outside a load-more does not roll mPage back.
        mLoadingMore = false;
        loadingDialog.dismiss();
        mTableLayout.finishRefreshAndLoad();
        mBottomList.clear();
        // An empty page 0 clears the table; an empty later page keeps the rows already shown and
        // leaves the load-more setting as it was.
        if (listBean == null || listBean.getContent() == null ||
                listBean.getContent().size() == 0) {
            if (mPage == 0) {
                mLeftList.clear();
                contentAdapter.removeAll();
                mTableLayout.setContent(mLeftList, mBottomList, 0);
            }
            return;
        }
        BalanceStatisticsBean totalObject = listBean.getTotalObject();
        // Footer with one cell per title column and matching widths; only the balance column shows
        // a total, taken from totalObject.
        mBottomList.add(new StatisticsAdapterBean("-"));
        mBottomList.add(new StatisticsAdapterBean("-",120));
        mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getBalance()), 120));
        mBottomList.add(new StatisticsAdapterBean("-"));
        mBottomList.add(new StatisticsAdapterBean("-",160));
        mBottomList.add(new StatisticsAdapterBean("-" ,120));
        if (mPage == 0) {
            mLeftList.clear();
            for (BalanceStatisticsBean bean : listBean.getContent()) {
                mLeftList.add(bean.getOrgName());
            }
            contentAdapter.update(listBean.getContent());
            mTableLayout.setContent(mLeftList, mBottomList, listBean.getTotalElements());
        } else {
            for (BalanceStatisticsBean bean : listBean.getContent()) {
                mLeftList.add(bean.getOrgName());
            }
            contentAdapter.addData(listBean.getContent());
            mTableLayout.updateContent(mLeftList);
        }
        // Pages are zero-based, so with totalPages 3, loading page 2 gives 3 == 2 + 1 and
        // load-more is turned off.
        if (listBean == null || listBean.getTotalPages() == mPage+1 ||
                listBean.getContent() == null || listBean.getTotalElements() == 0) {
            mTableLayout.setEnableLoadMore(false);
        }else {
            mTableLayout.setEnableLoadMore(true);
        }

    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        // Only a failed load-more rolls the page back; a failed refresh or query leaves mPage at
        // 0.
        if (mLoadingMore && mPage > 0) {
            mPage--;
        }
        mLoadingMore = false;
        Utils.shortToast(mContext, msg);
        mTableLayout.finishRefreshAndLoad();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A pick is applied only when the chooser returns RESULT_OK for this request; the pop-up
        // receives the returned type and the selected organisations.
        if (resultCode == RESULT_OK&&requestCode == REQUEST_SELECT_ORGAN) {
            List<OrganItemBean> list = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
            String type = data.getStringExtra("type");
            if(mPopWindow !=null)
                mPopWindow.setOrgan(type,list);
        }
    }

}
