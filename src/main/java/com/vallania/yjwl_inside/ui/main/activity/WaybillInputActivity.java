/*
 * Hosts a three-tab screen that swaps fragments inside one container, keeping each fragment alive
 * and only hiding or showing it. A tab click goes through onViewClicked to initTabView, which
 * restyles the tab labels and underlines, and then to initTab. initTab creates the chosen fragment
 * on first use, hides all three and shows the chosen one in one transaction. Intent extras read in
 * onCreate are stored in fields and handed to each fragment when it is created, so they must be
 * set before the first initTab call. The title-bar button instead requests menu permissions from
 * the server and opens a list screen with the reply.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.app.YJApplication;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.MenuButtonAuthCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.fragment.OrderExtractFragment;
import com.vallania.yjwl_inside.ui.main.fragment.UnpaidUnprintFragment;
import com.vallania.yjwl_inside.ui.main.fragment.WaybillInputFragment;
import com.vallania.yjwl_inside.utils.Utils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class WaybillInputActivity extends BaseFragmentActivity {

    /**
     * Label and underline of the first tab; initTabView makes the label black and the underline
     * visible only while step 0 is selected.
     */
    @BindView(R.id.waybill_input_tab_basic_tv)
    TextView mTabBasicTv;
    @BindView(R.id.waybill_input_tab_basic_view)
    View mTabBasicView;
    /**
     * Bound to the second tab's label and underline despite the field names; they are highlighted
     * only for step 1.
     */
    @BindView(R.id.waybill_input_tab_other_tv)
    TextView mTabRouteTv;
    @BindView(R.id.waybill_input_tab_other_view)
    View mTabRouteView;

    /**
     * Third tab's label and underline, highlighted only for step 2.
     */
    @BindView(R.id.waybill_input_tab_unpaid_tv)
    TextView waybill_input_tab_unpaid_tv;

    @BindView(R.id.waybill_input_tab_unpaid_view)
    View waybill_input_tab_unpaid_view;


    /**
     * These stay null until initTab first creates them or onCreate recovers them after recreation,
     * which is why hideFragment and initTab test each one for null.
     */
    WaybillInputFragment mWaybillInputFragment;
    UnpaidUnprintFragment mUnpaidUnprintFragment;
    OrderExtractFragment mOrderExtractFragment;
    /**
     * Copied from intent extras in onCreate. resources goes to every fragment, while flag and
     * response go only to the fragment built for step 1. Only a flag of "input" shows a tab at
     * start.
     */
    String flag, resources,response;

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After the activity is recreated, the FragmentManager re-adds the old fragments by
        // itself, so the fields must point at them again. Otherwise initTab would see null and add
        // a second copy into the container.
        List<Fragment> restored = getSupportFragmentManager().getFragments();
        if (savedInstanceState != null && restored != null) {
            for (Fragment fragment : restored) {
                if (fragment instanceof OrderExtractFragment) {
                    mOrderExtractFragment = (OrderExtractFragment) fragment;
                } else if (fragment instanceof WaybillInputFragment) {
                    mWaybillInputFragment = (WaybillInputFragment) fragment;
                } else if (fragment instanceof UnpaidUnprintFragment) {
                    mUnpaidUnprintFragment = (UnpaidUnprintFragment) fragment;
                }
            }
        }
        initTitle("运单录入");
        flag = getIntent().getStringExtra("flag");
        resources = getIntent().getStringExtra("resources");
        response = getIntent().getStringExtra("response");
        // Any other flag, including null, leaves the container empty until a tab is tapped.
        // initTab is called directly here, so the tab styling stays as the layout defines it.
        if ("input".equals(flag)) {
            initTab(0);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_waybill_input1;
    }

    public void initTab(int step) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // An unknown step matches no case, and the empty transaction is still committed.
        switch (step) {
            case 0://提单提货
                if (mOrderExtractFragment == null) {
                    mOrderExtractFragment = OrderExtractFragment.newInstance(resources);
                    transaction.add(R.id.input_parent_fl, mOrderExtractFragment);
                }
                // Switching to step 0 or step 2 calls unInit on the step 1 fragment if it exists;
                // step 1 itself never calls it.
                if (mWaybillInputFragment != null) {
                    mWaybillInputFragment.unInit();
                }
                // Hiding every fragment and then showing the target in the same transaction leaves
                // exactly one visible, including one that was just added.
                hideFragment(transaction);
                transaction.show(mOrderExtractFragment);
                break;
            case 1://手工录入
                if (mWaybillInputFragment == null) {
                    mWaybillInputFragment = WaybillInputFragment.newInstance(null, flag, resources,response,"");
                    transaction.add(R.id.input_parent_fl, mWaybillInputFragment);
                }
                hideFragment(transaction);
                transaction.show(mWaybillInputFragment);
                break;
            case 2://未出订单
                // Only an already existing fragment is refreshed; a newly created one is only
                // added and shown.
                if (mUnpaidUnprintFragment != null) {
                    mUnpaidUnprintFragment.refresh();
                }
                if (mUnpaidUnprintFragment == null) {
                    mUnpaidUnprintFragment = UnpaidUnprintFragment.newInstance(resources);
                    transaction.add(R.id.input_parent_fl, mUnpaidUnprintFragment);
                }
                if (mWaybillInputFragment != null) {
                    mWaybillInputFragment.unInit();
                }
                hideFragment(transaction);
                transaction.show(mUnpaidUnprintFragment);
                break;
        }
        // Commits even if the activity state was already saved, accepting that this change may be
        // missing after a restore instead of throwing.
        transaction.commitAllowingStateLoss();
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (mWaybillInputFragment != null) {
            transaction.hide(mWaybillInputFragment);
        }
        if (mOrderExtractFragment != null) {
            transaction.hide(mOrderExtractFragment);
        }
        if (mUnpaidUnprintFragment != null) {
            transaction.hide(mUnpaidUnprintFragment);
        }
    }

    /**
     * Each tab click goes through initTabView, so the tab styling and the shown fragment always
     * change together; the title's right text starts the permission request.
     */
    @OnClick({R.id.waybill_input_tab_basic_ll, R.id.waybill_input_tab_other_ll, R.id.waybill_input_tab_unpaid_ll, R.id.app_title_right_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.waybill_input_tab_basic_ll:
                initTabView(0);
                break;
            case R.id.waybill_input_tab_other_ll:
                initTabView(1);
                break;
            case R.id.waybill_input_tab_unpaid_ll:
                initTabView(2);
                break;
            case R.id.app_title_right_txt:
                getMenuButtonAuth();
                break;
        }
    }

    public void initTabView(int step) {
        switch (step) {
            case 0://提单提货
                Utils.hideKeyboard(this);
                mTabBasicTv.setTextColor(this.getResources().getColor(R.color.colorBlack));
                mTabBasicView.setVisibility(View.VISIBLE);
                mTabRouteTv.setTextColor(this.getResources().getColor(R.color.colorBlack_2));
                mTabRouteView.setVisibility(View.GONE);
                waybill_input_tab_unpaid_tv.setTextColor(this.getResources().getColor(R.color.colorBlack_2));
                waybill_input_tab_unpaid_view.setVisibility(View.GONE);
                break;
            case 1://手工录入
                Utils.hideKeyboard(this);
                mTabBasicTv.setTextColor(this.getResources().getColor(R.color.colorBlack_2));
                mTabBasicView.setVisibility(View.GONE);
                mTabRouteTv.setTextColor(this.getResources().getColor(R.color.colorBlack));
                mTabRouteView.setVisibility(View.VISIBLE);
                waybill_input_tab_unpaid_tv.setTextColor(this.getResources().getColor(R.color.colorBlack_2));
                waybill_input_tab_unpaid_view.setVisibility(View.GONE);
                break;
            case 2://未出订单
                Utils.hideKeyboard(this);
                mTabBasicTv.setTextColor(this.getResources().getColor(R.color.colorBlack_2));
                mTabBasicView.setVisibility(View.GONE);
                mTabRouteTv.setTextColor(this.getResources().getColor(R.color.colorBlack_2));
                mTabRouteView.setVisibility(View.GONE);
                waybill_input_tab_unpaid_tv.setTextColor(this.getResources().getColor(R.color.colorBlack));
                waybill_input_tab_unpaid_view.setVisibility(View.VISIBLE);
                break;
        }
        initTab(step);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment in the manager receives the result, hidden ones included, so each must
        // check requestCode itself.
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
        // An exception from releasing the API is printed and swallowed so it cannot break activity
        // teardown.
        try {
            YJApplication.releaseApi();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取有权限提单
     */
    public void getMenuButtonAuth() {
        // The loading dialog is shown when the request starts and is dismissed on both error and
        // success.
        HttpRxObserver<Object> httpRxObserver = new HttpRxObserver<Object>() {

            @Override
            protected void onStart(Disposable d) {
                loadingDialog.show();
            }

            @Override
            protected void onError(ApiException e) {
                loadingDialog.dismiss();
                Utils.shortToast(mContext, e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                // Here response is the callback parameter, which shadows the field of the same
                // name. Its toString text becomes the resources extra of the next screen.
                loadingDialog.dismiss();
                Intent intent = new Intent(mContext, HaveBillingOrderListActivity.class);
                intent.putExtra("resources", response.toString());
                startActivity(intent);
            }
        };

        // The command is built with a fixed code string, and its request body is sent through the
        // user API.
        MenuButtonAuthCmd menuButtonAuthCmd = new MenuButtonAuthCmd("APPYDGL");
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext)
                .getMenuButtonAuth(menuButtonAuthCmd.getRequestBody()), this, ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

}
