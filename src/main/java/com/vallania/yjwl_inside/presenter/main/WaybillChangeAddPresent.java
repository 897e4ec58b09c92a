/*
 * Loads the detail of an order for which a waybill change application is being added, and hands it
 * to the IWaybillChangeAddView. WaybillUpdateDetailCmd builds the request body with the fixed
 * value "APPLY", and the call is bound to the activity until ActivityEvent.DESTROY. The isShow
 * flag decides whether the loading indicator and error toast appear, so the same request can also
 * run silently.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.OssCreadentialInfo;
import com.vallania.yjwl_inside.bean.WaybillInfoBean;
import com.vallania.yjwl_inside.iface.main.IWaybillChangeAddView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.WaybillUpdateDetailCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.network.oss.YJOssClient;
import com.vallania.yjwl_inside.ui.main.activity.WaybillChangeAddActivity;

import io.reactivex.disposables.Disposable;

public class WaybillChangeAddPresent extends BasePresenter<IWaybillChangeAddView, WaybillChangeAddActivity> {


    private  OssCreadentialInfo ossCreadentialInfo;//OSS配置信息
    private  YJOssClient ossClient;
    public WaybillChangeAddPresent(IWaybillChangeAddView view, WaybillChangeAddActivity activity) {
        super(view, activity);
    }

    /**
     * 获取订单详情
     * @param orderNumber
     */
    public void orderUpdateDetail(String orderNumber, final boolean isShow) {

        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                // With isShow false, neither loading nor errors are shown, so a failed silent load
                // leaves the view untouched.
                if (getView() != null && isShow) {
                    getView().showLoading();
                }
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null && isShow) {
                    getView().showToast(e.getMsg());
                }

            }

            @Override
            protected void onSuccess(Object response) {
                // Success is reported whatever isShow is. The flag is passed on so
                // getDetailSuccess can tell a visible load from a silent one.
                if (getView() != null) {
                    WaybillInfoBean bean = gson.fromJson(response.toString(), WaybillInfoBean.class);
                    getView().getDetailSuccess(bean,isShow);
                }
            }
        };
        // Every call made from here passes true as the third WaybillUpdateDetailCmd argument.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).orderUpdateDetail(new WaybillUpdateDetailCmd(orderNumber, "APPLY", true).getRequestBody()), ((LifecycleProvider) getActivity()), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

}
