/*
 * Shows settlement amount details on two tabs that share one fragment container. The "type" extra
 * sets the title and is passed to both tab fragments. A tab tap restyles the headers through
 * initTabView, which then calls initTab. initTab creates each fragment once, on its first use,
 * then hides every fragment that exists and shows the chosen one in a single transaction. onCreate
 * opens tab 0 through initTab directly, so the headers keep whatever styling the layout gives them
 * until the first tap.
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
import com.vallania.yjwl_inside.ui.statistics.fragment.DivideSettleAmountStatisticsInfoFragment;
import com.vallania.yjwl_inside.utils.Utils;

public class DivideSettleAmountStatisticsActivity extends BaseFragmentActivity {

    @BindView(R.id.app_title_txt) TextView titleView;
    String type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // type must be read before initTab runs, because both fragments are built with it through
        // newInstance.
        type = getIntent().getStringExtra("type");
        // Calling equals on the literal keeps a missing extra from throwing. Any value other than
        // "outAmount", null included, gets the balance title.
        if("outAmount".equals(type)){
            titleView.setText("出账费用明细");
        }else {
            titleView.setText("结余费用明细");
        }
        // initTab is called directly here, not initTabView, so no keyboard hiding or header
        // recoloring happens on first open.
        initTab(0);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_divide_settle_amout_statistics;
    }

    @Override
    protected void initBundleData() {

    }


    @BindView(R.id.tv_advancefreight_statistice) TextView tv_advancefreight_statistice;
    @BindView(R.id.tv_advancefreight_statistice_batch) TextView tv_advancefreight_statistice_batch;
    @BindView(R.id.v_advancefreight_statistice) View v_advancefreight_statistice;
    @BindView(R.id.v_advancefreight_statistice_batch) View v_advancefreight_statistice_batch;
    @BindView(R.id.v_top) public View v_top;

    /**
     * Each tab keeps its fragment here once created. null means that tab has not been opened yet,
     * which hideFragment and initTab both rely on.
     */
    private DivideSettleAmountStatisticsInfoFragment divideSettleAmountInfoStatisticsInfoFragment;
    private DivideSettleAmountStatisticsInfoFragment divideSettleAmountOrderStatisticsInfoFragment;

    public void initTab(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        switch (index) {
            case 0:
                // Only the first visit adds the fragment to the container. Later visits just
                // toggle visibility, so a fragment keeps its state between tab switches.
                if (divideSettleAmountInfoStatisticsInfoFragment == null) {
                    divideSettleAmountInfoStatisticsInfoFragment = DivideSettleAmountStatisticsInfoFragment.newInstance(type,"info");
                    ft.add(R.id.fl_fragment_advancefreight, divideSettleAmountInfoStatisticsInfoFragment);
                }
                // Every existing fragment is hidden first, the target included, and the following
                // show undoes that for the target in the same transaction. Without this both
                // fragments would be visible in the one container.
                hideFragment(ft);
                ft.show(divideSettleAmountInfoStatisticsInfoFragment);
                break;
            case 1:
                if (divideSettleAmountOrderStatisticsInfoFragment == null) {
                    divideSettleAmountOrderStatisticsInfoFragment = DivideSettleAmountStatisticsInfoFragment.newInstance(type,"order");
                    ft.add(R.id.fl_fragment_advancefreight, divideSettleAmountOrderStatisticsInfoFragment);
                }
                hideFragment(ft);
                ft.show(divideSettleAmountOrderStatisticsInfoFragment);
                break;
        }
        // Commits even after the activity's state has been saved; such a transaction can be lost
        // if the activity is later restored. An index other than 0 or 1 commits an empty
        // transaction.
        ft.commitAllowingStateLoss();
    }

    private void hideFragment(FragmentTransaction ft) {
        if (divideSettleAmountInfoStatisticsInfoFragment != null)
            ft.hide(divideSettleAmountInfoStatisticsInfoFragment);
        if (divideSettleAmountOrderStatisticsInfoFragment != null)
            ft.hide(divideSettleAmountOrderStatisticsInfoFragment);
    }


    @OnClick({R.id.app_title_left_btn, R.id.ll_advancefreight_statistice, R.id.ll_advancefreight_statistice_batch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_left_btn:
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
     * The selected tab gets a black label and a visible underline, and the other tab gets the
     * colorWaybillTabText label and no underline. initTab then swaps the fragment.
     */
    public void initTabView(int index) {
        switch (index) {
            case 0:
                Utils.hideKeyboard(DivideSettleAmountStatisticsActivity.this);
                tv_advancefreight_statistice.setTextColor(getResources().getColor(R.color.colorBlack));
                v_advancefreight_statistice.setVisibility(View.VISIBLE);
                tv_advancefreight_statistice_batch.setTextColor(getResources().getColor(R.color.colorWaybillTabText));
                v_advancefreight_statistice_batch.setVisibility(View.GONE);
                break;
            case 1:
                Utils.hideKeyboard(DivideSettleAmountStatisticsActivity.this);
                tv_advancefreight_statistice.setTextColor(getResources().getColor(R.color.colorWaybillTabText));
                v_advancefreight_statistice.setVisibility(View.GONE);
                tv_advancefreight_statistice_batch.setTextColor(getResources().getColor(R.color.colorBlack));
                v_advancefreight_statistice_batch.setVisibility(View.VISIBLE);
                break;
        }
        initTab(index);
    }

}
