/*
 * Loads one page of return-rebate-fee detail for the view behind
 * ReturnInfoRebateFeeStatisticsActivity. Its single method, querySmsDetail, posts to the
 * returnRebateFeeDetail endpoint with a body from ReturnInfoRebateStatisticsCmd. It parses the
 * reply into a ReturnRebateInfoBean for getListSuccess, or shows the error message as a toast.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.ReturnRebateInfoBean;
import com.vallania.yjwl_inside.bean.StatisticsReturnSmsInfoBean;
import com.vallania.yjwl_inside.iface.statistics.IReturnStatisticsRebateInfoView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.ReturnInfoRebateStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.statistics.activity.ReturnInfoRebateFeeStatisticsActivity;

import io.reactivex.disposables.Disposable;

public class ReturnInfoRebateStatisticsPresent extends BasePresenter<IReturnStatisticsRebateInfoView, ReturnInfoRebateFeeStatisticsActivity> {
    /**
     * 构造函数
     */
    public ReturnInfoRebateStatisticsPresent(IReturnStatisticsRebateInfoView iReturnStatisticsRebateInfoView, ReturnInfoRebateFeeStatisticsActivity iReturnInfoRebateFeeStatisticsActivity) {
        super(iReturnStatisticsRebateInfoView, iReturnInfoRebateFeeStatisticsActivity);
    }


    /**
     * The filter is a StatisticsReturnSmsInfoBean, the same type the SMS detail presenter takes;
     * together with the page number it forms the request body, and showLoading only controls the
     * indicator.
     */
    public void querySmsDetail(StatisticsReturnSmsInfoBean returnSmsInfoBean, int page, boolean showLoading) {
        HttpRxObserver httpRxObserver = new HttpRxObserver("cancel") {
            @Override
            protected void onStart(Disposable d) {
                // Loading is shown only on request and only while a view is attached.
                if (showLoading && getView() != null)
                    getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) {
                    // An API error becomes a toast, and no list update is sent to the view.
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object json) {
                if (getView() != null) {
                    // The reply is parsed as ReturnRebateInfoBean, not as the SMS bean used by the
                    // sibling presenter with the same method name.
                    getView().getListSuccess(gson.fromJson(json.toString(), ReturnRebateInfoBean.class));
                }
            }
        };
        httpRxObserver.cancel();
        // The rebate endpoint is reached through the user API for mActivity, with the activity
        // cast to LifecycleProvider and bound to ActivityEvent.DESTROY.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).returnRebateFeeDetail(new ReturnInfoRebateStatisticsCmd(page, returnSmsInfoBean).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

}
