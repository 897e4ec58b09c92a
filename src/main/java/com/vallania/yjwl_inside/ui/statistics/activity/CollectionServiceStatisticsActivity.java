/*
 * Hosts two instances of the same statistics fragment in one container and switches between them
 * like tabs. Tapping a tab header calls initTabView, which restyles the two headers, swaps which
 * filter button is visible and then calls initTab. initTab creates the chosen fragment on first
 * use, hides whichever fragments exist and shows the chosen one, all in a single transaction. The
 * two fragment fields are the shared state: each stays null until its tab is first shown, and
 * after a restore both are looked up again by tag.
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
import com.vallania.yjwl_inside.ui.statistics.fragment.CollectionServiceStatisticsFragment;
import com.vallania.yjwl_inside.utils.Utils;

//代收相关统计 （活动，内含两个fragment）
public class CollectionServiceStatisticsActivity extends BaseFragmentActivity {
    @BindView(R.id.v_top)
    public View v_top;
    @BindView(R.id.tv_btn_advancefreight_filtrate)
    public TextView tv_btn_advancefreight_filtrate;//筛选按钮
    @BindView(R.id.tv_btn_advancefreight_filtrate_batch)
    public TextView tv_btn_advancefreight_filtrate_batch;//批量筛选按钮
    /**
     * Built with newInstance(true) for tab 0; stays null until that tab is first shown.
     */
    private CollectionServiceStatisticsFragment divideStatisticsFragment_take;
    /**
     * Built with newInstance(false) for tab 1; stays null until that tab is first shown.
     */
    private CollectionServiceStatisticsFragment divideStatisticsFragment_arrive;
    @BindView(R.id.tv_advancefreight_statistice)
    TextView tv_advancefreight_statistice;
    @BindView(R.id.v_advancefreight_statistice)
    View v_advancefreight_statistice;
    @BindView(R.id.tv_advancefreight_statistice_batch)
    TextView tv_advancefreight_statistice_batch;
    @BindView(R.id.v_advancefreight_statistice_batch)
    View v_advancefreight_statistice_batch;
    /**
     * The tags let onCreate find fragments the fragment manager recreated after a restore; without
     * that lookup initTab would add a second copy of each into the same container.
     */
    private static final String TAG_TAKE = "divideStatisticsFragment_take";
    private static final String TAG_ARRIVE = "divideStatisticsFragment_arrive";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            divideStatisticsFragment_take = (CollectionServiceStatisticsFragment)
                    getSupportFragmentManager().findFragmentByTag(TAG_TAKE);
            divideStatisticsFragment_arrive = (CollectionServiceStatisticsFragment)
                    getSupportFragmentManager().findFragmentByTag(TAG_ARRIVE);
        }
        // Always opens tab 0 here, even after a restore; initTabView is not called, so the headers
        // keep the styling from the layout.
        initTab(0);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_collection_service_statistics;
    }

    @Override
    protected void initBundleData() {

    }

    /**
     * tabPos 0 shows the fragment built with true and 1 the one built with false; any other value
     * still commits an empty transaction and changes nothing.
     */
    public void initTab(int tabPos) {
        FragmentTransaction transaction
                = getSupportFragmentManager().beginTransaction();
        switch (tabPos) {
            case 0:
                if (divideStatisticsFragment_take == null) {
                    divideStatisticsFragment_take = CollectionServiceStatisticsFragment.newInstance(true);
                    transaction.add(R.id.fl_fragment_advancefreight, divideStatisticsFragment_take, TAG_TAKE);
                }
                // Hides both fragments, including one just added, and the show below then leaves
                // only the chosen one visible, because operations in one transaction apply in
                // order.
                hideFragment(transaction);
                transaction.show(divideStatisticsFragment_take);
                break;
            case 1:
                if (divideStatisticsFragment_arrive == null) {
                    divideStatisticsFragment_arrive = CollectionServiceStatisticsFragment.newInstance(false);
                    transaction.add(R.id.fl_fragment_advancefreight, divideStatisticsFragment_arrive, TAG_ARRIVE);
                }
                hideFragment(transaction);
                transaction.show(divideStatisticsFragment_arrive);
                break;
        }
        // Commits even if the activity state has already been saved, instead of throwing; a change
        // made that late can be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * The null checks skip a tab that has never been shown, whose fragment does not exist yet.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (divideStatisticsFragment_take != null) {
            transaction.hide(divideStatisticsFragment_take);
        }
        if (divideStatisticsFragment_arrive != null) {
            transaction.hide(divideStatisticsFragment_arrive);
        }
    }

    @OnClick({R.id.ll_advancefreight_statistice, R.id.ll_advancefreight_statistice_batch, R.id.app_title_left_btn})
    public void onViewClicked(View v) {
        int id = v.getId();
        // The title back button closes the screen; the two tab rows map to tabs 0 and 1.
        if (id == R.id.app_title_left_btn) {
            finish();
        } else {
            switch (id) {
                case R.id.ll_advancefreight_statistice:
                    initTabView(0);
                    break;
                case R.id.ll_advancefreight_statistice_batch:
                    initTabView(1);
                    break;
            }
        }
    }

    /**
     * Restyles the headers for val and then delegates to initTab, so the header, the filter button
     * and the visible fragment stay in step; 0 marks the first header black with its underline,
     * and 1 does the same for the second.
     */
    public void initTabView(int val) {
        switch (val) {
            case 0:
                Utils.hideKeyboard(CollectionServiceStatisticsActivity.this);
                tv_advancefreight_statistice.setTextColor(getResources().getColor(R.color.colorBlack));
                v_advancefreight_statistice.setVisibility(View.VISIBLE);
                tv_advancefreight_statistice_batch.setTextColor(getResources().getColor(R.color.colorWaybillTabText));
                v_advancefreight_statistice_batch.setVisibility(View.GONE);
                tv_btn_advancefreight_filtrate.setVisibility(View.VISIBLE);
                tv_btn_advancefreight_filtrate_batch.setVisibility(View.GONE);
                break;
            case 1:
                Utils.hideKeyboard(CollectionServiceStatisticsActivity.this);
                tv_advancefreight_statistice.setTextColor(getResources().getColor(R.color.colorWaybillTabText));
                v_advancefreight_statistice.setVisibility(View.GONE);
                tv_advancefreight_statistice_batch.setTextColor(getResources().getColor(R.color.colorBlack));
                v_advancefreight_statistice_batch.setVisibility(View.VISIBLE);
                tv_btn_advancefreight_filtrate.setVisibility(View.GONE);
                tv_btn_advancefreight_filtrate_batch.setVisibility(View.VISIBLE);
                break;
        }
        initTab(val);
    }
}
