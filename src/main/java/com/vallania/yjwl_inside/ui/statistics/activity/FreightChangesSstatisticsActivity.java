/*
 * Hosts three statistics tabs on one screen, each a FreightChangesStatisticsFragment created with
 * its own mode string ("take", "arrive" or "change") inside the input_parent_fl container. Both
 * the initial onCreate call and a tap on a tab row go to initTabView, which restyles the tab
 * headers and filter buttons and then calls initTab to change the visible fragment. The three
 * fragment fields are the shared state. They are filled lazily or recovered from the fragment
 * manager by tag, and hideFragment uses them to hide every existing tab before the chosen one is
 * shown.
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
import com.vallania.yjwl_inside.ui.statistics.fragment.FreightChangesStatisticsFragment;
import com.vallania.yjwl_inside.utils.Utils;

//运费变更统计
public class FreightChangesSstatisticsActivity extends BaseFragmentActivity {

    /**
     * Each tab pairs a header TextView with an indicator View; initTabView colours the selected
     * header black and makes only its indicator visible.
     */
    @BindView(R.id.tv_freightchange_statistice_takeorg)
    TextView tv_freightchange_statistice_takeorg;
    @BindView(R.id.v_freightchange_statistice_takeorg)
    View v_freightchange_statistice_takeorg;
    @BindView(R.id.tv_freightchange_statistice_arriveorg)
    TextView tv_freightchange_statistice_arriveorg;
    @BindView(R.id.v_freightchange_statistice_arriveorg)
    View v_freightchange_statistice_arriveorg;
    @BindView(R.id.tv_freightchange_statistice_changeorg)
    TextView tv_freightchange_statistice_changeorg;
    @BindView(R.id.v_freightchange_statistice_changeorg)
    View v_freightchange_statistice_changeorg;
    /**
     * Only one of the three filter buttons is visible at a time, the one matching the selected
     * tab.
     */
    @BindView(R.id.tv_btn_filtrate)
    public TextView tv_btn_filtrate;//筛选
    @BindView(R.id.tv_btn_filtrate_arrive)
    public TextView tv_btn_filtrate_arrive;//筛选到达单位
    @BindView(R.id.tv_btn_filtrate_change)
    public TextView tv_btn_filtrate_change;//筛选变更单位

    /**
     * Cached tab fragments; each stays null until its tab is first shown or until initTab recovers
     * it by tag.
     */
    private FreightChangesStatisticsFragment takeOrgFragment;
    private FreightChangesStatisticsFragment arriveOrgFragment;
    private FreightChangesStatisticsFragment changeOrgFragment;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_freight_changes_sstatistics;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initTabView dereferences the bound view fields, so they must be set before this call;
        // tab 0 is the starting tab.
        initTabView(0);

    }

    public void initTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // After the activity is recreated, the fragment manager can still hold fragments under
        // these tags while the fields are null, so looking them up first stops a second copy being
        // added. The tags here must match those passed to add below.
        if (takeOrgFragment == null) takeOrgFragment = (FreightChangesStatisticsFragment) getSupportFragmentManager().findFragmentByTag("takeOrgFragment");
        if (arriveOrgFragment == null) arriveOrgFragment = (FreightChangesStatisticsFragment) getSupportFragmentManager().findFragmentByTag("arriveOrgFragment");
        if (changeOrgFragment == null) changeOrgFragment = (FreightChangesStatisticsFragment) getSupportFragmentManager().findFragmentByTag("changeOrgFragment");
        switch (index) {
            case 0:
                // A fragment is created and added only on the first selection of its tab. For
                // example, the first tap on tab 1 adds an "arrive" fragment, while an existing
                // take fragment stays in the container, hidden.
                if (takeOrgFragment == null) {
                    takeOrgFragment = FreightChangesStatisticsFragment.newInstance("take");
                    transaction.add(R.id.input_parent_fl, takeOrgFragment, "takeOrgFragment");
                }
                // Hiding all and then showing the chosen one in the same transaction works because
                // operations run in order, so the later show wins for the selected fragment.
                hideFragment(transaction);
                transaction.show(takeOrgFragment);
                break;
            case 1:
                if (arriveOrgFragment == null) {
                    arriveOrgFragment = FreightChangesStatisticsFragment.newInstance("arrive");
                    transaction.add(R.id.input_parent_fl, arriveOrgFragment, "arriveOrgFragment");
                }
                hideFragment(transaction);
                transaction.show(arriveOrgFragment);
                break;
            case 2:
                if (changeOrgFragment == null) {
                    changeOrgFragment = FreightChangesStatisticsFragment.newInstance("change");
                    transaction.add(R.id.input_parent_fl, changeOrgFragment, "changeOrgFragment");
                }
                hideFragment(transaction);
                transaction.show(changeOrgFragment);
                break;

        }
        // Commits even after state has been saved, at the cost that this switch may be lost on
        // restore. An index other than 0 to 2 reaches here with no operations queued.
        transaction.commitAllowingStateLoss();


    }

    /**
     * The null checks skip tabs that have not been created yet.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (takeOrgFragment != null) {
            transaction.hide(takeOrgFragment);
        }
        if (arriveOrgFragment != null) {
            transaction.hide(arriveOrgFragment);
        }
        if (changeOrgFragment != null) {
            transaction.hide(changeOrgFragment);
        }

    }

    @OnClick({R.id.ll_freightchange_statistice_takeorg, R.id.ll_freightchange_statistice_arriveorg, R.id.ll_freightchange_statistice_changeorg, R.id.app_title_left_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {


            case R.id.app_title_left_btn:
                finish();
                break;
            // Each tab row routes through initTabView, which restyles the headers and then
            // switches the fragment.
            case R.id.ll_freightchange_statistice_takeorg:
                initTabView(0);
                break;
            case R.id.ll_freightchange_statistice_arriveorg:
                initTabView(1);
                break;
            case R.id.ll_freightchange_statistice_changeorg:
                initTabView(2);
                break;
        }
    }

    /**
     * Before switching, hides the keyboard and restyles: the chosen header turns black with its
     * indicator shown, the other two are greyed with indicators gone, and only the matching filter
     * button is visible. Any other index changes nothing here.
     */
    public void initTabView(int index) {
        switch (index) {
            case 0:
                Utils.hideKeyboard(this);
                tv_freightchange_statistice_takeorg.setTextColor(getResources().getColor(R.color.colorBlack));
                v_freightchange_statistice_takeorg.setVisibility(View.VISIBLE);
                tv_freightchange_statistice_arriveorg.setTextColor(getResources().getColor(R.color.colorWaybillTabText));
                v_freightchange_statistice_arriveorg.setVisibility(View.GONE);
                tv_freightchange_statistice_changeorg.setTextColor(getResources().getColor(R.color.colorWaybillTabText));
                v_freightchange_statistice_changeorg.setVisibility(View.GONE);
                tv_btn_filtrate.setVisibility(View.VISIBLE);
                tv_btn_filtrate_arrive.setVisibility(View.GONE);
                tv_btn_filtrate_change.setVisibility(View.GONE);
                break;
            case 1:
                Utils.hideKeyboard(this);
                tv_freightchange_statistice_takeorg.setTextColor(getResources().getColor(R.color.colorWaybillTabText));
                v_freightchange_statistice_takeorg.setVisibility(View.GONE);
                tv_freightchange_statistice_arriveorg.setTextColor(getResources().getColor(R.color.colorBlack));
                v_freightchange_statistice_arriveorg.setVisibility(View.VISIBLE);
                tv_freightchange_statistice_changeorg.setTextColor(getResources().getColor(R.color.colorWaybillTabText));
                v_freightchange_statistice_changeorg.setVisibility(View.GONE);
                tv_btn_filtrate.setVisibility(View.GONE);
                tv_btn_filtrate_arrive.setVisibility(View.VISIBLE);
                tv_btn_filtrate_change.setVisibility(View.GONE);
                break;
            case 2:
                Utils.hideKeyboard(this);
                tv_freightchange_statistice_takeorg.setTextColor(getResources().getColor(R.color.colorWaybillTabText));
                v_freightchange_statistice_takeorg.setVisibility(View.GONE);
                tv_freightchange_statistice_arriveorg.setTextColor(getResources().getColor(R.color.colorWaybillTabText));
                v_freightchange_statistice_arriveorg.setVisibility(View.GONE);
                tv_freightchange_statistice_changeorg.setTextColor(getResources().getColor(R.color.colorBlack));
                v_freightchange_statistice_changeorg.setVisibility(View.VISIBLE);
                tv_btn_filtrate.setVisibility(View.GONE);
                tv_btn_filtrate_arrive.setVisibility(View.GONE);
                tv_btn_filtrate_change.setVisibility(View.VISIBLE);
                break;
        }
        // Runs after restyling, so header and content change together.
        initTab(index);

    }

}
