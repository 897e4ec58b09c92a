/*
 * Lists the sub-orders of one order in a RecyclerView. initBundleData reads orderNo, vehicleNumId
 * and isunload from the launching intent, attaches a SubOrderListAdapter and then starts the
 * request. isunload chooses between two API endpoints that receive the same SubInfoCmd body. The
 * JSON response is parsed into a List of SubInfoBean and passed to the adapter's update method. A
 * loading dialog is shown while the request runs and is dismissed on success and on error.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.SubInfoBean;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.SubInfoCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.adapter.SubOrderListAdapter;
import com.vallania.yjwl_inside.utils.Utils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SubOrderActivity extends BaseActivity {
    @BindView(R.id.recycler_suborder)
    RecyclerView recycler_suborder;
    private SubOrderListAdapter subOrderListAdapter;
    /**
     * Read from the intent with a default of false, so a caller that omits it gets the getSubInfo
     * endpoint.
     */
    private boolean isunload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sub_order;
    }

    @Override
    protected void initBundleData() {
        initTitle("子单");
        String orderNo = getIntent().getStringExtra("orderNo");
        String vehicleNumId = getIntent().getStringExtra("vehicleNumId");
        // A missing orderNo or vehicleNumId extra arrives as null and is passed to SubInfoCmd
        // unchanged.
        isunload = getIntent().getBooleanExtra("isunload",false);

        recycler_suborder.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached before the request starts, so the list exists even if the
        // request fails; the second argument is the text "没有子运单".
        subOrderListAdapter = new SubOrderListAdapter(SubOrderActivity.this, "没有子运单");
        recycler_suborder.setAdapter(subOrderListAdapter);
        getSubInfo(orderNo, vehicleNumId);

    }
    /**
     * 获取子运单
     * */
    private void getSubInfo(String orderNo, String vehicleNumId) {


        // One observer serves both endpoints: onStart shows the loading dialog, and both onError
        // and onSuccess dismiss it.
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                loadingDialog.show();
            }

            @Override
            protected void onError(ApiException e) {
                loadingDialog.dismiss();
                Utils.shortToast(SubOrderActivity.this, e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                loadingDialog.dismiss();
                // A TypeToken is needed because a generic List type cannot be written as a class
                // literal, so Gson needs the full type to build SubInfoBean elements.
                List<SubInfoBean> list = gson.fromJson(response.toString(), new TypeToken<List<SubInfoBean>>() {
                }.getType());
                subOrderListAdapter.update(list);
            }
        };
        // Both branches build the same request body, and ActivityEvent.DESTROY is the rxlifecycle
        // event at which the request is tied off.
        if (isunload) {
            HttpRxObservable
                    .getObservable(ApiUtils.getUserApi(this).getSubInfo_unload(new SubInfoCmd(orderNo, vehicleNumId).getRequestBody()), SubOrderActivity.this, ActivityEvent.DESTROY)
                    .subscribe(httpRxObserver);
        } else {
            HttpRxObservable
                    .getObservable(ApiUtils.getUserApi(this).getSubInfo(new SubInfoCmd(orderNo, vehicleNumId).getRequestBody()), SubOrderActivity.this, ActivityEvent.DESTROY)
                    .subscribe(httpRxObserver);
        }
    }

}
