/*
 * Fetches one page of waybill edit history from the orderEditHistory endpoint, filtered by a
 * WaybillChangeStatisticsFiltrateBean and a page index. The result reaches the view as a
 * WaybillChangeStatisticsListBean, or as a toast with the error message. The call has the same
 * shape as TakeStatisticsPresent: a tagged observer, a cancel before subscribing, and rxlifecycle
 * binding to the activity's DESTROY event.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.WaybillChangeStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.WaybillChangeStatisticsListBean;
import com.vallania.yjwl_inside.iface.statistics.IWaybillChangeStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.WaybillChangeStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

public class WaybillChangeStatisticsPresent extends BasePresenter<IWaybillChangeStatisticsView, BaseActivity> {
    public WaybillChangeStatisticsPresent(IWaybillChangeStatisticsView iWaybillChangeStatisticsView, BaseActivity activity) {
        super(iWaybillChangeStatisticsView, activity);
    }
    /**
     * index selects the page and is sent inside WaybillChangeStatisticsCmd. isShow only controls
     * the loading indicator in onStart.
     */
    public void getList(WaybillChangeStatisticsFiltrateBean filtrateBean, int index, final boolean isShow){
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
                    getView().getListSuccess(gson.fromJson(o.toString(), WaybillChangeStatisticsListBean.class));
            }
        };
        // Runs on the freshly tagged observer before it is subscribed, so the cancel step always
        // comes before the new request.
        observer.cancel();
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).orderEditHistory(
                new WaybillChangeStatisticsCmd(index,filtrateBean).getRequestBody()),(LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observer);

    }
}
