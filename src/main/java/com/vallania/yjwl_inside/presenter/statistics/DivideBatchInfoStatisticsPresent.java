/*
 * Loads one page of the profit batch detail list for a batch id, sorted by a property and order
 * value, and passes the parsed DivideBatchInfoStatisticsListBean to the view. The request goes
 * through HttpRxObservable bound to ActivityEvent.DESTROY. Loading shows only when isShow is set,
 * and every callback skips its work when getView() returns null.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.DivideBatchInfoStatisticsListBean;
import com.vallania.yjwl_inside.iface.statistics.IDivideBatchInfoStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.DivideBatchInfoStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.statistics.activity.DivideBatchInfoStatisticsActivity;

import io.reactivex.disposables.Disposable;

public class DivideBatchInfoStatisticsPresent extends BasePresenter<IDivideBatchInfoStatisticsView, DivideBatchInfoStatisticsActivity> {
    public DivideBatchInfoStatisticsPresent(IDivideBatchInfoStatisticsView view, DivideBatchInfoStatisticsActivity activity) {
        super(view, activity);
    }


    /**
     * 查询分润批次明细列表
     *
     * @param batchId     批次号
     * @param currentPage 页数
     */
    public void getList(Long batchId, int currentPage, boolean isShow, String property, String orderValue) {
        // This observer is built with the "cancel" tag, and cancel() is called on it before
        // subscribing, the same pattern the warehousing and settlement list queries use.
        HttpRxObserver httpRxObserver = new HttpRxObserver("cancel") {
            @Override
            protected void onStart(Disposable d) {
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
                    // Parsing happens inside the null check, so no JSON work is done once the view
                    // is gone.
                    getView().getListSuccess(gson.fromJson(response.toString(), DivideBatchInfoStatisticsListBean.class));
                }
            }
        };
        // cancel() is called before subscribe, so its effect comes ahead of this request.
        httpRxObserver.cancel();
        // All four query values go unchanged into the DivideBatchInfoStatisticsCmd request body.
        // Because batchId is a boxed Long, whether null is accepted depends on that command.
        HttpRxObservable
                .getObservable(ApiUtils.getUserApi(mActivity).findProfitBatchDetailLis(new DivideBatchInfoStatisticsCmd(batchId, currentPage, property, orderValue).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }


}
