/*
 * Loads one page of profit proportion detail for a single organisation and passes it to an
 * INewProfitStatisticsInfoView. getProportionDetailList builds an observer tagged "cancel" and
 * calls cancel() on it. It then subscribes the observer to getProportionDetailList with a body
 * from NewProfitStatisticsInfoCmd, bound to the activity's DESTROY event.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.NewProfitStatisticsInfoListBean;
import com.vallania.yjwl_inside.bean.ProfitListBean;
import com.vallania.yjwl_inside.iface.statistics.INewProfitStatisticsInfoView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.NewProfitStatisticsInfoCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.statistics.activity.NewProfitStatisticsInfoActivity;

import io.reactivex.disposables.Disposable;

public class NewProfitStatisticsInfoPresent extends BasePresenter<INewProfitStatisticsInfoView, NewProfitStatisticsInfoActivity> {
    public NewProfitStatisticsInfoPresent(INewProfitStatisticsInfoView view, NewProfitStatisticsInfoActivity context) {
        super(view, context);
    }

    /**
     * orgId is a boxed Long passed unchanged into the command together with page and the
     * ProfitListBean filter. isShow decides whether showLoading runs when the subscription starts.
     */
    public void getProportionDetailList(ProfitListBean filtrate, int page, boolean isShow, Long orgId) {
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
                    // The reply is parsed as NewProfitStatisticsInfoListBean, a different type
                    // from the ProfitListBean used for the filter; nothing reaches the view when
                    // getView() returns null.
                    getView().getListSuccess(gson.fromJson(response.toString(), NewProfitStatisticsInfoListBean.class));
                }
            }
        };
        httpRxObserver.cancel();
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).
                getProportionDetailList(new NewProfitStatisticsInfoCmd(page, filtrate, orgId).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
}
