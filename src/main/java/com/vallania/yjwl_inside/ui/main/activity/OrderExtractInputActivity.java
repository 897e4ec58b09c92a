/*
 * Shows a single WaybillInputFragment for extracting an order, set up from the extras of the
 * launching intent. onCreate first reads the order bean and the other extras and then calls
 * initTab, which reuses a fragment already in the manager or creates one from those values.
 * Activity results are passed on to every attached fragment. onDestroy calls
 * YJApplication.releaseApi and ignores any exception it throws.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import butterknife.BindView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.app.YJApplication;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.bean.OrderExtractBean;
import com.vallania.yjwl_inside.ui.main.fragment.WaybillInputFragment;

import java.util.List;

public class OrderExtractInputActivity extends BaseFragmentActivity {
    WaybillInputFragment mWaybillInputFragment;
    @BindView(R.id.app_title_txt_imit)
    public TextView app_title_txt_imit;
    OrderExtractBean bean;
    String mFlag;
    String enterInto;
    String resources;
    String response;
    String applyReason;
    /**
     * Set to -1 when the launching intent has no "index" extra.
     */
    int index;
    boolean isPickUp;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_extract_input;
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays null when the intent has no "order" extra, and that null is passed on to the
        // fragment.
        bean = (OrderExtractBean) getIntent().getSerializableExtra("order");
        mFlag = getIntent().getStringExtra("flag");
        enterInto = getIntent().getStringExtra("enterInto");
        resources = getIntent().getStringExtra("resources");
        response = getIntent().getStringExtra("response");
        applyReason = getIntent().getStringExtra("applyReason");
        index = getIntent().getIntExtra("index", -1);
        isPickUp = getIntent().getBooleanExtra("isPickUp", false);
        initTitle("订单提取");
        // This must run after the extras above are read, because initTab passes them to
        // WaybillInputFragment.newInstance.
        initTab();
    }

    private void initTab() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (mWaybillInputFragment == null) {
            // The FragmentManager may already hold a fragment in input_parent_fl, for example
            // after the activity is recreated. Looking it up first prevents a second copy from
            // being added.
            mWaybillInputFragment = (WaybillInputFragment) getSupportFragmentManager().findFragmentById(R.id.input_parent_fl);
        }
        if (mWaybillInputFragment == null) {
            mWaybillInputFragment = WaybillInputFragment.newInstance(enterInto, bean, mFlag, resources, response, applyReason, index, isPickUp);
            fragmentTransaction.add(R.id.input_parent_fl, mWaybillInputFragment);
        }
        // The same fragment is hidden and then shown within one transaction, so when it commits
        // the fragment ends up visible.
        hideFragment(fragmentTransaction);
        fragmentTransaction.show(mWaybillInputFragment);
        fragmentTransaction.commit();
    }

    private void hideFragment(FragmentTransaction fragmentTransaction) {
        if (mWaybillInputFragment != null)
            fragmentTransaction.hide(mWaybillInputFragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each attached fragment receives the result, so the input fragment also gets results for
        // requests it started. A null or empty fragment list is skipped.
        if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment mFragment : fragments) {
                mFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An exception from releaseApi is only printed, so the rest of destruction continues.
        try {
            YJApplication.releaseApi();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
