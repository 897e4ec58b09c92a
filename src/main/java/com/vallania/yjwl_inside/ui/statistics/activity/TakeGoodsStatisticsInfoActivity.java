/*
 * Shows take-goods statistics in two switchable tabs, each backed by a fragment hosted in the same
 * container. initBundleData reads the serialized filter bean from the intent and opens tab 0. A
 * tab click goes through onViewClicked to initTabView, which restyles the tab headers and filter
 * buttons and then calls initTab to swap fragments. Each fragment is created once, tagged, and
 * from then on only shown or hidden, so it keeps its state across switches. The bean must be read
 * before the first initTab call because both fragments are built from it.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.bean.TakeGoodsBean;
import com.vallania.yjwl_inside.ui.statistics.fragment.TakeArriveGroupStatisticsFragment;
import com.vallania.yjwl_inside.ui.statistics.fragment.TakeDetailStatisticsFragment;
import com.vallania.yjwl_inside.utils.Utils;

public class TakeGoodsStatisticsInfoActivity extends BaseFragmentActivity {

    @BindView(R.id.tv_takegoods_statistice_info_order)
    TextView tv_takegoods_statistice_info_order;
    @BindView(R.id.v_takegoods_statistice_info_order)
    View v_takegoods_statistice_info_order;
    @BindView(R.id.tv_takegoods_statistice_info_arriveorg)
    TextView tv_takegoods_statistice_info_arriveorg;

    @BindView(R.id.v_takegoods_statistice_info_arriveorg)
    View v_takegoods_statistice_info_arriveorg;
    @BindView(R.id.app_title_txt)
    TextView app_title_txt;
    @BindView(R.id.ll_tablayout)
    LinearLayout ll_tablayout;

    /**
     * Public, so code outside this class can reach these two buttons; initTabView shows one and
     * hides the other to match the selected tab.
     */
    @BindView(R.id.tv_btn_filtrate)
    public TextView tv_btn_filtrate;
    @BindView(R.id.tv_btn_filtrate_group)
    public TextView tv_btn_filtrate_group;


    /**
     * Null until initTab creates the fragment or recovers it by tag from the fragment manager.
     */
    private TakeDetailStatisticsFragment takeDetailStatisticsFragment;
    private TakeArriveGroupStatisticsFragment takeArriveGroupStatisticsFragment;

    /**
     * Filter criteria from the "statisticsFiltrateBean" extra; null when the extra is absent, and
     * then each fragment is built with null.
     */
    private TakeGoodsBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_takegoods_statistics_info;
    }

    @Override
    protected void initBundleData() {
        bean = (TakeGoodsBean) getIntent().getSerializableExtra("statisticsFiltrateBean");

        // Opens the first tab through initTab and not initTabView, so the header colors and filter
        // buttons start as the layout defines them.
        initTab(0);
        if (getIntent().getBooleanExtra("freightChanges", false))
            app_title_txt.setText("运费修改统计详情");
        // With isChangeOrg set, the whole tab strip is hidden, so only the first tab's fragment
        // can be seen.
        if (getIntent().getBooleanExtra("isChangeOrg", false))
            ll_tablayout.setVisibility(View.GONE);

    }

    public void initTab(int type) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // After the activity is recreated, the fragment manager may still hold fragments added
        // under these tags while the fields are null; looking them up first avoids adding a second
        // copy to the container.
        if (takeDetailStatisticsFragment == null) takeDetailStatisticsFragment = (TakeDetailStatisticsFragment) getSupportFragmentManager().findFragmentByTag("takeDetailStatisticsFragment");
        if (takeArriveGroupStatisticsFragment == null) takeArriveGroupStatisticsFragment = (TakeArriveGroupStatisticsFragment) getSupportFragmentManager().findFragmentByTag("takeArriveGroupStatisticsFragment");
        switch (type) {
            case 0://按单分布
                // Added only on first use; later calls just show the existing instance.
                if (null == takeDetailStatisticsFragment) {
                    takeDetailStatisticsFragment = TakeDetailStatisticsFragment.newInstance(bean);
                    transaction.add(R.id.input_parent_fl, takeDetailStatisticsFragment, "takeDetailStatisticsFragment");
                }
                // Both fragments are hidden, including the one being selected, and the later show
                // in the same transaction leaves only the chosen one visible.
                hideFragment(transaction);
                transaction.show(takeDetailStatisticsFragment);
                break;

            case 1://按到达网点分布
                if (null == takeArriveGroupStatisticsFragment) {
                    takeArriveGroupStatisticsFragment = TakeArriveGroupStatisticsFragment.newInstance(bean);
                    transaction.add(R.id.input_parent_fl, takeArriveGroupStatisticsFragment, "takeArriveGroupStatisticsFragment");
                }
                hideFragment(transaction);
                transaction.show(takeArriveGroupStatisticsFragment);
                break;
        }
        // Any type other than 0 or 1 commits an empty transaction. commitAllowingStateLoss lets
        // the switch go through even after state has been saved, at the cost of the change
        // possibly being lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * The null checks are needed because the other tab's fragment may not exist yet.
     */
    private void hideFragment(FragmentTransaction ft) {
        if (takeDetailStatisticsFragment != null) {
            ft.hide(takeDetailStatisticsFragment);
        }
        if (takeArriveGroupStatisticsFragment != null) {
            ft.hide(takeArriveGroupStatisticsFragment);
        }
    }

    @OnClick({R.id.ll_takegoods_statistice_info_order,
            R.id.ll_takegoods_statistice_info_arriveorg,
            R.id.app_title_left_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_takegoods_statistice_info_order://按单分布

                initTabView(0);
                break;
            case R.id.ll_takegoods_statistice_info_arriveorg://按到达网点分布

                initTabView(1);
                break;
            case R.id.app_title_left_btn:
                finish();
                break;
        }
    }

    /**
     * For type 0 or 1, hides the keyboard, colors the selected header black with its underline
     * visible, greys the other header, and shows only the matching filter button. It then swaps
     * fragments. Any other value changes no styling.
     */
    public void initTabView(int type) {
        switch (type) {
            case 0://按单分布
                Utils.hideKeyboard(this);
                tv_takegoods_statistice_info_order.setTextColor(getResources().getColor(R.color.colorBlack));
                v_takegoods_statistice_info_order.setVisibility(View.VISIBLE);
                tv_takegoods_statistice_info_arriveorg.setTextColor(getResources().getColor(R.color.colorWaybillTabText));
                v_takegoods_statistice_info_arriveorg.setVisibility(View.GONE);
                tv_btn_filtrate.setVisibility(View.VISIBLE);
                tv_btn_filtrate_group.setVisibility(View.GONE);
                break;
            case 1://按到达网点分布
                Utils.hideKeyboard(this);
                tv_takegoods_statistice_info_order.setTextColor(getResources().getColor(R.color.colorWaybillTabText));
                v_takegoods_statistice_info_order.setVisibility(View.GONE);
                tv_takegoods_statistice_info_arriveorg.setTextColor(getResources().getColor(R.color.colorBlack));
                v_takegoods_statistice_info_arriveorg.setVisibility(View.VISIBLE);
                tv_btn_filtrate.setVisibility(View.GONE);
                tv_btn_filtrate_group.setVisibility(View.VISIBLE);
                break;
        }
        initTab(type);
    }
}
