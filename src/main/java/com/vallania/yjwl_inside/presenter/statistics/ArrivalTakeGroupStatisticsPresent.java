/*
 * Loads one page of the grouped take report, switching endpoint on a flag.
 * getArrivalTakeStatisticsList builds a "cancel" observer, calls cancel() on it, then posts either
 * a freight-change group command or an ArrivalStatisticsCmd. Either response is parsed as
 * ArrivalStatisticsListBean and given to the same view method; an optional loading indicator comes
 * first and errors become a toast.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.ArrivalStatisticsListBean;
import com.vallania.yjwl_inside.bean.ArriveFiltrateBean;
import com.vallania.yjwl_inside.iface.statistics.ITakeStatisticsGroupView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.ArrivalStatisticsCmd;
import com.vallania.yjwl_inside.network.cmd.statistics.ArriveFreightChangeDetailCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

public class ArrivalTakeGroupStatisticsPresent extends BasePresenter<ITakeStatisticsGroupView, BaseFragmentActivity> {
    public ArrivalTakeGroupStatisticsPresent(ITakeStatisticsGroupView view, BaseFragmentActivity activity) {
        super(view, activity);
    }

    /**
     * 提货报表汇总
     * @param filtrateBean
     * @param page
     * @param isShow
     * @param freightChanges
     * @param freeModify
     */
    public void getArrivalTakeStatisticsList(ArriveFiltrateBean filtrateBean, int page, final boolean isShow, boolean freightChanges,boolean freeModify) {
        // One observer serves both branches below, so the view handles both responses the same
        // way.
        final HttpRxObserver httpRxObserver = new HttpRxObserver("cancel") {
            @Override
            protected void onStart(Disposable d) {
                // isShow controls only the loading indicator, not which request is sent.
                if (isShow && getView() != null) {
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
                    // Both endpoints' responses must parse as ArrivalStatisticsListBean, since the
                    // same parsing runs for either branch.
                    getView().getListSuccess(gson.fromJson(response.toString(), ArrivalStatisticsListBean.class));
                }
            }
        };
        // cancel() runs once before the branch, so it takes effect before either request.
        httpRxObserver.cancel();
        // When freightChanges is true, filter, page and freeModify go to the freight group
        // endpoint. When false, freeModify is ignored and the arrival take endpoint is called
        // instead.
        if(freightChanges){
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getOrderFreightStatisticalDetailGroup(
                    new ArriveFreightChangeDetailCmd(filtrateBean, page,freeModify).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
        }else{
            // This is the three-argument ArrivalStatisticsCmd with true, while
            // ArrivalStatisticsPresent uses the two-argument form for the plain list. Both
            // branches end on ActivityEvent.DESTROY.
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getArrivalTakeStatisticsList(
                    new ArrivalStatisticsCmd(page,filtrateBean, true).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
        }
    }
}
