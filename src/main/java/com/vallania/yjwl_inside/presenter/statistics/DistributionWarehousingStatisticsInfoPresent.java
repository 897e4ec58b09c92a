/*
 * Loads the detail lists for the delivery into-warehouse report. Both methods wrap the page and
 * filter bean in DistributionWarehousingStatisticsCmd, subscribe an observer, and parse the reply
 * into DistributionWarehousingStatisticsListBean. getList calls pageListInfoFB, and
 * getList_pieceManualNum calls exceptionListInfoFB. Because both report through the view's single
 * getListSuccess, a caller that alternates them has to track which request it issued last.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.DistributionWarehousingStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.DistributionWarehousingStatisticsListBean;
import com.vallania.yjwl_inside.iface.statistics.IDistributionWarehousingStatisticsInfoView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.DistributionWarehousingStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

//配送入仓 数据展示页
public class DistributionWarehousingStatisticsInfoPresent extends BasePresenter<IDistributionWarehousingStatisticsInfoView, BaseActivity> {
    public DistributionWarehousingStatisticsInfoPresent(IDistributionWarehousingStatisticsInfoView iPublicView, BaseActivity activity) {
        super(iPublicView, activity);
    }

    /**
     * The page is passed to the command rather than stored in the bean, so the caller's filter
     * object stays unchanged.
     */
    public void getList(final DistributionWarehousingStatisticsFiltrateBean bean, int page, final boolean isShow) {
        HttpRxObserver<Object> httpRxObserver = new HttpRxObserver<Object>("cancel") {
            @Override
            protected void onStart(Disposable d) {
                // isShow lets paging or refresh calls skip the loading indicator; the null check
                // covers a detached view.
                if (isShow && getView() != null)
                    getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object data) {
                // gson turns the payload's toString text into the list bean, which is delivered
                // only while a view is attached.
                if (getView() != null)
                    getView().getListSuccess(gson.fromJson(data.toString(), DistributionWarehousingStatisticsListBean.class));
            }
        };
        httpRxObserver.cancel();
        // The activity is cast to LifecycleProvider and bound to ActivityEvent.DESTROY; an
        // activity without that interface causes a ClassCastException.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).pageListInfoFB(
                new DistributionWarehousingStatisticsCmd(page, bean).getRequestBody()),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    /**
     * Same command, parsing and callbacks as getList; only the endpoint differs,
     * exceptionListInfoFB instead of pageListInfoFB.
     */
    public void getList_pieceManualNum(final DistributionWarehousingStatisticsFiltrateBean bean, int page, final boolean isShow) {
        HttpRxObserver<Object> httpRxObserver = new HttpRxObserver<Object>("cancel") {
            @Override
            protected void onStart(Disposable d) {
                if (isShow && getView() != null)
                    getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object data) {
                // Shares getListSuccess with getList, so the view receives the same bean type from
                // both endpoints.
                if (getView() != null)
                    getView().getListSuccess(gson.fromJson(data.toString(), DistributionWarehousingStatisticsListBean.class));
            }
        };
        httpRxObserver.cancel();
        // Built from the same page and bean as getList; only the API method selects the exception
        // listing.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).exceptionListInfoFB(
                new DistributionWarehousingStatisticsCmd(page, bean).getRequestBody()),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }
}
