/*
 * Hosts two DivideStatisticsFragment instances in one container and switches between them as tabs:
 * departure, created with true, and arrival, created with false. A header click goes through
 * onViewClicked to initTabView, which restyles both tab headers and their filter buttons.
 * initTabView then calls initTab, which adds the chosen fragment on first use and hides the other
 * in a single transaction. onCreate calls initTab directly to show the departure fragment.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.ui.statistics.fragment.DivideStatisticsFragment;
import com.vallania.yjwl_inside.utils.Utils;

/**
 * 分成统计
 */

public class DivideStatisticsActivity extends BaseFragmentActivity {
    @BindView(R.id.tv_advancefreight_statistice)
    TextView tv_advancefreight_statistice;
    @BindView(R.id.v_advancefreight_statistice)
    View v_advancefreight_statistice;
    @BindView(R.id.tv_advancefreight_statistice_batch)
    TextView tv_advancefreight_statistice_batch;
    @BindView(R.id.v_advancefreight_statistice_batch)
    View v_advancefreight_statistice_batch;
    /**
     * initTabView shows this filter button for tab 0 and hides it for tab 1; the _batch button
     * below does the opposite.
     */
    @BindView(R.id.tv_btn_advancefreight_filtrate)
    public TextView tv_btn_advancefreight_filtrate;
    @BindView(R.id.v_top)
    public View v_top;
    @BindView(R.id.tv_btn_advancefreight_filtrate_batch)
    public TextView tv_btn_advancefreight_filtrate_batch;

    /**
     * Cached departure fragment; null until it is first shown or recovered by its tag after the
     * activity is recreated.
     */
    private DivideStatisticsFragment divideStatisticsFragment_take;
    private DivideStatisticsFragment divideStatisticsFragment_arrive;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_divide_statistics;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the departure fragment is shown here; the header styling is not set, so it keeps
        // the layout's initial state.
        initTab(0);
    }

    @Override
    protected void initBundleData() {

    }

    /**
     * The departure and arrival headers switch tabs, and the title-bar left button closes the
     * activity.
     */
    @OnClick({R.id.app_title_left_btn, R.id.ll_advancefreight_statistice, R.id.ll_advancefreight_statistice_batch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_advancefreight_statistice://<!--出发-->
                initTabView(0);
                break;
            case R.id.ll_advancefreight_statistice_batch://<!--到达-->
                initTabView(1);
                break;
            case R.id.app_title_left_btn:
                finish();
                break;
        }
    }

    /**
     * Index 0 selects departure and 1 selects arrival; any other value leaves the headers
     * unchanged, and initTab then commits an empty transaction.
     */
    public void initTabView(int index) {
        switch (index) {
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
        initTab(index);
    }

    /**
     * Can be called repeatedly: each fragment is created and added only once, and later calls only
     * change which one is visible.
     */
    public void initTab(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        // After recreation the FragmentManager restores the fragments under these tags while the
        // fields start null, so looking them up first keeps a second copy from being added to the
        // container.
        if (divideStatisticsFragment_take == null) divideStatisticsFragment_take = (DivideStatisticsFragment) getSupportFragmentManager().findFragmentByTag("divideStatisticsFragment_take");
        if (divideStatisticsFragment_arrive == null) divideStatisticsFragment_arrive = (DivideStatisticsFragment) getSupportFragmentManager().findFragmentByTag("divideStatisticsFragment_arrive");
        switch (index) {
            case 0:
                if (divideStatisticsFragment_take == null) {
                    divideStatisticsFragment_take = DivideStatisticsFragment.newInstance(true);
                    transaction.add(R.id.fl_fragment_advancefreight, divideStatisticsFragment_take, "divideStatisticsFragment_take");
                }
                // Both are hidden before the show because the operations run in order; hiding
                // afterwards would hide the chosen fragment too.
                hideFragment(transaction);
                transaction.show(divideStatisticsFragment_take);
                break;
            case 1:
                if (divideStatisticsFragment_arrive == null) {
                    divideStatisticsFragment_arrive = DivideStatisticsFragment.newInstance(false);
                    transaction.add(R.id.fl_fragment_advancefreight, divideStatisticsFragment_arrive, "divideStatisticsFragment_arrive");
                }
                hideFragment(transaction);
                transaction.show(divideStatisticsFragment_arrive);
                break;
        }

        // Commits even after state has been saved, where commit() would throw; the switch may then
        // be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏fragment
     */
    private void hideFragment(FragmentTransaction transaction) {
        // The null checks cover a tab that has never been opened.
        if (divideStatisticsFragment_take != null) {
            transaction.hide(divideStatisticsFragment_take);
        }
        if (divideStatisticsFragment_arrive != null) {
            transaction.hide(divideStatisticsFragment_arrive);
        }
    }
}
