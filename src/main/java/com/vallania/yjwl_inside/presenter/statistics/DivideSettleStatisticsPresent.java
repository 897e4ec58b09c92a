/*
 * Loads two paged settlement statistics lists from the same DivideSettleStatisticsFiltrateListBean
 * filter: the overall list through getList and a per-month list through getListMonth. Each method
 * writes currentPage into the caller's bean and sends it through
 * DivideSettleStatisticsFiltrateListBeanCmd to its own endpoint. Each reports to a separate view
 * callback, getListSuccess or getListMonthSuccess, with its own result bean. Only getList uses the
 * "cancel" observer and calls cancel() before subscribing.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.DivideSettleMonthInfoStatisticsListBean;
import com.vallania.yjwl_inside.bean.DivideSettleStatisticsFiltrateListBean;
import com.vallania.yjwl_inside.bean.DivideSettleStatisticsListBean;
import com.vallania.yjwl_inside.iface.statistics.IDivideSettleStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.DivideSettleStatisticsFiltrateListBeanCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

public class DivideSettleStatisticsPresent extends BasePresenter<IDivideSettleStatisticsView, BaseActivity> {
    public DivideSettleStatisticsPresent(IDivideSettleStatisticsView view, BaseActivity activity) {
        super(view, activity);
    }


    /**
     * 结算统计查询列表
     */
    public void getList(DivideSettleStatisticsFiltrateListBean bean, int currentPage, boolean isShow) {
        // setPage changes the caller's bean, and getListMonth writes the same field. A filter
        // shared by both queries is left holding whichever page was requested last.
        bean.setPage(currentPage);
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
                    getView().getListSuccess(gson.fromJson(response.toString(), DivideSettleStatisticsListBean.class));
                }
            }
        };
        // cancel() is invoked on the fresh observer before subscribe, so its effect comes before
        // this request begins.
        httpRxObserver.cancel();

        // This request goes to divideSettleStatisticsList; the month query uses the same command
        // class with a different endpoint.
        HttpRxObservable
                .getObservable(ApiUtils.getUserApi(mActivity).divideSettleStatisticsList(new DivideSettleStatisticsFiltrateListBeanCmd(bean).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    /**
     * 结算按月统计查询列表
     */
    public void getListMonth(DivideSettleStatisticsFiltrateListBean bean, int currentPage, boolean isShow) {
        // Same page mutation as in getList, on the same bean field.
        bean.setPage(currentPage);
        // This is a plain observer without the "cancel" tag, and no cancel() call comes before
        // subscribing.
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
                    // The result goes to getListMonthSuccess rather than getListSuccess, which
                    // lets the view tell the month list apart from the overall one.
                    getView().getListMonthSuccess(gson.fromJson(response.toString(), DivideSettleMonthInfoStatisticsListBean.class));
                }
            }
        };
        HttpRxObservable
                .getObservable(ApiUtils.getUserApi(mActivity).divideSettleMonthStatisticsList(new DivideSettleStatisticsFiltrateListBeanCmd(bean).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }


}
