/*
 * Switches between two instances of the same rate-statistics fragment, one created with false (配载)
 * and one with true (到货), inside a single container. The tab row is shown only when the
 * "resources" extra, a JSON list, holds an entry with identification APPCKSMLYD; otherwise only
 * the default tab's fragment is shown. A tab tap calls initTabView, which styles the tab labels,
 * underlines and filter buttons, then calls initTab to show the matching fragment. Each fragment
 * is created once, added under a fixed tag, and afterwards only hidden or shown.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.bean.ResourcesBean;
import com.vallania.yjwl_inside.ui.statistics.fragment.OutScanRateStatisticsFragment;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.List;

public class DistributionWarehouseStatisticsActivity extends BaseFragmentActivity {
    @BindView(R.id.v_top)
    public View v_top;

    /**
     * Holds the two tabs; it starts hidden, and initBundleData shows it only for the right
     * resource identifier.
     */
    @BindView(R.id.ll_tablayout)
    LinearLayout ll_tablayout;

    /**
     * 配载
     */
    @BindView(R.id.tv_btn_filtrate_putin)
    public TextView tv_btn_filtrate_putin;
    @BindView(R.id.tv_out_scanrate_putin)
    TextView tv_out_scanrate_putin;
    @BindView(R.id.v_out_scanrate_putin)
    View v_out_scanrate_putin;

    /**
     * 到货
     */
    @BindView(R.id.tv_btn_filtrate_arrive)
    public TextView tv_btn_filtrate_arrive;
    @BindView(R.id.tv_out_scanrate_arrive)
    TextView tv_out_scanrate_arrive;
    @BindView(R.id.v_out_scanrate_arrive)
    View v_out_scanrate_arrive;

    /**
     * 配载
     */
    private OutScanRateStatisticsFragment OutScanRateStatisticsFragmentPutin;

    /**
     * 到货
     */
    private OutScanRateStatisticsFragment OutScanRateStatisticsFragmentArrive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //默认选中配载
        initTabView(0);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_distribution_warehouse_query_statistics;
    }

    /**
     * Parses the resources JSON with the base class's gson; a missing or empty extra leaves the
     * tab row hidden.
     */
    @Override
    protected void initBundleData() {
        String resources = getIntent().getStringExtra("resources");
        ll_tablayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(resources)) {
            List<ResourcesBean> resourcesBeans = gson.fromJson(resources, new TypeToken<List<ResourcesBean>>() {
            }.getType());
            // Any matching entry shows the tab row; there is no break, so duplicates do no harm.
            for (ResourcesBean resourcesBean : resourcesBeans) {
                if ("APPCKSMLYD".equals(resourcesBean.getIdentification())) {
                    ll_tablayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @OnClick({R.id.app_title_left_btn, R.id.ll_out_scanrate_putin, R.id.ll_out_scanrate_arrive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_left_btn:
                finish();
                break;


            case R.id.ll_out_scanrate_putin:
                //配载
                initTabView(0);
                break;

            case R.id.ll_out_scanrate_arrive:
                //到货
                initTabView(1);
                break;

            default:
                break;
        }
    }

    /**
     * 配载/到货
     *
     * @param position
     */
    public void initTab(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Looking up by tag first reuses fragments the manager still holds, for example after the
        // activity is recreated, so a second copy is not added to the container.
        if (OutScanRateStatisticsFragmentPutin == null) OutScanRateStatisticsFragmentPutin = (OutScanRateStatisticsFragment) getSupportFragmentManager().findFragmentByTag("OutScanRateStatisticsFragmentPutin");
        if (OutScanRateStatisticsFragmentArrive == null) OutScanRateStatisticsFragmentArrive = (OutScanRateStatisticsFragment) getSupportFragmentManager().findFragmentByTag("OutScanRateStatisticsFragmentArrive");
        switch (position) {
            case 0:
                //配载
                if (OutScanRateStatisticsFragmentPutin == null) {
                    OutScanRateStatisticsFragmentPutin = OutScanRateStatisticsFragment.newInstance(false);
                    transaction.add(R.id.input_parent_fl, OutScanRateStatisticsFragmentPutin, "OutScanRateStatisticsFragmentPutin");
                }
                // Hides every existing fragment, including the one just added, then shows the
                // chosen one, so only one is visible whatever the previous tab was.
                hideFragment(transaction);
                transaction.show(OutScanRateStatisticsFragmentPutin);
                break;

            case 1:
                //到货
                if (OutScanRateStatisticsFragmentArrive == null) {
                    OutScanRateStatisticsFragmentArrive = OutScanRateStatisticsFragment.newInstance(true);
                    transaction.add(R.id.input_parent_fl, OutScanRateStatisticsFragmentArrive, "OutScanRateStatisticsFragmentArrive");
                }
                hideFragment(transaction);
                transaction.show(OutScanRateStatisticsFragmentArrive);
                break;

            default:
                break;
        }
        // Unlike commit, this does not throw if the activity's state has already been saved, but
        // this change may be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Skips null fields, since a tab that was never opened has no fragment yet.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (OutScanRateStatisticsFragmentPutin != null) {
            transaction.hide(OutScanRateStatisticsFragmentPutin);
        }
        if (OutScanRateStatisticsFragmentArrive != null) {
            transaction.hide(OutScanRateStatisticsFragmentArrive);
        }
    }

    /**
     * Keeps the visual state and the fragment in step: position 0 and 1 update the labels,
     * underlines and filter buttons, then both go on to initTab; any other value changes no views
     * and initTab shows no fragment.
     */
    public void initTabView(int position) {
        switch (position) {
            case 0:
                Utils.hideKeyboard(this);
                //配载
                tv_out_scanrate_putin.setTextColor(getResources().getColor(R.color.colorBlack));
                v_out_scanrate_putin.setVisibility(View.VISIBLE);
                tv_out_scanrate_arrive.setTextColor(getResources().getColor(R.color.colorWaybillTabText));
                v_out_scanrate_arrive.setVisibility(View.GONE);
                tv_btn_filtrate_putin.setVisibility(View.VISIBLE);
                tv_btn_filtrate_arrive.setVisibility(View.GONE);
                break;

            case 1:
                //到货
                Utils.hideKeyboard(this);
                tv_out_scanrate_putin.setTextColor(getResources().getColor(R.color.colorWaybillTabText));
                v_out_scanrate_putin.setVisibility(View.GONE);
                tv_out_scanrate_arrive.setTextColor(getResources().getColor(R.color.colorBlack));
                v_out_scanrate_arrive.setVisibility(View.VISIBLE);
                tv_btn_filtrate_putin.setVisibility(View.GONE);
                tv_btn_filtrate_arrive.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
        initTab(position);
    }
}
