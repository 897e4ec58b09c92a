/*
 * Loads one page of the detail list behind the collection-to-arrival statistics, for a
 * TakeDeliveryStatisticsInfoActivity host. getList builds a TakeDeliveryStatisticsCmd from the
 * page, the filter, a true flag and arriveOrgId, and posts it to getArrivalStatisticsDetail. It
 * reports through an observer that shows loading on request, toasts errors and passes a parsed
 * ArrivalStatisticsDetailListBean to the view.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.ArrivalStatisticsDetailListBean;
import com.vallania.yjwl_inside.bean.TakeDeliveryStatisticsFiltrateBean;
import com.vallania.yjwl_inside.iface.statistics.ITakeDeliveryInfoStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.TakeDeliveryStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.statistics.activity.TakeDeliveryStatisticsInfoActivity;

import io.reactivex.disposables.Disposable;

public class TakeDeliveryInfoStatisticsPresent extends BasePresenter<ITakeDeliveryInfoStatisticsView,TakeDeliveryStatisticsInfoActivity> {
    public TakeDeliveryInfoStatisticsPresent(ITakeDeliveryInfoStatisticsView view, TakeDeliveryStatisticsInfoActivity mActive) {
        super(view,mActive);
    }

    /**
     * 揽货到件统计 详情列表
     * @param filtrateBean
     * @param pageNum
     */
    public void getList(TakeDeliveryStatisticsFiltrateBean filtrateBean,int pageNum,boolean isShow,Long arriveOrgId){
        // A new observer is created on every call. Its callbacks do nothing to the view while
        // getView() is null.
        HttpRxObserver httpRxObserver = new HttpRxObserver("cancel") {
            @Override
            protected void onStart(Disposable d) {
                // isShow only controls the loading indicator. Errors and results reach the view
                // regardless, provided it is not null.
                if (isShow && getView()!=null) getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView()!=null) getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView()!=null) {
                    // The detail page is parsed into ArrivalStatisticsDetailListBean, while
                    // TakeDeliveryStatisticsPresent parses its list response into
                    // ArrivalStatisticsListBean.
                    getView().getListSuccess(gson.fromJson(response.toString(), ArrivalStatisticsDetailListBean.class));
                }
            }
        };
        //取消请求
        httpRxObserver.cancel();
        // The four-argument command with true and arriveOrgId is what separates this detail
        // request from the list request, which uses the two-argument form. arriveOrgId is a boxed
        // Long and is passed through unchanged, so a null reaches the command as is.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getArrivalStatisticsDetail(new TakeDeliveryStatisticsCmd(pageNum,filtrateBean,true,arriveOrgId).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

}
