/*
 * Submits a review decision on a waybill change application, approving or rejecting it depending
 * on the view id of the button that triggered the call. Both outcomes share one observer, and the
 * same view id picks both the endpoint and the success message given to operationSuccess. The
 * request goes through the user API and is bound to the activity until ActivityEvent.DESTROY.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.iface.main.IWaybillChangeInfoView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.WaybillChangeInfoOperationCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.WaybillChangeInfoActivity;

import io.reactivex.disposables.Disposable;

public class WaybillChangeInfoPresent extends BasePresenter<IWaybillChangeInfoView, WaybillChangeInfoActivity> {

    public WaybillChangeInfoPresent(IWaybillChangeInfoView view, WaybillChangeInfoActivity activity) {
        super(view, activity);
    }

    /**
     * 运单修改申请审核
     *
     * @param approvalComment
     * @param viewId
     */
    public void operation(long id, String approvalComment, int viewId) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView() != null) {
                    // The message starts as the approval text and changes only for the reject
                    // button, so any other viewId is reported as an approval.
                    String str = "审批成功";
                    if (viewId == R.id.waybill_change_info_reject) {
                        str = "驳回成功";
                    }
                    getView().operationSuccess(str);
                }
            }
        };
        // Only R.id.waybill_change_info_reject routes to notPassForUpdateOrder. Every other viewId
        // calls approvalForUpdateOrder. Both send the same id and approvalComment in the body.
        if (viewId == R.id.waybill_change_info_reject) {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).notPassForUpdateOrder(new WaybillChangeInfoOperationCmd(id, approvalComment).getRequestBody()), ((LifecycleProvider) getActivity()), ActivityEvent.DESTROY).subscribe(httpRxObserver);
        } else {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).approvalForUpdateOrder(new WaybillChangeInfoOperationCmd(id, approvalComment).getRequestBody()), ((LifecycleProvider) getActivity()), ActivityEvent.DESTROY).subscribe(httpRxObserver);
        }
    }
}
