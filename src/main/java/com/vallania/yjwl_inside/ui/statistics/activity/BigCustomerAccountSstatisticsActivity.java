/*
 * Hosts two BigCustomerAccountStatisticsFragment tabs in the input_parent_fl container: unsettled,
 * built with newInstance(false), and settled, built with newInstance(true). initBundleData opens
 * tab 0. Tab clicks call initTabView, which restyles the tab headers and their query labels, then
 * calls initTab to show the chosen fragment and hide the other. Each fragment is created only once
 * and found again by its tag, so switching tabs keeps both fragments alive.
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
import com.vallania.yjwl_inside.ui.statistics.fragment.BigCustomerAccountStatisticsFragment;
import com.vallania.yjwl_inside.utils.Utils;

public class BigCustomerAccountSstatisticsActivity extends BaseFragmentActivity {
    @BindView(R.id.tv_wait_settled_account)
    TextView tv_wait_settled_account;
    @BindView(R.id.tv_settled_account)
    TextView tv_settled_account;
    @BindView(R.id.v_wait_settled_account)
    View v_wait_settled_account;
    @BindView(R.id.v_settled_account)
    View v_settled_account;

    public @BindView(R.id.v_top)
    View v_top;
    public @BindView(R.id.tv_query_wait_settled_account)
    TextView tv_query_wait_settled_account;
    public @BindView(R.id.tv_query_settled_account)
    TextView tv_query_settled_account;

    /**
     * Tagged "waitSettledFragment" and "settledFragment" in the fragment manager, and looked up by
     * those tags in initTab.
     */
    private BigCustomerAccountStatisticsFragment waitSettledFragment;//未结算
    private BigCustomerAccountStatisticsFragment settledFragment;//已结算

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bigcustomer_account_statistics;
    }

    @Override
    protected void initBundleData() {
        initTabView(0);
    }

    /**
     * Fragments already held by the fragment manager are recovered by tag first when the fields
     * are null. This keeps a second copy from being added to the container.
     */
    public void initTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (waitSettledFragment == null) waitSettledFragment = (BigCustomerAccountStatisticsFragment) getSupportFragmentManager().findFragmentByTag("waitSettledFragment");
        if (settledFragment == null) settledFragment = (BigCustomerAccountStatisticsFragment) getSupportFragmentManager().findFragmentByTag("settledFragment");
        switch (index) {
            case 0:
                if (waitSettledFragment == null) {
                    waitSettledFragment = BigCustomerAccountStatisticsFragment.newInstance(false);
                    transaction.add(R.id.input_parent_fl, waitSettledFragment, "waitSettledFragment");
                }
                // Hiding runs after the field is assigned, so a fragment just added is hidden too.
                // It then ends up shown by the following show call, while every other fragment
                // stays hidden.
                hideFragment(transaction);
                transaction.show(waitSettledFragment);
                break;
            case 1:
                if (settledFragment == null) {
                    settledFragment = BigCustomerAccountStatisticsFragment.newInstance(true);
                    transaction.add(R.id.input_parent_fl, settledFragment, "settledFragment");
                }
                hideFragment(transaction);
                transaction.show(settledFragment);
                break;
        }
        // Unlike commit, this does not throw IllegalStateException after the activity's state has
        // been saved. The tab change may be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏所有Fragment
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (waitSettledFragment != null) {
            transaction.hide(waitSettledFragment);
        }
        if (settledFragment != null) {
            transaction.hide(settledFragment);
        }
    }

    @OnClick({R.id.app_title_left_btn, R.id.ll_wait_settled_account, R.id.ll_settled_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_left_btn:
                finish();
                break;
            case R.id.ll_wait_settled_account:
                initTabView(0);
                break;
            case R.id.ll_settled_account:
                initTabView(1);
                break;
        }
    }

    /**
     * Index 0 selects the unsettled tab and 1 the settled tab. Any other value changes no styling,
     * and initTab commits an empty transaction.
     */
    public void initTabView(int position) {
        switch (position) {
            case 0:
                // The keyboard is hidden on each tab switch before the headers are restyled.
                Utils.hideKeyboard(this);
                tv_wait_settled_account.setTextColor(getResources().getColor(R.color.colorBlack));
                v_wait_settled_account.setVisibility(View.VISIBLE);
                tv_query_wait_settled_account.setVisibility(View.VISIBLE);
                tv_settled_account.setTextColor(getResources().getColor(R.color.colorWaybillTabText));
                v_settled_account.setVisibility(View.GONE);
                tv_query_settled_account.setVisibility(View.GONE);
                break;
            case 1:
                Utils.hideKeyboard(this);
                tv_wait_settled_account.setTextColor(getResources().getColor(R.color.colorWaybillTabText));
                v_wait_settled_account.setVisibility(View.GONE);
                tv_query_wait_settled_account.setVisibility(View.GONE);
                tv_settled_account.setTextColor(getResources().getColor(R.color.colorBlack));
                v_settled_account.setVisibility(View.VISIBLE);
                tv_query_settled_account.setVisibility(View.VISIBLE);
                break;
        }
        initTab(position);
    }
}
