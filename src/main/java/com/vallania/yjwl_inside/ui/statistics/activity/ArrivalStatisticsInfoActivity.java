/*
 * Hosts two statistics fragments in one container and switches between them as tabs, where
 * position 0 is the detail fragment and position 1 the group fragment. initBundleData reads the
 * filter bean from the launching intent and opens tab 0. A tap on a header goes through
 * onViewClicked to initTabView, which restyles the header and filter buttons and then calls
 * initTab to show the matching fragment. Each fragment is created at most once and kept in a
 * field, and switching hides and shows fragments rather than replacing them.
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
import com.vallania.yjwl_inside.bean.ArriveFiltrateBean;
import com.vallania.yjwl_inside.ui.statistics.fragment.ArrivalDetailStatisticsFragment;
import com.vallania.yjwl_inside.ui.statistics.fragment.ArriveTakeGroupStatisticsFragment;
import com.vallania.yjwl_inside.utils.Utils;

//到付统计
public class ArrivalStatisticsInfoActivity extends BaseFragmentActivity{

    /**
     * Each tab header is a label plus an underline view; initTabView makes the selected label
     * black with its underline visible, and gives the other label colorWaybillTabText with its
     * underline gone.
     */
    @BindView(R.id.tv_takegoods_statistice_info_order)
    TextView tv_takegoods_statistice_info_order;
    @BindView(R.id.v_takegoods_statistice_info_order)
    View v_takegoods_statistice_info_order;
    @BindView(R.id.tv_takegoods_statistice_info_arriveorg)
    TextView tv_takegoods_statistice_info_arriveorg;
    @BindView(R.id.v_takegoods_statistice_info_arriveorg)
    View v_takegoods_statistice_info_arriveorg;
    /**
     * There is one filter button per tab, and initTabView shows only the one that belongs to the
     * selected tab.
     */
    @BindView(R.id.tv_btn_filtrate)
    public TextView tv_btn_filtrate;
    @BindView(R.id.tv_btn_filtrate_group)
    public TextView tv_btn_filtrate_group;
    private ArrivalDetailStatisticsFragment arrivalDetailStatisticsFragment;
    @BindView(R.id.app_title_txt)
    TextView app_title_txt;
    /**
     * Filter criteria from the intent extra statisticsFiltrateBean, passed to whichever fragment
     * is created; a missing extra leaves this null.
     */
    private ArriveFiltrateBean bean;
    private ArriveTakeGroupStatisticsFragment arriveTakeGroupStatisticsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_arrival_statistics_info;
    }

    @Override
    protected void initBundleData() {
        bean = (ArriveFiltrateBean) getIntent().getSerializableExtra("statisticsFiltrateBean");
        // Only the fragment is switched here; the header styling stays as the layout defines it
        // until a header is tapped.
        initTab(0);
        // When the freightChanges extra is true the same screen gets a different title; otherwise
        // the layout's title is kept.
        if(getIntent().getBooleanExtra("freightChanges",false)){
            app_title_txt.setText("运费修改统计详情");
        }
    }

    public void initTab(int tabPostion) {
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        // After the activity is recreated the fragment manager restores fragments it already
        // holds, so they are looked up by class-name tag first; without this a second copy would
        // be added over the restored one.
        if (arrivalDetailStatisticsFragment == null) {
            arrivalDetailStatisticsFragment = (ArrivalDetailStatisticsFragment) getSupportFragmentManager()
                    .findFragmentByTag(ArrivalDetailStatisticsFragment.class.getName());
        }
        if (arriveTakeGroupStatisticsFragment == null) {
            arriveTakeGroupStatisticsFragment = (ArriveTakeGroupStatisticsFragment) getSupportFragmentManager()
                    .findFragmentByTag(ArriveTakeGroupStatisticsFragment.class.getName());
        }
        switch (tabPostion) {
            case 0:
                // Created and added only on first use; later calls reuse the cached instance.
                if (arrivalDetailStatisticsFragment == null) {
                    arrivalDetailStatisticsFragment = ArrivalDetailStatisticsFragment.newInstance(bean);
                    transaction.add(R.id.input_parent_fl, arrivalDetailStatisticsFragment,
                            ArrivalDetailStatisticsFragment.class.getName());
                }
                // hideFragment hides every fragment that exists, including one just added, and the
                // show that follows reverses this for the chosen tab, so one fragment is visible
                // after the commit.
                hideFragment(transaction);
                transaction.show(arrivalDetailStatisticsFragment);
                break;
            case 1:
                if (arriveTakeGroupStatisticsFragment == null) {
                    arriveTakeGroupStatisticsFragment = ArriveTakeGroupStatisticsFragment.newInstance(bean);
                    transaction.add(R.id.input_parent_fl, arriveTakeGroupStatisticsFragment,
                            ArriveTakeGroupStatisticsFragment.class.getName());
                }
                hideFragment(transaction);
                transaction.show(arriveTakeGroupStatisticsFragment);
                break;
        }
        // commitAllowingStateLoss does not throw when the activity state is already saved, but the
        // change can then be lost on restore. A position other than 0 or 1 commits an empty
        // transaction.
        transaction.commitAllowingStateLoss();
    }


    private void hideFragment(FragmentTransaction transaction) {
        if (arrivalDetailStatisticsFragment != null) {
            transaction.hide(arrivalDetailStatisticsFragment);
        }
        if (arriveTakeGroupStatisticsFragment != null) {
            transaction.hide(arriveTakeGroupStatisticsFragment);
        }
    }

    @OnClick({R.id.ll_takegoods_statistice_info_order, R.id.ll_takegoods_statistice_info_arriveorg,R.id.app_title_left_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_takegoods_statistice_info_order:
                initTabView(0);
                break;
            case R.id.ll_takegoods_statistice_info_arriveorg:
                initTabView(1);
                break;
            case R.id.app_title_left_btn:
                finish();
                break;
        }
    }

    public void initTabView(int tabPostion) {
        switch (tabPostion) {
            case 0:
                Utils.hideKeyboard(this);
                tv_takegoods_statistice_info_order.setTextColor(getResources().getColor(R.color.colorBlack));
                v_takegoods_statistice_info_order.setVisibility(View.VISIBLE);
                tv_takegoods_statistice_info_arriveorg.setTextColor(getResources().getColor(R.color.colorWaybillTabText));
                v_takegoods_statistice_info_arriveorg.setVisibility(View.GONE);
                tv_btn_filtrate.setVisibility(View.VISIBLE);
                tv_btn_filtrate_group.setVisibility(View.GONE);
                break;
            case 1:
                Utils.hideKeyboard(this);
                tv_takegoods_statistice_info_order.setTextColor(getResources().getColor(R.color.colorWaybillTabText));
                v_takegoods_statistice_info_order.setVisibility(View.GONE);
                tv_takegoods_statistice_info_arriveorg.setTextColor(getResources().getColor(R.color.colorBlack));
                v_takegoods_statistice_info_arriveorg.setVisibility(View.VISIBLE);
                tv_btn_filtrate.setVisibility(View.GONE);
                tv_btn_filtrate_group.setVisibility(View.VISIBLE);
                break;
        }
        // Runs for any position; for values other than 0 or 1 the header stays unchanged and
        // initTab commits nothing.
        initTab(tabPostion);
    }



}
