/*
 * Loads one page of a report list for a given id and passes it to the view. getList builds a
 * command from id, page, property and direction and posts it through the user API. The observer
 * routes its three callbacks to the view: an optional loading indicator on start, a toast on
 * error, and a parsed AdvanceBatchInfoStatisticsListBean on success.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.AdvanceBatchInfoStatisticsListBean;
import com.vallania.yjwl_inside.iface.statistics.IAdvanceBatchInfoStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.AdvacneBatchInfoStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.statistics.activity.AdvanceBatchInfoStatisticsActivity;

import io.reactivex.disposables.Disposable;

public class AdvanceBatchInfoStatisticsPresent extends BasePresenter<IAdvanceBatchInfoStatisticsView, AdvanceBatchInfoStatisticsActivity> {
    public AdvanceBatchInfoStatisticsPresent(IAdvanceBatchInfoStatisticsView view, AdvanceBatchInfoStatisticsActivity activity) {
        super(view, activity);
    }

    /**
     * 预付明细报表
     * @param id
     * @param page
     * @param isShow
     * @param property
     * @param direction
     */
    public void getList(Long id, int page, final boolean isShow, String property, String direction) {
        // A new observer is built on each call. Every callback checks getView() for null first, so
        // a result that arrives with no view attached is dropped rather than throwing.
        final HttpRxObserver httpRxObserver = new HttpRxObserver("cancel") {
            @Override
            protected void onStart(Disposable d) {
                // isShow controls only the loading indicator; errors and results reach the view
                // either way.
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
                    // The response is turned into a string and parsed with the inherited gson, so
                    // the body must be JSON that fits the list bean.
                    getView().getListSuccess(gson.fromJson(response.toString(), AdvanceBatchInfoStatisticsListBean.class));
                }
            }
        };
        // cancel() is called on the fresh observer before it subscribes, so whatever it does
        // happens before this request starts.
        httpRxObserver.cancel();
        // id, page, property and direction go into the command unchanged, with no checks here. The
        // stream is handed the activity and ActivityEvent.DESTROY, the RxLifecycle event for the
        // activity's destruction.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getAdvanceBatchInfoList(
                new AdvacneBatchInfoStatisticsCmd(id, page,property,direction).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
}
