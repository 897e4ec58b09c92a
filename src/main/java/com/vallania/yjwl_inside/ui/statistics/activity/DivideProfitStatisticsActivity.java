/*
 * Shows the profit-share query as two tabs in one container: tab 0 by waybill, tab 1 by batch.
 * initTab creates each tab's fragment the first time it is opened, then hides every fragment it
 * has and shows the chosen one, so the fragments stay alive and keep their state between switches.
 * initTabView handles a tap on the tab header: it recolours the header, moves the underline, shows
 * the matching filter button, hides the keyboard and then calls initTab. onCreate opens tab 0
 * through initTab directly.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.ui.statistics.fragment.DivideBatchStatisticsFragment;
import com.vallania.yjwl_inside.ui.statistics.fragment.DivideProfitStatisticsFragment;
import com.vallania.yjwl_inside.utils.Utils;

/**
 * Profit-share query (分成查询): by waybill (DivideProfitStatisticsFragment) and by batch
 * (DivideBatchStatisticsFragment), two tabs in one container switched with hide and show, as in
 * AdvanceFreightStatisticsActivity; each tab's filter button and the anchor of its filter pop-up
 * (v_top) are this screen's.
 */
public class DivideProfitStatisticsActivity extends BaseFragmentActivity {
    /**
     * These stay null until their tab is first opened; initTab fills them in, either from the
     * FragmentManager or by creating them.
     */
    private DivideBatchStatisticsFragment divideBatchStatisticsFragment;
    private DivideProfitStatisticsFragment divideProfitStatisticsFragment;
    @BindView(R.id.tv_btn_advancefreight_filtrate)
    public TextView tv_btn_advancefreight_filtrate;
    @BindView(R.id.tv_btn_advancefreight_filtrate_batch)
    public TextView tv_btn_advancefreight_filtrate_batch;
    @BindView(R.id.v_top)
    public View v_top;
    @BindView(R.id.tv_advancefreight_statistice)
    TextView tv_advancefreight_statistice;
    @BindView(R.id.v_advancefreight_statistice)
    View v_advancefreight_statistice;
    @BindView(R.id.tv_advancefreight_statistice_batch)
    TextView tv_advancefreight_statistice_batch;
    @BindView(R.id.v_advancefreight_statistice_batch)
    View v_advancefreight_statistice_batch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the content is switched here, not the header, so at start the header's colours and
        // filter buttons are whatever the layout sets.
        initTab(0);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_divide_profit_statistics;
    }

    @Override
    protected void initBundleData() {

    }

    /**
     * 初始化切换的
     */
    public void initTab(int currentTab) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Looking up by tag first matters after the activity is recreated: the FragmentManager
        // restores the fragments it had added under these tags, and creating new ones would stack
        // a second copy in the container.
        if (divideProfitStatisticsFragment == null) divideProfitStatisticsFragment = (DivideProfitStatisticsFragment) getSupportFragmentManager().findFragmentByTag("divideProfitStatisticsFragment");
        if (divideBatchStatisticsFragment == null) divideBatchStatisticsFragment = (DivideBatchStatisticsFragment) getSupportFragmentManager().findFragmentByTag("divideBatchStatisticsFragment");
        switch (currentTab) {
            case 0:
                // The tag given to add must match the one looked up above, or a restored fragment
                // would go unfound and be duplicated.
                if (divideProfitStatisticsFragment == null) {
                    divideProfitStatisticsFragment = DivideProfitStatisticsFragment.newInstance();
                    transaction.add(R.id.fl_fragment_advancefreight, divideProfitStatisticsFragment, "divideProfitStatisticsFragment");
                }
                //切换
                hideFragment(transaction);
                // hideFragment has just hidden this fragment too; show comes later in the same
                // transaction, so it wins and only the chosen tab is visible.
                transaction.show(divideProfitStatisticsFragment);
                break;
            case 1: {
                if (divideBatchStatisticsFragment == null) {
                    divideBatchStatisticsFragment = DivideBatchStatisticsFragment.newInstance();
                    transaction.add(R.id.fl_fragment_advancefreight, divideBatchStatisticsFragment, "divideBatchStatisticsFragment");
                }
                //切换
                hideFragment(transaction);
                transaction.show(divideBatchStatisticsFragment);
                break;
            }
        }
        // commitAllowingStateLoss still runs after the activity has saved its state, for example
        // after a tap that lands late; in that case the switch may not survive a restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Hides every tab fragment created so far, without checking which tab is current.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (divideProfitStatisticsFragment != null)
            transaction.hide(divideProfitStatisticsFragment);
        if (divideBatchStatisticsFragment != null)
            transaction.hide(divideBatchStatisticsFragment);
    }

    /**
     * Tab taps go through initTabView, not initTab, so that the header and the filter button
     * follow the content.
     */
    @OnClick({R.id.ll_advancefreight_statistice, R.id.ll_advancefreight_statistice_batch, R.id.app_title_left_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_left_btn://返回
                finish();
                break;
            case R.id.ll_advancefreight_statistice:
                initTabView(0);
                break;
            case R.id.ll_advancefreight_statistice_batch:
                initTabView(1);
                break;
        }
    }

    /**
     * 初始化 切换专用
     *
     * @param position
     */
    public void initTabView(int position) {
        // A position other than 0 or 1 leaves the header unchanged but still reaches initTab,
        // whose switch also skips it and commits an empty transaction.
        switch (position) {
            case 0:
                Utils.hideKeyboard(this);
                tv_advancefreight_statistice.setTextColor(getResources().getColor(R.color.colorBlack));
                v_advancefreight_statistice.setVisibility(View.VISIBLE);
                tv_advancefreight_statistice_batch.setTextColor(getResources().getColor(R.color.colorWaybillTabText));
                v_advancefreight_statistice_batch.setVisibility(View.GONE);
                tv_btn_advancefreight_filtrate.setVisibility(View.VISIBLE);
                tv_btn_advancefreight_filtrate_batch.setVisibility(View.GONE);
                break;
            case 1:
                Utils.hideKeyboard(this);
                tv_advancefreight_statistice.setTextColor(getResources().getColor(R.color.colorWaybillTabText));
                v_advancefreight_statistice.setVisibility(View.GONE);
                tv_advancefreight_statistice_batch.setTextColor(getResources().getColor(R.color.colorBlack));
                v_advancefreight_statistice_batch.setVisibility(View.VISIBLE);
                tv_btn_advancefreight_filtrate.setVisibility(View.GONE);
                tv_btn_advancefreight_filtrate_batch.setVisibility(View.VISIBLE);
                break;
        }
        // The content is switched last, after the header and filter buttons already show the new
        // tab.
        initTab(position);
    }
}
