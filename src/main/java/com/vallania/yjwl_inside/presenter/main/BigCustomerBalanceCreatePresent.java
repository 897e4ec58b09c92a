/*
 * Presenter for creating a big-customer settlement. It fetches the company list to choose from,
 * looks up a big customer by order number, and submits the new settlement. Each method builds its
 * own HttpRxObserver, wraps its arguments in a command object, posts the command's request body
 * through ApiUtils.getUserApi, and subscribes to the observable bound to ActivityEvent.DESTROY.
 * Only findFGSList shows the loading state when it starts; the other two calls leave onStart
 * empty.
 */
package com.vallania.yjwl_inside.presenter.main;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.BigCustomerBalanceListBean;
import com.vallania.yjwl_inside.bean.CompanyTypeBean;
import com.vallania.yjwl_inside.bean.FindByBigBean;
import com.vallania.yjwl_inside.iface.main.IBigCustomerBalanceCreateView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseNoParamCmd;
import com.vallania.yjwl_inside.network.cmd.main.BigCustomerBalanceCreateCmd;
import com.vallania.yjwl_inside.network.cmd.main.FindByBigCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.BigCustomerBalanceCreateActivity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BigCustomerBalanceCreatePresent extends BasePresenter<IBigCustomerBalanceCreateView, BigCustomerBalanceCreateActivity> {

    public BigCustomerBalanceCreatePresent(IBigCustomerBalanceCreateView view, BigCustomerBalanceCreateActivity context) {
        super(view, context);
    }

    /**
     * 查询公司列表
     */
    public void findFGSList() {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable disposable) {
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
            @RequiresApi(api = Build.VERSION_CODES.N)
            protected void onSuccess(Object data) {
                // An empty payload string skips parsing, and the view is then never called back.
                // findFGSListSuccess runs only when the reply has content.
                if (!TextUtils.isEmpty(data.toString())) {
                    Gson gson = new Gson();
                    // The reply is a JSON array, and List<CompanyTypeBean> cannot be written as a
                    // Class literal, so a TypeToken carries the generic element type to a locally
                    // created Gson. Parsing happens before the view null check, unlike the other
                    // callbacks in this presenter.
                    List<CompanyTypeBean> list = gson.fromJson(data.toString(), new TypeToken<List<CompanyTypeBean>>() {
                    }.getType());
                    if (getView() != null) {
                        getView().findFGSListSuccess(list);
                    }
                }
            }
        };
        BaseNoParamCmd bean = new BaseNoParamCmd();
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).findFGSByStatus(bean.getRequestBody()), mActivity, ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * 根据订单号查询大客户信息
     * @param orderNo
     */
    public void findByBig(String orderNo) {
        // onStart is empty, so this lookup shows no loading indicator. Errors still surface as a
        // toast.
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable disposable) {
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object data) {
                if (getView() != null) {
                    // The reply is parsed into a FindByBigBean and passed to findByBigSuccess only
                    // while a view is present.
                    FindByBigBean findByBigBean = gson.fromJson(data.toString(), FindByBigBean.class);
                    getView().findByBigSuccess(findByBigBean);
                }
            }
        };
        FindByBigCmd bean = new FindByBigCmd(orderNo);
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).findByBig(bean.getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * 新建大客户结算
     * @param takeBranchCode
     * @param phone 大客户电话
     * @param customerNo 大客户编号
     */
    public void bigCustomerSettleAdd(String takeBranchCode, String phone, String customerNo) {
        // Failures go to createFailure with the server message instead of showToast, which gives
        // the view a separate failure path for creation.
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable disposable) {
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) {
                    getView().createFailure(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object data) {
                if (getView() != null) {
                    // The created settlement is parsed as the nested ContentBean type of
                    // BigCustomerBalanceListBean, the bean the list screen parses its results
                    // into.
                    BigCustomerBalanceListBean.ContentBean createBean = gson.fromJson(data.toString(), BigCustomerBalanceListBean.ContentBean.class);
                    getView().createSuccess(createBean);
                }
            }
        };
        // Branch code, phone and customer number are passed to the create command in this order.
        BigCustomerBalanceCreateCmd bean = new BigCustomerBalanceCreateCmd(takeBranchCode, phone, customerNo);
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).bigCustomerSettleAdd(bean.getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
}
