/*
 * Hosts two statistics fragments in one container, switched by two tab headers. initTabView
 * restyles the headers and chooses which filter button is visible, then calls initTab. initTab
 * creates the chosen fragment on first use, hides both fragments and shows the chosen one in a
 * single transaction. Fragments are added with fixed tags, so after the activity is recreated
 * onCreate looks them up again instead of adding duplicates.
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
import com.vallania.yjwl_inside.ui.statistics.fragment.CollectionBatchStatisticsFragment;
import com.vallania.yjwl_inside.ui.statistics.fragment.CollectionStatisticsFragment;
import com.vallania.yjwl_inside.utils.Utils;

public class CollectionStatisticsActivity extends BaseFragmentActivity {


    @BindView(R.id.v_collection_statistice)
    View v_collection_statistice;

    @BindView(R.id.tv_collection_statistice)
    TextView tv_collection_statistice;

    @BindView(R.id.tv_collection_statistice_batch)
    TextView tv_collection_statistice_batch;

    @BindView(R.id.v_collection_statistice_batch)
    View v_collection_statistice_batch;

    /**
     * Public, so code outside this class can reach these filter buttons and v_top; initTabView
     * keeps exactly one of the two buttons visible.
     */
    @BindView(R.id.tv_btn_collection_filtrate)
    public TextView tv_btn_collection_filtrate;
    @BindView(R.id.tv_btn_collection_filtrate_batch)
    public TextView tv_btn_collection_filtrate_batch;
    @BindView(R.id.v_top)
    public View v_top;

    /**
     * Null until their tab is first opened, or until they are found by tag after the activity is
     * recreated.
     */
    private CollectionStatisticsFragment collectionStatisticsFragment;
    private CollectionBatchStatisticsFragment collectionBatchStatisticsFragment;

    /**
     * The tags are what findFragmentByTag uses in onCreate, so they must match the tags passed to
     * transaction.add.
     */
    private static final String TAG_COLLECTION = "collection_statistics";
    private static final String TAG_COLLECTION_BATCH = "collection_batch_statistics";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_collection_statistics;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager has already restored the fragments; without this
        // lookup initTab would see null fields and add a second copy of each fragment.
        if (savedInstanceState != null) {
            collectionStatisticsFragment = (CollectionStatisticsFragment) getSupportFragmentManager()
                    .findFragmentByTag(TAG_COLLECTION);
            collectionBatchStatisticsFragment = (CollectionBatchStatisticsFragment) getSupportFragmentManager()
                    .findFragmentByTag(TAG_COLLECTION_BATCH);
        }
        // The first tab is shown at start-up through initTab only, so the header styling comes
        // from the layout rather than from initTabView.
        initTab(0);
    }

    /**
     * Any index other than 0 or 1 commits an empty transaction and leaves the visible fragment as
     * it was.
     */
    public void initTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (index) {
            case 0: {
                if (collectionStatisticsFragment == null) {
                    collectionStatisticsFragment = CollectionStatisticsFragment.newInstance();
                    transaction.add(R.id.fl_fragment_collection, collectionStatisticsFragment, TAG_COLLECTION);
                }
                // Hiding both fragments, including one just added, and then showing the selected
                // one leaves exactly one of them visible.
                hideFragment(transaction);
                transaction.show(collectionStatisticsFragment);
                break;
            }
            case 1: {
                if (collectionBatchStatisticsFragment == null) {
                    collectionBatchStatisticsFragment = CollectionBatchStatisticsFragment.newInstance();
                    transaction.add(R.id.fl_fragment_collection, collectionBatchStatisticsFragment, TAG_COLLECTION_BATCH);
                }
                hideFragment(transaction);
                transaction.show(collectionBatchStatisticsFragment);
                break;
            }
            default:
                break;
        }
        // This commit does not throw if it runs after the activity's state has been saved; the
        // change may then be missing after a restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Hides each fragment that exists, so it is safe before either tab has been opened.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (collectionStatisticsFragment != null) {
            transaction.hide(collectionStatisticsFragment);
        }

        if (collectionBatchStatisticsFragment != null) {
            transaction.hide(collectionBatchStatisticsFragment);
        }
    }

    @OnClick({R.id.ll_collection_statistice, R.id.ll_collection_statistice_batch,R.id.app_title_left_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_collection_statistice:
                initTabView(0);
                break;
            case R.id.ll_collection_statistice_batch:
                initTabView(1);
                break;
            case R.id.app_title_left_btn:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Index 0 darkens the first tab, shows its underline and its filter button and dims the second
     * tab; index 1 does the reverse. In both cases the keyboard is hidden before the fragment is
     * switched.
     */
    public void initTabView(int index) {
        switch (index) {
            case 0:
                Utils.hideKeyboard(this);
                tv_collection_statistice.setTextColor(getResources().getColor(R.color.colorBlack));
                v_collection_statistice.setVisibility(View.VISIBLE);
                tv_collection_statistice_batch.setTextColor(getResources().getColor(R.color.colorWaybillTabText));
                v_collection_statistice_batch.setVisibility(View.GONE);
                tv_btn_collection_filtrate.setVisibility(View.VISIBLE);
                tv_btn_collection_filtrate_batch.setVisibility(View.GONE);
                break;
            case 1:
                Utils.hideKeyboard(this);
                tv_collection_statistice.setTextColor(getResources().getColor(R.color.colorWaybillTabText));
                v_collection_statistice.setVisibility(View.GONE);
                tv_collection_statistice_batch.setTextColor(getResources().getColor(R.color.colorBlack));
                v_collection_statistice_batch.setVisibility(View.VISIBLE);
                tv_btn_collection_filtrate.setVisibility(View.GONE);
                tv_btn_collection_filtrate_batch.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        initTab(index);
    }


}
