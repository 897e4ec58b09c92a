/*
 * Fetches one page of the batch list for the filters held in an AdvanceFreightQuaryBean and passes
 * it to the view. getAdvanceBatchList wraps the query and page in a command and posts it via the
 * user API. The observer maps its callbacks to the view: an optional loading indicator, an error
 * toast, or an AdvanceBatchStatisticsListBean parsed from the response.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.AdvanceBatchStatisticsListBean;
import com.vallania.yjwl_inside.bean.AdvanceFreightQuaryBean;
import com.vallania.yjwl_inside.iface.statistics.IAdvanceBatchStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.AdvanceFreightStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

public class AdvanceBatchStatisticsPresent extends BasePresenter<IAdvanceBatchStatisticsView, BaseFragmentActivity> {
    public AdvanceBatchStatisticsPresent(IAdvanceBatchStatisticsView view, BaseFragmentActivity activity) {
        super(view, activity);
    }

    /**
     * 获取列表
     * @param queryBean
     * @param page
     * @param isShow
     */
    public void getAdvanceBatchList(AdvanceFreightQuaryBean queryBean, int page, final boolean isShow) {
        // This observer uses the no-argument constructor and is subscribed without a cancel()
        // call, unlike the "cancel" observers in the sibling presenters.
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                // Loading is shown only when isShow is true and a view is still attached.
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
                    // Parsing goes through response.toString() and the inherited gson, so the text
                    // must be JSON matching the batch list bean.
                    getView().getListSuccess(gson.fromJson(response.toString(), AdvanceBatchStatisticsListBean.class));
                }
            }
        };
        // This uses the same command class as the freight list presenter but adds a third
        // argument, true. The request is tied to the activity through ActivityEvent.DESTROY.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getAdvanceBatchList(
                new AdvanceFreightStatisticsCmd(queryBean, page, true).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

}
