/*
 * Loads the paged driver account list and switches a driver account between disabled and active.
 * Each method builds a request command, sends it through HttpRxObservable together with the
 * activity and ActivityEvent.DESTROY, and hands the Gson-parsed result to the
 * IDriverAccountListListView. Every callback checks getView() for null first, so a response that
 * arrives after the view is detached is dropped.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.DriverAccountItemBean;
import com.vallania.yjwl_inside.bean.DriverAccountListBean;
import com.vallania.yjwl_inside.bean.DriverAccountListFiltrateBean;
import com.vallania.yjwl_inside.iface.main.IDriverAccountListListView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.DriverAccountListFiltrateBeanCmd;
import com.vallania.yjwl_inside.network.cmd.main.DriverAccountOperationCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.DriverAccountListActivity;

import io.reactivex.disposables.Disposable;

/**
 * 司机账户列表的 Presenter
 **/
public class DriverAccountListPresent extends BasePresenter<IDriverAccountListListView, DriverAccountListActivity> {

    public DriverAccountListPresent(IDriverAccountListListView view, DriverAccountListActivity activity) {
        super(view, activity);
    }

    /**
     * Writes page into the caller's filter bean before the command is built, so the same bean
     * keeps the last requested page; for example, calling with page 2 leaves the bean set to page
     * 2 afterwards.
     */
    public void getList(DriverAccountListFiltrateBean bean, int page) {
        bean.setPage(page);
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            // No loading dialog is shown for list loads, unlike operation.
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
                    // Gson yields null for an empty body, and the check below skips that case, so
                    // getListSuccess only receives a parsed bean; this local bean shadows the
                    // filter parameter.
                    DriverAccountListBean bean = gson.fromJson(response.toString(), DriverAccountListBean.class);
                    if (bean != null) {
                        getView().getListSuccess(bean);
                    }
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).driverAccountList(new DriverAccountListFiltrateBeanCmd(bean).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * 禁用|激活账户
     */
    public void operation(DriverAccountItemBean bean, boolean status, int postion) {
        // Shows loading as soon as the request is subscribed, and errors surface only as a toast
        // with the server message.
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
                    DriverAccountItemBean bean = gson.fromJson(response.toString(), DriverAccountItemBean.class);
                    // The response is parsed as the updated account and returned with postion so
                    // the view can replace that row; unlike getList, the parsed bean is not
                    // checked for null.
                    getView().operationSuccess(bean, postion);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).driverAccountOperation(new DriverAccountOperationCmd(bean.getDriverId(), status).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
}
