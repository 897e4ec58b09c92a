/*
 * Fetches one page of pickup statistics for the view behind PickupStatisticsActivity.
 * findPickGoods builds an observer that shows loading on request, reports errors as a toast, and
 * parses successful JSON into a PickupStatisticsListBean for getListSuccess. It then subscribes
 * that observer to the findPickGoods user-API call, whose body is built from the page and the
 * filter.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.PickupStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.PickupStatisticsListBean;
import com.vallania.yjwl_inside.iface.statistics.IPickupStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.PickupStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.statistics.activity.PickupStatisticsActivity;

import io.reactivex.disposables.Disposable;

public class PickupStatisticsPresent extends BasePresenter<IPickupStatisticsView,PickupStatisticsActivity> {
    /**
     * 构造函数
     *
     * @param iPickupStatisticsView
     * @param mActivity
     */
    public PickupStatisticsPresent(IPickupStatisticsView iPickupStatisticsView, PickupStatisticsActivity mActivity) {
        super(iPickupStatisticsView, mActivity);
    }


    /**
     * 以提货线路统计查询
     */
    public void findPickGoods(PickupStatisticsFiltrateBean statisticsFiltrateBean, int page , boolean showLoading) {
        // A fresh observer is created per call, so its callbacks capture this call's showLoading
        // value and no state is shared between requests.
        HttpRxObserver httpRxObserver = new HttpRxObserver("cancel") {
            @Override
            protected void onStart(Disposable d) {
                if (showLoading &&  getView() != null)
                    getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                // A failure gives only a toast, and a detached view is skipped.
                if (getView() != null)
                    getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object json) {
                if (getView() != null) {
                    // Successful JSON is re-serialised to a string and parsed into
                    // PickupStatisticsListBean before it reaches the view.
                    getView().getListSuccess(gson.fromJson(json.toString(), PickupStatisticsListBean.class));
                }
            }
        };
        httpRxObserver.cancel();
        // The body comes from PickupStatisticsCmd(page, filter), and the activity is cast to
        // LifecycleProvider and paired with ActivityEvent.DESTROY so the call follows the
        // activity's lifecycle.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).findPickGoods(new PickupStatisticsCmd(page, statisticsFiltrateBean).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

}
