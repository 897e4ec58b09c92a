/*
 * Hosts two statistics fragments in one container and switches between them with two tab headers.
 * onCreate first recovers fragments already held by the fragment manager, looking them up by
 * class-name tag, and then shows tab 0. A click goes to onViewClicked, then initTabView, which
 * styles the headers and picks which filter button is visible. It then goes to initTab, which
 * creates the chosen fragment on first use, hides both, shows the chosen one and commits in a
 * single transaction.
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
import com.vallania.yjwl_inside.ui.statistics.fragment.AdvanceBatchStatisticsFragment;
import com.vallania.yjwl_inside.ui.statistics.fragment.AdvanceFreightStatisticsFragment;
import com.vallania.yjwl_inside.utils.Utils;

public class AdvanceFreightStatisticsActivity extends BaseFragmentActivity {
    private AdvanceBatchStatisticsFragment advanceBatchStatisticsFragment;
    private AdvanceFreightStatisticsFragment advanceFreightStatisticsFragment;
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
        // After recreation the manager still holds the fragments it had, so they are looked up by
        // tag. Without this, initTab would add a second copy to the container.
        if (savedInstanceState != null) {
            advanceFreightStatisticsFragment = (AdvanceFreightStatisticsFragment) getSupportFragmentManager()
                    .findFragmentByTag(AdvanceFreightStatisticsFragment.class.getName());
            advanceBatchStatisticsFragment = (AdvanceBatchStatisticsFragment) getSupportFragmentManager()
                    .findFragmentByTag(AdvanceBatchStatisticsFragment.class.getName());
        }
        // Calls initTab, not initTabView, so the headers and filter buttons keep the look set by
        // the layout.
        initTab(0);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_advance_freight_statistics;
    }

    @Override
    protected void initBundleData() {

    }

    /**
     * 初始化切换的
     */
    public void initTab(int currentTab) {
        // Adding, hiding and showing all go into one transaction, so the switch happens as a
        // single change.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (currentTab) {
            case 0:
                // Created only on first use. The tag is the class name, which is the key onCreate
                // uses to find it again.
                if (advanceFreightStatisticsFragment == null) {
                    advanceFreightStatisticsFragment = AdvanceFreightStatisticsFragment.newInstance();
                    transaction.add(R.id.fl_fragment_advancefreight, advanceFreightStatisticsFragment,
                            AdvanceFreightStatisticsFragment.class.getName());
                }
                //切换
                hideFragment(transaction);
                transaction.show(advanceFreightStatisticsFragment);
                break;
            case 1: {
                if (advanceBatchStatisticsFragment == null) {
                    advanceBatchStatisticsFragment = AdvanceBatchStatisticsFragment.newInstance();
                    transaction.add(R.id.fl_fragment_advancefreight, advanceBatchStatisticsFragment,
                            AdvanceBatchStatisticsFragment.class.getName());
                }
                //切换
                hideFragment(transaction);
                transaction.show(advanceBatchStatisticsFragment);
                break;
            }
        }
        // Commits even after the activity's state has been saved, in which case this switch may
        // not survive recreation.
        transaction.commitAllowingStateLoss();
    }

    private void hideFragment(FragmentTransaction transaction) {
        // Null checks, because a tab not opened yet has no fragment.
        if (advanceFreightStatisticsFragment != null)
            transaction.hide(advanceFreightStatisticsFragment);
        if (advanceBatchStatisticsFragment != null)
            transaction.hide(advanceBatchStatisticsFragment);
    }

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
        // Positions other than 0 and 1 skip the styling. initTab then matches no case and commits
        // an empty transaction.
        switch (position) {
            case 0:
                Utils.hideKeyboard(this);
                tv_advancefreight_statistice.setTextColor(getResources().getColor(R.color.colorBlack));
                v_advancefreight_statistice.setVisibility(View.VISIBLE);
                tv_advancefreight_statistice_batch.setTextColor(getResources().getColor(R.color.colorWaybillTabText));
                v_advancefreight_statistice_batch.setVisibility(View.GONE);
                // Only the current tab's filter button is visible; these two fields are public,
                // unlike the header fields.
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
        initTab(position);
    }
}
