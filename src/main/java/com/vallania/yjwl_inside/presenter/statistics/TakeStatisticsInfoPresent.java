/*
 * Loads one page of take-goods statistics detail rows and hands them to the view.
 * getTakeDetailList picks one of three server endpoints from two flags. It builds the matching
 * request command from the same filter bean, page index and organisation id. The request is bound
 * to the activity's lifecycle, so it is dropped on DESTROY. All branches share one observer, so
 * every response is parsed into ArrivalStatisticsDetailListBean and reported through the same view
 * callbacks.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.ArrivalStatisticsDetailListBean;
import com.vallania.yjwl_inside.bean.TakeGoodsBean;
import com.vallania.yjwl_inside.iface.statistics.ITakeStatisticsInfoView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.TakeFreightChangeOrgDetailCmd;
import com.vallania.yjwl_inside.network.cmd.statistics.TakeFreightChangesDetailCmd;
import com.vallania.yjwl_inside.network.cmd.statistics.TakeStatisticsDetailCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

public class TakeStatisticsInfoPresent extends BasePresenter<ITakeStatisticsInfoView, BaseFragmentActivity> {
    public TakeStatisticsInfoPresent(ITakeStatisticsInfoView iTakeStatisticsInfoView, BaseFragmentActivity activity) {
        super(iTakeStatisticsInfoView, activity);
    }
    /**
     * isChangeOrg matters only when freightChanges is true, and isRepair only in the
     * freight-change branch without org change. For example, freightChanges=true,
     * isChangeOrg=false and isRepair=true sends a TakeFreightChangesDetailCmd carrying
     * isRepair=true.
     */
    public void getTakeDetailList(TakeGoodsBean takegoodsfiltratebean,final long takeOrgId, int index, final boolean isShow, boolean freightChanges, boolean isChangeOrg, boolean isRepair) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                // With isShow=false the request starts without the loading indicator. getView()
                // can be null once the view is detached, which is why this callback and the two
                // below check it.
                if (isShow && getView() != null)
                    getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null)
                    getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                if (getView() != null)
                    getView().getListSuccess(gson.fromJson(o.toString(),ArrivalStatisticsDetailListBean.class));
            }
        };

        // When freightChanges is false, the plain getTakeDetailList endpoint is used whatever
        // isChangeOrg and isRepair hold.
        if (freightChanges) {
            if (isChangeOrg) {
                HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getChangeorgList(
                        new TakeFreightChangeOrgDetailCmd(takegoodsfiltratebean,index,takeOrgId).getRequestBody()),
                        (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
            } else {
                HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getOrderFreightStatisticalDetail(
                        new TakeFreightChangesDetailCmd(takegoodsfiltratebean,index,takeOrgId,isRepair).getRequestBody()),
                                                                                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
            }

        } else {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getTakeDetailList(
                    new TakeStatisticsDetailCmd(takegoodsfiltratebean,index,takeOrgId).getRequestBody()),
                    (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
        }

    }
}
