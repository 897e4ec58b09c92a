/*
 * Fetches one page of the freight list for the filters in an AdvanceFreightQuaryBean and shows it
 * in the view. getAdvanceFreightList sends the query and page as a command through the user API.
 * Observer callbacks become view calls: loading when isShow is set, a toast on error, and an
 * AdvanceFreightStatisticsListBean on success.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.AdvanceFreightQuaryBean;
import com.vallania.yjwl_inside.bean.AdvanceFreightStatisticsListBean;
import com.vallania.yjwl_inside.iface.statistics.IAdvanceFreightStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.AdvanceFreightStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

public class AdvanceFreightStatisticsPresent extends BasePresenter<IAdvanceFreightStatisticsView, BaseFragmentActivity> {
    public AdvanceFreightStatisticsPresent(IAdvanceFreightStatisticsView view, BaseFragmentActivity activity) {
        super(view, activity);
    }

    /**
     * 获取列表
     *
     * @param queryBean
     * @param page
     * @param isShow
     */
    public void getAdvanceFreightList(AdvanceFreightQuaryBean queryBean, int page, final boolean isShow) {
        // Each callback guards against a null view, so a response that arrives after the view is
        // gone is discarded.
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                // With isShow false the request runs silently; only the result or the error toast
                // appears.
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
                    // The response text is parsed with gson into the freight list bean before it
                    // is handed to the view.
                    getView().getListSuccess(gson.fromJson(response.toString(), AdvanceFreightStatisticsListBean.class));
                }
            }
        };
        // This uses the two-argument AdvanceFreightStatisticsCmd constructor, while the batch list
        // presenter passes an extra true. Both requests end on ActivityEvent.DESTROY.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getAdvanceFreightList(
                new AdvanceFreightStatisticsCmd(queryBean, page).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

}
