/*
 * Backs a fragment that lists waybill change applications: it loads pages of the list, fetches one
 * application's detail and withdraws an application. Its activity type is BaseFragmentActivity, so
 * it can serve any such activity hosting the fragment view. Each method wraps a user-API call with
 * HttpRxObservable bound to the activity until ActivityEvent.DESTROY. The subscribed
 * HttpRxObserver toasts ApiException messages and skips callbacks when getView() is null. The list
 * and detail loads show no loading indicator, but the withdrawal does.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.WaybillChangeListBean;
import com.vallania.yjwl_inside.bean.WaybillChangeListItemBean;
import com.vallania.yjwl_inside.bean.WaybillChangeListQuaryBean;
import com.vallania.yjwl_inside.iface.main.IWaybillChangeListFragmentView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.WaybillChangeDetailCmd;
import com.vallania.yjwl_inside.network.cmd.main.WaybillChangeListCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

public class WaybillChangeListPresent extends BasePresenter<IWaybillChangeListFragmentView, BaseFragmentActivity> {

    public WaybillChangeListPresent(IWaybillChangeListFragmentView view, BaseFragmentActivity activity) {
        super(view, activity);
    }

    /**
     * 获取运单修改列表
     *
     * @param page                       页数
     * @param waybillChangeListQuaryBean 查询条件
     */
    public void getList(int page, WaybillChangeListQuaryBean waybillChangeListQuaryBean, String str) {
        // onStart is left empty, so page loads run without a loading indicator.
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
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

                    // The parsed WaybillChangeListBean is passed on as is; any merging of pages is
                    // up to the view.
                    getView().getListSuccess(gson.fromJson(response.toString(), WaybillChangeListBean.class));
                }
            }
        };
        // The page, the query conditions and str all go into one WaybillChangeListCmd body.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getListForUpdateOrder(new WaybillChangeListCmd(page, waybillChangeListQuaryBean, str).getRequestBody()), ((LifecycleProvider) getActivity()), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * 获取运单修改详情
     *
     * @param id
     */
    public void getDetail(long id) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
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
                    // A null response counts as a failure and shows a generic toast, so toString()
                    // is never called on null.
                    if (response != null) {
                        getView().getDetailSuccess(gson.fromJson(response.toString(), WaybillChangeListItemBean.class));
                    } else {
                        getView().showToast("操作失败");
                    }
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getDetailForUpdateOrder(new WaybillChangeDetailCmd(id).getRequestBody()), ((LifecycleProvider) getActivity()), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * 运单修改申请撤回
     *
     * @param id
     */
    public void cancelOrder(long id) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                }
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
                    // Nothing from the response body is read; the view only learns that the
                    // withdrawal succeeded.
                    getView().cancelSuccess();
                }
            }
        };
        // This reuses the WaybillChangeDetailCmd that getDetail uses, so both requests carry just
        // the application id.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).cancelForUpdateOrder(new WaybillChangeDetailCmd(id).getRequestBody()), ((LifecycleProvider) getActivity()), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
}
