/*
 * Requests one page of income statistics from the user API and passes the parsed result to the
 * attached view. getProportionList turns the ProfitListBean filter and the page number into a
 * NewProfitStatisticsCmd request body. An anonymous HttpRxObserver maps the call's start, failure
 * and success onto the view's loading indicator, toast and getListSuccess. The request is handed
 * to HttpRxObservable together with the host activity and ActivityEvent.DESTROY, which ties it to
 * that activity's lifecycle.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.NewProfitStatisticsListBean;
import com.vallania.yjwl_inside.bean.ProfitListBean;
import com.vallania.yjwl_inside.iface.statistics.INewProfitStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.NewProfitStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.statistics.activity.NewProfitStatisticsActivity;

import io.reactivex.disposables.Disposable;

/**
 * 收入统计
 */

public class NewProfitStatisticsPresent extends BasePresenter<INewProfitStatisticsView, NewProfitStatisticsActivity> {
    public NewProfitStatisticsPresent(INewProfitStatisticsView view, NewProfitStatisticsActivity activity) {
        super(view, activity);
    }

    /**
     * The filter type and the reply type differ: the reply is parsed as
     * NewProfitStatisticsListBean. isShow decides only whether the loading indicator appears; the
     * request runs either way.
     */
    public void getProportionList(final ProfitListBean bean, int page, final boolean isShow) {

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
                // Each callback re-checks getView(), so a reply that arrives while it returns null
                // is dropped rather than dereferenced.
                if (getView() != null) {
                    getView().getListSuccess(gson.fromJson(response.toString(), NewProfitStatisticsListBean.class));
                }
            }
        };
        httpRxObserver.cancel();
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getProportionList(new NewProfitStatisticsCmd(page, bean).getRequestBody()), (LifecycleProvider<ActivityEvent>) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }
}
