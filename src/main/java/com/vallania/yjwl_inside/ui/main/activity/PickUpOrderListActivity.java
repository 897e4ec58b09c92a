/*
 * Hosts two tabs, each backed by a fragment (PickUpOrderListFragment and UnpaidUnprintFragment) in
 * one container. Tabs switch by hiding and showing the fragments rather than replacing them. Both
 * fragments are built with the "resources" string from the intent. A title-bar action asks the
 * server for menu button rights and opens HaveBillingOrderListActivity with the answer.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.MenuButtonAuthCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.fragment.PickUpOrderListFragment;
import com.vallania.yjwl_inside.ui.main.fragment.UnpaidUnprintFragment;
import com.vallania.yjwl_inside.utils.Utils;

import io.reactivex.disposables.Disposable;

public class PickUpOrderListActivity extends BaseFragmentActivity {

    @BindView(R.id.waybill_input_tab_basic_tv)
    TextView waybill_input_tab_basic_tv;

    @BindView(R.id.waybill_input_tab_basic_view)
    View waybill_input_tab_basic_view;

    @BindView(R.id.waybill_input_tab_unpaid_tv)
    TextView waybill_input_tab_unpaid_tv;

    @BindView(R.id.waybill_input_tab_unpaid_view)
    View waybill_input_tab_unpaid_view;

    PickUpOrderListFragment pickUpOrderListFragment;
    UnpaidUnprintFragment unpaidUnprintFragment;
    String resources;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager has already restored both fragments, so they are
        // found by the tags used in initTab rather than added a second time.
        if (savedInstanceState != null) {
            pickUpOrderListFragment = (PickUpOrderListFragment) getSupportFragmentManager().findFragmentByTag("pickUpOrderList");
            unpaidUnprintFragment = (UnpaidUnprintFragment) getSupportFragmentManager().findFragmentByTag("unpaidUnprint");
        }
        initTab(0);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_pickup_order_list;
    }

    @Override
    protected void initBundleData() {
        // resources goes into each fragment's newInstance, so it must be read before initTab first
        // creates them.
        resources = getIntent().getStringExtra("resources");
    }


    public void initTab(int select) {
        // In one transaction: create the chosen fragment on first use, hide both, then show the
        // chosen one.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (select) {
            case 0:
                if (pickUpOrderListFragment == null) {
                    pickUpOrderListFragment = PickUpOrderListFragment.newInstance(resources);
                    transaction.add(R.id.input_parent_fl, pickUpOrderListFragment, "pickUpOrderList");
                }
                hideFragment(transaction);
                transaction.show(pickUpOrderListFragment);
                break;
            case 1:
                // An existing second-tab fragment is refreshed each time its tab is chosen; a
                // newly created one is not.
                if (unpaidUnprintFragment != null)
                    unpaidUnprintFragment.refresh();
                if (unpaidUnprintFragment == null) {
                    unpaidUnprintFragment = UnpaidUnprintFragment.newInstance(resources);
                    transaction.add(R.id.input_parent_fl, unpaidUnprintFragment, "unpaidUnprint");
                }
                hideFragment(transaction);
                transaction.show(unpaidUnprintFragment);
                break;
        }
        // commitAllowingStateLoss lets a switch go through even after state has been saved, but
        // such a switch may not survive recreation.
        transaction.commitAllowingStateLoss();
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (pickUpOrderListFragment != null)
            transaction.hide(pickUpOrderListFragment);
        if (unpaidUnprintFragment != null)
            transaction.hide(unpaidUnprintFragment);
    }


    @OnClick({R.id.waybill_input_tab_basic_ll, R.id.waybill_input_tab_unpaid_ll,
            R.id.app_title_right_txt, R.id.app_title_left_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.waybill_input_tab_basic_ll:
                initTabView(0);
                break;
            case R.id.waybill_input_tab_unpaid_ll:
                initTabView(1);
                break;

            case R.id.app_title_right_txt:
                getMenuButtonAuth();
                break;
            case R.id.app_title_left_btn:
                finish();
                break;
        }
    }

    /**
     * Restyles the tab headers (black text and a visible underline on the chosen one), hides the
     * keyboard, then switches the fragment through initTab.
     */
    public void initTabView(int select) {
        switch (select) {
            case 0:
                Utils.hideKeyboard(this);
                waybill_input_tab_basic_tv.setTextColor(getResources().getColor(R.color.colorBlack));
                waybill_input_tab_basic_view.setVisibility(View.VISIBLE);
                waybill_input_tab_unpaid_tv.setTextColor(getResources().getColor(R.color.colorBlack_2));
                waybill_input_tab_unpaid_view.setVisibility(View.GONE);
                break;
            case 1:
                Utils.hideKeyboard(this);
                waybill_input_tab_basic_tv.setTextColor(getResources().getColor(R.color.colorBlack_2));
                waybill_input_tab_basic_view.setVisibility(View.GONE);
                waybill_input_tab_unpaid_tv.setTextColor(getResources().getColor(R.color.colorBlack));
                waybill_input_tab_unpaid_view.setVisibility(View.VISIBLE);
                break;

        }
        initTab(select);

    }

    public void getMenuButtonAuth() {
        // The loading dialog covers the request. On success the response's toString is passed as
        // "resources" to the next screen; on error its message is shown as a toast.
        HttpRxObserver rxObserver = new HttpRxObserver() {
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
            protected void onSuccess(Object validationResponse) {
                loadingDialog.dismiss();

                Intent intent = new Intent(mContext, HaveBillingOrderListActivity.class);
                intent.putExtra("resources", validationResponse.toString());
                startActivity(intent);

            }
        };
        // Bound to ActivityEvent.DESTROY, so the request is dropped if the activity is destroyed
        // first.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getMenuButtonAuth(new MenuButtonAuthCmd("APPYDGL").getRequestBody()), this, ActivityEvent.DESTROY).subscribe(rxObserver);

    }


}
