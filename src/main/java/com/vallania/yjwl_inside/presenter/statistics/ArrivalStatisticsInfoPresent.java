/*
 * Loads one page of arrival report detail and sends it to the view, choosing between two
 * endpoints. getArrivalStatisticsDetail builds one observer and then, based on freightChanges,
 * posts either a freight-change detail command or a plain detail command. Both paths deliver an
 * ArrivalStatisticsDetailListBean through the same getListSuccess, and errors become a toast.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.ArrivalStatisticsDetailListBean;
import com.vallania.yjwl_inside.bean.ArriveFiltrateBean;
import com.vallania.yjwl_inside.iface.statistics.IArrivalStatisticsInfoView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.ArrivalStatisticsDetailCmd;
import com.vallania.yjwl_inside.network.cmd.statistics.ArriveFreightChangeDetailCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

public class ArrivalStatisticsInfoPresent extends BasePresenter<IArrivalStatisticsInfoView, BaseFragmentActivity> {
    public ArrivalStatisticsInfoPresent(IArrivalStatisticsInfoView view, BaseFragmentActivity activity) {
        super(view, activity);
    }

    /**
     * 提货报表明细
     * @param filtrateBean
     * @param arriveOrgId
     * @param page
     * @param freightChanges
     * @param freeModify
     */
    public void getArrivalStatisticsDetail(ArriveFiltrateBean filtrateBean, long arriveOrgId, int page, boolean freightChanges, boolean freeModify) {
        // The method takes no isShow argument and onStart is empty, so this request never shows a
        // loading indicator.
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
                    // Both branches share this observer, so each endpoint's response must parse as
                    // ArrivalStatisticsDetailListBean.
                    getView().getListSuccess(gson.fromJson(response.toString(), ArrivalStatisticsDetailListBean.class));
                }
            }
        };
        // freightChanges picks the endpoint and command. When true, filter, page and freeModify go
        // to the freight-change endpoint and arriveOrgId is ignored; when false, filter, page and
        // arriveOrgId go to the detail endpoint and freeModify is ignored. For example,
        // freightChanges false with freeModify true sends no freeModify value at all.
        if(freightChanges){
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getArriveOrderFreightStatisticalDetail(
                    new ArriveFreightChangeDetailCmd(filtrateBean, page, freeModify).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
        }else{
            // Neither branch calls cancel() on the observer, unlike the list presenters. Both bind
            // the stream to ActivityEvent.DESTROY.
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getArrivalStatisticsDetail(
                    new ArrivalStatisticsDetailCmd(filtrateBean, page, arriveOrgId).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
        }
    }
}
