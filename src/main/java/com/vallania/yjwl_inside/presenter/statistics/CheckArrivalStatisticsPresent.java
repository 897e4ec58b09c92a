/*
 * Loads one page of per-warehouse stock-count arrival figures, using the filters held in a
 * CheckArrivalStatisticsPopBean. getCheckArrivalStatisticsList wraps the page and the bean in a
 * command and posts it to getCheckArrivalStatisticsList. The observer shows loading when asked,
 * toasts API error messages and gives the view a CheckArrivalStatisticsBean parsed by Gson. The
 * observer checks for a null view before each step, and the stream is bound to the activity's
 * DESTROY event.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.CheckArrivalStatisticsBean;
import com.vallania.yjwl_inside.bean.CheckArrivalStatisticsPopBean;
import com.vallania.yjwl_inside.iface.statistics.ICheckArrivalStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.CheckArrivalStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.statistics.activity.CheckArrivalStatisticsActivity;

import io.reactivex.disposables.Disposable;

/**
 * 到件报表
 */
public class CheckArrivalStatisticsPresent extends BasePresenter<ICheckArrivalStatisticsView, CheckArrivalStatisticsActivity> {

    public CheckArrivalStatisticsPresent(ICheckArrivalStatisticsView iView, CheckArrivalStatisticsActivity activity) {
        super(iView, activity);
    }

    /**
     * 获取各仓库盘点到件量
     * @param bean
     * @param refrash
     * @param isShowLoading
     */
    public void getCheckArrivalStatisticsList(CheckArrivalStatisticsPopBean bean, int refrash, boolean isShowLoading) {
        // Each call builds its own observer, so the showLoading choice and the callbacks belong
        // only to this request.
        HttpRxObserver httpRxObserver = new HttpRxObserver("cancel") {
            @Override
            protected void onStart(Disposable d) {
                if (isShowLoading && getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            protected void onError(ApiException e) {
                if (getView()!=null){
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView() != null) {
                    // The view receives a freshly parsed bean each time; merging it with earlier
                    // pages is left to getListSuccess.
                    getView().getListSuccess(gson.fromJson(response.toString(), CheckArrivalStatisticsBean.class));
                }
            }
        };
        httpRxObserver.cancel();
        // The page number refrash goes to the command alongside the bean and is not written into
        // the bean, unlike the record presenter, which sets the page on its bean.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getCheckArrivalStatisticsList(new CheckArrivalStatisticsCmd(refrash, bean).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }
}
