/*
 * Fetches one page of scan records for a stock count and passes the decoded
 * CheckArrivalScanOrderNumListBean to the view. getList packs the page, organisation id, count
 * date, a fixed type string and the order number into a command and posts it to subCheckDetails.
 * The observer shows loading only when asked, toasts errors and delivers parsed results, and it
 * skips the view whenever getView() returns null. The request ends when the activity reaches
 * DESTROY.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.CheckArrivalScanOrderNumListBean;
import com.vallania.yjwl_inside.iface.statistics.IChcekArrivalScanOrderNumView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.CheckArrivalStatisticsInfoCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.statistics.activity.CheckArrivalScanOrderNumActivity;

import io.reactivex.disposables.Disposable;

/**
 * 盘点到件-扫描记录
 */
public class CheckArrivalScanOrderNumPresent extends BasePresenter<IChcekArrivalScanOrderNumView, CheckArrivalScanOrderNumActivity> {

    public CheckArrivalScanOrderNumPresent(IChcekArrivalScanOrderNumView iView, CheckArrivalScanOrderNumActivity activity) {
        super(iView, activity);
    }

    /**
     * 获取列表
     * @param refresh
     * @param isShowLoading
     */
    public void getList(int refresh, boolean isShowLoading, Long orgId, String checkDate,String orderNo) {
        // All three callbacks check getView() for null, so a response that arrives while no view
        // is attached does nothing.
        HttpRxObserver httpRxObserver =new HttpRxObserver("cancel") {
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
                    // Gson parses the response text into the list bean; the view receives the
                    // result through getListSuccess.
                    getView().getListSuccess(gson.fromJson(response.toString(),CheckArrivalScanOrderNumListBean.class));
                }
            }
        };
        httpRxObserver.cancel();
        // The type argument is fixed to "SUB_CHECK" here, while refresh, orgId, checkDate and
        // orderNo come straight from the caller.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).subCheckDetails(new CheckArrivalStatisticsInfoCmd(refresh, orgId, checkDate, "SUB_CHECK", orderNo).getRequestBody()),(LifecycleProvider)getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);    }
}
