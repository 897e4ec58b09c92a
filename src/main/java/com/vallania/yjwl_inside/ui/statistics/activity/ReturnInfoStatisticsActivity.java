/*
 * Switches between two ReturnInfoStatisticsFragment tabs in the input_parent_fl container, one
 * made with newInstance(true) and one with newInstance(false), and sets the title from the "type"
 * intent extra. Tab clicks go to initTabView, which restyles the tab row and the two filter
 * buttons. It then calls initTab to show the chosen fragment and hide the other in one
 * transaction. Fragments are created on first use and found again by tag, so each tab keeps one
 * instance. The tab row is shown only for four listed types.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.ui.statistics.fragment.ReturnInfoStatisticsFragment;
import com.vallania.yjwl_inside.utils.Utils;

public class ReturnInfoStatisticsActivity extends BaseFragmentActivity {

    @BindView(R.id.tv_return_statistice_info)
    TextView tv_return_statistice_info;
    @BindView(R.id.v_return_statistice_info)
    View v_return_statistice_info;
    @BindView(R.id.tv_return_statistice_info_order)
    TextView tv_return_statistice_info_order;
    @BindView(R.id.v_return_statistice_info_order)
    View v_return_statistice_info_order;
    @BindView(R.id.tv_btn_filtrate)
    public TextView tv_btn_filtrate;
    @BindView(R.id.tv_btn_filtrate_group)
    public TextView tv_btn_filtrate_group;
    @BindView(R.id.app_title_txt)
    TextView app_title_txt;
    @BindView(R.id.ll_tab)
    LinearLayout ll_tab;
    /**
     * The raw "type" extra, also used as the title text. The int parameter of initTabView with the
     * same name is a tab index, not this field.
     */
    private String mType;
    /**
     * One fragment for each tab; each stays null until it is first shown or found by its tag.
     */
    ReturnInfoStatisticsFragment returnInfoStatisticsFragment,returnInfoStatisticsFragmentByOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_return_info_statistics;
    }

    @Override
    protected void initBundleData() {
        mType = getIntent().getStringExtra("type");
        app_title_txt.setText(mType);
        // Any type outside these four hides the tab row, so only the first tab, opened below, can
        // be reached.
        if(!"当日应收".equals(mType)&&!"当日应回".equals(mType)&&!"当日线上已回".equals(mType)&&!"当日线下应回".equals(mType)){
            ll_tab.setVisibility(View.GONE);
        }
        initTabView(0);
    }


    public void initTab(int flag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // After the activity is recreated, the fragment manager can already hold the tagged
        // fragments. Looking them up before adding keeps two copies from stacking in the
        // container.
        if (returnInfoStatisticsFragment == null) returnInfoStatisticsFragment = (ReturnInfoStatisticsFragment) getSupportFragmentManager().findFragmentByTag("returnInfoStatisticsFragment");
        if (returnInfoStatisticsFragmentByOrder == null) returnInfoStatisticsFragmentByOrder = (ReturnInfoStatisticsFragment) getSupportFragmentManager().findFragmentByTag("returnInfoStatisticsFragmentByOrder");
        switch (flag) {
            case 0:
                if (returnInfoStatisticsFragment == null) {
                    returnInfoStatisticsFragment = ReturnInfoStatisticsFragment.newInstance(true);
                    fragmentTransaction.add(R.id.input_parent_fl, returnInfoStatisticsFragment, "returnInfoStatisticsFragment");
                }
                // Hiding both before showing one leaves exactly one visible, including on the
                // first call when only the new fragment is set.
                hideFragment(fragmentTransaction);
                fragmentTransaction.show(returnInfoStatisticsFragment);
                break;
            case 1:
                if (returnInfoStatisticsFragmentByOrder == null) {
                    returnInfoStatisticsFragmentByOrder = ReturnInfoStatisticsFragment.newInstance(false);
                    fragmentTransaction.add(R.id.input_parent_fl, returnInfoStatisticsFragmentByOrder, "returnInfoStatisticsFragmentByOrder");
                }
                hideFragment(fragmentTransaction);
                fragmentTransaction.show(returnInfoStatisticsFragmentByOrder);
                break;
            // Other flags change no fragment, but the empty transaction is still committed.
            default:
                break;
        }
        // Commits even after the state has been saved, accepting that the change may be lost on
        // restore instead of throwing.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (returnInfoStatisticsFragment != null) {
            transaction.hide(returnInfoStatisticsFragment);
        }
        if (returnInfoStatisticsFragmentByOrder != null) {
            transaction.hide(returnInfoStatisticsFragmentByOrder);
        }
    }


    @OnClick({R.id.app_title_left_btn, R.id.ll_return_statistice_info, R.id.ll_return_statistice_info_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_left_btn:
                finish();
                break;
            case R.id.ll_return_statistice_info:
                initTabView(0);
                break;
            case R.id.ll_return_statistice_info_order:
                initTabView(1);
                break;
        }
    }

    /**
     * Tab 0 shows tv_btn_filtrate and tab 1 shows tv_btn_filtrate_group, so only the active tab's
     * filter button is visible. Any other value skips the styling but still reaches initTab.
     */
    public void initTabView(int mType) {
        switch (mType) {
            case 0:
                Utils.hideKeyboard(this);
                tv_return_statistice_info.setTextColor(getResources().getColor(R.color.colorBlack));
                v_return_statistice_info.setVisibility(View.VISIBLE);
                tv_return_statistice_info_order.setTextColor(getResources().getColor(R.color.colorWaybillTabText));
                v_return_statistice_info_order.setVisibility(View.GONE);
                tv_btn_filtrate.setVisibility(View.VISIBLE);
                tv_btn_filtrate_group.setVisibility(View.GONE);
                break;
            case 1:
                Utils.hideKeyboard(this);
                tv_return_statistice_info.setTextColor(getResources().getColor(R.color.colorWaybillTabText));
                v_return_statistice_info.setVisibility(View.GONE);
                tv_return_statistice_info_order.setTextColor(getResources().getColor(R.color.colorBlack));
                v_return_statistice_info_order.setVisibility(View.VISIBLE);
                tv_btn_filtrate.setVisibility(View.GONE);
                tv_btn_filtrate_group.setVisibility(View.VISIBLE);
                break;
        }
        initTab(mType);
    }
}
