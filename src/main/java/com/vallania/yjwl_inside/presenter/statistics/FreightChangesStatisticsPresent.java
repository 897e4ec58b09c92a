/*
 * Loads one page of order freight statistics for an IFreightChangesStatisticsView.
 * getOrderFreightStatistical builds one observer, then uses mType to choose between the
 * freight-change endpoint and the plain freight endpoint. Either endpoint gets the same
 * FreightChangesStatisticsCmd body, which also carries mType. Both replies are parsed as
 * FreightCHnagesStatisticsListBean and reported through getListSuccess, and failures are shown as
 * a toast.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.FreightCHnagesStatisticsListBean;
import com.vallania.yjwl_inside.bean.FreightChangesBean;
import com.vallania.yjwl_inside.iface.statistics.IFreightChangesStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.FreightChangesStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

public class FreightChangesStatisticsPresent extends BasePresenter<IFreightChangesStatisticsView, BaseFragmentActivity> {
    public FreightChangesStatisticsPresent(IFreightChangesStatisticsView view, BaseFragmentActivity context) {
        super(view, context);
    }

    /**
     * isShow controls only the loading indicator at subscription start, while mType both selects
     * the endpoint and is embedded in the request.
     */
    public void getOrderFreightStatistical(FreightChangesBean statisticsFiltrateBean, int page, boolean isShow, String mType) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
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
                    getView().getListSuccess(gson.fromJson(response.toString(), FreightCHnagesStatisticsListBean.class));
                }
            }
        };
        // The test is "change".endsWith(mType), so it passes when mType is "change" or any
        // trailing part of it. A value such as "freight" is not a tail of "change" and goes to
        // getOrderFreightStatistical. A null mType makes endsWith throw NullPointerException
        // before any request is sent.
        if ("change".endsWith(mType)) {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).
                    getOrderFreightChangeStatistical(new FreightChangesStatisticsCmd(statisticsFiltrateBean, page, mType).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
        } else {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).
                    getOrderFreightStatistical(new FreightChangesStatisticsCmd(statisticsFiltrateBean, page, mType).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
        }
    }
}
