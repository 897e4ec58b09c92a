/*
 * Serves two report requests that share one filter bean, page number, observer shape and result
 * type, and differ only in the API endpoint they call. getList asks for the organisation list and
 * getListInfo asks for the detail list. Both build an AdvanceStatisticsCmd from page and filter,
 * call cancel() on a new observer before subscribing, and deliver an AdvanceStatisticsListBean to
 * the same view method.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.AdvanceStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.AdvanceStatisticsListBean;
import com.vallania.yjwl_inside.iface.statistics.IAdvanceStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.AdvanceStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

public class AdvanceStatisticsPresent extends BasePresenter<IAdvanceStatisticsView, BaseActivity> {
    public AdvanceStatisticsPresent(IAdvanceStatisticsView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * 获取预付报表列表
     * @param filtrateBean
     * @param page
     * @param isShow
     */
    public void getList(AdvanceStatisticsFiltrateBean filtrateBean, int page, final boolean isShow) {
        // This observer is built per call. Its callbacks each check for a null view, and isShow
        // controls only whether loading is shown.
        final HttpRxObserver httpRxObserver = new HttpRxObserver("cancel") {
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
                    // The response is parsed into AdvanceStatisticsListBean, the same type
                    // getListInfo produces.
                    getView().getListSuccess(gson.fromJson(response.toString(), AdvanceStatisticsListBean.class));
                }
            }
        };
        // cancel() runs on this new observer before it subscribes, so its effect comes before the
        // request starts.
        httpRxObserver.cancel();
        // The command takes page first and then the filter. The request goes to orgAdvanceList and
        // is bound to ActivityEvent.DESTROY of the activity.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).orgAdvanceList(
                new AdvanceStatisticsCmd(page,filtrateBean).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }



    /**
     * 获取预付报表明细
     * @param filtrateBean
     * @param page
     * @param isShow
     */
    public void getListInfo(AdvanceStatisticsFiltrateBean filtrateBean, int page, final boolean isShow) {
        // This observer is identical to the one in getList. The view therefore receives both the
        // list and the detail through getListSuccess with the same bean type, and it cannot tell
        // from the callback which request produced it.
        final HttpRxObserver httpRxObserver = new HttpRxObserver("cancel") {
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
                    getView().getListSuccess(gson.fromJson(response.toString(), AdvanceStatisticsListBean.class));
                }
            }
        };
        // The same cancel-before-subscribe order applies here as in getList.
        httpRxObserver.cancel();
        // The command is built exactly as in getList; only the endpoint changes, to
        // orgAdvanceInfoList.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).orgAdvanceInfoList(
                new AdvanceStatisticsCmd(page,filtrateBean).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
}
