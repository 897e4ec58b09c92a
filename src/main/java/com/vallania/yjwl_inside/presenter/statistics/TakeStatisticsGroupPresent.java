/*
 * Loads one page of collection statistics grouped under a given takeOrgId, for a screen hosted in
 * a BaseFragmentActivity. getTakeGroupList uses freightChanges to choose between two endpoints:
 * the freight-change detail group, whose command also carries freeModify, or the detail group by
 * arriving org. Both requests share one observer, and both responses are parsed into
 * ArrivalStatisticsListBean.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.ArrivalStatisticsListBean;
import com.vallania.yjwl_inside.bean.TakeGoodsBean;
import com.vallania.yjwl_inside.iface.statistics.ITakeStatisticsGroupView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.TakeFreightChangesDetailCmd;
import com.vallania.yjwl_inside.network.cmd.statistics.TakeStatisticsDetailgroupCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

public class TakeStatisticsGroupPresent extends BasePresenter<ITakeStatisticsGroupView, BaseFragmentActivity> {

    public TakeStatisticsGroupPresent(ITakeStatisticsGroupView view, BaseFragmentActivity activity) {
        super(view, activity);
    }

    /**
     * takeOrgId is a primitive long, so callers must always supply a value. freeModify is read
     * only when freightChanges is true.
     */
    public void getTakeGroupList(TakeGoodsBean statisticsFiltrateBean, long takeOrgId, int page, boolean isShow, boolean freightChanges, boolean freeModify) {
        // This observer is created without the "cancel" tag used by the other statistics list
        // presenters, and no cancel call precedes its subscription.
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                // The loading indicator is shown only when isShow is set and a view is attached.
                if (isShow && getView() != null) getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView() != null) {
                    // Both branches land here, so the freight-change endpoint's response must also
                    // fit the ArrivalStatisticsListBean shape.
                    getView().getListSuccess(gson.fromJson(response.toString(), ArrivalStatisticsListBean.class));
                }
            }
        };

        if (freightChanges) { //运费变更量接口
            // freeModify is forwarded into TakeFreightChangesDetailCmd after the filter, page and
            // takeOrgId, in that order.
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getArriveOrderFreightStatisticalDetailGroup(new TakeFreightChangesDetailCmd(statisticsFiltrateBean, page, takeOrgId, freeModify).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                    .subscribe(httpRxObserver);
        } else {
            // This branch sends the same filter, page and takeOrgId without freeModify. The
            // request is tied to the activity's DESTROY event.
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getDetailGroupByArriveOrg(new TakeStatisticsDetailgroupCmd(statisticsFiltrateBean, page, takeOrgId).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                    .subscribe(httpRxObserver);
        }
    }
}
