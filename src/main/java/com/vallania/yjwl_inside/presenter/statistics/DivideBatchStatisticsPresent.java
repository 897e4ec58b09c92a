/*
 * Loads one page of the profit batch statistics list from a DivideProfitQuaryBean filter and hands
 * the parsed DivideBatchStatisticsListBean to the view's getListSuccess. It follows the same flow
 * as the profit list presenter, with the same filter type and command class, but calls a different
 * endpoint and passes an extra constructor argument.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.DivideBatchStatisticsListBean;
import com.vallania.yjwl_inside.bean.DivideProfitQuaryBean;
import com.vallania.yjwl_inside.iface.statistics.IDivideBatchStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.DivideProfitStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

public class DivideBatchStatisticsPresent extends BasePresenter<IDivideBatchStatisticsView, BaseFragmentActivity> {

    public DivideBatchStatisticsPresent(IDivideBatchStatisticsView view, BaseFragmentActivity activity) {
        super(view, activity);
    }


    /**
     * 查询分润批次统计列表
     */
    public void findProfitBatchList(DivideProfitQuaryBean divideProfitQuaryBean, int currentPage, boolean isShow) {
        // This observer has no "cancel" tag, and no cancel() call comes before subscribing, unlike
        // the detail list presenters.
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                // isShow only controls the loading indicator; error toasts and results are
                // delivered regardless of it.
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
                    getView().getListSuccess(gson.fromJson(response.toString(), DivideBatchStatisticsListBean.class));
                }
            }
        };
        // The third argument true picks the three-argument DivideProfitStatisticsCmd constructor,
        // while DivideProfitStatisticsPresent uses the two-argument one for the same filter type.
        HttpRxObservable
                .getObservable(ApiUtils.getUserApi(mActivity).findProfitBatchList(new DivideProfitStatisticsCmd(divideProfitQuaryBean, currentPage, true).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }


}
