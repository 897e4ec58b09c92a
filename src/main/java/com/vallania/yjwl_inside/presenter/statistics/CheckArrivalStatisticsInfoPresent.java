/*
 * Requests one page of a stock-count arrival report, filtered by organisation, count date, stock
 * type, order number, billing-date range and company code. getCheckArrivalStatisticsInfoList
 * passes every filter into a single command and posts the request body to
 * getCheckArrivalStatisticsInfoList. The observer shows loading when asked, toasts error messages
 * and hands a Gson-decoded CheckArrivalStatisticsInfoBean to the view; each of these steps is
 * skipped when getView() returns null. RxLifecycle ends the stream when the activity is destroyed.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.CheckArrivalStatisticsInfoBean;
import com.vallania.yjwl_inside.iface.statistics.ICheckArrivalStatisticsInfoView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.CheckArrivalStatisticsInfoCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.statistics.activity.CheckArrivalStatisticsInfoActivity;

import io.reactivex.disposables.Disposable;

/**
 *  盘点到件报表信息
 */
public class CheckArrivalStatisticsInfoPresent extends BasePresenter<ICheckArrivalStatisticsInfoView, CheckArrivalStatisticsInfoActivity> {

    public CheckArrivalStatisticsInfoPresent(ICheckArrivalStatisticsInfoView iView, CheckArrivalStatisticsInfoActivity activity) {
        super(iView, activity);
    }

    /**
     * 获取盘点到件报表列表
     * @param refresh
     * @param isShowLoading
     */
    public void getCheckArrivalStatisticsInfoList(int refresh, boolean isShowLoading, Long orgId, String checkDate, String stockType, String orderNo, String startBillingDate, String endBillingDate, String compayCode) {
        // The observer is created anew on each call, and the isShowLoading flag it captures
        // applies only to this request.
        HttpRxObserver httpRxObserver=new HttpRxObserver("cancel") {
            @Override
            protected void onStart(Disposable d) {
                if (isShowLoading && getView()!=null){
                    getView().showLoading();
                }
            }
            @Override
            protected void onError(ApiException e) {
                if (getView()!=null){
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView()!=null){
                    // Success depends on response.toString() yielding JSON that matches
                    // CheckArrivalStatisticsInfoBean.
                    getView().getListSuccess(gson.fromJson(response.toString(),CheckArrivalStatisticsInfoBean.class));
                }
            }
        };
        httpRxObserver.cancel();
        // All eight filter values are passed to the command unchanged and in this order; orgId is
        // a boxed Long and can be null.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getCheckArrivalStatisticsInfoList(new CheckArrivalStatisticsInfoCmd(refresh, orgId, checkDate, stockType, orderNo, startBillingDate, endBillingDate, compayCode).getRequestBody()), (LifecycleProvider)getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }
}
