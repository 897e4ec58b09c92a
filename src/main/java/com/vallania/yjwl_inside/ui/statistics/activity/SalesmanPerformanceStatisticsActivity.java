/*
 * Shows salesman performance statistics under two tabs, deliverer and signer. Each tab is backed
 * by its own SalesmanPerformanceStatisticsFragment placed in input_parent_fl. onCreate hides the
 * signer tab unless the "resources" extra grants it, then opens tab 0. Clicks go through
 * onViewClicked to initTabView, which restyles the tab headers and filter buttons and then calls
 * initTab. initTab creates the chosen fragment the first time it is needed, shows it and hides the
 * other. The two fragment fields are filled lazily and kept for the life of the activity.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.bean.ResourcesBean;
import com.vallania.yjwl_inside.ui.statistics.fragment.SalesmanPerformanceStatisticsFragment;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.List;

/**
 * 业务员业绩统计
 */

public class SalesmanPerformanceStatisticsActivity extends BaseFragmentActivity {
    @BindView(R.id.tv_btn_filtrate_deliverer)
    public TextView tv_btn_filtrate_deliverer;
    @BindView(R.id.tv_freightchange_statistice_deliverer)
    TextView tv_freightchange_statistice_deliverer;
    @BindView(R.id.v_freightchange_statistice_deliverer)
    View v_freightchange_statistice_deliverer;
    @BindView(R.id.tv_btn_filtrate_signer)
    public TextView tv_btn_filtrate_signer;
    @BindView(R.id.tv_freightchange_statistice_signer)
    TextView tv_freightchange_statistice_signer;
    @BindView(R.id.v_freightchange_statistice_signer)
    View v_freightchange_statistice_signer;
    @BindView(R.id.ll_freightchange_statistice_signer)
    LinearLayout ll_freightchange_statistice_signer;
    /**
     * Stays null until the deliverer tab is first opened or a fragment tagged "deliverer" is found
     * in the fragment manager; only initTab fills it.
     */
    private SalesmanPerformanceStatisticsFragment delivererFragment;
    private SalesmanPerformanceStatisticsFragment signerFragment;
    @BindView(R.id.v_top)
    public View v_top;

    @Override
    protected void initBundleData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_salesman_performance_statistics;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //默认隐藏签单员标签
        ll_freightchange_statistice_signer.setVisibility(View.GONE);
        // The extra is parsed as a JSON array of ResourcesBean. The signer tab becomes visible if
        // any entry's identification equals APPYWYYJQDY and stays hidden otherwise.
        String resources = getIntent().getStringExtra("resources");
        List<ResourcesBean> list = gson.fromJson(resources, new TypeToken<List<ResourcesBean>>() {
        }.getType());
        for (ResourcesBean r : list) {
            if ("APPYWYYJQDY".equals(r.getIdentification())) {
                //有权限时显示
                ll_freightchange_statistice_signer.setVisibility(View.VISIBLE);
            }
        }
        // Opens the deliverer tab by default, which also builds its fragment.
        initTabView(0);
    }

    //初始化界面
    public void initTab(int index) {
        // Fragments are looked up by tag before any are created. This reuses fragments the
        // fragment manager restored after the activity was recreated, instead of adding a second
        // copy over them.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (delivererFragment == null){
            delivererFragment = (SalesmanPerformanceStatisticsFragment) getSupportFragmentManager().findFragmentByTag("deliverer");
        }
        if (signerFragment == null){
            signerFragment = (SalesmanPerformanceStatisticsFragment) getSupportFragmentManager().findFragmentByTag("signer");
        }
        // Example: calling with 0 and then 1 first adds the deliverer fragment, then adds the
        // signer fragment and hides the deliverer. Going back to 0 adds nothing and only swaps
        // which one is shown. Any other index commits an empty transaction.
        switch (index){
            case 0:
                if (delivererFragment == null){
                    delivererFragment = SalesmanPerformanceStatisticsFragment.newInstance("deliverer");
                    ft.add(R.id.input_parent_fl, delivererFragment, "deliverer");
                }
                // Hiding runs after the add, so a fragment added just now is hidden and then shown
                // again in the same transaction and ends up visible.
                hideFragment(ft);
                ft.show(delivererFragment);
                break;
            case 1:
                if (signerFragment == null){
                    signerFragment = SalesmanPerformanceStatisticsFragment.newInstance("signer");
                    ft.add(R.id.input_parent_fl, signerFragment, "signer");
                }
                hideFragment(ft);
                ft.show(signerFragment);
                break;
        }
        // The commit goes through even after the activity state has been saved; a change made then
        // may be lost on restore.
        ft.commitAllowingStateLoss();
    }

    private void hideFragment(FragmentTransaction ft) {
        if (delivererFragment != null){
            ft.hide(delivererFragment);
        }
        if (signerFragment != null){
            ft.hide(signerFragment);
        }
    }

    @OnClick({R.id.ll_freightchange_statistice_deliverer, R.id.ll_freightchange_statistice_signer, R.id.app_title_left_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_left_btn:
                finish();
                break;
            case R.id.ll_freightchange_statistice_deliverer:
                initTabView(0);
                break;
            case R.id.ll_freightchange_statistice_signer:
                initTabView(1);
                break;
        }
    }

    /**
     * Makes the active label black with its underline shown, and shows only that tab's filter
     * button, then passes the same index to initTab. An index other than 0 or 1 changes no styling
     * but still reaches initTab.
     */
    public void initTabView(int index) {
        switch (index) {
            case 0:
                Utils.hideKeyboard(this);
                tv_freightchange_statistice_deliverer.setTextColor(getResources().getColor(R.color.colorBlack));
                v_freightchange_statistice_deliverer.setVisibility(View.VISIBLE);
                tv_freightchange_statistice_signer.setTextColor(getResources().getColor(R.color.colorWaybillTabText));
                v_freightchange_statistice_signer.setVisibility(View.GONE);
                tv_btn_filtrate_deliverer.setVisibility(View.VISIBLE);
                tv_btn_filtrate_signer.setVisibility(View.GONE);
                break;
            case 1:
                Utils.hideKeyboard(this);
                tv_freightchange_statistice_deliverer.setTextColor(getResources().getColor(R.color.colorWaybillTabText));
                v_freightchange_statistice_deliverer.setVisibility(View.GONE);
                tv_freightchange_statistice_signer.setTextColor(getResources().getColor(R.color.colorBlack));
                v_freightchange_statistice_signer.setVisibility(View.VISIBLE);
                tv_btn_filtrate_deliverer.setVisibility(View.GONE);
                tv_btn_filtrate_signer.setVisibility(View.VISIBLE);
                break;
        }
        initTab(index);
    }
}
