/*
 * Hosts a three-tab screen in which each tab shows an EntrepotStatisticsFragment built with its
 * own type string (ARRIVE_STOCK_COUNT, CURRENT_STOCK_COUNT or TAKE_STOCK_COUNT). Clicks on the tab
 * rows go through onViewClicked to initTabView, which restyles the tab labels, indicators and
 * filter buttons and then calls initTab to swap the visible fragment in a single transaction. The
 * three fragment fields are the shared state: each is filled once, from the fragment manager by
 * tag or by creating a new instance, and later tab switches only hide and show them.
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
import com.vallania.yjwl_inside.ui.statistics.fragment.EntrepotStatisticsFragment;
import com.vallania.yjwl_inside.utils.Utils;

public class EntrepotStatisticsActivity extends BaseFragmentActivity {
    /**
     * Filter buttons, one per tab; for tab indices 0 to 2, initTabView leaves only the selected
     * tab's button visible.
     */
    @BindView(R.id.tv_btn_filtrate_arrive)
    public TextView tv_btn_filtrate_arrive;
    @BindView(R.id.tv_btn_filtrate_way)
    public TextView tv_btn_filtrate_way;
    @BindView(R.id.tv_btn_filtrate_ship)
    public TextView tv_btn_filtrate_ship;
    @BindView(R.id.v_top)
    public View v_top;


    /**
     * Each tab has a label and an indicator view: the selected tab's label turns colorBlack and
     * its indicator is VISIBLE, while the other two get colorWaybillTabText and GONE.
     */
    @BindView(R.id.tv_entrepot_statistice_arrive)
    TextView tv_entrepot_statistice_arrive;
    @BindView(R.id.v_entrepot_statistice_arrive)
    View v_entrepot_statistice_arrive;
    @BindView(R.id.tv_entrepot_statistice_way)
    TextView tv_entrepot_statistice_way;
    @BindView(R.id.v_entrepot_statistice_way)
    View v_entrepot_statistice_way;
    @BindView(R.id.tv_entrepot_statistice_ship)
    TextView tv_entrepot_statistice_ship;
    @BindView(R.id.v_entrepot_statistice_ship)
    View v_entrepot_statistice_ship;

    /**
     * Cached tab fragments, null until first needed; each pairs with a fixed tag so it can be
     * found again in the fragment manager after the activity is recreated.
     */
    private EntrepotStatisticsFragment entrepotStatisticsFragment_arrive;
    private EntrepotStatisticsFragment entrepotStatisticsFragment_way;
    private EntrepotStatisticsFragment entrepotStatisticsFragment_ship;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_entrepot_statistics;
    }

    /**
     * No launch extras are read; the screen needs no arguments.
     */
    @Override
    protected void initBundleData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opens on the arrive tab (index 0); the bound views must already be set here, because
        // initTabView dereferences them.
        initTabView(0);
    }

    /**
     * The title's left button closes the screen; each tab row maps to its index 0, 1 or 2.
     */
    @OnClick({R.id.app_title_left_btn, R.id.ll_entrepot_statistice_arrive, R.id.ll_entrepot_statistice_way, R.id.ll_entrepot_statistice_ship})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_left_btn:
                finish();
                break;
            case R.id.ll_entrepot_statistice_arrive:
                initTabView(0);
                break;
            case R.id.ll_entrepot_statistice_way:
                initTabView(1);
                break;
            case R.id.ll_entrepot_statistice_ship:
                initTabView(2);
                break;
            default:
                break;
        }
    }

    /**
     * mType picks the tab: 0 arrive, 1 way, 2 ship, and any other value leaves the styling
     * untouched but still reaches initTab. Example: initTabView(1) makes the way label black and
     * shows its indicator, greys and hides the other two, shows only tv_btn_filtrate_way, then
     * calls initTab(1).
     */
    public void initTabView(int mType) {
        switch (mType) {
            case 0:
                Utils.hideKeyboard(this);
                tv_entrepot_statistice_arrive.setTextColor(getResources().getColor(R.color.colorBlack));
                v_entrepot_statistice_arrive.setVisibility(View.VISIBLE);
                tv_entrepot_statistice_way.setTextColor(getResources().getColor(R.color.colorWaybillTabText));
                v_entrepot_statistice_way.setVisibility(View.GONE);
                tv_entrepot_statistice_ship.setTextColor(getResources().getColor(R.color.colorWaybillTabText));
                v_entrepot_statistice_ship.setVisibility(View.GONE);

                tv_btn_filtrate_arrive.setVisibility(View.VISIBLE);
                tv_btn_filtrate_way.setVisibility(View.GONE);
                tv_btn_filtrate_ship.setVisibility(View.GONE);
                break;
            case 1:
                Utils.hideKeyboard(this);
                tv_entrepot_statistice_arrive.setTextColor(getResources().getColor(R.color.colorWaybillTabText));
                v_entrepot_statistice_arrive.setVisibility(View.GONE);
                tv_entrepot_statistice_way.setTextColor(getResources().getColor(R.color.colorBlack));
                v_entrepot_statistice_way.setVisibility(View.VISIBLE);
                tv_entrepot_statistice_ship.setTextColor(getResources().getColor(R.color.colorWaybillTabText));
                v_entrepot_statistice_ship.setVisibility(View.GONE);

                tv_btn_filtrate_arrive.setVisibility(View.GONE);
                tv_btn_filtrate_way.setVisibility(View.VISIBLE);
                tv_btn_filtrate_ship.setVisibility(View.GONE);
                break;
            case 2:
                Utils.hideKeyboard(this);
                tv_entrepot_statistice_arrive.setTextColor(getResources().getColor(R.color.colorWaybillTabText));
                v_entrepot_statistice_arrive.setVisibility(View.GONE);
                tv_entrepot_statistice_way.setTextColor(getResources().getColor(R.color.colorWaybillTabText));
                v_entrepot_statistice_way.setVisibility(View.GONE);
                tv_entrepot_statistice_ship.setTextColor(getResources().getColor(R.color.colorBlack));
                v_entrepot_statistice_ship.setVisibility(View.VISIBLE);

                tv_btn_filtrate_arrive.setVisibility(View.GONE);
                tv_btn_filtrate_way.setVisibility(View.GONE);
                tv_btn_filtrate_ship.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // The fragment swap runs after the styling for every mType, so an unmatched value commits
        // an empty transaction.
        initTab(mType);
    }


    /**
     * Shows the fragment for mType inside R.id.fl_entrepot_statistics, creating and adding it only
     * when neither the field nor the fragment manager already holds it.
     */
    public void initTab(int mType) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Looking up by tag before creating means fragments the system restored after recreation
        // are reused, not added a second time on top of them.
        if (entrepotStatisticsFragment_arrive == null) entrepotStatisticsFragment_arrive = (EntrepotStatisticsFragment) getSupportFragmentManager().findFragmentByTag("entrepotStatisticsFragment_arrive");
        if (entrepotStatisticsFragment_way == null) entrepotStatisticsFragment_way = (EntrepotStatisticsFragment) getSupportFragmentManager().findFragmentByTag("entrepotStatisticsFragment_way");
        if (entrepotStatisticsFragment_ship == null) entrepotStatisticsFragment_ship = (EntrepotStatisticsFragment) getSupportFragmentManager().findFragmentByTag("entrepotStatisticsFragment_ship");
        switch (mType) {
            case 0:
                // First visit: create with the tab's type string and add under the same tag used
                // in the lookup above; a mismatched tag would yield duplicate fragments after
                // recreation.
                if (null == entrepotStatisticsFragment_arrive) {
                    entrepotStatisticsFragment_arrive = EntrepotStatisticsFragment.newInstance("ARRIVE_STOCK_COUNT");
                    fragmentTransaction.add(R.id.fl_entrepot_statistics, entrepotStatisticsFragment_arrive, "entrepotStatisticsFragment_arrive");
                }

                // hideFragment also hides a fragment added just above, since its field is already
                // set; the show() that follows in the same transaction leaves it visible and the
                // other two hidden.
                hideFragment(fragmentTransaction);
                fragmentTransaction.show(entrepotStatisticsFragment_arrive);
                break;
            case 1:
                if (null == entrepotStatisticsFragment_way) {
                    entrepotStatisticsFragment_way = EntrepotStatisticsFragment.newInstance("CURRENT_STOCK_COUNT");
                    fragmentTransaction.add(R.id.fl_entrepot_statistics, entrepotStatisticsFragment_way, "entrepotStatisticsFragment_way");
                }

                hideFragment(fragmentTransaction);
                fragmentTransaction.show(entrepotStatisticsFragment_way);
                break;
            case 2:
                if (null == entrepotStatisticsFragment_ship) {
                    entrepotStatisticsFragment_ship = EntrepotStatisticsFragment.newInstance("TAKE_STOCK_COUNT");
                    fragmentTransaction.add(R.id.fl_entrepot_statistics, entrepotStatisticsFragment_ship, "entrepotStatisticsFragment_ship");
                }

                hideFragment(fragmentTransaction);
                fragmentTransaction.show(entrepotStatisticsFragment_ship);
                break;
            default:
                break;
        }
        // commitAllowingStateLoss lets a tab switch commit even after the activity state has been
        // saved, but this change may then be missing if that state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Hides every fragment created so far; null fields are skipped because tabs not yet visited
     * have no fragment.
     */
    private void hideFragment(FragmentTransaction fragmentTransaction) {
        if (entrepotStatisticsFragment_arrive != null)
            fragmentTransaction.hide(entrepotStatisticsFragment_arrive);
        if (entrepotStatisticsFragment_way != null)
            fragmentTransaction.hide(entrepotStatisticsFragment_way);
        if (entrepotStatisticsFragment_ship != null)
            fragmentTransaction.hide(entrepotStatisticsFragment_ship);
    }

}
