/*
 * Requests one page of take-goods statistics for TakeGoodsStatisticsActivity, using a
 * TakeGoodsBean filter and a page index. It passes the parsed ArrivalStatisticsListBean, or the
 * error message, to its view. Through rxlifecycle the request is tied to the activity's DESTROY
 * event, so it is discarded when the activity is destroyed.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.ArrivalStatisticsListBean;
import com.vallania.yjwl_inside.bean.TakeGoodsBean;
import com.vallania.yjwl_inside.iface.statistics.ITakeStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.TakeStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.statistics.activity.TakeGoodsStatisticsActivity;

import io.reactivex.disposables.Disposable;

public class TakeStatisticsPresent extends BasePresenter<ITakeStatisticsView,TakeGoodsStatisticsActivity>{
    public TakeStatisticsPresent(ITakeStatisticsView iTakeStatisticsView, TakeGoodsStatisticsActivity iLifeCycle) {
        super(iTakeStatisticsView,iLifeCycle);
    }
    public void getTakeStatisticsList(TakeGoodsBean takeGoodsBean, int index, final boolean isShow){
        // The observer carries the tag "cancel". The view callbacks below run only while getView()
        // is non-null, and isShow decides whether a loading indicator appears.
        HttpRxObserver observer = new HttpRxObserver("cancel") {
            @Override
            protected void onStart(Disposable d) {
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
                    getView().getListSuccess(gson.fromJson(o.toString(), ArrivalStatisticsListBean.class));
            }
        };
        // cancel() is called on this new observer before subscribe, so whatever the tag-based
        // cancel does happens before the fresh request is sent; keep this order.
        observer.cancel();
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getTakeStatisticsList(
                new TakeStatisticsCmd(index,takeGoodsBean).getRequestBody()),(LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observer);

    }
}
